/*
 * Shows a list of VerticalScrollEntity items as a looping vertical ticker, four entries at a time,
 * in two stacked item views that each hold a pair of entries. setEntities stores the list and
 * calls init, which builds the first block from entry 0. Each finished animation removes the
 * block, rebuilds it from currentShowIndex and starts the next one. Each cycle holds the block for
 * 2800 ms, then slides it up by viewHeight dp, half the block's height, over 2000 ms, so the lower
 * pair moves into the upper slot. The next block then shows that pair again at the top. The views
 * view1 and view2, the content block and the current animator are shared by the build and
 * animation methods and reused across cycles.
 */
package com.prinonia.agent.xf.ui.widget;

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

import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.VerticalScrollEntity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Call order is setEntities (which runs init) and then startAnimator. init builds the first block
 * but does not animate it, and startAnimator does nothing while no block exists.
 */
public class VerticalScrollLayout extends LinearLayout {

    int i = 0;
    /**
     * Used to inflate item views, create the block and convert dp values to pixels.
     */
    Context context;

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
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    /**
     * Height in dp of one slot. The block is twice this tall, and each cycle moves it up by
     * exactly one slot.
     */
    int viewHeight = 50;
    /**
     * Flips between 1 and 2 on each buildAndAddNextChild call. With 1, view2 gets the first pair
     * and the upper slot; with 2, view1 does.
     */
    int currentTopView = 1;

    //主要关注动画的策略
    public void init() {
        // Stopping first keeps a running cycle's end callback from rebuilding a block from the old
        // list on top of the new one.
        stopAnimator();
        // Detaches the previous block; scrollItem replaces the content field right after.
        removeAllViews();

        setOrientation(LinearLayout.VERTICAL);

        // Builds the first block only; nothing moves until startAnimator is called.
        scrollItem(0);

        animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Example with six entries: block 0,1/2,3 scrolls, and the next block is 2,3/4,5.
                // That is followed by 4,5/0,1 and then 0,1/2,3 again.
                removeChild();
                scrollNextItem(currentShowIndex);
                startAnimator();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
    }

    Animator.AnimatorListener animatorListener;

    /**
     * 创建Item动画
     *
     * @param mView
     * @return
     */
    private AnimatorSet createVerticalScorllAnimator(View mView) {
        AnimatorSet set = new AnimatorSet();

        // Every cycle animates a freshly created block, so in the loop this start offset is 0 and
        // the end is minus one slot in pixels.
        float viewTranslationY = mView.getTranslationY();
        //位移动画
        ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(mView,
                "translationY", viewTranslationY, viewTranslationY - DensityUtil.dip2px(context, viewHeight));
        moveAnimator.setDuration(2000);
        set.play(moveAnimator);

        // Alpha runs from 1 to 1, so this 2800 ms animator changes nothing visible and acts as a
        // hold before the move. A full cycle lasts 4800 ms.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mView, "alpha", 1f, 1f);
        alphaAnimator.setDuration(2800);
        // The earlier play call only adds the move animator; this call orders it to start after
        // the hold finishes.
        set.play(moveAnimator).after(alphaAnimator);

        set.removeAllListeners();
        //动画监听器
        set.addListener(animatorListener);
        return set;
    }

    AnimatorSet animatorSet;

    /**
     * 移除子视图
     */
    public void removeChild() {
        // Emptying content as well detaches view1 and view2, so the next build can add them to a
        // new block.
        removeAllViews();
        if (content != null) {
            content.removeAllViews();
            content = null;
            // The set is dropped without cancel because, inside the loop, this runs from
            // onAnimationEnd after the set has finished. setEntities calls stopAnimator before
            // this for the same reason.
            animatorSet = null;
        }
    }

    public void stopAnimator() {
        if (animatorSet != null) {
            // Listeners go first because cancel on a running AnimatorSet also calls
            // onAnimationEnd, which would rebuild the block and start another cycle.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    /**
     * Does nothing while there is no content: after removeChild clears it (an empty list), only
     * scrollNextItem or init builds a new one.
     */
    public void startAnimator() {
        if (content == null) {
            return;
        }
        //重新开始动画
        animatorSet = createVerticalScorllAnimator(content);// 创建动画
        animatorSet.start();//动画开始
    }

    /**
     * Scratch references, reassigned to each item view's text views while it is filled; afterwards
     * they point at the last item filled.
     */
    TextView tv_content;
    TextView tv_title;
    View view1;
    View view2;

    /**
     * Index of the entry that heads the next block. Each build sets it to (index + 2) % size, the
     * first entry of the lower pair.
     */
    int currentShowIndex = 0;//当前消息条目角标

    /**
     * Each call replaces content and appends a new block to this layout, so callers empty the
     * layout first (init, removeChild) to keep a single block.
     */
    private void addViewContent() {
        //添加一个条目,用于包装两个要添加到条目
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);//垂直方向
        content.setBackgroundColor(content.getResources().getColor(R.color.white));//设置整体背景颜色
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, viewHeight * 2));
        content.setLayoutParams(ll);//添加布局
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        addView(content, ll);
    }

    TextView tv_content2;
    TextView tv_title2;

    /**
     * 构建并添加新的子视图
     *
     * @param index
     */
    public void buildAndAddNewChild(int index) {
        // Reads four consecutive entries, wrapping with modulo. index itself is not wrapped, so it
        // must be in 0..size-1. Example with five entries and index 3: entries 3, 4, 0 and 1, and
        // currentShowIndex becomes 0.
        VerticalScrollEntity entity1 = entities.get(index);

        int index2 = (index + 1) % entities.size();
        VerticalScrollEntity entity2 = entities.get(index2);

        int index3 = (index + 2) % entities.size();
        VerticalScrollEntity entity3 = entities.get(index3);

        int index4 = (index + 3) % entities.size();
        VerticalScrollEntity entity4 = entities.get(index4);

        currentShowIndex = index3;

        // scrollItem has already created the block, so this branch only runs when the method is
        // called directly.
        if (content == null) {
            addViewContent();
        }

        //添加第1个条目
        if (view1 == null) {
            // Inflated once and kept in the field; later builds only reset its texts.
            view1 = View.inflate(context, R.layout.broadcast_item_layout, null);
        }
        tv_content = (TextView) view1.findViewById(R.id.tv_content);
        tv_title = (TextView) view1.findViewById(R.id.tv_title);

        tv_content.setText(entity1.content);
        tv_title.setText(entity1.title);

        tv_content2 = (TextView) view1.findViewById(R.id.tv_content2);
        tv_title2 = (TextView) view1.findViewById(R.id.tv_title2);
        tv_content2.setText(entity2.content);
        tv_title2.setText(entity2.title);

        // Each build sets the listener on the whole block again, and the last one set stays. A tap
        // anywhere on the block calls onItemClick with no entry or position.
        content.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onScrollContentClick != null) {
                    onScrollContentClick.onItemClick();
                }
            }
        });
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A View can have only one parent, and addView throws if it already has one, so it is
        // detached first.
        if (view1.getParent() != null) {
            ((ViewGroup) view1.getParent()).removeView(view1);
        }
        content.addView(view1, ll);

        //第2个条目
        if (view2 == null) {
            view2 = View.inflate(context, R.layout.broadcast_item_layout, null);
        }

        tv_content = (TextView) view2.findViewById(R.id.tv_content);
        tv_title = (TextView) view2.findViewById(R.id.tv_title);
        tv_content.setText(entity3.content);
        tv_title.setText(entity3.title);

        tv_content2 = (TextView) view2.findViewById(R.id.tv_content2);
        tv_title2 = (TextView) view2.findViewById(R.id.tv_title2);
        tv_content2.setText(entity4.content);
        tv_title2.setText(entity4.title);

        content.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onScrollContentClick != null) {
                    onScrollContentClick.onItemClick();
                }
            }
        });
        LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (view2.getParent() != null) {
            ((ViewGroup) view2.getParent()).removeView(view2);
        }
        content.addView(view2, ll2);

    }

    /**
     * 构建并添加新的子视图
     *
     * @param index
     */
    public void buildAndAddNextChild(int index) {
        // 交替使用两个条目视图
        View topView;
        // Fills the block like buildAndAddNewChild, but swaps which view holds which pair. Example
        // starting from currentTopView 1: view2 gets entries index and index+1 and is added first,
        // into the upper slot, while view1 gets index+2 and index+3.
        if (currentTopView == 1) {
            topView = view1;
        } else {
            topView = view2;
        }

        View bottomView;
        if (currentTopView == 1) {
            bottomView = view2;
        } else {
            bottomView = view1;
        }

        if (currentTopView == 1) {
            currentTopView = 2;
        } else {
            currentTopView = 1;
        }

        // index comes from currentShowIndex, which is already wrapped into range.
        int index1 = index;
        VerticalScrollEntity entity1 = entities.get(index1);

        int index2 = (index + 1) % entities.size();
        VerticalScrollEntity entity2 = entities.get(index2);

        int index3 = (index + 2) % entities.size();
        VerticalScrollEntity entity3 = entities.get(index3);

        int index4 = (index + 3) % entities.size();
        VerticalScrollEntity entity4 = entities.get(index4);

        currentShowIndex = index3;

        if (content == null) {
            addViewContent();
        }

        //添加第1个条目
        if (bottomView == null) {
            bottomView = View.inflate(context, R.layout.broadcast_item_layout, null);
        }
        tv_content = (TextView) bottomView.findViewById(R.id.tv_content);
        tv_title = (TextView) bottomView.findViewById(R.id.tv_title);

        tv_content.setText(entity1.content);
        tv_title.setText(entity1.title);

        tv_content2 = (TextView) bottomView.findViewById(R.id.tv_content2);
        tv_title2 = (TextView) bottomView.findViewById(R.id.tv_title2);
        tv_content2.setText(entity2.content);
        tv_title2.setText(entity2.title);

        content.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onScrollContentClick != null) {
                    onScrollContentClick.onItemClick();
                }
            }
        });
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // removeChild normally detached this view already; the guard covers a direct call.
        if (bottomView.getParent() != null) {
            ((ViewGroup) bottomView.getParent()).removeView(bottomView);
        }
        content.addView(bottomView, ll);

        //第2个条目
        if (topView == null) {
            topView = View.inflate(context, R.layout.broadcast_item_layout, null);
        }

        tv_content = (TextView) topView.findViewById(R.id.tv_content);
        tv_title = (TextView) topView.findViewById(R.id.tv_title);
        tv_content.setText(entity3.content);
        tv_title.setText(entity3.title);

        tv_content2 = (TextView) topView.findViewById(R.id.tv_content2);
        tv_title2 = (TextView) topView.findViewById(R.id.tv_title2);
        tv_content2.setText(entity4.content);
        tv_title2.setText(entity4.title);

        content.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onScrollContentClick != null) {
                    onScrollContentClick.onItemClick();
                }
            }
        });
        LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (topView.getParent() != null) {
            ((ViewGroup) topView.getParent()).removeView(topView);
        }
        content.addView(topView, ll2);

    }

    LinearLayout content;

    /**
     * 垂直滚动
     *
     * @param index
     */
    private void scrollItem(int index) {
        // Always creates a fresh block; init emptied the layout just before this.
        addViewContent();
        buildAndAddNewChild(index);
        content.invalidate();
        invalidate();
    }

    /**
     * Called only from onAnimationEnd, after removeChild has emptied the layout and cleared
     * content, so this block is the layout's only child.
     */
    private void scrollNextItem(int index) {
        addViewContent();
        buildAndAddNextChild(index);
        content.invalidate();
        invalidate();
    }

    /**
     * Starts empty. setEntities replaces it with the given list, or with a doubled copy for 1 to 4
     * entries.
     */
    List<VerticalScrollEntity> entities = new ArrayList<>();

    public void setEntities(List<VerticalScrollEntity> mEntites) {
        this.entities = mEntites;
        // An empty list stops the scrolling and clears the block. A list of 1 to 4 entries is
        // appended to itself, so 3 entries become 6; longer lists are kept as given. A null list
        // throws on isEmpty().
        if (entities.isEmpty()) {
            stopAnimator();
            removeChild();
            return;
        }
        if (entities.size() > 0 && entities.size() <= 4) {
            List<VerticalScrollEntity> list = new ArrayList<>();
            list.addAll(entities);
            list.addAll(entities);
            entities = list;
        }
        // Rebuilds from entry 0 and stops any running cycle, each time a non-empty list is set.
        init();
    }

    OnScrollItemClick onScrollItemClick;

    public void setOnScrollItemClick(OnScrollItemClick onScrollItemClick) {
        this.onScrollItemClick = onScrollItemClick;
    }

    public interface OnScrollItemClick {
        void onItemClick(VerticalScrollEntity entity, int position);
    }

    /**
     * The click handler reads this field at tap time, so a listener set after the block is built
     * still gets taps.
     */
    OnScrollContentClick onScrollContentClick;

    public OnScrollContentClick getOnScrollContentClick() {
        return onScrollContentClick;
    }

    public void setOnScrollContentClick(OnScrollContentClick onScrollContentClick) {
        this.onScrollContentClick = onScrollContentClick;
    }

    public interface OnScrollContentClick {
        void onItemClick();
    }
}
