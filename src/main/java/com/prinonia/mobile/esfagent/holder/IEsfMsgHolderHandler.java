/*
 * Callbacks a message view holder needs from the screen that hosts it. The holder draws a message,
 * and the host supplies time formatting, click listeners for resending, large images and
 * appointment replies, appointment state, and member lookup. It also receives calls to recommend
 * houses, phone, or send text.
 */
package com.prinonia.mobile.esfagent.holder;

import android.view.View;

import com.prinonia.mobile.esfagent.entity.AppointmentStatusVo;
import com.prinonia.mobile.esfagent.im.EsfImMember;

/**
 * ESF消息ViewHolder处理接口
 *
 */
public interface IEsfMsgHolderHandler {
    /**
     * 时间显示格式化
     */
    String formatTime(long time);

    /**
     * 重新发送消息的点击事件
     */
    View.OnClickListener getResendOnClickListener();

    /**
     * 大图显示界面事件
     */
    View.OnClickListener getBigImagePageOnClickListner();

    int getLastAppointMessageIndex();

    /**
     * 接受约看点击事件
     */
    View.OnClickListener getAppointAcceptOnClickListener();

    /**
     * 拒绝约看点击事件
     */
    View.OnClickListener getAppointRejectOnClickListener();

    /**
     * 约看状态数据
     */
    AppointmentStatusVo getAppointmentStatusVo();

    /**
     * 房源推荐
     */
    void toRecommendHouse();

    /**
     * 顶部电话
     */
    void topCallPhone();

    /**
     * 呼叫客户
     */
    void callCustomer();

    EsfImMember getMember(String memberId);
    /**
     * 消息点击事件发送
     *
     * @param text
     */
    void sentText(String text);

}
