/*
 * Default no-op handler for HouseEditVo's right title button.
 */
package com.prinonia.mobile.esfagent.activity.entity

import android.view.View

/**
 * Description: 房源 title 右按钮默认事件，不做处理
 */
internal object HouseEditRightClick : View.OnClickListener {
    override fun onClick(v: View) {}
}
