/*
 * Hosts a property detail screen whose content sits in the fragment with id propertyFragment, and
 * adds a call button to the title bar. start puts the project id, and optionally a notice id, into
 * the intent; initExtras registers both keys so getProjectId and getNoticeId can read them back
 * through getArgument. The call button is only set up once setHouseDetailResponse has stored a
 * response and updateCallVisibility runs. Customer reporting goes through onBaobeiClick, and its
 * results return through onActivityResult.
 */
package com.quavanor.app.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quavanor.app.CustomerBaobeiActivity;
import com.quavanor.app.RegisterActivity;
import com.quavanor.app.activity.my.Act_changeStore;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.fragment.house.PropertyDetailTabFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.utils.DensityUtils;
import com.quavanor.app.vo.HouseVo;
import com.quavanor.mobile.agent.R;

public class PropertyActivity extends BaseActivity2 {
    public static final String PROJECT_ID = "projectId";
    public static final String NOTICE_ID = "noticeId";
    public FrameLayout propertyLayout;

    public HouseDetailResponse getHouseDetailResponse() {
        return detailResponse;
    }



    public void setHouseDetailResponse(HouseDetailResponse houseDetailResponse) {
        this.detailResponse = houseDetailResponse;
    }

    /**
     * Set through setHouseDetailResponse; stays null until then, and updateCallVisibility skips
     * its work while it is null.
     */
    HouseDetailResponse detailResponse;

    /**
     * A null requestCode launches without expecting a result; any other value uses
     * startActivityForResult with that code.
     */
    public static void start(Activity activity, int projectId, int id, Integer requestCode) {
        Intent it = new Intent(activity, PropertyActivity.class);
        it.putExtra(PROJECT_ID, projectId);
        it.putExtra(NOTICE_ID, id);
        if (requestCode == null) {
            activity.startActivity(it);
        } else {
            activity.startActivityForResult(it, requestCode);
        }
    }

    /**
     * Same as the overload above but without a notice id, so getNoticeId returns 0 on the opened
     * screen.
     */
    public static void  start(Activity activity, int projectId,  Integer requestCode) {
        Intent it = new Intent(activity, PropertyActivity.class);
        it.putExtra(PROJECT_ID, projectId);
        if (requestCode == null) {
            activity.startActivity(it);
        } else {
            activity.startActivityForResult(it, requestCode);
        }
    }


    @Override
    public Integer getLayoutId() {
        return R.layout.property_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        super.initView();
        initCallButton();
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // The keys must match the ones start writes, or getArgument will not find the values.
        this.registerExtra(PROJECT_ID);
        this.registerExtra(NOTICE_ID);
    }


    private CheckBox callCheckBox;

    /**
     * Clears titleRightLayout and puts in a CheckBox drawn with the call icon, 10dp from the right
     * edge, plus a lookup of the property FrameLayout.
     */
    protected void initCallButton() {
        setTitle("楼盘详情");
        titleRightLayout.removeAllViews();
        callCheckBox = new CheckBox(getActivity());
        callCheckBox.setButtonDrawable(R.drawable.icon_title_call);
        callCheckBox.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DensityUtils.dip2px(getActivity(), 10.0F), 0);
        titleRightLayout.addView(callCheckBox, params);
        propertyLayout = (FrameLayout) findViewById(R.id.ll_property_activity);
    }

    /**
     * An empty manager phone hides the button. Otherwise the button is shown and gets a fresh
     * CallClickListener on each call.
     */
    public void updateCallVisibility() {
        if (detailResponse != null) {
            if (TextUtils.isEmpty(detailResponse.getProjectManagerPhone()) && callCheckBox != null) {
                callCheckBox.setVisibility(View.GONE);
            } else {
                callCheckBox.setVisibility(View.VISIBLE);
                callCheckBox.setOnClickListener(new CallClickListener(this));
            }
        }
    }

    @Override
    protected void onLeftClick(View v) {
        finish();
    }

    public static final int REQUEST_CUSTOMER = 20484;
    public static final int REQUEST_LOGIN = 20485;

    /**
     * There are three outcomes. Not store-bound and not registered opens RegisterActivity.
     * Registered but unbound opens Act_changeStore. Bound opens the customer form with
     * REQUEST_CUSTOMER.
     */
    public void onBaobeiClick(HouseVo vo) {
        if (!UserSpManager.getInstance(getActivity()).isStoreBound()) {

            if (!UserSpManager.getInstance(getActivity()).isRegistered()) {
                RegisterActivity.start(getActivity(), 1);
            } else {
                Act_changeStore.start(getActivity());
            }
        } else {
            CustomerBaobeiActivity.start(getActivity(), vo, REQUEST_CUSTOMER);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Customer-form results and code 10001 go on to the detail fragment. Only a RESULT_OK for
        // REQUEST_LOGIN marks the store as bound in UserSpManager.
        if (requestCode == REQUEST_CUSTOMER || requestCode == 10001) {
            getDetailFragment().onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            UserSpManager.getInstance(getActivity()).setStoreBound(true);
        }


    }

    private PropertyDetailTabFragment getDetailFragment() {
        return (PropertyDetailTabFragment) getFragmentManagerCompat().findFragmentById(R.id.propertyFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set visible again on every resume.
        titleRightView.setVisibility(View.VISIBLE);

    }


    /** The detail tab's report button: the house goes to the customer form. */
    public void onHouseSubmit(HouseVo vo) {
        onBaobeiClick(vo);
    }

    /** The report (baobei) notice this screen was opened for, 0 when none. */
    public Integer getBaobeiId() {
        return getNoticeId();
    }

    public Integer getProjectId() {
        return (Integer) getArgument(PROJECT_ID);
    }

    public Integer getNoticeId() {
        // Returns 0 when the extra is absent, whereas getProjectId has no fallback and returns
        // null in that case.
        return getArgument(NOTICE_ID) != null ? (Integer) getArgument(NOTICE_ID) : Integer.valueOf(0);
    }

}
