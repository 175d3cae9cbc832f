/*
 * Shows a list of purchasable packages for one of several business types, lets the user select at
 * most one, shows its price, and submits an order through the presenter. The type is read from the
 * arguments in initExtras and drives the presenter's businessType, the adapter, the header title
 * and the agreement page URL. Refresh asks the presenter for the list, and queryPortResult
 * receives it. The selected item is shared with the presenter through mPresenter.info, which
 * onSubmitPay checks before calling orderAdd. payFail and the company-purchase link both show
 * KddDialog, whose confirm callback leads elsewhere.
 */
package com.prinonia.agent.kdd.ui.frament;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.kdd.logic.discount.IPortContract;
import com.prinonia.agent.kdd.logic.discount.PortMode;
import com.prinonia.agent.kdd.logic.discount.PortPresenter;
import com.prinonia.agent.kdd.ui.adapter.OpenKddAdapter;
import com.prinonia.agent.kdd.ui.widget.KddDialog;
import com.prinonia.agent.mobile.xf.base.fragment.BaseRecyFragment;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.xf.entity.pojo.kdd.OpenKddPayInfo;
import com.prinonia.agent.xf.entity.pojo.kdd.PayRecordInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OpenKddFrament extends BaseRecyFragment<PortPresenter, PortMode> implements IPortContract.View, KddDialog.KddDialogBack {


    @BindView(R.id.re_buttom)
    RelativeLayout re_buttom;

    @BindView(R.id.tv_pay_value)
    TextView payValue;
    EditText ev_discount_no;
    @BindView(R.id.check_box)
    CheckBox check_box;

    /**
     * Index of the most recently clicked item, or -1 after a reload; used to clear that item's
     * selection when another item is clicked.
     */
    private int lastPosition = -1;
    /**
     * Backing list handed to the adapter; it is refilled in place so the adapter keeps the same
     * reference.
     */
    List<OpenKddPayInfo> mList = new ArrayList<>();

    /**
     * Always gives two decimals, for example 19.9 becomes "19.90".
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    int type = 0;

    @Override
    public void initExtras() {
        // Requires an arguments bundle holding an Integer under "type"; a missing bundle or key
        // fails here, before any view is set up.
        type = (int) getArguments().get("type");
        mPresenter.businessType = type;
    }

    @Override
    public int getViewById() {
        return R.layout.frament_open_kdd_gj;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {

        // type is read by initExtras before this is called, so the adapter receives the business
        // type.
        return new OpenKddAdapter(getActivity(), mList, type);
    }

    @Override
    protected boolean isOnLoadMoreListener() {
        return false;
    }

    @Override
    public void onRefresh() {
        mPresenter.getPortShop();
    }


    @Override
    protected int getHeadViewById() {
        return R.layout.item_open_kdd_heard_gj;
    }

    @Override
    protected int getFooterViewById() {
        return R.layout.item_open_kdd_foot_gj;
    }


    @Override
    public void initViews() {
        super.initViews();
        // This field has no @BindView, so the generated binding never sets it; it is looked up in
        // the footer view instead.
        ev_discount_no = (EditText) footView.findViewById(R.id.ev_discount_no);

    }

    /**
     * Created on the first company-link click and reused for later clicks.
     */
    KddDialog mKddDialog;

    @Override
    public void initViewsValue() {
        super.initViewsValue();
        // Type 2 and type 3 replace the header title; any other type keeps the layout's default
        // text.
        if (type == 2) {
            TextView textView = (TextView) headView.findViewById(R.id.tv_kdd_title);
            textView.setText("二手房客多多");
        } else if (type == 3) {
            TextView textView = (TextView) headView.findViewById(R.id.tv_kdd_title);
            textView.setText("租房客多多");
        }

        footView.findViewById(R.id.tv_kdd_company).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mKddDialog == null) {
                    mKddDialog = new KddDialog.Builder(getActivity(), "企业购买", "企业支付是安居通根据企业团体的一种付费方式。企业团队付费有优惠的资费套餐和丰富的企业功能。如需了解详情，请联系服务专员进行咨询。", "知道了", "联系服务专员", OpenKddFrament.this).create();
                }
                mKddDialog.show(getFragmentManager(), "kdd_dialog");
            }
        });
    }

    @Override
    protected void onClickItemChild(View view, int position) {
        // The clicked item becomes the presenter's current item even when the click deselects it,
        // so onSubmitPay also checks isChiose.
        mPresenter.info = mList.get(position);
        // Single selection: a different previously clicked item is cleared, while a second click
        // on the same item only toggles it.
        if (lastPosition > -1 && lastPosition != position) {
            mList.get(lastPosition).setChiose(false);
        }
        // info is the same object as mList.get(position), so this flips its own flag.
        mList.get(position).setChiose(!mPresenter.info.isChiose());
        mBaseQuickAdapter.notifyDataSetChanged();
        lastPosition = position;
        if (mPresenter.info.isChiose()) {
            // The price is cast to float before dividing by 100; for example 1999 shows as
            // "19.99".
            payValue.setText(df.format((float) mPresenter.info.getPrice() / 100) + "");
        } else {
            payValue.setText(0 + "");
        }
    }


    @Override
    public void sureCallBack() {
        // Called by the company-purchase dialog's right button; it calls the service line.
        AppUtils.callWithName(getMyContext(), "安居通经纪服务专员", "400-000-0000");
    }


    @OnClick(R.id.tv_protocol)
    void onProtocol() {
        ARouter.getInstance().build("/kdd/jsbridgeweb")
                .withBoolean("useWebTtitle", true)
                .withString("url", type == 1 ? "https://m.anjutong.example/artboardpage/d5ced6f8-c6a1-4d8c-aa5d-e8ab28002ce6" :
                        "https://m.anjutong.example/artboardpage/075f8638-5a6a-43dc-8cdd-8616087d3357")
                .withString("title", "合作协议")
                .withBoolean("useWebTtitle", false)
                .navigation();
    }

    /**
     * 提交购买
     */
    @OnClick(R.id.button_submit)
    void onSubmitPay() {


        // Refuses to submit when nothing is selected or the last clicked item was toggled off.
        if (mPresenter.info == null || !mPresenter.info.isChiose()) {
            toShowToast("请选择要购买的产品");
            return;
        }

        if (!check_box.isChecked()) {
            toShowToast("请阅读并同意安居通新房端口协议");
            return;
        }

        // The discount code is passed as typed and may be an empty string.
        mPresenter.orderAdd(ev_discount_no.getText().toString());
    }


    @Override
    public void queryPortResult(int resultCode, List<OpenKddPayInfo> list) {
        // Runs on every result so the pull-to-refresh indicator always stops.
        onRefreshComplete();

        // A null list keeps the previous items, while a non-null list replaces them and forgets
        // the old click position.
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            lastPosition = -1;
        }

        // The bottom pay bar is shown only for result code 0 with at least one item; otherwise the
        // failure view is shown for that code.
        if (resultCode == 0 && mList.size() != 0) {
            mBaseQuickAdapter.notifyDataSetChanged();
            re_buttom.setVisibility(View.VISIBLE);
        } else {
            initFailView(resultCode);
            re_buttom.setVisibility(View.GONE);
        }
    }


    @Override
    public void payFail() {
        // Shows the dialog after 500 ms on the thread that called payFail, which must have a
        // Looper.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {

                        new KddDialog.Builder(getMyContext(), "", "您有未支付订单", "知道了", "去查看", new KddDialog.KddDialogBack() {

                            @Override
                            public void sureCallBack() {


                                // Confirming opens the payment record page and finishes the host,
                                // which must be an Activity for this cast to work.
                                ARouter.getInstance().build("/kdd/pay/record").navigation();
                                ((Activity) getMyContext()).finish();

                            }
                        }).create().show(getFragmentManager(), "kdd_dialog");

                    }
                }, 500);


    }

    @Override
    public void cancleOrderSuc(int code) {

    }

    @Override
    public void queryPortListResult(int resultCode, List<PayRecordInfo> list) {

    }


}
