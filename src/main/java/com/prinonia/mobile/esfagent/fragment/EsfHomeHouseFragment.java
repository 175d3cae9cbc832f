/*
 * Shows a three-page house section (new, second-hand and rental listings) in a ViewPager that is
 * linked to a TabLayout with custom tab views whose text turns selected on the active tab. The
 * child fragments are built once in onCreateView, and onViewCreated then binds the layout, wires
 * the adapter and tabs, and attaches click handlers. An add button opens a full-screen popup menu
 * that either routes to a publish page or shows a rental-type dialog. A search button opens house
 * search with a history type chosen by the current page. Lifecycle callbacks report to VdsAgent
 * and reapply the non-transparent status bar.
 */
package com.prinonia.mobile.esfagent.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfFragmentAdapter;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentHosueMainBinding;
import com.prinonia.mobile.esfagent.renthouse.dialog.ZfChooseRentalTypeDialog;
import com.prinonia.mobile.esfagent.renthouse.fragment.ZfHomeFragment;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class EsfHomeHouseFragment extends Fragment {
    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/fragment/EsfHomeHouseFragment";
    /**
     * History types passed to gotoHouseSearch, one per page: 1 for page 0, 3 for page 1 and 5 for
     * page 2.
     */
    public static final int SEARCH_PROPEPTY_HISTORY = 1;
    public static final int SEARCH_HOUSE_HISTORY = 3;
    public static final int SEARCH_RENT_HISTORY = 5;

    /**
     * Filled only when empty, so the same three child instances survive view recreation while a
     * new adapter is built around them each time.
     */
    List<Fragment> fragments = new ArrayList<>(3);
    /**
     * Order must match the fragments list, because index i gives both the tab label and the page.
     */
    private String[] titles = new String[]{"新房", "二手房", " 租房"};
    EsfFragmentHosueMainBinding binding;
    EsfFragmentAdapter esfFragmentAdapter;
    ViewHolder holder;

    public static EsfHomeHouseFragment newInstance() {
        return new EsfHomeHouseFragment();
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // Reapplied on every resume and hide/show change, so the status bar style holds after
        // another screen has changed the window.
        AndroidUtils.setStatusBarNoTransparent(getActivity().getWindow());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        VdsAgent.onFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
        AndroidUtils.setStatusBarNoTransparent(getActivity().getWindow());
        // This can run before the view is bound or after it is gone, so it exits when the binding
        // or pager is missing.
        if (fragments == null || binding == null || binding.viewpager == null) {
            return;
        }
        int currentItem = binding.viewpager.getCurrentItem();
        // The range starts at 1, so the page at index 0 is never forwarded the change; with three
        // pages only items 1 and 2 are.
        if (currentItem > 0 && currentItem <= fragments.size() - 1) {
            fragments.get(currentItem).onHiddenChanged(hidden);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is returned without binding; onViewCreated binds it, so binding is
        // null until then.
        View mView = inflater.inflate(R.layout.esf_fragment_hosue_main, container, false);
        if (fragments.isEmpty()) {
            fragments.add(NewHouseAPIImpl.getXfHouseHomeFragment());
            fragments.add(EsfHouseListFragment.newInstance());
            fragments.add(new ZfHomeFragment());
        }
        esfFragmentAdapter = new EsfFragmentAdapter(getChildFragmentManager(), fragments, titles);

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);
        // With three pages, a limit of 3 keeps every page attached, so switching tabs does not
        // rebuild the other pages.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.viewpager.setAdapter(esfFragmentAdapter);
        // Creates one tab per adapter page; the custom-view loop below depends on these tabs
        // existing.
        binding.tabLayout.setupWithViewPager(binding.viewpager);


        // 主页 加号popwin
        final View MenuOut = LayoutInflater.from(getActivity()).inflate(R.layout.view_house_main_fragment_menu, null);
        final PopupWindow menuPopwin = new PopupWindow(MenuOut, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);


        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (menuPopwin instanceof PopupWindow) {
                    VdsAgent.showAtLocation(menuPopwin, view, Gravity.CENTER, 0, 0);
                } else {
                    menuPopwin.showAtLocation(view, Gravity.CENTER, 0, 0);
                }
                // 57 dp turned into pixels for the current screen density, used as the horizontal
                // offset of the drop-down.
                int xOff = AndroidUtils.dip2px(getActivity(),57);
                if (menuPopwin instanceof PopupWindow) {
                    VdsAgent.showAsDropDown(menuPopwin, view, xOff, 0);
                } else {
                    menuPopwin.showAsDropDown(view, xOff, 0);
                }
            }
        });
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Index 0 sends history type 1, 1 sends 3 and 2 sends 5; any other index falls
                // back to type 1.
                switch (binding.viewpager.getCurrentItem()) {
                    case 0:
                        NewHouseAPIImpl.gotoHouseSearch(getContext(), SEARCH_PROPEPTY_HISTORY);
                        break;
                    case 1:
                        NewHouseAPIImpl.gotoHouseSearch(getContext(), SEARCH_HOUSE_HISTORY);
                        break;
                    case 2:
                        NewHouseAPIImpl.gotoHouseSearch(getContext(), SEARCH_RENT_HISTORY);
                        break;
                    default:
                        NewHouseAPIImpl.gotoHouseSearch(getContext(), SEARCH_PROPEPTY_HISTORY);
                        break;
                }

            }
        });

        // Tapping the backdrop closes the menu, since the popup covers the whole screen.
        MenuOut.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                menuPopwin.dismiss();
            }
        });
        MenuOut.findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Route path handled by ARouter; the menu is dismissed after the navigation is
                // started.
                ARouter.getInstance().build("/esf/page/esf_publish_house_introduction").navigation();
                menuPopwin.dismiss();
            }
        });
        MenuOut.findViewById(R.id.tv_2).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ZfChooseRentalTypeDialog chooseRentalTypeDialog = new ZfChooseRentalTypeDialog();
                // Uses the activity's fragment manager, not the child manager, so the dialog is
                // owned by the host activity.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (chooseRentalTypeDialog instanceof DialogFragment) {
                    VdsAgent.showDialogFragment(chooseRentalTypeDialog, fragmentManager, "show_choose_rental_house_type_dialog");
                } else {
                    chooseRentalTypeDialog.show(fragmentManager, "show_choose_rental_house_type_dialog");
                }
                menuPopwin.dismiss();
            }
        });
        holder = null;
        // Loops over titles.length and assumes the TabLayout has that many tabs; getTabAt would
        // return null for an index past the tab count.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_self_tab);
            holder = new ViewHolder(tab.getCustomView());
            holder.tvTabName.setText(titles[i]);
            // Only tab 0 is marked selected here, matching the pager's starting page before any
            // selection callback has run.
            if (i == 0) {
                //初始化选中第一个
                holder.tvTabName.setSelected(true);
                holder.tvTabName.setTextSize(16);
            }
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Wraps the tab's custom view anew on each call; the holder field just keeps the
                // most recent wrapper.
                holder = new ViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(true);
                holder.tvTabName.setTextSize(16);
                // Keeps the pager in step with a tapped tab, in addition to the link set up by
                // setupWithViewPager.
                binding.viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                // The unselected state differs only in the selected flag; the text size stays 16
                // in both states.
                holder.tvTabName.setSelected(false);
                holder.tvTabName.setTextSize(16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // From API 23 on, the content is pushed down by the status bar height, keeping its other
        // margins, so it is not drawn under the status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.llContent.getLayoutParams();
            params.setMargins(params.leftMargin, AndroidUtils.getStatusBarHeight(getContext()), params.rightMargin, params.bottomMargin);
            binding.llContent.setLayoutParams(params);
        }
    }


    /**
     * Holds the tab_name label found inside one tab's custom view.
     */
    class ViewHolder {
        TextView tvTabName;

        public ViewHolder(View view) {
            tvTabName = (TextView) view.findViewById(R.id.tv_tab_name);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics is notified after super here, while onResume notifies it before super.
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
