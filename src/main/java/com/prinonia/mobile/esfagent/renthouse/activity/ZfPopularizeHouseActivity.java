/*
 * Edits a rental listing's promotion text and submits it in two steps before closing. The
 * launching screen passes a house object in the intent. initData copies its id, title, description
 * and spot tags into a new object, hands that object to the view model, then asks the server for
 * tag options. When the view model reports completion, updateHouseInfo saves the listing. Only
 * after that save succeeds does updateHouseSalesStatus send status 1, post two success events and
 * finish. One loading dialog stays open across both requests.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.ZfActivityPopularizeHouseBinding;
import com.prinonia.mobile.esfagent.event.ZfPopularizeHouseSuccessEvent;
import com.prinonia.mobile.esfagent.event.ZfUpdateHouseSuccessEvent;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeHouseActivityVM;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;

import org.greenrobot.eventbus.EventBus;

public class ZfPopularizeHouseActivity extends BaseActivity {

    ZfPopularizeHouseActivityVM zfPopularizeHouseActivityVM;
    ZfActivityPopularizeHouseBinding binding;
    public static final String ZF_HOUSE_VO = "zfHouseVo";
    /**
     * Holds only the four fields copied in initData, and both update requests use it. It stays
     * null when the intent carried no house.
     */
    ZfHouseVo mZfHouseVo;

    private LoadingDataDialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.zf_activity_popularize_house;
    }

    @Override
    public void initViews() {
        AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_RentHousePopularize_Description");

        binding = DataBindingUtil.bind(getContentView());
        zfPopularizeHouseActivityVM = new ZfPopularizeHouseActivityVM(binding);
        // The view model's completion callback is the only place in this class that starts the
        // save chain. It is registered in initViews, which runs before afterViews, so it is in
        // place before any data is loaded.
        zfPopularizeHouseActivityVM.setOnCompleteListener(new ZfPopularizeHouseActivityVM.OnCompleteListener() {
            @Override
            public void onComplete() {
                updateHouseInfo();
            }
        });
        binding.setVm(zfPopularizeHouseActivityVM);

        // Created once and reused by both requests. They show it before the first call and hide or
        // dismiss it in their callbacks.
        loadingDialog = new LoadingDataDialog(this, "正在推广..");
    }

    @Override
    public void afterViews() {
        initTitleBar();
        initData();
    }

    private void initTitleBar() {
        binding.titleBar.setTitle("推广到示例平台");
    }

    private void initData() {

        ZfHouseVo zfHouseVo = (ZfHouseVo) getActivity().getIntent().getSerializableExtra(ZF_HOUSE_VO);
        if (zfHouseVo == null) {
            return;
        }
        // A new object is built instead of keeping the intent's copy, so only these four fields
        // are carried over from the extra.
        mZfHouseVo = new ZfHouseVo();
        mZfHouseVo.setRentId(zfHouseVo.getRentId());
        mZfHouseVo.setTitle(zfHouseVo.getTitle());
        mZfHouseVo.setDescription(zfHouseVo.getDescription());
        mZfHouseVo.setSpotTags(zfHouseVo.getSpotTags());
        zfPopularizeHouseActivityVM.parseZfHouseVo(mZfHouseVo);

        // Requested after parseZfHouseVo, so the server's spot tags reach a view model that
        // already holds the house. A failed call or a null body is ignored without any message.
        getSpotTags();
    }

    private void getSpotTags() {
        RetrofitApiManager.getRentHouseAdditionalTags(new EsfNetworkResponseListener<ZfHouseVo>() {
            @Override
            protected void onFinished() {

            }

            @Override
            protected void onSucceeded(ZfHouseVo zfHouseVo, int code, String message) {
                if (zfHouseVo == null) {
                    return;
                }
                zfPopularizeHouseActivityVM.setSpotTags(zfHouseVo.getSpotTags());
            }

            @Override
            protected void onFailed(int code, String message) {

            }
        });
    }

    private void updateHouseInfo() {
        // The dialog stays open after this call succeeds, so it also covers
        // updateHouseSalesStatus. It closes on a failure in either step or on the final success.
        loadingDialog.show();
        RetrofitApiManager.updateRentalHouse(mZfHouseVo, new EsfNetworkResponseListener<Boolean>() {

            @Override
            protected void onFinished() {

            }

            @Override
            protected void onSucceeded(Boolean isSuccess, int code, String message) {
                // The Boolean body is not checked, so any success callback moves on to the status
                // change.
                updateHouseSalesStatus();
            }

            @Override
            protected void onFailed(int code, String message) {
                if (loadingDialog.isShowing()) loadingDialog.hide();
                showToast(message);
            }
        });
    }

    /**
     * 更新房源的推广状态
     */
    private void updateHouseSalesStatus() {
        // Runs only after the details update succeeded, and sends status value 1 for this
        // listing's rent id.
        RetrofitApiManager.updateZfSaleStatus(mZfHouseVo.getRentId(), 1, new EsfNetworkResponseListener<Boolean>() {

            @Override
            protected void onFinished() {

            }

            @Override
            protected void onSucceeded(Boolean isSuccess, int code, String message) {
                loadingDialog.dismiss();
                EventBus.getDefault().post(new ZfUpdateHouseSuccessEvent(mZfHouseVo.getRentId()));
                // Both events carry the rent id. ZfPublishSuccessActivity subscribes to this
                // second one and reacts by opening the house detail page and finishing.
                EventBus.getDefault().post(new ZfPopularizeHouseSuccessEvent(mZfHouseVo.getRentId()));
                finish();
            }

            @Override
            protected void onFailed(int code, String message) {
                if (loadingDialog.isShowing()) loadingDialog.hide();
                showToast(message);
            }
        });
    }

    public static void launch(Context context, ZfHouseVo zfHouseVo) {
        Intent intent = new Intent(context, ZfPopularizeHouseActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(ZF_HOUSE_VO, zfHouseVo);
        context.startActivity(intent);
    }

}
