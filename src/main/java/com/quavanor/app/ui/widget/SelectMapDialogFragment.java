/*
 * A DialogFragment form of the bottom map chooser that also checks whether the chosen app's
 * package is installed before reporting. newInstance stores three visibility flags in the
 * arguments bundle, and onCreate reads them back into fields. onCreateView sizes the window, wires
 * the rows and calls updateVisibility. A tapped row closes the dialog and checks its package with
 * isAppInstalled. It then either shows a toast or passes the matching MAP_ constant to a listener
 * of SelectMapDailog's interface type.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;

public class SelectMapDialogFragment extends DialogFragment {

    private TextView baiduView;

    private TextView gaodeView;

    private TextView googleView;
    private TextView cancelView;

    /**
     * Not kept in the arguments, so after the system recreates the fragment it is null until the
     * host sets it again. Until then, taps report nothing.
     */
    private SelectMapDailog.OnSelectChangeListener listener;

    public static final int MAP_BAIDU = 1;
    public static final int MAP_GAODE = 2;
    public static final int MAP_GOOGLE = 3;

    /**
     * Static and assigned in newInstance, or from the host activity by the package lookup when
     * newInstance has not run in this process. The toasts and the package lookup both use it.
     */
    private static Context appContext;

    /**
     * Copied from the arguments in onCreate and read only by updateVisibility.
     */
    boolean hasBaidu;
    boolean hasGaode;
    boolean hasGoogle;

    public static final String TAG = SelectMapDialogFragment.class.getSimpleName();

    /**
     * The flags go into the arguments bundle so they survive the fragment being recreated. Only
     * the application context of the given context is kept.
     */
    public static SelectMapDialogFragment newInstance(boolean hasBaidu, boolean hasGaode, boolean hasGoogle, Context context){
        SelectMapDialogFragment f = new SelectMapDialogFragment();
        appContext = context.getApplicationContext();
        Bundle args = new Bundle();
        args.putBoolean("baidu", hasBaidu);
        args.putBoolean("gaode", hasGaode);
        args.putBoolean("google", hasGoogle);
        f.setArguments(args);
        return f;
    }

    public void setOnSelectChangeListener(SelectMapDailog.OnSelectChangeListener listener){
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance. A missing key reads as false, which hides that
        // row.
        hasBaidu = getArguments().getBoolean("baidu");
        hasGaode = getArguments().getBoolean("gaode");
        hasGoogle = getArguments().getBoolean("google");
        setStyle(SelectMapDialogFragment.STYLE_NORMAL, R.style.dialog_bottom);
    }

    /**
     * Follows the same reset-then-hide rule as SelectMapDailog.setItemsVisible, driven by the
     * stored flags. The row views exist only after onCreateView, which calls this before it
     * returns.
     */
    public void updateVisibility() {
        baiduView.setVisibility(View.VISIBLE);
        gaodeView.setVisibility(View.VISIBLE);
        googleView.setVisibility(View.VISIBLE);
        if (!hasBaidu)
            baiduView.setVisibility(View.GONE);
        if (!hasGaode)
            gaodeView.setVisibility(View.GONE);
        if (!hasGoogle)
            googleView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_map_dialog, container, false);


        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        lp.copyFrom(window.getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        baiduView = (TextView) view.findViewById(R.id.btnbaidu);
        baiduView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isAppInstalled runs before the toast, so appContext has been filled in by then
                // even when newInstance did not set it in this process.
                dismiss();

                if(!isAppInstalled("com.baidu.BaiduMap")){
                    Toast.makeText(appContext, "您暂未安装百度地图", Toast.LENGTH_SHORT).show();
                }else if(listener != null){
                    listener.onSelect(MAP_BAIDU);
                }
            }
        });

        gaodeView = (TextView) view.findViewById(R.id.btngaode);
        gaodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                if(!isAppInstalled("com.autonavi.minimap")){
                    Toast.makeText(appContext, "您暂未安装高德地图", Toast.LENGTH_SHORT).show();
                }else if(listener != null){
                    listener.onSelect(MAP_GAODE);
                }
            }
        });

        googleView = (TextView) view.findViewById(R.id.btngoogle);
        googleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                if(!isAppInstalled("com.google.android.apps.maps")){
                    Toast.makeText(appContext, "您暂未安装谷歌地图", Toast.LENGTH_SHORT).show();
                }else if(listener != null){
                    listener.onSelect(MAP_GOOGLE);
                }
            }
        });

        cancelView = (TextView) view.findViewById(R.id.btnCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        // Applied only after all rows are bound, because it touches all three views.
        updateVisibility();
        return view;
    }


    /**
     * Returns true only when the package manager finds the given package name. An empty or null
     * name returns false without a lookup. An unknown name throws NameNotFoundException, which is
     * logged and also gives false.
     */
    private boolean isAppInstalled(String uri) {
        boolean installed = false;
        if(appContext == null) {
            appContext = getActivity().getApplicationContext();
        }
        if(!TextUtils.isEmpty(uri)) {
            try {
                // Flag 0 asks for no extra metadata; only whether the lookup succeeds matters.
                ApplicationInfo info = appContext.getPackageManager().getApplicationInfo(uri, 0);
                if(info != null) {
                    installed = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
        }
        return installed;
    }

}
