/*
 * Hosts a photo-picking fragment for poster making and feeds it the photos of the property passed
 * in through start. preInit reads the property from the intent, and initViews hands its photos to
 * the fragment found by id. getRecordProject exposes the same property to other code.
 */
package com.quavanor.app.fddmvp.activity.poster;

import android.app.Activity;
import android.content.Intent;

import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.fragment.poster.ChoosePosterPropertyPhotoFragment;
import com.quavanor.mobile.agent.R;

public class ChoosePosterPropertyPhotoActivity extends FddBaseActivity{
    private ChoosePosterPropertyPhotoFragment photoFragment;

    private static final String HOUSE_DETAIL_KEY = "houseDetail";

    private RecordProjectDtoEntity houseDetail;

    public static void start(Activity activity, RecordProjectDtoEntity houseDetail , int requestCode){
        Intent intent = new Intent(activity, ChoosePosterPropertyPhotoActivity.class);
        intent.putExtra(HOUSE_DETAIL_KEY , houseDetail);
        activity.startActivityForResult(intent , requestCode);
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fdd_activity_choose_poster_property;
    }
    @Override
    protected void initViews() {
        super.initViews();
        setTitle("选择图片");
        // Relies on preInit having already filled houseDetail. With no property, or a property
        // without photos, the fragment receives nothing.
        photoFragment = (ChoosePosterPropertyPhotoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (houseDetail != null && houseDetail.photos != null) {
            photoFragment.setPhotos(houseDetail.photos);
        }
    }

    @Override
    protected void preInit() {
        super.preInit();
        if (getIntent() != null) {
            houseDetail = (RecordProjectDtoEntity) getIntent().getSerializableExtra(HOUSE_DETAIL_KEY);
        }
    }

    /**
     * Returns the property read from the intent, or null when none was passed.
     */
    public RecordProjectDtoEntity getRecordProject() {
        return houseDetail;
    }
}
