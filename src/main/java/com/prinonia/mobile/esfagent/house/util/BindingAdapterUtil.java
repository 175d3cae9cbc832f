/*
 * Holds static data-binding adapters that layouts use to fill views of the house agent list. The
 * adapters push a list into a vlayout recycler, format a highlighted price and build tag chips.
 * They also pick a credit badge from HouseConstants.CREDIT_TYPE and toggle visibility or
 * background from an EsfHouseAgentListItemVm or a position. Each adapter works only on its own
 * view and arguments and keeps no state between calls.
 */
package com.prinonia.mobile.esfagent.house.util;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.quavanor.mobile.base.widgets.FloatLayout;
import com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout;
import com.prinonia.mobile.esfagent.R;
import com.quavanor.mobile.mvvmcomponent.adapter.ReDataBindingSubAdapter;
import com.prinonia.mobile.esfagent.house.viewmodel.EsfHouseAgentListItemVm;
import com.prinonia.mobile.esfagent.house.widget.HouseAgentTagLayout;
import com.prinonia.mobile.esfagent.newagent.helper.NumberFormatHelper;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class BindingAdapterUtil {

    @BindingAdapter(value = {"vlayout_data"})
    public static void setDatas(FddRecyclerRefreshLayout fddRecyclerRefreshLayout, ArrayList arrayList) {
        // A missing layout or RecyclerView makes the binding a no-op.
        if (fddRecyclerRefreshLayout == null || fddRecyclerRefreshLayout.getRecyclerView() == null) {
            return;
        }
        DelegateAdapter radapter = (DelegateAdapter) fddRecyclerRefreshLayout.getRecyclerView().getAdapter();
        Log.e("BindingAdapterUtil", "adapter name = " + radapter.getClass().getName());
        Log.e("BindingAdapterUtil", "radapter.getAdaptersCount()=" + radapter.getAdaptersCount());
        // Only the sub-adapter at index 0 receives the data, and the cast assumes it is a
        // ReDataBindingSubAdapter.
        ReDataBindingSubAdapter adapter = (ReDataBindingSubAdapter) radapter.findAdapterByIndex(0);
        // A null list leaves the adapter's current data untouched instead of clearing it.
        if (adapter != null && arrayList != null) {
            adapter.setData(arrayList);
        }
    }

    @BindingAdapter(value = {"make_text"})
    public static void makeText(TextView textView, double priceNum) {
        // The number is formatted by NumberFormatHelper.reserveDecimalNotEndWithZero and inserted
        // into the price_quotes string resource.
        String price = String.format(textView.getContext().getResources().getString(R.string.price_quotes),NumberFormatHelper.reserveDecimalNotEndWithZero(priceNum));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(price);
        // The color span skips the first two characters and the last one; for a 7-character
        // result, characters at indexes 2 to 5 are colored.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.esf_new_text_tag_sp)),2
                ,price.length() - 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    @BindingAdapter(value = {"fdd_house_agent_tag_list"})
    public static void houseAgentList(FloatLayout floatLayout, List<String> tags) {
        // A null or empty tag list hides the whole layout.
        if (tags == null || tags.isEmpty()) {
            floatLayout.setVisibility(View.GONE);
            return;
        }

        Context context = floatLayout.getContext();
        floatLayout.setVisibility(View.VISIBLE);
        // Old chips are removed first so a rebind replaces the tags instead of adding to them.
        floatLayout.removeAllViews();
        // Spacing is 10dp horizontally and 7dp vertically, converted to pixels for this device.
        floatLayout.setHorizontalSpacing(AndroidUtils.dip2px(context, 10));
        floatLayout.setVerticalSpacing(AndroidUtils.dip2px(context, 7));

        for (int i = 0, size = tags.size(); i < size; ++i) {
            HouseAgentTagLayout tagLayout = new HouseAgentTagLayout(floatLayout.getContext());
            tagLayout.setTagText(tags.get(i));
            floatLayout.addView(tagLayout);
        }
    }

    @BindingAdapter("set_credit_tag")
    public static void setCreditTag(ImageView imageView,int type) {
        if (imageView == null) {
            return;
        }
        // -1 means no badge: any type outside the five CREDIT_TYPE codes, such as 0, hides the
        // ImageView.
        int tagDrawableId = -1;
        switch (type) {
            case HouseConstants.CREDIT_TYPE.A:
                tagDrawableId = R.mipmap.tag_credit_a;
                break;
            case HouseConstants.CREDIT_TYPE.B:
                tagDrawableId = R.mipmap.tag_credit_b;
                break;
            case HouseConstants.CREDIT_TYPE.C:
                tagDrawableId = R.mipmap.tag_credit_c;
                break;
            case HouseConstants.CREDIT_TYPE.D:
                tagDrawableId = R.mipmap.tag_credit_d;
                break;
            case HouseConstants.CREDIT_TYPE.E:
                tagDrawableId = R.mipmap.tag_credit_e;
                break;
        }
        if (tagDrawableId != -1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), tagDrawableId));
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("set_price_layout_visibility")
    public static void setPriceLayoutVisibility(View view,EsfHouseAgentListItemVm vm) {
        if (view == null) {
            return;
        }
        // The price row shows only for a non-null, non-zero price; a null or 0.0 price hides it.
        if (vm.mItemOf.get().getPrice() != null && vm.mItemOf.get().getPrice().doubleValue() != 0.0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("set_report_visiable")
    public static void setReportVisibility(TextView view,EsfHouseAgentListItemVm vm) {
        if (view == null) {
            return;
        }
        // The report entry is hidden only when isMyCompany equals 1; any other value shows it.
        if (vm.mItemOf.get().getIsMyCompany() == 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("set_agent_list_bg_color")
    public static void setBgColor(View view, int position) {
        // Only position 1 gets the special list background; every other position, including 0, is
        // white.
        if (position == 1) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(),R.color.esf_new_agent_list_bg));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(),R.color.white));
        }
    }
}
