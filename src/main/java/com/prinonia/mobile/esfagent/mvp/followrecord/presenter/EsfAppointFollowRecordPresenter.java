/*
 * Shows the follow-up records of one appointment as a paged list, and lets the option button open
 * the screen for adding a record. start reads the appointment id from the view's extras, sets the
 * title and button, and shows loading. requestData then fetches the page the view reports, passes
 * the rows to updateData, and clears the refresh and loading state when the request finishes.
 */
package com.prinonia.mobile.esfagent.mvp.followrecord.presenter;

import android.content.Intent;
import android.view.View;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.activity.EsfAddFollowRecordActivity;
import com.prinonia.mobile.esfagent.entity.EsfAppointmentFollowRecordVo;
import com.prinonia.mobile.esfagent.mvp.followrecord.IFollowRecord;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class EsfAppointFollowRecordPresenter extends EsfBaseRecordPresenter {

    /**
     * Zero until start reads the extra; used both for the request and for the add-record intent.
     */
    private long appointId;

    public EsfAppointFollowRecordPresenter(IFollowRecord.IView followRecord) {
        super(followRecord);
    }

    @Override
    public void start() {
        // The current value, zero on the first start, is the default when the extra is absent.
        appointId = iView.getExtras("appointId", appointId);
        iView.setTitle("跟进记录");
        iView.setOptionBtnListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is passed to the GrowingIO agent before the add screen is opened.
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(iView.getContext(), EsfAddFollowRecordActivity.class);
                intent.putExtra("appointId", appointId);
                // Request code 0; handling the result is left to the view.
                iView.startActivityForResult(intent, 0);
            }
        });
        iView.showLoading("正在加载");
        // start sends no request of its own, so rows arrive only after requestData is called.
        iView.refreshViewNormal();
    }

    @Override
    public void requestData() {
        requestFollowRecord();
    }

    private void requestFollowRecord(){
        // Page index and size are read from the view at call time, so the view decides which page
        // comes next.
        RestfulNetworkManager.getInstance().requestAppointFollowRecord(iView.getPageIndex(), iView.getPageSize(), appointId, new UIDataListener<List<EsfAppointmentFollowRecordVo>>(){

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(List<EsfAppointmentFollowRecordVo> response, String errorNo, String errorMsg) {
                iView.updateData(response);
            }

            @Override
            public boolean onFail(List<EsfAppointmentFollowRecordVo> response, String errorNo, String errorMsg) {
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                iView.setRefreshComplete();
                return false;
            }

            @Override
            public void onFinished(boolean success) {
                // Ends the pull-refresh state and hides the loading shown by start.
                iView.setRefreshComplete();
                iView.hideLoading();
            }
        });
    }

}
