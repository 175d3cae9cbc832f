/*
 * Shows a list of house configuration entries for one house type, chosen by the "houseType" route
 * extra. onCreate injects that extra; initViews binds the layout to a view model and creates a
 * loading overlay; afterViews sets the title and fetches the list through Retrofit, passing the
 * result to the view model. afterViews depends on the binding and the loading helper created in
 * initViews. The overlay goes from loading to hidden on success, or to an error state on failure.
 */
package com.prinonia.mobile.esfagent.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.EsfActivityHouseConfigListBinding;
import com.prinonia.mobile.esfagent.entity.house.EsfHouseConfigVo;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseConfigListActivityVm;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;

import java.util.List;

@Route(path = "/esf/page/esf_entrance_house_list")
public class EsfHouseConfigListActivity extends BaseActivity {
    @Autowired(name = "houseType")
    int type = EsfHouseConfigVo.HOUSE_TYPE_MAINTAIN;

    EsfHouseConfigListActivityVm activityVm;
    EsfActivityHouseConfigListBinding binding;
    private LoadingHelper mLoadingHelper;


    @Override
    public void onCreate(Bundle icicle) {
        // Runs before super.onCreate so that type already holds the extra when later setup reads
        // it.
        ARouter.getInstance().inject(this);
        super.onCreate(icicle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_house_config_list;
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.bind(getContentView());
        activityVm = new EsfHouseConfigListActivityVm(this);
        binding.setViewModel(activityVm);
        // The loading overlay is placed in the loading_content_layout container.
        mLoadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.loading_content_layout, null);
    }

    @Override
    public void afterViews() {
        initTitleBar();
        loadData();
    }

    private void initTitleBar() {
        if (type == EsfHouseConfigVo.HOUSE_TYPE_MAINTAIN) {
            binding.titleBar.setTitle("维护房源");
        } else if (type == EsfHouseConfigVo.HOUSE_TYPE_GEOPONICS) {
            binding.titleBar.setTitle("精耕房源");
        }
    }

    private void loadData() {
        mLoadingHelper.showLoading();
        // The request is keyed by type, so the same screen serves both house lists.
        RetrofitApiManager.getHouseConfigList(type, new EsfNetworkResponseListener<List<EsfHouseConfigVo>>() {
            @Override
            protected void onSucceeded(List<EsfHouseConfigVo> data, int code, String message) {
                // The overlay is hidden on success even when no view model exists.
                if (activityVm != null) {
                    activityVm.setData(data);
                }
                mLoadingHelper.hide();
            }

            @Override
            protected void onFailed(int code, String message) {
                // Failure switches to the error view; onFinished does nothing, so the overlay
                // stays in whichever state was set last.
                mLoadingHelper.showLaderr();
            }

            @Override
            protected void onFinished() {
            }
        });
    }
}
