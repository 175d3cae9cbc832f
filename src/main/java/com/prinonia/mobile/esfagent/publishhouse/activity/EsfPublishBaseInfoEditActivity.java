/*
 * Lets an agent enter or correct a house's building, unit, room and floor before publishing, for a
 * second-hand listing (type 1) or a rental listing (type 2), with one screen and one view model
 * serving both. Three of the four static starters pack the house object, type, lock status and
 * edit flag into the intent. getIntentData reads these back into fields and hands the matching
 * object to the view model. On confirm, the entered values are copied onto the stored object and
 * passed to the matching publish helper. The screen closes itself when a publish-success event
 * arrives on EventBus.
 */
package com.prinonia.mobile.esfagent.publishhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishBaseInfoEditBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.event.EsfPublishHouseSuccessEvent;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.newpublishhouse.activity.PublishHouseActivity;
import com.prinonia.mobile.esfagent.publishhouse.EsfPublishHouseHelper;
import com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishBaseInfoEditActivityVM;
import com.prinonia.mobile.esfagent.renthouse.ZfPublishHouseHelper;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseBaseInfoVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EsfPublishBaseInfoEditActivity extends BaseActivity {
    /**
     * Intent key for the listing kind. getIntentData falls back to 1 when it is missing, while the
     * field starts at 0, which matches neither switch branch until the intent has been read.
     */
    public static final String EXTRA_TYPE = "extra_type";

    //1 二手房， 2 租房
    int type = 0;

    /**
     * Begins a new second-hand publish without opening this screen. It reuses the house object
     * kept in SharedPref, or a fresh one, stamps it with the cell's id, name and address, and
     * hands it to PublishHouseActivity. A null cell does nothing. With no address given, the first
     * entry of the cell's address list is used; with no list or an empty one, the address fields
     * keep whatever the stored object already had.
     */
    public static void startPublishEsfFromNew(FragmentActivity activity, CellVo cellVo, CellVo.CellAddress addressVo, int lockStatus) {
        if (cellVo == null) {
            return;
        }
        EsfAddHouseVo vo = SharedPref.getInstance().getEsfPublishAttachedHouse();
        if (vo == null) {
            vo = new EsfAddHouseVo();
        }
        vo.setCellId(cellVo.getCellId());
        vo.setCellName(cellVo.getCellName());
        if (addressVo == null) {
            if (cellVo.getAddressList() != null && !cellVo.getAddressList().isEmpty()) {
                addressVo = cellVo.getAddressList().get(0);
            }
        }

        if (addressVo != null) {
            vo.setAddressId(addressVo.getAddressId());
            vo.setAddressName(addressVo.getAddressName());
        }

        PublishHouseActivity.launch(activity, vo, lockStatus);
    }

    /**
     * Opens this screen in edit mode for an existing second-hand house. Unlike the new-rental
     * starter, it sets no launch flags.
     */
    public static void startPublishEsfFromEdit(FragmentActivity activity, EsfAddHouseVo vo, int lockStatus) {
        Intent intent = new Intent(activity, EsfPublishBaseInfoEditActivity.class)
                .putExtra(EXTRA_TYPE, 1)
                .putExtra(EXTRA_ADD_HOUSE_VO, vo)
                .putExtra(EXTRA_LOCK_STATUS, lockStatus)
                .putExtra(EXTRA_IS_EDIT, true);

        if(!(activity instanceof Context)) {
            activity.startActivity(intent);
        }else {
            VdsAgent.startActivity((Context) activity, intent);
        }
    }

    /**
     * Builds a bare rental object holding only the cell id, name and address, using the same
     * first-entry address fallback as the second-hand starter, and opens this screen as not-edit.
     * CLEAR_TOP with SINGLE_TOP lets an instance already on the stack receive the intent through
     * onNewIntent, which is why onNewIntent re-reads the extras.
     */
    public static void startPublishZfFromNew(FragmentActivity activity, CellVo vo, CellVo.CellAddress addressVo, int lockStatus) {
        if (vo == null) {
            return;
        }
        ZfHouseVo houseVo = new ZfHouseVo();
        ZfHouseBaseInfoVo baseInfoVo = new ZfHouseBaseInfoVo();
        baseInfoVo.setCellId(vo.getCellId());
        baseInfoVo.setCellName(vo.getCellName());

        if (addressVo == null) {
            if (vo.getAddressList() != null && !vo.getAddressList().isEmpty()) {
                addressVo = vo.getAddressList().get(0);
            }
        }

        if (addressVo != null) {
            baseInfoVo.setAddressId(addressVo.getAddressId());
            baseInfoVo.setAddressName(addressVo.getAddressName());
        }

        houseVo.setBaseInfo(baseInfoVo);

        Intent intent = new Intent(activity, EsfPublishBaseInfoEditActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(EsfPublishBaseInfoEditActivity.EXTRA_TYPE, 2)
                .putExtra(EsfPublishBaseInfoEditActivity.EXTRA_ADD_HOUSE_VO, houseVo)
                .putExtra(EsfPublishBaseInfoEditActivity.EXTRA_LOCK_STATUS, lockStatus)
                .putExtra(EXTRA_IS_EDIT, false);

        if(!(activity instanceof Context)) {
            activity.startActivity(intent);
        }else {
            VdsAgent.startActivity((Context) activity, intent);
        }
    }

    /**
     * Edit-mode entry for an existing rental. The ZfHouseVo travels under the same
     * EXTRA_ADD_HOUSE_VO key as the second-hand object, and getIntentData tells them apart by
     * EXTRA_TYPE.
     */
    public static void startPublishZfFromEdit(FragmentActivity activity, ZfHouseVo vo, int lockStatus) {
        Intent intent = new Intent(activity, EsfPublishBaseInfoEditActivity.class)
                .putExtra(EsfPublishBaseInfoEditActivity.EXTRA_TYPE, 2)
                .putExtra(EsfPublishBaseInfoEditActivity.EXTRA_ADD_HOUSE_VO, vo)
                .putExtra(EsfPublishBaseInfoEditActivity.EXTRA_LOCK_STATUS, lockStatus)
                .putExtra(EXTRA_IS_EDIT, true);

        if(!(activity instanceof Context)) {
            activity.startActivity(intent);
        }else {
            VdsAgent.startActivity((Context) activity, intent);
        }
    }

    public static final String EXTRA_ADD_HOUSE_VO = "extra_add_house_vo";
    public static final String EXTRA_LOCK_STATUS = "extra_lock_status";
    public static final String EXTRA_IS_EDIT = "extra_is_edit";

    /**
     * Only one of these two is set per intent, chosen by type; the other keeps whatever an earlier
     * intent left in it.
     */
    EsfAddHouseVo mEsfAddHouseVo;
    ZfHouseVo mZfHouseVo;
    /**
     * A value of 1 means the location fields are locked. The confirm handlers then forward the
     * object without copying the entered values into it.
     */
    int lockStatus;
    boolean fromEdit = false;

    EsfPublishBaseInfoEditActivityVM activityVM;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_publish_base_info_edit;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Registered here and unregistered in onDestroy, so onHousePublishSuccessfully is delivered
     * only between those two points.
     */
    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void afterViews() {
        EsfActivityPublishBaseInfoEditBinding dataBinding = DataBindingUtil.bind(getContentView());

        activityVM = new EsfPublishBaseInfoEditActivityVM(dataBinding);

        dataBinding.setActivity(activityVM);

        // The callback dispatches on the current type at click time, so an onNewIntent that
        // changes type also changes which object receives the values.
        activityVM.setListener(new EsfPublishBaseInfoEditActivityVM.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(EsfPublishBaseInfoEditActivityVM.HouseEditInfoVo houseEditInfoVo) {
                switch (type) {
                    case 1:
                        onEsfConfirm(houseEditInfoVo);
                        break;
                    case 2:
                        onZfConfirm(houseEditInfoVo);
                        break;
                    default:
                        break;
                }
            }
        });

        // Must run after activityVM exists, because getIntentData skips parsing while it is null.
        getIntentData();
    }

    /**
     * Copies the entered location onto the second-hand object, then lets EsfPublishHouseHelper
     * check for an existing house before publishing. Returns silently if either object is missing.
     * An empty unit number is stored as null rather than as an empty string: unitNo "" becomes
     * null, while "2" is kept.
     */
    private void onEsfConfirm(EsfPublishBaseInfoEditActivityVM.HouseEditInfoVo houseEditInfoVo) {
        if (mEsfAddHouseVo == null || houseEditInfoVo == null) {return;}

        if (lockStatus != 1) {
            mEsfAddHouseVo.setBuildingNo(houseEditInfoVo.buildingNo);
            if (!TextUtils.isEmpty(houseEditInfoVo.unitNo)) {
                mEsfAddHouseVo.setUnitNo(houseEditInfoVo.unitNo);
            } else {
                mEsfAddHouseVo.setUnitNo(null);
            }
            mEsfAddHouseVo.setRoomNo(houseEditInfoVo.roomNo);
            mEsfAddHouseVo.setOnFloor(houseEditInfoVo.onFloor);
            mEsfAddHouseVo.setAllFloor(houseEditInfoVo.allFloor);
        }

        EsfPublishHouseHelper.checkExistHouseAndGoToPublish(getActivity(), mEsfAddHouseVo, lockStatus);
    }

    /**
     * Does the same copy as onEsfConfirm, but onto the rental base info. When the publish type
     * stored in SharedPref is 1, the server is first asked whether the rental already exists. Only
     * a null or empty id list continues to ZfPublishHouseHelper; any returned id goes to
     * hasExistRentalHouse instead.
     */
    private void onZfConfirm(EsfPublishBaseInfoEditActivityVM.HouseEditInfoVo houseEditInfoVo) {
        if (mZfHouseVo == null || mZfHouseVo.getBaseInfo() == null || houseEditInfoVo == null) {
            return;
        }

        if (lockStatus != 1) {
            mZfHouseVo.getBaseInfo().setBuildingNo(houseEditInfoVo.buildingNo);
            if (!TextUtils.isEmpty(houseEditInfoVo.unitNo)) {
                mZfHouseVo.getBaseInfo().setUnitNo(houseEditInfoVo.unitNo);
            } else {
                mZfHouseVo.getBaseInfo().setUnitNo(null);
            }
            mZfHouseVo.getBaseInfo().setRoomNo(houseEditInfoVo.roomNo);
            mZfHouseVo.getBaseInfo().setOnFloor(houseEditInfoVo.onFloor);
            mZfHouseVo.getBaseInfo().setAllFloor(houseEditInfoVo.allFloor);
        }

        if (SharedPref.getInstance().getZfPublishType() == 1) {
            toShowProgressMsg("正在验重");
            // The progress message is closed in onFinished. A failure only shows the server
            // message and leaves the user on this screen.
            RetrofitApiManager.checkExistRentalHouse(1, lockStatus, mZfHouseVo.getBaseInfo(), new EsfNetworkResponseListener<List<Long>>() {
                @Override
                protected void onFinished() {
                    toCloseProgressMsg();
                }

                @Override
                protected void onSucceeded(List<Long> data, int code, String message) {
                    if (data != null && data.size() > 0) {
                        ZfPublishHouseHelper.hasExistRentalHouse(getActivity(),
                                data,
                                true,
                                true);
                    } else {
                        ZfPublishHouseHelper.checkExistHouseAndGoToPublish(getActivity(), mZfHouseVo, lockStatus);
                    }
                }

                @Override
                protected void onFailed(int code, String message) {
                    showToast(message);
                }
            });
        } else {
            ZfPublishHouseHelper.checkExistHouseAndGoToPublish(getActivity(), mZfHouseVo, lockStatus);
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);

        // setIntent is needed so that the getIntent() calls in getIntentData see the new extras
        // rather than the launching intent.
        setIntent(intent);

        getIntentData();
    }

    private void getIntentData() {
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        lockStatus = getIntent().getIntExtra(EXTRA_LOCK_STATUS, 0);
        fromEdit = getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);

        // While activityVM is still null, only type, lockStatus and fromEdit are updated and no
        // house object is parsed.
        if (activityVM != null) {
            switch (type) {
                case 1:
                    mEsfAddHouseVo = (EsfAddHouseVo) getIntent().getSerializableExtra(EXTRA_ADD_HOUSE_VO);
                    activityVM.parseEsfHouseVo(mEsfAddHouseVo, lockStatus, fromEdit);
                    break;
                case 2:
                    mZfHouseVo = (ZfHouseVo) getIntent().getSerializableExtra(EXTRA_ADD_HOUSE_VO);
                    activityVM.parseZfHouseVo(mZfHouseVo, lockStatus, fromEdit);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fired after a successful publish, for example by EsfPublishHouseActivityV3. The isFinishing
     * check avoids calling finish a second time.
     */
    @Subscribe
    public void onHousePublishSuccessfully(EsfPublishHouseSuccessEvent event) {
        if (!isFinishing()) {
            finish();
        }
    }
}
