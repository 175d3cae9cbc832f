/*
 * Lists building projects the user can pick for a poster, filtered by the text in a search box and
 * by a city id. Each keystroke stores the search text and refreshes the list. The base list class
 * then calls toLoadData, which asks the presenter for a page and polls a volatile flag every 100
 * ms. The presenter callbacks loadSuccess and loadFailure fill projectList and set that flag. A
 * row click either opens poster making or hands the chosen project back to the host activity,
 * depending on the entry value read from the arguments.
 */
package com.prinonia.agent.xf.ui.house.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.entity.pojo.house.CustRecordDetailListEntity;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.logic.house.HouseModel;
import com.prinonia.agent.xf.logic.house.HousePresenter;
import com.prinonia.agent.xf.logic.house.IHouseContract;
import com.prinonia.agent.xf.ui.base.fragment.BaseListFragment;
import com.prinonia.agent.xf.ui.house.ACT_PosterSelectBuilding;
import com.prinonia.agent.xf.ui.house.poster.MakePosterActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class PosterSelectBuildingFragment extends BaseListFragment<HousePresenter, HouseModel, RecordProjectDtoEntity> implements IHouseContract.View {
    private static final String TAG = PosterSelectBuildingFragment.class.getSimpleName();
    /**
     * Result-extra key used when the entry value is 1.
     */
    private static final String EXTRA_RECORD_PROJECT_DTO_ENTITY = "recordProjectDtoEntity";
    private static final String EXTRA_TEMPLATE_INDEX = "templateIndex";
    /**
     * 入口
     */
    private int mFrom;
    /**
     * 模板索引
     */
    private int mTemplateIndex;
    private EditText et_search;
    protected String searchCustInfo = "";
    private ImageView iv_search_icon;
    private CustRecordDetailListEntity custRecordDetailListEntity;
    /**
     * Volatile because the presenter callbacks write it and the polling loop in toLoadData reads
     * it.
     */
    private volatile boolean isLoadFinish = false;
    /**
     * Each callback replaces this list rather than clearing it, so a list already returned is
     * never altered.
     */
    private List<RecordProjectDtoEntity> projectList = new ArrayList<>();

    @Override
    public void initExtras() {
        super.initExtras();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTemplateIndex = bundle.getInt(EXTRA_TEMPLATE_INDEX, 0);
            // Reads the entry value under the key "froe"; the default 0 selects the poster-making
            // path in onItemClick.
            mFrom = bundle.getInt("froe", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_circle_select_building;
    }

    @Override
    public void initViews() {
        super.initViews();
        et_search = (EditText) findViewById(R.id.et_search);
        iv_search_icon = (ImageView) findViewById(R.id.iv_search_icon);
        // Losing focus calls setText(""), which fires onTextChanged and so triggers another
        // refresh with an empty search term.
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_search_icon.setVisibility(View.GONE);
                    et_search.setGravity(Gravity.NO_GRAVITY);
                    et_search.setHint("请输入楼盘名称");
                } else {
                    iv_search_icon.setVisibility(View.VISIBLE);
                    et_search.setGravity(Gravity.CENTER);
                    et_search.setHint("搜索");
                    et_search.setText("");
                }
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The term stored here is what fetchProjectList sends, so the refresh below uses
                // the text just typed.
                searchCustInfo = VdsAgent.trackEditTextSilent(et_search).toString();
                onRefresh(ptrListView);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void afterViews() {
        super.afterViews();
    }

    public void freshData() {
        toRefreshListView();
    }

    @Override
    public Integer getCityId() {
        // Integer.MAX_VALUE maps to 0. A stored 0 becomes the logged-in user's city, or stays 0
        // when logged out. An exception makes the method return null, which fetchProjectList turns
        // into 0.
        int current_city_id = (int) UserSpManager.getInstance(getActivity()).getGlobalCityId();
        if (current_city_id == Integer.MAX_VALUE) {
            current_city_id = 0;
        } else {
            if (current_city_id == 0) {
                try {
                    if (isLogined()) {
                        current_city_id = getUserCityId().intValue();
                    } else {
                        current_city_id = 0;
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, Log.getStackTraceString(e));
                    return null;
                }
            }
        }
        return current_city_id;
    }

    private void fetchProjectList(int page) {
        // The host activity must be ACT_PosterSelectBuilding, or this cast throws.
        int cityId = ((ACT_PosterSelectBuilding)getActivity()).currentCityId;
        // A city id of 0 from the activity means none was chosen, so the stored or user city is
        // tried instead.
        if(cityId==0){
            Integer fallbackCityId = getCityId();
            cityId = fallbackCityId != null ? fallbackCityId : 0;
        }
        mPresenter.fetchProjectList(page, cityId, setCurrentCityName(), searchCustInfo);
    }


    @Override
    protected List<RecordProjectDtoEntity> toLoadData(int page) {
        // Reset before the request, so a completion left over from an earlier load cannot end this
        // wait at once.
        isLoadFinish = false;
        fetchProjectList(page);
        //轮询等待加载回调完成
        while (true) {
            SystemClock.sleep(100);
            if (isLoadFinish) {
                return projectList;
            }
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        VdsAgent.onItemClick(this, adapterView, view, position, l);
        super.onItemClick(adapterView, view, position, l);
        // The item is looked up at position - 1, while getItemView uses position directly.
        if (mFrom == 0) {//选楼盘一键制作
            EventLog.onEvent(getActivity(), "选楼盘一键制作_保存");
            MakePosterActivity.toHere(getActivity(), getItem(position - 1), mTemplateIndex, true);
        } else if (mFrom == 1){
            //返回所选楼盘
            Intent intent = new Intent();
            intent.putExtra(EXTRA_RECORD_PROJECT_DTO_ENTITY, getItem(position - 1));
            // For entry values other than 0, 1 or 2 no result is set, but the activity still
            // finishes below.
            getActivity().setResult(Activity.RESULT_OK, intent);
        } else if (mFrom == 2) { //以物业日报的键返回所选楼盘
            Intent intent = new Intent();
            intent.putExtra("property_dialy", getItem(position - 1));
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
        getActivity().finish();
    }


    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views and the price typeface are set up only when a new row is inflated; recycled rows
        // reuse the holder stored in the tag.
        if (convertView == null) {
            convertView =  getActivity().getLayoutInflater().inflate(R.layout.item_poster_select_property, null);
            holder = new ViewHolder();
            holder.img_city_photo = (ImageView) convertView.findViewById(R.id.img_city_photo);
            holder.tv_city_name = (TextView) convertView.findViewById(R.id.tv_city_name);
            holder.tv_district = (TextView) convertView.findViewById(R.id.tv_district);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DIN-Regular.ttf");
            holder.tv_price.setTypeface(typeFace);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecordProjectDtoEntity pro = getItem(position);
        if (pro != null) {
            Glide.with(getActivity()).load(getHouseThumbImageUrl(pro.photo)).placeholder(R.drawable.noimages).into(holder.img_city_photo);
            holder.tv_city_name.setText(pro.projectName);
            // An empty or null price shows the pending-price text; otherwise the price is followed
            // by the per-square-metre unit.
            if (TextUtils.isEmpty(pro.price)) {
                holder.tv_price.setText("售价待定");
            } else {
                holder.tv_price.setText( pro.price  +"元/㎡");
            }
            // District and section are joined with no separator, and either may be missing; if
            // both are empty the text is blank.
            StringBuilder address = new StringBuilder();
            if(!TextUtils.isEmpty(pro.district)){
                address.append(pro.district);
            }
            if(!TextUtils.isEmpty(pro.section)){
                address.append(pro.section);
            }
            holder.tv_district.setText(address.toString());
        }
        return convertView;
    }

    /**
     * 楼盘缩略图
     */
    public String getHouseThumbImageUrl(String url) {
        // The url gets a thumbnail size segment. With width 200 and height 150, "…/image/a.jpg"
        // becomes "…/thumb/200M150/orig/a.jpg". A url that already contains "orig" gets
        // "…/thumb/200M150/" with no extra "/orig". Every "/image/" occurrence is replaced.
        int width = getActivity().getResources().getDimensionPixelSize(R.dimen.chat_house_width);
        int height = getActivity().getResources().getDimensionPixelSize(R.dimen.chat_house_height);
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String thumbSize = "thumb/" + width + "M" + height;
        url = url.replace("/image/", "/" + (!url.contains("orig") ? thumbSize + "/orig" : thumbSize) + "/");
        return url;
    }

    @Override
    public void loadSuccess(Object data, int requestCode) {
        // The data must be a CustRecordDetailListEntity or null, or the cast throws.
        custRecordDetailListEntity = (CustRecordDetailListEntity)data;
        // A null response or a null project list leaves an empty list, so the previous page is
        // not returned again.
        if(custRecordDetailListEntity!=null&&custRecordDetailListEntity.projects!=null){
            projectList = custRecordDetailListEntity.projects;
        } else {
            projectList = new ArrayList<>();
        }
        // Set after projectList is assigned, so the volatile write makes the new list visible to
        // the polling loop once it sees true.
        isLoadFinish = true;
    }

    @Override
    public void loadFailure(int statusCode, String message, int requestCode) {
        // Ends the wait in toLoadData. That call then returns an empty list.
        projectList = new ArrayList<>();
        isLoadFinish = true;
    }

    /**
     * The remaining contract callbacks do nothing here; this screen only uses the list result.
     */
    @Override
    public void loadFinish(int requestCode) {

    }

    @Override
    public void loadSuccess(boolean data) {

    }
    @Override
    public void setCareIcon() {

    }

    @Override
    public void shareData(boolean data, List<ShareContentResponse> shareContentResponse) {

    }

    @Override
    public void doJumpToPoster() {

    }

    /**
     * Holds a row's views, so recycled rows skip the findViewById calls.
     */
    class ViewHolder {
        ImageView img_city_photo;
        TextView tv_city_name;
        TextView tv_district;
        TextView tv_price;
    }

}
