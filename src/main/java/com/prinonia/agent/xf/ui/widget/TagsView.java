/*
 * Wrapping tag cloud: init turns each TagEntity in datas into a TextView whose colors and
 * background follow its iSelect flag, and can append an inflated add-tag view. onMeasure and
 * onLayout place those children in rows that wrap when the next child would pass the padded width,
 * flowing left to right or, with childGravityRight, from the right edge leftwards. Styling comes
 * from the TagsViewConfig attributes read once in the constructor. Clicks toggle iSelect on the
 * shared entities, report the change through OnTagViewClickListener and call invalidate, which
 * this class overrides to rebuild every child from datas.
 */
package com.prinonia.agent.xf.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.my.TagEntity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * ViewGroup that shows tags as TextViews laid out in wrapping rows.
 */

public class TagsView extends ViewGroup {
    public static final String TAG = "TagsView";
    /**
     * list of TextView
     */
    TextView[] textViews;
    /**
     * Margin config of Textview
     */
    private float childMarginLeft, childMarginRight, childMarginTop, childMarginBottom;
    /**
     * Padding config of Textview
     */
    private float childPaddingLeft, childPaddingRight, childPaddingTop, childPaddingBottom;
    /**
     * TextSize of Textview
     */
    private float childTextSize = 14;
    /**
     * TextColor of Textview
     */
    private int childTextColor;
    /**
     * Text color for tags whose iSelect is true; defaults to R.color.white unless the
     * childTextSelectColor attribute overrides it.
     */
    private int childTextSelectColor;
    /**
     * Height of Textview
     */
    private float childViewHeight = 24;
    /**
     * Kept so that init and addNewTags can build child views after construction.
     */
    private Context context;
    /**
     * Data of child View's show
     */
    private List<TagEntity> datas;
    /**
     * Deep copy of datas taken just before a click selects a tag, so getRollBackData returns the
     * list as it was before the latest selection; null until the first such click.
     */
    private List<TagEntity> rollBackDatas;
    /**
     * List of childView's Params
     */
    LayoutParams[] paramss;
    /**
     * Count of chilidView
     */
    private int count;
    /**
     * Whether children are laid out starting from the right
     */
    private boolean childGravityRight;
    /**
     * Whether click listeners are set on the child views
     */
    private boolean childSetOnClickLinstener = true;
    /**
     * Listener of internal Textview
     */
    private OnTagViewClickListener onTagViewClickListener;
    /**
     * Receives taps on the view created by addNewTags.
     */
    private OnAddTagsClick onAddTagsClick;
    /**
     * The nested interface, not View.OnLongClickListener; it only fires when
     * childSetOnClickLinstener is true, since only then are long-click handlers attached.
     */
    private OnLongClickListener onLongClickListener;
    /**
     * Boolean to addTag in TagsView
     */
    private boolean addNewTags;
    /**
     * Selection mode read at click time: when 2, clicking a selected tag reports removeData but
     * leaves iSelect true.
     */
    private int type;

    public TagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TagsViewConfig, defStyleAttr, 0);
        // Colors get their resource defaults before the loop, so only attributes present in the
        // XML replace them; unset margins and paddings stay 0, while text size and height keep 14
        // and 24, all in pixels.
        childTextColor = context.getResources().getColor(R.color.font_color_black);
        childTextSelectColor = context.getResources().getColor(R.color.white);
        // getIndexCount and getIndex cover only attributes that have a value, so the fallback
        // numbers passed to the getters below are not where unset fields get their defaults.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.TagsViewConfig_childMarginLeft) {
                childMarginLeft = typedArray.getDimension(attr, 6);
            } else if (attr == R.styleable.TagsViewConfig_childMarginRight) {
                childMarginRight = typedArray.getDimension(attr, 6);
            } else if (attr == R.styleable.TagsViewConfig_childMarginTop) {
                childMarginTop = typedArray.getDimension(attr, 6);
            } else if (attr == R.styleable.TagsViewConfig_childMarginBottom) {
                childMarginBottom = typedArray.getDimension(attr, 6);
            } else if (attr == R.styleable.TagsViewConfig_childPaddingLeft) {
                childPaddingLeft = typedArray.getDimension(attr, 6);
            } else if (attr == R.styleable.TagsViewConfig_childPaddingRight) {
                childPaddingRight = typedArray.getDimension(attr, 6);
            } else if (attr == R.styleable.TagsViewConfig_childPaddingTop) {
                childPaddingTop = typedArray.getDimension(attr, 6);
            } else if (attr == R.styleable.TagsViewConfig_childPaddingBottom) {
                childPaddingBottom = typedArray.getDimension(attr, 6);
            } else if (attr == R.styleable.TagsViewConfig_childTextSize) {
                childTextSize = typedArray.getDimensionPixelSize(attr, 14);
            } else if (attr == R.styleable.TagsViewConfig_childTextColor) {
                childTextColor = typedArray.getColor(attr, context.getResources().getColor(R.color.font_color_black));
            } else if (attr == R.styleable.TagsViewConfig_childTextSelectColor) {
                childTextSelectColor = typedArray.getColor(attr, context.getResources().getColor(R.color.white));
            } else if (attr == R.styleable.TagsViewConfig_addNewTags) {
                addNewTags = typedArray.getBoolean(attr, false);
            } else if (attr == R.styleable.TagsViewConfig_childViewHeight) {
                childViewHeight = typedArray.getDimension(attr, 24);
            } else if (attr == R.styleable.TagsViewConfig_childGravityRight) {
                childGravityRight = typedArray.getBoolean(attr, false);
            } else if (attr == R.styleable.TagsViewConfig_childSetOnClickLinstener) {
                childSetOnClickLinstener = typedArray.getBoolean(attr, true);
            }
        }
        // Recycled before init, which reads only the fields filled above.
        typedArray.recycle();
        // datas is still null here, so this only sets datas to an empty list and, if addNewTags is
        // set, adds the add-tag view.
        init();
    }

    public TagsView(Context context) {
        this(context, null);
    }

    public TagsView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Runs the same row wrapping as onLayout to find the content size. Each visible child is
     * measured; its margin-inclusive width joins the current row, or starts a new row when it
     * would not fit in the width minus horizontal padding. Each finished row adds its tallest
     * entry to viewHeight and its width to viewWidth. With 300 px available and three children 120
     * px wide including margins, the first two share a 240 px row and the third wraps, giving 240
     * px wide and two rows tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        int viewWidth = 0;
        int viewHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // The local leftMargin holds the params' rightMargin and rightMargin the
                // leftMargin; both are summed here, so only their total matters.
                int leftMargin = layoutParams.rightMargin;
                int rightMargin = layoutParams.leftMargin;
                int topMargin = layoutParams.topMargin;
                int bottomMargin = layoutParams.bottomMargin;
                // Both branches wrap under the same condition, the row plus this child exceeding
                // the padded width; they differ only in which sign of the difference is tested.
                if (childGravityRight) {
                    int spaceX1 = width - getPaddingLeft() - getPaddingRight() - (lineWidth + rightMargin + childWidth + leftMargin);
                    if (spaceX1 < 0) {
                        viewWidth = Math.max(viewWidth, lineWidth);
                        viewHeight += lineHeight;
                        lineWidth = rightMargin + childWidth + leftMargin;
                        lineHeight = topMargin + childHeight + bottomMargin;
                    } else {
                        lineWidth += rightMargin + childWidth + leftMargin;
                        lineHeight = Math.max(lineHeight, topMargin + childHeight + bottomMargin);
                    }
                    // The last child closes the row it ends in, so that row's width and height are
                    // counted as well.
                    if (i == childCount - 1) {
                        viewWidth = Math.max(viewWidth, lineWidth);
                        viewHeight += lineHeight;
                    }
                } else {
                    int spaceX2 = rightMargin + (lineWidth + childWidth + leftMargin) - (width - getPaddingRight() - getPaddingLeft());

                    if (spaceX2 > 0) {
                        viewWidth = Math.max(viewWidth, lineWidth);
                        viewHeight += lineHeight;
                        lineWidth = rightMargin + childWidth + leftMargin;
                        lineHeight = topMargin + childHeight + bottomMargin;
                    } else {
                        lineWidth += rightMargin + childWidth + leftMargin;
                        lineHeight = Math.max(lineHeight, topMargin + childHeight + bottomMargin);
                    }
                    if (i == childCount - 1) {
                        viewWidth = Math.max(viewWidth, lineWidth);
                        viewHeight += lineHeight;
                    }
                }
            }

        }
        // EXACTLY keeps the parent's size; in any other mode the content size plus padding is
        // used.
        width = mWidthMode == MeasureSpec.EXACTLY ? width : viewWidth + getPaddingLeft() + getPaddingRight();
        height = mHeightMode == MeasureSpec.EXACTLY ? height : viewHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    /**
     * Places children in the same wrapping rows as onMeasure, but uses getWidth instead of the
     * measure spec; on a wrap, topRange moves down by the wrapping child's own height plus its top
     * and bottom margins.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int topRange = 0;
        int leftRange = 0;
        int measureWidth = getWidth();
        // currentLineWidth is the x where the next child's margin box ends, starting at the right
        // padding edge and moving left; a child that would cross the left padding starts a new row
        // at the right edge. With width 400, right padding 10, an 80 px child and 5 px margins,
        // the child spans 305 to 385 and the cursor moves to 300.
        if (childGravityRight) {
            int currentLineWidth = measureWidth - getPaddingRight();
            leftRange = getPaddingLeft();
            topRange = getPaddingTop();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childMeasuredWidth = child.getMeasuredWidth();
                int childMeasuredHeight = child.getMeasuredHeight();
                int leftMargin = lp.rightMargin;
                int rightMargin = lp.leftMargin;
                int topMargin = lp.topMargin;
                int bottomMargin = lp.bottomMargin;
                if (currentLineWidth - (leftMargin + childMeasuredWidth + rightMargin) < leftRange) {
                    currentLineWidth = measureWidth - getPaddingRight();
                    topRange += childMeasuredHeight + topMargin + bottomMargin;
                }
                int l1 = currentLineWidth - (childMeasuredWidth + leftMargin);
                int r1 = currentLineWidth - leftMargin;
                int t1 = topRange + topMargin;
                int b1 = topRange + childMeasuredHeight + topMargin;
                child.layout(l1, t1, r1, b1);
                currentLineWidth -= leftMargin + childMeasuredWidth + rightMargin;
            }
        } else {
            // currentLineWidth is the x where the next margin box starts. With left padding 10, an
            // 80 px child and 5 px margins, the child spans 15 to 95 and the cursor moves to 100.
            int currentLineWidth = getPaddingLeft();
            topRange = getPaddingTop();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childMeasuredWidth = child.getMeasuredWidth();
                int childMeasuredHeight = child.getMeasuredHeight();
                int leftMargin = lp.rightMargin;
                int rightMargin = lp.leftMargin;
                int topMargin = lp.topMargin;
                int bottomMargin = lp.bottomMargin;
                if (leftMargin + currentLineWidth + childMeasuredWidth + rightMargin > (measureWidth - getPaddingRight())) {
                    currentLineWidth = getPaddingLeft();
                    topRange += childMeasuredHeight + topMargin + bottomMargin;
                }
                int l1 = currentLineWidth + rightMargin;
                int r1 = l1 + childMeasuredWidth;
                int t1 = topRange + topMargin;
                int b1 = t1 + childMeasuredHeight;
                child.layout(l1, t1, r1, b1);
                currentLineWidth = currentLineWidth + leftMargin + childMeasuredWidth + rightMargin;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Gives children inflated from XML TagsView.LayoutParams; onMeasure and onLayout cast every
     * child's params to this type, so any added child must carry them.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new TagsView.LayoutParams(getContext(), attrs);
    }

    /**
     * Each invalidate call, including those from setDatas and the click handlers, schedules a
     * redraw and then rebuilds all child views from datas through init.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        init();
    }

    /**
     * set Data of TagsView ,display automatic.
     */
    private void init() {
        // Clearing first keeps a rebuild from duplicating tags or the add-tag view.
        removeAllViews();
        // A null or empty list is replaced by a new empty one, so getDatas returns non-null once
        // init has run.
        if (datas != null && datas.size() > 0) {
            count = datas.size();
            textViews = new TextView[count];
            paramss = new LayoutParams[count];
            for (int i = 0; i < count; i++) {
                TextView textview = new TextView(context);
                textview.setText(datas.get(i).content);
                // Applied in raw pixels, matching getDimensionPixelSize in the constructor.
                textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, childTextSize);

                // Selected tags get the select color and the select background; all others get the
                // normal color and background.
                if (datas.get(i).iSelect) {
                    textview.setTextColor(childTextSelectColor);
                    textview.setBackgroundDrawable(getResources().getDrawable(R.drawable.tags_background_select_rect));
                } else {
                    textview.setTextColor(childTextColor);
                    textview.setBackgroundDrawable(getResources().getDrawable(R.drawable.tags_background_rect));
                }
                // Height is fixed at childViewHeight pixels while width wraps the text.
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) childViewHeight);
                params.setMargins((int) childMarginLeft, (int) childMarginTop, (int) childMarginRight,
                        (int) childMarginBottom);
                textview.setPadding((int) childPaddingLeft, (int) childPaddingTop, (int) childPaddingRight,
                        (int) childPaddingBottom);
                textViews[i] = textview;
                paramss[i] = params;
            }
            // Listeners are attached in a second pass, after all views exist; with
            // childSetOnClickLinstener false the tags are added with no click or long-click
            // handling.
            for (int i = 0; i < count; i++) {
                if (childSetOnClickLinstener) {
                    // Captures the tag's index, so each handler reads the current entity from
                    // datas when it fires.
                    final int order = i;
                    textViews[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Without an OnTagViewClickListener, a click changes nothing.
                            if (null != onTagViewClickListener) {
                                if (datas.get(order).iSelect) {
                                    // With type 2 the entity stays selected, but removeData is
                                    // still reported and the views are rebuilt.
                                    if (type != 2) {
                                        datas.get(order).iSelect = false;
                                    }
                                    onTagViewClickListener.removeData(datas.get(order));
                                    invalidate();
                                } else {
                                    try {
                                        // The snapshot is taken before iSelect is set. If cloning
                                        // throws, the error is logged and the previous snapshot
                                        // stays.
                                        rollBackDatas = (List<TagEntity>) AppUtils.deepClone(datas);
                                    } catch (IOException e) {
                                        LogUtils.e(TAG, Log.getStackTraceString(e));
                                    } catch (ClassNotFoundException e) {
                                        LogUtils.e(TAG, Log.getStackTraceString(e));
                                    }
                                    // This mutates the TagEntity in the list passed to setDatas,
                                    // so the caller sees the new flag.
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
                            if (null != onLongClickListener) {
                                onLongClickListener.onLongClick(datas.get(order));
                            }
                            // Returns true, consuming the long press, only when a listener exists;
                            // otherwise the press can still end in a regular click.
                            return null != onLongClickListener;
                        }
                    });
                }
                // Tags are added in data order, so child index matches data index; the add-tag
                // view, if any, comes after them.
                addView(textViews[i], paramss[i]);
            }
        } else {
            datas = new ArrayList<>();
        }
        // Added after the tags so it always sits at the end of the flow.
        if (addNewTags) {
            addNewTags();
        }
    }

    public List<TagEntity> getDatas() {
        return datas;
    }

    /**
     * @param datas set data of TagEntity
     * @param type  selection mode; with 2 a selected tag stays selected when clicked
     */
    public void setDatas(List<TagEntity> datas, int type) {
        // The list is kept by reference, and clicks change iSelect on its entities; invalidate
        // rebuilds the children at once.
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

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public int getType() {
        return type;
    }

    /**
     * Changes only the mode read by later clicks; existing views are not rebuilt.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Null until a click has selected a tag.
     */
    public List<TagEntity> getRollBackData() {
        return rollBackDatas;
    }

    /**
     * Builds the add-tag view with the same height, margins and padding as the tags. Each call
     * appends another such view, and its click reaches onAddTagsClick only if one is set.
     */
    public void addNewTags() {
        View view = inflate(context, R.layout.add_new_tags_layout, null);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) childViewHeight);
        params.setMargins((int) childMarginLeft, (int) childMarginTop, (int) childMarginRight,
                (int) childMarginBottom);
        view.setPadding((int) childPaddingLeft, (int) childPaddingTop, (int) childPaddingRight,
                (int) childPaddingBottom);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (null != onAddTagsClick) {
                    onAddTagsClick.onAddTag();
                }
            }
        });
        addView(view, params);
    }

    public interface OnLongClickListener {
        void onLongClick(TagEntity string);
    }

    public interface OnAddTagsClick {
        void onAddTag();

    }

    /**
     * selectData is called after the entity's iSelect is set true, and removeData after it is
     * cleared, unless type is 2.
     */
    public interface OnTagViewClickListener {
        void selectData(TagEntity string);

        void removeData(TagEntity string);
    }

    /**
     * Margin-aware params; both constructors only delegate to MarginLayoutParams, whose margins
     * the measure and layout passes read.
     */
    public class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
