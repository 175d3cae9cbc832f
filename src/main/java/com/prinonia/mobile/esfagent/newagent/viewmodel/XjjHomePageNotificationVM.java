/*
 * Drives the home-page message notification block. A read flag and a list of message strings are
 * bindable properties. The static adapter for the messages attribute rebuilds a LinearLayout with
 * one inflated item row per string. Clicking the block opens XjjTaskNotificationActivity.
 */
package com.prinonia.mobile.esfagent.newagent.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.XjjItemHomePageMessageNotificationBinding;
import com.prinonia.mobile.esfagent.newagent.activity.XjjTaskNotificationActivity;
import com.prinonia.mobile.esfagent.utils.Toolkit;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("All")
public class XjjHomePageNotificationVM extends BaseObservable {

    boolean read = false;
    List<String> messages = new ArrayList<>();

    /**
     * The list is seeded with three entries, the strings "0", "1" and "2", through setMessages, so
     * BR.messages fires once during construction.
     */
    public XjjHomePageNotificationVM() {
        List<String> temp = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            temp.add("" + i);
        }
        setMessages(temp);
    }

    @Bindable
    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
        notifyPropertyChanged(BR.read);
    }

    @Bindable
    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
        notifyPropertyChanged(BR.messages);
    }

    /**
     * Data binding calls this when a layout's messages attribute is bound, and again after each
     * BR.messages notification. A null list would fail on size().
     */
    @BindingAdapter("messages")
    public static void addMessages(LinearLayout linearLayout, List<String> messages) {
        // Clearing the layout first means a repeated call replaces the rows instead of appending a
        // second set.
        linearLayout.removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            View inflate = View.inflate(linearLayout.getContext(), R.layout.xjj_item_home_page_message_notification, null);
            XjjItemHomePageMessageNotificationBinding binding = DataBindingUtil.bind(inflate);
            // Every row gets its own item view model, starts unread and shows its message string
            // as content.
            XjjHomePageNotificationItemVM vm = new XjjHomePageNotificationItemVM();
            binding.setVm(vm);
            vm.setRead(false);
            vm.setContent(messages.get(i));
            // Only the final row is flagged as last, for example i = 2 of three messages.
            vm.setLast(i == messages.size() - 1);
            linearLayout.addView(inflate);
        }
    }

    public void onMessageClick(View v) {
        // Toolkit.getActivity resolves the view's context to a FragmentActivity. When it returns
        // null, the click does nothing.
        FragmentActivity activity = Toolkit.getActivity(v.getContext());
        if (activity != null) {
            Intent intent = new Intent(activity, XjjTaskNotificationActivity.class);
            if(!(activity instanceof Context)){
                activity.startActivity(intent);
            }else{
                VdsAgent.startActivity(((Context)activity), intent);
            }
        }
    }
}
