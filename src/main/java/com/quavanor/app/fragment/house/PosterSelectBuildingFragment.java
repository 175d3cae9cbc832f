/*
 * Lists building projects for the poster flow, filtered by a search keyword, and passes the picked
 * one on. BaseListFragment calls fetchPage with a page number. fetchPage clears records and
 * dataLoaded, sends the request through loadProjects, then sleeps in 100 ms steps until the
 * callback's showLoading sets dataLoaded, and returns whatever records onBody stored by then.
 * Typing in the search box stores the text in keyWord and refreshes, so every page request carries
 * the current keyword. A click either opens MakePosterActivity with the chosen project and
 * templateIndex or returns the project to the caller, and both paths finish the activity.
 */
package com.quavanor.app.fragment.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanor.app.activity.house.ACT_PosterSelectBuilding;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustRecordDetailListEntity;
import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.fddmvp.activity.poster.MakePosterActivity;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PosterSelectBuildingFragment extends BaseListFragment<RecordProjectDtoEntity> {
    private static final String TAG = PosterSelectBuildingFragment.class.getSimpleName();

    private EditText searchEditText;
    private ImageView searchIcon;

    /**
     * Sent URL-encoded with each request; the empty default means no filter text, and it is
     * rewritten on every text change.
     */
    protected String keyWord = "";
    private CustRecordDetailListEntity custRecordDetail;
    /**
     * Written by onBody in the network callback and read by fetchPage once polling ends; fetchPage
     * swaps in a new empty list before every request.
     */
    private List<RecordProjectDtoEntity> records;

    private int fromWhere;//0 一键制作海报  其他返回所选楼盘
    private static final String EXTRA_TEMPLATE_INDEX = "templateIndex";
    private static final String EXTRA_RECORD_PROJECT = "recordProjectDtoEntity";
    /**
     * Read from the arguments in initViews and passed unchanged to MakePosterActivity; it stays 0
     * when absent.
     */
    private int templateIndex;

    public PosterSelectBuildingFragment() {
        records = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_circle_select_building;
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        // The search views are looked up here, after the base call, because the listeners below
        // need them.
        searchEditText = (EditText) findView(R.id.et_search);
        searchIcon = (ImageView) findView(R.id.iv_search_icon);
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchIcon.setVisibility(View.GONE);
                    searchEditText.setGravity(Gravity.NO_GRAVITY);
                    searchEditText.setHint("请输入楼盘名称");
                } else {
                    searchIcon.setVisibility(View.VISIBLE);
                    searchEditText.setGravity(Gravity.CENTER);
                    searchEditText.setHint("搜索");
                    // Clearing the text on blur fires onTextChanged, which resets keyWord to an
                    // empty string and reloads the unfiltered list.
                    searchEditText.setText("");
                }
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change reads the whole field and calls onRefresh, so one page request goes
                // out per edit; typing three characters triggers three refreshes.
                keyWord = searchEditText.getText().toString();
                onRefresh(listView);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (null != bundle) {
            templateIndex = bundle.getInt(EXTRA_TEMPLATE_INDEX, 0);
            // The key is "froe"; a missing key or missing arguments leave fromWhere at 0, the
            // poster-making mode.
            fromWhere = bundle.getInt("froe", 0);
        }

    }

    /**
     * Public entry that lets the host trigger the base refresh.
     */
    public void reload() {
        refresh();
    }

    /**
     * 读取缓存的 cityId
     *
     * @return cityId
     */
    @Override
    public Integer getCityId() {
        Integer cityId = (int) UserSpManager.getInstance(getActivity()).getCityId();
        switch (cityId) {
            // A stored Integer.MAX_VALUE is treated as no city and sent as 0, as is a stored 0.
            case Integer.MAX_VALUE:
            case 0:
                cityId = 0;
                break;
            default:
                break;
        }
        return cityId;
    }

    /**
     * Volatile so the write from the network callback is seen by the polling loop in fetchPage.
     */
    private volatile boolean dataLoaded = false;

    private void loadProjects(int pageNo) {
        // The host activity is cast to ACT_PosterSelectBuilding, so this fragment runs only inside
        // that activity; a selectedCityId of 0 falls back to the stored city from getCityId, which
        // itself maps an unset value to 0.
        int cityId = ((ACT_PosterSelectBuilding)getActivity()).selectedCityId;
        if (cityId == 0) {
            Integer fallbackCityId = getCityId();
            cityId = fallbackCityId != null ? fallbackCityId : 0;
        }

        // If building the JSON throws, the error is only logged and the request still goes out
        // with the fields put before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cityId", cityId);
            jsonObject.put("cityName", URLEncoder.encode(getCurrentCity(), "utf-8"));
            jsonObject.put("lat", getLocateSpManager().getLatitude());
            jsonObject.put("lng", getLocateSpManager().getLongitude());
            jsonObject.put("from", "poster");

            JSONObject jpage = new JSONObject();
            jpage.put("pageSize", getPageSize());
            jpage.put("pageNo", pageNo);
            jsonObject.put("page", jpage);
            // Both cityName and keyWord are URL-encoded as UTF-8 before being placed in the JSON,
            // so a keyword containing a space is sent with "+" in its place.
            jsonObject.put("keyWord", URLEncoder.encode(keyWord, "utf-8"));
            jsonObject.put("searchType", 0);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        NetJson.getInstance(getActivity()).get("/agents/projects/list", jsonObject.toString(), new I_OnAttachJson() {
            @Override
            public void onStart() {

            }

            // records is replaced only when the body is non-empty and parses to a non-null object.
            // Otherwise fetchPage returns the empty list it set before the request.
            @Override
            public void onBody(String sJson) {
                if (!TextUtils.isEmpty(sJson)) {
                    custRecordDetail = new Gson().fromJson(sJson,
                            CustRecordDetailListEntity.class);
                    if (null != custRecordDetail) {
                        records = custRecordDetail.projects;
                    }
                }
            }

            @Override
            public boolean handleError(int errCode, String errMsg) {
                return false;
            }

            // Any showLoading call, with true or false, marks the load done and ends the wait in
            // fetchPage.
            @Override
            public void showLoading(boolean loading) {
                dataLoaded = true;
            }
        });
    }

    @Override
    protected List<RecordProjectDtoEntity> fetchPage(int page) {
        dataLoaded = false;
        records = new ArrayList<>();
        loadProjects(page);
        do {
            SystemClock.sleep(100);
        } while (!dataLoaded);
        return records;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        EventLog.trackEvent(getActivity(), "选楼盘一键制作_保存");
        // fromWhere 0 opens the poster editor; any other value sends the project back with
        // RESULT_OK under the recordProjectDtoEntity extra. The item is looked up at position - 1,
        // one below the clicked list position.
        if (fromWhere == 0) {
            MakePosterActivity.start(getActivity(), getItem(position - 1), templateIndex, true);
        } else {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_RECORD_PROJECT, getItem(position - 1));
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
        getActivity().finish();
    }

    class ViewHolder {
        ImageView photoView;
        TextView nameView;
        TextView districtView;
        TextView priceView;
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is given; otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            convertView = getActivity().getLayoutInflater().inflate(R.layout.item_poster_select_property, null);
            holder = new ViewHolder();
            holder.photoView = (ImageView) convertView.findViewById(R.id.img_city_photo);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_city_name);
            holder.districtView = (TextView) convertView.findViewById(R.id.tv_district);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecordProjectDtoEntity projectDtoEntity = getItem(position);
        if (projectDtoEntity != null) {
            // The photo URL is rewritten to a thumbnail path sized from the layout dimensions, and
            // the placeholder shows until the image loads.
            Glide.with(getActivity()).load(buildThumbUrl(projectDtoEntity.photo)).placeholder(R.drawable.noimages).into(holder.photoView);
            holder.nameView.setText(projectDtoEntity.projectName);
            // An empty price shows 售价待定; otherwise the unit is appended, so "12000" becomes
            // "12000元/㎡".
            if (TextUtils.isEmpty(projectDtoEntity.price)) {
                holder.priceView.setText("售价待定");
            } else {
                holder.priceView.setText(projectDtoEntity.price + "元/㎡");
            }

            // District and section are joined with no separator, so district A and section B give
            // "AB"; if both are empty the text is set to empty, which clears a recycled row.
            StringBuilder districtBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(projectDtoEntity.district)) {
                districtBuilder.append(projectDtoEntity.district);
            }
            if (!TextUtils.isEmpty(projectDtoEntity.section)) {
                districtBuilder.append(projectDtoEntity.section);
            }
            holder.districtView.setText(districtBuilder.toString());
        }
        return convertView;
    }

    /**
     * Rewrites the "/image/" path segment of the URL. With width 200 and height 150,
     * ".../image/x.jpg" becomes ".../thumb/200M150/orig/x.jpg". A URL already containing "orig"
     * gets "thumb/200M150" only.
     * Null or empty input is returned unchanged.
     */
    public String buildThumbUrl(String log) {
        // The pixel sizes of these two dimensions form the width and height numbers in the
        // thumbnail path.
        int width = getActivity().getResources().getDimensionPixelSize(R.dimen.chat_house_width);
        int height = getActivity().getResources().getDimensionPixelSize(R.dimen.chat_house_height);
        if (!TextUtils.isEmpty(log)) {
            String noCutSign = "thumb/" + width + "M" + height;
            log = log.replace("/image/", "/" + (log.contains("orig") ?
                    noCutSign :
                    noCutSign + "/orig") + "/");
        }
        return log;
    }
}
