/*
 * A vertical picker built on a ScrollView whose single child is a LinearLayout holding one
 * TextView per item. setItems pads the list with offset empty entries at each end, so the first
 * and last real items can reach the middle row. It also sizes the view to 2 × offset + 1 rows.
 * Scrolling recolors the row nearest the middle, lifting a finger schedules a WheelScrollTask, and
 * setSeletion posts a WheelSelectTask. Each task is given this view, whose selectedIndex,
 * lastScrollY, itemHeight and offset are package-visible fields; selectedIndex indexes the padded
 * list, while setSeletion and getSeletedIndex use unpadded indexes.
 */
package com.quavanor.app.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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

import com.quavanor.app.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {
    public static final String TAG = WheelView.class.getSimpleName();

    private Context context;
    private LinearLayout itemsLayout;

    int offset = 1; // 偏移量（需要在最前面和最后面补全）
    int selectedIndex = 1; // 显示都中间需要补两个，所以当前选中 = items[1]
    int scrollDelay = 50;

    /**
     * Filled by getItemsRange on its first call and not recomputed afterwards.
     */
    int[] itemsRange; // 选中项的高度范围
    /**
     * Pixel height of one row, measured once from the first item view created; zero until then.
     */
    int itemHeight = 0;
    int itemCount;
    List<String> items;
    /**
     * Scroll position stored by startScrollerTask when the delayed task is scheduled.
     */
    int lastScrollY;
    Runnable scrollerTask;
    Paint borderPaint;
    int displayWidth;

    public static final int VISIBLE_COUNT = 1;

    public WheelView(Context context) {
        this(context, null, 0);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setItems(List<String> list) {
        if (items == null) {
            items = new ArrayList<String>();
        }
        items.clear();
        items.addAll(list);

        // 前面和后面补全
        for (int i = 0; i < offset; i++) {
            // With offset 1 and items a, b, c, the list becomes "", a, b, c, "".
            items.add(0, "");
            items.add("");
        }
        createItemViews();
    }

    public int getOffset() {
        return offset;
    }

    /**
     * 设置offset，显示的范围是(2 * offset + 1)行
     */
    public void setOffset(int offset) {
        // Keeps the same real item selected: selectedIndex 1 with offset 1 becomes 2 after
        // setOffset(2). Call this before setItems, because the padding and row count read offset
        // only when items are set.
        selectedIndex = selectedIndex - this.offset + offset;
        this.offset = offset;
    }

    private void initView(Context context) {
        this.context = context;
        this.setVerticalScrollBarEnabled(false);

        // itemsLayout是ScrollView中唯一的child
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        this.addView(itemsLayout);
        scrollerTask = new WheelScrollTask(this);
    }

    public void startScrollerTask() {
        // Stores the position at release time in lastScrollY, then posts the task scrollDelay (50)
        // ms later.
        lastScrollY = this.getScrollY();
        postDelayed(scrollerTask, scrollDelay);
    }

    private void createItemViews() {
        // Visible rows are 2 × offset + 1, e.g. 3 for offset 1.
        itemCount = offset * 2 + 1;
        itemsLayout.removeAllViews();
        for (String item : items) {
            itemsLayout.addView(createItemView(item));
        }
        // Colors the rows for scroll position 0, so the row at index offset starts highlighted.
        updateTextColors(0);
    }

    private TextView createItemView(String item) {
        TextView itemView = new TextView(context);
        itemView.setLayoutParams(new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        itemView.setSingleLine(true);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        itemView.setText(item);
        itemView.setGravity(Gravity.CENTER);
        int padding = dipToPx(context, 12);
        itemView.setPadding(padding, padding, padding, padding);

        // Only the first item view sets itemHeight and sizes both the layout and this view to
        // itemCount rows, so later setItems calls keep those sizes; getLayoutParams must already
        // return non-null params here.
        if (0 == itemHeight) {
            itemHeight = ViewUtil.measureHeight(itemView);
            itemsLayout.setLayoutParams(new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemHeight * itemCount));
            ViewGroup.LayoutParams lp = this.getLayoutParams();
            lp.height = itemHeight * itemCount;
            this.setLayoutParams(lp);
        }
        return itemView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateTextColors(t);
    }

    private void updateTextColors(int scrollY) {

        // Requires a non-zero itemHeight, which holds once an item view has been created.
        int index = scrollY / itemHeight;
        int index1 = index + offset;
        int mod = scrollY % itemHeight;
        int index2 = scrollY / itemHeight;
        // Rounds to the nearer row: with itemHeight 48 and offset 1, scrollY 100 leaves remainder
        // 4 and highlights row 3, while scrollY 130 leaves 34, which is over half of 48, and
        // highlights row 4.
        if (mod == 0.0) { // 停止的时候位置刚好合适
            index1 = index2 + offset;
        } else {
            if (mod > itemHeight / 2.0) { // 超过50%
                index1 = index2 + offset + 1;
            }
        }
        int count = itemsLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView itemView = (TextView) itemsLayout.getChildAt(i);
            if (null == itemView) {
                return;
            }
            if (index1 == i) {
                itemView.setTextColor(0xFFFC4C32);
            } else {
                itemView.setTextColor(0xFF9FA2A4);
            }
        }
    }

    /**
     * 获取选中项的范围
     */
    final int[] getItemsRange() {
        if (null == itemsRange) {
            itemsRange = new int[2];
            // Pixel band of the middle row within the view, e.g. 48 to 96 for itemHeight 48 and
            // offset 1.
            itemsRange[0] = itemHeight * offset;
            itemsRange[1] = itemHeight * (offset + 1);
        }
        return itemsRange;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The context must be an Activity for this cast; the display width is read only while
        // displayWidth is still zero.
        if (displayWidth == 0) {
            displayWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        if (null == borderPaint) {
            borderPaint = new Paint();
            borderPaint.setColor(0xFF157EFB);
            borderPaint.setStrokeWidth(dipToPx(context, 1));
        }
        // The passed drawable is discarded; each call installs a new WheelBackgroundDrawable built
        // from this view.
        background = new WheelBackgroundDrawable(this);
        super.setBackgroundDrawable(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        displayWidth = w;
        // Reinstalls the background after displayWidth has taken the new width.
        setBackgroundDrawable(null);
    }

    public static class SelectionListener {
        public void onSelected(int id, String item) {
        }
    }

    private SelectionListener listener;

    final void notifyOnSelected() {
        if (null != listener) {
            // Passes the padded index, so with offset 1 the first real item is reported as 1.
            listener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    public void setSeletion(int index) {
        // Stores the padded index and posts the task with the unpadded one, so the task runs on
        // the UI thread after the current message.
        selectedIndex = offset + index;
        this.post(new WheelSelectTask(this, index));
    }

    public String getSeletedItem() {
        return items.get(selectedIndex);
    }

    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Lifting the finger starts the delayed scroll task; the event still goes on to
        // ScrollView, so the scroll or fling it starts still happens.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            startScrollerTask();
        }
        return super.onTouchEvent(ev);
    }

    public SelectionListener getOnWheelViewListener() {
        return listener;
    }

    public void setOnWheelViewListener(SelectionListener onWheelViewListener) {
        this.listener = onWheelViewListener;
    }

    public static int dipToPx(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 1 dp at density 2.75 gives
        // 3.25, so 3 px.
        return (int) (dipValue * density + 0.5f);
    }
}
