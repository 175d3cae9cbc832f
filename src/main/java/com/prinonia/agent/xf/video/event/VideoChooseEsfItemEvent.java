/*
 * Click handler for VideoChooseEsfItemVM entries; its onClick body is empty, so a tap has no
 * effect through this class.
 */
package com.prinonia.agent.xf.video.event;

import android.view.View;

import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.agent.xf.video.viewmodel.VideoChooseEsfItemVM;

public class VideoChooseEsfItemEvent extends BaseEvent<VideoChooseEsfItemVM> {
    @Override
    public void onClick(View view, VideoChooseEsfItemVM viewModel) {
    }
}
