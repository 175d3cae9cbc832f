package com.quavanor.media_impl.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.media.FddMedia;
import com.quavanor.media.loader.impl.FddMediaLoader;
import com.quavanor.media.model.ImageMedia;
import com.quavanor.media_impl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the medias passed under FddMedia.EXTRA_SELECTED_MEDIAS, starting at
 * FddMedia.EXTRA_PREVIEW_POSITION; the title shows "index/total".
 */
public class FddMediaPreviewActivity extends AppCompatActivity {

    protected List<ImageMedia> mMedias;
    protected ViewPager mViewPager;
    protected TextView mTvIndex;
    protected TextView mTvDelete;
    protected PreviewAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fdd_media_activity_preview);
        mMedias = getIntent().getParcelableArrayListExtra(FddMedia.EXTRA_SELECTED_MEDIAS);
        if (mMedias == null) {
            mMedias = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(FddMedia.EXTRA_PREVIEW_POSITION, 0);

        mTvIndex = (TextView) findViewById(R.id.fdd_media_tv_index);
        mTvDelete = (TextView) findViewById(R.id.fdd_media_tv_delete);
        mViewPager = (ViewPager) findViewById(R.id.fdd_media_vp_preview);
        findViewById(R.id.fdd_media_tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mAdapter = new PreviewAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex();
            }
        });
        if (position > 0 && position < mMedias.size()) {
            mViewPager.setCurrentItem(position, false);
        }
        updateIndex();
    }

    protected void updateIndex() {
        mTvIndex.setText(mMedias.isEmpty() ? "" : (mViewPager.getCurrentItem() + 1) + "/" + mMedias.size());
    }

    protected class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mMedias.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(container.getContext());
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            FddMediaLoader.get().display(iv, mMedias.get(position).path);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Pages are rebuilt after a deletion.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
