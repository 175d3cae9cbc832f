package com.prinonia.agent.xf.video.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityReLoginBinding;
import com.prinonia.agent.xf.video.eventbus.ChooseHouseFinishBusEvent;
import com.prinonia.agent.xf.video.fragment.RelatedHouseFragment;
import com.prinonia.agent.xf.video.fragment.SearchHouseFragment;
import com.prinonia.agent.xf.video.viewmodel.ChooseRecommendHouseTypeVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Picks the project (type 1), cell (2) or second-hand house (3) that a post is about: the related
 * list first, search as a further page. The pick is posted as ChooseHouseFinishBusEvent, which
 * also closes this screen.
 */
@Route(path = "/xf/page/choose_cell_or_house")
public class ChooseRecommendHouseTypeActivity extends BaseMvvmFragmentActivity<ChooseRecommendHouseTypeVM> {

    public static final String EXTRA_TYPE = "type";

    private int type;

    @Override
    public Class<ChooseRecommendHouseTypeVM> getViewModelType() {
        return ChooseRecommendHouseTypeVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityReLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_re_login);
        initTitleBar(binding.titleBar, true);
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        EventBus.getDefault().register(this);
        if (savedInstanceState == null) {
            showPage(RelatedHouseFragment.newInstance(type), RelatedHouseFragment.TAG, false);
        }
    }

    private void showPage(Fragment fragment, String tag, boolean addToBackStack) {
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    /** Opens the search page for the same type. */
    public void toChooseHouseFragment() {
        showPage(SearchHouseFragment.newInstance(type), SearchHouseFragment.TAG, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseFinish(ChooseHouseFinishBusEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
