package com.quavanor.media_impl.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavanor.media.FddMedia;
import com.quavanor.media.model.ImageMedia;

import java.util.ArrayList;

/**
 * Preview with a delete button for the shown media. Leaving (back, or deleting the last one)
 * returns RESULT_OK with the medias left under FddMedia.EXTRA_SELECTED_MEDIAS.
 */
public class FddMediaPreviewDeleteActivity extends FddMediaPreviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvDelete.setVisibility(View.VISIBLE);
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrent();
            }
        });
    }

    private void deleteCurrent() {
        if (mMedias.isEmpty()) {
            return;
        }
        mMedias.remove(mViewPager.getCurrentItem());
        if (mMedias.isEmpty()) {
            onBackPressed();
            return;
        }
        mAdapter.notifyDataSetChanged();
        updateIndex();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(FddMedia.EXTRA_SELECTED_MEDIAS, new ArrayList<ImageMedia>(mMedias));
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }
}
