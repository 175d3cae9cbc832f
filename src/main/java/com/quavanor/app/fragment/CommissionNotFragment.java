/*
 * Loads the payable commission list for the current agent one page at a time, blocking the caller
 * until the network callback finishes, and reports the total payable amount to the parent tab
 * fragment.
 */
package com.quavanor.app.fragment;

import android.os.SystemClock;
import android.util.Log;

import com.quavanor.app.bean.CommissionBaseInfoEntity;
import com.quavanor.app.bean.CommissionListEntity;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.LogUtils;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class CommissionNotFragment extends CommissionBaseFragment {
	private static final String TAG = CommissionNotFragment.class.getSimpleName();

	/**
	 * Written by onComplete and polled by fetchPage; volatile so the polling thread sees the
	 * callback's write.
	 */
	private volatile boolean requestDone;
	
	private CommissionListEntity listEntity;
	
	@Override
	protected List<CommissionBaseInfoEntity> fetchPage(int pageIndex) {
		requestDone = false;
		listEntity = null;
		
		String url = "/agents/" + getCacheKeyId() + "/commissions/canPayCommission";
		JSONObject params = new JSONObject();
		try {
			params.put("pageNo", pageIndex);
			params.put("pageSize", 15);
		} catch (Exception e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}
		// The callback only records the parsed response; a failure leaves listEntity null, and
		// onComplete releases the wait loop below.
		NetJson.getInstance(getActivity()).get(url, params.toString(), new I_OnAttachJson() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String data) {
				listEntity = new Gson().fromJson(data, CommissionListEntity.class);
			}

			@Override
			public boolean onFailure(int statusCode, String error_msg) {
				return false;
			}

			@Override
			public void onComplete(boolean isSuccessful) {
				requestDone = true;
			}
		}, true);
		// Sleeps in 100 ms steps; the loop ends only once onComplete has set requestDone, so this
		// call holds its thread for the whole request.
		do {
			SystemClock.sleep(100);
		} while (!requestDone);
		
		List<CommissionBaseInfoEntity> list = null;
		// When nothing was parsed, the header shows "0" and the list is null. listEntity is
		// cleared before each request, so a failed request never returns an earlier page.
		if (listEntity == null) {
			setNotAmount("0");
		} else {
			setNotAmount(listEntity.commissionAmt);
			list = listEntity.commissionBaseInfoDtoList;
		}
		return list;
	}

	private void setNotAmount(String notAmount) {
		// Pushes the amount to the parent CommsionFragment, which posts the text change to the UI
		// thread; with no parent fragment nothing happens.
		CommsionFragment parent = (CommsionFragment) getParentFragment();
		if (parent != null) {
			parent.setNotAmount(notAmount);
		}
	}
	
	@Override
	protected String onLoginClick() {
		return "认购时间：";
	}
}
