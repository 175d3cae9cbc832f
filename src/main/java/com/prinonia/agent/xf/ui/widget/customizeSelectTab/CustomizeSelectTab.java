/*
 * Builds a row of filter titles, each with an arrow icon, and opens a drop-down popup under one
 * shared anchor view when a title is tapped. setData takes a list of CustomizeDataView pairs: each
 * pair's title object goes into titles, and on a tap its popup is found at the same list position.
 * titleViewMap links each titleId to its on-screen TitleItem, so opening and closing a popup can
 * switch the selected state and change the text. Selections go back through OnTabSelectedListener.
 * The chosen labels are written into the title object's curShowTitle and shown once the popup
 * closes.
 */
package com.prinonia.agent.xf.ui.widget.customizeSelectTab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.customer.CustomizeSelectTitleEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomizeSelectTitleObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomizeSelectTab extends LinearLayout {
    /**
     * Kept in the same order as tabItems, so index i in one list refers to the same tab in the
     * other.
     */
    private List<CustomizeSelectTitleObject> titles = new ArrayList<>();
    private LinearLayout mainView;
    private final Context context;
    private OnTabSelectedListener onTabSelectedListener;
    /**
     * Keyed by titleId. If two titles share an id, the later TitleItem overwrites the earlier one,
     * so popup open and dismiss reach only the later view.
     */
    private HashMap<Integer, TitleItem> titleViewMap;
    private int titleDefaultColor;
    private int titleDefaultSize;
    private int marginLeft;
    private int marginTop;
    private View topLine;
    private View bottomLine;
    /**
     * TitleItem.initView reads this when each item is built. It must be set before setData for
     * items to get wrap-content widths instead of equal weighted widths.
     */
    private boolean scrollable;
    private List<CustomizeDataView> tabItems;
    /**
     * Every popup drops down from this single view.
     */
    private View anchor;

    public CustomizeSelectTab(Context context) {
        this(context,null);
    }

    public CustomizeSelectTab(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setOrientation(LinearLayout.VERTICAL);

        // Must run before any title or divider is built, because those read marginTop and
        // marginLeft.
        initData();
        // scrollable is still false here, so the first layout is always the fixed-width variant.
        updateView(scrollable);
    }

    /**
     * Removes all children and puts in a new, empty mainView. It does not create title items; only
     * updataTitleViews does.
     */
    public void updateView(boolean scrollable) {
        removeAllViews();

        mainView = getMainView();

        topLine = getDividerLine();
        bottomLine = getDividerLine();

        // A horizontal scroll container lets wrap-content items run wider than the screen.
        if (scrollable) {//可滑动
            HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
            horizontalScrollView.setHorizontalScrollBarEnabled(false);
            horizontalScrollView.addView(mainView);
            addView(horizontalScrollView);
        } else {//不可滑动
            addView(mainView);
        }

        //设置父view背景
        setBackgroundResource(R.color.white);
    }

    /**
     * Replaces mainView's children and titleViewMap with one TitleItem per title, placing a
     * vertical line only between neighbours. With three titles the row becomes title, line, title,
     * line, title.
     */
    private void updataTitleViews() {
        // With no titles the method returns early, and the previous views and map stay as they
        // were.
        if(titles==null || titles.isEmpty()){
            return;
        }

        if(mainView==null){
            mainView = getMainView();
        }
        mainView.removeAllViews();

        titleViewMap = new HashMap<>();

        final int size = titles.size();
        for (int i = 0; i < size; i++) {
            final CustomizeSelectTitleObject titleObject = titles.get(i);

            TitleItem titleItem = new TitleItem(context);
            titleItem.setTitle(titleObject.curShowTitle);

            titleViewMap.put(titleObject.titleId,titleItem);

            // The index is captured per iteration, so each click resolves the matching tabItems
            // entry.
            final int position = i;
            titleItem.getItemView().setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    onTitleItemClick(titleObject, position);
                }
            });
            mainView.addView(titleItem.getItemView());

            if (i < size - 1) {
                mainView.addView(getVerticalLine());
            }
        }
    }

    private void initData() {
        // The same gap dimension gives the divider's top and bottom insets and the space between a
        // title's text and its arrow.
        marginTop = (int) getResources().getDimension(R.dimen.gap);
        marginLeft = (int) getResources().getDimension(R.dimen.gap);
        titleDefaultColor = getResources().getColor(R.color.font_color_black);
        titleDefaultSize = 16;
    }

    /**
     * Listener and anchor are stored before the rebuild, so click handlers see them. A null
     * tabItems list throws on the loop below.
     */
    public void setData(List<CustomizeDataView> tabItems,OnTabSelectedListener onTabSelectedListener,View anchor) {
        this.tabItems = tabItems;
        this.onTabSelectedListener = onTabSelectedListener;
        this.anchor = anchor;

        if(titles==null){
            titles = new ArrayList<>();
        }
        titles.clear();
        // Title order follows tabItems order, which keeps the position-based lookup in
        // onTitleItemClick aligned.
        for (CustomizeDataView dataView : tabItems) {
            titles.add(dataView.selectTitleObject);
        }

        updataTitleViews();
    }

    /**
     * A 1-pixel-high, full-width line in the line colour.
     */
    public View getDividerLine() {
        View view = new View(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                1);
        view.setBackgroundResource(R.color.line);
        view.setLayoutParams(lp);

        return view;
    }

    public LinearLayout getMainView() {
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)
        );

        return titleLayout;
    }

    //标题分割线
    private View getVerticalLine() {
        // A 1-pixel-wide line, inset by marginTop at both top and bottom.
        LinearLayout.LayoutParams verticalLp = new LinearLayout.LayoutParams(1,
                LayoutParams.MATCH_PARENT);
        View vline = new View(getContext());
        vline.setBackgroundResource(R.color.line);
        verticalLp.topMargin = marginTop;
        verticalLp.bottomMargin = marginTop;
        vline.setLayoutParams(verticalLp);
        return vline;
    }

    /**
     * Rebuilds the container, which leaves mainView empty, so call it before setData.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;

        updateView(scrollable);
    }

    /**
     * Reports the tap, closes the popup if it is open, gives it data on first use, restores saved
     * state, shows it under anchor, marks the title selected, and then registers a dismiss handler
     * that restores the title.
     */
    private void onTitleItemClick(final CustomizeSelectTitleObject titleObject, final int position) {
        if(onTabSelectedListener==null || tabItems==null || tabItems.isEmpty()){
            return;
        }
        onTabSelectedListener.onFilterTitleClick(CustomizeSelectTab.this,titleObject);
        CustomizeDataView dataView = tabItems.get(position);
        // A tab without a popup only reports the click.
        if(dataView==null || dataView.popWindow==null){
            return;
        }
        CustomizePopWindow popWindow = dataView.popWindow;
        // An open popup is closed first, which runs the dismiss listener registered on the
        // previous open; it is then shown again below.
        if (popWindow.isShowing()) {
            popWindow.dismiss();
        }

        // Data and the select listener are given only while the popup has none, so the listener is
        // set once per popup.
        if(!popWindow.isDataNotNull()){
            popWindow.setData(titleObject.childDatas, titleObject.hierarchy, new CustomizePopWindow.OnSelectListener() {
                @Override
                public void onSelectListener(List<CustomizeSelectTitleEntity> selectEntities) {
                    onTabSelectedListener.onFilterDataItemClick(CustomizeSelectTab.this,titleObject,selectEntities,position);

                    //设置标题
                    if(selectEntities!=null){
                        if(selectEntities.size()==1){
                            CustomizeSelectTitleEntity selectTitleEntity = selectEntities.get(0);
                            String curShowTitle ;
                            // Choosing the "不限" entry restores the tab's original title instead of
                            // showing that entry's text.
                            if (!selectTitleEntity.itemTitle.equals("不限")) {
                                curShowTitle = selectTitleEntity.itemTitle;
                            } else {
                                curShowTitle = titleObject.title;
                            }

                            titleObject.curShowTitle = curShowTitle;
                        }else if(selectEntities.size()>1){
                            // Labels are joined with commas and the final comma is dropped. For
                            // example, "ab", "cd" and "ef" become "ab,cd,ef".
                            StringBuilder titleBuilder = new StringBuilder();
                            for (CustomizeSelectTitleEntity selectTitleEntity : selectEntities) {
                                titleBuilder.append(selectTitleEntity.itemTitle).append(",");
                            }
                            // drop the trailing separator
                            StringBuilder stringBuilder = new StringBuilder(titleBuilder.substring(0, titleBuilder.length() - 1));
                            // The shown title is capped at five characters, so "ab,cd,ef" (8
                            // characters) becomes "ab,cd", while "ab,cd" (5) is kept whole.
                            if(stringBuilder.length()>5){
                                titleObject.curShowTitle = stringBuilder.substring(0,5);
                            }else{
                                titleObject.curShowTitle = stringBuilder.toString();
                            }
                        }
                    }
                }
            });
        }

        //popuwindow回显数据
        popWindow.setSaveDatas();

        //显示筛选框
        View view = anchor;
        // Both branches drop the popup below anchor; PopupWindow instances go through VdsAgent.
        if (!(popWindow instanceof PopupWindow)) {
            popWindow.showAsDropDown(view);
        } else {
            VdsAgent.showAsDropDown((PopupWindow) popWindow,view);
        }

        updateTitleWhenPopStart(titleObject);

        //popu消失后更改标题以及箭头图标
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateTitleWhenPopDismiss(titleObject);

                onTabSelectedListener.onFilterPopDismiss(CustomizeSelectTab.this,titleObject);
            }
        });
    }

    //title以及箭头图标的
    private void updateTitleWhenPopStart(CustomizeSelectTitleObject titleObject) {
        TitleItem titleItem = titleViewMap.get(titleObject.titleId);
        titleItem.setSelectStatus(true);
    }

    private void updateTitleWhenPopDismiss(CustomizeSelectTitleObject titleObject) {
        TitleItem titleItem = titleViewMap.get(titleObject.titleId);
        titleItem.setSelectStatus(false);

        // An empty curShowTitle leaves the current text unchanged.
        String curShowTitle = titleObject.curShowTitle;
        if (!TextUtils.isEmpty(curShowTitle)) {
            titleItem.setTitle(curShowTitle);
        }
    }

    /**
     * position must be inside tabItems, or get throws IndexOutOfBoundsException.
     */
    public void dismissPopWindowByTitlePosition(int position){
        if(tabItems==null || tabItems.isEmpty()){
            return;
        }

        CustomizeDataView dataView = tabItems.get(position);
        if(dataView == null || dataView.popWindow==null){
            return;
        }

        CustomizePopWindow popWindow = dataView.popWindow;
        if(popWindow.isShowing()){
            popWindow.dismiss();
        }
    }

    /**
     * Not static, because it reads the outer scrollable and marginLeft when building its views.
     */
    public class TitleItem {
        public LinearLayout itemView;
        public TextView textView;
        public ImageView imageView;

        public TitleItem(Context context) {
            initView(context);
        }

        public LinearLayout getItemView() {
            return itemView;
        }

        public void setTitle(String title) {
            textView.setText(title);
        }

        public void setJiantouDrawable(Drawable drawable){
            imageView.setImageDrawable(drawable);
        }

        /**
         * The text colour comes from a ColorStateList, so the selected state switches the title's
         * colour.
         */
        public void setSelectStatus(boolean selected){
            textView.setSelected(selected);
            imageView.setSelected(selected);
        }

        public void initView(Context context) {
            itemView = new LinearLayout(context);
            LinearLayout.LayoutParams lp;
            // Weighted width 1 gives every title an equal share of the row.
            if (scrollable) {//可滑动，宽度使用包裹内容
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT);
            } else {//不可滑动，宽度使用权重
                lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                lp.weight = 1.0f;
            }
            itemView.setLayoutParams(lp);
            itemView.setGravity(Gravity.CENTER);

            textView = new TextView(context);
            ColorStateList colorList = context.getResources().getColorStateList(R.color.fdd_black_selected);
            textView.setTextColor(colorList);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // marginLeft separates the text from the arrow icon.
            llp.setMargins(0, 0, marginLeft, 0);
            textView.setLayoutParams(llp);

            imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.select_jiantou_icon);

            itemView.addView(textView);
            itemView.addView(imageView);
        }
    }

    /**
     * Pairs a tab's title data with its popup. The popup may be null, and then a tap only notifies
     * the listener.
     */
    public static class CustomizeDataView{
        public CustomizePopWindow popWindow;
        public CustomizeSelectTitleObject selectTitleObject;
        public CustomizeDataView(CustomizeSelectTitleObject selectTitleObject, CustomizePopWindow popWindow) {
            this.popWindow = popWindow;
            this.selectTitleObject = selectTitleObject;
        }
    }

    /**
     * On each tap, onFilterTitleClick fires before the popup opens. onFilterDataItemClick fires on
     * a selection, before curShowTitle is updated. onFilterPopDismiss fires after the title text
     * has been restored.
     */
    public interface OnTabSelectedListener {
        void onFilterTitleClick(CustomizeSelectTab selectTab, CustomizeSelectTitleObject titleObject);
        void onFilterDataItemClick(CustomizeSelectTab selectTab, CustomizeSelectTitleObject titleObject, List<CustomizeSelectTitleEntity> selectTitleEntities,int position);
        void onFilterPopDismiss(CustomizeSelectTab selectTab,CustomizeSelectTitleObject titleObject);
    }
}
