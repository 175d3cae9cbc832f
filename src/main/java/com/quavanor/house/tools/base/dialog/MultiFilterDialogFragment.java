/*
 * Implements a filter dialog fragment that shows one tab per TitleItem and, for the active tab,
 * either a single list or a parent list with a child list, plus an optional min/max input row and
 * a submit button. It is built only through Builder, whose create() hands the fragment its
 * settings in mB. initView() creates the tabs, loads the first tab's lists through
 * onSelectTitleItem() and fills the tab labels once through onClickItem(TYPE_INIT). Clicks change
 * the shared isSelect flags on SelectItem trees through selectItem(); onClickItem() then reads
 * those flags and the range fields back through getTitleItemSelectResult(). It reports per-tab
 * results and labels to ModifyResultListener and closes the dialog.
 */
package com.quavanor.house.tools.base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.entity.SelectItem;
import com.quavanor.house.tools.base.entity.TitleItem;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Depends on mB being set before initView() runs, which only Builder.create() does; a fragment
 * made another way has a null mB.
 */
public class MultiFilterDialogFragment extends BaseDialogFragment {

    /**
     * Bottom types (TYPE_GONE, TYPE_ONLY_SUBMIT, TYPE_WITH_MINMAX) and click types (TYPE_SUBMIT,
     * TYPE_CLICK_ITEM, TYPE_INIT) share values 0, 1 and 2, so the test bottomType == TYPE_INIT in
     * getTitleItemSelectResult matches TYPE_WITH_MINMAX tabs.
     */
    public static final int TYPE_GONE = 0;
    public static final int TYPE_INIT = 0x2;
    public static final int TYPE_ONLY_SUBMIT = 0x1;
    public static final int TYPE_WITH_MINMAX = TYPE_INIT;
    public static final int TYPE_SUBMIT = 0;
    public static final int TYPE_CLICK_ITEM = 0x1;
    LinearLayout filter_title;
    ParentAdapter parentAdapter;
    ChildAdapter childAdapter;
    private Builder mB;
    ListView lv_parent, lv_children;
    EditText tv_min, tv_max;
    TextView tv_submit;
    LinearLayout ll_bottom;
    ModifyResultListener modifyResultListener;
    View line, alignBottom, alignTop;

    /**
     * Static and mutable, so a change affects every instance; separator joins tab labels and the
     * two range bounds, and lower/upper end one-sided range labels.
     */
    public static String separator = ",";
    public static String lower = "以下";

    public static String upper = "以上";

    /**
     * result interface
     */
    public interface ModifyResultListener {
        /**
         * Each list has one entry per title, in the order of mB.titles; the third argument
         * receives the computed tab label strings, not raw first-level titles.
         */
        void onResultReturn(List<List<Integer>> firstList, List<List<Integer>> secondList, List<String> firstTitles);
    }

    /**
     * gets the currently selected filtered Title
     *
     * @return TitleItem
     */
    private TitleItem getCurrentTitleItem() {
        // currentSelectTitleIndex is set by onSelectTitleItem and is 0 until a tab has been
        // chosen.
        return mB.titles.get(currentSelectTitleIndex);
    }

    /**
     * gets the type of the currently selected Title bottomType
     *
     * @return The type shown at the bottom
     */
    private int getCurrentTitleItemBottomType() {
        TitleItem titleItem = getCurrentTitleItem();
        return titleItem.bottomType;
    }

    /**
     * whether the text is empty
     */
    private boolean getMaxAndMinTextEmpty() {
        // True only when both range fields are empty; the text is read through the analytics
        // agent.
        return TextUtils.isEmpty(VdsAgent.trackEditTextSilent(tv_max))
                && TextUtils.isEmpty(VdsAgent.trackEditTextSilent(tv_min));
    }

    /**
     * the result of getting a TitleItem
     */
    private void getTitleItemSelectResult(TitleItem titleItem) {
        // Returning early leaves the title's earlier result lists unchanged.
        if (titleItem.data == null || titleItem.data.thisLevel == null) {
            return;
        }
        SelectItem selectItem = titleItem.data;
        List<String> firstTitle = new ArrayList<>();
        List<String> secondTitle = new ArrayList<>();
        List<Integer> firstResult = new ArrayList<>();
        List<Integer> secondResult = new ArrayList<>();
        //获取最大，最小值结果在设置taptitle的时候有用
        TitleItem titleItem1 = getCurrentTitleItem();
        if (titleItem.bottomType == TYPE_INIT) {
            String minString = null;
            String maxString = null;

            // min == -1 and max == Integer.MAX_VALUE mean that bound is unset.
            if (titleItem.min != -1) {//-1 表示没有输入最小值
                minString = titleItem.min + "";
            }
            if (titleItem.max != Integer.MAX_VALUE) {
                maxString = titleItem.max + "";
            }
            // For the active tab the field text wins even when empty, so clearing both fields
            // removes the range.
            if (titleItem1 == titleItem) {
                minString = VdsAgent.trackEditTextSilent(tv_min).toString();
                maxString = VdsAgent.trackEditTextSilent(tv_max).toString();
            }
            if (!TextUtils.isEmpty(minString) || !TextUtils.isEmpty(maxString)) { //判定 下边有值输入时候 产生的结果
                StringBuilder titleItemItem = new StringBuilder();
                // Only max given, for example max "300": label "300"+util+lower, result [0, 300],
                // stored min becomes 0.
                if (TextUtils.isEmpty(minString)) {
                    titleItemItem.append(maxString).append(titleItem.util).append(lower);
                    firstTitle.add(titleItemItem.toString());
                    firstResult.add(0);
                    firstResult.add(Integer.parseInt(maxString));
                    titleItem.min = 0;
                    titleItem.max = Integer.parseInt(maxString);
                } else if (TextUtils.isEmpty(maxString)) {

                    titleItemItem.append(minString).append(titleItem.util).append(upper);
                    firstTitle.add(titleItemItem.toString());
                    firstResult.add(Integer.parseInt(minString));
                    firstResult.add(Integer.MAX_VALUE);
                    titleItem.min = Integer.parseInt(minString);
                    titleItem.max = Integer.MAX_VALUE;
                } else {
                    // compare() returns max minus min, so the results are always ascending: min
                    // "500", max "100" gives -400, the swap branch, label "100,500"+util, stored
                    // min 100, max 500, result [100, 500].
                    if (compare(minString, maxString) > 0) {
                        titleItemItem.append(minString);
                        titleItemItem.append(separator).append(maxString).append(titleItem.util);
                        titleItem.min = Integer.parseInt(minString);
                        titleItem.max = Integer.parseInt(maxString);
                        firstResult.add(Integer.parseInt(minString));
                        firstResult.add(Integer.parseInt(maxString));
                    } else if (compare(minString, maxString) < 0) {
                        titleItemItem.append(maxString);
                        titleItemItem.append(separator).append(minString).append(titleItem.util);
                        titleItem.min = Integer.parseInt(maxString);
                        titleItem.max = Integer.parseInt(minString);
                        firstResult.add(Integer.parseInt(maxString));
                        firstResult.add(Integer.parseInt(minString));
                    } else {
                        titleItemItem.append(minString);
                        titleItemItem.append(separator).append(maxString).append(titleItem.util);
                        titleItem.min = Integer.parseInt(minString);
                        titleItem.max = Integer.parseInt(maxString);
                        firstResult.add(Integer.parseInt(minString));
                        firstResult.add(Integer.parseInt(maxString));
                    }
                    // The range label is added before any list selection, so it comes first in
                    // firstselectTitle.
                    firstTitle.add(titleItemItem.toString());
                }
            }

        }


        // Collects the selected items in list order; a selected single-select item is added and
        // ends the scan, so at most one such item follows earlier multi-select picks.
        for (SelectItem selectItem1 : selectItem.thisLevel) {
            if (!selectItem1.isSelect) {
                continue;
            }
            if (!selectItem1.isMultiSelect) {
                firstTitle.add(selectItem1.title);
                firstResult.add(selectItem1.object);
                break;
            }
            firstTitle.add(selectItem1.title);
            firstResult.add(selectItem1.object);
        }

        // For two-level data, each selected parent's children are scanned the same way into the
        // second-level lists.
        if (!selectItem.isSecondLevel) {
            for (SelectItem selectItem1 : selectItem.thisLevel) {
                if (!selectItem1.isSelect) {
                    continue;
                }
                for (SelectItem selectItem2 : selectItem1.thisLevel) {
                    if (!selectItem2.isSelect) {
                        continue;
                    }
                    if (!selectItem2.isMultiSelect) {
                        secondTitle.add(selectItem2.title);
                        secondResult.add(selectItem2.object);
                        break;
                    }
                    secondTitle.add(selectItem2.title);
                    secondResult.add(selectItem2.object);
                }
            }
        }
        // New lists replace the previous ones on every call, so results never add up across calls.
        titleItem.firstLevelResult = firstResult;
        titleItem.secondLevelResult = secondResult;

        titleItem.firstselectTitle = firstTitle;
        titleItem.secondselectTitle = secondTitle;

    }

    /**
     * select an item in lv adapter
     *
     * @param selectIndex AbsListView active index selected
     * @param items       Data for AbsListView
     */
    private void selectItem(int selectIndex, List<SelectItem> items) {

        // Integer.MAX_VALUE is a sentinel meaning "clear everything" and passes the range check
        // even though it is past the end of the list.
        if (items == null || items.size() <= 0) {
            return;
        }
        if (selectIndex < 0 || (selectIndex >= items.size() && selectIndex != Integer.MAX_VALUE)) {
            return;
        }
        if (selectIndex == Integer.MAX_VALUE) {
            // Clears every item and, for entries that have children, their children too; the
            // input-field focus listeners use this.
            for (SelectItem selectItem : items) {
                selectItem.isSelect = false;
                if (!selectItem.isSecondLevel) {
                    Iterator<SelectItem> iterator = selectItem.thisLevel.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().isSelect = false;
                    }
                }
            }
            parentAdapter.notifyDataSetChanged();
            childAdapter.notifyDataSetChanged();
            return;
        }
        SelectItem selectItem = items.get(selectIndex);
        // Parent entry: selecting it deselects its siblings, and the loop below clears the
        // children of every other parent, so only one parent keeps child selections.
        if (!selectItem.isSecondLevel) {
            if (!selectItem.isSelect) {
                for (SelectItem selectItem1 : items) {
                    selectItem1.isSelect = false;
                }
                selectItem.isSelect = true;
            }

            for (SelectItem selectItem1 : items) {
                if (selectItem1 != selectItem) {
                    for (SelectItem selectItem2 : selectItem1.thisLevel) {
                        selectItem2.isSelect = false;
                    }
                }
            }
        } else if (selectItem.isTopSelect) {
            // Top-select item: selecting it deselects the other non-top items, and clicking it
            // again while selected leaves it selected.
            if (!selectItem.isSelect) {
                for (SelectItem selectItem1 : items) {
                    if (selectItem1 != selectItem && !selectItem1.isTopSelect) {
                        selectItem1.isSelect = false;
                    }
                }
                selectItem.isSelect = true;
            }
        } else if (selectItem.isMultiSelect) {
            // Multi-select toggles; turning one on deselects any selected top-select sibling, so
            // the two kinds exclude each other.
            selectItem.isSelect = !selectItem.isSelect;
            if (selectItem.isSelect) {
                for (SelectItem selectItem1 : items) {
                    if (selectItem1 != selectItem && selectItem1.isSelect && selectItem1.isTopSelect) {
                        selectItem1.isSelect = false;
                    }
                }
            }

        } else {
            // Plain single-select: it replaces any other selection and is not toggled off by a
            // second click.
            if (!selectItem.isSelect) {
                for (SelectItem selectItem1 : items) {
                    selectItem1.isSelect = false;
                }
                selectItem.isSelect = true;
            }
        }
        // Both adapters are refreshed because a change in one list can change the flags the other
        // list shows.
        parentAdapter.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();

    }

    int currentSelectTitleIndex;

    /**
     * the title is converted into lv data
     */
    private void onSelectTitleItem(int titleItem, List<TitleItem> titleItems) {

        if (titleItems == null || titleItems.size() <= 0) {
            return;
        }
        // An out-of-range index falls back to the first tab.
        if (titleItem < 0 || titleItem >= titleItems.size()) {
            titleItem = 0;
        }
        currentSelectTitleIndex = titleItem;
        TitleItem currentTitleItem = titleItems.get(titleItem);
        SelectItem selectItem = currentTitleItem.data;
        TitleItem titleItem1;
        // Tabs whose view is not yet stored are skipped; during buildMultiFilter this holds for
        // tabs after the current one.
        for (int i = 0; i < titleItems.size(); i++) {
            titleItem1 = titleItems.get(i);
            if (titleItem1.tv_title_content == null) {
                continue;
            }
            if (i == titleItem) {
                titleItem1.tv_title_content.setSelected(true);
            } else {
                titleItem1.tv_title_content.setSelected(false);
            }

        }


        // One-level data shows only the right-hand list; otherwise the left list shows parents and
        // the right list shows the children of the parent chosen by lastSelectChildIndex.
        if (selectItem.isSecondLevel) {
            lv_parent.setVisibility(View.GONE);
            lv_children.setAdapter(childAdapter);
            childAdapter.setItems(selectItem.thisLevel);
            childAdapter.notifyDataSetChanged();
        } else {
            lv_parent.setVisibility(View.VISIBLE);
            lv_parent.setAdapter(parentAdapter);
            parentAdapter.setItems(selectItem.thisLevel);
            parentAdapter.notifyDataSetChanged();
            lv_children.setAdapter(childAdapter);
            // setItems just above set lastSelectChildIndex to the first selected parent, or 0 when
            // none is selected.
            childAdapter.setItems(selectItem.thisLevel.get(parentAdapter.lastSelectChildIndex).thisLevel);
            childAdapter.notifyDataSetChanged();
        }
        // TYPE_GONE keeps the bottom bar but makes the submit button and fields INVISIBLE, so they
        // still take space; TYPE_ONLY_SUBMIT removes the fields with GONE.
        switch (currentTitleItem.bottomType) {
            case TYPE_GONE:
                ll_bottom.setVisibility(View.VISIBLE);
                tv_submit.setVisibility(View.INVISIBLE);
                initBottom(View.INVISIBLE, currentTitleItem);
                break;
            case TYPE_ONLY_SUBMIT:
                ll_bottom.setVisibility(View.VISIBLE);
                tv_submit.setVisibility(View.VISIBLE);
                initBottom(View.GONE, currentTitleItem);
                break;
            case TYPE_WITH_MINMAX:
                ll_bottom.setVisibility(View.VISIBLE);
                tv_submit.setVisibility(View.VISIBLE);
                initBottom(View.VISIBLE, currentTitleItem);
                break;
            default:
                break;
        }
    }

    /**
     * initialize the bottom
     *
     * @param visible   the visibility of the view
     * @param titleItem title
     */
    private void initBottom(int visible, final TitleItem titleItem) {
        tv_max.setVisibility(visible);
        tv_min.setVisibility(visible);
        line.setVisibility(visible);

        // Fields are prefilled only for min/max tabs with a set bound; otherwise they are emptied
        // so text from another tab does not remain.
        if (titleItem.bottomType == TYPE_WITH_MINMAX && titleItem.min != -1) {
            tv_min.setText("" + titleItem.min);
        } else {
            tv_min.setText("");
        }
        if (titleItem.bottomType == TYPE_WITH_MINMAX && titleItem.max != Integer.MAX_VALUE) {
            tv_max.setText("" + titleItem.max);
        } else {
            tv_max.setText("");
        }
        // Clearing focus before the listeners are installed keeps the new listeners from firing at
        // once and clearing the list selection.
        tv_max.clearFocus();
        tv_min.clearFocus();
        tv_max.setHint(titleItem.maxHint);
        tv_min.setHint(titleItem.minHint);
        // Focusing either field clears all list selections of this tab, so a typed range and a
        // list choice are not kept together.
        tv_min.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v == tv_min && hasFocus) {
                    selectItem(Integer.MAX_VALUE, titleItem.data.thisLevel);
                }
            }
        });
        tv_max.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v == tv_max && hasFocus) {
                    selectItem(Integer.MAX_VALUE, titleItem.data.thisLevel);
                }
            }
        });
    }


    @Override
    protected int setLayoutId() {
        return R.layout.dialog_multi_filter_layout;
    }

    @Override
    protected void initView() {
        filter_title = (LinearLayout) $(R.id.filter_title);
        lv_parent = (ListView) $(R.id.lv_parent);
        lv_children = (ListView) $(R.id.lv_children);
        line = $(R.id.line);
        tv_min = (EditText) $(R.id.tv_min);
        tv_max = (EditText) $(R.id.tv_max);
        tv_submit = (TextView) $(R.id.tv_submit);
        ll_bottom = (LinearLayout) $(R.id.ll_bottom);
        alignBottom = $(R.id.alignBottom);
        alignTop = $(R.id.alignTop);
        // alignTop holds the anchor view's screen y; the spacer's height is set to it so the
        // content starts below the anchor, with width, gravity and margins copied from the old
        // params.
        if (mB.alignTop > 0) {
            LinearLayout.LayoutParams oldLayoutParams = (LinearLayout.LayoutParams) alignTop.getLayoutParams();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(oldLayoutParams.width, mB.alignTop);
            layoutParams.gravity = oldLayoutParams.gravity;
            layoutParams.setMargins(oldLayoutParams.leftMargin, oldLayoutParams.topMargin, oldLayoutParams.rightMargin, oldLayoutParams.bottomMargin);
            alignTop.setLayoutParams(layoutParams);
        }
        // The spacer above and the area below the content close the dialog when tapped.
        alignTop.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismissAllowingStateLoss();
            }
        });

        alignBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismissAllowingStateLoss();
            }
        });
        // Removing old tab views keeps a second initView() from adding the tabs twice.
        filter_title.removeAllViews();
        // Adapters are kept across view rebuilds; only missing ones are created.
        if (parentAdapter == null) {
            parentAdapter = new ParentAdapter();
        }
        if (childAdapter == null) {
            childAdapter = new ChildAdapter();
        }
        buildMultiFilter(mB.selectIndex, mB.titles);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Submit uses TYPE_SUBMIT, which keeps the typed range, sends results and closes.
                onClickItem(TYPE_SUBMIT);
            }
        });
    }

    /**
     * building bulk selectors
     */
    private void buildMultiFilter(int selectIndex, final List<TitleItem> buildTitleItems) {
        if (buildTitleItems == null || buildTitleItems.size() <= 0) {
            return;
        }
        // Same clamp as onSelectTitleItem, so both agree on the starting tab.
        if (selectIndex < 0 || selectIndex >= buildTitleItems.size()) {
            selectIndex = 0;
        }

        for (final TitleItem titleItem : buildTitleItems
                ) {
            // indexOf gives the first match, so a TitleItem added twice gets the index of its
            // first occurrence for both tab views.
            final int index = buildTitleItems.indexOf(titleItem);
            View view = LayoutInflater.from(mB.mContext).inflate(R.layout.item_filter_title_layout, filter_title, false);
            filter_title.addView(view);
            final TextView tv_title_content = (TextView) view.findViewById(R.id.tv_title_content);
            final LinearLayout ll_title_content = (LinearLayout) view.findViewById(R.id.ll_title_content);
            tv_title_content.setText(titleItem.data.title);
            ll_title_content.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    onSelectTitleItem(index, buildTitleItems);
                }
            });
            // Only the starting tab loads the lists and bottom bar here; the others load when
            // tapped.
            if (index == selectIndex) {
                onSelectTitleItem(selectIndex, buildTitleItems);
                tv_title_content.setSelected(true);
            } else {
                tv_title_content.setSelected(false);
            }
            // The stored TextView is what onSelectTitleItem highlights and onClickItem relabels.
            titleItem.tv_title_content = tv_title_content;
        }
        // Runs after every tab view is stored, since onClickItem writes to each title's TextView.
        stuffTitle();


    }

    /**
     * Click the item to get the corresponding result, including min and max
     */
    private void onClickItem(int clickType) {
        List<List<Integer>> firstResultList = new ArrayList<>();
        List<List<Integer>> secondResultList = new ArrayList<>();
        List<List<String>> firstTitleList = new ArrayList<>();
        List<List<String>> secondTitleList = new ArrayList<>();
        List<String> allTitle = new ArrayList<>();
        // Choosing a list item discards any typed range: the fields are emptied and unfocused.
        if (clickType == TYPE_CLICK_ITEM) {
            tv_min.setText("");
            tv_max.setText("");
            tv_min.clearFocus();
            tv_max.clearFocus();
        }
        for (TitleItem titleItem : mB.titles) {
            // The active tab's stored bounds are also reset, so getTitleItemSelectResult finds no
            // range for it.
            if (clickType == 0x1 && titleItem == getCurrentTitleItem()) {
                titleItem.min = -1;
                titleItem.max = Integer.MAX_VALUE;
            }
            getTitleItemSelectResult(titleItem);
            firstResultList.add(titleItem.firstLevelResult);
            secondResultList.add(titleItem.secondLevelResult);
            firstTitleList.add(titleItem.firstselectTitle);
            secondTitleList.add(titleItem.secondselectTitle);
            String theTitle = titleItem.data.title;
            StringBuilder titleSb = new StringBuilder();
            // Tab label order: joined second-level titles, else joined first-level titles, else
            // the tab's own data title.
            if (!titleItem.data.isSecondLevel && titleItem.secondselectTitle != null
                    && titleItem.secondselectTitle.size() > 0) {
                for (String s : titleItem.secondselectTitle) {
                    titleSb.append(s).append(separator);
                }
                // Removes the trailing separator, for example "A,B," becomes "A,B".
                titleSb.replace(titleSb.lastIndexOf(separator), titleSb.length(), "");

            }
            // A second-level label equal to "全部" is also replaced by the first-level label.
            if (TextUtils.isEmpty(titleSb.toString()) || titleSb.toString().equals("全部")) {
                titleSb = new StringBuilder();
                if (titleItem.firstselectTitle != null
                        && titleItem.firstselectTitle.size() > 0) {
                    for (String s : titleItem.firstselectTitle) {
                        titleSb.append(s).append(separator);
                    }
                    titleSb.replace(titleSb.lastIndexOf(separator), titleSb.length(), "");

                }

            }
            // An empty first-level label, or one equal to "不限", falls back to the tab's original
            // title.
            if (titleSb.length() == 0 || titleSb.toString().equals("不限")) {
                titleSb = new StringBuilder();
                titleSb.append(theTitle);
            }
            String resultTitle = titleSb.toString();
            allTitle.add(resultTitle);
            titleItem.tv_title_content.setText(resultTitle);
        }
        // TYPE_INIT only refreshes the labels; it neither calls the listener nor closes.
        if (clickType == TYPE_INIT) {
            return;
        }
        // The listener runs before the dialog is dismissed; with no listener the dialog still
        // closes.
        if (modifyResultListener != null) {
            modifyResultListener.onResultReturn(firstResultList, secondResultList, allTitle);
        }
        dismissAllowingStateLoss();
    }

    /**
     * fills the title texts from the current selection
     */
    private void stuffTitle() {
        // Called once from buildMultiFilter to show the current selections as tab labels.
        onClickItem(TYPE_INIT);
    }

    /**
     * An empty left value counts as 0 and an empty right value as Integer.MAX_VALUE; a positive
     * result means the right value is larger.
     */
    public int compare(String lstr, String rstr) {
        int lvalue = !TextUtils.isEmpty(lstr) ? Integer.parseInt(lstr) : 0;
        int rvalue = !TextUtils.isEmpty(rstr) ? Integer.parseInt(rstr) : Integer.MAX_VALUE;

        // For example compare("100", "500") returns 400.
        return rvalue - lvalue;
    }


    /**
     * Holds the settings the fragment reads through mB: titles, starting tab and alignment offset.
     */
    public static class Builder {
        Context mContext;
        List<TitleItem> titles;
        int selectIndex = 0;
        int bottomType = 0;
        MultiFilterDialogFragment dialogFragment;
        View alignView;
        int alignTop;

        public Builder(Context context) {
            // Only the application context is kept, and it is used to inflate tab and list rows.
            this.mContext = context.getApplicationContext();
        }

        public Builder addTitle(TitleItem titleItem) {
            if (titles == null) {
                titles = new ArrayList<>();
            }
            titles.add(titleItem);
            return this;
        }

        public Builder setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
            return this;
        }

        public Builder setBottomType(int bottomType) {
            this.bottomType = bottomType;
            return this;
        }

        /**
         * The view must already be laid out for getLocationOnScreen to give its real y position.
         */
        public Builder setAlignTopView(View view) {
            this.alignView = view;
            int[] position = new int[2];
            alignView.getLocationOnScreen(position);
            alignTop = position[1];
            return this;
        }

        /**
         * Each call creates a new fragment; closeDialog acts only on the latest one.
         */
        public MultiFilterDialogFragment create() {
            dialogFragment = new MultiFilterDialogFragment();
            dialogFragment.mB = this;
            return dialogFragment;
        }

        /**
         * Dismisses only when the fragment is attached.
         */
        public void closeDialog() {
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismissAllowingStateLoss();
            }
        }
    }

    public void setModifyResultListener(ModifyResultListener modifyResultListener) {
        this.modifyResultListener = modifyResultListener;
    }

    public Builder getmB() {
        return mB;
    }

    /**
     * Views are looked up again on each bind, since the holder is not stored on the row.
     */
    class MultiItemViewHolder {
        private TextView tv_title;
        private ImageView iv_select;
        private RelativeLayout rl_content;

        MultiItemViewHolder(View itemView) {
            this.tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            this.iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
            this.rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);

        }
    }


    class ParentAdapter extends BaseAdapter {

        List<SelectItem> items;

        /**
         * Setting the items also resets lastSelectChildIndex to the first selected entry.
         */
        void setItems(List<SelectItem> items) {
            this.items = items;
            lastSelectChildIndex = getFirstSelectIndex(items);
        }

        int lastSelectChildIndex = 0;//The last selected subitem

        @Override
        public int getCount() {
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        @Override
        public SelectItem getItem(int position) {
            if (items != null) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View contentView, ViewGroup parent) {
            final SelectItem item = getItem(position);
            if (contentView == null) {
                contentView = LayoutInflater.from(mB.mContext).inflate(R.layout.item_filter_parent_layout, null);
            }

            MultiItemViewHolder viewHolder = new MultiItemViewHolder(contentView);
            viewHolder.tv_title.setText(item.title);
            if (item.isSelect) {
                viewHolder.tv_title.setSelected(true);

            } else {
                viewHolder.tv_title.setSelected(false);
            }
            // Shows the tapped parent's children first, then updates the selection, which
            // refreshes both lists.
            viewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (childAdapter != null) {
                        childAdapter.setItems(item.thisLevel);
                        selectItem(position, items);
                        lastSelectChildIndex = position;
                    }
                }
            });
            return contentView;
        }
    }

    /**
     * get first select
     */
    private int getFirstSelectIndex(List<SelectItem> items) {
        // Returns -1 for an empty list and 0 when nothing is selected, so an unselected list opens
        // on its first parent.
        if (items == null || items.size() == 0) {
            return -1;
        }
        int index = 0;
        for (SelectItem selectItem : items) {
            if (selectItem.isSelect) {
                index = items.indexOf(selectItem);
                break;
            }
        }
        return index;
    }

    class ChildAdapter extends BaseAdapter {

        void setItems(List<SelectItem> items) {
            this.items = items;
        }

        List<SelectItem> items;

        @Override
        public int getCount() {
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        @Override
        public SelectItem getItem(int position) {
            if (items != null) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View contentView, ViewGroup parent) {
            final SelectItem item = getItem(position);
            if (contentView == null) {
                contentView = LayoutInflater.from(mB.mContext).inflate(R.layout.item_filter_child_layout, null);
            }

            MultiItemViewHolder viewHolder = new MultiItemViewHolder(contentView);
            viewHolder.tv_title.setText(item.title);
            // The select icon is handled only when the row layout contains it; it is shown for
            // multi-select items.
            if (viewHolder.iv_select != null) {
                if (item.isMultiSelect) {
                    viewHolder.iv_select.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_select.setVisibility(View.GONE);

                }
                if (item.isSelect) {
                    viewHolder.iv_select.setSelected(true);
                } else {
                    viewHolder.iv_select.setSelected(false);

                }
            }


            if (item.isSelect) {
                viewHolder.tv_title.setSelected(true);

            } else {
                viewHolder.tv_title.setSelected(false);
            }
            // For TYPE_ONLY_SUBMIT tabs a tap only changes the selection; other tabs send the
            // results and close at once.
            viewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (childAdapter != null) {
                        selectItem(position, items);
                        if (getCurrentTitleItemBottomType() != TYPE_ONLY_SUBMIT) {
                            onClickItem(TYPE_CLICK_ITEM);
                        }
                    }
                }
            });
            return contentView;
        }
    }
}
