/*
 * Bottom dialog offering three map choices and a cancel button. The constructor sets the layout,
 * pins the window to the bottom and wires the buttons. Each choice dismisses the dialog and
 * reports its TYPE_ constant to the listener, and initBtn hides the choices the caller cannot
 * offer.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.prinonia.agent.xf.R;

public class SelectMapDailog extends Dialog {
    private OnSelectChangeListener mOnSelectChangeListener;
    private TextView btnBaidu;
    private TextView btnGaode;
    private TextView btnGoolge;
    private TextView btnCancel;
    /**
     * Codes passed to OnSelect, one for each map button.
     */
    public final static int TYPE_BAIDU = 1;
    public final static int TYPE_GAODE = 2;
    public final static int TYPE_GOOGLE = 3;

    public SelectMapDailog(Context context) {
        super(context);
        init(context);
    }

    /**
     * setContentView must come before initDialogViews, whose findViewById calls need the inflated
     * layout. getLayoutId, initDialogViews and afterDialogViews can be overridden, but they run
     * inside the constructor, before a subclass's own field initializers.
     */
    private void init(Context context) {
        setContentView(getLayoutId());
        this.getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        initDialogViews();
        afterDialogViews();
    }

    public void setListener(OnSelectChangeListener mOnSelectChangeListener) {
        this.mOnSelectChangeListener = mOnSelectChangeListener;
    }

    /**
     * All three buttons are made visible first so that repeated calls don't keep earlier hidden
     * states; initBtn(true, false, true) then hides only the second choice.
     */
    public void initBtn(boolean isBaiduVisible, boolean isGaodeVisible, boolean isGoogleVisible) {
        btnBaidu.setVisibility(View.VISIBLE);
        btnGaode.setVisibility(View.VISIBLE);
        btnGoolge.setVisibility(View.VISIBLE);
        if (!isBaiduVisible) {
            btnBaidu.setVisibility(View.GONE);
        }
        if (!isGaodeVisible) {
            btnGaode.setVisibility(View.GONE);
        }
        if (!isGoogleVisible) {
            btnGoolge.setVisibility(View.GONE);
        }
    }

    protected int getLayoutId() {
        return R.layout.select_map_dialog;
    }

    protected void initDialogViews() {
        btnBaidu = (TextView) findViewById(R.id.btnbaidu);
        btnBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying; with no listener set, the tap only closes the
                // dialog.
                dismiss();
                if (mOnSelectChangeListener != null) {
                    mOnSelectChangeListener.OnSelect(TYPE_BAIDU);
                }
            }
        });
        btnGaode = (TextView) findViewById(R.id.btngaode);
        btnGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnSelectChangeListener != null) {
                    mOnSelectChangeListener.OnSelect(TYPE_GAODE);
                }
            }
        });
        btnGoolge = (TextView) findViewById(R.id.btngoogle);
        btnGoolge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnSelectChangeListener != null) {
                    mOnSelectChangeListener.OnSelect(TYPE_GOOGLE);
                }
            }
        });
        btnCancel = (TextView) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Empty hook for subclasses, called last during construction.
     */
    protected void afterDialogViews() {

    }

    public interface OnSelectChangeListener {
        void OnSelect(int type);
    }
}
