/*
 * Filter bar that lays out one titled tab per CustomizeDataView, and each data view pairs a title
 * object with its own CustomizePopWindow. setDataViews collects the title objects in order and
 * rebuilds the row of tabs. Clicking a tab runs onTitleClicked, which fills the popup on first
 * use, snapshots its state, shows it below anchorView and highlights the tab. When the popup
 * reports a selection, the tab's curShowTitle is recomputed; on dismiss the tab is unhighlighted
 * and shows that text. titleItems maps each titleId to its tab so these steps can find it.
 */
package com.quavanor.app.ui.widget.customizeSelectTab;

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

import com.quavanor.app.bean.CustomizeSelectTitleEntity;
import com.quavanor.app.bean.CustomizeSelectTitleObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.senab.photoview.R;

/**
 * 描述   自定义筛选菜单控件
 */
public class CustomizeSelectTab extends LinearLayout {

    /**
     * Kept in the same order as titleObjects, so tab index i belongs to dataViews.get(i).
     */
    private List<CustomizeDataView> dataViews;
    private boolean scrollable;
    /**
     * Keyed by titleId, so two title objects with the same id share one entry and the later tab
     * replaces the earlier one.
     */
    private HashMap<Integer,TitleItem> titleItems;
    private LinearLayout mainLayout;
    private View topDivider;
    private View bottomDivider;

    private int textColor ;
    private int textSize ;
    private int lineMargin;
    private int textMargin;
    private View anchorView;
    private OnTabSelectedListener listener;
    private final Context context;
    private List<CustomizeSelectTitleObject> titleObjects = new ArrayList<>();

    public CustomizeSelectTab(Context context) {
        this(context,null);
    }

    public CustomizeSelectTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        initDimens();
        // scrollable is still false at this point, so the bar starts out non-scrolling;
        // setScrollable rebuilds it later.
        rebuildLayout(scrollable);
    }

    /**
     * 重置视图
     * @param scrollable 是否横向滚动
     */
    public void rebuildLayout(boolean scrollable) {
        // A rebuild creates a new empty mainLayout, so any tabs built earlier are gone until
        // setDataViews runs again.
        removeAllViews();
        mainLayout = getMainView();
        topDivider = getDividerLine();
        bottomDivider = getDividerLine();
        // In scroll mode the tabs sit inside a HorizontalScrollView whose scroll bar is hidden.
        if (scrollable) {
            HorizontalScrollView scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(mainLayout);
            addView(scrollView);
        } else {
            addView(mainLayout);
        }
        setBackgroundResource(R.color.white);
    }

    /**
     * 根据提供的数据动态创建title
     */
    private void buildTitleItems() {
        if (titleObjects == null||titleObjects.isEmpty()) {
            return;
        }
        if (mainLayout == null) {
            mainLayout = getMainView();
        }
        // Old tabs and separators are cleared and the id map is replaced on every build.
        mainLayout.removeAllViews();
        titleItems = new HashMap<>();
        int count = titleObjects.size();
        for(int i=0;i<count;i++) {
            CustomizeSelectTitleObject titleObject = titleObjects.get(i);
            TitleItem titleItem = new TitleItem(context);
            titleItem.setTitle(titleObject.curShowTitle);
            titleItems.put(titleObject.titleId,titleItem);
            // The position is copied into a final local so each click handler keeps its own tab
            // index, which then selects the matching data view.
            final int index = i;
            titleItem.getContainer().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTitleClicked(titleObject, index);
                }
            });
            mainLayout.addView(titleItem.getContainer());
            // Separators go only between tabs, so n tabs get n - 1 lines.
            if(i<count-1) {
                mainLayout.addView(getVerticalLine());
            }
        }
    }

    private void initDimens() {
        lineMargin = (int) getResources().getDimension(R.dimen.gap);
        textMargin = (int) getResources().getDimension(R.dimen.gap);
        textColor = getResources().getColor(com.quavanor.mobile.agent.R.color.font_color_black);
        textSize = 16;
    }

    /**
     * 设置单个分类列表的视图
     * @param dataViews 每个tab对应的数据视图
     * @param listener tab的回调
     * @param anchorView 弹出框显示位置的锚点
     */
    public void setDataViews(List<CustomizeDataView> dataViews,OnTabSelectedListener listener,View anchorView) {
        this.dataViews = dataViews;
        this.listener = listener;
        this.anchorView = anchorView;
        if(this.titleObjects== null) {
            this.titleObjects = new ArrayList<>();
        }
        // The list is cleared and refilled in dataViews order, which keeps the tab index and the
        // data view index in line.
        titleObjects.clear();
        for(CustomizeDataView dataView:dataViews) {
            this.titleObjects.add(dataView.titleObject);
        }
        buildTitleItems();
    }

    public View getDividerLine() {
        View view = new View(getContext());
        // A full-width horizontal line one pixel tall.
        LayoutParams params1 = new LayoutParams(
                LayoutParams.MATCH_PARENT, 1);
        view.setBackgroundResource(com.quavanor.mobile.agent.R.color.line);
        view.setLayoutParams(params1);
        return view;
    }

    public LinearLayout getMainView() {
        LinearLayout ll = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(params);
        return ll;
    }

    //标题之间的竖线，用来做间隔
    private View getVerticalLine() {
        // One pixel wide and full height, minus lineMargin at the top and bottom.
        LayoutParams params = new LayoutParams(1, LayoutParams.MATCH_PARENT);
        View lineView = new View(getContext());
        lineView.setBackgroundResource(com.quavanor.mobile.agent.R.color.line);
        params.topMargin = lineMargin;
        params.bottomMargin = lineMargin;
        lineView.setLayoutParams(params);
        return lineView;
    }
    //标题点击
    private void onTitleClicked(final CustomizeSelectTitleObject titleObject,final int index) {
        // Clicks that arrive before setDataViews, or with no listener set, are ignored.
        if(listener == null || dataViews == null||dataViews.isEmpty()) {
            return;
        }
        listener.onTabClicked(this, titleObject);
        CustomizeDataView dataView = dataViews.get(index);
        if(dataView!=null&&dataView.popWindow!=null) {
            final CustomizePopWindow popupWindow = dataView.popWindow;
            // A popup that is already open is closed first, which runs its current dismiss
            // listener before it is shown again.
            if(popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Data is loaded into the popup only on the first click; later clicks reuse the lists
            // and the selection that the popup already holds.
            if(!popupWindow.hasData()) {
                //设置点击筛选栏筛选条件的tab的点击事件，以及弹出的popwindow消失监听事件
                popupWindow.show(titleObject.childDatas, titleObject.hierarchy, new CustomizePopWindow.OnSelectListener() {
                    @Override
                    public void onSelect(List<CustomizeSelectTitleEntity> selectedItems) {
                        // 回调接口响应popwindow的选择后更改筛选栏tab文字的情景
                        listener.onItemsSelected(CustomizeSelectTab.this, titleObject, selectedItems, index);
                        // A null list comes from show when childDatas is empty, and in that case
                        // the title is left unchanged.
                        if (selectedItems != null) {
                            if (selectedItems.size() == 1) {
                                CustomizeSelectTitleEntity selectedEntity = selectedItems.get(0);
                                // A single pick shows that item's title, while a single 不限 pick
                                // falls back to the tab's original title.
                                if (!selectedEntity.itemTitle.equals("不限")) {
                                    titleObject.curShowTitle = selectedEntity.itemTitle;
                                } else {
                                    titleObject.curShowTitle = titleObject.title;
                                }
                            } else if (selectedItems.size() > 1) {
                                // Example: items A1, B22 and C build "A1,B22,C," and trimming
                                // gives "A1,B22,C"; that is 8 characters, so the tab shows
                                // "A1,B2".
                                StringBuilder sb = new StringBuilder();
                                for (CustomizeSelectTitleEntity selectedEntity : selectedItems) {
                                    sb.append(selectedEntity.itemTitle);
                                    sb.append(",");
                                }

                                // 去掉末尾的逗号
                                StringBuilder sb1 = new StringBuilder((sb.substring(0, sb.length() - 1)));

                                if (sb1.length() > 5) {
                                    titleObject.curShowTitle = sb1.substring(0, 5);
                                } else {
                                    titleObject.curShowTitle = sb1.toString();
                                }
                            }

                        }
                    }
                });
            }
            // The snapshot is taken just before showing, so a blank-area close restores the state
            // from this moment.
            popupWindow.saveState();
            popupWindow.showAsDropDown(anchorView);
            selectTitle(titleObject);
            // The dismiss listener is set again on every click and replaces the earlier one.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The tab takes the text computed in onSelect only here, when the popup
                    // closes.
                    deselectTitle(titleObject);
                    listener.onPopupDismissed(CustomizeSelectTab.this, titleObject);
                }
            });
        }
    }

    /**
     * 选中tab的title
     * @param titleObject
     */
    private void selectTitle(CustomizeSelectTitleObject titleObject) {
        // The tab is looked up by titleId in the map built by buildTitleItems.
        TitleItem titleItem = titleItems.get(titleObject.titleId);
        titleItem.setSelected(true);
    }

    /**
     * 设置title不被选中
     * @param titleObject
     */
    private void deselectTitle(CustomizeSelectTitleObject titleObject) {
        TitleItem titleItem = titleItems.get(titleObject.titleId);
        titleItem.setSelected(false);
        String title = titleObject.curShowTitle;
        // An empty curShowTitle leaves the tab text as it was.
        if(!TextUtils.isEmpty(title)) {
            titleItem.setTitle(title);
        }
    }

    /**
     * 关闭弹出的popwindow
     */
    public void dismissPopup(int index) {
        // index must lie within dataViews. Only a popup that is showing is closed, and closing it
        // runs its dismiss listener.
        if(dataViews==null||dataViews.isEmpty()) {
            return;
        }
        CustomizeDataView dataView = dataViews.get(index);
        if(dataView!=null&&dataView.popWindow!=null) {
            final CustomizePopWindow popupWindow = dataView.popWindow;
            if(popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    public void setScrollable(boolean scrollable){
        this.scrollable = scrollable;
        // Tabs already in the bar are removed by the rebuild and need setDataViews again.
        rebuildLayout(this.scrollable);
    }

    /**
     * Title视图
     */
    public class TitleItem {
        public ImageView arrowView;
        public TextView titleView;
        public LinearLayout container;

        public TitleItem(Context context) {
            createViews(context);
        }
        public LinearLayout getContainer() {
            return container;
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }

        public void setArrowDrawable(Drawable arrow) {
            arrowView.setImageDrawable(arrow);
        }

        /**
         * The selected state lets the title's color state list, and any state-aware arrow
         * drawable, switch appearance.
         */
        public void setSelected(boolean select) {
            titleView.setSelected(select);
            arrowView.setSelected(select);
        }

        //创建标题视图
        public void createViews(Context context) {
            container = new LinearLayout(context);
            // Width follows the bar mode at the moment of creation: wrap content when scrolling,
            // otherwise width 0 with weight 1 so tabs share the row equally.
            int width = scrollable?LayoutParams.WRAP_CONTENT:0;
            LayoutParams containerParams = new LayoutParams(width, LayoutParams.MATCH_PARENT);
            if(!scrollable){
                containerParams.weight = 1;
            }
            container.setLayoutParams(containerParams);
            container.setGravity(Gravity.CENTER);

            titleView = new TextView(context);
            ColorStateList colorStateList = context.getResources().getColorStateList(com.quavanor.mobile.agent.R.color.fdd_black_selected);
            titleView.setTextColor(colorStateList);
            titleView.setGravity(Gravity.CENTER);
            titleView.setSingleLine(true);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The right margin keeps a gap of textMargin between the text and the arrow.
            textParams.setMargins( 0, 0, textMargin, 0);
            titleView.setLayoutParams(textParams);

            arrowView = new ImageView(context);
            arrowView.setImageResource(com.quavanor.mobile.agent.R.drawable.select_jiantou_icon);
            container.addView(titleView);
            container.addView(arrowView);
        }
    }

    /**
     * 对应tab标题的数据view，每个view包含一个popupWindow
     */
    public static class CustomizeDataView {
        public CustomizeSelectTitleObject titleObject;
        public CustomizePopWindow popWindow;

        public CustomizeDataView(CustomizeSelectTitleObject titleObject, CustomizePopWindow popWindow) {
            this.popWindow = popWindow;
            this.titleObject = titleObject;
        }
    }

    /**
     * Callbacks for one bar: onTabClicked fires before the popup opens, onItemsSelected when the
     * popup reports a choice (the list can be null), and onPopupDismissed after every close.
     */
    public interface OnTabSelectedListener {
        /**
         * tab title 点击
         * @param selectTab
         * @param title
         */
        void onTabClicked(CustomizeSelectTab selectTab,CustomizeSelectTitleObject title);

        /**
         * tab item 选定之后
         * @param selectTab
         * @param title
         * @param selectedItems
         * @param index
         */
        void onItemsSelected(CustomizeSelectTab selectTab, CustomizeSelectTitleObject title, List<CustomizeSelectTitleEntity> selectedItems, int index);

        /**
         * popwindow dismiss之后
         * @param selectTab
         * @param title
         */
        void onPopupDismissed(CustomizeSelectTab selectTab, CustomizeSelectTitleObject title);

    }
}
