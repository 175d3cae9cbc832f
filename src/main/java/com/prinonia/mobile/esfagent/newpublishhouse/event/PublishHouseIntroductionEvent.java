/*
 * Handles a click on the introduction screen by opening the publishing activity. It passes the
 * view model's house draft and lock status, so the publish flow starts from that data.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.event;

import android.view.View;

import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.mobile.xf.utils.ContextUtil;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseActivity;
import com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseIntroductionVM;

public class PublishHouseIntroductionEvent extends BaseEvent<PublishHouseIntroductionVM> {
	@Override
	public void onClick(View view, PublishHouseIntroductionVM viewModel) {
		// 跳转到发布房源页
		PublishHouseActivity.launch(ContextUtil.getActivity(view.getContext()), viewModel.getEsfAddHouseVo(), viewModel.getLockStatus());
	}
}
