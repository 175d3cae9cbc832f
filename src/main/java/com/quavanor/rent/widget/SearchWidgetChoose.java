/*
 * Search bar whose leading selector picks one of three search modes, keyed by the tag strings
 * "客户", "订单编号" and "经纪人". Tapping the selector opens a SearchSelectPopupWindow that is built on
 * first use. Choosing an entry clears the input, swaps its hint and input type, copies the chosen
 * label into the tags of both selectName and actvSearch, and closes the popup. updateSearchType
 * turns the selectName tag into one of the TYPE_ constants, which getSearchType reports. Every
 * edit to the input is trimmed and forwarded to onSearchTextChanged with false.
 */
package com.quavanor.rent.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.quavanor.rent.pop.SearchSelectPopupWindow;
import com.quavanor.rent.utils.InputTools;
import com.quavanor.rent.utils.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SearchWidgetChoose extends BaseSearchWidget {
    /**
     * Values returned by getSearchType: updateSearchType maps the tag "客户" to 1, "订单编号" to 2 and
     * "经纪人" to 3.
     */
    public static final int TYPE_CUSTOMER = 1;
    public static final int TYPE_ORDER = 2;
    public static final int TYPE_AGENT = 3;
    /**
     * Created by the first showSelectPop and reused afterwards, so needOrderTag and
     * needCustNameTag are read only at that moment.
     */
    private SearchSelectPopupWindow mSearchSelectPopupWindow;
    private View selectName;
    private View popView;
    /**
     * Hint put back on the input whenever "客户" is picked. It starts as the tv_search_order_hint
     * string and changes only through setCustHint when StringUtils.hasText accepts the new value.
     */
    private String custHint = "";
    private boolean needOrderTag = true;
    private boolean needCustNameTag = true;
    /**
     * Starts as TYPE_CUSTOMER and keeps its last value when the tag matches none of the three
     * names.
     */
    private int searchType = TYPE_CUSTOMER;
    /**
     * Applied only when "客户" is chosen from the popup; initInputArea itself sets TYPE_CLASS_TEXT.
     */
    private int custInputType = InputType.TYPE_CLASS_TEXT;

    public SearchWidgetChoose(Activity activity) {
        super(activity);
        custHint = activity.getString(R.string.tv_search_order_hint);
    }

    /**
     * Must be called before the popup is first shown, because the cached popup keeps the value it
     * was built with.
     */
    public void setNeedOrderTag(boolean needOrderTag) {
        this.needOrderTag = needOrderTag;
    }

    public void setNeedCustNameTag(boolean needCustNameTag) {
        this.needCustNameTag = needCustNameTag;
    }

    public static SearchWidgetChoose getInstance(Activity activity) {
        return new SearchWidgetChoose(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_search_c;
    }

    public void setRightSearchText(String searchText) {
        setIbSearchText(searchText);
    }

    /**
     * Stores the hint only when it has text, and also pushes it to actvSearch if the input view
     * already exists. A later pick of "客户" applies it again.
     */
    public void setCustHint(String custHint) {
        if (StringUtils.hasText(custHint)) {
            this.custHint = custHint;
            if (actvSearch != null) {
                actvSearch.setHint(custHint);
            }
        }
    }

    /**
     * Takes effect the next time "客户" is chosen in the popup, not immediately.
     */
    public void setCustInputType(int custInputType) {
        this.custInputType = custInputType;
    }

    @Override
    protected void initInputArea() {
        super.initInputArea();
        // The initial "客户" tag on both views makes the widget start in customer mode, which
        // updateSearchType then records.
        selectName = view.findViewById(R.id.name);
        popView = view.findViewById(R.id.popView);
        selectName.setTag("客户");
        actvSearch.setTag("客户");
        updateSearchType();
        actvSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        selectName.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to VdsAgent before opening the popup.
                VdsAgent.onClick(this, v);
                showSelectPop();
            }
        });

        actvSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Each keystroke forwards the trimmed text, so "  ab " arrives as "ab" and a field
                // holding only spaces arrives as an empty string.
                onSearchTextChanged(s.toString().trim(), false);
            }
        });

    }

    public void showPopWin() {
        showSelectPop();
    }

    private void showSelectPop() {
        // Built only once; later calls just show the existing popup again.
        if (mSearchSelectPopupWindow == null) {
            mSearchSelectPopupWindow = new SearchSelectPopupWindow(activity,
                    new View.OnClickListener() {

                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Clearing first means text typed under the previous mode never
                            // carries over into a field with a different input type.
                            actvSearch.setText(null);
                            // The cast requires the clicked view to be a TextView. A label other
                            // than the three names leaves the hint and input type unchanged, but
                            // it still becomes the tag.
                            String name = ((TextView) v).getText().toString().trim();
                            if ("客户".equals(name)) {
                                actvSearch.setHint(custHint);
                                actvSearch.setInputType(custInputType);
                            } else if ("订单编号".equals(name)) {
                                // Order and agent modes both switch to a numeric keyboard, each
                                // with its own hint.
                                actvSearch.setHint("请输入7位订单编号");
                                actvSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                            } else if ("经纪人".equals(name)) {
                                actvSearch.setHint("请输入经纪人手机号码全号");
                                actvSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }
                            // This call still sees the previous selectName tag. The new name is
                            // stored in both tags before dismiss, so the dismiss listener's
                            // updateSearchType is the call that records the new mode.
                            updateSearchType();
                            selectName.setTag(name);
                            actvSearch.setTag(name);
                            mSearchSelectPopupWindow.dismiss();
                            InputTools.KeyBoard(actvSearch, "open");
                        }
                    });
            mSearchSelectPopupWindow.setcOrderNeed(needOrderTag);
            mSearchSelectPopupWindow.setCustNameNeed(needCustNameTag);
            mSearchSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs whenever the popup closes, whether or not an entry was picked, and
                    // recomputes searchType from the selectName tag while actvSearch carries a
                    // tag.
                    if (actvSearch.getTag() != null) {
                        updateSearchType();
                        InputTools.KeyBoard(actvSearch, "open");

                    }
                }
            });

        }


        mSearchSelectPopupWindow.show(
                popView,
                0,
                0);
    }

    /**
     * Compares the current selectName tag with the three mode names; a tag that matches none
     * leaves searchType as it was.
     */
    private void updateSearchType() {
        if ("客户".equals(getSelectValue())) {
            searchType = TYPE_CUSTOMER;
        } else if ("订单编号".equals(getSelectValue())) {
            searchType = TYPE_ORDER;
        } else if ("经纪人".equals(getSelectValue())) {
            searchType = TYPE_AGENT;
        }
    }

    /**
     * selectName is assigned only in initInputArea, so calling this earlier throws. After that the
     * tag is always a non-null string, because both initInputArea and the popup click set it.
     */
    public String getSelectValue() {
        return selectName.getTag().toString();
    }

    public int getSearchType() {
        return searchType;
    }
}
