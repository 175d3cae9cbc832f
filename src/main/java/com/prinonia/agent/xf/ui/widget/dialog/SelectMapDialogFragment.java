/*
 * Shows a bottom-anchored dialog with up to three map-app rows and a cancel row, and reports which
 * app the user picked through a listener. newInstance puts the three visibility flags in the
 * arguments, onCreate reads them back, and onCreateView inflates the layout, wires each row and
 * then calls initBtn to hide the rows whose flag is false. A tap on an app row first dismisses the
 * dialog, then asks the package manager whether that app's package is installed. If it is not, a
 * toast is shown and the flow stops; otherwise the matching TYPE_ constant goes to the listener.
 * The listener is not kept in the arguments, so a re-created fragment reports nothing until
 * setListener is called again.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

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

import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SelectMapDialogFragment  extends DialogFragment{
    /**
     * Each TYPE_ value is what OnSelect receives for one row, in the same order as the rows are
     * wired in onCreateView.
     */
    public static final int TYPE_BAIDU = 1;//百度地图
    public static final int TYPE_GAODE = 2;
    public static final int TYPE_GOOGLE = 3;
    private TextView btnBaidu;
    private TextView btnGaode;
    private TextView btnGoolge;
    private TextView btnCancel;
    /**
     * Read from the arguments in onCreate; initBtn turns each false flag into a hidden row.
     */
    boolean baidu;
    boolean gaode;
    boolean google;
    /**
     * Optional: every row checks it for null, so without a listener a pick only dismisses the
     * dialog or shows the toast.
     */
    private SelectMapDailog.OnSelectChangeListener mOnSelectChangeListener;
    /**
     * Holds an application context rather than an activity, and serves both the toasts and the
     * package lookup.
     */
    private static Context mContext;
    public static final String TAG = "SelectMapDialogFragment";
    /**
     * The three flags go into the arguments bundle, so they are restored when the fragment is
     * re-created. The context goes into a static field shared by every instance, so the latest
     * call to newInstance decides it; the install check takes the host activity's when no call ran
     * in this process.
     */
    public static SelectMapDialogFragment newInstance(boolean isBaidu, boolean isGaode, boolean isGoogle ,Context context){
        SelectMapDialogFragment selectMapDialogFragment = new SelectMapDialogFragment();
        SelectMapDialogFragment.mContext = context.getApplicationContext();
        Bundle args = new Bundle();
        args.putBoolean("baidu", isBaidu);
        args.putBoolean("gaode", isGaode);
        args.putBoolean("google", isGoogle);
        selectMapDialogFragment.setArguments(args);
        return selectMapDialogFragment;
    }

    public void setListener(SelectMapDailog.OnSelectChangeListener listener) {
        mOnSelectChangeListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments bundle that newInstance sets; a fragment created without arguments
        // gets null from getArguments() and these reads throw.
        baidu = getArguments().getBoolean("baidu");
        gaode = getArguments().getBoolean("gaode");
        google = getArguments().getBoolean("google");
        // The theme is set here because it has to be in place before the dialog itself is built.
        setStyle(STYLE_NORMAL, R.style.dialog_bottom);
    }

    /**
     * Every row is made visible first and then hidden per flag, so the result depends only on the
     * current flags. For example, flags (true, false, true) leave the first and third rows
     * showing.
     */
    public void initBtn() {
        btnBaidu.setVisibility(View.VISIBLE);
        btnGaode.setVisibility(View.VISIBLE);
        btnGoolge.setVisibility(View.VISIBLE);

        if (!baidu) {
            btnBaidu.setVisibility(View.GONE);
        }
        if (!gaode) {
            btnGaode.setVisibility(View.GONE);
        }
        if (!google) {
            btnGoolge.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.select_map_dialog, container, false);

        // Starts from the window's current attributes and changes only width, height and gravity,
        // so the sheet spans the screen width, wraps its content and sits at the bottom.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        btnBaidu = (TextView) view.findViewById(R.id.btnbaidu);
        btnBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                 // Dismissing before the install check means the dialog closes whether or not the
                 // app is found.
                 dismiss();
                if (!checkInstallMapIsExist("com.baidu.BaiduMap")) {
                    Toast toast = Toast.makeText(mContext, "您暂未安装百度地图", Toast.LENGTH_SHORT);
                    // Toast.makeText returns a Toast, so the test holds and the toast is shown
                    // through VdsAgent.showToast.
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                    return;
                }
                // A pick is reported only when the package lookup succeeded, because the
                // not-installed branch returns above.
                if (mOnSelectChangeListener != null) {
                    mOnSelectChangeListener.OnSelect(TYPE_BAIDU);
                }
            }
        });
        btnGaode = (TextView) view.findViewById(R.id.btngaode);
        btnGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
              // Same flow as the first row, with this row's package name and TYPE_GAODE.
              dismiss();
                if (!checkInstallMapIsExist("com.autonavi.minimap")) {
                    Toast toast = Toast.makeText(mContext, "您暂未安装高德地图", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                    return;
                }
                if (mOnSelectChangeListener != null) {
                    mOnSelectChangeListener.OnSelect(TYPE_GAODE);
                }
            }
        });
        btnGoolge = (TextView) view.findViewById(R.id.btngoogle);
        btnGoolge.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
              // Same flow again, with this row's package name and TYPE_GOOGLE.
              dismiss();
                if (!checkInstallMapIsExist("com.google.android.apps.maps")) {
                    Toast toast = Toast.makeText(mContext, "您暂未安装谷歌地图", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                    return;
                }
                if (mOnSelectChangeListener != null) {
                    mOnSelectChangeListener.OnSelect(TYPE_GOOGLE);
                }
            }
        });
        btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        // Cancel only dismisses; the listener is never called from this row.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        // Runs after all four findViewById calls because it reads those fields; calling it earlier
        // would touch null views.
        initBtn();
        return view;
    }

    /**
     * 判断手机是否安装指定包名的地图应用。
     *
     * @return 是否安装布尔值
     */
    private boolean checkInstallMapIsExist(String pakageName) {
        // An empty or null name counts as not installed, and no lookup is made.
        if (TextUtils.isEmpty(pakageName)) {
            return false;
        }
        ApplicationInfo info = null;
        // Falls back to the host activity's application context when newInstance has not set one
        // in this process.
        if (mContext == null) {
            mContext = getActivity().getApplicationContext();
        }
        try {
            // Flags 0 asks for plain application info; a package that is not installed throws
            // NameNotFoundException, which is logged and turned into false.
            info = mContext.getPackageManager().getApplicationInfo(pakageName, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            return false;
        }
    }
}
