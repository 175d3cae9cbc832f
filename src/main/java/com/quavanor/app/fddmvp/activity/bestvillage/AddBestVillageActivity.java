/*
 * Hosts the screen for adding one village to an agent's chosen-village list. startForResult puts
 * the caller's current selections into the Intent, and initParams reads them back. initViews then
 * gives them to AddBestVillageFragment inside R.id.container. The fragment sets the result and
 * finishes this activity, so the caller gets its data from the fragment.
 */
package com.quavanor.app.fddmvp.activity.bestvillage;

import android.app.Activity;
import android.content.Intent;

import com.quavanor.app.fddmvp.bean.VillageInfoEntity;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;

public class AddBestVillageActivity extends BaseActivity {
    private AddBestVillageFragment fragment;
    private ArrayList<VillageInfoEntity> villageList;

    /**
     * 已选精耕小区列表在 Intent 中的 key
     */
    public final static String EXTRA_VILLAGE_LIST = "villageInfoEntityList";

    public static final void startForResult(Activity activity, ArrayList<VillageInfoEntity> selectedVillages, int requestCode) {
        Intent i = new Intent(activity, AddBestVillageActivity.class);
        i.putExtra(EXTRA_VILLAGE_LIST, selectedVillages);
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_add_best_village_layout;
    }

    @Override
    protected void initParams() {
        // 参数传递和初始化
        Intent data = getIntent();
        if (data != null) {
            // If the extra is missing, villageList stays null and the fragment gets null, so it
            // has no existing selections to check against.
            this.villageList = (ArrayList<VillageInfoEntity>) data.getSerializableExtra(EXTRA_VILLAGE_LIST);
        }
    }

    @Override
    protected void initViews() {
        // This reads villageList, so it relies on initParams having already run.
        fragment = AddBestVillageFragment.newInstance(villageList);

        // 将 fragment 放入容器
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/add_villages";
    }
}
