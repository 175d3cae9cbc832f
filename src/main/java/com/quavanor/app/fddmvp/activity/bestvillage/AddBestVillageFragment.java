/*
 * Searches villages by name for the agent's current city and returns the one the user taps to the
 * calling activity. Each edit in searchEdit goes through searchWatcher to searchVillages. The
 * response fills agentVillages, villageNames and villageIds in one shared index order, and
 * refreshList shows them with the typed key highlighted. resumeSearch and closeSearch switch
 * between the title view (tvShow) and the input view. They attach and detach the watcher and set
 * inSearchMode, which decides whether a response is shown. A tap on a village whose id is already
 * in selectedVillages is refused with a toast; otherwise selectVillage sends back a one-element
 * list.
 */
package com.quavanor.app.fddmvp.activity.bestvillage;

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

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.bean.AgentVillageEntity;
import com.quavanor.app.fddmvp.bean.VillageInfoEntity;
import com.quavanor.app.fddmvp.data.api.ApiManager;
import com.quavanor.app.fddmvp.model.FddOnResponseListener;
import com.quavanor.app.fragment.base.BaseManagerFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加精耕小区：在搜索框搜索选中后的精耕小区列表中进行添加，（已经有的精耕小区不能再添加）
 */
public class AddBestVillageFragment extends BaseManagerFragment {

    public TextView tvShow, tvNoBuilding;
    private TextView cancelView;

    /**
     * Display labels as HTML strings. Index i is the row label for agentVillages.get(i), so row
     * positions can be used to index agentVillages.
     */
    public String[] villageNames;
    /**
     * Village ids as strings, built in the same order as villageNames.
     */
    public String villageIds[];
    protected List<AgentVillageEntity> agentVillages;

    /**
     * True while the input box is shown. A search response that arrives while this is false
     * updates the arrays but not the list.
     */
    private boolean inSearchMode = false;

    /**
     * Set back to 0 on every edit before the search is started.
     */
    private int pageIndex = 0;
    /**
     * 名称搜索列表
     */
    private ListView searchList = null;


    /**
     * 清除按钮
     */
    private ImageButton cleanButton;
    /**
     * 搜索列表适配器
     */
    private ArrayAdapter<String> adapter;
    /**
     * 搜索输入框
     */
    private EditText searchEdit;

    /**
     * 搜索栏布局
     */
    private RelativeLayout searchLayout;
    /**
     * Attached only by resumeSearch and removed by closeSearch, so text that closeSearch writes
     * into the box never starts a search.
     */
    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            pageIndex = 0;
            // Any non-empty text, even one character, shows the clear button and searches with the
            // whole current text.
            if (editable != null && editable.length() > 0) {
                cleanButton.setVisibility(View.VISIBLE);
                searchVillages(editable.toString(), pageIndex);
            } else if (editable != null && editable.length() == 0 && villageNames != null && villageNames.length <= 0) {
                tvNoBuilding.setVisibility(View.GONE);
            }
            // Empty text clears the results, puts the view back into input mode through
            // dismissDialog, and hides both the no-result label and the clear button.
            if (TextUtils.isEmpty(editable)) {
                searchList.setAdapter(null);
                dismissDialog();
                tvNoBuilding.setVisibility(View.GONE);
                cleanButton.setVisibility(View.GONE);
            }
        }

    };
    /**
     * 已选的精耕小区
     */
    private ArrayList<VillageInfoEntity> selectedVillages;
    private static final String TAG = "AddBestVillageFragment";

    /**
     * The list is stored in the fragment arguments rather than a field, so it is still there when
     * Android recreates the fragment.
     */
    public static AddBestVillageFragment newInstance(ArrayList<VillageInfoEntity> selectedVillages) {
        AddBestVillageFragment fragment = new AddBestVillageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AddBestVillageActivity.EXTRA_VILLAGE_LIST, selectedVillages);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_best_village_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        final Bundle data = getArguments();
        if (data != null) {
            // With no arguments, selectedVillages stays null and the duplicate check in the item
            // click is skipped.
            selectedVillages = (ArrayList<VillageInfoEntity>) data.get(AddBestVillageActivity.EXTRA_VILLAGE_LIST);
        }
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        // All view lookups and click listeners are set up here, so searchEdit, searchList and the
        // other views are null until this method runs.
        SystemStatusManager.setStatusBarStyle(getActivity().getWindow());

        cancelView = (TextView) findView(R.id.tv_cancle);
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 退出搜索状态并关闭页面
                closeSearch("");
                // No result is set on this path, so the caller's onActivityResult gets null data.
                getActivity().finish();
            }
        });

        tvShow = (TextView) findView(R.id.tv_show);


        /**
         * 清除按钮
         */
        cleanButton = (ImageButton) findView(R.id.clean_ibtn);
        /**
         * 搜索输入框
         */
        searchEdit = (EditText) findView(R.id.et_search);
        /**
         * 名称搜索列表
         */
        searchList = (ListView) findView(R.id.search_list);

        tvNoBuilding = (TextView) findView(R.id.tv_no_building);

        /**
         * 搜索栏布局
         */
        searchLayout = (RelativeLayout) findView(R.id.search_layout);

        cleanButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If the watcher is attached, this setText also runs its empty-text branch. The
                // resets that follow cover the case where it is detached.
                searchEdit.setText("");
                searchList.setAdapter(null);
                tvNoBuilding.setVisibility(View.GONE);
                cleanButton.setVisibility(View.GONE);
                // Dropping the labels stops resumeSearch from showing the old results again.
                villageNames = null;
                // 重新进入搜索状态
                resumeSearch();
            }
        });

        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // Position indexes agentVillages directly, because villageNames was built from
                // that list in the same order.
                AgentVillageEntity agentVillageEntity = agentVillages.get(position);
                // 验证添加的精耕小区是否已添加
                if (null != selectedVillages && !selectedVillages.isEmpty()) {
                    for (VillageInfoEntity villageInfo : selectedVillages) {
                        // The ids are compared numerically; for example, a stored 1024 matches a
                        // search result with villageId 1024.
                        if (villageInfo.villageId == agentVillageEntity.villageId) {
                            // 精耕小区重复
                            AndroidUtils.showToast(getActivity(), "该小区已存在，不可重复添加");
                            return;
                        }
                    }
                }
                try {
                    // 数据监控
                    EventLog.trackEvent(getActivity(), "精耕小区_添加小区");
                    FddEvent.onEvent("添加小区");
                    // 搜索列表返回时，设置搜索输入框内容为选择内容
                    closeSearch(agentVillageEntity.villageName);
                    searchEdit.setSelection(searchEdit.getText().length());
                    cleanButton.setVisibility(View.VISIBLE);

                    // This sets RESULT_OK and finishes the activity. The closeSearch("") after it
                    // only resets the view and hides the keyboard while the activity closes.
                    selectVillage(position);

                    closeSearch("");
                } catch (Exception e) {
                    // An exception here is logged and dropped. If it happens before selectVillage,
                    // no result is set and the screen stays open.
                    LogUtils.d(TAG, Log.getStackTraceString(e));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // 输入框为空时，重新进入搜索状态
        if (TextUtils.isEmpty(searchEdit.getText())) {
            resumeSearch();
        }
    }

    @Override
    public void onDestroy() {
        // Reverts the status bar style that applyStatusBarPadding set.
        SystemStatusManager.resetStatusBarStyle(getActivity().getWindow());

        super.onDestroy();
    }

    @Override
    public boolean handleBackPressed() {
        // 退出搜索状态
        closeSearch("");

        // Back only leaves search mode here. It does not finish the activity, and the method
        // reports true to the base class.
        return true;
    }

    /**
     * Switches to input mode and asks for the keyboard. It does not reattach the watcher or
     * redisplay results.
     */
    private void dismissDialog() {
        // 进入搜索状态的界面
        inSearchMode = true;
        tvShow.setVisibility(View.GONE);
        searchEdit.setVisibility(View.VISIBLE);
        tvNoBuilding.setVisibility(View.GONE);
        // 延迟0.15s显示键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {//自动打开小键盘
                searchEdit.requestFocus();
                if (getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchEdit,
                            InputMethodManager.SHOW_FORCED);// 强制显示
                }
            }
        }, 150);
    }

    /**
     * Turns the tapped search result into a VillageInfoEntity and returns it as a one-element
     * list, so the caller appends exactly one village per visit.
     */
    private void selectVillage(int position) {
        AgentVillageEntity agentVillageEntity = agentVillages.get(position);
        Intent intent = new Intent();
        ArrayList<VillageInfoEntity> villageInfoEntitys = new ArrayList<VillageInfoEntity>();
        VillageInfoEntity villageInfoEntity = new VillageInfoEntity();
        villageInfoEntity.villageName = agentVillageEntity.villageName;
        villageInfoEntity.villageId = (int) agentVillageEntity.villageId;
        villageInfoEntity.cityId = (int) agentVillageEntity.cityId;
        villageInfoEntity.cityName = agentVillageEntity.cityName;
        villageInfoEntity.sectionId = (int) agentVillageEntity.sectionId;
        villageInfoEntity.sectionName = agentVillageEntity.sectionName;
        // The result's district fields become blockId and blockName, which BestVillageAdapter
        // shows in the area text.
        villageInfoEntity.blockId = (int) agentVillageEntity.districtId;
        villageInfoEntity.blockName = agentVillageEntity.districtName;
        villageInfoEntitys.add(villageInfoEntity);
        intent.putExtra(AddBestVillageActivity.EXTRA_VILLAGE_LIST, villageInfoEntitys);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * The city comes from UserSpManager when the request is made. The listener keeps key so it can
     * compare it with the box when the response arrives.
     */
    private void searchVillages(final String key, final int pageIndex) {
        UserSpManager instance = UserSpManager.getInstance(getActivity());
        long cityId = instance.getCityId();

        final FddOnResponseListener<List<AgentVillageEntity>> listener = new FddOnResponseListener<List<AgentVillageEntity>>() {

            @Override
            protected void onFinish() {
            }

            @Override
            protected void onBusinessSuccess(List<AgentVillageEntity> responseInfo, int code, String message) {
                // Stale responses are dropped. For example, if "ab" is typed and the response for
                // "a" comes back afterwards, the box no longer equals "a", so that response is
                // ignored.
                if (!TextUtils.equals(key, searchEdit.getText().toString())) {
                    return;
                }
                // A null response leaves the previous arrays in place, and they are shown again
                // below if search mode is on.
                if (responseInfo != null) {
                    agentVillages = responseInfo;
                    villageNames = new String[agentVillages.size()];
                    villageIds = new String[agentVillages.size()];

                    int i = 0;
                    for (AgentVillageEntity builing : agentVillages) {
                        // The label is the name, then the section and district joined without a
                        // separator in parentheses. For example, name "X", section "S" and
                        // district "D" give "X (SD)"; if both are empty, there are no parentheses.
                        StringBuilder sb = new StringBuilder(builing.villageName);
                        if (!TextUtils.isEmpty(builing.sectionName) || !TextUtils.isEmpty(builing.districtName)) {
                            sb.append(" (");
                            if (!TextUtils.isEmpty(builing.sectionName)) {
                                sb.append(builing.sectionName);
                            }
                            if (!TextUtils.isEmpty(builing.districtName)) {
                                sb.append(builing.districtName);
                            }
                            sb.append(")");
                        }
                        // Every occurrence of the key in the label, including one inside the area
                        // text, is wrapped in a font color tag. CustomArrayAdapter parses that tag
                        // as HTML.
                        villageNames[i] = sb.toString().replace(key, "<font color=\"#ff6340\">" + key + "</font>");
                        villageIds[i] = builing.villageId + "";
                        i++;
                    }
                }

                // After closeSearch the new arrays are kept but not shown until resumeSearch calls
                // refreshList.
                if (inSearchMode) {
                    refreshList();
                }
            }

            // Business failures and errors change nothing, so the list keeps whatever it showed
            // before.
            @Override
            protected void onBusinessFail(int errorCode, String message) {
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        // One request is sent per text change. Only a response for the text still in the box sets the list.
        ApiManager.searchVillages(getActivity(), cityId, key, listener);
    }


    /*
* 重新进入搜索状态
*/
    private void resumeSearch() {
        // Puts the view into input mode, redisplays existing results and requests the keyboard. It
        // is called from onResume and from the clear button.
        inSearchMode = true;

        // 设置标题栏为搜索输入框

        tvShow.setVisibility(View.GONE);
        searchEdit.setVisibility(View.VISIBLE);

        // 当搜索输入框内容变化时，即时更新搜索列表
        searchEdit.removeTextChangedListener(searchWatcher);
        // The watcher is removed just before this call, so repeated calls leave one watcher
        // attached and each edit starts one search.
        searchEdit.addTextChangedListener(searchWatcher);

        //如果列表存在则重新刷新列表

        if (villageNames != null && villageNames.length > 0) {
            // Shows results that were kept from an earlier search, for example after returning to
            // the page.
            refreshList();
        } else {
            tvNoBuilding.setVisibility(View.GONE);
        }

        // 延迟0.15s显示键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {//自动打开小键盘
                searchEdit.requestFocus();
                if (getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchEdit,
                            InputMethodManager.SHOW_FORCED);// 强制显示
                }
            }
        }, 150);
    }


    /*
* 退出搜索状态
*/
    private void closeSearch(String keywords) {
        // Leaves input mode. The list adapter and watcher are removed before the text is set, so
        // writing keywords has no side effects.
        inSearchMode = false;

        //取消列表的适配器和输入框的监听器
        searchList.setAdapter(null);
        searchEdit.removeTextChangedListener(searchWatcher);

        // A non-empty keywords value keeps the input box visible with that text; an empty value
        // switches back to the title view below.
        searchEdit.setText(keywords);

        // 设置标题为搜索按钮显示
        if (TextUtils.isEmpty(keywords)) {
            cleanButton.setVisibility(View.GONE);
            searchEdit.setVisibility(View.GONE);
            tvShow.setVisibility(View.VISIBLE);
        }

        // 隐藏软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the input box's window token, whichever view is now
        // showing.
        inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

    }


    /*
 * 更新查询到的数据
 */
    private void refreshList() {
        // An empty array shows the no-result label. A null array hides the label and leaves the
        // current adapter unchanged.
        if (villageNames != null && villageNames.length <= 0) {
            tvNoBuilding.setVisibility(View.VISIBLE);
        } else {
            tvNoBuilding.setVisibility(View.GONE);
        }
        if (villageNames != null && getActivity() != null) {
            // A new adapter is built on every refresh, with villageNames as its rows.
            adapter = new CustomArrayAdapter(getActivity(), R.layout.item_add_best_village_layout, R.id.search_text, villageNames);
            searchList.setAdapter(adapter);
        }
    }

    //ListView适配器，以 HTML 显示条目，使其中的搜索关键字高亮
    private class CustomArrayAdapter extends ArrayAdapter {
        int textViewId;
        String[] items;

        /**
         * items keeps the raw HTML labels so getView can parse each one by position.
         */
        public CustomArrayAdapter(final Context context, final int resource, final int textViewResourceId, final String[] objects) {
            super(context, resource, textViewResourceId, objects);
            this.textViewId = textViewResourceId;
            this.items = objects;
        }

        @Override
        @NonNull
        public View getView(int pos, View convertView, ViewGroup parent) {
            // The base adapter first puts the raw label into the row. It is then replaced with the
            // parsed HTML, so the font tag shows as colored text instead of markup.
            View view = super.getView(pos, convertView, parent);
            TextView tv = (TextView) view.findViewById(R.id.search_text);
            CharSequence s = Html.fromHtml(items[pos]);
            tv.setText(s);

            return view;
        }
    }

}
