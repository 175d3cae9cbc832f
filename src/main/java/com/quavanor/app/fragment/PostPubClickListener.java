package com.quavanor.app.fragment;

import android.view.View;

import com.quavanor.app.activity.dynamic.Act_dynamicRelease;

/** The publish button of a project's discussion: opens the post editor for that project. */
class PostPubClickListener implements View.OnClickListener {

    private final DiscussDynamicNewest fragment;

    PostPubClickListener(DiscussDynamicNewest fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Act_dynamicRelease.launchWithProject(fragment.getActivity(), fragment.getTopicId(),
                fragment.getActivity().getIntent().getStringExtra("projectName"), DiscussDynamicNewest.REQUEST_CODE);
    }
}
