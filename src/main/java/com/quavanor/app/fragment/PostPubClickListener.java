package com.quavanor.app.fragment;

import android.content.Intent;
import android.view.View;

/**
 * The publish button of a project's discussion: opens the post editor (Act_dynamicRelease, named
 * here by class name while that screen is out of the build) for the project, for a result.
 */
class PostPubClickListener implements View.OnClickListener {

    private final DiscussDynamicNewest fragment;

    PostPubClickListener(DiscussDynamicNewest fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent().setClassName(fragment.getActivity(), "com.quavanor.app.activity.dynamic.Act_dynamicRelease")
                .putExtra("projectId", fragment.getTopicId())
                .putExtra("projectName", fragment.getActivity().getIntent().getStringExtra("projectName"));
        fragment.getActivity().startActivityForResult(intent, DiscussDynamicNewest.REQUEST_CODE);
    }
}
