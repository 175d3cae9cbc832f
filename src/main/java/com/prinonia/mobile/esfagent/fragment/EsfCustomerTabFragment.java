/*
 * Hosts the customer tab: a title bar with search and add buttons above a CustomerListFragment
 * that onViewCreated places in fl_customer_list. Because that child is added through the
 * activity's fragment manager, this fragment keeps a reference to it, removes the previous
 * instance whenever its view is rebuilt, and forwards onHiddenChanged to it by hand. On API 23 and
 * later the content is pushed down by the status bar height. Both onResume and onHiddenChanged
 * turn the status bar back to non-transparent, the counterpart of EsfCustomerMainFragment's
 * setStatusBarTransparent call.
 */
package com.prinonia.mobile.esfagent.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfCustomerInfoEditActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerSearchActivity;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public class EsfCustomerTabFragment extends Fragment implements View.OnClickListener {
    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/fragment/EsfCustomerTabFragment";

    /**
     * Null until the first onViewCreated, then replaced by a new instance each time the view is
     * rebuilt.
     */
    private CustomerListFragment customerListFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged once per fragment instance, not per view creation.
        AnalysisUtil.onEvent("ESF_V10_0_ESF_Event_Customer_Obvious");
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        AndroidUtils.setStatusBarNoTransparent(getActivity().getWindow());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        VdsAgent.onFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
        // Needed here as well as in onResume because show and hide transactions do not call
        // onResume.
        AndroidUtils.setStatusBarNoTransparent(getActivity().getWindow());
        if (customerListFragment != null) {
            // The list fragment sits in the activity's manager rather than the child manager, so
            // it does not receive this fragment's hidden changes unless they are forwarded.
            customerListFragment.onHiddenChanged(hidden);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View contentView = view.findViewById(R.id.ll_content);
        // Below API 23 no top margin is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The cast requires ll_content's parent to be a FrameLayout; any other parent would
            // throw ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            // Keeps the left, right and bottom margins and replaces only the top one with the
            // status bar height.
            layoutParams.setMargins(layoutParams.leftMargin, AndroidUtils.getStatusBarHeight(getContext()), layoutParams.rightMargin, layoutParams.bottomMargin);
            contentView.setLayoutParams(layoutParams);
        }
        EsfCommonTitleBar esfCommonTitleBar = (EsfCommonTitleBar) view.findViewById(R.id.title_bar);
        esfCommonTitleBar.setTitle("客户");
        esfCommonTitleBar.setLeftVisible(false);
        esfCommonTitleBar.setRightImage1Visible(true);
        esfCommonTitleBar.setRightImage2Visible(true);

        esfCommonTitleBar.setRightImage2(R.mipmap.esf_icon_titlebar_search, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The search screen is opened with different arguments depending on
                // NewHouseAPIImpl.getVirtualStore(): false gives (true, 0, false, true), true
                // gives (false, 3, false, true).
                if (!NewHouseAPIImpl.getVirtualStore()) {
                    final FragmentActivity activity = getActivity();
                    final Intent intent2 = EsfCustomerSearchActivity.toCustomerSearch(getActivity(), true, 0, false, true);
                    if (!(activity instanceof Context)) {
                        activity.startActivity(intent2);
                    } else {
                        VdsAgent.startActivity((Context) activity, intent2);
                    }
                } else {
                    final FragmentActivity activity2 = getActivity();
                    final Intent intent3 = EsfCustomerSearchActivity.toCustomerSearch(getActivity(), false, 3, false, true);
                    if (!(activity2 instanceof Context)) {
                        activity2.startActivity(intent3);
                    } else {
                        VdsAgent.startActivity((Context) activity2, intent3);
                    }
                }
                // Logged after the launch in either branch.
                AnalysisUtil.onEvent("ESF_V10_0_ESF_Guest_Search");
            }
        });
        esfCommonTitleBar.setRightImage1(R.mipmap.esf_icon_titlebar_add, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EsfCustomerInfoEditActivity.startCustomerInfoEditActivity(getActivity(), 1, null);
                AnalysisUtil.onEvent("ESF_V10_0_ESF_Guest_Add");
            }
        });
        // The list fragment is added through the activity's manager with tag "1", so it is not
        // removed when this fragment's view is destroyed; the one of an earlier view goes here.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (customerListFragment != null) {
            fragmentTransaction.remove(customerListFragment);
        }
        customerListFragment = new CustomerListFragment();
        fragmentTransaction.add(R.id.fl_customer_list, customerListFragment, "1");
        // commit() is asynchronous, so the new list fragment is attached on a later main-thread
        // pass and may not yet be added when onHiddenChanged first forwards to it.
        fragmentTransaction.commit();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain ll_content, title_bar and fl_customer_list, which onViewCreated
        // looks up.
        return inflater.inflate(R.layout.esf_fragment_customer_tab, container, false);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // No view registers this fragment as its listener; the title bar buttons use their own
        // listeners.
        VdsAgent.onClick(this, v);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }
}
