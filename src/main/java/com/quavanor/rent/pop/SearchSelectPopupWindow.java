/*
 * Search-type selector popup with customer, order and agent tags, where exactly one tag is
 * selected at a time. The three set...Need setters store visibility flags, show or hide the
 * matching tag if it exists, and call showDiv to update the two divider views. Tapping a tag
 * selects it and forwards the view to the outer listener while the popup stays open; tapping the
 * container dismisses it.
 */
package com.quavanor.rent.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @Description:$ 进端搜索弹窗
 */
public class SearchSelectPopupWindow extends BasePopupBuyWindow implements View.OnClickListener {


    TextView cCus;
    TextView cOrder;
    TextView cAgent;

    View cCusDiv;
    View cAgentDiv;

    /**
     * All three flags default to true, so every tag and divider counts as needed until a setter
     * changes it.
     */
    private boolean needOrderTag = true;
    private boolean needCustTag = true;
    private boolean needAgentTag = true;


    /**
     * This constructor does not call init, so the view fields stay null until init runs; until
     * then the setters only record flags and showDiv returns early.
     */
    public SearchSelectPopupWindow(Context context) {
        super(context);
    }

    public SearchSelectPopupWindow(Context context, View.OnClickListener listener) {
        super(context, listener);
        // Here init runs during construction, so setters called afterwards change visibility at
        // once.
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_pop;
    }

    public void init() {

        cCus = (TextView) contentView.findViewById(R.id.c_cus);
        cOrder = (TextView) contentView.findViewById(R.id.c_order);
        cAgent = (TextView) contentView.findViewById(R.id.c_agent);

        cCusDiv = contentView.findViewById(R.id.div_c_cus);
        cAgentDiv = contentView.findViewById(R.id.div_c_agent);

        contentView.findViewById(R.id.content_container).setOnClickListener(this);

        // Of the three flags, only the order flag is applied here; the customer and agent flags
        // take effect only through their setters.
        if (!needOrderTag) {

            cOrder.setVisibility(View.GONE);

        } else {
            cOrder.setVisibility(View.VISIBLE);

        }

        // The customer tag starts out selected, matching the first branch of onClick.
        cCus.setSelected(true);

        cCus.setOnClickListener(this);
        cOrder.setOnClickListener(this);
        cAgent.setOnClickListener(this);
    }

    public void setcOrderNeed(boolean needOrderTag) {
        this.needOrderTag = needOrderTag;
        if (cOrder != null) {
            if (!needOrderTag) {

                cOrder.setVisibility(View.GONE);

            } else {
                cOrder.setVisibility(View.VISIBLE);

            }
        }


        // Each setter recomputes both dividers, because each divider depends on more than one
        // flag.
        showDiv();


    }

    private void showDiv() {
        if (cCusDiv == null || cAgentDiv == null) {
            return;
        }

        //客户
        if (!needCustTag || (!needAgentTag && !needOrderTag)) {
            cCusDiv.setVisibility(View.GONE);
        } else {
            cCusDiv.setVisibility(View.VISIBLE);
        }

        // The agent divider needs both agent and order; with order off it is hidden even if agent
        // is on.
        if (!needAgentTag || !needOrderTag) {
            cAgentDiv.setVisibility(View.GONE);
        } else {
            cAgentDiv.setVisibility(View.VISIBLE);
        }

    }

    public void setAgentNeed(boolean needAgentTag) {
        this.needAgentTag = needAgentTag;
        if (cAgent != null) {
            if (!needAgentTag) {

                cAgent.setVisibility(View.GONE);

            } else {
                cAgent.setVisibility(View.VISIBLE);

            }
        }

        showDiv();


    }

    public void setCustNameNeed(boolean needCustTag) {
        this.needCustTag = needCustTag;

        if (cCus != null) {
            if (!needCustTag) {
                cCus.setVisibility(View.GONE);
            } else {
                cCus.setVisibility(View.VISIBLE);
            }
        }


        showDiv();


    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // Selection is exclusive: the tapped tag is set selected and the other two cleared, then
        // the tapped view is forwarded so the listener can tell which tag it was.
        if (v == cCus || v == cOrder || v == cAgent) {

            if (v == cCus) {

                cCus.setSelected(true);
                cOrder.setSelected(false);
                cAgent.setSelected(false);

            } else if (v == cOrder) {
                cCus.setSelected(false);
                cOrder.setSelected(true);
                cAgent.setSelected(false);


            } else {
                cCus.setSelected(false);
                cOrder.setSelected(false);
                cAgent.setSelected(true);

            }

            if (clickListener != null) {
                clickListener.onClick(v);
            }

        }

        // Only a container tap closes the popup; tag taps leave it open.
        if (v.getId() == R.id.content_container) {
            dismiss();
        }
    }

}
