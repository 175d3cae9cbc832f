/*
 * An abstract tabbed chat screen built on EsfBaseChatActivity that links a two-tab TabLayout to a
 * ViewPager. initViews reads the tab index and rob extras, looks up the title and tab views, and
 * calls config. config keeps the tabs and the pager in sync in both directions and records the
 * current page in fragmentIndex. Subclasses call initTab to build the two custom tabs.
 * setLeftTabInfo and setRightTabInfo then show a numbered badge on the left tab and a dot on the
 * right tab, and getTabTip reads a badge number back. Clicks on the back button finish the screen;
 * the person icon opens the member list for the loaded conversation.
 */
package com.prinonia.mobile.esfagent.im;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 聊天界面通用布局tab样式
 */
public abstract class EsfBaseCommonTabChatActivity extends EsfBaseChatActivity {

    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/im/EsfBaseCommonTabChatActivity";
    /**
     * Starts at 0 and is then overwritten by the "fragmentIndex" extra and by every onPageScrolled
     * callback.
     */
    protected int fragmentIndex = 0;
    TabLayout tlChat;
    protected boolean isRestore;
    protected int robType;
    protected ArrayList<String> robCellName;
    ImageView ivBack;
    ImageView ivTitleBack;
    TextView tvTitleContent;
    ImageView ivRight;
    ImageView ivTitleRight;
    ViewPager vpChat;
    ImageView ivTitlebarGuideIcon;
    protected LinearLayout mTitleAppointStatusLl;
    TextView tvTitleStatus;
    View vTitleDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Recorded before super.onCreate so it is already set when the superclass's creation steps
        // run.
        isRestore = (savedInstanceState != null);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_base_tab_chat;
    }

    protected void setTabLayoutVisiable(int visable) {
        findViewById(R.id.esf_chat_tab_rl).setVisibility(visable);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Each getExtras call passes the field's current value as the default, so a missing extra
        // leaves the field unchanged.
        fragmentIndex = getExtras("fragmentIndex", fragmentIndex);
        robType = getExtras("robType", robType);
        robCellName = getExtras("guidance", robCellName);
        ivBack = getView(R.id.esf_chat_iv_back);
        ivRight = getView(R.id.esf_iv_chat_top_person);
        ivTitlebarGuideIcon = getView(R.id.esf_iv_chat_guide);
        tlChat = getView(R.id.esf_tl_chat);
        vpChat = getView(R.id.esf_vp_chat);
        // Uses the same view ID as ivBack, so both fields refer to the same view; ivTitleRight and
        // ivRight likewise share an ID.
        ivTitleBack = getView(R.id.esf_chat_iv_back);
        tvTitleContent = getView(R.id.esf_tv_chat_top_house_name);
        mTitleAppointStatusLl = getView(R.id.esf_chat_title_appoint_status_ll);
        vTitleDot = getView(R.id.v_dot);
        tvTitleStatus = getView(R.id.esf_tv_booking_status);
        ivTitleRight = getView(R.id.esf_iv_chat_top_person);
        // Must run after tlChat and vpChat are looked up above, since config registers listeners
        // on both.
        config(tlChat, vpChat);
        ivBack.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }

    @Override
    public void afterViews() {
        super.afterViews();
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        super.onClick(v);
        // There is no return after finish, but the two IDs differ, so the person-list branch
        // cannot also run for a back click.
        if (v.getId() == R.id.esf_chat_iv_back) {
            finish();
        }
        if (v.getId() == R.id.esf_iv_chat_top_person) {
            // Before the conversation has loaded, tapping the person icon does nothing.
            if (mConversation == null) {
                return;
            }

            EsfChatHouseVo houseVo = mConversation.getConversationData().getChatHouseVoInfo();
            ArrayList<EsfImMember> members = EsfImUtil.getMembersFromConversationData(mConversation);
            Intent intent = new Intent(this, EsfChatGroupPersonListActivity.class);
            intent.putExtra("extra_members", members);
            intent.putExtra("extra_booking_detail_vo", mAppointmentStatusVo);
            intent.putExtra("extra_chat_house_vo", houseVo);
            intent.putExtra("extra_conversationid", conversationId);
            FragmentActivity activity = getActivity();
            VdsAgent.startActivity(activity, intent);
        }
    }

    protected void config(TabLayout tlChat, ViewPager vpChat) {
        tlChat.setTabMode(TabLayout.MODE_FIXED);
        tlChat.setTabGravity(TabLayout.GRAVITY_FILL);
        // One listener moves the tab indicator when the page changes, and the other moves the
        // pager when a tab is tapped; both are needed for two-way sync.
        vpChat.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlChat));
        tlChat.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpChat));
        vpChat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a swipe, position is the page at the left edge. Swiping from page 0
                // toward page 1 therefore keeps fragmentIndex at 0 until the pager settles on page
                // 1, which reports position 1 with zero offset.
                fragmentIndex = position;
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The first tab is added selected and the second unselected, which fixes them at indexes 0 and
     * 1, the indexes setLeftTabInfo, setRightTabInfo and getTabTip use.
     */
    protected void initTab(TabLayout tlChat, String tabLabel1, @DrawableRes int imageLabel1, String tabLabel2, @DrawableRes int imageLabel2) {
        TabLayout.Tab tab0 = tlChat.newTab();
        tab0.setCustomView(createTabView(tabLabel1, imageLabel1));
        tlChat.addTab(tab0, true);
        TabLayout.Tab tab1 = tlChat.newTab();
        tab1.setCustomView(createTabView(tabLabel2, imageLabel2));
        tlChat.addTab(tab1, false);

    }

    protected View createTabView(String tabLabel, int imageLabel) {
        View customView = View.inflate(getActivity(), R.layout.esf_layout_chat_tab, null);
        TextView tvTabMain = (TextView) customView.findViewById(R.id.esf_tv_tab_name);
        tvTabMain.setText(tabLabel);
        // The drawable is placed to the left of the label; the other three sides are 0, meaning no
        // drawable.
        tvTabMain.setCompoundDrawablesWithIntrinsicBounds(imageLabel, 0, 0, 0);
        return customView;
    }

    /**
     * Sizes the left tab's badge to 12 dp square. An empty tip or "0" hides it without clearing
     * its text; any other tip, such as "3", is shown as given.
     */
    public void setLeftTabInfo(String tip) {
        if (tlChat.getTabCount() > 0) {
            TabLayout.Tab tab = tlChat.getTabAt(0);
            if (tab != null && tab.getCustomView() != null) {
                TextView tvTabTip = (TextView) tab.getCustomView().findViewById(R.id.esf_tv_tab_tip);
                final ViewGroup.LayoutParams layoutParams = tvTabTip.getLayoutParams();
                layoutParams.height = AndroidUtils.dip2px(this, 12);
                layoutParams.width = layoutParams.height;
                if (TextUtils.isEmpty(tip) || "0".equals(tip)) {
                    tvTabTip.setVisibility(View.GONE);
                } else {
                    tvTabTip.setVisibility(View.VISIBLE);
                    tvTabTip.setText(tip);
                }
            }
        }
    }

    /**
     * Sizes the right tab's badge to a 5 dp dot with no text and only toggles its visibility.
     */
    public void setRightTabInfo(boolean show) {
        TabLayout.Tab tab1 = tlChat.getTabAt(1);
        if (tab1 != null && tab1.getCustomView() != null) {
            TextView tvTabTip1 = (TextView) tab1.getCustomView().findViewById(R.id.esf_tv_tab_tip);
            final ViewGroup.LayoutParams layoutParams = tvTabTip1.getLayoutParams();
            layoutParams.height = AndroidUtils.dip2px(this, 5);
            layoutParams.width = layoutParams.height;
            if (show) {
                tvTabTip1.setVisibility(View.VISIBLE);
            } else {
                tvTabTip1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the badge text as a number, or 0 when the tab or custom view is missing or the text
     * is empty or not all digits. Visibility is not checked, so a badge hidden by setLeftTabInfo
     * still returns the number it last displayed.
     */
    public int getTabTip(int index) {
        TabLayout.Tab tab0 = tlChat.getTabAt(index);
        if (tab0 != null && tab0.getCustomView() != null) {
            TextView tvTabTip = (TextView) tab0.getCustomView().findViewById(R.id.esf_tv_tab_tip);
            String tipText = tvTabTip.getText().toString();
            if (!TextUtils.isEmpty(tipText) && TextUtils.isDigitsOnly(tipText)) {
                return Integer.valueOf(tipText);
            }
        }
        return 0;
    }

    public int getCurrentShowFragment() {
        // Reflects the last onPageScrolled position or the extra, not necessarily the tab that is
        // selected.
        return fragmentIndex;
    }

    /**
     * Serves fragments from a list that setFragmentList replaces as a whole; getCount and getItem
     * read that list directly.
     */
    class TabChatFragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList = new ArrayList<>();

        public TabChatFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setFragmentList(List<Fragment> fragmentList) {
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

}
