/*
 * Horizontal filter bar with one equal-width title per top-level filter entry; tapping a title
 * opens that entry's drop-down and the chosen values become the title text. setContent fills in
 * prior selections, drops old pop-ups and rebuilds the row, while pop-ups are created on first tap
 * and kept per item index. Each confirmed selection stores the item's full filter keys by index,
 * and combineFilter joins them in index order for the OnSelectListener. setDefaultSelect rebuilds
 * only the titles and refreshes existing pop-ups, so setContent must run first.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.EsfSelectUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * 支持多条目展开的调用筛选控件
 */

public class EsfSelectBar extends RelativeLayout {

    /**
     * Passed to setTextSize, which reads the value as sp.
     */
    private final static int TITLE_TEXT_SIZE = 14;
    private final static String COLOR_TEXT_RED = "#f24500";
    private final static String COLOR_TEXT_TITLE = "#212121";
    private final static String COLOR_WHITE_BG = "#ffffff";
    private final static String COLOR_ITEM_WHITE_BG = "#ffffff";
    /**
     * One pop-up per item index, created on the first tap of that item; setContent clears the map,
     * but setDefaultSelect keeps it.
     */
    private SparseArray<SelectPopupWindowV2> mPopupWindows = new SparseArray<>();
    /**
     * Title TextView currently shown for each item index, replaced whenever the bar is rebuilt.
     */
    private SparseArray<TextView> mItemTextViews = new SparseArray<>();
    private OnSelectListener mOnSelectListener;
    private ArrayList<EsfSelectFilterVo> mContetList;
    /**
     * SparseArray keeps its keys sorted, so item index order fixes the order in which
     * combineFilter emits keys.
     */
    private SparseArray<ArrayList<String>> mSelectFilterArray = new SparseArray<>(); //使用有序的sparse array

    public EsfSelectBar(Context context) {
        super(context);
    }

    public EsfSelectBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EsfSelectBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument super constructor exists only from API level 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfSelectBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void setContent(ArrayList<EsfSelectFilterVo> list) {
        setContent(list, null);
    }

    /**
     * 设置菜单选择的内容
     * @param list 菜单配置的内容
     * @param selectList 外界之前选中的内容，通过设置可覆盖选中内容，也可以通过setDefaultSelect方法覆盖
     */
    public void setContent(ArrayList<EsfSelectFilterVo> list, ArrayList<EsfSelectFilterVo> selectList) {
        mContetList = list;
        // A null list is stored, and the method returns before anything is cleared, so the old
        // views and pop-ups stay in place.
        if (mContetList == null) {
            return;
        }
        //填充选中项
        EsfSelectUtils.fillSelectedData(mContetList, selectList);
        // Open pop-ups are dismissed before the map is cleared, because once cleared they can no
        // longer be reached to close them.
        dismissPopupWindow();
        mPopupWindows.clear();
        mSelectFilterArray.clear();
        removeAllViews();
        setBackgroundColor(Color.parseColor(COLOR_WHITE_BG));
        buildSelectBarView(list);
    }

    /**
     * 获取所有筛选的选项
     * @return 筛选选项列表
     */
    public ArrayList<EsfSelectFilterVo> getAllSelect() {
        return EsfSelectUtils.getSelectList(mContetList);
    }


    /**
     * 设置默认选中值
     * @param defaultList 默认选中的列表
     */
    public void setDefaultSelect(ArrayList<EsfSelectFilterVo> defaultList) {
        EsfSelectUtils.fillSelectedData(mContetList, defaultList);
        // Rebuilding replaces every title TextView and rewrites each index's entry in
        // mSelectFilterArray; the pop-ups are kept and refreshed below rather than recreated.
        buildSelectBarView(mContetList);
        //通知弹窗内容更新
        if (mPopupWindows != null) {
            int size = mPopupWindows.size();
            for (int i = 0; i < size; i++) {
                SelectPopupWindowV2 popupWindow = mPopupWindows.get(mPopupWindows.keyAt(i));
                popupWindow.notifyUi();
            }
        }
    }

    private void buildSelectBarView(ArrayList<EsfSelectFilterVo> list) {
        // Clears the previous row and divider, so repeated builds do not stack views.
        removeAllViews();
        LinearLayout linearLayout = new LinearLayout(getContext());
        LayoutParams param = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(param);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Index i is the key shared by mPopupWindows, mItemTextViews and mSelectFilterArray for
        // this entry.
        for (int i = 0; i < list.size(); i++) {
            EsfSelectFilterVo data = list.get(i);
            final View itemView = createSelectItemView(getContext(), data, i);
            linearLayout.addView(itemView);
        }
        addView(linearLayout);
        // 添加底部横线
        View divider = new View(getContext());
        // One-pixel line pinned to the bar's bottom edge, added after the row so it draws on top
        // of it.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(getResources().getColor(R.color.esf_divider2));
        addView(divider);

    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    /**
     * Builds a cell that takes an equal share of the row (width 0, weight 1), registers its
     * TextView under index and shows the current selection before wiring the tap handler.
     */
    private View createSelectItemView(final Context context, final EsfSelectFilterVo data, final int index) {
        final LinearLayout itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT);
        param.weight = 1;
        itemLayout.setLayoutParams(param);
        itemLayout.setBackgroundColor(Color.parseColor(COLOR_ITEM_WHITE_BG));
        final TextView text = new TextView(context);
        text.setLines(1);
        text.setEllipsize(TextUtils.TruncateAt.END);
        itemLayout.addView(text);
        text.setTextColor(Color.parseColor(COLOR_TEXT_TITLE));
        text.setTextSize(TITLE_TEXT_SIZE);
        Drawable drawable = getResources().getDrawable(R.mipmap.esf_icon_select_arror_close);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
        text.setCompoundDrawables(null, null, drawable, null);
        text.setCompoundDrawablePadding(AndroidUtils.dip2px(context, 4));
        mItemTextViews.put(index, text);
        // The initial title comes from the subitems already marked selected, and this call also
        // records their keys under index.
        setItemSelectContent(EsfSelectUtils.getSelectList(data.getSubItems()), text, data, index);
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                //获取popupwindow
                SelectPopupWindowV2 popupWindow = mPopupWindows.get(index);
                // The pop-up and its callback are built only on the first tap of this item and
                // reused after that.
                if (popupWindow == null) {
                    SelectPopupWindowV2.SelectDoneCallBack callBack = new SelectPopupWindowV2.SelectDoneCallBack() {
                        @Override
                        public void onSelected(ArrayList<EsfSelectFilterVo> selections) {
                            // Looks the TextView up by index rather than using the captured one,
                            // because setDefaultSelect may have replaced it while this pop-up
                            // stayed alive.
                            TextView current = mItemTextViews.get(index);
                            setItemSelectContent(selections, current, data, index);
                            setSelectBarItemAnchor(current, false);
                            if (mOnSelectListener != null) {
                                // Sends the keys of all items, not only this one, together with
                                // the index whose pop-up confirmed.
                                mOnSelectListener.onSelectListener(combineFilter(), index);
                            }
                        }

                        @Override
                        public void onCancel() {
                            setSelectBarItemAnchor(mItemTextViews.get(index), false);
                        }
                    };
                    popupWindow = new SelectPopupWindowV2(context, data.getSubItems(), callBack, data.getStyle());
                    mPopupWindows.put(index, popupWindow);
                }
                //切换状态
                if (hasPopupWindowShow()) {
                    setSelectBarItemAnchor(text, false);
                    dismissPopupWindow();
                } else {
                    // bottom holds the cell's left edge and top a 1 dp gap; both are passed as the
                    // x and y offsets of the drop-down from the cell.
                    int bottom = itemLayout.getLeft();
                    int top = AndroidUtils.dip2px(AgentApplication.getAppContext(), 1);
                    if (!(popupWindow instanceof PopupWindow)) {
                        popupWindow.showAsDropDown(itemLayout, bottom, top);
                    } else {
                        VdsAgent.showAsDropDown((PopupWindow) popupWindow, itemLayout, bottom, top);
                    }
                    setSelectBarItemAnchor(text, true);
                }
            }
        });
        return itemLayout;
    }


    /**
     * Bounds are set explicitly because setCompoundDrawables, unlike its WithIntrinsicBounds
     * variant, draws nothing without them.
     */
    private void setSelectBarItemAnchor(TextView text, boolean isOpen) {
        if (isOpen) {
            //open
            Drawable drawable = getResources().getDrawable(R.mipmap.esf_icon_select_arror_open);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            text.setCompoundDrawables(null, null, drawable, null);
        } else {
            //close
            Drawable drawable = getResources().getDrawable(R.mipmap.esf_icon_select_arror_close);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            text.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * 设置item文本，根据选中的结果
     *
     * @param selectArray    选中的数据
     * @param text           需要设置文本的view
     * @param originEsfSelectFilterVo 原始的未选中数据
     */
    private void setItemSelectContent(ArrayList<EsfSelectFilterVo> selectArray, TextView text, EsfSelectFilterVo originEsfSelectFilterVo, int index) {
        // Display texts are joined with no separator, so selections "A" and "B" give "AB"; any
        // selection starts in the highlight color.
        String textStr = "";
        if (selectArray != null && selectArray.size() > 0) {
            for (EsfSelectFilterVo esfSelectFilterVo : selectArray) {
                textStr += esfSelectFilterVo.getDisplayText();
            }
        }
        text.setText(textStr);
        text.setTextColor(Color.parseColor(COLOR_TEXT_RED));
        //若全部 还原为父级原始内容
        if ("全部".equals(textStr) || "不限".equals(textStr)) {
            if (selectArray != null && selectArray.size() > 0 && selectArray.get(0) != null) {
                //如果选中“全部”是第一级即顶级菜单，字体颜色设置为标题色
                if (selectArray.get(0).getDepth() == 1) {
                    text.setTextColor(Color.parseColor(COLOR_TEXT_TITLE));
                }
                String phKey = EsfSelectUtils.getParentFullFilterKey((selectArray.get(0).getFullFilterKey()));
                EsfSelectFilterVo test = EsfSelectUtils.getDataByFullFilterKey(originEsfSelectFilterVo, phKey);
                if (test != null) {
                    text.setText(test.getDisplayText());
                }
            }
        }
        //没有选中，则显示原始内容
        if (TextUtils.isEmpty(textStr) && originEsfSelectFilterVo != null) {
            text.setText(originEsfSelectFilterVo.getDisplayText());
            text.setTextColor(Color.parseColor((COLOR_TEXT_TITLE)));
        }

        //记录选中的值（子项）
        //更新选中的值
        mSelectFilterArray.put(index, getFullFilterKeyList(selectArray));
    }

    /**
     * Returns true as soon as any stored pop-up reports that it is showing, and false when no
     * pop-up has been created yet.
     */
    private boolean hasPopupWindowShow() {
        boolean isShow = false;
        if (mPopupWindows != null) {
            int size = mPopupWindows.size();
            for (int i = 0; i < size; i++) {
                SelectPopupWindowV2 popupWindow = mPopupWindows.get(mPopupWindows.keyAt(i));
                if (popupWindow.isShowing()) {
                    isShow = true;
                    break;
                }
            }
        }
        return isShow;
    }

    private void dismissPopupWindow() {
        if (mPopupWindows != null) {
            int size = mPopupWindows.size();
            for (int i = 0; i < size; i++) {
                SelectPopupWindowV2 popupWindow = mPopupWindows.get(mPopupWindows.keyAt(i));
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }
    }

    private View createVerticalDivider(Context context) {
        View divider = new View(context);
        // One pixel wide and 15 dp tall, centered vertically inside a horizontal LinearLayout.
        divider.setBackgroundColor(Color.rgb(216, 216, 216));
        int height = AndroidUtils.dip2px(AgentApplication.getAppContext(), 15);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(1, height);
        param.gravity = Gravity.CENTER_VERTICAL;
        divider.setLayoutParams(param);
        return divider;
    }

    private ArrayList<String> getFullFilterKeyList(ArrayList<EsfSelectFilterVo> selectArray) {
        ArrayList<String> order = new ArrayList<>();
        // A null selection gives an empty list, so combineFilter can add it without checking.
        if (selectArray != null) {
            for (EsfSelectFilterVo esfSelectFilterVo : selectArray) {
                order.add(esfSelectFilterVo.getFullFilterKey());
            }
        }
        return order;
    }

    /**
     * Walks indices in ascending order; for example, item 0 with [k1] and item 1 with [k2, k3]
     * give [k1, k2, k3].
     */
    private ArrayList<String> combineFilter() {
        ArrayList<String> orders = new ArrayList<>();
        if (mSelectFilterArray != null) {
            int size = mSelectFilterArray.size();
            for (int i = 0; i < size; i++) {
                ArrayList<String> filter = mSelectFilterArray.get(mSelectFilterArray.keyAt(i));
                orders.addAll(filter);
            }
        }
        return orders;
    }

    /**
     * Called after a pop-up confirms a selection, with the combined keys of every item and the
     * index of the item that changed.
     */
    public interface OnSelectListener {
        void onSelectListener(ArrayList<String> selectFilters, int clickIndex);
    }
}
