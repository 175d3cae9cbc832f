package com.prinonia.agent.kdd.event;

import com.prinonia.agent.mobile.xf.event.BaseEvent;

// 支付成功通知
public class PaySucEvent extends BaseEvent {
}
