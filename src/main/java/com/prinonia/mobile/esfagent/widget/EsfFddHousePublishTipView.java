/*
 * Manages a dismissible tip bar that is placed over an activity's content rather than inside a
 * layout. The bar is inflated once in the constructor. The first show adds it to the activity's
 * content at the bottom with side margins, and later calls only make it visible again. Tapping the
 * cancel icon or calling dismiss hides the bar but keeps it attached, so it can be shown again.
 */
package com.prinonia.mobile.esfagent.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * house 发布提示框
 */

public class EsfFddHousePublishTipView {

    private View mView;
    private TextView mTipTv;
    private ImageView mCancelIv;
    /**
     * Computed once when the class loads: 12dp converted to pixels using the application context,
     * which must already be available at that point.
     */
    private static final int MARGIN_LEFT_RIGHT = AndroidUtils.dip2px(AgentApplication.getAppContext(), 12);

    /**
     * A view can have only one parent, so adding it to the content a second time would throw; this
     * flag routes later show calls to a visibility change instead.
     */
    private boolean mHasAdd = false;

    public EsfFddHousePublishTipView(Context context) {
        // Inflated with no parent, so the layout root's own layout parameters are not applied;
        // show supplies the parameters instead.
        mView = LayoutInflater.from(context).inflate(R.layout.esf_publish_house_tip_bar_ll, null);
        mTipTv = (TextView) mView.findViewById(R.id.esf_publish_house_tip_text);
        mCancelIv = (ImageView) mView.findViewById(R.id.esf_publish_house_tip_cancel);
        mCancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
    }

    public void setText(String text) {
        mTipTv.setText(text);
    }

    /**
     * On the first call the bar is added full width with bottom gravity, 12dp side margins and
     * bottonMagin pixels below it; on later calls both arguments are ignored, so the bar stays in
     * the first activity with its first bottom margin.
     */
    public void show(final Activity activity, int bottonMagin) {
        if (!mHasAdd) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(MARGIN_LEFT_RIGHT, 0, MARGIN_LEFT_RIGHT, bottonMagin);
            params.gravity = Gravity.BOTTOM;
            activity.addContentView(mView, params);
            mHasAdd = true;
        } else {
            mView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hides the bar without removing it, which keeps mHasAdd accurate for the next show.
     */
    public void dismiss() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }


}
