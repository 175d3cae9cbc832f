/*
 * Renders a list of TagEntity items as wrapping rows of TextView tags, optionally followed by an
 * inflated add button, and lets the user toggle a tag's selection by tapping it. Styling comes
 * from XML attributes read once in the constructor. Every call to this view's invalidate discards
 * all children and recreates them from the shared datas list through rebuildTags. Click handlers
 * change the iSelect flag on entities in that list, notify the listener and then call invalidate,
 * so the rebuilt views show the new state. onMeasure and onLayout then place the children row by
 * row, either from the left edge or, when rightToLeft is set, from the right edge.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.app.fddmvp.bean.TagEntity;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TagsView extends ViewGroup {
    public static final String TAG = TagsView.class.getSimpleName();
    /**
     * Rebuilt on each non-empty rebuildTags with one entry per entity; tagCount holds their length
     * from that build.
     */
    TextView[] tagViews;
    LayoutParams[] tagParams;
    private int tagCount;
    /**
     * The caller's list itself, not a copy, so selection changes made by the click handlers are
     * visible on the caller's TagEntity objects.
     */
    private List<TagEntity> datas;
    /**
     * Deep copy of datas taken just before a tag becomes selected, so it holds the state before
     * that selection; null until the first selection.
     */
    private List<TagEntity> rollBackData;
    /**
     * type == 2 时，再次点击已选中的标签不会取消选中
     */
    private int type;
    private OnTagViewClickListener tagClickListener;
    private OnAddTagsClick addTagsClickListener;
    // 长按监听
    private OnLongClickListener longClickListener;
    private boolean clickEnabled = true;
    private Context context;
    private float marginLeft;
    private float marginRight;
    private float marginTop;
    private float marginBottom;
    private float paddingLeft;
    private float paddingRight;
    private float paddingTop;
    private float paddingBottom;
    /**
     * Pixel value, since rebuildTags applies it with COMPLEX_UNIT_PX.
     */
    private float textSize = 14;
    // textColor the color of the unselected text
    private int textColor;
    private int selectedTextColor;
    private boolean showAddButton;
    /**
     * Height of every tag and of the add button in pixels, truncated to int for their layout
     * params; for example 24.6 becomes 24.
     */
    private float tagHeight = 24;
    private boolean rightToLeft;

    public TagsView(Context context) {
        this(context, null);
    }

    public TagsView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TagsView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        // Only attributes present in attrs are visited below, so absent ones keep the field
        // defaults: 14 px text, 24 px height, zero margins and paddings, clicks enabled.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TagsViewConfig, defStyle, 0);
        // Colors are set here first so they hold even when the XML omits the color attributes.
        textColor = context.getResources().getColor(R.color.font_color_black);
        selectedTextColor = context.getResources().getColor(uk.co.senab.photoview.R.color.white);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);

            // Cases compare raw positions within the TagsViewConfig styleable array, so that
            // styleable's entry order must stay aligned with the fields assigned below.
            switch (attr) {
                case 0:
                    marginLeft = a.getDimension(attr, 6f);
                    break;

                case 1:
                    marginRight = a.getDimension(attr, 6f);
                    break;

                case 2:
                    marginTop = a.getDimension(attr, 6f);
                    break;

                case 3:
                    marginBottom = a.getDimension(attr, 6f);
                    break;

                case 4:
                    paddingLeft = a.getDimension(attr, 6f);
                    break;

                case 5:
                    paddingRight = a.getDimension(attr, 6f);
                    break;

                case 6:
                    paddingTop = a.getDimension(attr, 6f);
                    break;

                case 7:
                    paddingBottom = a.getDimension(attr, 6f);
                    break;

                case 8:
                    textSize = a.getDimensionPixelSize(attr, 14);
                    break;

                case 9:
                    textColor = a.getColor(attr, context.getResources().getColor(R.color.font_color_black));
                    break;

                case 10:
                    selectedTextColor = a.getColor(attr,
                            context.getResources().getColor(uk.co.senab.photoview.R.color.white));
                    break;

                case 11:
                    showAddButton = a.getBoolean(attr, false);
                    break;

                case 12:
                    tagHeight = a.getDimension(attr, 24f);
                    break;

                case 13:
                    rightToLeft = a.getBoolean(attr, false);
                    break;

                case 14:
                    clickEnabled = a.getBoolean(attr, true);
                    break;

                default:
                    break;
            }
        }

        // datas is still null at this point, so the build only creates an empty list and, if
        // enabled, the add button.
        a.recycle();
        rebuildTags();
    }

    /**
     * 测量子view，并按行累计所需的宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // widthUsed is the widest finished row and heightUsed the sum of finished row heights; the
        // current row is tracked separately and folded in when it wraps or at the last child.
        int widthUsed = 0;
        int heightUsed = 0;

        int currentLineWidthUsed = 0;
        int currentLineHeightUsed = 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                int widthSpacing = lp.rightMargin + lp.leftMargin;
                int heightSpacing = lp.topMargin + lp.bottomMargin;
                if (rightToLeft) {
                    // Room left after placing this child; zero or more means it fits, the same
                    // test as the left-to-right branch.
                    int remainWidth = sizeWidth - getPaddingLeft() - getPaddingRight() - currentLineWidthUsed - widthSpacing - childWidth;
                    if (remainWidth >= 0) {
                        currentLineWidthUsed += widthSpacing + childWidth;
                        currentLineHeightUsed = Math.max(currentLineHeightUsed, childHeight + heightSpacing);
                    } else {
                        // 当前行放不下，另起一行，同时累计当前行宽度和高度
                        widthUsed = Math.max(widthUsed, currentLineWidthUsed);
                        heightUsed += currentLineHeightUsed;
                        currentLineWidthUsed = widthSpacing + childWidth;
                        currentLineHeightUsed = childHeight + heightSpacing;
                    }

                    if (i == count - 1) {
                        widthUsed = Math.max(widthUsed, currentLineWidthUsed);
                        heightUsed += currentLineHeightUsed;
                    }

                } else {
                    // Example: with 300 px available and tags 100 px wide plus 6 px margins each
                    // side, each slot is 112 px; two tags use 224, the third would reach 336, so
                    // it starts a new row and 224 is recorded as a row width.
                    if (currentLineWidthUsed + widthSpacing + childWidth > sizeWidth - getPaddingRight() - getPaddingLeft()) {
                        // 当前行不能容纳当前子view时，另起一行，同时累计当前行宽度和高度
                        widthUsed = Math.max(widthUsed, currentLineWidthUsed);
                        currentLineWidthUsed = widthSpacing + childWidth; // 在下一行里面添加子控件
                        heightUsed += currentLineHeightUsed;
                        currentLineHeightUsed = childHeight + heightSpacing; // 变更高度到下一行的高度
                    } else {
                        currentLineHeightUsed = Math.max(currentLineHeightUsed, childHeight + heightSpacing);
                        currentLineWidthUsed += widthSpacing + childWidth;
                    }

                    // 最后一个子view时，把当前行计入总宽高
                    if (i == count - 1) {
                        widthUsed = Math.max(widthUsed, currentLineWidthUsed);
                        heightUsed += currentLineHeightUsed;
                    }
                }
            }
        }

        // Wrap_content
        int measureWidthResult;
        int measureHeightResult;
        // Without an exact size (wrap_content or unspecified), the size is the widest row and the
        // summed row heights plus this view's padding.
        if (modeWidth != MeasureSpec.EXACTLY) {
            measureWidthResult = widthUsed + getPaddingLeft() + getPaddingRight();
        } else {
            measureWidthResult = sizeWidth;
        }
        if (modeHeight != MeasureSpec.EXACTLY) {
            measureHeightResult = heightUsed + getPaddingBottom() + getPaddingTop();
        } else {
            measureHeightResult = sizeHeight;
        }

        setMeasuredDimension(measureWidthResult, measureHeightResult);
    }

    /**
     * Called from layout when this view should
     * assign a size and position to each of its children.  Derived classes
     * with children should override
     * this method and call layout on each of
     * their children.
     * @param changed This is a new size or position for this view
     * @param l       Left position, relative to parent
     * @param t       Top position, relative to parent
     * @param r       Right position, relative to parent
     * @param b       Bottom position, relative to parent
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        int width = getWidth();

        if (rightToLeft) { //从右到左布局
            int rowTop = getPaddingTop();
            // tmpRight is the right edge available for the next child; it moves left by each
            // child's full slot.
            int tmpRight = width - getPaddingRight();
            int rowLeft = getPaddingLeft();

            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);

                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childW = child.getMeasuredWidth();
                int childH = child.getMeasuredHeight();
                int lpRightMargin = lp.rightMargin;
                int lpLeftMargin = lp.leftMargin;
                int lpTopMargin = lp.topMargin;
                int lpBottomMargin = lp.bottomMargin;

                // The row wraps when this child's slot would cross the left padding; the next
                // row's top advances by this child's own height and margins, which matches the
                // measured row height when all children share tagHeight.
                if (tmpRight - (lpRightMargin + childW + lpLeftMargin) < rowLeft) {
                    tmpRight = width - getPaddingRight();
                    rowTop += lpTopMargin + childH + lpBottomMargin;
                }

                child.layout(tmpRight - (lpRightMargin + childW), rowTop + lpTopMargin,
                        tmpRight - lpRightMargin, rowTop + lpTopMargin + childH);
                tmpRight -= (lpRightMargin + childW + lpLeftMargin);
            }
        } else { //从左到右布局
            // Despite its name, rowBottom is the top edge of the current row, starting at the top
            // padding.
            int rowBottom = getPaddingTop();
            int tmpRight = width - getPaddingRight();
            int rowLeft = getPaddingLeft();

            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);

                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childW = child.getMeasuredWidth();
                int childH = child.getMeasuredHeight();
                int lpRightMargin = lp.rightMargin;
                int lpLeftMargin = lp.leftMargin;
                int lpTopMargin = lp.topMargin;
                int lpBottomMargin = lp.bottomMargin;

                // Mirrored wrap rule: wrap when the slot would pass the right padding edge, then
                // move down by this child's height and vertical margins.
                if (rowLeft + lpRightMargin + childW + lpLeftMargin > tmpRight) {
                    rowLeft = getPaddingLeft();
                    rowBottom += lpTopMargin + childH + lpBottomMargin;
                }

                // layout 的left & top相对父view左上角设定
                child.layout(rowLeft + lpLeftMargin, rowBottom + lpTopMargin,
                        rowLeft + lpLeftMargin + childW, rowBottom + lpTopMargin + childH);
                rowLeft += lpRightMargin + childW + lpLeftMargin;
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
     * Every invalidate also rebuilds all children from datas, so any redraw request discards and
     * recreates the tag views and their listeners.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        rebuildTags();
    }

    private void rebuildTags() {
        removeAllViews();
        // A null or empty list is replaced by a new empty list, so getDatas is non-null
        // afterwards; tagCount and the arrays keep the values from the previous build, but no tags
        // are added.
        if (datas == null || datas.size() <= 0) {
            datas = new ArrayList<>();
        } else {
            tagCount = datas.size();
            //实例化TextView数组
            tagViews = new TextView[tagCount];
            //实例化LayoutParams数组
            tagParams = new LayoutParams[tagCount];
            //为标签组件赋值并设置样式
            for (int i = 0; i < tagCount; i++) {
                //实例化textview
                TextView tv = new TextView(context);
                //设置样式
                tv.setText(datas.get(i).content);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if (datas.get(i).iSelect) {
                    tv.setTextColor(selectedTextColor);
                    // Selected tags get the selected background and text color; all others use the
                    // normal pair.
                    tv.setBackgroundDrawable(
                            getResources().getDrawable(R.drawable.tags_background_select_rect)); // 背景颜色
                } else {
                    tv.setTextColor(textColor);
                    tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.tags_background_rect));
                }

                //设置layout参数
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) tagHeight);
                //设置外边距
                lp.setMargins((int) marginLeft, (int) marginTop, (int) marginRight,
                        (int) marginBottom);
                //设置textview内边距
                tv.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight,
                        (int) paddingBottom);
                tagViews[i] = tv;
                tagParams[i] = lp;
            }

            //监听tag的点击事件
            for (int j = 0; j < tagCount; j++) {
                // With clicks disabled no listeners are attached, but the tag is still added
                // below.
                if (clickEnabled) {
                    // Captured per tag; the handler looks the entity up in datas at click time by
                    // this index.
                    final int position = j;
                    tagViews[j].setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Nothing changes unless a tag listener is set, so selection only
                            // toggles when someone is notified.
                            if (tagClickListener != null) {
                                if (datas.get(position).iSelect) {
                                    // With type 2 a selected tag stays selected, yet
                                    // onTagDeselected is still reported.
                                    if (type != 2) {
                                        datas.get(position).iSelect = false;
                                    }
                                    tagClickListener.onTagDeselected(datas.get(position)); //把点击的item向外传递
                                    // Rebuilds every tag so the toggled state is drawn; this also
                                    // replaces the clicked view itself.
                                    invalidate();

                                } else {
                                    try {
                                        // Snapshot taken before the flag is set; if copying fails
                                        // the exception is only logged and rollBackData keeps the
                                        // previous snapshot.
                                        rollBackData = (List<TagEntity>) AppUtils.deepCopy(datas);
                                    } catch (IOException e) {
                                        LogUtils.d(TAG, Log.getStackTraceString(e));
                                    } catch (ClassNotFoundException e) {
                                        LogUtils.d(TAG, Log.getStackTraceString(e));
                                    }
                                    // Only this tag's flag changes; other selected tags stay
                                    // selected, so several can be selected at once.
                                    datas.get(position).iSelect = true;
                                    tagClickListener.onTagSelected(datas.get(position));
                                    invalidate();
                                }
                            }
                        }

                    });

                    // Fully qualified because the nested OnLongClickListener below hides View's
                    // interface of the same name.
                    tagViews[j].setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (longClickListener != null) {
                                longClickListener.onTagLongClick(datas.get(position));
                            }
                            // Consumes the long press only when a listener is set; otherwise
                            // returns false so the press is handled as usual.
                            return longClickListener != null;
                        }
                    });
                }
                addView(tagViews[j], tagParams[j]);
            }
        }
        // Added after the tags, so it wraps and is placed like one more tag.
        if (showAddButton) {
            addAddButton();
        }
    }

    public List<TagEntity> getDatas() {
        return datas;
    }

    /**
     * Stores the list reference and type, then rebuilds at once through invalidate.
     */
    public void setDatas(List<TagEntity> datas, int type) {
        this.datas = datas;
        this.type = type;
        invalidate();
    }

    public void setOnTagViewClickListener(OnTagViewClickListener listener) {
        this.tagClickListener = listener;
    }

    public void setOnAddTagsClick(OnAddTagsClick listener) {
        this.addTagsClickListener = listener;
    }

    /**
     * Takes this class's interface, so it overloads rather than overrides View's
     * setOnLongClickListener and attaches nothing to the TagsView itself; it only feeds the
     * per-tag long-press handlers.
     */
    public void setOnLongClickListener(OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    public int getType() {
        return type;
    }

    /**
     * Does not rebuild; the click handler reads type when a tag is clicked, so the change applies
     * from the next click.
     */
    public void setType(int type) {
        this.type = type;
    }

    public List<TagEntity> getRollBackData() {
        return rollBackData;
    }

    public void addAddButton() {
        // Uses the static View.inflate; the button gets the same margins, padding and height as a
        // tag. Calling this directly appends another button that the next rebuild removes.
        View addButton = this.inflate(context, R.layout.add_new_tags_layout, null);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) tagHeight);
        //设置外边距
        lp.setMargins((int) marginLeft, (int) marginTop, (int) marginRight,
                (int) marginBottom);
        addButton.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addTagsClickListener != null) {
                    addTagsClickListener.onAddTagsClick();
                }
            }
        });
        this.addView(addButton, lp);
    }

    /**
     * Margin params used for tags, the add button and XML children; the measure and layout code
     * read the four margins from it.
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
     * Both callbacks run after iSelect has been updated (left unchanged on deselect with type 2)
     * and before the views are rebuilt.
     */
    public interface OnTagViewClickListener {
        void onTagSelected(TagEntity data);

        void onTagDeselected(TagEntity data);
    }

    public interface OnAddTagsClick {
        void onAddTagsClick();
    }

    public interface OnLongClickListener {
        void onTagLongClick(TagEntity data);
    }
}
