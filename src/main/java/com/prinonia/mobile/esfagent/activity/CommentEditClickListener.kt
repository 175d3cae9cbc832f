/*
 * On click, opens the agent-comment edit page through ARouter for the house whose id comes from
 * the adapter's activity, passing an empty string as the comment content.
 */
package com.prinonia.mobile.esfagent.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class CommentEditClickListener(val adapter: HouseCommentAdapter) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        ARouter.getInstance().build("/esf/page/esf_house_edit_agent_comment")
                .withLong("houseId", adapter!!.activity.houseId)
                .withString("esf_param_house_agent_comment_content", "")
                .navigation()
    }
}
