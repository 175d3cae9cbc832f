/*
 * Shows the village-search screen and returns the village the user picks. A caller starts it for a
 * result with a list of already-chosen villages and an int type. The activity reads both from its
 * intent and hands them to one AddBestVillageFragment placed in the container view. That fragment
 * later sets the RESULT_OK data and finishes this activity.
 */
package com.prinonia.agent.xf.ui.bestvillage;

import android.app.Activity;
import android.content.Intent;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;
import com.prinonia.agent.xf.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 创建精耕小区
 *
 */
public class AddBestVillageActivity extends BaseActivity {
    private ArrayList<VillageInfoEntity> mSelectedVillageInfoEntityList;
    private int type;
    public static final String EXTRA_VILLAGE_INFO_ENTITY_LIST = "villageInfoEntityList";
    public static final String TYPE = "type";

    private AddBestVillageFragment mFragment;

    /**
     * 跳转至精耕小区创建页面
     * @param activity
     * @param villageInfoEntityList 已选的小区信息
     */
    public static final void toHere(Activity activity, ArrayList<VillageInfoEntity> villageInfoEntityList, int type, int requestCode) {
        Intent intent = new Intent(activity, AddBestVillageActivity.class);
        intent.putExtra(EXTRA_VILLAGE_INFO_ENTITY_LIST, villageInfoEntityList);
        intent.putExtra(TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_add_best_village_layout;
    }

    @Override
    protected void initExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // With no extras the list stays null and type stays 0, and the fragment then skips its
            // duplicate check.
            mSelectedVillageInfoEntityList = (ArrayList<VillageInfoEntity>) intent.getSerializableExtra(EXTRA_VILLAGE_INFO_ENTITY_LIST);
            type = intent.getIntExtra(TYPE, 0);
        }
    }

    @Override
    protected void initViews() {
        mFragment = AddBestVillageFragment.newInstance(mSelectedVillageInfoEntityList, type);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but then
        // the transaction can be lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, mFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/add_villages";
    }
}
