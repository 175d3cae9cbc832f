/*
 * Handles clicks on the benefit section and rank button of the final house detail screen, choosing
 * an action by the clicked view's id. Rank clicks route by the house's raise-rank action code to
 * one of four pages. The doc view opens an explanation screen and the head row opens the agent
 * list. The garrison button asks the benefit view model to switch mode and reloads the screen on
 * success.
 */
package com.prinonia.mobile.esfagent.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.prinonia.mobile.esfagent.R
import com.prinonia.mobile.esfagent.house.activity.EsfHouseAgentListActivity
import com.prinonia.mobile.esfagent.viewmodel.EsfNetworkVMListener
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class EsfFinalHouseDetailBenefitClickListener(private val detailActivity: EsfFinalHouseDetailActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // A null view gives a null id, which matches none of the branches, so the click does
        // nothing.
        val viewId = if (v == null)  null else v!!.getId()

        //房源等级按钮
        if (viewId == R.id.rl_raiserank) {
            // A null action code or any value other than 1 to 4 leaves the click without effect.
            if (detailActivity!!.finalHouseDetailVo.houseDetail.raiseRankAction != null) {
                if (detailActivity!!.finalHouseDetailVo.houseDetail.raiseRankAction == 1) {
                    //跳转图文介绍
                    ARouter.getInstance().build("/esf/page/esf_publish_house_introduction").navigation()

                } else if (detailActivity!!.finalHouseDetailVo.houseDetail.raiseRankAction == 2) {
                    //房源照片补全
                    ARouter.getInstance().build("/esf/page/esf_house_image_edit")
                            .withLong("houseId", detailActivity!!.houseId)
                            .navigation()
                } else if (detailActivity!!.finalHouseDetailVo.houseDetail.raiseRankAction == 3) {
                    //跳到编辑经纪人点评页面
                    ARouter.getInstance().build("/esf/page/esf_house_edit_agent_comment")
                            .withLong("houseId", detailActivity!!.houseId)
                            .withString("esf_param_house_agent_comment_content", "")
                            .navigation()
                } else if (detailActivity!!.finalHouseDetailVo.houseDetail.raiseRankAction == 4) {
                    //跳到新增跟进记录页面
                    ARouter.getInstance().build("/esf/page/esf_house_add_follow_record")
                            .withLong("houseId", detailActivity!!.houseId)
                            .navigation()
                }
            }
        } else if (viewId == R.id.esf_house_detail_benefit_doc) {    //平台奖励说明
            EsfExplainActivity.launch(detailActivity!!.activity, 2)
        } else if (viewId == R.id.esf_house_detail_benefit_head_rl) {  //客源信息
            // The agent list opens only when the customer agent list is present and non-empty.
            if (detailActivity!!.finalHouseDetailVo.benefitInfoVo.fddObtainCustAgents != null && detailActivity!!.finalHouseDetailVo.benefitInfoVo.fddObtainCustAgents.size != 0) {
                EsfHouseAgentListActivity.startActivity(detailActivity!!.activity,
                        detailActivity!!.finalHouseDetailVo.houseDetail.cpHouseId)
            }
        } else if (viewId == R.id.esf_house_detail_benefit_garrison_btn) {  //房源进入管家模式
            // Success shows the server message and reloads the detail data; failure shows the
            // message without reloading.
            detailActivity!!.benefitViewModel.doSwitchGarrison(object : EsfNetworkVMListener<Any> {
                override fun onSucceeded(t: Any?, code: Int, msg: String?) {
                    detailActivity!!.showToast(msg)
                    detailActivity!!.requestData()
                }

                override fun onFailed(code: Int, msg: String?) {
                    detailActivity!!.showToast(msg)
                }

                override fun onFinished() {

                }
            })
        }
    }
}
