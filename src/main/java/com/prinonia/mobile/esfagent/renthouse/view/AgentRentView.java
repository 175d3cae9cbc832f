/*
 * Implements the agent contract view with every callback left empty, so progress, toast, keyboard,
 * completion and failure calls from a presenter do nothing.
 */
package com.prinonia.mobile.esfagent.renthouse.view;

import android.content.Context;

import com.quavanor.fdd_renting.logic.agent.IAgentContract;

public class AgentRentView implements IAgentContract.View {

    @Override
    public void onComplete() {

    }

    @Override
    public void showProgressMsg(String msg) {

    }

    @Override
    public void closeProgressMsg() {

    }

    @Override
    public void onFail(int code, String str) {

    }

    @Override
    public void showKeyboard() {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public Context getMyContext() {
        // Callers asking this view for a context receive null.
        return null;
    }
}
