/*
 * Loads a house's details from "/agents/houses/{id}" through NetJson with a HouseDetailCallback.
 * submitHouse and getProjectDetail read detailResponse and both allow it to be null. The project
 * id comes from the intent extra PropertyActivity.PROJECT_ID, which defaults to 0. The customer
 * and report views get click listeners. Following and unfollowing is passed to the child
 * PropertyFragmentWithCore. A submitted house goes to Act_property.reportCustomer when that is the
 * host, and to PropertyActivity.onHouseSubmit otherwise.
 */
package com.quavanor.app.fragment.house;

import android.widget.TextView;

import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.activity.house.PropertyActivity;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.fragment.CallLogQuery.BaseTabFragment;
import com.quavanor.app.vo.HouseVo;
import com.quavanor.mobile.agent.R;

/**
 * House detail tab, hosted by Act_property (opened for no notice) or PropertyActivity.
 */
public class PropertyDetailTabFragment extends BaseTabFragment {

    PropertyFragmentWithCore coreFragment;
    HouseDetailResponse detailResponse;

    private TextView customerView;
    private TextView baobeiView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_property_detail_tab;
    }

    @Override
    protected void loadData() {
        loadHouse(getProjectId());
    }

    @Override
    public void setupViews() {
        super.setupViews();

        // The core part is a child fragment declared in this tab's layout; toggleFollow calls it
        // directly.
        coreFragment = (PropertyFragmentWithCore) getChildFragmentManager()
                .findFragmentById(R.id.f_property_detail_content);

        customerView = (TextView) getViewById(R.id.tv_customer);
        baobeiView = (TextView) findView(R.id.tv_baobei);

        bindClicks();

        loadHouse(getProjectId());
    }

    public void loadHouse(long houseId) {
        // A house id of 305 gives "/agents/houses/305".
        String url = "/agents/houses/" + houseId;

        NetJson.getInstance(getActivity()).get(
                url,
                null, new HouseDetailCallback(this), true);
    }

    private void bindClicks() {
        customerView.setOnClickListener(new CustomerClickListener(this));
        baobeiView.setOnClickListener(new BaobeiClickListener(this));
    }

    public void submitHouse() {
        // Does nothing until the house detail is available.
        if (detailResponse != null) {
            HouseVo vo = new HouseVo();
            vo.setProjectId(getProjectId());
            vo.setProjectName(detailResponse.getHouseName());
            // The potential count is the detail's recorded count.
            vo.setPotential(detailResponse.getRecordedCount());
            if (getActivity() instanceof Act_property) {
                ((Act_property) getActivity()).reportCustomer(vo);
            } else {
                getHostActivity().onHouseSubmit(vo);
            }
        }
    }


    protected Integer getBaobeiId() {
        // When hosted by Act_property the id is 0; otherwise the PropertyActivity host supplies
        // it.
        return getActivity() instanceof Act_property ? Integer.valueOf(0) : getHostActivity().getBaobeiId();
    }

    protected Integer getProjectId() {
        // Returns 0 when the intent has no project id.
        return getActivity().getIntent().getIntExtra(PropertyActivity.PROJECT_ID, 0);
    }

    /** The title's follow button: follows or unfollows the house, as its core part does. */
    public void toggleFollow() {
        coreFragment.onCareClicked();
    }

    /** The shown project with its follow state, for the screen's result. */
    public HouseListView getProjectDetail() {
        HouseListView project = new HouseListView();
        project.setProjectId(getProjectId());
        // Reports not followed until the detail is available.
        project.setIsFollow(detailResponse != null && detailResponse.isFollowed());
        return project;
    }

    protected PropertyActivity getHostActivity() {
        return (PropertyActivity) getActivity();
    }

}
