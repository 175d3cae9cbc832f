/*
 * Shows broadcast entries two at a time in a vertical ticker that holds for 2800 ms, slides up by
 * scrollDistance dp in 200 ms and then rebuilds with the next pair. setEntities stores the list
 * and calls init, which stops any running cycle and shows the first pair. The loop begins only
 * when startAnimation is called; after that the end listener resets the views, advances
 * currentPosition with wraparound and starts the next cycle. Two item views, one for even and one
 * for odd positions, are inflated once and moved into each new container.
 */
package com.quavanor.app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.bean.GeneralBroadCastEntity;
import com.quavanor.app.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.R;

public class VerticalScrollLayout extends LinearLayout {
    TextView titleView;
    TextView contentView;

    Context context;
    int index = 0;
    /**
     * Step in dp: the slide distance, and half the container height.
     */
    int scrollDistance = 50;
    List<GeneralBroadCastEntity> entities = new ArrayList<>();
    /**
     * Index of the first entry of the pair on screen.
     */
    int currentPosition = 0;
    LinearLayout container;
    /**
     * Reused item views chosen by position parity; they are detached from any old parent before
     * being added again.
     */
    View itemViewOdd;
    View itemViewEven;
    AnimatorSet animatorSet;
    Animator.AnimatorListener animatorListener;
    OnScrollItemClick itemClickListener;

    public VerticalScrollLayout(Context context) {
        this(context, null);
    }

    public VerticalScrollLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VerticalScrollLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    public void init() {
        // Runs first so a running cycle cannot fire its end listener into the rebuilt views.
        cancelAnimation();
        removeAllViews();
        setOrientation(VERTICAL);
        // Requires entities to hold at least one item, since it reads entities.get(0).
        showPair(0);
        currentPosition = 0;
        // Drives the cycle: after each slide the pair advances by one, e.g. with three entries
        // (0,1), (1,2), (2,0), then (0,1) again.
        animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Drops the container that just slid, so showPair builds a fresh one at
                // translationY 0.
                reset();
                currentPosition++;
                if (currentPosition >= entities.size()) {
                    currentPosition = 0;
                }
                showPair(currentPosition);
                startAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };
    }

    private AnimatorSet createScrollAnimator(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Zero for each new container, so each slide goes from 0 to minus the scroll distance in
        // pixels.
        float origin = target.getTranslationY();
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(target, "translationY", origin,
                origin - DensityUtil.dip2px(context, scrollDistance));
        moveIn.setDuration(200);
        animatorSet.play(moveIn);
        // A tween of alpha from 1 to 1 changes nothing visible; it serves as a 2800 ms hold before
        // the 200 ms move, giving a 3000 ms cycle.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 1f, 1f);
        alpha.setDuration(2800);
        animatorSet.play(moveIn).after(alpha);
        animatorSet.removeAllListeners();
        animatorSet.addListener(animatorListener);
        return animatorSet;
    }

    /**
     * Only clears views and references; it does not cancel, because the end listener calls it
     * after the set has finished.
     */
    public void reset() {
        removeAllViews();
        if (container != null) {
            container.removeAllViews();
            container = null;
            animatorSet = null;
        }
    }

    public void cancelAnimation() {
        if (animatorSet != null) {
            // Listeners are removed before cancel because AnimatorSet.cancel also reports
            // onAnimationEnd, which would otherwise start the next cycle.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    public void startAnimation() {
        // There is no container after an empty list or before init, so there is nothing to move.
        if (container == null) {
            return;
        }
        animatorSet = createScrollAnimator(container);
        animatorSet.start();
    }

    /**
     * 创建承载两条条目的容器，高度为两倍滚动距离
     */
    private void createContainer() {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(container.getResources().getColor(R.color.white));
        // Twice the scroll distance, e.g. 100 dp for the default 50; the 50 dp slide moves the
        // container by half its height.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 2 * scrollDistance));
        container.setLayoutParams(lp);
        if (container.getParent() != null) {
            ((ViewGroup)container.getParent()).removeView(container);
        }
        addView(container, lp);
    }

    public void addEntityView(final GeneralBroadCastEntity entity, final int position) {
        final int type = entity.type;
        // Lets the method be called on its own; showPair always creates the container first.
        if (container == null) {
            createContainer();
        }
        // Parity picks which cached view to fill; both branches do the same work on different
        // views.
        if (position % 2 == 0) {
            if (itemViewEven == null) {
                itemViewEven = View.inflate(context, com.quavanor.mobile.agent.R.layout.broadcast_item_layout, null);
            }
            // contentView and titleView are overwritten on every call and refer to the item filled
            // last.
            contentView = (TextView) itemViewEven.findViewById(com.quavanor.mobile.agent.R.id.tv_content);
            titleView = (TextView) itemViewEven.findViewById(com.quavanor.mobile.agent.R.id.tv_title);
            contentView.setText(entity.content);
            if (type == GeneralBroadCastEntity.HOT_PROJECT_TYPE) {
                titleView.setText("热盘");
            } else {
                titleView.setText("头条");
            }
            // Captures this entity and position; it is replaced each time the view is refilled.
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        if (type == GeneralBroadCastEntity.HOT_PROJECT_TYPE) {
                            itemClickListener.onHotProjectClick(entity, position);
                        } else {
                            itemClickListener.onNewsClick(entity, position);
                        }
                    }
                }
            });
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            // A view can have only one parent, so it is detached from the previous container
            // before being added.
            if (itemViewEven.getParent() != null) {
                ((ViewGroup)itemViewEven.getParent()).removeView(itemViewEven);
            }
            container.addView(itemViewEven, lp);
        } else {
            if (itemViewOdd == null) {
                itemViewOdd = View.inflate(context, com.quavanor.mobile.agent.R.layout.broadcast_item_layout, null);
            }
            contentView = (TextView) itemViewOdd.findViewById(com.quavanor.mobile.agent.R.id.tv_content);
            titleView = (TextView) itemViewOdd.findViewById(com.quavanor.mobile.agent.R.id.tv_title);
            contentView.setText(entity.content);
            if (type == GeneralBroadCastEntity.HOT_PROJECT_TYPE) {
                titleView.setText("热盘");
            } else {
                titleView.setText("头条");
            }
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        if (type == GeneralBroadCastEntity.HOT_PROJECT_TYPE) {
                            itemClickListener.onHotProjectClick(entity, position);
                        } else {
                            itemClickListener.onNewsClick(entity, position);
                        }
                    }
                }
            });
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            if (itemViewOdd.getParent() != null) {
                ((ViewGroup)itemViewOdd.getParent()).removeView(itemViewOdd);
            }
            container.addView(itemViewOdd, lp);
        }
    }

    private void showPair(int currentPosition) {
        // Always builds a new container; callers remove the old one first, init through
        // removeAllViews and the loop through reset.
        createContainer();
        addEntityView(entities.get(currentPosition), currentPosition);
        // The second item wraps to index 0 after the last; with three entries position 2 pairs
        // with 0.
        if (currentPosition + 1 == entities.size()) {
            addEntityView(entities.get(0), 0);
        } else {
            addEntityView(entities.get(currentPosition + 1), currentPosition + 1);
        }
        container.invalidate();
        invalidate();
    }

    /**
     * Appends another 100 dp container without removing existing children and moves both cached
     * item views into it, odd first for even positions. Both views must already be inflated and
     * have no parent, since they are not detached here.
     */
    public void layoutPair(int position) {
        invalidate();
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(container.getResources().getColor(com.quavanor.mobile.agent.R.color.colorPrimary));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 100f));
        container.setLayoutParams(lp);
        addView(container, lp);
        if (position % 2 == 0) {
            ((TextView)itemViewOdd.findViewById(com.quavanor.mobile.agent.R.id.tv_test)).setText("1");
            LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            container.addView(itemViewOdd, container.getChildCount(), lp1);
            ((TextView)itemViewEven.findViewById(com.quavanor.mobile.agent.R.id.tv_test)).setText("0");
            LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            container.addView(itemViewEven, container.getChildCount(), lp2);
            container.invalidate();
        } else {
            ((TextView)itemViewEven.findViewById(com.quavanor.mobile.agent.R.id.tv_test)).setText("0");
            LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            container.addView(itemViewEven, container.getChildCount(), lp1);
            container.invalidate();
            ((TextView)itemViewOdd.findViewById(com.quavanor.mobile.agent.R.id.tv_test)).setText("1");
            LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            container.addView(itemViewOdd, container.getChildCount(), lp2);

        }
    }

    public void setEntities(List<GeneralBroadCastEntity> entities) {
        this.entities = entities;
        // An empty list stops the cycle and clears the views without calling init.
        if (this.entities.isEmpty()) {
            cancelAnimation();
            reset();
            return;
        }
        // A single entry is duplicated into a new two-item list so a pair always has positions 0
        // and 1; the caller's list is left unchanged.
        if (this.entities.size() > 0 && this.entities.size() < 2) {
            List<GeneralBroadCastEntity> temp = new ArrayList<>();
            temp.addAll(this.entities);
            temp.addAll(this.entities);
            this.entities = temp;
        }
        // Shows the first pair but does not start scrolling; startAnimation must follow.
        init();
    }

    public void setOnScrollItemClick(OnScrollItemClick listener) {
        this.itemClickListener = listener;
    }

    /**
     * Callbacks receive the tapped entity and its position in the stored, possibly duplicated,
     * list.
     */
    interface OnScrollItemClick {
        void onHotProjectClick(GeneralBroadCastEntity entity, int position);
        void onNewsClick(GeneralBroadCastEntity entity, int position);
    }
}
