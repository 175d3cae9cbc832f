package com.prinonia.agent.xf.ui.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.xf.constant.Constants;
import com.prinonia.agent.xf.shop.fragment.ShopMainFragment;
import com.prinonia.mobile.esfagent.fragment.EsfMainFragment;
import com.quavanor.app.fddmvp.fragment.customer.CustomerTabFragment;
import com.quavanor.app.ui.LoginActivity;
import com.quavanor.app.ui.chat.MessageTabFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.app.ui.base.BaseTabActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The core of the main tab screen: a page container over a bottom bar of five tabs (home,
 * second-hand, shop, customers, messages; Constants.MAIN_TAB_INDEX_*). Selecting a tab shows its page
 * and hides the others; pages are added on first selection. Other screens reach the running screen
 * through {@link #handler} (message 3 opens the second-hand tab).
 */
public abstract class MainTabActivityCore extends BaseTabActivity {

    public static final int TAB_ESF = Constants.MAIN_TAB_INDEX_ESF;
    private static final int TAB_SHOP = 2;
    /** The messages tab, which also counts the my-page notices (MAIN_TAB_INDEX_MY is the same index). */
    protected static final int TAB_MESSAGE = Constants.MAIN_TAB_INDEX_MESSAGE;
    /** The unread messages the server last counted. */
    private int unreadMessages;
    private boolean messageDot;

    /** The handler of the running tab screen; null when none runs. */
    public static Handler handler;

    public FragmentTabAdapter mTabAdapter;
    /** The same tabs as {@link #mTabAdapter}, under the name the tab screens use. */
    protected FragmentTabAdapter tabHost;
    /** Covers the pages while nobody is logged in. */
    protected View splashView;
    /** The dialog now shown by this screen, if any. */
    protected Dialog dialog;
    private ProgressBar loadingView;

    /** One tab: its title, its page and its bar button with the count badge. */
    public static class Tab {
        public final String title;
        public final Fragment fragment;
        TextView button;
        TextView badge;

        Tab(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }

    /** The tabs of the screen and the one shown. */
    public class FragmentTabAdapter {
        final List<Tab> tabs = new ArrayList<>();
        int current = -1;

        public Tab getCurrentTab() {
            return current < 0 ? null : tabs.get(current);
        }

        public Tab getTab(int index) {
            return tabs.get(index);
        }

        /** Selects tab index through the screen, so its selectTab rules apply. */
        public void selectTab(int index) {
            MainTabActivityCore.this.selectTab(index);
        }

        public void changeTab(int index) {
            selectTab(index);
        }

        public void jumpTab(int index) {
            selectTab(index);
        }

        void show(int index) {
            if (index < 0 || index >= tabs.size() || index == current) {
                return;
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < tabs.size(); i++) {
                Tab tab = tabs.get(i);
                tab.button.setTextColor(i == index ? Color.rgb(0xFF, 0x66, 0x00) : Color.GRAY);
                if (i == index && !tab.fragment.isAdded()) {
                    ft.add(containerId, tab.fragment, tab.title);
                } else if (i == index) {
                    ft.show(tab.fragment);
                } else if (tab.fragment.isAdded()) {
                    ft.hide(tab.fragment);
                }
            }
            ft.commitAllowingStateLoss();
            current = index;
        }
    }

    /** The id of the pages' container, made at run time so it meets no id of the pages. */
    private int containerId;

    @Override
    protected void initViews() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(this);
        FrameLayout pages = new FrameLayout(this);
        containerId = View.generateViewId();
        pages.setId(containerId);
        content.addView(pages);
        loadingView = new ProgressBar(this);
        loadingView.setVisibility(View.GONE);
        content.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        splashView = new View(this);
        splashView.setBackgroundColor(Color.WHITE);
        splashView.setVisibility(View.GONE);
        content.addView(splashView);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        root.addView(bar);
        setContentView(root);

        mTabAdapter = new FragmentTabAdapter();
        tabHost = mTabAdapter;
        addTab(bar, "首页", new IndexMainFrament());
        addTab(bar, "二手房", EsfMainFragment.newInstance());
        addTab(bar, "店铺", ShopMainFragment.newInstance());
        addTab(bar, "客户", new CustomerTabFragment());
        addTab(bar, "消息", new MessageTabFragment());
        super.initViews();
    }

    private void addTab(LinearLayout bar, String title, Fragment fragment) {
        final Tab tab = new Tab(title, fragment);
        final int index = mTabAdapter.tabs.size();
        FrameLayout cell = new FrameLayout(this);
        tab.button = new TextView(this);
        tab.button.setText(title);
        tab.button.setGravity(Gravity.CENTER);
        tab.button.setPadding(0, 24, 0, 24);
        cell.addView(tab.button);
        tab.badge = new TextView(this);
        tab.badge.setTextColor(Color.WHITE);
        tab.badge.setBackgroundColor(Color.RED);
        tab.badge.setVisibility(View.GONE);
        cell.addView(tab.badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        bar.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mTabAdapter.tabs.add(tab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 3) {
                    selectTab(TAB_ESF);
                }
            }
        };
        selectTab(0);
    }

    @Override
    protected void onDestroy() {
        handler = null;
        super.onDestroy();
    }

    /** Shows page index (0 the first); an index out of range is ignored. */
    protected void selectTab(int index) {
        mTabAdapter.show(index);
    }

    /** Shows or hides the loading indicator over the pages. */
    protected void showLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Shows count on the shop tab's badge; 0 or less hides it. */
    public void updateShopNotification(long count) {
        setBadge(TAB_SHOP, count);
    }

    /** Shows the server's unread messages count, with the my-page counts that MyFragment keeps. */
    protected void setUnreadMessages(int count) {
        unreadMessages = count;
        refreshUnreadBadges();
    }

    /**
     * Shows on the messages tab's badge the unread messages, the unread chats (the second-hand IM's
     * total, as the message center reads it) and the stored customer, post, setting, commission and
     * feedback counts.
     */
    public void refreshUnreadBadges() {
        UserSpManager sp = UserSpManager.getInstance(this);
        long count = unreadMessages + EsfHouseImpi.getInstance().getIEsfHouseAPI().getImTotalUnreadCount() + sp.getCntCustomer() + sp.getCntPost() + sp.getCntSetting()
                + sp.getCommissionUnreadCount() + sp.getFeedbackUnreadCount();
        setBadge(TAB_MESSAGE, count);
        if (count <= 0 && messageDot) {
            TextView badge = mTabAdapter.tabs.get(TAB_MESSAGE).badge;
            badge.setText("");
            badge.setVisibility(View.VISIBLE);
        }
    }

    /** The server's red dots: the messages tab shows a dot while its badge has no count. */
    protected void setMessageDot(boolean dot) {
        messageDot = dot;
        refreshUnreadBadges();
    }

    /** The bar cell of tab index (0 the first). */
    public View getTabView(int index) {
        return (View) mTabAdapter.tabs.get(index).button.getParent();
    }

    /** Brings the tab bar up to date with the stored counts. */
    protected void refreshViews() {
        refreshUnreadBadges();
    }

    private void setBadge(int index, long count) {
        TextView badge = mTabAdapter.tabs.get(index).badge;
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** The session of user has expired: says so, and on OK opens the login screen for that user. */
    protected void reLogin(final User user) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(this)
                .setMessage("登录已过期，请重新登录")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        LoginActivity.toHere(MainTabActivityCore.this, user);
                    }
                })
                .create();
        dialog.show();
    }
}
