/*
 * Shows a payment result screen reached through the router path on the class. initExtras reads
 * five string extras, and initViewsValue copies them into five text views. initViews builds a
 * KddPresenter and KddModel and attaches an IKddContract.View. In that view, onComplete finishes
 * the activity and the progress, failure and toast callbacks do nothing. Pressing submit calls the
 * presenter's getMyInfo. Leaving the screen posts a PaySucEvent from onDestroy.
 */
package com.prinonia.agent.kdd.ui;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.kdd.R2;
import com.prinonia.agent.kdd.event.PaySucEvent;
import com.prinonia.agent.kdd.logic.kdd.IKddContract;
import com.prinonia.agent.kdd.logic.kdd.KddModel;
import com.prinonia.agent.kdd.logic.kdd.KddPresenter;
import com.prinonia.agent.mobile.xf.base.BaseAct;
import com.prinonia.agent.mobile.xf.event.EventHelper;
import com.prinonia.agent.xf.entity.pojo.house.HoldPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;

import java.util.List;

@Route(path = "/kdd/vip/pay/suc")
public class PaySucAct extends BaseAct {

    /**
     * Filled in by PaySucAct_ViewBinding from the layout returned by getViewById; the ids come
     * from R2 so they can be used as annotation values.
     */
    @BindView(R2.id.tv_pay_money)
    TextView tv_pay_money;

    @BindView(R2.id.tv_zhushou_value)
    TextView tv_zhushou_value;

    @BindView(R2.id.tv_garrison_title)
    TextView tv_garrison_title;

    @BindView(R2.id.tv_pay_way)
    TextView tv_pay_way;

    @BindView(R2.id.tv_pay_to)
    TextView tv_pay_to;

    /**
     * Raw intent extras as received. Any missing extra stays null and is passed straight to its
     * text view.
     */
    String title;
    String value;
    String amount;//金额
    String cashier;//收款人
    String payType;//支付方式
    private KddModel myModel;
    private KddPresenter myPresenter;

    /**
     * ButterKnife routes the submit button's click here through PaySucAct_ViewBinding. Only the
     * presenter call happens here; the screen closes only if the presenter later calls onComplete.
     */
    @OnClick(R2.id.button_submit)
    void onSubmit() {
        myPresenter.getMyInfo();
    }


    @Override
    public int getViewById() {
        return R.layout.act_pay_suc_gj;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The presenter and model are created fresh on each initViews, so onSubmit depends on
        // initViews having run first.
        myPresenter = new KddPresenter();
        myModel = new KddModel();
        // Read once here and held in a final local so the anonymous view can capture it. The
        // presenter therefore sees the agent id as it was when the screen was set up.
        final long agentId = getAgentId();
        myPresenter.attachVM(new IKddContract.View() {
            @Override
            public Context getMyContext() {
                return PaySucAct.this;
            }

            @Override
            public void showProgressMsg(String msg) {

            }

            @Override
            public void closeProgressMsg() {

            }

            @Override
            public void onFail(int flag, String msg) {

            }

            @Override
            public void showToast(String info) {

            }

            // Calling finish leads to onDestroy, which is where PaySucEvent gets posted.
            public void onComplete() {
                finish();
            }

            @Override
            public void agentHoldPropertyReslut(int flag, List<HoldPropertyEntity> info) {

            }

            @Override
            public void agentHoldStaticReslut(int flag, MyHoldStaticInfoEntity info) {

            }

            @Override
            public Long getAgentId() {
                return agentId;
            }
        }, myModel);
    }

    @Override
    public void initViewsValue() {
        super.initViewsValue();
        // The title extra is shown in tv_zhushou_value and the value extra in tv_garrison_title,
        // as the pairs are written here.
        tv_pay_money.setText(amount);
        tv_zhushou_value.setText(title);
        tv_garrison_title.setText(value);

        tv_pay_way.setText(payType);
        tv_pay_to.setText(cashier);
    }

    @Override
    public void initExtras() {
        super.initExtras();
        title = this.getIntent().getStringExtra("title");
        value = this.getIntent().getStringExtra("value");

        amount = this.getIntent().getStringExtra("amount");
        cashier = this.getIntent().getStringExtra("cashier");
        payType = this.getIntent().getStringExtra("payType");
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy, on every destroy of this screen, whether or not submit
        // was pressed.
        EventHelper.postEvent(new PaySucEvent());
        super.onDestroy();

    }
}
