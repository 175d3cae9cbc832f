/*
 * Lets the user pick intended districts and their sections for one city in two side-by-side lists,
 * and returns the choice to the caller as a list of TableDistrict. initViews reads the city id and
 * any earlier selection from the intent and wires both lists. afterViews then calls requestData,
 * whose response builds areaSelectionData, marks the earlier selection in it and fills both
 * adapters. areaSelectionData is a two-level tree that every later step shares: taps in the
 * section list change selection flags on its items in place, and onConfirmClick walks the same
 * tree to build the result.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.base.BaseMyAdapter;
import com.prinonia.mobile.esfagent.database.TableCity;
import com.prinonia.mobile.esfagent.database.TableDistrict;
import com.prinonia.mobile.esfagent.database.TableSection;
import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class EsfCustomerInfoAreaIntentionActivity extends BaseActivityWithTitle {

    /**
     * Extra keys: the city whose districts are loaded, and the selection passed in and handed back
     * as a serializable list of TableDistrict.
     */
    public static final String EXTRA_CITY_ID = "extra_city_id";
    public static final String EXTRA_SELECTED_AREA = "extra_selected_area";

    private ListView districtList;
    private ListView sectionList;
    private EsfWidgetRedPaddingButton btnConfirm;

    private AreaAdapter districtAdapter = null;
    private AreaAdapter sectionAdapter = null;

    /**
     * Selection passed in by the caller; it is applied to areaSelectionData each time that tree is
     * rebuilt from a response.
     */
    private ArrayList<TableDistrict> defaultSelectedArea;

    /**
     * Stays 0 until initViews sets it from the intent or the app-wide default.
     */
    private long cityId = 0L;

    private LoadingHelper loadingHelper;

    /**
     * Index 0 is a "不限" district whose only section is "不限". Each later entry is a district whose
     * section 0 is "不限", followed by its real sections. extraData holds the district or section
     * id, or -1 for every "不限" entry.
     */
    private ArrayList<EsfSelectFilterVo> areaSelectionData;

    /**
     * 启动意向区域选择页面
     *
     * @param activity           启动页面需要提供activity
     * @param defaultSelectedArea 默认选中的区域
     * @param requestCode        Activity返回的requestCode
     */
    public static void startActivity(FragmentActivity activity,
                                     ArrayList<TableDistrict> defaultSelectedArea, int requestCode) {
        // No EXTRA_CITY_ID is put here, so pages opened this way load districts for
        // NewHouseAPIImpl.getCityId().
        Intent intent = new Intent(activity,
                EsfCustomerInfoAreaIntentionActivity.class);
        intent.putExtra(EXTRA_SELECTED_AREA, defaultSelectedArea);
                activity.startActivityForResult(intent,
                requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.esf_activity_customer_info_area_intention;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("意向区域");
        cityId = getIntent().getLongExtra(EXTRA_CITY_ID, NewHouseAPIImpl.getCityId());
        if (getIntent().hasExtra(EXTRA_SELECTED_AREA)) {
            // Unchecked cast: the extra is taken to be a List of TableDistrict. When the field
            // already holds items, the intent's list is appended to them.
            List<TableDistrict> selectedAreaList = (List<TableDistrict>)
                    getIntent().getSerializableExtra(EXTRA_SELECTED_AREA);
            if (selectedAreaList != null) {
                if (defaultSelectedArea == null) {
                    defaultSelectedArea = new ArrayList<>(selectedAreaList);
                } else {
                    defaultSelectedArea.addAll(selectedAreaList);
                }
            }
        }

        districtList = (ListView) findViewById(R.id.area_list);
        sectionList = (ListView) findViewById(R.id.block_list);
        btnConfirm = (EsfWidgetRedPaddingButton) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onConfirmClick();
            }
        });

        // The district list (left) uses PRE_TYPE rows and the section list (right) uses SUB_TYPE
        // rows. Only taps in the section list change selection flags.
        districtAdapter = new AreaAdapter(getActivity(), AreaAdapter.PRE_TYPE);
        districtList.setAdapter(districtAdapter);
        sectionAdapter = new AreaAdapter(getActivity(), AreaAdapter.SUB_TYPE);
        sectionList.setAdapter(sectionAdapter);
        districtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Tapping a district only opens it: the row is highlighted and its sections are
                // shown on the right. No selection flag changes here.
                districtAdapter.setOpeningDistrictPos(position);
                EsfSelectFilterVo clickItem = districtAdapter.getItem(position);
                // The section list shows this district's own items. Toggles made in
                // onSubListItemClick write to these objects, which onConfirmClick later reads
                // through areaSelectionData.
                sectionAdapter.updateData(clickItem.getSubItems());
            }
        });
        sectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                onSubListItemClick(position);
            }
        });
        // When loading fails, LoadingHelper can run reloadAction, which repeats the whole request.
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.container_layout,
                reloadAction);
    }

    private Runnable reloadAction = new Runnable() {
        @Override
        public void run() {
            requestData();
        }
    };

    @Override
    public void afterViews() {
        super.afterViews();
        // First load. The lists stay empty until requestData's response arrives.
        requestData();
    }

    /**
     * Rebuilds areaSelectionData from scratch on every response, so a reload drops the user's
     * unsaved toggles and applies defaultSelectedArea again. A null or empty list leaves the old
     * tree, or null, in place. Example: district A with sections s1, s2 and district B with none
     * give [不限{不限}, A{不限, s1, s2}, B{不限}]. Null districts and sections are skipped.
     */
    private void initializeAreaData(List<TableDistrict> tableDistrict) {
        if (tableDistrict == null || tableDistrict.isEmpty()) {
            return;
        }
        EsfSelectFilterVo unlimitedPreItem = createSelectVo(-1, "不限", false);
        ArrayList<EsfSelectFilterVo> unlimitedSection = new ArrayList<>();
        unlimitedSection.add(createSelectVo(-1, "不限", false));
        unlimitedPreItem.setSubItems(unlimitedSection);
        areaSelectionData = new ArrayList<>();
        areaSelectionData.add(unlimitedPreItem);
        for (TableDistrict district : tableDistrict) {
            if (district == null) {
                continue;
            }
            ArrayList<EsfSelectFilterVo> subItems = new ArrayList<>();
            subItems.add(createSelectVo(-1, "不限", false));
            if (district.getSections() != null && !district.getSections().isEmpty()) {
                for (TableSection section : district.getSections()) {
                    if (section == null) {
                        continue;
                    }
                    subItems.add(createSelectVo(section.getSectionId(), section.getSectionName(), false));
                }
            }
            EsfSelectFilterVo districtVo = createSelectVo(district.getDistrictId(), district.getDistrictName(), false);
            districtVo.setSubItems(subItems);
            areaSelectionData.add(districtVo);
        }
        setSelectedItems(defaultSelectedArea);
    }

    /**
     * With no earlier selection, only the top "不限" and its single section are marked. Otherwise
     * each district is matched by id. A match marks the district and its section 0, and each
     * matching section then replaces that section 0. Example: A with section s2 leaves A and s2
     * marked and A's "不限" cleared, while a district passed with no sections keeps its "不限" marked.
     */
    private void setSelectedItems(List<TableDistrict> defaultSelectedArea) {
        if (defaultSelectedArea == null || defaultSelectedArea.isEmpty()) {
            areaSelectionData.get(0).setDefaultSelect(true);
            areaSelectionData.get(0).getSubItems().get(0).setDefaultSelect(true);
            return;
        }
        for(TableDistrict district: defaultSelectedArea) {
            if (district == null) {
                continue;
            }
            int selPreItem = -1;
            for(int i = 0; i < areaSelectionData.size(); i++) {
                EsfSelectFilterVo item = areaSelectionData.get(i);
                if (district.getDistrictId() == item.getExtraData()) {
                    selPreItem = i;
                    item.setDefaultSelect(true);
                    item.getSubItems().get(0).setDefaultSelect(true);
                    break;
                }
            }
            // District ids missing from the loaded data are ignored, together with their sections.
            if (selPreItem == -1) {
                continue;
            }
            if (district.getSections() == null || district.getSections().isEmpty()) {
                continue;
            }
            for (TableSection section: district.getSections()) {
                if (section == null) {
                    continue;
                }
                List<EsfSelectFilterVo> subItems = areaSelectionData.get(selPreItem).getSubItems();
                for(EsfSelectFilterVo item: subItems) {
                    if (section.getSectionId() == item.getExtraData()) {
                        item.setDefaultSelect(true);
                        areaSelectionData.get(selPreItem).getSubItems().get(0).setDefaultSelect(false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Opens the first marked district in list order, so its sections show at once. If nothing is
     * marked it opens index 0. With no earlier selection, index 0 is the marked top "不限" anyway.
     */
    private void initializeList() {
        if (areaSelectionData == null || areaSelectionData.isEmpty()) {
            return;
        }
        boolean initialized = false;
        for (int i = 0; i < areaSelectionData.size(); i++) {
            EsfSelectFilterVo data = areaSelectionData.get(i);
            if (data.isDefaultSelect()) {
                initialized = true;
                districtAdapter.setOpeningDistrictPos(i);
                districtAdapter.updateData(areaSelectionData);
                sectionAdapter.updateData(areaSelectionData.get(i).getSubItems());
                break;
            }
        }
        if (!initialized) {
            districtAdapter.setOpeningDistrictPos(0);
            districtAdapter.updateData(areaSelectionData);
            sectionAdapter.updateData(areaSelectionData.get(0).getSubItems());
        }
    }

    private EsfSelectFilterVo createSelectVo(long extraData, String displayName, boolean defaultSelect) {
        EsfSelectFilterVo item = new EsfSelectFilterVo();
        item.setExtraData(extraData);
        item.setDisplayText(displayName);
        item.setDefaultSelect(defaultSelect);
        return item;
    }

    /**
     * Toggles one section of the opened district and keeps the district's flag and the "不限"
     * entries consistent with it. Both adapters are redrawn at the end because the dots and checks
     * read those flags.
     */
    private void onSubListItemClick(int position) {
        boolean clickedItemSelect = sectionAdapter.getItem(position).isDefaultSelect();
        if (clickedItemSelect) {
            sectionAdapter.getItem(position).setDefaultSelect(false);
            // The loop stops at the first marked item, so selectNumber is only 0 or 1. Example:
            // with s1 and s2 marked, clearing s1 finds s2 and keeps the district marked. Clearing
            // s2 afterwards finds nothing and unmarks it, without re-marking its "不限".
            int selectNumber = 0;
            for (int i = 0; i < sectionAdapter.getCount(); i++) {
                EsfSelectFilterVo e = sectionAdapter.getItem(i);
                if (e.isDefaultSelect()) {
                    selectNumber += 1;
                    break;
                }
            }
            if (selectNumber != 0) {
                districtAdapter.getItem(districtAdapter.getOpeningDistrictPos()).setDefaultSelect(true);
            } else {
                districtAdapter.getItem(districtAdapter.getOpeningDistrictPos()).setDefaultSelect(false);
            }
        } else {
            sectionAdapter.getItem(position).setDefaultSelect(true);
            districtAdapter.getItem(districtAdapter.getOpeningDistrictPos()).setDefaultSelect(true);
            // Picking the top "不限" clears every other district and all their sections. Picking a
            // district's own "不限" clears only that district's real sections, so the district is
            // taken whole.
            if (position == 0) {
                if (districtAdapter.getOpeningDistrictPos() == 0) {
                    for (int i = 1; i < areaSelectionData.size(); i++) {
                        areaSelectionData.get(i).setDefaultSelect(false);
                        for (int j = 0; j < areaSelectionData.get(i).getSubItems().size(); j++) {
                            areaSelectionData.get(i).getSubItems().get(j).setDefaultSelect(false);
                        }
                    }
                } else {
                    for (int i = 1; i < sectionAdapter.getCount(); i++) {
                        sectionAdapter.getItem(i).setDefaultSelect(false);
                    }
                }
            } else {
                // Picking a real section clears this district's "不限" and the top "不限" entry along
                // with its section.
                sectionAdapter.getItem(0).setDefaultSelect(false);
                areaSelectionData.get(0).setDefaultSelect(false);
                areaSelectionData.get(0).getSubItems().get(0).setDefaultSelect(false);
            }
        }
        districtAdapter.notifyDataSetChanged();
        sectionAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing before data has loaded. Otherwise it collects marked districts, skipping every
     * -1 "不限" item. Example: A with s2 and B with only its "不限" marked give [A{s2}, B{}], where an
     * empty section list means the whole district. When nothing real is marked, for example with
     * the top "不限" marked, the extra is null.
     */
    private void onConfirmClick() {
        if (areaSelectionData == null) {
            return;
        }
        ArrayList<TableDistrict> resultList = new ArrayList<>();
        for (EsfSelectFilterVo vo: areaSelectionData) {
            if (!vo.isDefaultSelect() || -1 == vo.getExtraData()) {
                continue;
            }
            TableDistrict district = new TableDistrict();
            district.setDistrictId(vo.getExtraData());
            district.setDistrictName(vo.getDisplayText());
            // Every district built by initializeAreaData has at least its "不限" section, so each
            // result district gets a section list, which may be empty.
            if (vo.getSubItems() != null && !vo.getSubItems().isEmpty()) {
                ArrayList<TableSection> sections = new ArrayList<>();
                for (EsfSelectFilterVo subVo: vo.getSubItems()) {
                    if (!subVo.isDefaultSelect() || -1 == subVo.getExtraData()) {
                        continue;
                    }
                    TableSection section = new TableSection();
                    section.setSectionId(subVo.getExtraData());
                    section.setSectionName(subVo.getDisplayText());
                    sections.add(section);
                }
                district.setSections(sections);
            }
            resultList.add(district);
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_SELECTED_AREA, resultList.isEmpty() ? null : resultList);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void requestData(Object... params) {
        // Each call, including a reload, shows the loading view until a callback hides it or
        // switches it to the error state. Any params are ignored.
        loadingHelper.showLoading();
        RestfulNetworkManager.getInstance().getRegionAndDistrict(new UIDataListener<TableCity>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(TableCity tableCity, String errorCode, String errorMsg) {
                // Builds the tree before initializeList, which reads it. The loading view is
                // hidden only after both steps have run.
                initializeAreaData(tableCity.getDistricts());
                initializeList();
                loadingHelper.hide();
            }

            @Override
            public boolean onFail(TableCity tableCity, String errorCode, String errorMsg) {
                // A failed response switches the loading view to its error state through
                // showLaderr, from which reloadAction can retry.
                loadingHelper.showLaderr();
                return false;
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public void onFinished(boolean success) {

            }
        }, cityId,  false);
    }

    /**
     * Serves both lists; mType decides the row layout and how selection is drawn.
     * openingDistrictPos only affects PRE_TYPE rows.
     */
    static class AreaAdapter extends BaseMyAdapter<EsfSelectFilterVo> {
        public Context mContext;
        public static final int PRE_TYPE = 0;
        public static final int SUB_TYPE = 1;
        public final int mType;

        private int openingDistrictPos;

        /**
         * Redraws at once so the white highlight moves to the newly opened district row.
         */
        public void setOpeningDistrictPos(int districtPos) {
            openingDistrictPos = districtPos;
            notifyDataSetChanged();
        }

        public int getOpeningDistrictPos() {
            return openingDistrictPos;
        }

        public AreaAdapter(Context context, int type) {
            mType = type;
            mContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only if its tag is a ViewHolder; otherwise a new row is
            // inflated and tagged.
            ViewHolder holder = convertView != null && convertView.getTag() instanceof ViewHolder ?
                    (ViewHolder) convertView.getTag() : null;
            if (holder == null) {
                holder = new ViewHolder(parent, mType);
                convertView = holder.view;
                convertView.setTag(holder);
            }
            EsfSelectFilterVo item = getItem(position);
            holder.tv.setText(item.getDisplayText());
            // Section rows show a check icon and a different text color when marked, on a white
            // background.
            if (mType == SUB_TYPE) {
                if (item.isDefaultSelect()) {
                    holder.rightCheck.setVisibility(View.VISIBLE);
                    holder.tv.setTextColor(parent.getResources().getColor(R.color.esf_new_main));
                } else {
                    holder.rightCheck.setVisibility(View.GONE);
                    holder.tv.setTextColor(parent.getResources().getColor(R.color.esf_new_text_major));
                }
                convertView.setBackgroundColor(parent.getResources().getColor(R.color.white));
            } else {
                // District rows show a dot when marked. The opened row is white and the rest use
                // the major background color, which makes it look joined to the section list.
                if (item.isDefaultSelect()) {
                    holder.leftDot.setVisibility(View.VISIBLE);
                } else {
                    holder.leftDot.setVisibility(View.GONE);
                }
                if (position == openingDistrictPos) {
                    convertView.setBackgroundColor(parent.getResources().getColor(R.color.white));
                } else {
                    convertView.setBackgroundColor(parent.getResources().getColor(R.color.esf_new_bg_major));
                }
            }
            return convertView;
        }

        /**
         * Only the view for its own type is looked up: leftDot for PRE_TYPE, rightCheck for
         * SUB_TYPE. The other field stays null, so getView must branch on the same type.
         */
        class ViewHolder {
            View view;
            View leftDot;
            View rightCheck;
            TextView tv;

            public ViewHolder(ViewGroup parent, int type) {
                if (type == SUB_TYPE) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.esf_item_select_popup_window_v2,
                            parent, false);
                    rightCheck = view.findViewById(R.id.item_select_popup_window_select_icon);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.esf_item_select_popup_window_left,
                            parent, false);
                    leftDot = view.findViewById(R.id.item_select_popup_window_left_dot);
                }
                tv = (TextView) view.findViewById(R.id.item_select_popup_window_text);
            }
        }
    }
}
