/*
 * Shows a list of SelectProjectEntity items as inflated tags that wrap into rows. Rows fill from
 * the left, or from the right when rightToLeft is set. The constructor reads style attributes and
 * builds the tags. setDatas stores the list and calls the overridden invalidate, which removes
 * every child and inflates one tag per item, plus an add button when showAddButton is set.
 * onMeasure sums row widths and heights to size the view, and onLayout places children using the
 * same wrapping test. Tag click, long-click and delete callbacks receive the entity at that tag's
 * index in datas.
 */
package com.quavanor.app.ui.widget;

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

import com.quavanor.app.bean.SelectProjectEntity;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 点击删除的标签布局
 */

public class ClickToDeleteTagsView extends ViewGroup {

    public static final String TAG = ClickToDeleteTagsView.class.getSimpleName();

    /**
     * Not null once a public method returns: any rebuild that finds it null or empty replaces it
     * with a new empty ArrayList, and setDatas always triggers a rebuild. An empty list passed in
     * is therefore swapped out, so getDatas then returns a different object.
     */
    private List<SelectProjectEntity> datas;
    private Context context;
    //设置margin
    private float marginLeft;
    private float marginRight;
    private float marginTop;
    private float marginBottom;
    //设置padding
    private float paddingLeft;
    private float paddingRight;
    private float paddingTop;
    private float paddingBottom;
    /**
     * Text size in pixels, since buildTags applies it with COMPLEX_UNIT_PX; the default 14 means
     * 14 px, not 14 sp.
     */
    private float textSize = 14;
    /**
     * Zero means unset for both colors: buildTags leaves the layout's own color when the value is
     * 0, so a fully transparent 0x00000000 cannot be applied.
     */
    private int textColor;
    private int tagBackgroundColor;
    private boolean showAddButton;
    /**
     * Tag height in pixels, truncated to int for every tag and for the add button, so all children
     * share one height.
     */
    private float tagHeight = 24;
    private boolean rightToLeft;
    /**
     * Only decides whether the delete icon gets a click listener; the icon stays as the inflated
     * layout defines it either way.
     */
    private boolean deletable = true;

    /**
     * Rebuilt per item list. tagViews is allocated as LinearLayout[], so the root of
     * item_click_item_tag must be a LinearLayout or storing it throws ArrayStoreException. When
     * the list is empty these are left as they were.
     */
    private int tagCount;
    View[] tagViews;
    ClickToDeleteTagsView.LayoutParams[] tagParams;

    private OnTagViewClickListener onTagViewClickListener;
    private OnAddTagsClick addTagsClickListener;
    private ClickToDeleteTagsView.OnLongClickListener longClickListener;
    private OnClickDeleteListener clickDeleteListener;

    private List<SelectProjectEntity> rollBackData;

    public ClickToDeleteTagsView(Context context) {
        this(context, null);
    }

    public ClickToDeleteTagsView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ClickToDeleteTagsView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Each case number is an index into R.styleable.TagsViewConfig, so the attribute order in
        // that styleable must match cases 0 to 14. The loop visits only attributes set in XML or
        // the style, so the defaults passed to the getters rarely apply. Unset fields keep their
        // initial value (0 or false unless given), and deletable stays true.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TagsViewConfig, defStyle, 0);// 一共 15个参数

        int cn = typedArray.getIndexCount();
        for (int i = 0; i < cn; i++) {
            int type = typedArray.getIndex(i);
            switch (type) {
                case 0:
                    marginLeft = typedArray.getDimension(type, 6.0f);
                    break;
                case 1:
                    marginRight = typedArray.getDimension(type, 6.0f);
                    break;
                case 2:
                    marginTop = typedArray.getDimension(type, 6.0f);
                    break;
                case 3:
                    marginBottom = typedArray.getDimension(type, 6.0f);
                    break;
                case 4:
                    paddingLeft = typedArray.getDimension(type, 6.0f);
                    break;
                case 5:
                    paddingRight = typedArray.getDimension(type, 6.0f);
                    break;
                case 6:
                    paddingTop = typedArray.getDimension(type, 6.0f);
                    break;
                case 7:
                    paddingBottom = typedArray.getDimension(type, 6.0f);
                    break;
                case 8:
                    textSize = typedArray.getDimensionPixelSize(type, 14);
                    break;
                case 9:
                    textColor = typedArray.getColor(type, context.getResources().getColor(R.color.font_color_black));
                    break;
                case 10:
                    tagBackgroundColor = typedArray.getColor(type,
                            context.getResources().getColor(uk.co.senab.photoview.R.color.white));
                    break;
                case 11:
                    showAddButton = typedArray.getBoolean(type, false);
                    break;
                case 12:
                    tagHeight = typedArray.getDimension(type, 24.0f);
                    break;
                case 13:
                    rightToLeft = typedArray.getBoolean(type, false);
                    break;
                case 14:
                    deletable = typedArray.getBoolean(type, true);
                    break;
                default:
                    break;
            }
        }

        typedArray.recycle();

        // Runs while datas is still null, so at construction this only creates the empty list and,
        // if showAddButton is set, the add button.
        buildTags();
    }

    /**
     * Simulates the row wrapping to size the view. Each visible child's margin-inclusive width is
     * added to the current row until it would exceed the width inside padding. The row's width
     * then feeds the running maximum w, and its height is added to h. Example: with 300 px
     * available and a row already 250 px wide, a child 60 px wide with margins wraps because 310 >
     * 300. EXACTLY specs are used as given; otherwise the sums plus padding are used.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int w = 0; // 此 w、h 为分别为容器的宽度和高度
        int h = 0;

        int lineW = 0; // 行宽
        int lineH = 0; // 行高

        int cn = getChildCount();
        for (int i = 0; i < cn; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // Every child must carry ClickToDeleteTagsView.LayoutParams, because measure and
            // layout both cast to it.
            ClickToDeleteTagsView.LayoutParams layoutParams = (ClickToDeleteTagsView.LayoutParams) lp;
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int cmr = layoutParams.rightMargin;
            int cml = layoutParams.leftMargin;
            int cmt = layoutParams.topMargin;
            int cmb = layoutParams.bottomMargin;

            // Both branches test the same condition, available width minus the row including this
            // child falling below zero, so the measured size does not depend on direction.
            if (rightToLeft) {
                if ((sizeWidth - getPaddingLeft() - getPaddingRight()) - (lineW + cml + cw + cmr) < 0) {
                    w = Math.max(w, lineW);
                    lineW = cml + cw + cmr;
                    h += lineH;
                    lineH = cmt + ch + cmb;
                } else {
                    lineW += cml + cw + cmr;
                    lineH = Math.max(lineH, cmt + ch + cmb);
                }
                // The final row has no following child to trigger a wrap, so its width and height
                // are added here.
                if (i == cn - 1) {
                    w = Math.max(w, lineW);
                    h += lineH;
                }
            } else {
                if (lineW + cml + cw + cmr > sizeWidth - getPaddingRight() - getPaddingLeft()) {
                    w = Math.max(w, lineW);
                    lineW = cml + cw + cmr;
                    h += lineH;
                    lineH = cmt + ch + cmb;
                } else {
                    lineW += cml + cw + cmr;
                    lineH = Math.max(lineH, cmt + ch + cmb);
                }
                if (i == cn - 1) {
                    w = Math.max(w, lineW);
                    h += lineH;
                }
            }
        }

        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : w + getPaddingLeft() + getPaddingRight(),
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : h + getPaddingBottom() + getPaddingTop());
    }

    /**
     * Places children in order from their measured sizes. A child whose margin box would cross the
     * inner edge starts a new row at the padding edge. The row step is the wrapping child's own
     * height plus its vertical margins. That equals the row height because every child built here
     * has height tagHeight and the same margins.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cn = getChildCount();
        int width = this.getWidth();
        if (rightToLeft) {
            int curL = getPaddingLeft();
            int curT = getPaddingTop();
            int curR = width - getPaddingRight();
            for (int i = 0; i < cn; i++) {
                View child = this.getChildAt(i);
                ClickToDeleteTagsView.LayoutParams lp = (ClickToDeleteTagsView.LayoutParams) child.getLayoutParams();
                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();
                int cmr = lp.rightMargin;
                int cml = lp.leftMargin;
                int cmt = lp.topMargin;
                int cmb = lp.bottomMargin;

                // Right to left: curR is the free right edge of the row. Each child sits its right
                // margin to the left of it, and curR then moves left by the whole margin box.
                if (curR - (cmr + cw + cml) < curL) {
                    curR = width - getPaddingRight();
                    curT += ch + cmt + cmb;
                }
                child.layout(curR - (cmr + cw), curT + cmt, curR - cmr, curT + cmt + ch);
                curR -= cmr + cw + cml;
            }
        } else {
            int curR = width - getPaddingRight();
            int curL = getPaddingLeft();
            int curT = getPaddingTop();
            for (int i = 0; i < cn; i++) {
                View child = this.getChildAt(i);
                ClickToDeleteTagsView.LayoutParams lp = (ClickToDeleteTagsView.LayoutParams) child.getLayoutParams();
                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();
                int cmr = lp.rightMargin;
                int cml = lp.leftMargin;
                int cmt = lp.topMargin;
                int cmb = lp.bottomMargin;

                // Left to right: curL is the left edge of the next margin box, and the child
                // starts at curL plus its left margin.
                if (curL + cmr + cw + cml > curR) {
                    curL = getPaddingLeft();
                    curT += ch + cmt + cmb;
                }
                child.layout(curL + cml, curT + cmt, curL + cml + cw, curT + cmt + ch);
                curL += cmr + cw + cml;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Gives children declared in XML the margin-aware params that onMeasure and onLayout cast to.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new ClickToDeleteTagsView.LayoutParams(getContext(), attributeSet);
    }

    public class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /**
     * 添加标签
     */
    @Override
    public void invalidate() {
        super.invalidate();
        // Because the rebuild lives here, every no-argument invalidate() call on this view, from
        // app code or the framework, removes and re-inflates all children and their listeners.
        buildTags();
    }

    /**
     * Works in two passes. The first inflates and styles one tag per item and records its params.
     * The second attaches listeners and adds each tag in list order, so child index i matches
     * datas index i, and the add button, when enabled, is appended after them.
     */
    private void buildTags() {
        // Clearing first stops repeated rebuilds from stacking duplicate tags.
        removeAllViews();
        if (datas != null && datas.size() > 0) {
            tagCount = this.datas.size();
            tagViews = new LinearLayout[tagCount];
            tagParams = new ClickToDeleteTagsView.LayoutParams[tagCount];
            for (int i = 0; i < tagCount; i++) {
                View tagView = inflate(context, R.layout.item_click_item_tag, null);
                TextView tagText = (TextView) tagView.findViewById(R.id.tv_content);
                tagText.setText(datas.get(i).projectName);
                tagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if (textColor != 0) tagText.setTextColor(textColor);
                if (tagBackgroundColor != 0) tagView.setBackgroundColor(tagBackgroundColor);
                // Height is fixed at tagHeight, truncated to int.
                ClickToDeleteTagsView.LayoutParams params = new ClickToDeleteTagsView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        (int) tagHeight);
                params.setMargins((int) marginLeft, (int) marginTop, (int) marginRight, (int) marginBottom);
                tagView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                tagViews[i] = tagView;
                tagParams[i] = params;
            }
            for (int i = 0; i < tagCount; i++) {
                if (deletable) {
                    // The index is captured per tag, so the callback reads datas at that index at
                    // click time.
                    final int position = i;
                    ImageView iv = (ImageView) tagViews[i].findViewById(R.id.iv_clear);
                    if (null != iv) {
                        iv.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A rebuild happens only when a delete listener is set. The view
                                // never removes the item itself, so the listener must remove it
                                // from datas, such as the list from getDatas, for the tag to
                                // disappear.
                                if (clickDeleteListener != null) {
                                    clickDeleteListener.onDelete(datas.get(position));
                                    invalidate();
                                }
                            }
                        });
                    }
                }
                final int tagIndex = i;
                tagViews[i].setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTagViewClickListener != null) {
                            onTagViewClickListener.onTagClick(datas.get(tagIndex));
                        }
                    }
                });
                tagViews[i].setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returns true only when a listener took the event; without one the long
                        // press is not consumed.
                        if (longClickListener != null) {
                            longClickListener.onTagLongClick(datas.get(tagIndex));
                            return true;
                        }
                        return false;
                    }
                });
                addView(tagViews[i], tagParams[i]);
            }
        } else {
            this.datas = new ArrayList<SelectProjectEntity>();
        }
        // The add button is added after every tag, so when present it is the last child.
        if (showAddButton) {
            addAddButton();
        }
    }

    public List<SelectProjectEntity> getDatas() {
        return datas;
    }

    /**
     * Keeps the caller's list by reference and rebuilds at once; later edits to that list show
     * only after another setDatas or invalidate.
     */
    public void setDatas(List<SelectProjectEntity> datas) {
        this.datas = datas;
        invalidate();
    }

    public void setOnTagViewClickListener(OnTagViewClickListener onTagViewClickListener) {
        this.onTagViewClickListener = onTagViewClickListener;
    }

    public void setOnAddTagsClick(OnAddTagsClick addTagsClickListener) {
        this.addTagsClickListener = addTagsClickListener;
    }

    /**
     * Overloads, not overrides, View.setOnLongClickListener, because the parameter is this class's
     * own interface; passing a View.OnLongClickListener reaches the View method instead.
     */
    public void setOnLongClickListener(ClickToDeleteTagsView.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setOnClickDeleteListener(OnClickDeleteListener clickDeleteListener) {
        this.clickDeleteListener = clickDeleteListener;
    }

    public static interface OnTagViewClickListener {
        public void onTagClick(SelectProjectEntity data);

        public void onTagAction(SelectProjectEntity data);
    }

    public static interface OnLongClickListener {
        public void onTagLongClick(SelectProjectEntity data);
    }

    public static interface OnAddTagsClick {
        public void onAddTagClick();
    }

    public static interface OnClickDeleteListener {
        public void onDelete(SelectProjectEntity data);
    }

    public List<SelectProjectEntity> getRollBackData() {
        return rollBackData;
    }

    /**
     * Each call appends one more button sized and spaced like a tag. A rebuild removes all of them
     * and adds one back only when showAddButton is set.
     */
    public void addAddButton() {
        View addTagView = inflate(context, R.layout.add_new_tags_layout, null);
        ClickToDeleteTagsView.LayoutParams params = new ClickToDeleteTagsView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) tagHeight);
        params.setMargins((int) marginLeft, (int) marginTop, (int) marginRight, (int) marginBottom);
        addTagView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
        addTagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addTagsClickListener != null) {
                    addTagsClickListener.onAddTagClick();
                }
            }
        });
        addView(addTagView, params);
    }
}
