/*
 * Loads the check-real log of one house into the follow-record list view. start reads the house id
 * from the extras, sets the title, enables both pull directions, hides the option button and shows
 * loading. requestData fetches the log for that id and passes it to updateData, and the loading
 * and refresh state are cleared when the request finishes.
 */
package com.prinonia.mobile.esfagent.mvp.followrecord.presenter;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.entity.EsfCheckRealLogVo;
import com.prinonia.mobile.esfagent.mvp.followrecord.IFollowRecord;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;

import java.util.List;

public class EsfCheckRealLogPresenter extends EsfBaseRecordPresenter {

    /**
     * Zero until start reads the houseId extra; requestData sends whatever value is stored.
     */
    long houseId;

    public EsfCheckRealLogPresenter(IFollowRecord.IView followRecord) {
        super(followRecord);
    }

    @Override
    public void start() {
        houseId = iView.getExtras("houseId", houseId);
        iView.setTitle("室内图审核记录");
        // Pull-down and pull-up are both enabled, with autoNotify set.
        iView.setRefreshLayout(true, true, true);
        iView.refreshViewNormal();
        // This screen has no add action, so the option button is hidden.
        iView.setOptionBtnVisible(false);
        iView.showLoading("正在加载");
    }

    @Override
    public void requestData() {
        requestCheckRealLog(houseId);
    }

    private void requestCheckRealLog(long houseId) {
        // Only the house id is sent; the view's page index and size are not used, so pull-up sends
        // the same request as pull-down.
        RestfulNetworkManager.getInstance().requestCheckRealLog(houseId, new UIDataListener<List<EsfCheckRealLogVo>>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(List<EsfCheckRealLogVo> response, String errorNo, String errorMsg) {
                iView.updateData(response);
            }

            @Override
            public void onFinished(boolean success) {
                // Hides the loading shown by start and ends the refresh state.
                iView.hideLoading();
                iView.setRefreshComplete();
            }

            // Both failure hooks return false and change no view state.
            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public boolean onFail(List<EsfCheckRealLogVo> response, String errorNo, String errorMsg) {
                return false;
            }
        });
    }

}
