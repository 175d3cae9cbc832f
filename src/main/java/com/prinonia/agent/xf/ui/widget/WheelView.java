/*
 * A vertical wheel picker built on ScrollView: it stacks one TextView per entry inside a single
 * LinearLayout and keeps the nearest row in the centre slot. setItems and refreshItems pad the
 * list with blank rows at both ends, so the first and last real entries can reach the centre.
 * onScrollChanged restyles the rows as the view moves. A touch release starts a 50 ms poll
 * (scrollerTask calling startSmoothScroll), which waits until the scroll position stops changing,
 * snaps to a whole row and reports the selection to the listener. Two divider lines drawn by the
 * background drawable mark the centre slot.
 */
package com.prinonia.agent.xf.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义滚轮控件
 */

public class WheelView extends ScrollView {

    public static final String TAG = "WheelView";
    public static final int OFF_SET_DEFAULT = 1;
    private Context context;
    private LinearLayout views;

    /**
     * Count of blank rows padded at each end. The visible row count is 2 * offset + 1, and
     * setItems reads it when padding, so set it before setItems.
     */
    private int offset = OFF_SET_DEFAULT; // 偏移量（需要在最前面和最后面补全）
    private int displayItemCount; // 每页显示的数量
    /**
     * Index into the padded items list, so the real index is selectedIndex - offset.
     */
    private int selectedIndex = 1;
    /**
     * Scroll position seen at the previous poll. The next poll compares against it to detect that
     * scrolling has stopped.
     */
    private int initialY;
    private Runnable scrollerTask;
    /**
     * Delay in milliseconds between stop-detection polls.
     */
    private int newCheck = 50;
    /**
     * Height of one row, measured from the first TextView created. A value of 0 means it is not
     * measured yet, and division by it must not happen before then.
     */
    private int itemHeight = 0;
    private int[] selectedAreaBorder;
    /**
     * Text colours for rows 1, 2, 3 and 4 away from the centre, indexed by distance minus one.
     */
    private String[] COLORS = {"#99000000", "#66000000", "#1A000000" , "#1A000000"};
    private List<String> items;
    private static final int TXT_SIZE_SELECTED = 22;
    private int viewWidth;
    private Paint paint;
    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public WheelView(Context context) {
        this(context, null, 0);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 初始化控件及其样式
    private void init(Context context) {
        // Paint used for the two divider lines, 0.5dp thick.
        paint = new Paint();
        paint.setColor(Color.parseColor("#d0d0d0"));
        paint.setStrokeWidth(dip2px(context, 0.5f));
        this.context = context;
        this.setVerticalScrollBarEnabled(false);
        // ScrollView accepts one direct child, so every row lives in this vertical LinearLayout.
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        // 关闭上下边框渐现渐隐效果
        setVerticalFadingEdgeEnabled(false);
        initScrollerTask();
    }

    // 通过 runnable 判断当前 view 是否在滑动
    private void initScrollerTask() {
        scrollerTask = new Runnable() {
            @Override
            public void run() {
                startSmoothScroll();
            }
        };
    }

    /**
     * Snaps to the nearest row once scrolling has stopped. Example with itemHeight 40, offset 1
     * and a resting scrollY of 70: remainder is 30, which is more than 20, so it scrolls to 80 and
     * selects padded index 1 + 1 + 1 = 3.
     */
    private void startSmoothScroll() {
        int newY = getScrollY();
        // An unchanged position between two polls counts as stopped. Otherwise the current
        // position is recorded and the poll is posted again.
        if (initialY - newY == 0) { // stopped
            final int remainder = initialY % itemHeight;
            final int divided = initialY / itemHeight;
            if (remainder == 0) {
                selectedIndex = divided + offset;
                onSelectedCallBack();
            } else {
                if (remainder > itemHeight / 2) {
                    // The snap runs in a posted Runnable, so it happens after the current scroll
                    // handling finishes.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            smoothScrollTo(0, initialY - remainder + itemHeight);
                            selectedIndex = divided + offset + 1;
                            onSelectedCallBack();
                        }
                    });
                } else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            smoothScrollTo(0, initialY - remainder);
                            selectedIndex = divided + offset;
                            onSelectedCallBack();
                        }
                    });
                }
            }
        } else {
            initialY = getScrollY();
            postDelayed(scrollerTask, newCheck);
        }
    }

    /**
     * With offset 1, the list ["A","B"] becomes ["","A","B",""].
     */
    public void setItems(List<String> list) {
        if (null == items) {
            items = new ArrayList<String>();
        }
        items.clear();
        items.addAll(list);

        // 前面和后面补全
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }
        initData();
    }

    private void initData() {

        // Computed before the rows are built, because createView sizes the wheel from it.
        displayItemCount = offset * 2 + 1;

        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }

        setItemViewHeight();

        // At scroll 0 the centre row is padded index offset, the first real entry.
        refreshItemView(0);
    }

    /**
     * Rebuilds the rows from a new list. Clearing itemHeight makes the first new row re-measure
     * and resize the wheel, and selectedIndex returns to the first real entry.
     */
    public void refreshItems(List<String> list){
        views.removeAllViews();
        itemHeight = 0;
        initialY = 0;
        selectedIndex = 1;
        items.clear();
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }
        displayItemCount = offset * 2 + 1;

        for (String item : items) {
            views.addView(createView(item));
        }

        setItemViewHeight();
        // Starts polling so the wheel settles on a row and reports the selection.
        startScrollerTask();
        refreshItemView(getScrollY());
    }

    private TextView createView(String item) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TXT_SIZE_SELECTED);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = dip2px(context, 2);
        tv.setPadding(padding, padding, padding, padding);
        // Only the first row is measured. Its height sets the container and this view to
        // itemHeight * displayItemCount, for example 40 * 3 = 120. This needs this view to have
        // layout params already.
        if (0 == itemHeight) {
            itemHeight = ViewUtil.getViewMeasuredHeight(tv);
            views.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * displayItemCount));
            ViewGroup.LayoutParams lp = this.getLayoutParams();
            lp.height = itemHeight * displayItemCount;
            this.setLayoutParams(lp);
        }
        return tv;
    }

    /**
     * Forces every row to the measured height so that row boundaries fall at multiples of
     * itemHeight.
     */
    private void setItemViewHeight() {
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView itemView = (TextView) views.getChildAt(i);
            if (null != itemView) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                lp.height = itemHeight;
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    /**
     * Finds the row in the centre at scroll y. For example, with itemHeight 40, offset 1 and y 50,
     * divided is 1 and the remainder 10 is below half, so the position is 2; at y 70 it is 3.
     */
    private void refreshItemView(int y) {
        int position = y / itemHeight + offset;
        int remainder = y % itemHeight;
        int divided = y / itemHeight;

        if (remainder == 0) {
            position = divided + offset;
        } else {
            if (remainder > itemHeight / 2) {
                position = divided + offset + 1;
            }
        }
        refreshViewText(position);
    }

    /**
     * The centre row gets black text at the full size. Every other row triggers
     * setTxtSizeAndColor, which fades the neighbours around the centre.
     */
    private void refreshViewText(int position){
        int count = views.getChildCount();
        for (int i = 0; i < count; i++){
            TextView itemView = (TextView)views.getChildAt(i);
            if (null != itemView){
                if (position == i){
                    itemView.setTextColor(Color.parseColor("#000000"));
                    itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TXT_SIZE_SELECTED);
                } else{
                    //修改上下的TextSize及Color
                    setTxtSizeAndColor(position);

                }
            }
        }
    }

    /**
     * Rows above and below the centre shrink by 2sp per step and take COLORS[i]. With offset 1,
     * rows 1 and 2 away get 20sp and 18sp.
     */
    private void setTxtSizeAndColor(int position){
        //修改上的
        for (int i = 0; i <= offset; i++){//结束条件可多减1控制上下显示多少个
            int pos = position - i - 1;
            if (pos < 0)break;//如果没有了就结束循环
            TextView itemView = (TextView)views.getChildAt(pos);
            if (null != itemView) {
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TXT_SIZE_SELECTED - (i + 1) * 2);
                // COLORS has four entries, so i stays in range only while offset is at most 3.
                itemView.setTextColor(Color.parseColor(COLORS[i]));
            }
        }

        //修改下的
        for (int i = 0; i <= offset; i++){//结束条件可多减1控制上下显示多少个
            int pos = position + i + 1;
            if (pos >= views.getChildCount())break;//如果没有了就结束循环
            TextView itemView = (TextView)views.getChildAt(pos);
            if (null != itemView) {
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TXT_SIZE_SELECTED - (i + 1) * 2);
                itemView.setTextColor(Color.parseColor(COLORS[i]));
            }
        }
    }

    /**
     * 获取选中区域的边界
     */
    private int[] obtainSelectedAreaBorder() {
        // Computed on the first call and then reused: the lines sit at itemHeight * offset and
        // itemHeight * (offset + 1), for example 40 and 80.
        if (null == selectedAreaBorder) {
            selectedAreaBorder = new int[2];
            selectedAreaBorder[0] = itemHeight * offset;
            selectedAreaBorder[1] = itemHeight * (offset + 1);
        }
        return selectedAreaBorder;
    }

    public void startScrollerTask() {

        initialY = getScrollY();
        this.postDelayed(scrollerTask, newCheck);
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Releasing a touch, including one that starts a fling, begins polling for the stop.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            startScrollerTask();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        // Passing null still installs the divider drawable, because the override below ignores its
        // argument.
        setBackgroundDrawable(null);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {

        // 设置上下两条横线
        if (viewWidth == 0) {
            // Before the first size change the width comes from the display, which needs context
            // to be an Activity.
            viewWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        Drawable drawable = new Drawable() {
            @Override
            public int getOpacity() {
                return 0;
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter cf) {
            }

            @Override
            public void draw(Canvas canvas) {
                canvas.drawLine(0, obtainSelectedAreaBorder()[0], viewWidth, obtainSelectedAreaBorder()[0], paint);
                canvas.drawLine(0, obtainSelectedAreaBorder()[1], viewWidth, obtainSelectedAreaBorder()[1], paint);
            }
        };
        super.setBackgroundDrawable(drawable);
    }

    // 选中回调
    private void onSelectedCallBack() {
        if (null != onWheelViewListener) {
            // Reports the padded index, which still counts the blank rows, unlike
            // getSelectedIndex.
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }


    // ----------------------------公有方法---------------------------------------

    public int getOffset() {
        return offset;
    }

    // 设置偏移量
    public void setOffset(int offset) {
        // Keeps the same real entry selected. For example, index 3 with offset 1 becomes 4 when
        // offset changes to 2.
        selectedIndex = selectedIndex - this.offset + offset;
        this.offset = offset;
    }

    // 立即选中某个值
    public void setSelection(final int position) {

        // The position is a real index. The target scroll is position * itemHeight, since padding
        // puts real entry position in the centre at that offset.
        selectedIndex = offset + position;
        this.post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, position * itemHeight);
            }
        });
    }

    public String getSelectedItem() {
        return items.get(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex - offset;
    }

    // 获取选中值的变化监听
    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    // 选中变化监听器
    public interface OnWheelViewListener {
        public void onSelected(int selectedIndex, String item);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 0.5dp at density 3
     * gives 1.5 + 0.5, which is 2.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
