/*
 * Shows the result after a rental listing is published and routes the agent onward depending on
 * the view model's type value. The house from the intent is parsed into ZfPublishSuccessVm and
 * bound to the layout. Its rent id is used for every navigation to the detail route. The screen
 * registers with EventBus in initViews and unregisters in onDestroy. While it exists, a
 * ZfPopularizeHouseSuccessEvent opens the detail page and closes this screen.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishRentalSuccessBinding;
import com.prinonia.mobile.esfagent.event.ZfPopularizeHouseSuccessEvent;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPublishSuccessVm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZfPublishSuccessActivity extends BaseActivity {

    public static final String ZF_HOUSE_VO = "zfHouseVo";

    ZfHouseVo mZfHouseVo;
    ZfPublishSuccessVm zfPublishSuccessVm;
    EsfActivityPublishRentalSuccessBinding mBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_publish_rental_success;
    }

    @Override
    public void initViews() {
        AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHouseEnter_Success");
        // Registered here and removed in onDestroy, so the subscriber is tied to this activity's
        // lifetime.
        EventBus.getDefault().register(this);

        mBinding = DataBindingUtil.bind(getContentView());

        ZfHouseVo zfHouseVo = (ZfHouseVo) getActivity().getIntent().getSerializableExtra(ZF_HOUSE_VO);
        mZfHouseVo = zfHouseVo;
        zfPublishSuccessVm = new ZfPublishSuccessVm();
        zfPublishSuccessVm.parseVo(mZfHouseVo);
        zfPublishSuccessVm.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHouseEnter_Success_Return");
                finish();
            }
        });

        mBinding.setSellVo(zfPublishSuccessVm);

    }


    @Override
    public void afterViews() {
        // Type 1 opens the promotion agreement flow, type 2 does nothing on this tap, and any
        // other type opens the house detail without finishing.
        mBinding.rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zfPublishSuccessVm.getType() == 1) {
                    AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHouseEnter_Success_Popularize");
                    ZfPopularizationAgreementActivity.launch(ZfPublishSuccessActivity.this, true, mZfHouseVo);
                } else if (zfPublishSuccessVm.getType() != 2) {
                    AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHouseEnter_Success_Detail");
                    ARouter.getInstance().build("/esf/page/esf_rent_house_detail").withLong("rentId", mZfHouseVo.getRentId()).navigation();
                }
            }
        });

        // Type 1 opens the promotion rules, type 2 opens a separate route, and any other type
        // ignores the tap.
        mBinding.tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zfPublishSuccessVm.getType() == 1) {
                    AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHouseEnter_Success_PopularizeRule");
                    ZfPopularizationRulesActivity.launch(getActivity());
                } else if (zfPublishSuccessVm.getType() == 2) {
                    AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHouseEnter_Success_PopularizeHouse");
                    ARouter.getInstance().build("/esf/page/esf_rent_keduoduo").navigation();
                }
            }
        });

        mBinding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHouseEnter_Success_Title");
                // Unlike the bottom bar, this tap also closes the success screen after opening the
                // detail.
                ARouter.getInstance().build("/esf/page/esf_rent_house_detail").withLong("rentId", mZfHouseVo.getRentId()).navigation();
                finish();
            }
        });
    }

    public static void launch(Context context, ZfHouseVo zfHouseVo) {
        Intent intent = new Intent(context, ZfPublishSuccessActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is set only when the context is not an Activity, because Android
        // requires it there.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(ZF_HOUSE_VO, zfHouseVo);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onHousePopularizeSuccessfully(ZfPopularizeHouseSuccessEvent event) {
        goToZfDetail();
        if (!isFinishing()) {
            finish();
        }
    }

    private void goToZfDetail() {
        ARouter.getInstance().build("/esf/page/esf_rent_house_detail").withLong("rentId", mZfHouseVo.getRentId()).navigation();
    }
}
