package com.quavanor.fddpay.common.entity;

import java.io.Serializable;

/**
 * One way to pay shown in the cashier list: icon, name, hint, the channel code that
 * CashierPresenter.startPayment dispatches on, and the sort position.
 */
public class PayChannel implements Serializable {
    public int icon;
    public String name;
    public String hint;
    public String channel;
    public int sequence;

    public PayChannel() {
    }

    public PayChannel(int icon, String name, String hint, String channel, int sequence) {
        this.icon = icon;
        this.name = name;
        this.hint = hint;
        this.channel = channel;
        this.sequence = sequence;
    }

    @Override
    public String toString() {
        return "PayChannel{name='" + name + "', channel='" + channel + "', sequence=" + sequence + '}';
    }
}
