/*
 * Lets the user pick a building project to send into a chat circle and hands it back to the
 * calling activity as a result. fetchPage clears projects, calls requestProjects, and polls every
 * 100 ms until showLoading sets loaded. It then returns whatever onBody stored. The city sent
 * comes from the host activity, or from getCityId's fallbacks when that value is 0. Typing updates
 * keyword and reloads the list. Tapping a row logs analytics and finishes the activity with the
 * city and the chosen project as extras.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.app.Activity;
import android.content.Intent;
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
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustRecordDetailListEntity;
import com.quavanor.app.bean.RecordProjectDtoEntity;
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

public class ChatCircleSelectBuildingFragment extends BaseListFragment<RecordProjectDtoEntity> {
    private static final String TAG = ChatCircleSelectBuildingFragment.class.getSimpleName();

    /**
     * Holds the last parsed reply; only its projects list is used.
     */
    private CustRecordDetailListEntity detailEntity;
    private EditText searchEdit;
    private ImageView searchIcon;
    protected String keyword = "";
    /**
     * Volatile because the network callback sets it while fetchPage polls it.
     */
    private volatile boolean loaded = false;
    /**
     * Replaced with a fresh empty list before each request and then with the parsed list in
     * onBody.
     */
    private List<RecordProjectDtoEntity> projects = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_circle_select_building;
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        searchEdit = (EditText) findView(R.id.et_search);
        searchIcon = (ImageView) findView(R.id.iv_search_icon);
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchIcon.setVisibility(View.GONE);
                    searchEdit.setGravity(Gravity.NO_GRAVITY);
                    searchEdit.setHint("请输入楼盘名称");
                } else {
                    searchIcon.setVisibility(View.VISIBLE);
                    searchEdit.setGravity(Gravity.CENTER);
                    searchEdit.setHint("搜索");
                    // Clearing the text on blur triggers onTextChanged, which reloads with an
                    // empty keyword.
                    searchEdit.setText("");
                }
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = searchEdit.getText().toString();
                // Reloads on every change, using the whole box text as the keyword.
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

    /**
     * Public entry point that lets outside callers trigger the base refresh.
     */
    public void refresh2() {
        refresh();
    }

    private boolean hasUserCity() {
        // True only when a user is present and their cityId is positive.
        return getCurrentUser() != null && getCurrentUser().cityId > 0;
    }

    private Long getUserCityId() {
        // Assumes a current user exists, so callers check hasUserCity first.
        return getCurrentUser().cityId;
    }

    @Override
    public Integer getCityId() {
        // The stored city id is cast to int. Integer.MAX_VALUE maps to 0, 0 falls back to the
        // user's own city, and any other value is returned as is. For example, a stored 5 gives 5,
        // while a stored 0 with a user city of 21 gives 21.
        int cityId = (int)UserSpManager.getInstance(getActivity()).getSelectedCityId();
        if (cityId == Integer.MAX_VALUE){
            return 0;
        }else  if (cityId == 0){
            try {
                return hasUserCity() ? Integer.valueOf(getUserCityId().intValue()) : Integer.valueOf(0);
            } catch (Exception e) {
                LogUtils.d(TAG,Log.getStackTraceString(e));
            }
            // Reached only when the user-city lookup throws.
            return null;
        }else{
            return cityId;
        }
    }

    private void requestProjects(int page) {
        int CityId = ((ACT_ChatCircleSelectBuilding) getActivity()).cityId;
        // A city id of 0 from the activity triggers the fallback, and a null fallback is sent as
        // 0.
        if (CityId == 0){
            Integer fallbackCityId = getCityId();
            CityId = fallbackCityId != null ? fallbackCityId : 0;
        }
        JSONObject params = new JSONObject();
        try {
            // Sends cityId, the URL-encoded city name, the location's lat and lng, a page object
            // with pageSize and pageNo, the encoded keyWord, and a searchType of 0.
            params.put("cityId", CityId);
            params.put("cityName", URLEncoder.encode(getCurrentCity(), "utf-8"));
            params.put("lat", getLocateSpManager().getLatitude());
            params.put("lng", getLocateSpManager().getLongitude());
            JSONObject pageJson = new JSONObject();
            pageJson.put("pageSize", getPageSize());
            pageJson.put("pageNo", page);
            params.put("page", pageJson);
            params.put("keyWord", URLEncoder.encode(keyword,"utf-8"));
            params.put("searchType", 0);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        NetJson.getInstance(getActivity()).get("/agents/projects/list", params.toString(), new I_OnAttachJson() {
            @Override
            public void onStart() {

            }

            @Override
            public void onBody(String str) {
                // An empty or unparsable body leaves projects unchanged, so fetchPage returns the
                // empty list it set before the request.
                if (!TextUtils.isEmpty(str)) {
                    Gson gson = new Gson();
                    // The reply is parsed as one object whose projects field is the page of items.
                    detailEntity = gson.fromJson(str, CustRecordDetailListEntity.class);
                    if (detailEntity != null) {
                        projects = detailEntity.projects;
                    }
                }
            }

            @Override
            public boolean handleError(int finalI, String msg) {
                // A failure leaves projects as the empty list set by fetchPage; the wait still
                // ends through showLoading.
                return false;
            }

            @Override
            public void showLoading(boolean hidden) {
                loaded = true;
            }
        });
    }

    @Override
    protected List<RecordProjectDtoEntity> fetchPage(int page) {
        // Both values are reset before the request so a previous page's data or flag cannot end
        // this wait early. The do-while always sleeps at least once.
        loaded = false;
        projects = new ArrayList<>();
        requestProjects(page);
        do {
            SystemClock.sleep(100);
        } while (!loaded);
        return projects;
    }
    private int getSelectType(){
        return ((ACT_ChatCircleSelectBuilding) getActivity()).circleType;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
    		// Logs the circle-specific event for types 1 to 4, then always logs the generic one.
    		if (getSelectType() == 1){
			EventLog.trackEvent(getActivity(), "金银牌俱乐部_发送楼盘_选择楼盘");
		}else if (getSelectType() == 2){
			EventLog.trackEvent(getActivity(), "金牌大讲堂_发送楼盘_选择楼盘");
		}else if (getSelectType() == 3){
			EventLog.trackEvent(getActivity(), "城市圈子_发送楼盘_选择楼盘");
		}else if (getSelectType() == 4){
			EventLog.trackEvent(getActivity(), "项目圈子_发送楼盘_选择楼盘");
		}
    	EventLog.trackEvent(getContext(), "圈子_发送楼盘_选择楼盘");
				// The result carries the activity's currentCity under "chatSelectCity" and the
				// item at position minus one under "chatSelectProjectEntities"; finishing returns
				// RESULT_OK to the caller.
				Intent intent = new Intent();
				intent.putExtra("chatSelectCity", ((ACT_ChatCircleSelectBuilding)getActivity()).currentCity);
				intent.putExtra("chatSelectProjectEntities", getItem(position - 1));
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            // Views are looked up once and cached in the tag for recycled rows.
            convertView = getActivity().getLayoutInflater().inflate(R.layout.item_chat_circle_select_building, null);
            viewHolder = new ViewHolder();
            viewHolder.photo = (ImageView) convertView.findViewById(R.id.img_city_photo);
            viewHolder.projectName = (TextView) convertView.findViewById(R.id.tv_city_name);
            viewHolder.commissionInfo = (TextView) convertView.findViewById(R.id.tv_comission_info);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RecordProjectDtoEntity entity = getItem(position);
        if (null != entity) {
            // Loads a thumbnail sized for the chat card, showing the placeholder image until it
            // arrives.
            Glide.with(getActivity()).load(buildThumbUrl(entity.photo)).placeholder(R.drawable.noimages).into(viewHolder.photo);
            viewHolder.projectName.setText(entity.projectName);
            // For example, commission "3000" with 2 plans shows "3000/套 (2个方案)". A count of 0
            // omits the bracket, and an empty commission shows the fixed no-plan text.
            if(!TextUtils.isEmpty(entity.commission)){
                viewHolder.commissionInfo.setText(entity.commission + "/套");
                if(entity.commissionCount > 0) {
                    viewHolder.commissionInfo.append(" (" + entity.commissionCount + "个方案)");
                }
            }else{
                viewHolder.commissionInfo.setText("暂无佣金方案");
            }
        }
        return convertView;
    }

    /**
     * Rewrites the image path to a sized thumbnail. With a width of 200 and a height of 150,
     * "p/image/a.jpg" (no "orig") becomes "p/thumb/200M150/orig/a.jpg". A URL already containing
     * "orig" gets "/thumb/200M150/" instead. A null or empty URL is returned unchanged.
     */
    public String buildThumbUrl(String url) {
        // Both sizes come from dimension resources, already converted to pixels for the device.
        int width = getActivity().getResources().getDimensionPixelSize(R.dimen.chat_house_width);
        int height = getActivity().getResources().getDimensionPixelSize(R.dimen.chat_house_height);

        if (!TextUtils.isEmpty(url)) {
            String thumb = "thumb/" + width +"M"+ height;
            // Only the "/image/" path segment is replaced, not other occurrences of "image".
            url = url.replace("/image/", "/" + (!url.contains("orig") ? (thumb + "/orig") : thumb) + "/");
        }
        return url;
    }
    class ViewHolder {
        ImageView photo;
        TextView projectName;
        TextView commissionInfo;
    }
}
