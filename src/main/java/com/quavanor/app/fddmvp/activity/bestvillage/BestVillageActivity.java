/*
 * Edits the agent's list of chosen villages, up to five. The list comes in through the Intent and
 * is shown with a delete button on each row. AddBestVillageActivity is launched to pick one more
 * village, and the village it returns is appended. The right button, or "yes" in the save dialog,
 * submits the list through UserProfileSubmitPresenter. onPutSuccess then returns the list to the
 * caller and finishes. When the list starts empty, the add screen opens at once, and this screen
 * closes if nothing comes back.
 */
package com.quavanor.app.fddmvp.activity.bestvillage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.bean.VillageInfoEntity;
import com.quavanor.app.fddmvp.presenter.my.UserProfileSubmitPresenter;
import com.quavanor.app.fddmvp.request.UserProfileSubmitRequest;
import com.quavanor.app.fddmvp.view.PutView;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;

import java.util.ArrayList;

public class BestVillageActivity extends FddBaseActivity implements View.OnClickListener, PutView<Boolean> {

    /**
     * Request code for AddBestVillageActivity, checked in onActivityResult.
     */
    private static final int REQUEST_ADD_VILLAGE = 1;

    /**
     * 已选的精耕小区
     */
    private ArrayList<VillageInfoEntity> villages;

    /**
     * 已选精耕小区列表在 Intent 中的 key
     */
    public final static String EXTRA_VILLAGE_LIST = "villageInfoEntityList";

    public static void startForResult(Activity activity, ArrayList<VillageInfoEntity> selectedVillages, int requestCode) {
        Intent i = new Intent(activity, BestVillageActivity.class);
        i.putExtra(EXTRA_VILLAGE_LIST, selectedVillages);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * Unlike startForResult, the caller gets nothing back here, even though onPutSuccess still
     * sets a result.
     */
    public static void start(Activity activity, ArrayList<VillageInfoEntity> selectedVillages) {
        Intent i = new Intent(activity, BestVillageActivity.class);
        i.putExtra(EXTRA_VILLAGE_LIST, selectedVillages);
        activity.startActivity(i);
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/villages";
    }

    @InjectView(R.id.listView)
    protected ListView mVillageListView;
    @InjectView(R.id.btn_add_village)
    protected TextView mAddVillageView;

    private BestVillageAdapter adapter;
    private UserProfileSubmitPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_best_village_layout;
    }

    @Override
    protected void preInit() {
        super.preInit();
        // 参数传递和初始化
        Intent data = getIntent();
        // A missing extra gives an empty list. An extra that is present but holds null leaves
        // villages null.
        if (data != null && data.hasExtra(EXTRA_VILLAGE_LIST)) {
            this.villages = (ArrayList<VillageInfoEntity>) data.getSerializableExtra(EXTRA_VILLAGE_LIST);
        } else {
            villages = new ArrayList<>();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // An empty list opens the add screen at once, and onActivityResult closes this screen if
        // nothing is added.
        if (null == villages || villages.isEmpty()) {
            // 数据为空转跳选择添加
            AddBestVillageActivity.startForResult(this, villages, REQUEST_ADD_VILLAGE);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title states the limit of five that addVillage enforces.
        setTitle("精耕小区(最多5个)");

        setRightVisible(true);
        ((TextView) rightView).setText("完成");
        ((TextView) rightView).setTextColor(getResources().getColor(R.color.quavanor_red));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mAddVillageView.setOnClickListener(this);

        // submit needs this presenter, so neither the right button nor the save dialog can submit
        // before this runs.
        presenter = new UserProfileSubmitPresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The adapter keeps its own copy of the list, so every change to villages must be followed
        // by setVillages and then notifyDataSetChanged.
        adapter = new BestVillageAdapter(this);
        adapter.setVillages(villages);
        adapter.setOnVillageDeleteListener(new BestVillageAdapter.IOnVillageDeleteViewClickListener() {

            @Override
            public void onVillageDelete(int position) {

                // The check ignores a position that is no longer valid. The position was captured
                // when the row was bound and can be out of range after the list has shrunk.
                if (position >= 0 && position < villages.size()) {
                    villages.remove(position);
                    adapter.setVillages(villages);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mVillageListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view == mAddVillageView) {
            addVillage();
        }
    }

    @Override
    protected void onLeftClick(View v) {
        // Back from the title bar asks whether to save instead of closing straight away.
        showSaveDialog();
    }

    @Override
    protected void onRightClick(View v) {
        submit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Null data means the add screen closed without a result. If the list is still empty, this
        // screen closes too.
        if (null == data) {
            if (villages.isEmpty()) {
                // 添加了之后没值，但是之前也没值，强制退出，不能为空
                finish();
            }
        } else {
            switch (requestCode) {
                case REQUEST_ADD_VILLAGE:
                    ArrayList<VillageInfoEntity> villageInfoEntities = (ArrayList<VillageInfoEntity>) data.getSerializableExtra(EXTRA_VILLAGE_LIST);
                    // The add screen returns one village and has already refused duplicates, so
                    // the list grows by one, for example from 4 to 5. At 5, addVillage shows a
                    // toast instead of opening the add screen.
                    if (null != villageInfoEntities && !villageInfoEntities.isEmpty()) {
                        villages.addAll(villageInfoEntities);
                        adapter.setVillages(villages);
                        adapter.notifyDataSetChanged();
                    } else if (villages.isEmpty()) {
                        // 添加了之后没值，但是之前也没值，强制退出，不能为空
                        finish();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private void showSaveDialog() {
        new AlertDialogFragment.Builder(this).setMessage("是否保存当前编辑内容？")
                .setPositiveButton("是", -40128, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        submit();
                    }
                })
                .setNegativeButton("否", -14606047, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).create().show(getSupportFragmentManager(), "");
    }

    private void addVillage() {
        // Five is the limit. Because the add screen returns one village per visit, the list cannot
        // go above five on this path.
        if (villages.size() < 5) {
            AddBestVillageActivity.startForResult(this, villages, REQUEST_ADD_VILLAGE);
        } else {
            AndroidUtils.showToast(this, "最多只能添加5个小区");
        }
    }

    private void submit() {
        submitVillages(villages);
    }

    /**
     * Copies the list into an array in the same order for the request. A null list sends a null
     * villageList.
     */
    private void submitVillages(ArrayList<VillageInfoEntity> villageInfoEntities) {
        UserProfileSubmitRequest request = new UserProfileSubmitRequest();
        request.agentId = getAgentId();
        VillageInfoEntity[] villageInfos;
        if (null == villageInfoEntities) {
            villageInfos = null;
        } else {
            villageInfos = new VillageInfoEntity[villageInfoEntities.size()];
            for (int i = 0; i < villageInfoEntities.size(); i++) {
                villageInfos[i] = villageInfoEntities.get(i);
            }
        }
        request.villageList = villageInfos;
        // 提交
        presenter.submitUserProfile(request);
    }

    @Override
    public void hideLoading3() {

    }

    /**
     * The caller receives the edited list under the same key it used to send the list in.
     */
    @Override
    public void onPutSuccess(Boolean aBoolean, int responseCode, String responseMessage) {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra(EXTRA_VILLAGE_LIST, villages);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onError3(int status, String message) {
        // On failure the screen stays open with the edits in place, so the user can submit again.
        Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
    }
}
