/*
 * Lets the agent pick properties to add to the store. Leaving the page asks for confirmation only
 * when the fragment reports a non-empty selection. The title-bar back button and the system back
 * button follow the same path. The page never sets a result.
 */
package com.quavanor.app.fddmvp.activity.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.fragment.store.MyStorePropertyAddedFragment;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.mobile.agent.R;

import java.util.List;

/**
 * 添加楼盘
 */
public class MyStorePropertyAddedActivity extends FddBaseActivity {

    private MyStorePropertyAddedFragment addedFragment;

    /**
     * The context is cast to Activity so that the page can be started for a result.
     */
    public static void start(Context context, int requestCode) {
        Intent intent = new Intent(context, MyStorePropertyAddedActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_store_property_added;
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/myStoreAddHouses";
    }

    @Override
    protected void initViews() {
        super.initViews();

        setTitle("添加楼盘");

        addedFragment = (MyStorePropertyAddedFragment) getSupportFragmentManager().findFragmentById(R.id.propertyFragment);
    }

    @Override
    protected void onLeftClick(View v) {
        // The title-bar back button goes through onBackPressed and so gets the same confirmation
        // check.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        if (addedFragment != null) {
            List<HouseListView> list = addedFragment.setupSystemUi();
            // 如果没有被选中的楼盘则直接关闭, 否则提示用户是否退出
            if (list == null || list.isEmpty()) {
                finish();
                return;
            }
        } else {
            // With no fragment nothing can be selected, so the page closes at once.
            finish();
            return;
        }


        // A non-empty selection keeps the page open and asks the user instead. super.onBackPressed
        // is never called on this path.
        setupSystemUi();

    }

    private void setupSystemUi() {

        // The positive button closes the page. The negative button has no listener, so it only
        // dismisses the dialog.
        new AlertDialogFragment.Builder(this)
                .setMessage("是否确定退出?")
                .setPositiveButton("是", -2143975, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setNegativeButton("否", null)
                .create().show(getSupportFragmentManager(), "");
    }
}
