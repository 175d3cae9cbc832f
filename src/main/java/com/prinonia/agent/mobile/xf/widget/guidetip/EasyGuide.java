/*
 * Overlay guide that highlights chosen views of an activity and shows positioned indicator views
 * plus a centered column of messages and an optional confirm button. The Builder collects the
 * pieces. show() builds a fresh EasyGuideView, places each indicator by its offsets, stacks
 * messages and the button in a vertical LinearLayout centered in the overlay, and adds the overlay
 * full-size to the activity's decor view. A touch listener on the overlay decides at each finger
 * lift whether to dismiss, report the touched highlighted view and forward a click to it.
 * dismiss() frees the overlay's bitmap and detaches it, telling the listener.
 */
package com.prinonia.agent.mobile.xf.widget.guidetip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class EasyGuide {

    private Activity mActivity;

    private FrameLayout mParentView;
    private EasyGuideView mGuideView;
    private LinearLayout mTipView;

    private List<HighlightArea> mAreas = new ArrayList<>();
    private List<TipsView> mIndicators = new ArrayList<>();
    private List<GuideMessage> mMessages = new ArrayList<>();

    private Confirm mConfirm;
    private OnStateChangedListener listener;

    private boolean dismissAnyWhere;
    private boolean performViewClick;

    /**
     * The lists are kept as given, not copied, and may be null; show skips null indicator and
     * message lists, and a null area list makes any touch dismiss.
     */
    public EasyGuide(Activity mActivity, List<HighlightArea> areas, List<TipsView> indicators, List<GuideMessage> messages, Confirm confirm, boolean dismissOnTouch, boolean performViewClick) {
        this.mActivity = mActivity;
        this.mAreas = areas;
        this.mIndicators = indicators;
        this.mMessages = messages;

        mConfirm = confirm;
        dismissAnyWhere = dismissOnTouch;
        this.performViewClick = performViewClick;

        mParentView = (FrameLayout) mActivity.getWindow().getDecorView();
    }

    /**
     * Defaults: no areas, views, messages or button; dismiss on any touch and no click forwarding.
     */
    public EasyGuide(Activity activity) {
        this(activity, null, null, null, null, true, false);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * A call while not showing creates a new EasyGuideView and tip column and attaches them to the
     * decor view.
     */
    public void show() {
        // Keeps a second call from stacking a second overlay on the decor view.
        if (isShowing()) {
            return;
        }
        mGuideView = new EasyGuideView(mActivity);
        mGuideView.setHightLightAreas(mAreas);

        mTipView = new LinearLayout(mActivity);
        mTipView.setGravity(Gravity.CENTER_HORIZONTAL);
        mTipView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTipView.setOrientation(LinearLayout.VERTICAL);

        if (mIndicators != null) {
            for (TipsView view : mIndicators) {
                // A view that already has a parent, such as one from an earlier show, is detached
                // first because a view can have only one parent.
                if (view.view.getParent() != null) {
                    ((ViewGroup) view.view.getParent()).removeView(view.view);
                }
                addView(view.view, view.offsetX, view.offsetY, view.params);
            }
        }

        if (mMessages != null) {
            // 5dp padding on every side of each message line.
            int padding = dip2px(mActivity, 5);
            for (GuideMessage message : mMessages) {
                TextView tv = new TextView(mActivity);
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tv.setPadding(padding, padding, padding, padding);
                tv.setGravity(Gravity.CENTER);
                tv.setText(message.message);
                tv.setTextColor(Color.WHITE);
                // A size of -1 (INVILID_VALUE) means 12; setTextSize takes sp here.
                tv.setTextSize(message.textSize == -1 ? 12 : message.textSize);
                mTipView.addView(tv);
            }
        }

        if (mConfirm != null) {
            TextView tv = new TextView(mActivity);
            tv.setGravity(Gravity.CENTER);
            tv.setText(mConfirm.text);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(mConfirm.textSize == -1 ? 13 : mConfirm.textSize);
            tv.setBackgroundResource(R.drawable.btn_guide_selector);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = dip2px(mActivity, 10);
            tv.setLayoutParams(params);
            int padding1 = dip2px(mActivity, 8);
            int padding2 = dip2px(mActivity, 5);
            tv.setPadding(padding1, padding2, padding1, padding2);
            // A supplied listener replaces the default, so it must close the guide itself if that
            // is wanted.
            tv.setOnClickListener(mConfirm.listener != null ? mConfirm.listener : new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    dismiss();
                }
            });
            mTipView.addView(tv);
        }

        // The tip column is centered on both axes, since CENTER offsets add centering rules
        // instead of margins.
        addView(mTipView, GuideConstants.CENTER, GuideConstants.CENTER, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Attached only after all children are in place, so the overlay appears complete.
        mParentView.addView(mGuideView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // With both flags off no touch listener is set.
        if (dismissAnyWhere || performViewClick) {
            mGuideView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Every event before the lift is consumed so the gesture stays with the
                    // overlay.
                    if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                        return true;
                    }

                    // Each area is checked in turn: a lift inside its view dismisses, notifies the
                    // listener and clicks the view if asked; outside, it dismisses only when
                    // dismissAnyWhere is set. With performViewClick alone, a touch outside every
                    // area does nothing. dismiss may run once per area, but it detaches and
                    // notifies only once.
                    if (mAreas != null && mAreas.size() > 0) {
                        for (HighlightArea highlightArea : mAreas) {
                            View heightlightView = highlightArea.mHightlightView;
                            if (heightlightView != null && inRangeOfView(heightlightView, motionEvent)) {
                                dismiss();

                                if (listener != null) listener.onHeightlightViewClick(heightlightView);

                                if (performViewClick) heightlightView.performClick();
                            } else if (dismissAnyWhere) {
                                dismiss();
                            }
                        }
                    } else {
                        dismiss();
                    }

                    // The lift itself is returned as not consumed.
                    return false;
                }
            });
        }

        if (listener != null) {
            listener.onShow();
        }
    }

    public void dismiss() {
        // show must have run first, since mGuideView is created only there; the bitmap is freed
        // even if the overlay is already detached.
        mGuideView.recyclerBitmap();
        // onDismiss fires only when the overlay was still attached, so repeated calls notify once.
        if (mParentView.indexOfChild(mGuideView) > 0) {
            mParentView.removeView(mGuideView);
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    /**
     * CENTER centers on that axis; a negative offset anchors to the right or bottom edge with its
     * size as the margin; zero or positive becomes a left or top margin. Example: offsetX -20 and
     * offsetY 100 give right margin 20 and top margin 100. Rules are added to the given params
     * object itself.
     */
    private void addView(View view, final int offsetX, final int offsetY, RelativeLayout.LayoutParams params) {
        if (params == null) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (offsetX == GuideConstants.CENTER) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else if (offsetX < 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.rightMargin = -offsetX;
        } else {
            params.leftMargin = offsetX;
        }

        if (offsetY == GuideConstants.CENTER) {
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        } else if (offsetY < 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.bottomMargin = -offsetY;
        } else {
            params.topMargin = offsetY;
        }

        mGuideView.addView(view, params);
    }

    public boolean isShowing() {
        return mParentView.indexOfChild(mGuideView) > 0;
    }

    /**
     * Compares the view's screen position with the event's coordinates, which are relative to the
     * overlay; points on the edges count as inside.
     */
    public boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        if (ev.getX() < left || ev.getX() > (left + view.getWidth()) || ev.getY() < top || ev.getY() > (top + view.getHeight())) {
            return false;
        }
        return true;
    }

    /**
     * Example: 5dp at density 2.0 gives 5 * 2 + 0.5 = 10.5, cast to 10; the added 0.5 rounds
     * positive values to the nearest pixel.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * The lists here are handed to the guide without copying, so builder calls after build()
     * change what the built guide shows on its next show. Touching anywhere dismisses unless
     * turned off.
     */
    public static class Builder {

        Activity activity;
        List<HighlightArea> areas = new ArrayList<>();
        List<TipsView> views = new ArrayList<>();
        List<GuideMessage> messages = new ArrayList<>();
        Confirm confirm;
        boolean dismissAnyWhere = true;
        boolean performViewClick;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addHightArea(View view, @HShape int shape) {
            HighlightArea area = new HighlightArea(view, shape);
            areas.add(area);
            return this;
        }

        public Builder addHightLightArea(HighlightArea area) {
            areas.add(area);
            return this;
        }

        /**
         * The ImageView is created with the builder's activity and placed by the given offsets.
         */
        public Builder addIndicator(int imageId, int offsetX, int offsetY) {
            ImageView imageView = new ImageView(activity);
            imageView.setImageResource(imageId);
            views.add(new TipsView(imageView, offsetX, offsetY));
            return this;
        }

        public Builder addView(View view, int offsetX, int offsetY) {
            views.add(new TipsView(view, offsetX, offsetY));
            return this;
        }

        public Builder addView(View view, int offsetX, int offsetY, RelativeLayout.LayoutParams params) {
            views.add(new TipsView(view, offsetX, offsetY, params));
            return this;
        }

        public Builder addMessage(String message, int textSize) {
            messages.add(new GuideMessage(message, textSize));
            return this;
        }

        /**
         * With no listener the button closes the guide; each call replaces the earlier button.
         */
        public Builder setPositiveButton(String text, int textSize) {
            confirm = new Confirm(text, textSize);
            return this;
        }

        public Builder setPositiveButton(String text, int textSize, View.OnClickListener listener) {
            confirm = new Confirm(text, textSize, listener);
            return this;
        }

        public Builder dismissAnyWhere(boolean anyWhere) {
            dismissAnyWhere = anyWhere;
            return this;
        }

        public Builder performViewClick(boolean perform) {
            performViewClick = perform;
            return this;
        }

        public EasyGuide build() {
            return new EasyGuide(activity, areas, views, messages, confirm, dismissAnyWhere, performViewClick);
        }

    }

}
