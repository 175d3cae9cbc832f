/*
 * Overlays a header with a back button on the pager and shows it on image taps. The header is
 * inflated into flContainer and starts hidden. Each tap slides it in if it is not visible and
 * schedules it to hide two seconds later, unless another tap comes first. Subclasses may swap the
 * header layout, which must contain a view with id btnLeft.
 */
package com.quavanor.mobile.image;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * <p/>
 * showHeader();
 * <p/>
 * hideHeader();
 */
public class ImageBrowsingWithHeaderActivity extends ImageBrowsingActivity {

    protected View headerView;
    protected View btnLeft;

    /**
     * Counts image taps, so a delayed hide can tell whether a newer tap has happened since it was
     * scheduled.
     */
    private int imageClickCount;

    /**
     * header布局
     *
     * @return
     */
    protected int getImageBrowsingHeaderLayout() {

        return R.layout.image_browsing_header;
    }

    @Override
    public void initViews() {

        super.initViews();
        // Inflated without a parent, then added to flContainer below at full width.
        headerView = getLayoutInflater().inflate(getImageBrowsingHeaderLayout(), null);

        btnLeft = headerView.findViewById(R.id.btnLeft);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                btnBack(v);
            }
        });

        flContainer.addView(headerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Starts hidden; only onImageClick shows it.
        headerView.setVisibility(View.GONE);
    }

    /**
     * 点返回
     */
    protected void btnBack(View v) {

        finish();
    }

    @Override
    public void onImageClick(View v) {

        // Replaces the base behaviour entirely, so the base class's log call does not run here.
        debug("onImageClick");
        // Example: taps at 0 s and 1.5 s give counts 1 and 2. The hide scheduled for 2 s sees 1 !=
        // 2 and does nothing; the one at 3.5 s hides the header.
        final int count = ++imageClickCount;

        headerView.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (count == imageClickCount) {
                    hideHeader();
                }
            }
        },2000);
        if (headerView.getVisibility() != View.VISIBLE) {
            showHeader();
        }
    }

    /**
     * 显示header
     */
    protected void showHeader() {

        headerView.setVisibility(View.VISIBLE);

        float height = getResources().getDimension(R.dimen.imageBrowsingHeaderHeight);

        // Slides down from one header height above its resting place. fillAfter keeps the end
        // position.
        TranslateAnimation anim = new TranslateAnimation(0, 0, -height, 0);
        anim.setDuration(500);
        anim.setFillAfter(true);
        headerView.startAnimation(anim);
    }

    /**
     * 隐藏header
     */
    protected void hideHeader() {

        // Visibility is set to GONE before the upward slide starts. fillAfter is off, so no end
        // offset is kept.
        headerView.setVisibility(View.GONE);

        float height = getResources().getDimension(R.dimen.imageBrowsingHeaderHeight);

        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -height);
        anim.setDuration(500);
        anim.setFillAfter(false);
        headerView.startAnimation(anim);
    }
}
