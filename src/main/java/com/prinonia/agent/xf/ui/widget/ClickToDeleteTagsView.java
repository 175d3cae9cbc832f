/*
 * Shows a list of SelectProjectEntity items as removable tag chips in wrapping rows, optionally
 * followed by an "add" chip. Every rebuild goes through init(), which discards all children and
 * inflates one item per entry of datas. setDatas and the overridden invalidate() both trigger a
 * rebuild, and so does a delete-icon click once the delete listener has run. onMeasure and
 * onLayout then flow the children into rows, either left to right or, when childGravityRight is
 * set, right to left from the right edge, wrapping when a row is full. The callbacks report
 * entities read from the shared datas list by index.
 */
package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.SelectProjectEntity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过点击移除tag项
 */
public class ClickToDeleteTagsView extends ViewGroup {
    public static final String TAG = "ClickToDeleteTagsView";
    private Context context;
    /**
     * Item roots built by the last init(), index-aligned with datas and replaced on every rebuild.
     */
    View[] tagsViews;
    /**
     * 需要创建的总的子View数量
     */
    private int count;
    /**
     * Layout params for tagsViews at the same indices; each one carries the configured height and
     * margins.
     */
    ClickToDeleteTagsView.LayoutParams[] paramss;
    /**
     * 子视图的左边的间距
     */
    private float childMarginLeft;
    /**
     * 子视图的右边的间距
     */
    private float childMarginRight;
    /**
     * 子视图的上面的间距
     */
    private float childMarginTop;
    /**
     * 子视图的底下的间距
     */
    private float childMarginBottom;
    /**
     * 子视图的左边的内间距
     */
    private float childPaddingLeft;
    /**
     * 子视图的右边的内间距
     */
    private float childPaddingRight;
    /**
     * 子视图的上面的内间距
     */
    private float childPaddingTop;
    /**
     * 子视图的底下的内间距
     */
    private float childPaddingBottom;
    /**
     * 子项的字体大小（像素）
     */
    private float childTextSize = 14;
    /**
     * 子项文字的颜色
     */
    private int childTextColor;
    /**
     * 子项文字选中的颜色
     */
    private int childTextSelectColor;
    /**
     * 是否添加新的标签数据项
     */
    private boolean addNewTags;
    /**
     * 子项View的高度
     */
    private float childViewHeight = 24;
    /**
     * 子项控件的重力是否靠右排放
     */
    private boolean childGravityRight;
    /**
     * 子项是否设置点击事件
     */
    private boolean childSetOnClickLinstener = true;
    private OnAddTagsClick onAddTagsClick;
    /**
     * Kept by reference: setDatas stores the caller's list and getDatas returns it. Removing an
     * entry from this list in onDeleteItem, before the rebuild that the click triggers, makes that
     * chip disappear. init swaps a null or empty list for a new empty ArrayList.
     */
    private List<SelectProjectEntity> datas;
    private OnTagViewClickListener onTagViewClickListener;
    private ClickToDeleteTagsView.OnLongClickListener onLongClickListener;
    private OnClickDeleteListener onClickDeleteListener;
    private List<SelectProjectEntity> rollBackDatas;

    public ClickToDeleteTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TagsViewConfig, defStyleAttr, 0);
        int indexCount = array.getIndexCount();
        // Only attributes actually set in XML or a style are visited, so the defaults passed to
        // getDimension and the others are never used. An unset dimension keeps its field's
        // initial value (0 unless given) and childSetOnClickLinstener stays true.
        for (int i = 0; i < indexCount; i++) {
            int attr = array.getIndex(i);
            if (attr == R.styleable.TagsViewConfig_childMarginLeft) {
                childMarginLeft = array.getDimension(attr, 6);
            } else if (attr == R.styleable.TagsViewConfig_childMarginRight) {
                childMarginRight = array.getDimension(attr, 6);
            } else if (attr == R.styleable.TagsViewConfig_childMarginTop) {
                childMarginTop = array.getDimension(attr, 6);
            } else if (attr == R.styleable.TagsViewConfig_childMarginBottom) {
                childMarginBottom = array.getDimension(attr, 6);
            } else if (attr == R.styleable.TagsViewConfig_childPaddingLeft) {
                childPaddingLeft = array.getDimension(attr, 6);
            } else if (attr == R.styleable.TagsViewConfig_childPaddingRight) {
                childPaddingRight = array.getDimension(attr, 6);
            } else if (attr == R.styleable.TagsViewConfig_childPaddingTop) {
                childPaddingTop = array.getDimension(attr, 6);
            } else if (attr == R.styleable.TagsViewConfig_childPaddingBottom) {
                childPaddingBottom = array.getDimension(attr, 6);
            } else if (attr == R.styleable.TagsViewConfig_childTextSize) {
                childTextSize = array.getDimensionPixelSize(attr, 14);
            } else if (attr == R.styleable.TagsViewConfig_childTextColor) {
                childTextColor = array.getColor(attr, context.getResources().getColor(R.color.font_color_black));
            } else if (attr == R.styleable.TagsViewConfig_childTextSelectColor) {
                childTextSelectColor = array.getColor(attr, context.getResources().getColor(R.color.white));
            } else if (attr == R.styleable.TagsViewConfig_addNewTags) {
                addNewTags = array.getBoolean(attr, false);
            } else if (attr == R.styleable.TagsViewConfig_childViewHeight) {
                childViewHeight = array.getDimension(attr, 24);
            } else if (attr == R.styleable.TagsViewConfig_childGravityRight) {
                childGravityRight = array.getBoolean(attr, false);
            } else if (attr == R.styleable.TagsViewConfig_childSetOnClickLinstener) {
                childSetOnClickLinstener = array.getBoolean(attr, true);
            }
        }
        array.recycle();
        // Builds the first set of children. datas is still null here, so only the add chip appears
        // (if addNewTags is set) and datas becomes an empty list.
        init();
    }

    public ClickToDeleteTagsView(Context context) {
        this(context, null);
    }

    public ClickToDeleteTagsView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // measureChild accounts for this view's padding but not for child margins; the margins
            // are added by hand from the layout params below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // This cast needs every child to carry this class's LayoutParams; see
            // generateLayoutParams.
            ClickToDeleteTagsView.LayoutParams layoutParams = (ClickToDeleteTagsView.LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int l = layoutParams.leftMargin;
            int r = layoutParams.rightMargin;
            int t = layoutParams.topMargin;
            int b = layoutParams.bottomMargin;
            // This test computes the remaining space and wraps when it goes negative, which is the
            // same condition as the left-aligned branch. Measuring is therefore identical either
            // way, and only onLayout differs.
            if (childGravityRight) {
                //子项控件重力向右。
                int c = sizeWidth - getPaddingLeft() - getPaddingRight() - (lineWidth + l + childWidth + r);
                if (c < 0) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                    lineWidth = l + childWidth + r;
                    lineHeight = t + childHeight + b;
                } else {
                    lineWidth += l + childWidth + r;
                    lineHeight = Math.max(lineHeight, t + childHeight + b);
                }
                if (i == childCount - 1) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                }
            } else {
                // Example with 300 px of inner width and three children, each 120 px wide
                // including margins. The sums 120 and 240 fit, but 360 does not, so the first row
                // closes at width 240 and the third child starts a second row at 120. A single
                // child wider than the row wraps onto an empty row, which adds 0 to height.
                if (lineWidth + l + childWidth + r > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                    lineWidth = l + childWidth + r;
                    lineHeight = t + childHeight + b;
                } else {
                    lineWidth += l + childWidth + r;
                    lineHeight = Math.max(lineHeight, t + childHeight + b);
                }
                // The final row is added to width and height only here, when the last child is
                // reached.
                if (i == childCount - 1) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                }
            }
        }
        // 设置宽度
        int w = width + getPaddingLeft() + getPaddingRight();
        // Under AT_MOST or UNSPECIFIED the view takes its content size plus padding; under EXACTLY
        // it keeps the size it was given.
        if (modeWidth != MeasureSpec.EXACTLY) {
            sizeWidth = w;
        }
        // 设置高度
        int h = height + getPaddingTop() + getPaddingBottom();
        if (modeHeight != MeasureSpec.EXACTLY) {
            sizeHeight = h;
        }
        setMeasuredDimension(sizeWidth, sizeHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int w = getWidth();
        // width is a cursor at the right edge of the free space and moves left; startX serves only
        // as the left limit. Children run right to left, so the first entry sits rightmost.
        if (childGravityRight) {
            int startX = getPaddingLeft();
            int startY = getPaddingTop();
            int width = w - getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                ClickToDeleteTagsView.LayoutParams layoutParams = (ClickToDeleteTagsView.LayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                int leftMargin = layoutParams.leftMargin;
                int rightMargin = layoutParams.rightMargin;
                int topMargin = layoutParams.topMargin;
                int bottomMargin = layoutParams.bottomMargin;
                // Example with a 300 px view, no padding, 100 px children and 5 px margins. First,
                // c = 190, so the child spans 195–295 and the cursor becomes 190. Next, c = 80,
                // the child spans 85–185 and the cursor becomes 80. For the third child c = -30 <
                // 0, so the cursor resets to 300 and the row moves down.
                int c = width - (childWidth + rightMargin + leftMargin);
                if (c < startX) {
                    width = w - getPaddingRight();
                    // Rows advance by the wrapping child's own height and margins, not by the
                    // tallest child of the previous row. init gives every item the same height and
                    // margins, so the two match.
                    startY += childHeight + topMargin + bottomMargin;
                }
                child.layout(width - (childWidth + rightMargin), startY + topMargin, width - rightMargin, startY + topMargin + childHeight);
                width -= (childWidth + leftMargin + rightMargin);
            }
        } else {
            int offsetX = w - getPaddingRight();
            int startX = getPaddingLeft();
            int startY = getPaddingTop();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                ClickToDeleteTagsView.LayoutParams lp = (ClickToDeleteTagsView.LayoutParams) child.getLayoutParams();
                // 宽
                int cw = child.getMeasuredWidth();
                // 高
                int ch = child.getMeasuredHeight();
                int rightMargin = lp.rightMargin;
                int leftMargin = lp.leftMargin;
                int topMargin = lp.topMargin;
                int bottomMargin = lp.bottomMargin;
                // 换行了
                if (startX + rightMargin + cw + leftMargin > offsetX) {
                    startX = getPaddingLeft();
                    startY += bottomMargin + ch + topMargin;
                }
                // The wrap test above fires when the child plus both margins would pass the right
                // padding edge, and the new row restarts at the left padding. The child then sits
                // inside its left and top margins.
                child.layout(startX + leftMargin, startY + topMargin, startX + leftMargin + cw, startY + topMargin + ch);
                // 宽自增
                startX += rightMargin + cw + leftMargin;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // onMeasure and onLayout cast every child's params to this class. This override covers
        // children inflated from XML, while init and addNewTags pass instances explicitly.
        return new ClickToDeleteTagsView.LayoutParams(getContext(), attrs);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // Any call to invalidate() rebuilds all children from datas, so the existing chip views
        // and their listeners are discarded each time.
        init();
    }

    /**
     * 初始化控件
     */
    private void init() {
        // All children are dropped first, including an earlier add chip, so a rebuild never
        // duplicates them.
        removeAllViews();
        if (datas != null && datas.size() > 0) {
            count = datas.size();
            // The array's element type is LinearLayout. Storing an item therefore needs each root
            // inflated from item_click_item_tag to be a LinearLayout, or Java throws
            // ArrayStoreException.
            tagsViews = new LinearLayout[count];
            paramss = new ClickToDeleteTagsView.LayoutParams[count];
            //初始化view对象
            for (int i = 0; i < count; i++) {
                View item = inflate(context, R.layout.item_click_item_tag, null);
                final TextView tvContent = (TextView) item.findViewById(R.id.tv_content);
                tvContent.setText(datas.get(i).projectName);
                // childTextSize is in pixels (from getDimensionPixelSize); the default of 14 is
                // also applied as 14 px.
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, childTextSize);
                // A value of 0 means the attribute was unset, so the layout's own color stays. A
                // fully transparent color also equals 0 and is skipped in the same way.
                if (childTextColor != 0) tvContent.setTextColor(childTextColor);
                // Height is childViewHeight truncated to int; margins and padding are truncated
                // the same way.
                ClickToDeleteTagsView.LayoutParams param = new ClickToDeleteTagsView.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) childViewHeight);
                param.setMargins((int) childMarginLeft, (int) childMarginTop, (int) childMarginRight, (int) childMarginBottom);
                item.setPadding((int) childPaddingLeft, (int) childPaddingTop, (int) childPaddingRight, (int) childPaddingBottom);
                tagsViews[i] = item;
                paramss[i] = param;
            }

            for (int i = 0; i < count; i++) {
                // Captured so that each listener reads its own index; the entity itself is fetched
                // from datas at click time.
                final int pos = i;
                // When childSetOnClickLinstener is false, no delete handler is attached, but the
                // long-click handler still is.
                if (childSetOnClickLinstener) {
                    final ImageView ivDelete = (ImageView) tagsViews[i].findViewById(R.id.iv_clear);
                    // An item layout without an iv_clear view gets no delete handler.
                    if (ivDelete != null) {
                        ivDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                // Without a delete listener, the click does nothing and no rebuild
                                // happens.
                                if (onClickDeleteListener != null) {
                                    onClickDeleteListener.onDeleteItem(datas.get(pos));
                                    //重新进行渲染界面
                                    invalidate();
                                }
                            }
                        });
                    }
                }
                tagsViews[i].setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongClickListener != null) {
                            onLongClickListener.onLongClick(datas.get(pos));
                            // Returning true consumes the long click; with no listener set it
                            // returns false, so the press is not treated as handled.
                            return true;
                        }
                        return false;
                    }
                });
                // Items are added in datas order, which is also the visual order: left to right,
                // or right to left under childGravityRight.
                addView(tagsViews[i], paramss[i]);
            }
        } else {
            // A caller's empty list is not kept here; it is replaced by a new one, so getDatas
            // never returns null after construction.
            datas = new ArrayList<>();
        }
        // Added after the tags, so the add chip is the last child after each rebuild.
        if (addNewTags) {
            addNewTags();
        }
    }

    /**
     * 获取当前控件的datas集合对象
     *
     * @return
     */
    public List<SelectProjectEntity> getDatas() {
        return datas;
    }

    /**
     * 重置当前的Tags对象
     *
     * @param datas
     */
    public void setDatas(List<SelectProjectEntity> datas) {
        this.datas = datas;
        invalidate();
    }

    public void setOnTagViewClickListener(OnTagViewClickListener onTagViewClickListener) {
        this.onTagViewClickListener = onTagViewClickListener;
    }

    /**
     * 点击新增tag控件的监听器
     * @param onAddTagsClick
     */
    public void setOnAddTagsClick(OnAddTagsClick onAddTagsClick) {
        this.onAddTagsClick = onAddTagsClick;
    }

    /**
     * Overloads View.setOnLongClickListener rather than overriding it. It takes this class's
     * interface and registers nothing on the container itself; tag items call it with their
     * entity.
     */
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    /**
     * 点击删除对应Item的tag数据。
     *
     * @param onClickDeleteListener
     */
    public void setOnClickDeleteListener(OnClickDeleteListener onClickDeleteListener) {
        this.onClickDeleteListener = onClickDeleteListener;
    }

    /**
     * 获得回滚的数据
     *
     * @return
     */
    public List<SelectProjectEntity> getRollBackData() {
        return rollBackDatas;
    }

    /**
     * 添加新增tags的控件。
     */
    public void addNewTags() {
        // Uses the same height, margins and padding as the tag items so that it lines up in the
        // rows. Each call appends another add chip, and init removes them all on the next rebuild.
        View addNewTagsView = inflate(context, R.layout.add_new_tags_layout, null);
        ClickToDeleteTagsView.LayoutParams param = new ClickToDeleteTagsView.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) childViewHeight);
        param.setMargins((int) childMarginLeft, (int) childMarginTop, (int) childMarginRight, (int) childMarginBottom);
        addNewTagsView.setPadding((int) childPaddingLeft, (int) childPaddingTop, (int) childPaddingRight, (int) childPaddingBottom);
        addNewTagsView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (onAddTagsClick != null) {
                    onAddTagsClick.onAddTag();
                }
            }
        });
        addView(addNewTagsView, param);
    }

    /**
     * LayoutParams对象
     */
    public class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public interface OnAddTagsClick {
        public void onAddTag();
    }

    public interface OnTagViewClickListener {

        public void removeData(SelectProjectEntity removeData);

        public void selectData(SelectProjectEntity selectData);

    }

    /**
     * Shares its simple name with View.OnLongClickListener, which is why init writes the platform
     * type in full.
     */
    public interface OnLongClickListener {
        void onLongClick(SelectProjectEntity selectData);
    }

    public interface OnClickDeleteListener {
        void onDeleteItem(SelectProjectEntity selectData);
    }
}
