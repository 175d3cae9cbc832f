/*
 * Lets an agent edit two lists of villages, a main list and a second list inside the ll_xf block,
 * each capped at three entries, and return them to the caller. toHere packs the lists into the
 * Intent, and initExtra moves them into the presenter's mVillageInfoEntityList and
 * mXfVillageInfoEntityList, which stay the source that both adapters copy from. Adds go out to
 * AddBestVillageActivity and come back through onActivityResult, while deletes come from each
 * adapter's callback. After every change the list is copied into its adapter again and both
 * ListViews are re-measured by setDynamicHeight. Leaving through the right button or the save
 * dialog builds a UserProfileSubmitRequest, sets the result Intent and hands the request to the
 * presenter.
 */
package com.prinonia.agent.xf.ui.bestvillage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;
import com.prinonia.agent.xf.entity.pojo.agent.AgentVillageEntity;
import com.prinonia.agent.xf.logic.bestvillage.BestVillageMode;
import com.prinonia.agent.xf.logic.bestvillage.BestVillagePresenter;
import com.prinonia.agent.xf.logic.bestvillage.IBestVillage;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 最佳入住小区
 */

public class BestVillageActivity extends FddBaseActivity<BestVillagePresenter, BestVillageMode> implements View.OnClickListener, IBestVillage.View{
    /*** UI ***/
    @BindView(R.id.listView)
    protected ListView mVillageListView;
    @BindView(R.id.btn_add_village)
    protected TextView mAddVillageView;
    /*** DATA ***/
    private BestVillageAdapter mBestVillageAdapter;
    /**
     * Adapter for the second list, shown in mVillageXfListView; it is fed from
     * mPresenter.mXfVillageInfoEntityList.
     */
    private BestVillageAdapter mXFBestVillageAdapter;
    public static final String EXTRA_VILLAGE_INFO_ENTITY_LIST = "villageInfoEntityList";
    public static final String EXTRA_XF_VILLAGE_INFO_ENTITY_LIST = "xfVillageInfoEntityList";
    private static final int REQUEST_CODE_ADD = 1;
    private static final int REQUEST_CODE_XF_ADD = 2;
    public static final String EXTRA_IS_FROM_USERINFO = "isFromUserInfo";
    /**
     * Intent key for the int mode that initExtra reads into bestOrExtType; only the Activity
     * overload of toHere puts it.
     */
    public static final String TYPE = " BestTYPE";

    @BindView(R.id.ll_xf)
    protected LinearLayout ll_xf;
    @BindView(R.id.tv_esf_tip)
    protected TextView tv_esf_tip;
    @BindView(R.id.listView_xf)
    protected ListView mVillageXfListView;
    @BindView(R.id.btn_add_village_xf)
    protected TextView mAddXfVillageView;

    /**
     * Tested in two ways: initViewValue and the title check for non-zero, while
     * onAddVillageViewClicked and singleSubmitUserProfileInfo check for exactly 1. A mode of 2
     * therefore shows the non-zero title but submits the two-list form.
     */
    int bestOrExtType = 0;//0 主营小区, 非0 网商认证小区

    @Override
    public String getCurrentPageURL() {
        return "app://agent.a.xf/villages";
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_best_village_layout;
    }

    /**
     * Starts the screen for a result with both lists, isFromUserInfo set to true and the given
     * mode. The edited lists come back to the caller under the same two extra keys.
     */
    public static void toHere(Activity context, ArrayList<VillageInfoEntity> villageInfoEntityList,ArrayList<VillageInfoEntity> xfVillageInfoEntityList , int requestCode, int type) {
        Intent i = new Intent(context, BestVillageActivity.class);
        i.putExtra(EXTRA_VILLAGE_INFO_ENTITY_LIST , villageInfoEntityList);
        i.putExtra(EXTRA_XF_VILLAGE_INFO_ENTITY_LIST , xfVillageInfoEntityList);
        i.putExtra(EXTRA_IS_FROM_USERINFO,true);
        i.putExtra(TYPE,type);
        context.startActivityForResult(i, requestCode);
    }

    /**
     * Starts the screen without a result and sends only the main list. The second list is absent
     * and becomes empty in initExtra, the mode defaults to 0, and isFromUserInfo is false.
     */
    public static void toHere(Context context, ArrayList<VillageInfoEntity> villageInfoEntityList) {
        Intent i = new Intent(context, BestVillageActivity.class);
        i.putExtra(EXTRA_VILLAGE_INFO_ENTITY_LIST, villageInfoEntityList);
        i.putExtra(EXTRA_IS_FROM_USERINFO,false);
        if (!(context instanceof Context)) {
            context.startActivity(i);
        } else {
            VdsAgent.startActivity(context, i);
        }
    }


    @Override
    protected void initExtra() {
        super.initExtra();
        Intent intent = getIntent();
        if (intent != null ){
            bestOrExtType = intent.getIntExtra(TYPE ,0);
            if(intent.hasExtra(EXTRA_VILLAGE_INFO_ENTITY_LIST)){
                mPresenter.mVillageInfoEntityList = (ArrayList<VillageInfoEntity>) intent.getSerializableExtra(EXTRA_VILLAGE_INFO_ENTITY_LIST);
                if(mPresenter.mVillageInfoEntityList == null){
                    mPresenter.mVillageInfoEntityList = new ArrayList<>();
                }
            }
            else {
                mPresenter.mVillageInfoEntityList = new ArrayList<>();
            }
            if(intent.hasExtra(EXTRA_XF_VILLAGE_INFO_ENTITY_LIST)){
                mPresenter.mXfVillageInfoEntityList = (ArrayList<VillageInfoEntity>) intent.getSerializableExtra(EXTRA_XF_VILLAGE_INFO_ENTITY_LIST);
                if(mPresenter.mXfVillageInfoEntityList == null){
                    mPresenter.mXfVillageInfoEntityList = new ArrayList<>();
                }
            }
            else {
                mPresenter.mXfVillageInfoEntityList = new ArrayList<>();
            }
        }
        else {
            mPresenter.mVillageInfoEntityList = new ArrayList<>();
            mPresenter.mXfVillageInfoEntityList = new ArrayList<>();
        }

        if(intent != null){
            // A missing extra counts as true; only the Context overload of toHere sends false.
            mPresenter.isFromUserInfo = intent.getBooleanExtra(EXTRA_IS_FROM_USERINFO,true);
        }
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        if(mPresenter.mVillageInfoEntityList != null && mPresenter.mVillageInfoEntityList.isEmpty()){

        }
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        // In a non-zero mode the second list block is hidden, so only the main list can be edited.
        if (bestOrExtType != 0){
            setTitle("网商认证小区");
            ll_xf.setVisibility(View.GONE);
            tv_esf_tip.setText("(最多3个)");
        }
        else{
            setTitle("主营小区");
            tv_esf_tip.setText("(最多3个)");
            ll_xf.setVisibility(View.VISIBLE);
        }
        // Turns the right title button into the finish label; onClickRight then saves and exits.
        setRighShow(true);
        ((TextView)right).setText("完成");
        ((TextView)right).setTextColor(getResources().getColor(R.color.color_212121));
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        mAddVillageView.setOnClickListener(this);
        mAddXfVillageView.setOnClickListener(this);
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();

        // The adapter is attached before setDynamicHeight runs, because that method returns early
        // when a ListView has no adapter.
        mXFBestVillageAdapter = new BestVillageAdapter(this);
        mXFBestVillageAdapter.setVillageInfoEntityList(mPresenter.mXfVillageInfoEntityList);
        mXFBestVillageAdapter.setOnVillageDeleteViewClickListener(new BestVillageAdapter.IOnVillageDeleteViewClickListener() {
            @Override
            public void onDelete(int position) {
                // The position is checked against the presenter list, and that list is what gets
                // changed. The adapter keeps its own copy, so it has to be copied again before
                // notifyDataSetChanged, or the row would stay visible.
                if (position >= 0 && position < mPresenter.mXfVillageInfoEntityList.size()) {
                    mPresenter.mXfVillageInfoEntityList.remove(position);
                    mXFBestVillageAdapter.setVillageInfoEntityList(mPresenter.mXfVillageInfoEntityList);
                    mXFBestVillageAdapter.notifyDataSetChanged();
                    // Both lists are re-measured after any change because their heights are fixed
                    // and set by hand.
                    setDynamicHeight(mVillageXfListView);
                    setDynamicHeight(mVillageListView);
                }
            }
        });
        mVillageXfListView.setAdapter(mXFBestVillageAdapter);
        setDynamicHeight(mVillageXfListView);


        mBestVillageAdapter = new BestVillageAdapter(this);
        mBestVillageAdapter.setVillageInfoEntityList(mPresenter.mVillageInfoEntityList);
        mBestVillageAdapter.setOnVillageDeleteViewClickListener(new BestVillageAdapter.IOnVillageDeleteViewClickListener() {
            @Override
            public void onDelete(int position) {
                if (position >= 0 && position < mPresenter.mVillageInfoEntityList.size()) {
                    mPresenter.mVillageInfoEntityList.remove(position);
                    mBestVillageAdapter.setVillageInfoEntityList(mPresenter.mVillageInfoEntityList);
                    mBestVillageAdapter.notifyDataSetChanged();
                    setDynamicHeight(mVillageXfListView);
                    setDynamicHeight(mVillageListView);
                }
            }
        });
        mVillageListView.setAdapter(mBestVillageAdapter);
        setDynamicHeight(mVillageListView);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Matched by identity against the two bound add buttons; any other view is ignored.
        if (v == mAddVillageView) {
            onAddVillageViewClicked();
        }
        else if(v == mAddXfVillageView){
            addNewHouseLoupan();
        }

    }

    @Override
    protected void onClickLeft(View v) {
            // The left title button always asks before leaving instead of closing at once.
            showFinishDialog();
    }

    @Override
    protected void onClickRight(View v) {
        saveAndExit();
    }

    /**
     * 获取网店认证小区结果
     */
    @Override
    public void getAgentVillagesResult(List<AgentVillageEntity> returnList, String errorMsg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, such as returning from the picker without data, only closes the screen
        // when the main list is empty. This happens even for REQUEST_CODE_XF_ADD, and no result is
        // set on this path.
        if (data == null) {
            if(mPresenter.mVillageInfoEntityList.isEmpty()){
                finish();
            }
            return;
        }else{
            switch (requestCode) {
                case REQUEST_CODE_ADD:
                    // Returned entries are appended in order with no duplicate check here; the
                    // three-item cap is only checked before the picker is launched.
                    ArrayList<VillageInfoEntity> appendVillageInfoEntityList = (ArrayList<VillageInfoEntity>) data.getSerializableExtra(EXTRA_VILLAGE_INFO_ENTITY_LIST);
                    if(appendVillageInfoEntityList != null && !appendVillageInfoEntityList.isEmpty()){
                        mPresenter.mVillageInfoEntityList.addAll(appendVillageInfoEntityList);
                        mBestVillageAdapter.setVillageInfoEntityList(mPresenter.mVillageInfoEntityList);
                        mBestVillageAdapter.notifyDataSetChanged();
                        setDynamicHeight(mVillageXfListView);
                        setDynamicHeight(mVillageListView);
                    }else {
                        // An empty or missing returned list closes the screen only when the main
                        // list is still empty.
                        if(mPresenter.mVillageInfoEntityList.isEmpty()){
                            finish();
                        }
                    }
                    break;
                case REQUEST_CODE_XF_ADD:
                    // The second list is read back under EXTRA_VILLAGE_INFO_ENTITY_LIST, the same
                    // key as the main list, not the XF key.
                    ArrayList<VillageInfoEntity> appendXfVillageInfoEntityList = (ArrayList<VillageInfoEntity>) data.getSerializableExtra(EXTRA_VILLAGE_INFO_ENTITY_LIST);
                    if(appendXfVillageInfoEntityList != null && !appendXfVillageInfoEntityList.isEmpty()){
                        mPresenter.mXfVillageInfoEntityList.addAll(appendXfVillageInfoEntityList);
                        mXFBestVillageAdapter.setVillageInfoEntityList(mPresenter.mXfVillageInfoEntityList);
                        mXFBestVillageAdapter.notifyDataSetChanged();
                        setDynamicHeight(mVillageXfListView);
                        setDynamicHeight(mVillageListView);
                    }else {
                        // Mirrors the main branch but tests the second list: an empty pick closes
                        // the screen only when that list is empty.
                        if(mPresenter.mXfVillageInfoEntityList.isEmpty()){
                            finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shown from the left button. "Yes" goes through saveAndExit. "No" returns RESULT_OK with an
     * Intent that has no list extras and finishes, so the caller gets no edited lists.
     */
    private void showFinishDialog() {
        AlertDialogFragment dialogFragment = new AlertDialogFragment.Builder(this)
                .setMessage("是否保存当前编辑内容？")
                .setPositiveButton("是", 0xFFFF6340, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        saveAndExit();
                    }
                })
                .setNegativeButton("否", 0xFF212121, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .create();
        FragmentManager fm = getSupportFragmentManager();
        if (!((Object) dialogFragment instanceof DialogFragment)) {
            dialogFragment.show(fm, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) dialogFragment, fm, "");
        }
    }

    private void onAddVillageViewClicked() {
        // Both modes apply the same limit of 3, so with three entries in the main list the picker
        // is never opened.
        if (bestOrExtType == 1){
            if (mPresenter.mVillageInfoEntityList.size() >= 3){
                AndroidUtils.showMsg(this,"最多只能添加3个哦");
                return;
            }
        }
        else{
            if (mPresenter.mVillageInfoEntityList.size() >= 3){
                AndroidUtils.showMsg(this,"最多只能添加3个哦");
                return;
            }
        }

        // Passes the current main list and type 1; the result arrives under REQUEST_CODE_ADD.
        AddBestVillageActivity.toHere(BestVillageActivity.this, mPresenter.mVillageInfoEntityList, REQUEST_CODE_ADD,1);
    }

    private void addNewHouseLoupan() {
        if (mPresenter.mXfVillageInfoEntityList.size() >= 3){
            AndroidUtils.showMsg(this,"最多只能添加3个哦");
            return;
        }
        // Same cap for the second list, opened with type 2 under REQUEST_CODE_XF_ADD; the toast is
        // shown after the launch call.
        AddBestVillageActivity.toHere(BestVillageActivity.this, mPresenter.mXfVillageInfoEntityList, REQUEST_CODE_XF_ADD,2);
        ToastUtil.showMsg("添加新房楼盘");
    }


    private void saveAndExit() {
        singleSubmitUserProfileInfo(mPresenter.mVillageInfoEntityList,mPresenter.mXfVillageInfoEntityList);
    }

    private void singleSubmitUserProfileInfo(ArrayList<VillageInfoEntity> villageInfoEntityList ,ArrayList<VillageInfoEntity> xfVillageInfoEntityList  ) {

        UserProfileSubmitRequest userProfileSubmitRequest = new UserProfileSubmitRequest();
        userProfileSubmitRequest.agentId = getAgentId().intValue();


        // Copies the list into an array in the same order; a null or empty list gives a length-0
        // array, so the request field is never null.
        VillageInfoEntity[] eresioStudioImgList ;
        if (villageInfoEntityList != null && !villageInfoEntityList.isEmpty()) {
            eresioStudioImgList = new VillageInfoEntity[villageInfoEntityList.size()];
            for (int i = 0; i < villageInfoEntityList.size(); i++) {
                eresioStudioImgList[i] = villageInfoEntityList.get(i);
            }
        } else {
            eresioStudioImgList = new VillageInfoEntity[0];
        }
        // Mode 1 fills only holdCells; any other mode fills villageList and xfVillageList instead.
        if(bestOrExtType == 1) {
            userProfileSubmitRequest.holdCells = eresioStudioImgList;
        }
        else {
            VillageInfoEntity[] xfImgList;
            if (xfVillageInfoEntityList != null && !xfVillageInfoEntityList.isEmpty()) {
                xfImgList = new VillageInfoEntity[xfVillageInfoEntityList.size()];
                for (int i = 0; i < xfVillageInfoEntityList.size(); i++) {
                    xfImgList[i] = xfVillageInfoEntityList.get(i);
                }
            } else {
                xfImgList = new VillageInfoEntity[0];
            }
            userProfileSubmitRequest.villageList = eresioStudioImgList;
            userProfileSubmitRequest.xfVillageList = xfImgList;
        }

        // The result Intent carries both presenter lists and is set before the request goes to the
        // presenter. This method itself never calls finish.
        Intent i = new Intent();
        i.putExtra(EXTRA_VILLAGE_INFO_ENTITY_LIST , mPresenter.mVillageInfoEntityList);
        i.putExtra(EXTRA_XF_VILLAGE_INFO_ENTITY_LIST , mPresenter.mXfVillageInfoEntityList);
        setResult(RESULT_OK, i);
        mPresenter.submitUserProfileInfo(userProfileSubmitRequest);
    }


    /**
     * 动态计算并设置ListView的高度
     *
     * @param listView
     */
    public static void setDynamicHeight(ListView listView) {
        // Sizes a ListView to the full height of its rows. For example, 3 rows of 120px with a 2px
        // divider give 360 + 2 × 2 = 364px, and an empty adapter gives 0.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        int totalHeight = 0;
        int size = listAdapter.getCount();
        int width = listView.getWidth();
        // The width spec is made UNSPECIFIED and the height spec of 0 is size 0 with UNSPECIFIED
        // mode, so each row reports its natural height.
        int makeMeasureSpecWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < size; i++) {
            // Passing a null convertView makes the adapter inflate a fresh row for every
            // measurement.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(makeMeasureSpecWidth,0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers only sit between rows, so there is one fewer divider than rows, with a floor of
        // 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }


}
