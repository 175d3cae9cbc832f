/*
 * On click, opens the agent-comment list page through ARouter, passing the house id taken from the
 * adapter activity's house detail and a type of 1.
 */
package com.prinonia.mobile.esfagent.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class CommentListClickListener(val adapter: HouseCommentAdapter) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        ARouter.getInstance()
                .build("/esf/page/esf_house_agent_comment_list")
                .withLong("houseId", adapter!!.activity.houseDetailVo.houseId)
                .withInt("type", 1)
                .navigation()
    }

}
