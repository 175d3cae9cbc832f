/*
 * Shows the last step of publishing a house listing, built from the EsfAddHouseVo passed in the
 * "houseVo" extra and bound to the layout. The listing's flag decides the main button's text, and
 * that text later decides what a click does: start self-audit or just close. The other controls
 * log events, then open image upload in edit mode or the final house detail, and close this
 * screen. getPrice appends a unit suffix to a price string.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.quavanor.mobile.router.RouterManager;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseLinkManVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishHouseSuccessV2Binding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.sdk.EsfRouterManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class EsfPublishHouseSuccessV2 extends BaseActivity {
    EsfActivityPublishHouseSuccessV2Binding binding;
    EsfAddHouseVo vo = null;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_publish_house_success_v2;
    }

    @Override
    public void initViews() {
        AnalysisUtil.onEvent("发布房源_第三步_页面进入");
        binding = DataBindingUtil.bind(getContentView());
        // Requires the extras to hold a serializable EsfAddHouseVo under "houseVo"; without extras
        // this throws.
        vo = (EsfAddHouseVo) getIntent().getExtras().getSerializable("houseVo");
        vo.setButtonText("完成");
        // The button text set here also works as the mode flag read in the main button's click
        // handler.
        if (vo.isEsfKdd()) {
            vo.setButtonText("自主认证，审核加速");
        }
        binding.setSellVo(vo);
        binding.ivLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                getActivity().finish();
            }
        });
        binding.btAddPics.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AnalysisUtil.onEvent("发布房源_第三步_补充图片");
                // Opens the upload screen in edit mode for the listing just published, and
                // finishes this one so back does not return here.
                Intent intent = EsfPublishHouseUploadImageActivityNew.createEditIntent(getActivity(), vo.getHouseId());
                VdsAgent.startActivity(EsfPublishHouseSuccessV2.this, intent);
                finish();
            }
        });
        binding.btToHouseDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Compares with the exact text set for the isEsfKdd case, so the two strings must
                // be changed together.
                if (vo.getButtonText().equals("自主认证，审核加速")) {
                    Uri uri = EsfRouterManager.buildUri("/esf_house_add_self_audit?houseId=" + vo.getHouseId());
                    Bundle bundle = new Bundle();
                    EsfFinalHouseDetailVo esfFinalHouseDetailVo = new EsfFinalHouseDetailVo();
                    // Builds a minimal detail object for the self-audit page: the link man is
                    // marked open to the current agent, and a single link man is filled from the
                    // listing's contact fields.
                    esfFinalHouseDetailVo.setLinkManOpenToMe(true);
                    HouseDetailVo houseDetailVo = new HouseDetailVo();
                    HouseLinkManVo houseLinkManVo = new HouseLinkManVo();
                    List<HouseLinkManVo> linkManVos = new ArrayList<>();
                    houseLinkManVo.setPhone(vo.getLinkmanPhone());
                    houseLinkManVo.setName(vo.getLinkman());
                    houseLinkManVo.setEstateId(vo.getHouseId());
                    houseLinkManVo.setId(vo.getLinkmanId());
                    linkManVos.add(houseLinkManVo);
                    houseDetailVo.setHouseLinkmans(linkManVos);
                    esfFinalHouseDetailVo.setHouseDetail(houseDetailVo);
                    bundle.putSerializable("final_house_detail", esfFinalHouseDetailVo);
                    // Launches the route with the prepared bundle; unlike the other actions, this
                    // screen stays open afterwards.
                    RouterManager.obtain().launch(getActivity(), uri, bundle, null);
                } else {
                    finish();
                }
            }
        });
        binding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AnalysisUtil.onEvent("发布房源_第三步_查看详情");
                Intent intent = new Intent(getActivity(), EsfFinalHouseDetailActivity.class);
                intent.putExtra("houseId", vo.getHouseId());
                VdsAgent.startActivity(EsfPublishHouseSuccessV2.this, intent);
                finish();
            }
        });
    }

    @Override
    public void afterViews() {

    }


    /**
     * Plain concatenation: "120" gives "120万元", and a null price gives "null万元".
     */
    public static String getPrice(String price) {
        return price + "万元";
    }
}
