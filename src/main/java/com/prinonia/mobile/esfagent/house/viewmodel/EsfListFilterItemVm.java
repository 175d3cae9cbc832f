/*
 * Holds the active filter names and a delete callback as bindable properties, and supplies the
 * binding adapter that draws those names as chips inside a FloatLayout. When a layout binds both
 * filter_list and click_listener, setFilterList rebuilds the FloatLayout from scratch. Each
 * non-empty name becomes a horizontal chip with the name and a small delete icon, and tapping the
 * chip passes that name to the callback. The adapter never edits the list itself. The chips change
 * only when binding calls it again, for instance after setListFilter notifies BR.listFilter.
 */
package com.prinonia.mobile.esfagent.house.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.FloatLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 组合筛选的列表
 */

public class EsfListFilterItemVm extends BaseObservable {

    List<String> listFilter;
    OnDeleteFilterClickListner listener;

    @Bindable
    public List<String> getListFilter() {
        return listFilter;
    }

    public void setListFilter(List<String> listFilter) {
        this.listFilter = listFilter;
        // Replacing the list, rather than changing it in place, is what triggers the notification
        // that re-runs the adapter.
        notifyPropertyChanged(BR.listFilter);

    }

    @Bindable
    public OnDeleteFilterClickListner getListener() {
        return listener;
    }

    public void setListener(OnDeleteFilterClickListner listener) {
        this.listener = listener;
        notifyPropertyChanged(BR.listener);
    }

    /**
     * Receives the tapped chip view and the exact filter string that chip shows.
     */
    public interface OnDeleteFilterClickListner {
        void onClick(View view, String name);
    }

    /**
     * requireAll defaults to true, so binding uses this adapter only when both attributes are set
     * on the FloatLayout.
     */
    @BindingAdapter({ "filter_list", "click_listener"})
    public static void setFilterList(FloatLayout floatLayout, List<String> filter_list, final OnDeleteFilterClickListner listener) {
        // A null or empty list hides the layout and returns before removeAllViews. Chips from an
        // earlier render stay attached but hidden.
        if (filter_list == null || filter_list.isEmpty()) {
            floatLayout.setVisibility(View.GONE);
            return;
        }
        Context context = floatLayout.getContext();
        floatLayout.setVisibility(View.VISIBLE);
        // Old chips are cleared first, so rebinding with a new list does not stack duplicates.
        floatLayout.removeAllViews();
        // Spacing is converted from dp to pixels: 10dp between chips in a row and 12dp between
        // rows.
        floatLayout.setHorizontalSpacing(AndroidUtils.dip2px(context, 10f));
        floatLayout.setVerticalSpacing(AndroidUtils.dip2px(context, 12f));


        for (int i = 0; i < filter_list.size(); i++) {
            final String filterName = filter_list.get(i);
            // Null or empty names are skipped. A list holding only empty strings therefore leaves
            // the layout visible with no chips.
            if (TextUtils.isEmpty(filterName)) {
                continue;
            }
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setBackgroundResource(R.drawable.esf_shape_white_3);
            // Chip padding is 10dp left and right and 6dp top and bottom, drawn over the white
            // rounded background.
            linearLayout.setPadding(AndroidUtils.dip2px(context, 10), AndroidUtils.dip2px(context, 6), AndroidUtils.dip2px(context, 10), AndroidUtils.dip2px(context, 6));
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


            TextView textView = new TextView(context);
            textView.setText(filterName);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(ContextCompat.getColor(context, R.color.esf_new_text_major));
            LinearLayout.LayoutParams TextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This margin puts a 10dp gap between the text and the delete icon. The text also gets
            // 1dp of padding on each side.
            TextParams.rightMargin = AndroidUtils.dip2px(context, 10);
            textView.setPadding(AndroidUtils.dip2px(context, 1),
                    0,
                    AndroidUtils.dip2px(context, 1),
                    0);
            textView.setLayoutParams(TextParams);

            linearLayout.addView(textView);
            ImageView imageView = new ImageView(context);
            // The delete icon is a fixed 9dp square.
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(AndroidUtils.dip2px(context, 9), AndroidUtils.dip2px(context, 9));
            imageView.setImageResource(R.mipmap.esf_icon_list_filter_delete);
            imageView.setLayoutParams(imageParams);
            linearLayout.addView(imageView);

            // The whole chip is clickable, not only the icon. filterName is a per-iteration final,
            // so each chip reports its own name.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // The click is reported to VdsAgent before the callback runs. If the listener
                    // is null, nothing else happens.
                    VdsAgent.onClick(this, view);
                    if (listener != null) {
                        listener.onClick(view, filterName);
                    }
                }
            });
            // Chips are added in list order, and FloatLayout places them using the spacing set
            // above.
            floatLayout.addView(linearLayout);
        }

    }

}
