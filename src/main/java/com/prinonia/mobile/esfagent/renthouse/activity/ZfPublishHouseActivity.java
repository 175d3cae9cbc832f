/*
 * Drives the rental listing form in three modes: a new publish, an edit, or appending another
 * shared unit, chosen by pageType from the intent. The launch helpers refuse a null house. They
 * start the screen with CLEAR_TOP and SINGLE_TOP, so relaunching onto an existing instance arrives
 * through onNewIntent and reloads the intent data. getIntentData reads the rent type from shared
 * preferences and rejects anything other than 1 or 2. On submit, onPost takes the edited house
 * back from the view model and sends it to a duplicate check, publishHouse or updateHouse. Success
 * resets the stored rent type, posts events and finishes.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.ZfActivityPublishHouseBinding;
import com.prinonia.mobile.esfagent.event.CellSelectedEvent;
import com.prinonia.mobile.esfagent.event.EsfPublishHouseSuccessEvent;
import com.prinonia.mobile.esfagent.event.ZfUpdateHouseSuccessEvent;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.renthouse.ZfPublishHouseHelper;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPublishHouseActivityVM;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 出租发布
 */
public class ZfPublishHouseActivity extends BaseActivity {

    private ZfActivityPublishHouseBinding binding;
    ZfPublishHouseActivityVM activityVM;
    /******参数*****/
    ZfHouseVo mZfHouseVo;
    /**
     * Read from SharedPref, not from the intent. Only 1 and 2 are accepted, and type 2 adds a
     * duplicate check before publishing.
     */
    int rentType;
    /**
     * Defaults to 0 when the intent has no lock status. It is passed to the view model and to the
     * duplicate check.
     */
    int lockStatus;
    /**
     * One of the PAGE_TYPE constants, defaulting to PAGE_TYPE_PUBLISH. Any other value makes
     * onPost simply finish.
     */
    int pageType;

    public static final int PAGE_TYPE_PUBLISH = 1; // 填写
    public static final int PAGE_TYPE_UPDATE = 2; // 修改
    public static final int PAGE_TYPE_ADD_OTHER_SHARED = 3; // 追加
    public static final String  EXTRA_PAGE_TYPE = "extra_page_type";
    public static final String EXTRA_HOUSE_VO = "extra_house_vo";
    public static final String EXTRA_LOCK_STATUS = "extra_lock_status";

    /**
     * @introduction pageType: 1.填写 2.修改 3.追加
     */
    public static void startActivity(FragmentActivity activity, ZfHouseVo zfHouseVo, int lockStatus, int pageType) {
        // Null is rejected here with a toast because getIntentData calls setRentType on the extra
        // without its own null check.
        if (zfHouseVo == null) {
            Toast.makeText(activity, "没有小区信息", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = getLaunchIntent(activity, zfHouseVo, lockStatus, pageType);
        activity.startActivity(intent);
    }

    /**
     * @introduction pageType: 1.填写 2.修改 3.追加
     */
    public static void startActivityForResult(FragmentActivity activity, ZfHouseVo zfHouseVo, int lockStatus, int pageType, int requestCode) {
        if (zfHouseVo == null) {
            Toast.makeText(activity, "没有小区信息", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = getLaunchIntent(activity, zfHouseVo, lockStatus, pageType);
        activity.startActivityForResult(intent, requestCode);
    }

    private static Intent getLaunchIntent(FragmentActivity activity, ZfHouseVo zfHouseVo, int lockStatus, int pageType) {
        // With CLEAR_TOP and SINGLE_TOP, launching while this screen is already on top delivers
        // the intent to onNewIntent instead of stacking a second form.
        return new Intent(activity, ZfPublishHouseActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(EXTRA_HOUSE_VO, zfHouseVo)
                .putExtra(EXTRA_LOCK_STATUS, lockStatus)
                .putExtra(EXTRA_PAGE_TYPE, pageType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zf_activity_publish_house;
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.bind(getContentView());

        activityVM = new ZfPublishHouseActivityVM(binding);
        binding.setActivityVM(activityVM);
        activityVM.setOnPostClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onPost();
            }
        });

    }

    @Override
    public void afterViews() {
        // Runs after initViews, so activityVM already exists when getIntentData uses it.
        getIntentData(false);

        // Tags are fetched once per instance, and onNewIntent does not repeat this.
        loadOtherTag();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that the getIntent calls in getIntentData read the new
        // extras, not the original launch intent.
        setIntent(intent);
        getIntentData(true);
    }

    protected void getIntentData(boolean fromNewIntent) {
        CellSelectedEvent cellSelectEvent = new CellSelectedEvent(null, null, null, null, null, null, null);
        // Posted on every load of intent data, including reloads from onNewIntent, with all seven
        // fields null.
        EventBus.getDefault().post(cellSelectEvent);

        rentType = SharedPref.getInstance().getZfPublishType();
        lockStatus = getIntent().getIntExtra(EXTRA_LOCK_STATUS, 0);
        mZfHouseVo = (ZfHouseVo) getIntent().getSerializableExtra(EXTRA_HOUSE_VO);
        pageType = getIntent().getIntExtra(EXTRA_PAGE_TYPE, PAGE_TYPE_PUBLISH);
        // The house carries the rent type stored in preferences, overwriting whatever the extra
        // held.
        mZfHouseVo.setRentType(rentType);

        // After a successful publish or update the preference is reset to 0. A later launch that
        // does not store 1 or 2 first therefore ends here with a toast and finish.
        if (rentType != 1 && rentType != 2) {
            showToast("出租类型选择有误");
            finish();
            return;
        }
        // On a new intent the mode set at creation is kept, and only the house data and lock
        // status are parsed again.
        if (!fromNewIntent){
           activityVM.setType(rentType, pageType);
        }

        activityVM.parseHouseData(mZfHouseVo, lockStatus);
    }

    /**
     * @introduction 附加信息
     */
    private void loadOtherTag() {
        RetrofitApiManager.getRentHouseAdditionalTags(new EsfNetworkResponseListener<ZfHouseVo>() {
            @Override
            protected void onFinished() {

            }

            @Override
            protected void onSucceeded(ZfHouseVo zfHouseVo, int code, String message) {
                if (zfHouseVo == null){
                    return;
                }
                // Allocation and requirement tags are filled on every page type. A failure or a
                // null body leaves them unset.
                activityVM.setAdditionalTagData(zfHouseVo.getAllocationTags(), zfHouseVo.getRequireTags());
                // The server's spot tags are applied only when editing. The other modes skip them.
                if (pageType == PAGE_TYPE_UPDATE)
                {
                    activityVM.setHighlightsTagsData(zfHouseVo.getSpotTags());
                }

            }

            @Override
            protected void onFailed(int code, String message) {

            }
        });
    }

    private void onPost() {
        // The view model's edited house replaces the intent's object. publishHouse, updateHouse
        // and notifyZfHouseDetailRefresh all read this reassigned field.
        mZfHouseVo = activityVM.getZfHouseVo();
        if (pageType == PAGE_TYPE_PUBLISH || pageType == PAGE_TYPE_ADD_OTHER_SHARED) {
            // Only rentType 2 is checked for duplicates. An empty or null id list publishes; a
            // list such as [42] goes to ZfPublishHouseHelper and nothing is published.
            if (rentType == 2) {
                toShowProgressMsg("正在验重");
                RetrofitApiManager.checkExistRentalHouse(2, lockStatus, mZfHouseVo.getBaseInfo(), new EsfNetworkResponseListener<List<Long>>() {
                    @Override
                    protected void onFinished() {
                        // Closes the duplicate-check progress message. publishHouse, called from
                        // onSucceeded, does not open a new one.
                        toCloseProgressMsg();
                    }

                    @Override
                    protected void onSucceeded(List<Long> rentIds, int code, String message) {
                        if (rentIds == null || rentIds.size() <= 0) {
                            publishHouse();
                        } else {
                            // 已存在重复房源
                            ZfPublishHouseHelper.hasExistRentalHouse(getActivity(), rentIds, true, false);
                        }
                    }

                    @Override
                    protected void onFailed(int code, String message) {
                        showToast(message);
                    }
                });
            } else {
                toShowProgressMsg("发布房源");
                // Type 1 skips the check and publishes directly under a progress message.
                publishHouse();
            }
        } else if (pageType == PAGE_TYPE_UPDATE) {
            toShowProgressMsg("更新房源");
            updateHouse();
        } else {
            // Any pageType outside the three constants just closes the form.
            finish();
        }
    }

    private void publishHouse() {
        RetrofitApiManager.publishRentalHouse(mZfHouseVo, new EsfNetworkResponseListener<ZfHouseVo>() {
            @Override
            protected void onFinished() {
                toCloseProgressMsg();
            }

            @Override
            protected void onSucceeded(ZfHouseVo vo, int code, String message) {
                // Resetting the stored rent type to 0 means getIntentData rejects the next entry
                // unless a type is stored again first.
                SharedPref.getInstance().setZfPublishType(0);
                // Only the append mode also posts the update event for the existing listing.
                if (pageType == PAGE_TYPE_ADD_OTHER_SHARED){
                    notifyZfHouseDetailRefresh();
                }
                ZfPublishSuccessActivity.launch(getActivity(), vo);
                // A null reply still launches the success screen, and the event then carries rent
                // id 0.
                EventBus.getDefault().post(new EsfPublishHouseSuccessEvent(vo==null?0:vo.getRentId()));
                finish();
            }

            @Override
            protected void onFailed(int code, String message) {
                showToast(message);
            }
        });
    }

    private void updateHouse() {
        RetrofitApiManager.updateRentalHouse(mZfHouseVo, new EsfNetworkResponseListener<Boolean>() {
            @Override
            protected void onFinished() {
                toCloseProgressMsg();
            }

            @Override
            protected void onSucceeded(Boolean result, int code, String message) {
                showToast("更新房源成功");
                // The same preference reset as after publishing, followed by the update event and
                // finish.
                SharedPref.getInstance().setZfPublishType(0);
                notifyZfHouseDetailRefresh();
                finish();
            }

            @Override
            protected void onFailed(int code, String message) {
                showToast(message);
            }
        });
    }

    private void notifyZfHouseDetailRefresh() {
        // Falls back to 0 when the house or its boxed rent id is null, so the constructor never
        // receives a null to unbox.
        ZfUpdateHouseSuccessEvent event = new ZfUpdateHouseSuccessEvent(mZfHouseVo == null || mZfHouseVo.getRentId() == null ? 0 : mZfHouseVo.getRentId());
        EventBus.getDefault().post(event);
    }
}
