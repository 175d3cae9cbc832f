/*
 * Lets the agent manage the properties listed in the store. The caller passes them in as a JSON
 * string, and the page hands a result back on exit. The start method opens the page for a result,
 * and initData parses the extra into a HouseListView list. On either back path the page sets
 * RESULT_OK, with a flag taken from the fragment, before the base class closes it.
 */
package com.quavanor.app.fddmvp.activity.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.fragment.store.MyStorePropertyManageFragment;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的店铺管理
 */
public class MyStoreManageActivity extends FddBaseActivity {

    /**
     * Intent extra key holding the store's property list as a JSON array string.
     */
    public static final String EXTRA_STORE_PROPERTIES = "intent_key_store_properties";

    private MyStorePropertyManageFragment manageFragment;
    private List<HouseListView> houseList = new ArrayList<>();

    /**
     * The context is cast to Activity so that startActivityForResult can be used. houseList must
     * be JSON that parses as a list of HouseListView.
     */
    public static void start(Context context, String houseList, int requestCode) {
        Intent intent = new Intent(context, MyStoreManageActivity.class);
        intent.putExtra(EXTRA_STORE_PROPERTIES, houseList);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/myStoreHouseManage";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_store_manage;
    }

    @Override
    protected void initData() {
        super.initData();

        if (getIntent() != null) {
            String houseList = getIntent().getStringExtra(EXTRA_STORE_PROPERTIES);
            // An empty or missing extra leaves the initial empty list in place. Otherwise the list
            // is replaced by the Gson result.
            if (!TextUtils.isEmpty(houseList)) {
                this.houseList.clear();
                this.houseList = new Gson().fromJson(houseList, new TypeToken<List<HouseListView>>(){}.getType());
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        setTitle("房源管理");

        manageFragment = (MyStorePropertyManageFragment) getSupportFragmentManager().findFragmentById(R.id.storeManageFragment);
    }

    /**
     * Sets the result returned to the caller. When the fragment is present, "is_refresh_store"
     * carries its isStateViewsMissing value. Without the fragment the result is RESULT_OK with no
     * extras.
     */
    private void setupSystemUi() {
        Intent intent = new Intent();
        Log.e("M", (manageFragment != null) + "");
        if (manageFragment != null) {
            intent.putExtra("is_refresh_store", manageFragment.isStateViewsMissing());
        }
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onLeftClick(View v) {
        // The result is set before the base class closes the page, so the caller receives it.
        setupSystemUi();
        super.onLeftClick(v);
    }

    @Override
    public void onBackPressed() {
        setupSystemUi();
        super.onBackPressed();
    }
}
