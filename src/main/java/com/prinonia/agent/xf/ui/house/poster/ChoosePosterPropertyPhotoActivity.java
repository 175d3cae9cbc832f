/*
 * Hosts the poster photo picker for one project. toHere starts this screen for a result and puts
 * the project entity in the intent. initExtra reads that entity back, and initViewValue passes its
 * photos to the fragment declared in the layout. The fragment also reads the entity through
 * getProjectDtoEntity, and it ends this screen with the picked photo as the result.
 */
package com.prinonia.agent.xf.ui.house.poster;

import android.app.Activity;
import android.content.Intent;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;

public class ChoosePosterPropertyPhotoActivity extends FddBaseActivity {

    private static final String EXTRA_HOUSE_DETAIL = "houseDetail";
    private RecordProjectDtoEntity projectDtoEntity;
    private ChoosePosterPropertyPhotoFragment choosePosterPropertyPhotoFragment;

    /**
     * The caller gets the picked photo back in onActivityResult with this requestCode. initExtra
     * reads the entity back with getSerializableExtra under the same key.
     */
    public static void toHere(Activity activity, RecordProjectDtoEntity projectDto, int requestCode) {
        Intent intent = new Intent(activity, ChoosePosterPropertyPhotoActivity.class);
        intent.putExtra(EXTRA_HOUSE_DETAIL, projectDto);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_choose_poster_property;
    }

    @Override
    public String getCurrentPageURL() {
        return "";
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        setTitle("选择图片");

        // Expects the layout to declare a ChoosePosterPropertyPhotoFragment under R.id.fragment.
        // Without it, the setPhotos call below throws whenever the entity has photos.
        choosePosterPropertyPhotoFragment = (ChoosePosterPropertyPhotoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);

        // projectDtoEntity is still null here unless initExtra has already run.
        if (projectDtoEntity != null && projectDtoEntity.photos != null)
            choosePosterPropertyPhotoFragment.setPhotos(projectDtoEntity.photos);
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        if (getIntent() != null) {
            projectDtoEntity = (RecordProjectDtoEntity) getIntent().getSerializableExtra(EXTRA_HOUSE_DETAIL);
        }
    }

    /**
     * The hosted fragment reads this in afterInitView to build its grid, so it must return the
     * entity taken from the launching intent.
     */
    public RecordProjectDtoEntity getProjectDtoEntity() {
        return projectDtoEntity;
    }
}
