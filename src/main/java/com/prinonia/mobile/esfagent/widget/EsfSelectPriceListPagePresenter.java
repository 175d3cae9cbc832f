/*
 * Adds a custom budget range to the cascading list: two inputs limited to six digits, and a button
 * that turns them into one synthetic EsfSelectFilterVo. The button submits that item through the
 * same tap handler as a list item. The synthetic item sits at depth 1 in the shared data list, so
 * another single choice clears it, and notifyUi then empties the inputs.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 预算列表, 额外添加了底部的预算输入框;
 * 使用一个select来代表上述预算
 */

public class EsfSelectPriceListPagePresenter extends EsfSelectListPagePresenter {


    private EditText mBelowPriceEditView;
    private EditText mAbovePriceEditView;
    /**
     * 用以存放预算的vo, 每次点击后, 全部更新;
     */
    private EsfSelectFilterVo mPriceSelectFilterVo = new EsfSelectFilterVo();

    public EsfSelectPriceListPagePresenter(Context context, ArrayList<EsfSelectFilterVo> data,
                                           SelectPopupWindowV2.SelectCallBack callback, ViewGroup parentView){
        super(context, data, callback, parentView);

        // Runs after the super constructor, so the initial current item is chosen before this item
        // joins the list; the caller's list gains this item as a single, non-multiple choice.
        mPriceSelectFilterVo.setDepth(1);
        mPriceSelectFilterVo.setMultiple(false);
        mContentDataList.add(mPriceSelectFilterVo);
    }

    @Override
    public void setContentView() {
        // The layout is inflated into mParentView, and the list pages go into its
        // esf_select_content container.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.esf_select_list_with_price_edit_bottom, mParentView);
        ViewGroup parent = (ViewGroup) rootView.findViewById(R.id.esf_select_content);

        mBelowPriceEditView = (EditText) rootView.findViewById(R.id.esf_select_list_price_below_et);
        mAbovePriceEditView = (EditText) rootView.findViewById(R.id.esf_select_list_price_above_et);

        RedButton button = (RedButton) rootView.findViewById(R.id.esf_select_list_edit_price_submit);

        PriceTextWatcher beloweTextWatcher = new PriceTextWatcher(mBelowPriceEditView);
        PriceTextWatcher aboveTextWatcher = new PriceTextWatcher(mAbovePriceEditView);
        mBelowPriceEditView.addTextChangedListener(beloweTextWatcher);
        mAbovePriceEditView.addTextChangedListener(aboveTextWatcher);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                Editable belowStr = VdsAgent.trackEditTextSilent(mBelowPriceEditView);
                Editable aboveStr = VdsAgent.trackEditTextSilent(mAbovePriceEditView);
                // Both fields must be non-empty; otherwise only a toast is shown and nothing is
                // selected.
                if (!TextUtils.isEmpty(belowStr)
                        && !TextUtils.isEmpty(aboveStr)) {

                    if (mItemSelectCallBack != null) {

                        // Inputs 100 and 300 give key @100-300, full key yusuan.@100-300 and text
                        // 100万-300万; the same item is rewritten on every press, so only the last
                        // range is kept.
                        String key = "@" + belowStr + "-" + aboveStr;
                        mPriceSelectFilterVo.setFilterKey(key);
                        mPriceSelectFilterVo.setFullFilterKey("yusuan." + key);
                        mPriceSelectFilterVo.setDisplayText(belowStr + "万-" + aboveStr + "万");
                        mPriceSelectFilterVo.setDefaultSelect(true);

                        // Uses the same handler as a tap: being non-multiple, with no sub items it
                        // takes the single-leaf path, which clears all flags, selects this item
                        // and submits.
                        mItemSelectCallBack.onItemSelect(mPriceSelectFilterVo, v);
                    }

                } else {
                    Toast toast = Toast.makeText(mContext, "输入价格不能为空", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                }
            }
        });

        // The parent is switched before super.setContentView so the pages are created inside the
        // content container rather than beside the inflated layout.
        resetParentView(parent);
        super.setContentView();
    }


    @Override
    public void notifyUi() {
        super.notifyUi();

        // Once another choice has cleared the custom range, the typed bounds are wiped to match;
        // setting empty text passes the watcher.
        if (mPriceSelectFilterVo != null && !mPriceSelectFilterVo.isSelected()) {
            mAbovePriceEditView.setText("");
            mBelowPriceEditView.setText("");
        }
    }

    /**
     * 过滤价格使用
     */
    public class PriceTextWatcher implements TextWatcher {

        /**
         * Counted in characters; since only digits pass, the largest value is 999999.
         */
        private static final int MAX_LENGTH = 6;
        private EditText mEditText;

        public PriceTextWatcher(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // When the text grows beyond 6 characters, the inserted text is removed again and the
            // rest is kept. The setText call triggers this watcher again with at most 6
            // characters, which passes.
            if (s.length() > MAX_LENGTH) {
                Toast toast = Toast.makeText(mEditText.getContext(), "最多输入6位整数", Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
                CharSequence subS = TextUtils.concat(s.subSequence(0, start), s.subSequence(start + count, s.length()));
                mEditText.setText(subS);
                mEditText.setSelection(start);
            } else {
                if (s != null) {
                    // The anchored pattern used with find checks the whole text, and the empty
                    // string matches, so a field can be cleared. For example, typing a into 12
                    // gives start 2 and count 1, so the a is cut, leaving 12 with the cursor at 2.
                    Pattern pattern = Pattern.compile("^[0123456789]*$");
                    Matcher matcher = pattern.matcher(s);
                    if (!matcher.find()) {
                        Toast toast = Toast.makeText(mEditText.getContext(), "请输入整数", Toast.LENGTH_SHORT);
                        VdsAgent.showToast(toast);
                        CharSequence subS = TextUtils.concat(s.subSequence(0, start), s.subSequence(start + count, s.length()));
                        mEditText.setText(subS);
                        mEditText.setSelection(start);
                        return;
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
