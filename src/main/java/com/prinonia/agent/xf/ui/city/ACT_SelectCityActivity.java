/*
 * Lets the user pick a city from an alphabetized list with a letter side bar and a header that
 * shows the located city and nearby cities. The choice can go back to the caller, be stored as the
 * selected city, or be saved as the major city. The list comes from the cached
 * Constants.sourceDateList or, when that is empty, from the presenter, whose getCityListResult
 * callback builds the views. The header is a ListView header, so posR shifts every ListView
 * position by one relative to the adapter. The tag read in initExtra decides which path a pick
 * takes, and for an IndexMainFrament launch finish is blocked until the presenter reports success
 * through setCitySucc.
 */
package com.prinonia.agent.xf.ui.city;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.quavanor.app.city.SideBar;
import com.quavanor.app.manager.HandlerManager;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.constant.Constants;
import com.prinonia.agent.xf.entity.pojo.CityEntity;
import com.prinonia.agent.xf.logic.city.CityModel;
import com.prinonia.agent.xf.logic.city.CityPresenter;
import com.prinonia.agent.xf.logic.city.ICityContract;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.house.NewHouseListActivity;
import com.prinonia.agent.xf.ui.map.LocateUtil;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Implements the contract's view callbacks: getCityListResult after the presenter loads the list
 * and setCitySucc after it saves the major city.
 */
public class ACT_SelectCityActivity extends FddBaseActivity<CityPresenter, CityModel> implements ICityContract.View{

    static String GROWINGIONAME = "com/prinonia/agent/xf/ui/city/ACT_SelectCityActivity";

    /**
     * Launch mode read from the type extra. After a pick, mode 1 also opens the national-property
     * house list and mode 2 the all-hold house list; mode 0 opens neither.
     */
    public static int TYPE_NORMAL = 0;   //普通
    public static int TYPE_NATIONAL_PROPERTY = 1;   //全国直属
    public static int TYPE_ALL_HOLD = 2; //全国持盘房源

    private static final String NAME_TYPE = "type";
    private static final String TAG = "ACT_SelectCityActivity";

    private TextView tvTitle;
    protected LinearLayout llLeft;
    protected LinearLayout llRight;

    private SideBar sideBar;
    private TextView dialog;
    private SortAdapterNew adapter;
    private ListView sortListView;
    private TextView pos_city;
    private LinearLayout ll_current_city;
    private LinearLayout ll_around_city;
    private RecyclerView rcy_other_city;
    private View headView;
    private PinyinComparatorNew pinyinComparator;
    private TextView tv_again_location;
    private boolean fromBaobei;
    HeaderAdapter headerAdapter;
    /**
     * Number of ListView header rows: 0 until initHeaderView adds the header, then 1. A ListView
     * position minus posR gives the adapter index, e.g. row 5 is adapter item 4.
     */
    private int posR = 0;
    private static Handler hanlder = new Handler();
    /**
     * Set when the tag is IndexMainFrament; while it is true, finish refuses to close the screen.
     */
    private boolean fromIndexMainFragmnet;
    private int type = TYPE_NORMAL;
    private LocateUtil locateUtil = null;

    /**
     * The tag extra picks the path in initExtra and at click time: frombaobei, IndexMainFrament
     * and UserInfoActivity each change what a pick does. The result comes back as cityId and
     * cityName extras.
     */
    public static void toHere(Activity activity, int requestCode, String tag) {
        Intent intent = new Intent();
        intent.setClass(activity, ACT_SelectCityActivity.class);
        intent.putExtra("tag", tag);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts without a tag, so a pick stores the city, notifies the main handler and returns it as
     * the result.
     */
    public static void toHere(Fragment fragment, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), ACT_SelectCityActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Started without a request code, so the chosen city is passed on to the national-property
     * house list rather than read back by the caller.
     */
    public static void toNationalProperty(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ACT_SelectCityActivity.class);
        intent.putExtra(NAME_TYPE, TYPE_NATIONAL_PROPERTY);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Same as toNationalProperty, but the pick opens the all-hold house list.
     */
    public static void toAllHoldProperty(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ACT_SelectCityActivity.class);
        intent.putExtra(NAME_TYPE, TYPE_ALL_HOLD);
        if (context instanceof Context) {
            VdsAgent.startActivity(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.select_city_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewsActionBar();
        if (Constants.sourceDateList != null && Constants.sourceDateList.cities != null && Constants.sourceDateList.cities.size() > 0) {
            this.mPresenter.sourceDateList = Constants.sourceDateList;
            initViews();
        } else {
            toRefresh();
        }
    }

    @Override
    public void initExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing type extra falls back to TYPE_NORMAL. The two flags are set only when a
            // tag is present; a UserInfoActivity tag is checked later, at click time.
            type = getIntent().getIntExtra(NAME_TYPE, TYPE_NORMAL);
            if (!TextUtils.isEmpty(intent.getStringExtra("tag"))) {
                fromBaobei = intent.getStringExtra("tag").equals("frombaobei");
                fromIndexMainFragmnet = intent.getStringExtra("tag").equals("IndexMainFrament");
            }
        }
    }

    @Override
    public void finish() {
        if (fromIndexMainFragmnet) {
            ToastUtil.showMsg("请选择主营城市");
            return;
        }
        super.finish();
    }

    /**
     * Needs mPresenter.sourceDateList with a non-null cities list. The ListView must be found
     * before initHeaderView adds the header to it, and sort letters must be filled in before
     * sorting, because the comparator reads them.
     */
    private void initViews(){

        //按拼音首字母排序的比较器
        pinyinComparator = new PinyinComparatorNew();

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSectionUpperCase(s.charAt(0));
                // -1 means no city starts with that letter, so the list does not move; otherwise
                // posR is added to step past the header row.
                if(position != -1){
                    sortListView.setSelection(position + posR);
                }

            }
        });

        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                //这里要利用adapter.getItem(position)来获取当前position所对应的对象

                if (position < posR) {

                    // A position below posR is the header row itself, so tapping it retries
                    // location instead of picking a city.
                    checkLocatePermission();

                } else {

                    // Subtracts the header count to map the ListView row back to the sorted
                    // adapter list.
                    CityEntity city = adapter.getItem(position - posR);

                    Intent intent = new Intent();

                    if (city != null) {
                        // A UserInfoActivity launch asks for confirmation first, and a main-page
                        // launch saves through the presenter; both return here and leave the rest
                        // to those methods.
                        if (TextUtils.equals(getIntent().getStringExtra("tag"), "UserInfoActivity")) {
                            changeMajorCity(city);
                            return;
                        } else if (fromIndexMainFragmnet) {
                            changeMajorCityFromMain(city);
                            return;
                        } else {
                            // A normal pick returns the id and name to the caller as extras.
                            intent.putExtra("cityId", city.cityId);
                            intent.putExtra("cityName", city.name);
                            setResult(RESULT_OK, intent);
                        }

                    }

                    // Unless launched from frombaobei, the pick also becomes the stored selected
                    // city, and message 291 is sent to the handler registered as mainhandle.
                    if (!fromBaobei) {

                        if (city != null) {
                            UserSpManager.getInstance(getMyContext()).setSelectedCityId(city.cityId);
                            UserSpManager.getInstance(getMyContext()).setSelectedCityName(city.name);
                            Handler handler = HandlerManager.getInstance().getHandler("mainhandle");
                            Message message = new Message();
                            message.what = 291;
                            handler.sendMessage(message);
                        }
                    }

                    // type holds a single mode, so at most one of these two launches runs.
                    if (type == TYPE_NATIONAL_PROPERTY && city != null) {
                        NewHouseListActivity.toNationalProperty(ACT_SelectCityActivity.this, city.cityId, city.name);
                    }

                    if (type == TYPE_ALL_HOLD && city != null) {
                        NewHouseListActivity.toAllHoldProperty(ACT_SelectCityActivity.this, city.cityId, city.name);
                    }

                    finish();

                }

            }
        });

        initHeaderView();

        filledData(this.mPresenter.sourceDateList.cities);
        filledAroundCityData(this.mPresenter.sourceDateList.nearbyCities);

        // 根据a-z进行排序源数据
        Collections.sort(this.mPresenter.sourceDateList.cities,pinyinComparator);
        // The adapter gets the list already sorted, so its letter positions match the order shown.
        adapter = new SortAdapterNew(this, this.mPresenter.sourceDateList.cities);
        sortListView.setAdapter(adapter);
    }

    /**
     * Builds the header: the current city row plus a three-column grid of nearby cities.
     */
    private void initHeaderView() {
        headerAdapter = new HeaderAdapter();
        headView = View.inflate(this, R.layout.act_select_city_header, null);
        headView.setPadding(0, 10, 0, 10);

        pos_city = (TextView) headView.findViewById(R.id.pos_city);
        ll_current_city = (LinearLayout) headView.findViewById(R.id.ll_current_city);
        ll_around_city = (LinearLayout) headView.findViewById(R.id.ll_around_city);
        rcy_other_city = (RecyclerView) headView.findViewById(R.id.rcy_other_city);
        rcy_other_city.setLayoutManager(new GridLayoutManager(getMyContext(), 3));
        rcy_other_city.setAdapter(headerAdapter);
        tv_again_location = (TextView) headView.findViewById(R.id.tv_again_location);

        // Adds the header only once, even if initViews runs again, and records the one-row offset
        // in posR.
        if (sortListView.getHeaderViewsCount() < 1) {
            sortListView.addHeaderView(headView);
            posR = 1;
        }

        // A cached located city name is shown at once; without one, location permission is
        // requested and startLocate fills the header later.
        String cityName = LocateSpManager.getInstance(getMyContext()).getCityName();

        final CityEntity cvo = new CityEntity();
        cvo.name = cityName;
        // headViewOnClick does not use this cityId from getCityId; it looks up its own id by name.
        cvo.cityId = getCityId(cityName);

        if (!TextUtils.isEmpty(cityName)) {
            pos_city.setText(cityName);
            tv_again_location.setVisibility(View.GONE);
            ll_current_city.setOnClickListener(new OnClickEventCompat() {
                @Override
                public void onClickEvent(View v) {
                    headViewOnClick(cvo);
                }
            });
        } else {
            checkLocatePermission();
        }
    }

    /**
     * Requests fine and coarse location together. Only a grant starts locating; a denial leaves
     * the header as it is.
     */
    private void checkLocatePermission() {

        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(permissions)
                .build();

        Acp.getInstance(this).request(options, new AcpListener() {

            @Override
            public void onGranted() {

                startLocate();

            }

            @Override
            public void onDenied(List<String> permissions) {

            }
        });

    }

    /**
     * Each call creates a new LocateUtil and starts a fresh location request; the result arrives
     * in Located.
     */
    private void startLocate(){
        locateUtil = new LocateUtil(this);
        locateUtil.setILocation(new LocateUtil.ILocation() {

            @Override
            public void Located(boolean located,final BDLocation location) {

                if (located) {
                    String cityStr = location.getCity();
                    // Strips a trailing 市 so the name matches list entries, e.g. 北京市 becomes 北京.
                    if (cityStr.length() > 0 && cityStr.endsWith("市")) {
                        cityStr = cityStr.substring(0, cityStr.length() - 1);
                    }

                    // This entity carries only a name; headViewOnClick resolves its id by matching
                    // names when it is tapped.
                    final CityEntity cvo = new CityEntity();
                    cvo.name = cityStr;

                    pos_city.setText(cityStr);
                    tv_again_location.setVisibility(View.GONE);

                    ll_current_city.setOnClickListener(new OnClickEventCompat() {
                        @Override
                        public void onClickEvent(View v) {
                            headViewOnClick(cvo);
                        }
                    });

                } else {

                    // On failure the retry label is shown; tapping the header row in the list
                    // calls checkLocatePermission again.
                    pos_city.setText("定位失败");
                    tv_again_location.setVisibility(View.VISIBLE);
                    Toast toast = Toast.makeText(ACT_SelectCityActivity.this, "当前城市定位失败", Toast.LENGTH_SHORT);
                    if (toast instanceof Toast) {
                        VdsAgent.showToast(toast);
                    } else {
                        toast.show();
                    }

                }

            }
        });

        locateUtil.startLocate();
    }

    /**
     * Handles a pick from the header, either the located city or a nearby one. The id is that of
     * the first list city whose name contains cvo.name, or 0 if none does. The tag then decides:
     * UserInfoActivity goes to the confirm dialog, IndexMainFrament goes to the presenter, and
     * otherwise the city is returned as the result, stored first unless the launch is frombaobei.
     */
    private void headViewOnClick(CityEntity cvo) {
        if (cvo != null) {

            long cityId = 0;

            if (this.mPresenter.sourceDateList != null) {
                for (CityEntity city : this.mPresenter.sourceDateList.cities) {
                    // Uses contains, not equals, so a short name matches the first longer list
                    // name that includes it.
                    if (city.name.contains(cvo.name)) {
                        cityId = city.cityId;
                        break;
                    }
                }
            }

            if (!fromBaobei) {
                if (TextUtils.equals(getIntent().getStringExtra("tag"), "UserInfoActivity")) {
                    cvo.cityId = cityId;
                    changeMajorCity(cvo);
                    return;
                }
                UserSpManager.getInstance(getMyContext()).setSelectedCityId(cityId);
                UserSpManager.getInstance(getMyContext()).setSelectedCityName(cvo.name);
                Handler handler = HandlerManager.getInstance().getHandler("mainhandle");
                // The message is sent only when a mainhandle handler is registered.
                if (handler != null) {
                    Message message = new Message();
                    message.what = 291;
                    handler.sendMessage(message);
                }
                if (fromIndexMainFragmnet) {
                    changeMajorCityFromMain(cvo);
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("cityId", cityId);
                    intent.putExtra("cityName", cvo.name);
                    setResult(RESULT_OK, intent);
                }

            } else {
                // A frombaobei launch only returns the result and stores nothing.
                Intent intent = new Intent();
                intent.putExtra("cityId", cityId);
                intent.putExtra("cityName", cvo.name);
                setResult(RESULT_OK, intent);
            }

            // The house list pages receive the cityId matched above.
            if (type == TYPE_NATIONAL_PROPERTY) {
                NewHouseListActivity.toNationalProperty(this, cityId, cvo.name);
            }

            if (type == TYPE_ALL_HOLD) {
                NewHouseListActivity.toAllHoldProperty(this, cityId, cvo.name);
            }

        }
        // Also runs for a null cvo. For a main-page launch the returns above skip it, and finish
        // would refuse anyway.
        finish();
    }

    /**
     * The title view is null-checked, but llLeft and llRight are used without a check, so the
     * layout must contain both.
     */
    protected void initViewsActionBar(){
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        llLeft = (LinearLayout) findViewById(R.id.llLeft);
        llRight= (LinearLayout) findViewById(R.id.llRight);

        if (tvTitle != null) {
            tvTitle.setText("请选择城市");
        }

        llRight.setVisibility(View.GONE);
        llLeft.setOnClickListener(new OnClickEventCompat() {
            @Override
            public void onClickEvent(View v) {
                // The back button reads the global city only for logging, then leaves through
                // finish, which blocks a main-page launch.
                UserSpManager.getInstance(getMyContext()).getGlobalCityId();
                Log.e("select", UserSpManager.getInstance(getMyContext()).getGlobalCityName() + "," + UserSpManager.getInstance(getMyContext()).getGlobalCityId());
                finish();
            }
        });

    }

    /**
     * 
     * <p>Title: getCityId</p> 
     * <p>Description: 获取该城市的id </p> 
     * @param cityName
     * @return 
     */
    private long getCityId(String cityName) {
		//如果是  北京市需要去掉改为北京
		 if (!TextUtils.isEmpty(cityName)) {
			 // Drops a trailing 市 so names like 北京市 match list entries; a null or empty name
			 // becomes the empty string.
			 if(cityName.endsWith("市")){
				 cityName = cityName.substring(0,cityName.length() - 1);
			 }
        } else {
        	cityName = "";
        }
        if (this.mPresenter.sourceDateList != null) {
            for (CityEntity cityNew : this.mPresenter.sourceDateList.cities) {
                if(!TextUtils.isEmpty(cityNew.name)){
                	 // An empty search name is contained in every name, so it returns the first
                	 // city whose name is non-empty.
                	 if (cityNew.name.contains(cityName)) {
                         return cityNew.cityId;
                     }
                }
               
            }
        }
        // Integer.MAX_VALUE marks no match or no loaded list.
        return Integer.MAX_VALUE;
    }
    

    /**
     * 根据拼音首字母设置分组字母
     * @param date
     */
    private void filledData(List<CityEntity> date){

        // Each namePinyin must be non-null and non-empty, since its first character is taken. That
        // character, uppercased, is the section letter, e.g. beijing gives B; anything outside A
        // to Z gives #.
        for(CityEntity cityNew : date){
            String pinyin = cityNew.namePinyin;
			String sortString = pinyin.substring(0, 1).toUpperCase(Locale.getDefault());

            // 正则表达式，判断首字母是否是英文字母
            if(sortString.matches("[A-Z]")){
                cityNew.sortLetters = sortString.toUpperCase(Locale.getDefault());
            }else{
                cityNew.sortLetters = "#";
            }
        }
    }

    /**附近的城市的数据*/
    private void filledAroundCityData(List<CityEntity> date){
        // Hides the nearby section for a null or empty list, and in that case the adapter keeps
        // its old data.
        if (date == null || date.size() == 0) {
            ll_around_city.setVisibility(View.GONE);
        } else {
            ll_around_city.setVisibility(View.VISIBLE);
        }
        if (headerAdapter != null && date!= null && date.size() > 0) {
            headerAdapter.datas = date;
            headerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Without a stored global city id above 0, the request uses the fixed id 121. The presenter
     * calls getCityListResult once the list is loaded.
     */
    private void toRefresh() {
        long cityId = UserSpManager.getInstance(this).getGlobalCityId();
        if (cityId <= 0) {
            cityId = 121;
        }
        this.mPresenter.cityId = cityId;
        this.mPresenter.getCityList();
    }

    @Override
    public void getCityListResult() {
        initViews();
    }

    @Override
    public void setCitySucc() {
        // Clears the flag first, because the overridden finish would otherwise refuse to close.
        fromIndexMainFragmnet = false;
        finish();
    }



    // 主营城市的弹框
    public void changeMajorCity(final CityEntity city) {
        AlertDialogFragment alert = new AlertDialogFragment.Builder(this)
                .setMessage("修改城市后可在新城市下发房及查看全网房源，之前城市下的房源不可见。")
                .setPositiveButton("确定", 0xffdf4919, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);

                        Intent intent = new Intent();
                        intent.putExtra("cityId", city.cityId);
                        intent.putExtra("cityName", city.name);
                        setResult(RESULT_OK, intent);


                        if (!fromBaobei) {

                            if (city != null) {
                                UserSpManager.getInstance(getMyContext()).setSelectedCityId(city.cityId);
                                UserSpManager.getInstance(getMyContext()).setSelectedCityName(city.name);
                                Handler handler = HandlerManager.getInstance().getHandler("mainhandle");
                                Message message = new Message();
                                message.what = 291;
                                handler.sendMessage(message);
                            }
                        }

                        if (type == TYPE_NATIONAL_PROPERTY && city != null) {
                            NewHouseListActivity.toNationalProperty(ACT_SelectCityActivity.this, city.cityId, city.name);
                        }

                        if (type == TYPE_ALL_HOLD && city != null) {
                            NewHouseListActivity.toAllHoldProperty(ACT_SelectCityActivity.this, city.cityId, city.name);
                        }

                        finish();

                    }
                })
                .setNegativeButton("取消", 0xff808080, null)
                .create();
        FragmentManager fm = getSupportFragmentManager();
        if (alert instanceof DialogFragment) {
            VdsAgent.showDialogFragment(alert, fm, "");
        } else {
            alert.show(fm, "");
        }
    }

    /**
     * Stores the city unless the launch is frombaobei, opens a house list for the two property
     * modes, then asks the presenter to save it as the major city. The screen closes only when
     * setCitySucc follows. city must be non-null, since its name is read at the end.
     */
    public void changeMajorCityFromMain(CityEntity city) {

        if (!fromBaobei) {

            if (city != null) {
                UserSpManager.getInstance(getMyContext()).setSelectedCityId(city.cityId);
                UserSpManager.getInstance(getMyContext()).setSelectedCityName(city.name);
                Handler handler = HandlerManager.getInstance().getHandler("mainhandle");
                Message message = new Message();
                message.what = 291;
                handler.sendMessage(message);

            }
        }

        if (type == TYPE_NATIONAL_PROPERTY && city != null) {
            NewHouseListActivity.toNationalProperty(ACT_SelectCityActivity.this, city.cityId, city.name);
        }

        if (type == TYPE_ALL_HOLD && city != null) {
            NewHouseListActivity.toAllHoldProperty(ACT_SelectCityActivity.this, city.cityId, city.name);
        }

        mPresenter.setCity(city.name, city.cityId);

    }


    /**
     * Nearby-city grid in the header. datas starts empty and is replaced by filledAroundCityData.
     */
    class HeaderAdapter extends RecyclerView.Adapter{
        List<CityEntity> datas = new ArrayList<>();


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_around_ctiy, null);
            HeaderViewHolder holder = new HeaderViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            final CityEntity item = datas.get(position);
            if (item != null) {
                String name = item.name;
                // Names longer than 4 characters are cut to the first 4 plus .., e.g. a
                // 6-character name shows 4 characters and ... item.name must be non-null.
                if (name.length() > 4) {
                    name = name.substring(0, 4) + "..";
                }
                headerViewHolder.tv_city_name.setText(name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Logs the nearby-city tap to both event trackers before handling it like
                        // any other header pick.
                        FddEvent.onEvent("切换城市_周边");
                        EventLog.onEvent(ACT_SelectCityActivity.this, "切换城市_周边");
                        headViewOnClick(item);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }
    class HeaderViewHolder extends RecyclerView.ViewHolder{
        TextView tv_city_name;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            tv_city_name = (TextView) itemView.findViewById(R.id.tv_city_name);
        }
    }

    @Override
    public String getCurrentPageURL() {
        // A fixed page address, the same for every launch mode.
        return "app://agent.a.xf/selectCity";
    }
}
