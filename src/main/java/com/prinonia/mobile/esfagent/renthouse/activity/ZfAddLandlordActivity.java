/*
 * Lets the user add one landlord to a rental house and save it. initViews injects rentId and
 * houseVo from the intent and binds the view model, and afterViews sets the title and wires the
 * save listener. On save, a new ZfHouseVo with the rentId, the existing hosts and the new host is
 * sent through updateRentalHouse. Success posts a ZfUpdateHouseSuccessEvent and closes the page,
 * failure shows the server message, and onFinished closes the progress message opened at submit.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.mobile.router.RouterTask;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.ZfActivityAddLandlordBinding;
import com.prinonia.mobile.esfagent.event.ZfUpdateHouseSuccessEvent;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseHostVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfAddLandlordActivityVm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 租房 添加房东信息页
 *
 */
@Route(path = "/esf/page/zf_add_landlord")
public class ZfAddLandlordActivity extends BaseActivity {

    @Autowired(name = "house")
    ZfHouseVo houseVo;

    ZfActivityAddLandlordBinding binding;
    ZfAddLandlordActivityVm activityVm;

    /**
     * With no name given, the extra key is the field name, "rentId".
     */
    @Autowired
    long rentId = 0;

    public static void launch(Activity activity, long rentId, ZfHouseVo houseVo, RouterTask task){
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zf_activity_add_landlord;
    }

    @Override
    public void initViews() {
        // Must run before setListener, whose save handler reads rentId and houseVo.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.bind(getContentView());
        activityVm = new ZfAddLandlordActivityVm(binding);
        binding.setActivityVM(activityVm);
    }

    @Override
    public void afterViews() {
        initTitleBar();
        setListener();
    }

    private void initTitleBar() {
        binding.titleBar.setTitle("添加房东信息");
    }

    /**
     * One listener is shared by every save. Its onFinished closes the progress message opened
     * before each request.
     */
    private EsfNetworkResponseListener<Boolean> esfNetworkResponseListener = new EsfNetworkResponseListener<Boolean>() {
        @Override
        protected void onFinished() {
            toCloseProgressMsg();
        }

        @Override
        protected void onSucceeded(Boolean aBoolean, int code, String msg) {
            requestSuccess();
        }

        @Override
        protected void onFailed(int errorCode, String msg) {
            showToast(msg);
        }

    };

    /**
     * 请求成功
     */
    private void requestSuccess() {
        showToast("保存成功！");
        // 通知房源更新成功
        EventBus.getDefault().post(new ZfUpdateHouseSuccessEvent(rentId));
        finish();
    }

    private void setListener() {
        activityVm.setOnSaveClickListener(new ZfAddLandlordActivityVm.OnSaveClickListener() {
            @Override
            public void onClick(ZfHouseHostVo houseHost, View toView) {

                ZfHouseVo vo = new ZfHouseVo();
                vo.setRentId(rentId);
                List<ZfHouseHostVo> hosts;
                // With no house or no host list, the request carries only the new host.
                if (houseVo == null || houseVo.getHosts() == null) {
                    hosts = new ArrayList<>();
                } else {
                    // A copy of houseVo's list, so a repeated save sends the new host once.
                    hosts = new ArrayList<>(houseVo.getHosts());
                }
                hosts.add(houseHost);
                vo.setHosts(hosts);

                // This progress message stays up until the shared listener's onFinished closes it.
                toShowProgressMsg("正在提交...");
                RetrofitApiManager.updateRentalHouse(vo, esfNetworkResponseListener);
            }
        });
    }
}
