/*
 * Shows or hides a content child when a handle child is tapped, animating the content's height.
 * Child ids come from XML attributes and are resolved after inflation, when the content is also
 * hidden. onMeasure caches the content's natural height, the click listener passes it to
 * DropDownAnim to resize the content each frame, and an optional icon swaps between up and down
 * arrows.
 */
package com.quavanor.rent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavanor.rent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ExpandableLayout extends LinearLayout {
    private View mHandleView;
    private View mContentView;
    private Context mContext;
    /**
     * True while expanded; starts false to match the content being hidden after inflation.
     */
    private boolean isExpand;
    /**
     * Zero means not measured yet; once set, these heights are never measured again.
     */
    int mContentHeight = 0;
    int mTitleHeight = 0;
    private Animation animationDown;
    private Animation animationUp;

    private int mHandleViewId;
    private int mContentViewId;
    private int mIconViewId;

    private ImageView mIconExpand;

    /**
     * Only reads the child ids, each 0 when absent; the views are looked up in onFinishInflate,
     * once the children exist.
     */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ExpandableLayout);
        mHandleViewId = typedArray.getResourceId(R.styleable.ExpandableLayout_handleViewId, 0);
        mContentViewId = typedArray.getResourceId(R.styleable.ExpandableLayout_contentViewId, 0);
        mIconViewId = typedArray.getResourceId(R.styleable.ExpandableLayout_iconViewId, 0);
        typedArray.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height spec of 0 is UNSPECIFIED mode, so the content reports its full natural height
        // even while GONE.
        if (mContentHeight == 0 && mContentView != null) {
            mContentView.measure(widthMeasureSpec, 0);
            mContentHeight = mContentView.getMeasuredHeight();

        }
        if (mTitleHeight == 0 && mHandleView != null) {
            mHandleView.measure(widthMeasureSpec, 0);
            mTitleHeight = mHandleView.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHandleView = findViewById(mHandleViewId);
        mContentView = findViewById(mContentViewId);
        mIconExpand = (ImageView)findViewById(mIconViewId);
        if (mHandleView != null) {
            mHandleView.setOnClickListener(new ExpandListener());
        }
        if (mContentView != null) {
            mContentView.setVisibility(GONE);
        }
    }

    /**
     * Each tap flips isExpand; the two animations are created on first use and reused, so they
     * keep the height known at that time.
     */
    private class ExpandListener implements OnClickListener{

        @Override
        @Instrumented
        public final void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Cancels a running animation so a quick second tap reverses at once.
            clearAnimation();
            if (!isExpand) {
                if (mContentView != null) {
                    if (animationDown == null) {
                        animationDown = new DropDownAnim(mContentView, mContentHeight, true);
                        animationDown.setDuration(200);
                    }
                    // The animation runs on this layout, but its transformation resizes the
                    // content view.
                    startAnimation(animationDown);
                    mContentView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.animalpha));
                }
                if(mIconExpand != null){
                    mIconExpand.setImageResource(R.drawable.ic_arrow_gray_up);
                }
                isExpand = true;
            } else {
                // Collapse shrinks the height to 0 without setting the content back to GONE.
                isExpand = false;
                if (mContentView != null) {
                    if (animationUp == null) {
                        animationUp = new DropDownAnim(mContentView, mContentHeight, false);
                        animationUp.setDuration(200);
                    }
                    startAnimation(animationUp);
                }
                if(mIconExpand != null){
                    mIconExpand.setImageResource(R.drawable.ic_arrow_gray_down);
                }
            }
        }
    }

    class DropDownAnim extends Animation {
        private View view;
        private int targetHeight;
        private boolean down;

        public DropDownAnim(View view, int targetHeight, boolean down) {
            this.view = view;
            this.targetHeight = targetHeight;
            this.down = down;
        }

        @Override
        protected void applyTransformation(float interpolatedTime,
                                           Transformation t) {
            int newHeight;
            // With targetHeight 300 and interpolatedTime 0.25, an expand sets 75 and a collapse
            // sets 225; at 1.0 they reach 300 and 0.
            if (down) {
                newHeight = (int)(targetHeight * interpolatedTime);
            } else {
                newHeight = (int)(targetHeight * (1 - interpolatedTime));
            }
            // Writing into the existing LayoutParams and requesting layout resizes the content on
            // each frame.
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
            // An expand starting from GONE becomes visible at a small height instead of at full
            // size.
            if(view.getVisibility() == GONE) {
                view.setVisibility(VISIBLE);
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth,
                               int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }

    }
}
