/*
 * Shows a ranking list for one time type. The type comes from the fragment arguments, and a
 * network request for it is sent once the view exists. EsfGuideRankingFragmentVm turns the result
 * into item view models that the layout binds to. During each request a LoadingHelper shows a
 * loading state; it hides on success and shows an error state on failure, and its reload action
 * sends the request again. The other lifecycle overrides only pass visibility, resume and pause
 * events on to the GrowingIO agent.
 */
package com.prinonia.mobile.esfagent.dashboard.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfGuideRankingFragmentVm;
import com.prinonia.mobile.esfagent.databinding.EsfFragmentGuideRankingBinding;
import com.prinonia.mobile.esfagent.entity.EsfGuideRankingVo;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class EsfGuideRankingFragment extends Fragment {
    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/dashboard/fragment/EsfGuideRankingFragment";
    private static final String ARG_TIME_TYPE = "arg_time_type";

    private EsfGuideRankingFragmentVm fragmentVm;
    private LoadingHelper loadingHelper;

    /**
     * Defaults to 1 when the fragment has no arguments or the key is missing.
     */
    private int timeType = 1;

    /**
     * The time type travels in the argument bundle, so it is restored when the system re-creates
     * the fragment.
     */
    public static EsfGuideRankingFragment newInstance(int timeType) {
        EsfGuideRankingFragment fragment = new EsfGuideRankingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TIME_TYPE, timeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            timeType = getArguments().getInt(ARG_TIME_TYPE, 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.esf_fragment_guide_ranking, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The view model and the loading helper must exist before the first requestData call,
        // because the request callbacks use both.
        fragmentVm = new EsfGuideRankingFragmentVm();
        // Binds the view that was already inflated, which lets onCreateView use a plain inflater.
        EsfFragmentGuideRankingBinding binding = DataBindingUtil.bind(view);
        binding.setFragment(fragmentVm);

        Runnable reloadRunnable = new Runnable() {
            @Override
            public void run() {
                requestData();
            }
        };
        // The helper gets this fragment's child fragment manager and the container id. Its reload
        // runnable sends the request again.
        loadingHelper = new LoadingHelper(getChildFragmentManager(), R.id.container, reloadRunnable);

        requestData();
    }

    private void requestData() {
        loadingHelper.showLoading();
        RetrofitApiManager.getGuideRanking(timeType, new EsfNetworkResponseListener<List<EsfGuideRankingVo>>() {
            @Override
            protected void onSucceeded(List<EsfGuideRankingVo> esfGuideRankingVos, int code, String msg) {
                // The view model replaces the bound items. A null or empty response clears them.
                fragmentVm.parseData(esfGuideRankingVos);
                loadingHelper.hide();
            }

            @Override
            protected void onFailed(int statusCode, String message) {
                // If the response arrives after the fragment is detached, this returns at once: no
                // toast is shown and the error state is not set.
                if (getActivity() == null) {
                    return;
                }
                Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                loadingHelper.showLaderr();
            }

            @Override
            protected void onFinished() {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each lifecycle hook calls super first and then reports the same event to the GrowingIO
        // agent.
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }
}
