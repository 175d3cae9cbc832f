/*
 * Shows a list of tag entities as a wrapping flow of TextView chips, filling each row left to
 * right or, with the right-gravity attribute, right to left. setDatas stores the list and calls
 * invalidate, which this view overrides to rebuild every child from the list through init. A click
 * flips an entity's iSelect flag in place, notifies OnTagViewClickListener and invalidates again,
 * so the chips keep mirroring the list. onMeasure and onLayout share one wrapping rule: a child
 * starts a new row when its width plus margins no longer fits inside the horizontal padding.
 */
package com.quavanor.house.tools.base.weight.tagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.house.tools.R;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TagsView extends ViewGroup {

    /**
     * 保存客户标签默认为这个值，此时不能把之前选中的标签重置
     */
    public static final int CUSTOMER_TAG = 2;

    public static final String TAG = "TagsView";

    /**
     * Kept by reference from setDatas. Click handlers change the iSelect flags of its entries in
     * place, so the caller's list sees every toggle.
     */
    private List<TagEntity> datas;

    /**
     * These margins become each chip's LayoutParams margins, truncated to whole pixels in init.
     */
    private float childMarginLeft;
    private float childMarginRight;
    private float childMarginTop;
    private float childMarginBottom;
    /**
     * These paddings are applied to each chip and to the add-tag view, truncated to whole pixels.
     */
    private float childPaddingLeft;
    private float childPaddingRight;
    private float childPaddingTop;
    private float childPaddingBottom;
    /**
     * Taken as pixels, since init sets it with COMPLEX_UNIT_PX.
     */
    private float childTextSize = 14;
    private int childTextColor;
    private int childTextSelectColor;
    /**
     * After truncation, any value above zero becomes a fixed chip height. Otherwise chips wrap
     * their content.
     */
    private float childViewHeight;
    /**
     * When true, rows fill from the right edge leftwards, with the first tag at the far right.
     */
    private boolean childGravityRight;
    /**
     * When false, chips get neither click nor long-click handling, so selection cannot change by
     * touch.
     */
    private boolean childSetOnClickLinstener = true;
    private int count;
    private boolean addNewTags;
    private Context context;
    private OnTagViewClickListener onTagViewClickListener;
    /**
     * Both arrays are rebuilt on every init and hold the chips of the last rebuild.
     */
    TextView[] textViews;
    LayoutParams[] paramss;
    /**
     * A deep copy of datas taken just before an unselected tag is marked. It holds the state
     * before the latest selection and stays null until the first one.
     */
    private List<TagEntity> rollBackDatas;
    private Drawable childDefaultBackground;
    private Drawable childSelectBackground;
    private OnAddTagsClick onAddTagsClick;
    private OnLongClickListener onLongClickListener;
    /**
     * Compared with CUSTOMER_TAG when a selected chip is clicked.
     */
    private int type;

    /**
     * 保存类型
     *
     * @param type 保存类型
     */
    public void setType(int type) {
        // Does not rebuild the chips; it only affects the next click.
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * An overload taking this view's own interface. The listener is attached to every chip, not to
     * this view, and applies from the next rebuild.
     */
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface OnLongClickListener {
        void onLongClick(TagEntity tag);
    }

    public TagsView(Context context) {
        this(context, null);
    }

    public TagsView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Only attributes present in the set are read. Absent ones keep the defaults: 0 for sizes,
        // black and white for the colours, true for the click flag. The 6f, 14 and 24f fallbacks do
        // not apply to them.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TagsViewConfig, defStyleAttr, 0);
        childTextColor = context.getResources().getColor(R.color.font_color_black);
        childTextSelectColor = context.getResources().getColor(R.color.white);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.TagsViewConfig_childMarginLeft) {
                childMarginLeft = a.getDimension(attr, 6f);
            } else if (attr == R.styleable.TagsViewConfig_childMarginRight) {
                childMarginRight = a.getDimension(attr, 6f);
            } else if (attr == R.styleable.TagsViewConfig_childMarginTop) {
                childMarginTop = a.getDimension(attr, 6f);
            } else if (attr == R.styleable.TagsViewConfig_childMarginBottom) {
                childMarginBottom = a.getDimension(attr, 6f);
            } else if (attr == R.styleable.TagsViewConfig_childPaddingLeft) {
                childPaddingLeft = a.getDimension(attr, 6f);
            } else if (attr == R.styleable.TagsViewConfig_childPaddingRight) {
                childPaddingRight = a.getDimension(attr, 6f);
            } else if (attr == R.styleable.TagsViewConfig_childPaddingTop) {
                childPaddingTop = a.getDimension(attr, 6f);
            } else if (attr == R.styleable.TagsViewConfig_childPaddingBottom) {
                childPaddingBottom = a.getDimension(attr, 6f);
            } else if (attr == R.styleable.TagsViewConfig_childTextSize) {
                // Rounded to whole pixels here, while the other dimensions keep fractions until
                // init truncates them.
                childTextSize = a.getDimensionPixelSize(attr, 14);
            } else if (attr == R.styleable.TagsViewConfig_childTextColor) {
                childTextColor = a.getColor(attr, context.getResources().getColor(R.color.font_color_black));
            } else if (attr == R.styleable.TagsViewConfig_childTextSelectColor) {
                childTextSelectColor = a.getColor(attr, context.getResources().getColor(R.color.white));
            } else if (attr == R.styleable.TagsViewConfig_addNewTags) {
                addNewTags = a.getBoolean(attr, false);
            } else if (attr == R.styleable.TagsViewConfig_childViewHeight) {
                childViewHeight = a.getDimension(attr, 24f);
            } else if (attr == R.styleable.TagsViewConfig_childGravityRight) {
                childGravityRight = a.getBoolean(attr, false);
            } else if (attr == R.styleable.TagsViewConfig_childSetOnClickLinstener) {
                childSetOnClickLinstener = a.getBoolean(attr, true);
            } else if (attr == R.styleable.TagsViewConfig_childDefaultBackground) {
                // Drawables left null here are replaced by the built-in rectangles in init.
                childDefaultBackground = a.getDrawable(attr);
            } else if (attr == R.styleable.TagsViewConfig_childSelectBackground) {
                childSelectBackground = a.getDrawable(attr);
            }
        }
        a.recycle();
        // datas is still null at this point, so this first build only sets up an empty list and,
        // if enabled, the add-tag view.
        init();
    }

    /**
     * Reports width as the widest row and height as the sum of row heights, both measured with
     * child margins. For example, with 100 px inside the padding and children whose widths plus
     * margins are 40, 50 and 30, the first two share a row (90 px). Adding the third gives 120 >
     * 100, so it opens a second row. The content width is then 90.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int count = this.getChildCount();

        int childWidth = 0;
        int childHeight = 0;
        int lineWidth = 0;
        int lineHeight = 0;

        for (int index = 0; index < count; index++) {
            View child = this.getChildAt(index);
            // GONE children are skipped, so they add neither width nor height.
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();

            int parentWidth = 0;
            int childMarginLeft = 0;
            int childMarginRight = 0;
            int childMarginTop = 0;
            int childMarginBottom = 0;
            int childViewWidth = child.getMeasuredWidth();
            int childViewHeight = child.getMeasuredHeight();
            childMarginLeft = layoutParams.leftMargin;
            childMarginRight = layoutParams.rightMargin;
            childMarginTop = layoutParams.topMargin;
            childMarginBottom = layoutParams.bottomMargin;

            if (childGravityRight) {
                // A negative remainder means the child does not fit on the current row. This is
                // the same test the other branch makes with a comparison.
                parentWidth = measureWidth - getPaddingLeft() - getPaddingRight() - (lineWidth + childMarginLeft + childViewWidth + childMarginRight);
                if (parentWidth < 0) {
                    childWidth = Math.max(childWidth, lineWidth);
                    // Closes the current row by adding its height before starting a new row with
                    // this child alone.
                    childHeight += lineHeight;
                    lineWidth = childMarginLeft + childViewWidth + childMarginRight;
                    lineHeight = childMarginTop + childViewHeight + childMarginBottom;
                } else {
                    lineWidth += childMarginLeft + childViewWidth + childMarginRight;
                    lineHeight = Math.max(lineHeight, childMarginTop + childViewHeight + childMarginBottom);
                }
                // The last row is never closed by a wrap, so its width and height are folded in
                // after the last child.
                if (index == count - 1) {
                    childWidth = Math.max(childWidth, lineWidth);
                    childHeight += lineHeight;
                }
            } else {
                parentWidth = lineWidth + childMarginLeft + childViewWidth + childMarginRight;
                if (parentWidth > measureWidth - getPaddingRight() - getPaddingLeft()) {
                    childWidth = Math.max(childWidth, lineWidth);
                    childHeight += lineHeight;
                    lineWidth = childMarginLeft + childViewWidth + childMarginRight;
                    lineHeight = childMarginTop + childViewHeight + childMarginBottom;
                } else {
                    lineWidth += childMarginLeft + childViewWidth + childMarginRight;
                    lineHeight = Math.max(lineHeight, childMarginTop + childViewHeight + childMarginBottom);
                }
                if (index == count - 1) {
                    childWidth = Math.max(childWidth, lineWidth);
                    childHeight += lineHeight;
                }
            }
        }

        // Without an exact size, the content size plus this view's padding is used.
        if (measureWidthMode != MeasureSpec.EXACTLY) {
            measureWidth = childWidth + getPaddingLeft() + getPaddingRight();
        }
        if (measureHeightMode != MeasureSpec.EXACTLY) {
            measureHeight = childHeight + getPaddingBottom() + getPaddingTop();
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }

    /**
     * Places children with the same wrapping rule as onMeasure. Each row's top is the previous
     * row's top plus its tallest child including vertical margins.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = this.getChildCount();
        int width = this.getWidth();
        if (childGravityRight) {
            int childR = width - getPaddingRight();
            int rowHeight = 0;
            int childL = getPaddingLeft();
            int childB = getPaddingTop();
            for (int index = 0; index < count; index++) {
                View childView = this.getChildAt(index);
                LayoutParams layoutParams = (LayoutParams) childView.getLayoutParams();

                int childViewWidth = childView.getMeasuredWidth();
                int childViewHeight = childView.getMeasuredHeight();
                int childMarginLeft = 0;
                int childMarginRight = 0;
                int childMarginTop = 0;
                int childMarginBottom = 0;
                childMarginLeft = layoutParams.leftMargin;
                childMarginRight = layoutParams.rightMargin;
                childMarginTop = layoutParams.topMargin;
                childMarginBottom = layoutParams.bottomMargin;
                // In right-gravity mode childR moves left as chips are placed. A child that would
                // cross the left padding resets childR to the right edge and drops to the next
                // row. For example, with width 200, no padding or margins, and chips 50 wide, the
                // first spans 150 to 200 and the second 100 to 150.
                if (childR - (childMarginLeft + childViewWidth + childMarginRight) < childL) {
                    childR = width - getPaddingRight();
                    childB += rowHeight;
                    rowHeight = 0;
                    childView.layout(childR - (childViewWidth + childMarginRight), childMarginTop + childB, childR - childMarginRight, childB + childViewHeight + childMarginTop);
                } else {
                    childView.layout(childR - (childViewWidth + childMarginRight), childB + childMarginTop, childR - childMarginRight, childB + childViewHeight + childMarginTop);
                }
                childR -= childMarginLeft + childViewWidth + childMarginRight;
                rowHeight = Math.max(rowHeight, childViewHeight + childMarginTop + childMarginBottom);
            }
        } else {
            int childR = width - getPaddingRight();
            int rowHeight = 0;
            int childL = getPaddingLeft();
            int childB = getPaddingTop();
            for (int index = 0; index < count; index++) {
                View childView = this.getChildAt(index);
                LayoutParams layoutParams = (LayoutParams) childView.getLayoutParams();

                int childViewWidth = childView.getMeasuredWidth();
                int childViewHeight = childView.getMeasuredHeight();
                int childMarginLeft = 0;
                int childMarginRight = 0;
                int childMarginTop = 0;
                int childMarginBottom = 0;
                childMarginLeft = layoutParams.leftMargin;
                childMarginRight = layoutParams.rightMargin;
                childMarginTop = layoutParams.topMargin;
                childMarginBottom = layoutParams.bottomMargin;
                // Wraps when the child's right side, margins included, would pass the right
                // padding edge, then restarts at the left padding.
                if (childMarginRight + childL + childViewWidth + childMarginLeft > childR) {
                    childL = getPaddingLeft();
                    childB += rowHeight;
                    rowHeight = 0;
                }
                childView.layout(childL + childMarginLeft, childMarginTop + childB, childL + childViewWidth + childMarginLeft, childB + childViewHeight + childMarginTop);
                childL += childMarginRight + childViewWidth + childMarginLeft;
                rowHeight = Math.max(rowHeight, childViewHeight + childMarginTop + childMarginBottom);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Every invalidate, including those from setDatas and the click handlers, discards all
     * children and rebuilds them from datas. Chip views therefore do not survive a redraw request.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        init();
    }

    private void init() {
        // Built-in backgrounds are used only when none was given through attributes.
        if (childDefaultBackground == null) childDefaultBackground = getResources().getDrawable(R.drawable.tags_background_rect);
        if (childSelectBackground == null) childSelectBackground = getResources().getDrawable(R.drawable.tags_background_select_rect);

        // Also removes the add-tag view, which is appended again at the end.
        removeAllViews();

        if (datas != null && datas.size() > 0) {
            count = datas.size();
            textViews = new TextView[count];
            paramss = new LayoutParams[count];
            TextView textView;
            LayoutParams params;
            for (int i = 0; i < count; i++) {
                textView = new TextView(context);
                textView.setText(datas.get(i).content);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, childTextSize);
                if (datas.get(i).iSelect) {
                    textView.setTextColor(childTextSelectColor);
                    // newDrawable().mutate() gives each chip its own drawable, so a state change
                    // on one chip's background does not spread to others built from the same
                    // source.
                    textView.setBackgroundDrawable(childSelectBackground.getConstantState().newDrawable().mutate());
                } else {
                    textView.setTextColor(childTextColor);
                    textView.setBackgroundDrawable(childDefaultBackground.getConstantState().newDrawable().mutate());
                }
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) childViewHeight > 0 ? (int) childViewHeight : LayoutParams.WRAP_CONTENT);
                params.setMargins((int) childMarginLeft, (int) childMarginTop, (int) childMarginRight, (int) childMarginBottom);
                textView.setPadding((int) childPaddingLeft, (int) childPaddingTop, (int) childPaddingRight, (int) childPaddingBottom);
                textViews[i] = textView;
                paramss[i] = params;
            }
            for (int i = 0; i < count; i++) {
                if (childSetOnClickLinstener) {
                    // The index is fixed at build time and used to read datas when the chip is
                    // clicked.
                    final int order = i;
                    textViews[i].setOnClickListener(new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // With no listener set, a click changes nothing.
                            if (onTagViewClickListener != null) {
                                if (datas.get(order).iSelect) {
                                    // For CUSTOMER_TAG the flag stays true, yet removeData is
                                    // still called and the chips are rebuilt.
                                    if (type != CUSTOMER_TAG) {
                                        datas.get(order).iSelect = false;
                                    }
                                    onTagViewClickListener.removeData(datas.get(order));
                                    invalidate();
                                } else {
                                    try {
                                        // The snapshot is taken before the flag is set, so it
                                        // holds the list as it was before this selection. If
                                        // cloning throws, the error is logged and the selection
                                        // goes ahead, leaving the previous snapshot in place.
                                        rollBackDatas = (List<TagEntity>) AppUtils.deepClone(datas);
                                    } catch (IOException e) {
                                        LogUtils.e(TAG, Log.getStackTraceString(e));
                                    } catch (ClassNotFoundException e) {
                                        LogUtils.e(TAG, Log.getStackTraceString(e));
                                    }
                                    datas.get(order).iSelect = true;
                                    onTagViewClickListener.selectData(datas.get(order));
                                    invalidate();
                                }
                            }
                        }
                    });
                    textViews[i].setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (onLongClickListener != null) onLongClickListener.onLongClick(datas.get(order));
                            // The long press counts as handled only when a listener exists.
                            // Otherwise normal long-press handling continues.
                            return onLongClickListener != null;
                        }
                    });
                }

                this.addView(textViews[i], paramss[i]);

            }
        } else {
            // A null list, or an empty one passed in, is replaced by a new empty list. After an
            // empty list is given, getDatas returns a different object.
            datas = new ArrayList<>();
        }
        // Added after the tags, so the add-tag view flows as the last item.
        if (addNewTags) {
            addNewTags();
        }
    }

    /**
     * Returns the live list with the current selection flags.
     */
    public List<TagEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<TagEntity> datas, int type) {
        this.datas = datas;
        this.type = type;
        invalidate();
    }

    public void setOnTagViewClickListener(OnTagViewClickListener onTagViewClickListener) {
        this.onTagViewClickListener = onTagViewClickListener;
    }

    public void setOnAddTagsClick(OnAddTagsClick onAddTagsClick) {
        this.onAddTagsClick = onAddTagsClick;
    }

    /**
     * Null until a tag has been selected by click.
     */
    public List<TagEntity> getRollBackData() {
        return rollBackDatas;
    }

    /**
     * Uses the same height, margins and padding as the chips. Each direct call appends another
     * copy until the next rebuild removes them all.
     */
    public void addNewTags() {
        View view = inflate(context, R.layout.hm_layout_add_new_tags, null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) childViewHeight > 0 ? (int) childViewHeight : LayoutParams.WRAP_CONTENT);
        params.setMargins((int) childMarginLeft, (int) childMarginTop, (int) childMarginRight, (int) childMarginBottom);
        view.setPadding((int) childPaddingLeft, (int) childPaddingTop, (int) childPaddingRight, (int) childPaddingBottom);
        view.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(onAddTagsClick != null) onAddTagsClick.onAddTag();
            }
        });
        addView(view, params);
    }

    /**
     * onMeasure and onLayout cast every child's params to this class to read margins.
     * generateLayoutParams supplies it for children inflated from XML, and init and addNewTags
     * pass it in explicitly.
     */
    public class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /**
     * selectData is called after an unselected chip's flag is set. removeData is called when a
     * selected chip is clicked, after the flag is cleared unless type is CUSTOMER_TAG.
     */
    public interface OnTagViewClickListener {
        /**
         * 删除操作
         *
         * @param entity 删除元素
         */
        void removeData(TagEntity entity);

        /**
         * 添加操作
         *
         * @param entity 选中元素
         */
        void selectData(TagEntity entity);
    }

    /**
     * Called when the add-tag view is clicked, if a listener is set.
     */
    public interface OnAddTagsClick {
        /**
         * 添加新标签
         */
        void onAddTag();
    }

}
