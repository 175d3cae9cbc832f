/*
 * Shows a paged list of properties that an agent can add to a store, lets the user pick up to ten,
 * and submits their project ids. loadPage builds a request for the list presenter, which answers
 * through showList or onError5. The adapter's click listener keeps selectedHouses in step with
 * each row's isSelected flag. The save button sends the chosen ids through the add presenter. Its
 * reply lands either in onAddSuccess, which hands the selection back to the calling activity as
 * JSON, or in onError8, which wipes the selection.
 */
package com.quavanor.app.fddmvp.fragment.store;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.InjectView;

import com.quavanor.app.AppContext;
import com.quavanor.app.analytics.EventLog;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.adapter.FddBaseAdapter;
import com.quavanor.app.fddmvp.adapter.MyStorePropertyAddedListAdapter;
import com.quavanor.app.fddmvp.fragment.FddBaseListFragment;
import com.quavanor.app.fddmvp.presenter.store.MyStorePropertyAddListPresenter;
import com.quavanor.app.fddmvp.presenter.store.MyStorePropertyAddPresenter;
import com.quavanor.app.fddmvp.request.MyStoreAddedPropertyRequest;
import com.quavanor.app.fddmvp.request.PageInfo;
import com.quavanor.app.fddmvp.request.PropertyAddRequest;
import com.quavanor.app.fddmvp.view.ListLoadView;
import com.quavanor.app.fddmvp.view.store.MyStorePropertyAddView;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 选择并添加楼盘
 */
public class MyStorePropertyAddedFragment extends FddBaseListFragment implements
        ListLoadView<HouseListView>, MyStorePropertyAddView {

    /**
     * Intent extra key under which onAddSuccess returns the selected houses as a Gson JSON array.
     */
    public static final String selectedPropertiesKey = "intent_key_selected_add_properties";

    MyStorePropertyAddedListAdapter listAdapter;
    private int                     agentId;
    /**
     * Page number of the latest loadPage call; showList reads it to tell an empty first page from
     * an empty later page.
     */
    private int pageNo2 = 0;

    @InjectView(R.id.btnSave)
    protected Button         btnSave;
    @InjectView(R.id.ll_save)
    protected LinearLayout   ll_save;

    List<HouseListView>      houses          = new ArrayList<>();
    /**
     * Houses the user has ticked across all loaded pages, kept in step by the item click listener
     * and cleared when adding fails.
     */
    private List<HouseListView> selectedHouses = new ArrayList<>();

    private MyStorePropertyAddListPresenter addListPresenter;
    private MyStorePropertyAddPresenter     addPresenter;

    // 返回已选择的楼盘
    public List<HouseListView> setupSystemUi() {
        // Returns the field itself, so the caller sees later changes to the selection.
        return selectedHouses;
    }

    @Override
    protected FddBaseAdapter createAdapter() {
        listAdapter = new MyStorePropertyAddedListAdapter(getActivity());
        listAdapter.setOnItemClickListener(new MyStorePropertyAddedListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HouseListView hl) {
                if (selectedHouses != null) {
                    // The row's isSelected is read as its new state: with ten already picked, a
                    // newly ticked row is unticked again and the list stays at ten, while
                    // unticking a row still falls through to removal.
                    if (selectedHouses.size() == 10 && hl.isSelected) {
                        hl.isSelected = false;
                        Toast.makeText(getActivity(), "每次最多添加10个楼盘哦", Toast.LENGTH_SHORT)
                             .show();
                    } else {
                        if (hl.isSelected) {
                            selectedHouses.add(hl);
                        } else {
                            selectedHouses.remove(hl);
                        }
                    }
                }
            }
        });
        return listAdapter;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Cached here because loadPage puts it into every list request.
        agentId = getAgentId();
        addListPresenter = new MyStorePropertyAddListPresenter(this);
        addPresenter = new MyStorePropertyAddPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_my_store_property_added;
    }

    @Override
    protected int getPageSize() {
        return 15;
    }

    @Override
    public void dismissLoading2() {

    }

    @Override
    protected String getEmptyText() {
        return "暂无楼盘";
    }

    @Override
    protected void initViews() {
        super.initViews();
        ll_save.setVisibility(View.GONE);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.trackEvent(getActivity(), "我的店铺_添加楼盘_确定");
                // With nothing picked, only a toast is shown and no request goes out.
                if (!selectedHouses.isEmpty()) {
                    ArrayList<Integer> list = new ArrayList<>();
                    for (HouseListView hl : selectedHouses) {
                        list.add(hl.getProjectId());
                    }

                    // Joins the ids with commas for the tracking event; ids 12 and 34 give 12,34
                    // with no trailing comma.
                    StringBuffer sb = new StringBuffer();
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        sb.append(list.get(i));
                        if (i != (size-1)) {
                            sb.append(",");
                        }
                    }
                    FddEvent.onEvent("我的店铺_添加楼盘_确定?houseId="+sb.toString());
                    PropertyAddRequest request = new PropertyAddRequest();
                    request.agentId = getAgentId();
                    request.houseId = list;
                    // The reply arrives in onAddSuccess or onError8.
                    addPresenter.addProperty(request);
                } else {
                    Toast.makeText(getActivity(), "请先选择楼盘", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void loadPage(int pageNo) {
        // Remembered for showList's handling of an empty result.
        this.pageNo2=pageNo;
        MyStoreAddedPropertyRequest request = new MyStoreAddedPropertyRequest();
        request.agentId = agentId;

        long cityId = UserSpManager.getInstance(getActivity()).getCityId();
        String cityName = UserSpManager.getInstance(getActivity()).getCityName();
        request.cityId = cityId;
        request.cityName = cityName;

        PageInfo page = new PageInfo();
        page.pageNo = pageNo;
        // Each page asks for getPageSize() rows, which is 15 here.
        page.pageSize = getPageSize();
        request.page = page;

        request.lat = LocateSpManager.getInstance(getActivity()).getLatitude();
        request.lng = LocateSpManager.getInstance(getActivity()).getLongitude();
        // The ordering and filter fields are all sent as zero.
        request.orderBy = 0;
        request.districtId = 0;
        request.totalPrice = 0;
        request.flatType = 0;
        request.projectType = 0;

        addListPresenter.loadAddedProperties(request);
    }

    @Override
    public void showList(List<HouseListView> houses) {
        this.houses = houses;
        showContent();
        if (houses != null && !houses.isEmpty()) {
            ll_save.setVisibility(View.VISIBLE);

            // Ticks are restored by matching projectId against the kept selection; a kept house
            // with id 7 marks any loaded row with id 7 as selected.
            if (selectedHouses != null && !selectedHouses.isEmpty()) {
                if (!houses.isEmpty()) {
                    for (HouseListView hl : houses) {
                        for (HouseListView hl0 : selectedHouses) {
                            if (hl0.getProjectId() == hl.getProjectId()) {
                                hl.isSelected = true;
                            }
                        }
                    }
                }
            }
        } else {
            // An empty first page means there is nothing to add, so the save bar is hidden; an
            // empty later page keeps it visible, since earlier pages may still hold choices.
            if (pageNo2 == 0) {
                ll_save.setVisibility(View.GONE);
            } else {
                ll_save.setVisibility(View.VISIBLE);
            }
        }
        showData(houses);
    }

    @Override
    public void onError5(int code, String msg) {
        // A failed list load shows the failure state and hides the save bar, so nothing can be
        // submitted.
        showLoadFailed();
        ll_save.setVisibility(View.GONE);
    }

    @Override
    public void onAddSuccess(Object object, int msgCode, String msg) {
        Toast.makeText(AppContext.instance, "添加楼盘成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        if (selectedHouses != null) {
            // The selection is serialised with Gson so the caller can rebuild the list;
            // is_refresh_store is set true before the activity finishes with RESULT_OK.
            intent.putExtra(selectedPropertiesKey, new Gson().toJson(selectedHouses));
        }
        intent.putExtra("is_refresh_store", true);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onError8(int code, String msg) {
        // Only a non-empty server message is shown.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(AppContext.instance, msg, Toast.LENGTH_SHORT).show();
        }

        //失败,清除选择数据
        if (selectedHouses != null) {
            // Both the selection and every loaded row's flag are reset, and the rows are shown
            // again, so the list and the selection agree.
            selectedHouses.clear();
        }
        if (houses != null && !houses.isEmpty()) {
            for (HouseListView hl : houses) {
                hl.isSelected = false;
            }
            showData(houses);
        }
    }

    @Override
    public void hideLoading7() {

    }
}
