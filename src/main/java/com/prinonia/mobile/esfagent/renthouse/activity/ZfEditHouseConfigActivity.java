/*
 * Screen for editing the configuration tags of a rental house. initViews injects the routed extras
 * and binds the view model. afterViews then sets up the title bar, the loading overlay and the
 * first fetch, in that order, because loadData needs loadingHelper. The fetched tags and the
 * passed-in defaults go to the view model. Saving posts the selected tags together with rentId,
 * and on success it broadcasts an update event and closes the screen. Both the back key and the
 * title-bar back button ask for confirmation first.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.databinding.DataBindingUtil;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.ZfActivityEditHouseConfigBinding;
import com.prinonia.mobile.esfagent.event.ZfUpdateHouseSuccessEvent;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseTagVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfEditHouseConfigActivityVm;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 编辑房源配置
 */
@Route(path = "/esf/page/zf_edit_house_config")
public class ZfEditHouseConfigActivity extends BaseActivity {

    ZfActivityEditHouseConfigBinding binding;
    ZfEditHouseConfigActivityVm viewModel;// viewModel,该界面的所有的试图逻辑处理都基于此
    LoadingHelper loadingHelper;

    /**
     * Stays 0 when the Intent carries no rentId extra, and that 0 is then sent with the save
     * request.
     */
    @Autowired
    long rentId = 0;

    /**
     * Filled from the "default_tags" string extra only when a SerializationService exists;
     * otherwise it stays null and is passed to the view model as null.
     */
    @Autowired(name = "default_tags")
    ArrayList<ZfHouseTagVo> defaultTags;

    @Override
    protected int getLayoutId() {
        return R.layout.zf_activity_edit_house_config;
    }

    @Override
    public void initViews() {
        // Runs first so that rentId and defaultTags are set before anything reads them.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.bind(getContentView());
        viewModel = new ZfEditHouseConfigActivityVm();
        binding.setViewModel(viewModel);
    }

    @Override
    public void afterViews() {
        initTitleBar();
        initOtherView();
        loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is intercepted, so repeat events from a held key fall through to
        // the default handling. Returning true consumes the press, and the screen stays open until
        // a choice is made in the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showTips();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private View.OnClickListener onBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTips();
        }
    };

    private View.OnClickListener onSaveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 选中标签
            List<ZfHouseTagVo> selectedTags = viewModel.getSelectedTags();
            // 提交数据
            ZfHouseVo zfHouseVo = new ZfHouseVo();
            // A null selection is sent as an empty list, so the request always carries a list.
            zfHouseVo.setAllocationTags(selectedTags == null ? new ArrayList<ZfHouseTagVo>() : selectedTags);
            zfHouseVo.setRentId(rentId);
            toShowProgressMsg("正在提交...");
            // Closing the progress message is left to onFinished rather than to either result
            // branch.
            RetrofitApiManager.updateRentalHouse(zfHouseVo, new EsfNetworkResponseListener<Boolean>() {
                @Override
                protected void onFinished() {
                    toCloseProgressMsg();
                }

                @Override
                protected void onSucceeded(Boolean data, int code, String msg) {
                    requestSuccess();
                }

                @Override
                protected void onFailed(int code, String msg) {
                    showToast(msg);
                }
            });
        }
    };

    private void initTitleBar() {
        viewModel.setTitle("编辑房源配置");
        viewModel.setOnBackClickListener(onBackClickListener);
        binding.titleBar.setRightText("保存", onSaveClickListener);
    }

    private void initOtherView() {
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_loading, null);
    }

    /**
     * Re-runs loadData; it is handed to loadingHelper after a failed fetch.
     */
    private Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };

    private void loadData() {
        loadingHelper.showLoading();
        RetrofitApiManager.getZfAllTags(new EsfNetworkResponseListener<ZfHouseVo>() {

            @Override
            protected void onSucceeded(ZfHouseVo zfHouseVo, int code, String msg) {
                // A null result is treated as a house with no tags, so the view model still gets a
                // non-null list and the overlay is hidden.
                if (zfHouseVo == null) {
                    zfHouseVo = new ZfHouseVo();
                }
                List<ZfHouseTagVo> selectedTags = zfHouseVo.getAllocationTags() == null ? new ArrayList<ZfHouseTagVo>() : zfHouseVo.getAllocationTags();
                viewModel.setZfHouseTags(getActivity(), selectedTags, defaultTags);
                loadingHelper.hide();
            }

            @Override
            protected void onFailed(int code, String msg) {
                showToast(msg);
                // On failure the overlay stays up in its error state with reloadRunnable attached,
                // and the view model is not updated.
                loadingHelper.update(reloadRunnable);
                loadingHelper.showLaderr();
            }

            @Override
            protected void onFinished() {
            }
        });
    }

    private void requestSuccess() {
        showToast("保存成功！");
        // The event carries rentId and is posted before the screen closes.
        EventBus.getDefault().post(new ZfUpdateHouseSuccessEvent(rentId));
        finish();
    }

    /**
     * Cancel only dismisses the dialog; the right button dismisses it and finishes the activity,
     * which drops any unsaved tag changes.
     */
    private void showTips() {
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.hideTitle();
        dialog.setContentTxt("注意，直接返回，修改的内容不会被保存。");
        dialog.setLeftBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightBtn("直接返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        dialog.show();
    }


}
