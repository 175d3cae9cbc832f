/*
 * Event class that binds the shared click-event base type to the first-step view model, for use by
 * that step's data-bound layout.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.event;

import android.view.View;

import com.quavanor.mobile.mvvmcomponent.event.BaseEvent;
import com.prinonia.mobile.esfagent.newpublishhouse.viewmodel.PublishHouseFirstStepFragmentVM;

public class PublishHouseFirstStepFragmentEvent extends BaseEvent<PublishHouseFirstStepFragmentVM> {
	@Override
	public void onClick(View view, PublishHouseFirstStepFragmentVM viewModel) {

	}
}
