/*
 * Shows a small popup. Tapping its delete text passes the click to the listener given to the
 * constructor and then dismisses the popup. Tapping the content container only dismisses it.
 * initValue sets a wrap-content height and wires the views, and showUp places the popup above an
 * anchor view.
 */
package com.quavanor.rent.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.growingio.android.sdk.agent.VdsAgent;

public class TipPopView extends BasePopupBuyWindow implements View.OnClickListener {

    TextView tvDelete;
    LinearLayout content_container;

    public TipPopView(Context context) {
        super(context);
    }

    public TipPopView(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cm_popup_window;
    }

    @Override
    protected void initValue() {
        super.initValue();
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        init();
    }

    public  void init(){
        tvDelete = (TextView) contentView.findViewById(R.id.tvDelete);
        content_container = (LinearLayout) contentView.findViewById(R.id.content_container);
        tvDelete.setOnClickListener(this);
        content_container.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        if(v == tvDelete){
            if(clickListener != null) {
                clickListener.onClick(v);
            }
            dismiss();
        }
        // Checked separately from the delete text, so a tap on the container only dismisses the
        // popup.
        if(v.getId()==R.id.content_container){
            dismiss();
        }
    }


    /**
     * Measures the container with an unspecified size to get its height before it is shown. The
     * popup's top-left corner is placed at the anchor's horizontal middle and 6 px above the
     * anchor's top, minus the popup height. For example, an anchor at (100, 500), 200 wide, with
     * an 80-high popup gives (200, 414).
     */
    public void showUp(View view){
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        content_container.measure(spec, spec);
        int popupWidth = view.getWidth() / 2;
        int popupHeight = content_container.getMeasuredHeight();
        int x = location[0] + popupWidth;
        int y = location[1] - popupHeight - 6;
        VdsAgent.showAtLocation(this, view, Gravity.NO_GRAVITY, x,y);
    }
}
