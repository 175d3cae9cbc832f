/*
 * Searches housing estates by a typed key and acts on the tapped result according to the
 * searchType passed in the launch intent. Each text change stores the key and calls onRefresh,
 * which either empties the list locally for an empty key or asks mPresenter for villages in the
 * user's city. loadSuccess refills mList in place and refreshes the shared adapter, and loadFailed
 * and loadFinish handle the empty view and the refresh indicator. initViewsValue reads searchKey
 * and searchType, so it depends on initExtras having set them first. A tapped row is either posted
 * back as a ChiosCellEvent before the screen closes (types 2 and 3) or opened in a property screen
 * (other types).
 */
package com.quavanor.house.tools.ui.house;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.AttentionCellEntity;
import com.quavanor.house.tools.bean.HouseInfo;
import com.quavanor.house.tools.bean.request.HouseSearchRequest;
import com.quavanor.house.tools.event.ChiosCellEvent;
import com.quavanor.house.tools.ui.house.adapter.SendHouseSearchAdapter;
import com.quavanor.house.tools.ui.house.business.HouseContract;
import com.quavanor.house.tools.ui.house.business.HouseModel;
import com.quavanor.house.tools.ui.house.business.HousePresenter;
import com.quavanor.house.tools.ui.property.OwnerSearchPropertyListActivity;
import com.quavanor.house.tools.ui.property.PortPropertyDetailActivity;
import com.quavanor.house.tools.util.StringUtils;
import com.prinonia.agent.mobile.xf.base.BaseRecyclerAct;
import com.prinonia.agent.mobile.xf.event.EventHelper;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SendHouseSearchActivity extends BaseRecyclerAct<HousePresenter, HouseModel> implements HouseContract.View, TextView.OnEditorActionListener {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.clean_ibtn)
    ImageButton clean_ibtn;

    /**
     * Backing list handed to the adapter in getBaseQuickAdapter; it is cleared and refilled in
     * place so the adapter keeps seeing the same reference.
     */
    List<HouseInfo> mList = new ArrayList<>();
    private String searchKey = "";
    /**
     * Defaults to 0 when the intent has no extra; only 0 and 1 get the keyboard search action in
     * initViewsValue.
     */
    private int searchType;//0:搜业主端首页房源,1:出租房源端,2:搜房(添加房源),3：添加小区
    /**
     * Stays null unless the intent carries "data", yet onClickItemChild iterates it for type 3, so
     * type 3 must be launched through the list overload of toHere.
     */
    List<AttentionCellEntity> data;//添加小区  里面数据
    int layoutResId;
    HouseSearchRequest mHouseSearchRequest;

    @OnClick(R.id.tv_cancle)
    void onCancle() {
        finish();
    }

    @OnClick(R.id.clean_ibtn)
    void onCleanIbtn() {
        etSearch.setText("");
    }

    /**
     * Launches with no extras, so initExtras ends up with searchType 0 and a null searchKey.
     */
    public static void toHere(Context context) {
        Intent intent = new Intent(context, SendHouseSearchActivity.class);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * A non-empty searchKey here makes initViewsValue run a search straight away instead of
     * opening the keyboard.
     */
    public static void toHere(Context context, int searchType, String searchKey) {
        Intent intent = new Intent(context, SendHouseSearchActivity.class);
        intent.putExtra("searchType", searchType);
        intent.putExtra("searchKey", searchKey);
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }

    /**
     * The list travels as a Serializable extra, so it must be a Serializable implementation such
     * as ArrayList or the cast throws.
     */
    public static void toHere(Context context, int searchType, List<AttentionCellEntity> data) {
        Intent intent = new Intent(context, SendHouseSearchActivity.class);
        intent.putExtra("searchType", searchType);
        intent.putExtra("data", (Serializable) data);

        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }


    @Override
    public int getViewById() {
        return R.layout.hm_search_layout;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        layoutResId = R.layout.hm_hosue_cell_item;

        // searchType is read at construction, so the adapter gets whatever value the field holds
        // when the base class requests it.
        return new SendHouseSearchAdapter(this, layoutResId, mList, searchType);
    }

    @Override
    protected void queryData() {
        // Only stops the refresh indicator while the empty view is hidden; the actual search runs
        // through onRefresh.
        if (noData.getVisibility() == View.GONE) {
            onRefreshComplete();
        }
    }

    void queryAganData() {

    }

    @Override
    public void initViewsValue() {
        // If initEvent has already attached the TextWatcher, this setText also fires it and so
        // runs onRefresh.
        etSearch.setText(searchKey);
        noDataText = (TextView) findViewById(R.id.noData_text);
        noDataText.setText("搜索无结果，请检查搜索条件");
        // With no starting key, a one-shot Timer cancels itself and shows the keyboard after 500
        // ms; with a key, the search runs at once.
        if (StringUtils.isNull(searchKey)) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    toShowKeyboard();
                }
            }, 500);
        } else {
            onRefresh();
        }
        // Only modes 0 and 1 get a single-line field whose search key press reaches
        // onEditorAction; other modes search only as the user types.
        if (searchType == 1 || searchType == 0) {
            etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
            etSearch.setSingleLine(true);
            etSearch.setOnEditorActionListener(this);
        }
    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void onRefresh() {
        // An empty key never reaches the presenter: the list is emptied and the refresh indicator
        // stopped locally.
        if (StringUtils.isNull(searchKey)) {
            mList.clear();
            mBaseQuickAdapter.notifyDataSetChanged();
            onRefreshComplete();
            return;
        }
        mPresenter.getVillages(searchKey, getUserCityId(), getCityId().intValue());
    }

    @Override
    protected boolean isOnLoadMoreListener() {
        return false;
    }

    @Override
    public void initExtras() {
        searchType = getIntent().getIntExtra("searchType", 0);
        // Replaces the "" default with null when the extra is absent.
        searchKey = getIntent().getStringExtra("searchKey");
        if (getIntent().getSerializableExtra("data") != null) {
            data = (List<AttentionCellEntity>) getIntent().getSerializableExtra("data");
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke reruns the search with the full text, and the clear button shows
                // only while text is present.
                searchKey = s.toString();
                onRefresh();
                if (StringUtils.isNull(searchKey)) {
                    clean_ibtn.setVisibility(View.GONE);
                } else {
                    clean_ibtn.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onClickItemChild(View view, int position) {
        if (searchType == 2) {//搜房(添加房源)
            EventHelper.postEvent(new ChiosCellEvent(mList.get(position), searchKey));
            finish();
        } else if (searchType == 3) {//添加小区
            boolean isHave = false;
            // Type 3 refuses an estate already in data by comparing each estateId with the row's
            // village id; a match shows a toast and keeps the screen open.
            for (AttentionCellEntity e : data) {
                if (e.estateId == mList.get(position).getVillageId()) {
                    isHave = true;
                    break;
                }
            }
            if (isHave) {
                toShowToast("该小区已存在，不可重复添加");
            } else {
                EventHelper.postEvent(new ChiosCellEvent(mList.get(position), searchKey));
                finish();
            }

        } else {
            // Any type other than 2 and 3 opens a property screen for the tapped village: type 0
            // gets the owner list, every other value the detail screen.
            if (searchType == 0) {
                OwnerSearchPropertyListActivity.toHere(this, mList.get(position).getVillageId(), mList.get(position).getVillageName());
            } else {
                PortPropertyDetailActivity.toHere(this, mList.get(position).getVillageId(), mList.get(position).getVillageName());
            }
        }
    }


    @Override
    public void loadSuccess(Object o, int flag) {
        // A null result keeps the old rows; a non-null one clears them and refills only if the key
        // is still non-empty, so a reply that lands after the field was cleared leaves the list
        // empty.
        if (o != null) {
            mList.clear();
            if (!StringUtils.isNull(searchKey))
                mList.addAll((List<HouseInfo>) o);
            ((SendHouseSearchAdapter) mBaseQuickAdapter).setSearchKey(searchKey);
            mBaseQuickAdapter.notifyDataSetChanged();
        }
        // An empty list at this point, whether from an empty reply or a cleared key, shows the
        // no-result view.
        if (mList.size() == 0) {
            initFailView(0);
        }
    }

    @Override
    public void loadFailed(int loadtype, String msg, int flag) {
        // A failure shows the failure view only when nothing is listed, so earlier results stay on
        // screen.
        if (mList.size() == 0) {
            initFailView(loadtype);
        }
    }

    @Override
    public void loadFinish(int flag) {
        onRefreshComplete();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The search key press opens a property screen with village id 0 and the raw key rather
        // than a picked village; returning true consumes every editor action, not only search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (searchType == 0) {
                OwnerSearchPropertyListActivity.toHere(this, 0L, searchKey);

            } else {
                PortPropertyDetailActivity.toHere(this, 0L, searchKey);

            }
        }
        return true;
    }
}
