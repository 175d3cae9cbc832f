package com.prinonia.mobile.esfagent.activity.entity

import android.view.View

import com.prinonia.mobile.esfagent.entity.BaseVo

/**
 * 房源编辑页面 title navigation bar vo.
 */
class HouseEditVo : BaseVo() {

    var title: String = ""
    var showRight: Boolean = true//显示右边按钮
    /**
     * The default listener does nothing, so the right button shows but stays inert until replaced.
     */
    var rightClick: View.OnClickListener = HouseEditRightClick //右边按钮点击事件
    var data: Any? = null

}
