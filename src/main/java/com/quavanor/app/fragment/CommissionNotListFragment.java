/*
 * Runs the same blocking page fetch of payable commissions, but shows the rows through
 * CommissionListFragment and reports the amount to a MyCommsionFragment parent, once when the
 * response is parsed and again after the wait ends.
 */
package com.quavanor.app.fragment;

import android.os.SystemClock;
import android.util.Log;

import com.quavanor.app.bean.CommissionBaseInfoEntity;
import com.quavanor.app.bean.CommissionListEntity;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.utils.LogUtils;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class CommissionNotListFragment extends CommissionListFragment {

	private static final String TAG = CommissionNotListFragment.class.getSimpleName();
	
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

		// onSuccess calls the parent's onCommissionAmountLoaded as soon as a response is parsed;
		// setNotAmount is called later from fetchPage, after the wait finishes.
		NetJson.getInstance(getActivity()).get(url, params.toString(), new I_OnAttachJson() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String data) {
				listEntity = new Gson().fromJson(data, CommissionListEntity.class);
				
				if (getParentFragment() instanceof MyCommsionFragment) {
					((MyCommsionFragment) getParentFragment()).onCommissionAmountLoaded(listEntity.commissionAmt);
				}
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
		// Sleeps in 100 ms steps until onComplete sets the volatile flag, so the calling thread is
		// held for the whole request.
		do {
			SystemClock.sleep(100);
		} while (!requestDone);
		
		List<CommissionBaseInfoEntity> list = null;
		// With no parsed response the parent shows "0" and a null list is returned. listEntity
		// is cleared before each request.
		if (listEntity == null) {
			updateParentAmount("0");
		} else {
			updateParentAmount(listEntity.commissionAmt);
			list = listEntity.commissionBaseInfoDtoList;
		}
		return list;
	}

	private void updateParentAmount(String notAmount) {

		MyCommsionFragment parent = (MyCommsionFragment)getParentFragment();
		if (parent != null) {
			parent.setNotAmount(notAmount);
		}
	}

	@Override
	protected String formatTime(String time) {
		// The pattern puts the label text before the year, month and day separated by dots, so
		// each row's time line starts with that label.
		return DateUtils.formatDate(time, "认购时间：yyyy.MM.dd");
	}
}
