package com.prinonia.agent.xf.ui.widget.pop;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.my.PopuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向弹出窗口
 */
public class PopuJar extends PopupWindows implements PopupWindow.OnDismissListener {

    /**
     * Holds item views and dividers in insertion order. childPos is the next free slot.
     */
    private ViewGroup         trackContainer;

    private View              contentView;

    private ImageView         arrowUp;

    private ImageView         arrowDown;

    private LayoutInflater    inflater;

    private ScrollView        scroller;

    /** 为 0 时各项之间插入分隔线 */
    private int               mode;

    /* animation types */
    public static final int   ALIGN_NONE   = 0;

    public static final int   ALIGN_LEFT   = 1;

    /**
     * This is the same value as ALIGN_LEFT, so setAnimationStyle cannot tell the two apart.
     */
    public static final int   ALIGN_FLUSH_LEFT   = ALIGN_LEFT;

    public static final int   ALIGN_RIGHT  = 2;

    public static final int   ALIGN_CENTER = 3;

    public static final int   ALIGN_REFLECT = 4;

    /**
     * This is the default set in the constructor. It picks a left, centre or right animation from
     * where the anchor centre falls.
     */
    public static final int   ALIGN_AUTO   = 5;

    private int               animationMode;

    private int               contentWidth = 0;

    /** popu Item 集合 */
    private List<PopuItem>    items        = new ArrayList<PopuItem>();

    /** 如果通过点击某一项popu item 而消失的，不执行消失监听器 */
    private boolean           dismissedByItem;

    private OnPopuItemClickListener itemClickListener;
    private OnDismissListener dismissListener;

    /** popu item 单击监听器 */
    public interface OnPopuItemClickListener {

        void onItemClick(PopuJar source, int position, int popuItemKey);
    }

    public interface OnDismissListener {

        void onDismissed();
    }

    /** 依赖环境来构造 */
    public PopuJar(Context context) {
        // Mode 1 means no dividers between items.
        this(context, 1);
    }

    public PopuJar(Context context, int mode) {
        super(context);
        this.mode = mode;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflateLayout(R.layout.popup_horizontal);
        animationMode = ALIGN_AUTO;
        // itemCount counts items only, never dividers, and becomes the index reported on click.
        itemCount = 0;
    }

    /**
     * Get action item at an index
     * 
     * @param index
     *            Index of item (position from callback)
     * @return Action Item at the position
     */
    public PopuItem getItem(int index) {
        return items.get(index);
    }

    /**
     * 填充私有布局
     * 
     * @param layout
     *            Layout id
     */
    public void inflateLayout(int layout) {
        this.contentView = inflater.inflate(layout, null);

        this.trackContainer = (ViewGroup) contentView.findViewById(R.id.tracks);
        this.arrowDown = (ImageView) contentView.findViewById(R.id.arrow_down);
        this.arrowUp = (ImageView) contentView.findViewById(R.id.arrow_up);
        this.scroller = (ScrollView) contentView.findViewById(R.id.scroller);

        this.contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(contentView);
    }

    /**
     * 设置动画方式
     */
    public void setAnimationMode(int animationMode) {
        this.animationMode = animationMode;
    }

    public void setOnPopuItemClickListener(OnPopuItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** 下一个子视图插入 trackContainer 的位置 */
    private int childPos = 0;
    private int itemCount = 0;

    /**
     * Add a action item to popupwindow
     * 
     * @param item
     *            Action item to add
     */
    public void addPopuItem(PopuItem item) {
        items.add(item);

        String title = item.getTitle();
        Drawable icon = item.getIcon();

        // Captured per item, so the click reports the position in items, and getItem(index) finds
        // the same item. Dividers do not shift it. Items must only be added through addPopuItem to
        // keep items and itemCount in step.
        final int index = itemCount;
        final int key = item.getKey();

        View container = View.inflate(context, R.layout.pop_item_horizontal, null);

        ImageView img = (ImageView) container.findViewById(R.id.iv_icon);
        TextView text = (TextView) container.findViewById(R.id.tv_title);

        if (null != icon) {
            img.setImageDrawable(icon);
        } else {
            img.setVisibility(View.GONE);
        }

        if (null != title) {
            text.setText(title);
        } else {
            text.setVisibility(View.GONE);
        }

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(PopuJar.this, index, key);
                }

                // keepOpen is read at click time, so changing it after addPopuItem still takes effect.
                // dismissedByItem is set before dismiss so that onDismiss skips the dismiss
                // listener.
                if (!getItem(index).isKeepOpen()) {
                    dismissedByItem = true;
                    dismiss();
                }
            }
        });

        container.setFocusable(true);
        container.setClickable(true);

        if (mode == 0) {
            // A divider goes before every item except the first. Three items give item, divider,
            // item, divider, item, and childPos ends at 5.
            if (itemCount != 0) {
                View divider = View.inflate(context, R.layout.pop_separator, null);
                divider.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                divider.setPadding(5, 0, 5, 0);
                trackContainer.addView(divider, childPos);
                childPos++;
            }
        }

        trackContainer.addView(container, childPos);
        itemCount++;
        childPos++;
    }

    /** 显示 */
    public void show(View anchor) {
        preShow();
        // Reset on every show, so an earlier item dismissal cannot suppress the dismiss listener
        // this time.
        dismissedByItem = false;

        boolean yPos = true;

        // 通过左上坐标，右下坐标；确定矩形的大小和位置
        int[] location = new int[2];

        anchor.getLocationOnScreen(location);

        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1]
                + anchor.getHeight());

        // 为了计算内容高度，需要强制视图进行测量
        contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int rootHeight = contentView.getMeasuredHeight();

        // The width is measured on the first show only and then reused. Later content changes do
        // not alter it.
        if (contentWidth == 0) {
            contentWidth = contentView.getMeasuredWidth();
        }

        int offset = 0;

        int arrowX = 0;

        // 确定屏幕大小
        int screenWidth = contentView.getResources().getDisplayMetrics().widthPixels;

        int screenHeight = contentView.getResources().getDisplayMetrics().heightPixels;

        // 自动位置
        if ((anchorRect.left + contentWidth) > screenWidth) {
            // 右侧超出屏幕，与锚点右边对齐
            offset = anchorRect.left - (contentWidth - anchor.getWidth());
            // 如果偏移小于零
            if (offset < 0) {
                // Example: screen width 1080, anchor left 900 and width 100, content 400. Since
                // 1300 > 1080, offset = 900 - 300 = 600, and the popup's right edge meets the
                // anchor's right edge at 1000. The clamp keeps it from starting left of the
                // screen.
                offset = 0;
            }

            // 弹层箭头偏移
            arrowX = anchorRect.centerX() - offset;
        } else {
            // 居中弹层
            if (anchor.getWidth() > contentWidth) {
                // Reached only when the anchor is wider than the content. An anchor spanning
                // 0..600 with content 200 gives offset 300 - 100 = 200.
                offset = (anchorRect.centerX() - (contentWidth / 2));
            }// 如果两个宽度一样或者什么都不给，左对齐
            else {
                offset = anchorRect.left;
            }
            // arrowX is relative to the popup's left edge, so it points at the anchor centre
            // whatever offset was chosen.
            arrowX = anchorRect.centerX() - offset;
        }

        int dyTop = anchorRect.top;

        int dyBottom = screenHeight - anchorRect.bottom;

        // The popup goes above when there is more room above the anchor than below. A tie goes
        // below.
        yPos = dyTop > dyBottom ? true : false;

        int showY = 0;

        if (yPos) {
            // 在view的上方显示
            // 如果rootHeight > dyTop，我们需要滚动弹层
            if (rootHeight > dyTop) {
                // Too tall to fit above, so the popup is placed 15 px from the top, and the
                // scroller height is set to dyTop minus the anchor height.
                showY = 15;
                ViewGroup.LayoutParams l = scroller.getLayoutParams();
                l.height = dyTop - anchor.getHeight();
            } else {
                // It fits above, so the popup's bottom edge sits on the anchor's top.
                showY = anchorRect.top - rootHeight;
            }
        } else {
            // 在view下方显示
            showY = anchorRect.bottom;
            // 需要滚动么?
            if (rootHeight > dyBottom) {
                ViewGroup.LayoutParams l = scroller.getLayoutParams();
                // Too tall for the space below, so the scroller height is capped at dyBottom.
                l.height = dyBottom;
            }
        }

        // Above the anchor, arrow_down is shown pointing at it. Below, arrow_up is shown.
        showArrow(((yPos) ? R.id.arrow_down : R.id.arrow_up), arrowX);

        setAnimationStyle(screenWidth, anchorRect.centerX(), yPos);

        this.window.showAtLocation(anchor, Gravity.NO_GRAVITY, offset, showY);
    }

    /**
     * 设置动画风格；ALIGN_AUTO 时按箭头位置落在屏幕左、中、右哪一部分来选择
     * 
     * @param screenWidth
     *            屏幕宽度
     * @param requestedX
     *            锚点的中心点
     * @param onTop
     *            显示在原点的上方？
     */
    private void setAnimationStyle(int screenWidth, int requestedX, boolean onTop) {
        // The anchor centre minus half the arrow width. With screen width 1080, the quarter marks
        // at 270 and 810 pick left, centre or right.
        int arrowPos = requestedX - arrowUp.getMeasuredWidth() / 2;

        switch (animationMode) {
        // ALIGN_LEFT and ALIGN_RIGHT use the drop-down styles whatever onTop is.
        case ALIGN_LEFT:
            this.window.setAnimationStyle(R.style.Animations_PopDownMenu_Left);
            break;
        case ALIGN_RIGHT:
            this.window.setAnimationStyle(R.style.Animations_PopDownMenu_Right);
            break;
        case ALIGN_CENTER:
            this.window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
            break;
        case ALIGN_REFLECT:
            this.window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Reflect : R.style.Animations_PopDownMenu_Reflect);
            break;
        case ALIGN_AUTO:
            if (arrowPos <= screenWidth / 4) {
                this.window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
            } else if (arrowPos > screenWidth / 4 && arrowPos < (screenWidth / 4) * 3) {
                this.window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
            } else {
                this.window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
            }
            break;
        case ALIGN_NONE:
        default:
            break;
        }
    }

    /**
     * 显示弹出窗口的箭头
     * 
     * @param whichArrow
     *            rect id of the arrow to show
     * @param requestedX
     *            position of arrow
     */
    private void showArrow(int whichArrow, int requestedX) {
        // arrowTop is the arrow being shown and arrowBottom the one being hidden, whichever of the
        // two views they are.
        final View arrowTop = (whichArrow == R.id.arrow_up) ? arrowUp : arrowDown;
        final View arrowBottom = (whichArrow == R.id.arrow_up) ? arrowDown : arrowUp;

        // arrowUp's width is used for both arrows, so both are assumed to be the same width.
        final int arrowWidth = arrowUp.getMeasuredWidth();

        arrowTop.setVisibility(View.VISIBLE);

        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) arrowTop.getLayoutParams();
        // Centres the arrow on requestedX, measured from the popup's left edge.
        param.leftMargin = requestedX - arrowWidth / 2;
        // INVISIBLE keeps the hidden arrow's space in the layout, unlike GONE.
        arrowBottom.setVisibility(View.INVISIBLE);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        // Registers this object with the window as its PopupWindow.OnDismissListener, then stores
        // the caller's listener for onDismiss to call.
        setOnDismissListener(this);
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss() {
        // Dismissals caused by an item click do not reach dismissListener.
        if (!dismissedByItem && dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

}
