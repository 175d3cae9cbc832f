/*
 * A plain Dialog that lists three map choices and a cancel row at the bottom of the screen;
 * tapping a choice closes it and reports one of the MAP_ constants to an optional listener.
 * Everything is built in the constructor through setup, which calls getLayoutId, bindViews and
 * onInit in that order. Because of that, these overridable hooks run before any subclass
 * constructor body and see its fields unset. Callers may then hide choices with setItemsVisible.
 */
package com.quavanor.app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

public class SelectMapDailog extends Dialog {
    private TextView baiduView;

    private TextView gaodeView;

    private TextView googleView;
    private TextView cancelView;

    private OnSelectChangeListener listener;

    /**
     * These values are passed to onSelect. SelectMapDialogFragment declares the same numbers again
     * and reports through this class's listener type.
     */
    public static final int MAP_BAIDU = 1;
    public static final int MAP_GAODE = 2;
    public static final int MAP_GOOGLE = 3;

    public SelectMapDailog(Context context) {
        super(context);
        setup(context);
    }

    private void setup(Context context) {
        setContentView(getLayoutId());
        getWindow().setGravity(Gravity.BOTTOM);
        // A touch outside the window cancels the dialog, and that reports nothing to the listener.
        setCanceledOnTouchOutside(true);

        bindViews();
        onInit();
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener){
        this.listener = listener;
    }

    protected void onInit(){}

    /**
     * Resets all three rows to visible before hiding any, so each call sets the whole state rather
     * than adding to the last one. For example, (true, false, true) leaves the first and third
     * rows showing even if an earlier call hid the first.
     */
    public void setItemsVisible(boolean showBaidu, boolean showGaode, boolean showGoogle){
        baiduView.setVisibility(View.VISIBLE);
        gaodeView.setVisibility(View.VISIBLE);
        googleView.setVisibility(View.VISIBLE);
        if (!showBaidu)
            baiduView.setVisibility(View.GONE);
        if (!showGaode)
            gaodeView.setVisibility(View.GONE);
        if (!showGoogle)
            googleView.setVisibility(View.GONE);
    }

    protected int getLayoutId(){
        return R.layout.select_map_dialog;
    }

    protected void bindViews(){
        baiduView = (TextView) findViewById(R.id.btnbaidu);
        baiduView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                if(listener != null)
                    listener.onSelect(MAP_BAIDU);
            }
        });

        gaodeView = (TextView) findViewById(R.id.btngaode);
        gaodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                if(listener != null)
                    listener.onSelect(MAP_GAODE);
            }
        });

        googleView = (TextView) findViewById(R.id.btngoogle);
        googleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                if(listener != null)
                    listener.onSelect(MAP_GOOGLE);
            }
        });

        // Cancel only closes the dialog; the listener is not told.
        cancelView = (TextView) findViewById(R.id.btnCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
    }

    public interface OnSelectChangeListener{
        public void onSelect(int type);
    }

}
