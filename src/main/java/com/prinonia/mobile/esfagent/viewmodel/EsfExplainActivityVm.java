/*
 * Holds a bindable title and a list of title/description pairs. The explainContent binding adapter
 * turns that list into stacked TextViews inside a LinearLayout: for each pair, a title line
 * followed by its description. Setting the list through setDatas notifies BR.datas, which lets the
 * layout run the adapter again with the new list.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

import java.util.List;

public class EsfExplainActivityVm extends BaseObservable {

    String title;

    List<Pair<String, String>> datas;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public List<Pair<String, String>> getDatas() {
        return datas;
    }

    public void setDatas(List<Pair<String, String>> datas) {
        this.datas = datas;
        notifyPropertyChanged(BR.datas);
    }

    @BindingAdapter("explainContent")
    public static void addExplainContent(LinearLayout llContainer, List<Pair<String, String>> contentList) {
        // A null list hides the container. An empty list shows it with no children, because the
        // views are removed before the loop adds nothing.
        if (contentList == null) {
            llContainer.setVisibility(View.GONE);
            return;
        }
        Context context = llContainer.getContext();
        llContainer.setVisibility(View.VISIBLE);
        // Removes earlier children so a rebind does not duplicate the content.
        llContainer.removeAllViews();
        for (Pair<String, String> content : contentList) {
            String title = content.first;
            String desc = content.second;
            // A null or empty title or description is skipped, so each pair adds zero, one or two
            // views.
            if(!TextUtils.isEmpty(title)){
                TextView tvTitle = new TextView(context);
                tvTitle.setText(title);
                LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Titles get a 26dp top margin and descriptions only 8dp, so each description sits
                // close under its title while the groups stay apart.
                paramsTitle.setMargins(0, AndroidUtils.dip2px(context, 26), 0, 0);
                tvTitle.setLayoutParams(paramsTitle);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.esf_new_text_major));
                llContainer.addView(tvTitle);

            }

            if(!TextUtils.isEmpty(desc)){
                TextView tvDesc = new TextView(context);
                tvDesc.setText(desc);
                LinearLayout.LayoutParams paramsDesc = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                paramsDesc.setMargins(0, AndroidUtils.dip2px(context, 8), 0, 0);
                tvDesc.setLayoutParams(paramsDesc);
                // Adds 4dp of extra line spacing with a multiplier of 1, so wrapped description
                // lines are spread evenly.
                tvDesc.setLineSpacing(AndroidUtils.dip2px(llContainer.getContext(), 4), 1);
                tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvDesc.setTextColor(ContextCompat.getColor(context, R.color.esf_new_text_major));

                llContainer.addView(tvDesc);
            }
        }
    }

}
