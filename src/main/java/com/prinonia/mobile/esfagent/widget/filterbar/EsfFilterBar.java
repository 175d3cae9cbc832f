/*
 * Shows a row of filter group buttons built from a list of EsfSearchFilterVo trees, and collapses
 * that row into a single mini button with an animated slide. updateData merges any default
 * selections into the list, then inflates one button per non-null group, with a count or flag for
 * its selected items. Tapping a button opens a dialog chosen by the group's style. Two-list and
 * mix dialogs edit a deep copy held in mTempFilterData, which replaces mFilterData only on
 * confirm, while the single-list sheet edits the group in place. Changes are reported through
 * OnFilterDataChangedListener, and open dialogs are kept in viewChangeListeners so the confirm
 * text can change while they show.
 */
package com.prinonia.mobile.esfagent.widget.filterbar;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;
import com.prinonia.mobile.esfagent.utils.Toolkit;
import com.prinonia.mobile.esfagent.utils.upload.EsfFilterEntityHelper;
import com.prinonia.mobile.esfagent.widget.EsfMenuSheetDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EsfFilterBar extends FrameLayout {
    /**
     * Host activity whose support fragment manager shows the dialogs; it is null when the context
     * does not resolve to one, or after onDestroy, and then no dialog opens.
     */
    FragmentActivity activity;
    LinearLayout llContainer;
    View miniBtn;
    /**
     * Confirmed filter state, one group per element; null elements are allowed and kept, so button
     * indices stay aligned with it.
     */
    List<EsfSearchFilterVo> mFilterData;
    /**
     * Working deep copy made when a two-list or mix group opens; its edits reach mFilterData only
     * when the dialog confirms.
     */
    List<EsfSearchFilterVo> mTempFilterData;
    /**
     * Last state passed to showFullBar; null until the first call, which sets visibility without
     * animating.
     */
    Boolean lastShow = null;
    /**
     * Trees whose selected nodes are copied onto the data given to updateData.
     */
    List<EsfSearchFilterVo> mDefaultSelectionFilterData;
    /**
     * Confirm button text handed to each dialog built after it is set.
     */
    String defalutConfirmTxt;

    OnFilterDataChangedListener listener;
    OnGroupBtnClickListener onGroupBtnClickListener;
    /**
     * Open dialogs that receive confirm text changes; each is added when shown and removed by its
     * dialog's onDismiss callback.
     */
    List<OnFilterViewChangeListener> viewChangeListeners;

    /**
     * Every constructor hands its arguments to initView; the four-argument one needs API 21.
     */
    public EsfFilterBar(@NonNull Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public EsfFilterBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public EsfFilterBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EsfFilterBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates the bar layout into this FrameLayout itself, so the group container and mini button
     * are found as its children. A tap on the mini button while it is visible expands the bar;
     * otherwise the tap collapses it.
     */
    protected void initView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        activity = Toolkit.getActivity(this.getContext());
        LayoutInflater.from(context).inflate(R.layout.esf_view_filter_bar, this, true);
        llContainer = (LinearLayout) findViewById(R.id.ll_group_container);
        miniBtn = findViewById(R.id.mini_btn);
        miniBtn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (view.getVisibility() == View.VISIBLE) {
                    showFullBar(true);
                } else {
                    showFullBar(false);
                }
            }
        });

        viewChangeListeners = new ArrayList<>();
    }

    /**
     * Distance in pixels the container slides right when collapsing, so that its right edge meets
     * the mini button's right edge.
     */
    private int translationWidth;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Measured on the first layout that gives a positive result: for example, a mini button
        // right edge at 1080 and a container right edge at 900 give 180. A zero or negative result
        // is measured again on the next layout.
        if (translationWidth <= 0) {
            translationWidth = miniBtn.getRight() - llContainer.getRight();
        }
    }

    /**
     * Expands the group row when show is true and collapses it to the mini button otherwise, over
     * 400 ms; repeating the last value does nothing.
     */
    public synchronized void showFullBar(boolean show) {

        if (lastShow != null && show == lastShow) {
            return;
        }

        // First call only: the final state is applied at once, with no animation.
        if (lastShow == null) {
            if (show) {
                llContainer.setVisibility(View.VISIBLE);
                miniBtn.setVisibility(View.INVISIBLE);
            } else {
                llContainer.setVisibility(View.INVISIBLE);
                miniBtn.setVisibility(View.VISIBLE);
            }
        } else {

            // Both views stay visible while they cross-fade; the end listener then hides the one
            // that should be gone.
            llContainer.setVisibility(View.VISIBLE);
            miniBtn.setVisibility(View.VISIBLE);

            if (show) {
                // Slides the container in from translationWidth to 0 while fading it in and the
                // mini button out; the overshoot interpolator carries it briefly past 0 before it
                // settles.
                ObjectAnimator json = ObjectAnimator.ofFloat(llContainer, "translationX", translationWidth, 0);
                ObjectAnimator json2 = ObjectAnimator.ofFloat(llContainer, "alpha", 0, 1f);
                ObjectAnimator json3 = ObjectAnimator.ofFloat(miniBtn, "alpha", 1f, 0);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setInterpolator(new OvershootInterpolator());
                animatorSet.playTogether(json, json2, json3);
                animatorSet.setDuration(400);
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        llContainer.setVisibility(View.VISIBLE);
                        miniBtn.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animatorSet.start();
            } else {
                // The reverse of the expand animation: the container slides out to
                // translationWidth on a decelerating curve.
                ObjectAnimator json = ObjectAnimator.ofFloat(llContainer, "translationX", 0, translationWidth);
                ObjectAnimator json2 = ObjectAnimator.ofFloat(llContainer, "alpha", 1f, 0);
                ObjectAnimator json3 = ObjectAnimator.ofFloat(miniBtn, "alpha", 0, 1f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.playTogether(json, json2, json3);
                animatorSet.setDuration(400);
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        llContainer.setVisibility(View.INVISIBLE);
                        miniBtn.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animatorSet.start();
            }
        }

        // Recorded at once, not when the animation ends, so a call with the same value during the
        // 400 ms is ignored.
        lastShow = show;
    }

    /**
     * Sets both views GONE without changing lastShow, so a later showFullBar with the last value
     * returns early and leaves them hidden.
     */
    public void hideEverything() {
        llContainer.setVisibility(View.GONE);
        miniBtn.setVisibility(View.GONE);
    }

    /**
     * Only stored here; the defaults are applied on the next updateData call.
     */
    public void setDefaultSelections(List<EsfSearchFilterVo> filterData) {
        this.mDefaultSelectionFilterData = filterData;
    }

    /**
     * Replaces the data, merges default selections, then rebuilds every group button; a list that
     * is null or empty after merging leaves the container empty. Every index except the last gets
     * a divider.
     */
    public void updateData(List<EsfSearchFilterVo> filterData) {
        mFilterData = filterData;
        setDefaultSelection();

        llContainer.removeAllViews();
        if (mFilterData == null || mFilterData.isEmpty()) {
            return;
        }
        for (int i = 0; i < mFilterData.size(); i++) {
            if (mFilterData.get(i) == null) {
                continue;
            }
            createFilterGroupButton(i, llContainer, i != (mFilterData.size() - 1));
        }
    }

    public List<EsfSearchFilterVo> getFilterData() {
        return mFilterData;
    }

    /**
     * Copies selections from mDefaultSelectionFilterData onto mFilterData by filter key. With no
     * current data, mFilterData becomes a deep copy of the defaults. Otherwise selections are only
     * added, never cleared.
     */
    private void setDefaultSelection() {
        if (mDefaultSelectionFilterData == null || mDefaultSelectionFilterData.isEmpty()) {
            return;
        }
        if (mFilterData == null || mFilterData.isEmpty()) {
            mFilterData = deepCloneList(mDefaultSelectionFilterData);
            return;
        }
        // Maps each filter key to the values of selected default nodes that have both a key and a
        // value. Example: selected defaults area=3 and area=5 give area → [3, 5].
        final Map<String, List<Long>> selectionMap = new HashMap<>();
        for (EsfSearchFilterVo data : mDefaultSelectionFilterData) {
            if (data == null) {
                continue;
            }
            EsfFilterEntityHelper.traverseAndDo(data, new EsfFilterEntityHelper.SomethingCanDo() {
                @Override
                public void doSomething(EsfSearchFilterVo data) {
                    if (data == null || !data.isSelected()) {
                        return;
                    }
                    if (TextUtils.isEmpty(data.getFilterKey())) {
                        return;
                    }
                    if (data.getFilterValue() == null) {
                        return;
                    }
                    List<Long> selectionList = null;
                    if (selectionMap.containsKey(data.getFilterKey())) {
                        selectionList = selectionMap.get(data.getFilterKey());
                    }
                    if (selectionList == null) {
                        selectionList = new ArrayList<>();
                    }
                    selectionList.add(data.getFilterValue());

                    selectionMap.put(data.getFilterKey(), selectionList);
                }
            });
        }

        // A node whose key is in the map is selected when its value is in that key's list; with
        // area → [3, 5], a node with area=5 is selected and one with area=4 is not.
        for (EsfSearchFilterVo data : mFilterData) {
            if (data == null) {
                continue;
            }
            EsfFilterEntityHelper.traverseAndDo(data, new EsfFilterEntityHelper.SomethingCanDo() {
                @Override
                public void doSomething(EsfSearchFilterVo data) {
                    if (data == null) {
                        return;
                    }

                    if (TextUtils.isEmpty(data.getFilterKey()) || !selectionMap.containsKey(data.getFilterKey())) {
                        return;
                    }

                    List<Long> selections = selectionMap.get(data.getFilterKey());
                    if (selections == null || selections.isEmpty()) {
                        return;
                    }

                    // A min/max node whose value is null or 0 becomes selected and takes the first
                    // listed value for its key; for example, price → [200] sets its value to 200.
                    if (data.getFilterItemStyle() == EsfFilterConstants.ITEM_STYLE_MIN_MAX_VALUE
                            && (data.getFilterValue() == null || data.getFilterValue() == 0)) {
                        data.setSelected(true);
                        data.setFilterValue(selections.get(0));
                        return;
                    }

                    if (data.getFilterValue() == null) {
                        return;
                    }

                    if (selections.contains(data.getFilterValue())) {
                        data.setSelected(true);
                    }
                }
            });
        }
    }

    /**
     * Inflates one group button for index i, showing the group name, an optional divider and the
     * selection flag. The click handler keeps the index, not the object, so it reads whatever
     * group is at i in mFilterData at click time. The index stays valid after a confirm because
     * deepCloneList keeps nulls in place.
     */
    private void createFilterGroupButton(final int i, ViewGroup container, boolean drawDivider) {
        if (mFilterData == null) {
            return;
        }
        if (i >= mFilterData.size()) {
            return;
        }
        if (mFilterData.get(i) == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        final View btn = inflater.inflate(R.layout.esf_item_filter_bar, container, false);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onFilterGroupBtnClick(btn, i);
            }
        });

        TextView tvName = (TextView) btn.findViewById(R.id.btn_name);
        tvName.setText(mFilterData.get(i).getName());
        View divider = btn.findViewById(R.id.divider);
        divider.setVisibility(drawDivider ? View.VISIBLE : View.GONE);

        updateGroupBtnRedDot(btn, mFilterData.get(i));

        container.addView(btn);
    }

    /**
     * Counts selected nodes that have a key and a non-zero value. The mix style shows that count
     * as a number, other styles show only the small flag, and a count of zero hides both. Example:
     * selected items with values 2 and 7 in a mix group show 2.
     */
    private void updateGroupBtnRedDot(View groupBtn, EsfSearchFilterVo data) {
        if (groupBtn == null || data == null) {
            return;
        }

        // One-element array so that the anonymous callback can add to the count.
        final int[] selectionCount = {0};
        EsfFilterEntityHelper.traverseAndDo(data, new EsfFilterEntityHelper.SomethingCanDo() {
            @Override
            public void doSomething(EsfSearchFilterVo data) {
                if (data == null) {
                    return;
                }
                if (!data.isSelected()) {
                    return;
                }
                if (TextUtils.isEmpty(data.getFilterKey())) {
                    return;
                }
                if (data.getFilterValue() == null || data.getFilterValue() == 0) {
                    return;
                }
                selectionCount[0] += 1;
            }
        });

        View flagMini = groupBtn.findViewById(R.id.flag_mini);
        TextView flagNumber = (TextView) groupBtn.findViewById(R.id.flag_number);
        if (selectionCount[0] > 0) {
            if (data.getFilterGroupStyle() == EsfFilterConstants.GROUP_STYLE_MIX) {
                flagMini.setVisibility(View.GONE);
                flagNumber.setVisibility(View.VISIBLE);
                flagNumber.setText(String.valueOf(selectionCount[0]));
            } else {
                flagMini.setVisibility(View.VISIBLE);
                flagNumber.setVisibility(View.GONE);
            }
        } else {
            flagMini.setVisibility(View.GONE);
            flagNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the tap first, then opens the dialog for the group style; a style other than the
     * three constants opens nothing.
     */
    private void onFilterGroupBtnClick(View btn, int i) {
        EsfSearchFilterVo groupFilterVo = mFilterData.get(i);
        if (groupFilterVo == null) {
            return;
        }

        if (onGroupBtnClickListener != null) {
            onGroupBtnClickListener.onGroupButtonClick(groupFilterVo.getName(), i);
        }

        switch (groupFilterVo.getFilterGroupStyle()) {
            case EsfFilterConstants.GROUP_STYLE_2_LIST:
                // Two-list and mix dialogs get their group from a fresh deep copy, so cancelling
                // leaves mFilterData untouched.
                mTempFilterData = deepCloneList(mFilterData);
                showGroupStyle1(btn, mTempFilterData.get(i));
                break;
            case EsfFilterConstants.GROUP_STYLE_MIX:
                mTempFilterData = deepCloneList(mFilterData);
                showGroupStyle2(btn, mTempFilterData.get(i));
                break;
            case EsfFilterConstants.GROUP_STYLE_1_LIST:
                // The single-list sheet gets the live group from mFilterData, so confirming
                // changes that group in place.
                showGroupStyle3(btn, groupFilterVo);
                break;
        }
    }

    private void showGroupStyle1(final View groupBtn, @NonNull EsfSearchFilterVo filterGroup) {
        EsfTwoListFilterDialog.Builder builder = new EsfTwoListFilterDialog.Builder();
        builder.setFilterData(filterGroup);
        builder.setDefaultConfirmTxt(defalutConfirmTxt);
        builder.setListener(new OnFilterDialogListener() {
            @Override
            public void onConfirmClick(EsfSearchFilterVo data) {
                mFilterData = deepCloneList(mTempFilterData);
                if (listener != null) {
                    listener.onDataChanged(mFilterData, false);
                }

                updateGroupBtnRedDot(groupBtn, data);
            }

            @Override
            public void onTempDataChanged(EsfSearchFilterVo data) {
                // Unconfirmed edits are reported with the whole working copy and isTemp set to
                // true.
                if (listener != null) {
                    listener.onDataChanged(mTempFilterData, true);
                }
            }

            @Override
            public void onDismiss(OnFilterViewChangeListener changedListener) {
                if (viewChangeListeners != null) {
                    viewChangeListeners.remove(changedListener);
                }
            }
        });

        // Without an activity nothing is shown, which also keeps the add below from running after
        // onDestroy has cleared viewChangeListeners.
        if (activity != null) {
            EsfTwoListFilterDialog dlg = builder.create();
            android.support.v4.app.FragmentManager fm = activity.getSupportFragmentManager();
            String tag = filterGroup.getName();
            VdsAgent.showDialogFragment(dlg,fm, tag);
            // Registered after showing, so confirm text changes reach the dialog until it
            // dismisses.
            viewChangeListeners.add(dlg);
        }
    }

    /**
     * Same flow as showGroupStyle1, using the mix dialog.
     */
    private void showGroupStyle2(final View groupBtn, @NonNull EsfSearchFilterVo filterGroup) {
        EsfMixFilterDialog.Builder builder = new EsfMixFilterDialog.Builder();
        builder.setFilterData(filterGroup);
        builder.setDefaultConfirmTxt(defalutConfirmTxt);
        builder.setListener(new OnFilterDialogListener() {
            @Override
            public void onConfirmClick(EsfSearchFilterVo data) {
                mFilterData = deepCloneList(mTempFilterData);
                if (listener != null) {
                    listener.onDataChanged(mFilterData, false);
                }

                updateGroupBtnRedDot(groupBtn, data);
            }

            @Override
            public void onTempDataChanged(EsfSearchFilterVo data) {
                if (listener != null) {
                    listener.onDataChanged(mTempFilterData, true);
                }
            }

            @Override
            public void onDismiss(OnFilterViewChangeListener changedListener) {
                if (viewChangeListeners != null) {
                    viewChangeListeners.remove(changedListener);
                }
            }
        });

        if (activity != null) {
            EsfMixFilterDialog dlg = builder.create();
            android.support.v4.app.FragmentManager fm = activity.getSupportFragmentManager();
            String tag = filterGroup.getName();
            VdsAgent.showDialogFragment(dlg,fm, tag);
            viewChangeListeners.add(dlg);


        }
    }

    /**
     * Shows a menu sheet with one row per distinct sub-item name, checked when that sub-item is
     * selected.
     */
    private void showGroupStyle3(final View groupBtn, @NonNull final EsfSearchFilterVo groupFilterVo) {
        LinkedHashMap<String, Boolean> items = new LinkedHashMap<>();
        final List<Integer> positions = new ArrayList<>();
        if (groupFilterVo.getSubItems() != null && !groupFilterVo.getSubItems().isEmpty()) {
            int position = -1;
            for (EsfSearchFilterVo vo : groupFilterVo.getSubItems()) {
                position++;
                if (vo == null) {
                    continue;
                }
                // positions keeps the sub-item index of the first item with each name, while a
                // later item with the same name overwrites the checked state. Example: sub-items
                // A, null, B, A give rows A and B with positions 0 and 2, and A's check comes from
                // index 3.
                if (!items.containsKey(vo.getName())) {
                    positions.add(position);
                }
                items.put(vo.getName(), vo.isSelected());
            }
        }


        // A null multiple flag means single choice.
        final boolean isMultiple = groupFilterVo.getMultiple() == null ? false : groupFilterVo.getMultiple();
        EsfMenuSheetDialog.Builder builder = new EsfMenuSheetDialog.Builder(groupFilterVo.getName(), items)
                .setMultiChoice(isMultiple)
                .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(LinkedHashMap<Integer, String> selections) {
                        // Single choice clears every sub-item first, so only the confirmed row
                        // stays selected.
                        if (!isMultiple) {
                            for (EsfSearchFilterVo vo : groupFilterVo.getSubItems()) {
                                if (vo == null) {
                                    continue;
                                }
                                vo.setSelected(false);
                            }
                        }

                        if (selections != null && !selections.isEmpty()) {
                            // Sheet indices are mapped to positions in getSubItems() through
                            // positions, since the map above skips nulls and merges equal names.
                            for (int index : selections.keySet()) {
                                groupFilterVo.getSubItems().get(positions.get(index)).setSelected(true);
                            }
                        }

                        // The group was edited in place, so mFilterData itself is reported as
                        // confirmed data.
                        if (listener != null) {
                            listener.onDataChanged(mFilterData, false);
                        }

                        updateGroupBtnRedDot(groupBtn, groupFilterVo);
                    }
                });

        if (activity != null) {
            EsfMenuSheetDialog dlg = builder.create();
            android.support.v4.app.FragmentManager fm = activity.getSupportFragmentManager();
            String tag = groupFilterVo.getName();
            VdsAgent.showDialogFragment(dlg,fm, tag);
        }
    }

    /**
     * Updates every open dialog at once and stores the text for dialogs opened later.
     */
    public void changeConfirmButtonText(String defalutConfirmTxt) {

        if (viewChangeListeners != null && !viewChangeListeners.isEmpty()) {
            for (OnFilterViewChangeListener listener : viewChangeListeners)
                if (listener != null) {
                    listener.onConfirmButtonTextChanged(defalutConfirmTxt);
                }
        }
        this.defalutConfirmTxt = defalutConfirmTxt;
    }

    public void setListener(OnFilterDataChangedListener listener) {
        this.listener = listener;
    }

    public void setOnGroupBtnClickListener(OnGroupBtnClickListener onGroupBtnClickListener) {
        this.onGroupBtnClickListener = onGroupBtnClickListener;
    }

    /**
     * Drops the listener, the dialog list and the activity; after this, taps open no dialog and no
     * data change is reported.
     */
    public void onDestroy() {
        listener = null;
        viewChangeListeners = null;
        activity = null;
    }

    /**
     * Copies each non-null element with Toolkit.deepCopy. Nulls are kept in place, so indices
     * match the input. It is null, not empty, when the input is null or empty.
     */
    private List<EsfSearchFilterVo> deepCloneList(List<EsfSearchFilterVo> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        List<EsfSearchFilterVo> result = null;
        for (EsfSearchFilterVo l : list) {
            if (result == null) {
                result = new ArrayList<>();
            }

            result.add(l == null ? null : Toolkit.deepCopy(EsfSearchFilterVo.class, l));
        }
        return result;
    }

    /**
     * isTemp is true for edits inside an open two-list or mix dialog, taken from the working copy,
     * and false for confirmed data.
     */
    public interface OnFilterDataChangedListener {
        void onDataChanged(List<EsfSearchFilterVo> data, boolean isTemp);
    }

    /**
     * Called with the group name and its index in the data list, before the dialog opens.
     */
    public interface OnGroupBtnClickListener {
        void onGroupButtonClick(String name, int index);
    }
}
