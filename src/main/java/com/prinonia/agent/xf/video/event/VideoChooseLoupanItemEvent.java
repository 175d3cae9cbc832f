/*
 * Click handler for VideoChooseLoupanItemVM entries; its onClick body is empty, so a tap has no
 * effect through this class.
 */
package com.prinonia.agent.xf.video.event;

import android.view.View;

import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.xf.video.viewmodel.VideoChooseLoupanItemVM;

public class VideoChooseLoupanItemEvent extends BaseEvent<VideoChooseLoupanItemVM> {
	@Override
	public void onClick(View view, VideoChooseLoupanItemVM viewModel) {
	}
}
