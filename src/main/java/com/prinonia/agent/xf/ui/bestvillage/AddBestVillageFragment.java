/*
 * Lets the user search villages by keyword and pick one to send back to the hosting activity.
 * Typing in the search box goes through mWatcher to the presenter's getAgentVillages. The
 * presenter answers through getAgentVillagesResult, which drops replies for an outdated keyword,
 * builds display strings with the keyword highlighted in HTML, and shows them through
 * CustomArrayAdapter. currentSearchState is set by startSearch and showEmptySearch and cleared by
 * closeSearch; it decides whether results are shown and whether back is consumed. Tapping a row
 * rejects a village already in the passed-in list; otherwise it returns a one-element list as
 * RESULT_OK and finishes.
 */
package com.prinonia.agent.xf.ui.bestvillage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;
import com.prinonia.agent.xf.entity.pojo.agent.AgentVillageEntity;
import com.prinonia.agent.xf.logic.bestvillage.BestVillageMode;
import com.prinonia.agent.xf.logic.bestvillage.BestVillagePresenter;
import com.prinonia.agent.xf.logic.bestvillage.IBestVillage;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建精耕小区----小区搜索页
 *
 */
public class AddBestVillageFragment extends FddBaseFragment<BestVillagePresenter, BestVillageMode> implements IBestVillage.View{
    /**
     * The list and type are kept in the arguments Bundle so they survive fragment re-creation;
     * beforeInitView reads them back.
     */
    public static AddBestVillageFragment newInstance(ArrayList<VillageInfoEntity> villageInfoEntityList, int type){
        AddBestVillageFragment mfragment = new AddBestVillageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AddBestVillageActivity.EXTRA_VILLAGE_INFO_ENTITY_LIST,villageInfoEntityList);
        bundle.putInt(AddBestVillageActivity.TYPE,type);
        mfragment.setArguments(bundle);
        return mfragment;
    }

    private ArrayList<VillageInfoEntity> mSelectedVillageInfoEntityList;
    private int type;

    private static final String TAG="AddBestVillageFragment";

    //搜索结果对应的小区id
    public String searchVillageId[];

    //搜索结果的显示文本
    public String searchBuildingName[];


    @Override
    public void beforeInitView() {
        super.beforeInitView();
        Bundle bundle = getArguments();
        if(bundle !=null){
            this.mSelectedVillageInfoEntityList =(ArrayList<VillageInfoEntity>) bundle.get(AddBestVillageActivity.EXTRA_VILLAGE_INFO_ENTITY_LIST);
            this.type=bundle.getInt(AddBestVillageActivity.TYPE);
        }
    }

    /**
     * Called from the result list's touch listener, so touching or scrolling the results closes
     * the keyboard.
     */
    private void hideInoutMethod(){
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0); //强制隐藏键盘
    }

    private ImageButton btn_clean_words;
    //当前是否是搜索状态
    private boolean currentSearchState=false;

    private TextView tv_cancle,tv_show;
    private View roofView;   //实现沉浸式状态栏的视图

    public TextView tv_no_building;
    private EditText et_search;
    private int pageIndex=0;  //当前页码

    private RelativeLayout search_layout;
    //小区搜索结果
    protected List<AgentVillageEntity> mAgentVillageEntityList;

    private ListView mSearchResultList = null;
    private ArrayAdapter<String> mSearchResultAdapter;

    /**
     * Registered only while searching. closeSearch removes it before calling setText, so text
     * placed there on purpose does not start a new search.
     */
    private TextWatcher mWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            pageIndex = 0;
            if (s != null && s.length() > 0) {
                btn_clean_words.setVisibility(View.VISIBLE);
                // Every non-empty edit sends a request with the current type. Replies can arrive
                // out of order, which getAgentVillagesResult handles by comparing keywords.
                mPresenter.getAgentVillages(s.toString(), type);
            }else if(s!=null && s.length()==0 && searchBuildingName !=null && searchBuildingName.length<=0){
                tv_no_building.setVisibility(View.GONE);
            }


            // Clearing the box removes the results but stays in search state via showEmptySearch,
            // so the keyboard comes back up.
            if (TextUtils.isEmpty(s)) {
                mSearchResultList.setAdapter(null);
                showEmptySearch();
                tv_no_building.setVisibility(View.GONE);
                btn_clean_words.setVisibility(View.GONE);
            }

        }
    };



    /**
     * Unlike startSearch, this does not re-register the watcher or re-show cached results. The 150
     * ms delay lets the view settle before it takes focus. getActivity is checked because the
     * fragment may detach during the delay.
     */
    private void showEmptySearch() {
        currentSearchState=true;
        tv_show.setVisibility(View.GONE);
        et_search.setVisibility(View.VISIBLE);
        tv_no_building.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                et_search.requestFocus();
                if (getActivity()!=null){
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et_search, InputMethodManager.SHOW_FORCED);
                }

            }
        }, 150);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_add_best_village_layout;
    }

    @Override
    public void initViewValue() {
        super.initViewValue();

        roofView = findViewById(R.id.rooftop_view);
        SystemStatusManager.handleSystemStatus(getMyContext(),roofView);

        //取消
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // closeSearch("") first removes the watcher and hides the keyboard, then the
                // activity finishes with no result set.
                closeSearch("");  //"" 表示清空输入框
                getActivity().finish();
            }
        });

        tv_show = (TextView) findViewById(R.id.tv_show);
        btn_clean_words = (ImageButton) findViewById(R.id.clean_ibtn);
        et_search = (EditText) findViewById(R.id.et_search);
        mSearchResultList = (ListView) findViewById(R.id.search_list);

        tv_no_building = (TextView) findViewById(R.id.tv_no_building);
        search_layout = (RelativeLayout)findViewById(R.id.search_layout);

        btn_clean_words.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // While the watcher is registered, this setText already clears the list through
                // it. Setting searchBuildingName to null makes the following startSearch hide the
                // no-building text instead of re-showing old rows.
                et_search.setText("");
                mSearchResultList.setAdapter(null);
                tv_no_building.setVisibility(View.GONE);
                btn_clean_words.setVisibility(View.GONE);
                searchBuildingName = null;
                startSearch();

            }
        });

        //隐藏键盘
        mSearchResultList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideInoutMethod();
                // Returning false lets the list still scroll and deliver item clicks after the
                // keyboard is hidden.
                return false;
            }
        });


        //设置小区搜索结果的点击事件
        mSearchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mAgentVillageEntityList directly, because the adapter's strings
                // were built from that list in the same order.
                AgentVillageEntity agentVillageEntity = mAgentVillageEntityList.get(position);

                if (null != mSelectedVillageInfoEntityList && !mSelectedVillageInfoEntityList.isEmpty()) {
                    for (VillageInfoEntity villageInfoEntity : mSelectedVillageInfoEntityList) {
                        // Compares ids across the two entity types. For example, an existing entry
                        // with villageId 1024 and a tapped row with 1024 shows the message and
                        // stops, so nothing is returned.
                        if (villageInfoEntity.villageId == agentVillageEntity.villageId) {
                            AndroidUtils.showMsg(getActivity(), "\u8be5\u5c0f\u533a\u5df2\u5b58\u5728\uff0c\u4e0d\u53ef\u91cd\u590d\u6dfb\u52a0");
                            return;
                        }
                    }
                }
                // Any exception from here on is only logged, and the screen stays open.
                try {
                    EventLog.onEvent(getActivity(), "\u7cbe\u8015\u5c0f\u533a_\u6dfb\u52a0\u5c0f\u533a");
                    FddEvent.onEvent("\u6dfb\u52a0\u5c0f\u533a");
                    // Puts the village name in the box without firing a search.
                    // toBestVillageActivity then sets the result and finishes, and closeSearch("")
                    // clears the box afterwards.
                    closeSearch(agentVillageEntity.villageName);
                    et_search.setSelection(et_search.length());
                    btn_clean_words.setVisibility(View.VISIBLE);
                    toBestVillageActivity(position);
                    closeSearch("");  //"" 表示清空输入框

                } catch (Exception e) {
                    LogUtils.e(TAG, Log.getStackTraceString(e));

                }
            }
        });


    }





    @Override
    public void onResume() {
        super.onResume();
        // Enters search state only when the box is empty, so coming back with text already in it
        // keeps the current view.
        if (TextUtils.isEmpty(et_search.getText())) {
            startSearch();
        }
    }


    @Override
    public void onDestroy() {
        SystemStatusManager.setStatusBarTransparent(getActivity().getWindow());
        super.onDestroy();

    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host. While searching, the first back only
        // closes the search and is consumed.
        if (!currentSearchState) {
            return false;
        }
        closeSearch("");
        return true;
    }



    /**
     * 进入搜索状态
     */
    private void startSearch() {
        currentSearchState=true;
        tv_show.setVisibility(View.GONE);
        et_search.setVisibility(View.VISIBLE);
        // Removing before adding keeps mWatcher registered once, even when startSearch runs
        // repeatedly from onResume and the clean button.
        et_search.removeTextChangedListener(mWatcher);
        et_search.addTextChangedListener(mWatcher);  //监听输入内容

        // Cached results from an earlier reply are shown again, for example when the screen
        // resumes.
        if (searchBuildingName!=null && searchBuildingName.length>0){
            showSearchResult();
        }else{
            tv_no_building.setVisibility(View.GONE);
        }


        //延迟弹出软键盘
        new Handler().postDelayed(new Runnable() {
            public void run() {
                et_search.requestFocus();
                if (getActivity()!=null){
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et_search, InputMethodManager.SHOW_FORCED);
                }

            }
        }, 150);
    }

    /**
     * Copies the tapped entity into a new VillageInfoEntity, casting each id to int. districtId
     * and districtName map to blockId and blockName.
     */
    private void toBestVillageActivity(int position){
        AgentVillageEntity agentVillageEntity= mAgentVillageEntityList.get(position);
        Intent intent = new Intent();
        ArrayList<VillageInfoEntity> villageInfoEntityList = new ArrayList<>();
        VillageInfoEntity villageInfoEntity = new VillageInfoEntity();
        villageInfoEntity.villageName = agentVillageEntity.villageName;
        villageInfoEntity.villageId  = (int) agentVillageEntity.villageId;
        villageInfoEntity.cityId = (int) agentVillageEntity.cityId;
        villageInfoEntity.cityName = agentVillageEntity.cityName;
        villageInfoEntity.sectionId = (int) agentVillageEntity.sectionId;
        villageInfoEntity.sectionName = agentVillageEntity.sectionName;
        villageInfoEntity.blockId  = (int) agentVillageEntity.districtId;
        villageInfoEntity.blockName = agentVillageEntity.districtName;
        villageInfoEntityList.add(villageInfoEntity);
        intent.putExtra(AddBestVillageActivity.EXTRA_VILLAGE_INFO_ENTITY_LIST,villageInfoEntityList);
        // The result must be set before finish so the caller's onActivityResult receives RESULT_OK
        // with the list.
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();
    }


    @Override
    public void getAgentVillagesResult(List<AgentVillageEntity> mAgentVillageEntityList, String keyword) {
        // Ignores replies for an outdated keyword. If the user typed "ab" and then "abc", a late
        // reply for "ab" no longer matches the box and is dropped.
        if (!TextUtils.equals(keyword, et_search.getText().toString())) {
            return;
        }
        // A null list keeps the previous arrays and entities, and the block below re-shows them.
        if (null != mAgentVillageEntityList) {
            this.mAgentVillageEntityList = mAgentVillageEntityList;
            searchBuildingName=new String[this.mAgentVillageEntityList.size()];
            searchVillageId=new String[this.mAgentVillageEntityList.size()];
            int i=0;
            for (AgentVillageEntity entity : this.mAgentVillageEntityList) {
                final StringBuilder sb = new StringBuilder(entity.villageName);
                // The suffix joins section and district with no separator. For example, name X,
                // section S and district D give "X (SD)", and with only district D the result is
                // "X (D)".
                if (!TextUtils.isEmpty(entity.sectionName) || !TextUtils.isEmpty(entity.districtName)) {
                    sb.append(" (");
                    if (!TextUtils.isEmpty(entity.sectionName)) {
                        sb.append(entity.sectionName);
                    }
                    if (!TextUtils.isEmpty(entity.districtName)) {
                        sb.append(entity.districtName);
                    }

                    sb.append(")");
                }
                // Wraps every occurrence of the keyword in a font tag, which the adapter renders
                // with Html.fromHtml.
                searchBuildingName[i]=sb.toString().replace(keyword,"<font color=\"#ff6340\">"+keyword+"</font>");
                searchVillageId[i]=entity.villageId+"";
                i++;

            }
        }

        // Results that arrive after closeSearch are stored but not shown until the next
        // startSearch.
        if(currentSearchState){
            showSearchResult();
        }
    }


    /**
     * 退出搜索状态
     * @param text 设置到输入框中的文字，为空时隐藏输入框
     */
    private void closeSearch(String text) {
        // With non-empty text the box stays visible showing that text; only empty text swaps it
        // back to tv_show.
        currentSearchState=false;
        mSearchResultList.setAdapter(null);
        et_search.removeTextChangedListener(mWatcher);
        et_search.setText(text);

        if (TextUtils.isEmpty(text)) {
            btn_clean_words.setVisibility(View.GONE);
            et_search.setVisibility(View.GONE);
            tv_show.setVisibility(View.VISIBLE);

        }

        //隐藏软件盘
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(et_search.getWindowToken(), 0);
    }


    /**
     * 展示小区的搜索结果
     */
    private void showSearchResult() {
        // A zero-length array shows the no-building text, while a null one hides it.
        if (searchBuildingName!=null && searchBuildingName.length<=0){
            tv_no_building.setVisibility(View.VISIBLE);
        }else{
            tv_no_building.setVisibility(View.GONE);
        }


        // getActivity is null once the fragment is detached, so no adapter is built then.
        if(searchBuildingName!=null && getActivity() != null) {
            mSearchResultAdapter = new CustomArrayAdapter(getActivity(),
                    R.layout.item_add_best_village_layout,
                    R.id.search_text,
                    searchBuildingName, mAgentVillageEntityList);
            mSearchResultList.setAdapter(mSearchResultAdapter);
        }
    }


    /**
     * The superclass binds each plain string to search_text, then getView overwrites it with the
     * HTML-rendered version. objects and mAgentVillageEntityList must have the same length and
     * order, because both are indexed by the same position.
     */
    private class CustomArrayAdapter extends ArrayAdapter {


        int textViewResourceId;
        String[] objects;
        List<AgentVillageEntity> mAgentVillageEntityList;

        public CustomArrayAdapter(Context context, int resource, int textViewResourceId,
                                  String[] objects, List<AgentVillageEntity> mAgentVillageEntityList) {
            super(context, resource, textViewResourceId, objects);
            this.textViewResourceId = textViewResourceId;
            this.mAgentVillageEntityList=mAgentVillageEntityList;
            this.objects = objects;
        }

        @Override
        @NonNull
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);

            TextView tv = (TextView) v.findViewById(R.id.search_text);
            tv.setText(Html.fromHtml(objects[position]));
            // Type 2 hides the count row. Every other type shows the two counts from the entity's
            // agentVillageCalDto.
            if (type == 2) {
                v.findViewById(R.id.ll_num).setVisibility(View.GONE);
            } else {
                v.findViewById(R.id.ll_num).setVisibility(View.VISIBLE);
                ((TextView) v.findViewById(R.id.tv_tv_thirty_num)).setText("30\u5929\u6d4f\u89c8\u91cf" + mAgentVillageEntityList.get(position).agentVillageCalDto.thirtyNavCustNum);
                ((TextView) v.findViewById(R.id.tv_shopauthagent_num)).setText("\u7f51\u5546\u8ba4\u8bc1\u4e13\u5bb6" + mAgentVillageEntityList.get(position).agentVillageCalDto.shopAuthAgentNum);
            }
            return v;
        }
    }



}
