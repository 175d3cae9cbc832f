/*
 * Shows an introduction screen before a house listing is published. It reads a house object and a
 * lock status from the launching intent, binds them with an event handler to the layout, and picks
 * one of two policy texts from a stored city-open flag. The screen registers with the default
 * EventBus in onCreate, unregisters in onDestroy, and closes itself when a publish-success event
 * arrives.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmActivity;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.ActivityPublishHouseIntroductionBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.newpublishhouse.event.PublishHouseIntroductionEvent;
import com.prinonia.mobile.esfagent.newpublishhouse.eventbus.PublishHouseSuccessEvent;
import com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseIntroductionVM;
import com.growingio.android.sdk.agent.VdsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发布委托说明界面
 */

@Route(path = "/esf/page/esf_publish_house_introduction")
public class PublishHouseIntroductionActivity extends BaseMvvmActivity<PublishHouseIntroductionVM> {

    private ActivityPublishHouseIntroductionBinding dataBinding;

    @Override
    public Class<PublishHouseIntroductionVM> getViewModelType() {
        return PublishHouseIntroductionVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before initView so the publish-success subscriber below is active for the
        // whole life of the screen; it must stay paired with the unregister in onDestroy, or the
        // bus keeps a reference to a finished activity.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView(){
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_publish_house_introduction);
        // Defaults to 0 when the intent has no such extra, and the house object is then null; both
        // are handed to the view model as they are.
        int lockStatus = getIntent().getIntExtra("extra_lock_status", 0);
        EsfAddHouseVo esfAddHouseVo = (EsfAddHouseVo) getIntent().getSerializableExtra("extra_add_house_vo");
        PublishHouseIntroductionVM  viewModel = new PublishHouseIntroductionVM(esfAddHouseVo, lockStatus);
        dataBinding.setViewModel(viewModel);
        dataBinding.setEvent(new PublishHouseIntroductionEvent());
        dataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        UserSpManager userSpManager = UserSpManager.getInstance(this);
        // Both texts share their first three paragraphs and differ only in the last. When the flag
        // is true, it says listings go through a real-listing check and are recommended to buyers.
        // Otherwise, it says they stay visible only inside the company.
        if(userSpManager.getStoreCityOpen()){
            dataBinding.introduction.setText(
                    "安居宝坚持真房源政策，倡导经纪人诚信经营，服务至上，让经纪人堂堂正正做生意，心安理得赚大钱。 \n\n"
                            +"安居宝经纪创建的房源公司内共享且唯一，同公司的经纪人可以隐号联系房源业主或者房源开盘人（老板可在PC版设置）。 \n\n"
                            +"房源的楼房号和业主号码为必填项，仅用于检核房源的真实唯一性，已自动加密，不会泄露给任何人。 \n\n"
                            +"您已享有真房源获客资格，发布的房源将经历安居宝真房源检核，并推荐给匹配的安居宝买家。虚假房源信息会对您和公司的平台信用造成影响。");
        }else {
            dataBinding.introduction.setText(
                    "安居宝坚持真房源政策，倡导经纪人诚信经营，服务至上，让经纪人堂堂正正做生意，心安理得赚大钱。 \n\n"
                            + "安居宝经纪创建的房源公司内共享且唯一，同公司的经纪人可以隐号联系房源业主或者房源开盘人（老板可在PC版设置）。 \n\n"
                            + "房源的楼房号和业主号码为必填项，仅用于检核房源的真实唯一性，已自动加密，不会泄露给任何人。 \n\n"
                            + "您还未获得真房源获客资格，发布的房源公司内可见，不会推送给安居宝买家。可随时联系经服开通。");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * @param context 上下文
     */
    public static void launch(Context context) {
        // This overload adds no extras, so initView reads a null house object and lock status 0.
        Intent intent = new Intent(context, PublishHouseIntroductionActivity.class);
        // 上下文不是Activity的时候才需要设置
        if(!(context instanceof Activity)){
            // Starting an activity from a non-Activity context, such as the application context,
            // requires this flag because there is no existing task to join.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        VdsAgent.startActivity(context,intent);
    }

    /**
     * This overload takes an Activity, so no new-task flag is needed; the extra keys must match
     * the ones read in initView.
     */
    public static void launch(Activity context, EsfAddHouseVo esfAddHouseVo, int lockStatus) {
        Intent intent = new Intent(context, PublishHouseIntroductionActivity.class);
        intent
                .putExtra("extra_add_house_vo", esfAddHouseVo)
                .putExtra("extra_lock_status", lockStatus);
        VdsAgent.startActivity(context,intent);
    }

    /**
     * Called by EventBus on the posting thread once a listing is published; finishing here removes
     * this screen from the back stack.
     */
    @Subscribe
    public void receivePublishHouseSuccessEvent(PublishHouseSuccessEvent event){
        finish();
    }

}
