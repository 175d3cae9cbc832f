/*
 * Shows a shop's QR code screen with the agent's business card below it. launch puts the QR code
 * URL and the agent object into the intent extras. onCreate builds the data-bound layout and
 * passes the URL to ShopQRCodeVM. initBusinessCard then feeds the agent object to a separate
 * ShopMainBusinessCardVM bound to the embedded card. The card is hidden when the agent has a
 * private card whose isOpen is not 1, and the data-percent part is always hidden.
 */
package com.prinonia.agent.xf.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;

import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmActivity;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityShopQrCodeBinding;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;
import com.prinonia.agent.xf.shop.entity.PrivateCardVo;
import com.prinonia.agent.xf.shop.event.ShopMainBusinessCardEvent;
import com.prinonia.agent.xf.shop.event.ShopQRCodeEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainBusinessCardVM;
import com.prinonia.agent.xf.shop.viewmodel.ShopQRCodeVM;
import com.growingio.android.sdk.agent.VdsAgent;

public class ShopQRCodeActivity extends BaseMvvmActivity<ShopQRCodeVM> {

    static String GROWINGIONAME = "com/prinonia/agent/xf/shop/activity/ShopQRCodeActivity";
    private ActivityShopQrCodeBinding binding;
    private ShopMainBusinessCardVM businessCardVM;
    /**
     * Extra keys shared by launch and the readers in initView and initBusinessCard, so both sides
     * stay in step.
     */
    public static final String QR_CODE_URL = "qrCodeUrl";
    public static final String MY_STOREAGENT_VO = "myStoreagentVo";

    private void initView() {
        // The binding must exist before initTitle and initBusinessCard run, because both read
        // views from it.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_shop_qr_code);
        binding.setViewModel(getViewModel());
        String qrCodeUrl = getIntent().getStringExtra(QR_CODE_URL);
        // getStringExtra returns null when the extra is absent, so the view model can receive a
        // null URL.
        getViewModel().setData(0,qrCodeUrl);
        binding.setItemEvent(new ShopQRCodeEvent());
        initTitle();
        initBusinessCard();
    }

    private void initTitle() {
        initTitleBar(binding.titleBar, true);
        setTitleBarWithTitleAndDefaultLeft("网店二维码", null);

    }

    @Override
    public Class<ShopQRCodeVM> getViewModelType() {
        return ShopQRCodeVM.class;
    }

    /**
     * The agent object is later read back with getSerializableExtra, so it travels as a
     * Serializable extra.
     */
    public static final void launch(Context context, String qrCodeUrl, MyStoreAgentVo myStoreAgentVo) {
        Intent intent = new Intent(context, ShopQRCodeActivity.class);
        intent.putExtra(QR_CODE_URL,qrCodeUrl);
        intent.putExtra(MY_STOREAGENT_VO,myStoreAgentVo);
        VdsAgent.startActivity(context,intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initBusinessCard() {
        // The card gets its own view model, created here rather than obtained through
        // getViewModel, and kept in a field.
        businessCardVM = new ShopMainBusinessCardVM();
        binding.businessCard.setViewModel(businessCardVM);
        binding.businessCard.setItemEvent(new ShopMainBusinessCardEvent());
        //名片数据
        MyStoreAgentVo agentVo = (MyStoreAgentVo) getIntent().getSerializableExtra(MY_STOREAGENT_VO);
        businessCardVM.setData(0,agentVo);
        businessCardVM.setBackgroundColor(Color.parseColor("#EEEEEE"));

        //有卡片但未开启时隐藏名片
        PrivateCardVo privateCardResp = agentVo.getPrivateCardResp();
        // Hiding happens only when a private card exists and isOpen is not 1, for example 0. With
        // no private card, setCardVisible is not called and the card keeps its default visibility.
        if (privateCardResp != null){
            if (privateCardResp.getIsOpen() != 1){
                businessCardVM.setCardVisible(false);
            }
        }
        businessCardVM.setDataPercentVisible(false);

    }

}
