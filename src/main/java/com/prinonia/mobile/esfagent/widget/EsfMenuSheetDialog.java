/*
 * Shows a bottom-anchored sheet that lists labelled choices from a Builder and reports the picked
 * ones through a listener. Each label becomes a tappable row in a scrolling container, and the
 * container's height follows the row count up to a cap. Selection lives in selectedChoices, keyed
 * by row position, and each tap updates both this map and the row's selected state. In
 * single-choice mode a tap reports and closes at once. In multi-choice mode the confirm button
 * reports the map and closes. A dialog must come from Builder.create() so that builder is set
 * before initView runs.
 */
package com.prinonia.mobile.esfagent.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseDialogFragment;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.LinkedHashMap;
import java.util.List;

public class EsfMenuSheetDialog extends BaseDialogFragment {
    TextView tvTitle;
    TextView tvConfirm;
    ScrollView scrollView;
    LinearLayout llListContainer;

    /**
     * Set only by Builder.create(). The dialog keeps a reference to the same Builder object, so
     * changes made to it later are visible here.
     */
    Builder builder;

    /**
     * Key is the zero-based row position in menu order and value is its label. The listener
     * receives this same map instance, not a copy, and its entries follow the order in which rows
     * were selected.
     */
    LinkedHashMap<Integer, String> selectedChoices = new LinkedHashMap<>();

    @Override
    public int getLayout() {
        return R.layout.esf_menu_sheet_dialog;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // A fragment recreated by the system has no builder, so the sheet closes instead.
        if (builder == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Copies the current window attributes and then overrides only size and gravity, so other
        // window settings are kept while the sheet spans the full width at the bottom.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        layoutParams.copyFrom(window.getAttributes());
        //设置dialog宽度
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;

        window.setAttributes(layoutParams);

        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        scrollView = (ScrollView) view.findViewById(R.id.sv_scroll);
        llListContainer = (LinearLayout) view.findViewById(R.id.ll_list_container);

        tvTitle.setText(builder.title);
        if (builder.multiChoice) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (builder.onConfirmClickListener != null) {
                        // In multi-choice mode the map holds the rows that were pre-selected from
                        // menuData plus any toggled since, minus any that were deselected.
                        builder.onConfirmClickListener.onConfirmClick(selectedChoices);
                    }
                    dismissAllowingStateLoss();
                }
            });
        } else {
            tvConfirm.setVisibility(View.GONE);
        }

        initScrollView();
    }

    private void initScrollView() {
        if (builder.menuData == null || builder.menuData.isEmpty()) {
            return;
        }

        // Sizes are converted from dp to pixels once and reused for every row and for the height
        // cap.
        int itemHeight = AndroidUtils.dip2px(getContext(), 45);
        int containerMaxHeight = AndroidUtils.dip2px(getContext(), 280);

        // Clearing first means a second run rebuilds the rows instead of appending duplicates.
        llListContainer.removeAllViews();

        // A one-element array acts as a mutable counter inside the loop. Each row's listener
        // captures its own final copy, currentIndex.
        final int[] index = {0};
        for (final String choice : builder.menuData.keySet()) {
            final int currentIndex = index[0];

            View itemView = View.inflate(getContext(), R.layout.esf_item_menu_sheet, null);

            // A view inflated with a null parent usually has no layout params, so new ones are
            // created with the fixed row height.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            } else {
                params.height = itemHeight;
            }
            itemView.setLayoutParams(params);
            TextView tvItem = (TextView) itemView.findViewById(R.id.tv_item);
            // Each value is unboxed, so every Boolean in menuData must be non-null. A true value
            // records the row and marks it selected before any tap.
            if (builder.menuData.get(choice)) {
                selectedChoices.put(index[0], choice);
                tvItem.setSelected(true);
            }
            updateItemColor(tvItem);

            tvItem.setText(choice);
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The desired new state is the opposite of the current one, so a tap on a
                    // selected row asks to deselect it.
                    storeSelectedChoices(v, currentIndex, choice, builder.multiChoice, !v.isSelected());
                    updateItemColor((TextView) v);
                    // In single-choice mode every tap reports and closes, even a tap on the row
                    // that is already selected.
                    if (!builder.multiChoice) {
                        if (builder.onConfirmClickListener != null) {
                            builder.onConfirmClickListener.onConfirmClick(selectedChoices);
                        }
                        dismissAllowingStateLoss();
                    }
                }
            });

            llListContainer.addView(itemView);

            index[0]++;
        }

        // Height is rows × 45dp plus 10 pixels, capped at 280dp. At density 1, 4 rows give 190px,
        // while 7 rows give 325px, which is capped to 280px and then scrolls.
        int height = itemHeight * builder.menuData.size() + 10;
        if (height >= containerMaxHeight) {
            height = containerMaxHeight;
        }

        // The cast requires the scroll view's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams scrollViewLayoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        if (scrollViewLayoutParams == null) {
            scrollViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            scrollViewLayoutParams.height = height;
        }
        scrollView.setLayoutParams(scrollViewLayoutParams);
    }

    private void updateItemColor(TextView tvItem) {
        if (tvItem.isSelected()) {
            tvItem.setTextColor(getResources().getColor(R.color.esf_new_main));
        } else {
            tvItem.setTextColor(getResources().getColor(R.color.esf_new_text_major));
        }
    }

    /**
     * Selecting a row already in the map does nothing. In single-choice mode, selecting clears the
     * map and every row's selected state before the new row is added. Deselecting is honoured only
     * in multi-choice mode, so a single-choice row stays selected.
     */
    private void storeSelectedChoices(View clickView, int index, String choice, boolean multiChoice, boolean isSelectedNext) {
        if (isSelectedNext) {
            if (selectedChoices.containsKey(index)) {
                // 已经包含已选项
                return;
            } else {
                // 单选时先清空已选项再选择。
                if (!multiChoice) {
                    selectedChoices.clear();
                    // clear all
                    for (int i = 0; i < llListContainer.getChildCount(); i++) {
                        // The row root is passed to setSelected, and a ViewGroup passes the
                        // selected state on to its children, so the label text view is cleared as
                        // well.
                        llListContainer.getChildAt(i).setSelected(false);
                    }
                }
            }

            selectedChoices.put(index, choice);
            clickView.setSelected(true);
        } else {
            if (selectedChoices.containsKey(index)) {
                if (multiChoice) {
                    selectedChoices.remove(index);
                    clickView.setSelected(false);
                }
            }
        }
    }

    public static class Builder {
        String title;

        LinkedHashMap<String, Boolean> menuData;

        boolean multiChoice = false;

        OnConfirmClickListener onConfirmClickListener;

        /**
         * The map is used as given. Its iteration order becomes the row order, and a true value
         * pre-selects that row.
         */
        public Builder(String title, LinkedHashMap<String, Boolean> menuData) {
            this.title = title;
            this.menuData = menuData;
        }

        /**
         * Duplicate labels collapse into a single row at their first position, and no row starts
         * selected.
         */
        public Builder(String title, List<String> menuData) {
            this.title = title;
            this.menuData = new LinkedHashMap<>();
            for (String info : menuData) {
                if (this.menuData.containsKey(info)) {
                    continue;
                }
                this.menuData.put(info, false);
            }
        }

        public Builder setMultiChoice(boolean multiChoice) {
            this.multiChoice = multiChoice;
            return this;
        }

        public Builder setOnConfirmClickListener(OnConfirmClickListener listener) {
            this.onConfirmClickListener = listener;
            return this;
        }

        /**
         * The Builder is held only in a field, not in fragment arguments, so a fragment the system
         * recreates has none.
         */
        public EsfMenuSheetDialog create() {
            EsfMenuSheetDialog dialog = new EsfMenuSheetDialog();
            dialog.builder = this;
            return dialog;
        }
    }

    /**
     * Receives the dialog's live selection map, keyed by row position.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(LinkedHashMap<Integer, String> selectedChoices);
    }
}
