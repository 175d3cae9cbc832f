/*
 * Shows a three-page swipe guide with a row of small dot indicators, one dot per page. Each page
 * view is inflated up front and handed to SplashAdapter, which appends a matching dot as it stores
 * the view. When the page changes, the listener calls switchItemTag to highlight the current dot
 * and hide the dot row on the last page. The start button on the last page records the current
 * version code, then either opens MainActivity or just closes with a fade, depending on the launch
 * extra.
 */
package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quavanor.app.manager.AppSpManager;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.quavanor.app.utils.Tookit;
import com.prinonia.agent.xf.ui.base.BaseFragmentActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseFragmentActivity {
    static String GROWINGIONAME = "com/quavanor/app/ui/GuideActivity";

    private ViewPager pager = null;
    private LinearLayout itemTags = null;
    private SplashAdapter adapter = null;
    /**
     * Stays 0 unless the intent carries "first"; a value of 0 makes the start button open
     * MainActivity before finishing.
     */
    private int mType = 0;//0是首次进入

    /**
     * Only a nonzero type adds "first" = 1, so toHere(a, 0) ends in MainActivity while toHere(a,
     * 2) only fades back out; the varargs objects are not put into the intent.
     */
    public static void toHere(Activity activity, int type, final Serializable... objects) {
        Intent intent = new Intent(activity, GuideActivity.class);
        if(type != 0) {
            intent.putExtra("first", 1);
        }
        VdsAgent.startActivity(activity, intent);
    }

    /**
     * Stores the running build's version code through AppSpManager so that the stored value
     * matches this build once the guide is left.
     */
    private void setTagFirstTimeInThisApp() {
        int cver = AndroidUtils.getCurrentAppVersionCode(this);//当前版本code
        AppSpManager.getInstance(this).setVersionCode(cver);//更新下
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, which is why this comes
        // ahead of super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        mType = getIntent().getIntExtra("first", 0);
        super.setContentView(R.layout.agent_app_guide);
        pager = (ViewPager) findViewById(com.prinonia.agent.kdd.R.id.viewpager);
        itemTags = (LinearLayout) findViewById(R.id.viewtags);
        // The adapter gets the dot row so that each addView below also appends a dot; the order of
        // the addView calls fixes both the page order and the dot order.
        adapter = new SplashAdapter(itemTags);
        final View page1 = View.inflate(getActivity(), R.layout.agent_app_guide_0, null);
        adapter.addView(page1);
        final View page2 = View.inflate(getActivity(), R.layout.agent_app_guide_1, null);
        adapter.addView(page2);
        final View page3 = View.inflate(getActivity(), R.layout.agent_app_guide_2, null);
        adapter.addView(page3);

        // Only the third page has the start button, so the guide can only be left from the last
        // page or with Back.
        page3.findViewById(R.id.start_buttton).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setTagFirstTimeInThisApp();
                if (mType == 0) {
                    MainActivity.toHere(getActivity());
                } else {
                    // Called before finish so the fade replaces the default animation for the
                    // closing activity.
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                finish();
            }
        });
        pager.setAdapter(adapter);
        Tookit.PagerSwitcher switcher = new Tookit.PagerSwitcher() {
            @Override
            public void onPageSelected(int position) {
                adapter.switchItemTag(position);
            }
        };
        pager.setOnPageChangeListener(switcher);
        // The listener fires only when the page changes, so the first page's state (dot 0 lit, row
        // visible) has to be set by hand.
        adapter.switchItemTag(0);
    }


    protected class SplashAdapter extends PagerAdapter {

        /**
         * Kept parallel to tagGroup's children: page i pairs with dot child i, because both are
         * added in the same addView call.
         */
        private List<View> mViewData = null;
        private LinearLayout tagGroup = null;

        public SplashAdapter(LinearLayout tagGroup) {
            this.tagGroup = tagGroup;
            mViewData = new ArrayList<View>();
        }

        /**
         * Each dot is a 6dp square with 4dp of margin on its left and right, and it starts with
         * the unselected drawable.
         */
        public void addView(View itemView) {
            mViewData.add(itemView);

            Context mContext = tagGroup.getContext();
            View tagView = new View(mContext);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                    CommonUtil.dip2px(mContext, 6), CommonUtil.dip2px(mContext, 6));
            int margin = CommonUtil.dip2px(mContext, 4);
            llp.setMargins(margin, 0, margin, 0);
            tagView.setBackgroundResource(R.drawable.agent_icon_viewpager_tag_0);
            tagGroup.addView(tagView, llp);
        }

        @Override
        public int getCount() {
            return mViewData.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view rather than the object argument; this is the same instance,
            // because instantiateItem returns it.
            container.removeView(mViewData.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViewData.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem uses the page view itself as its
            // key.
            return view == object;
        }

        /**
         * With 3 pages, position 2 equals getCount() - 1, so the row is hidden; position 1 shows
         * the row and lights dot 1 while dots 0 and 2 get tag_0. It needs at least getCount() dot
         * children in tagGroup.
         */
        public void switchItemTag(int position) {
            // the indicator is hidden on the last page
            if (position == getCount() - 1)
                tagGroup.setVisibility(View.GONE);
            else
                tagGroup.setVisibility(View.VISIBLE);
            for (int i = 0, count = getCount(); i < count; i++) {
                View tagView = tagGroup.getChildAt(i);
                if (i == position) {
                    tagView.setBackgroundResource(R.drawable.agent_icon_viewpager_tag_1);
                } else {
                    tagView.setBackgroundResource(R.drawable.agent_icon_viewpager_tag_0);
                }
            }
        }
    }

    @Override
    public String getCurrentPageURL() {
        // A fixed label naming this screen as the guide page.
        return "引导页";
    }
}
