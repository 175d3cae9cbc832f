/*
 * Shows a call dialog's target number from the "data" argument and exposes the user's own number
 * typed into the edit field.
 */
package com.quavanor.rent.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.growingio.android.sdk.agent.VdsAgent;

public class CusCallFragment extends BaseFragment {
    private EditText etMyMoble;
    private TextView tvMobileTarget;


    @Override
    public void initViews() {
        super.initViews();
        tvMobileTarget = (TextView) findViewById(R.id.tv_mobile_target);
        etMyMoble = (EditText) findViewById(R.id.tv_mobile_my);
        // Arguments must be set before the view is built; a missing "data" key leaves the text
        // null.
        tvMobileTarget.setText(getArguments().getString("data"));
        etMyMoble.setSelection(VdsAgent.trackEditTextSilent(etMyMoble).length());
        findViewById(R.id.tag_tv_mobile_my).setVisibility(View.VISIBLE);
        findViewById(R.id.div_tag_tv_mobile_my).setVisibility(View.VISIBLE);
    }

    @Override
    public int getViewById() {
        return R.layout.dialog_call;
    }

    public String getMyMobile() {
        // Reads the field's current contents on each call, so it reflects edits made after
        // initViews.
        return etMyMoble.getEditableText().toString();
    }
}
