package com.norvedex.listener;

import com.norvedex.core.model.LastQuertTraceReponse;
import com.norvedex.membership.dao.MemberShip;

/** Hears the member server's answer about the last trade. */
public interface LastFlowingListener {
    void onLastFlowingResult(MemberShip.RequestResult result, LastQuertTraceReponse response);
}
