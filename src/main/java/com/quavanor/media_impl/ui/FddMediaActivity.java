package com.quavanor.media_impl.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.media.FddMedia;
import com.quavanor.media.FddMediaConfig;
import com.quavanor.media.crop.impl.FddCrop;
import com.quavanor.media.model.Album;
import com.quavanor.media.model.ImageMedia;
import com.quavanor.media.presenter.FddMediaContract;
import com.quavanor.media.presenter.FddMediaPresenter;
import com.quavanor.media.util.CameraHelper;
import com.quavanor.media_impl.R;
import com.quavanor.media_impl.adapter.FddAlbumAdapter;
import com.quavanor.media_impl.adapter.FddMediaAdapter;
import com.quavanor.media_impl.view.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks images from MediaStore by the current FddMedia config: one (cropped when the config has
 * crop options) or up to maxCount, optionally from the camera. The result goes back under
 * FddMedia.EXTRA_SELECTED_MEDIAS.
 */
public class FddMediaActivity extends AppCompatActivity implements FddMediaContract.View {

    private static final int SPAN_COUNT = 3;
    private static final int REQ_PERMISSION = 0x0031;
    private static final int REQ_CROP = 0x0032;
    private static final String CAMERA_DIR = "/quavanor/media";

    private FddMediaContract.Presenter mPresenter;
    private FddMediaConfig mConfig;
    private FddMediaAdapter mMediaAdapter;
    private FddAlbumAdapter mAlbumAdapter;
    private CameraHelper mCameraHelper;
    private RecyclerView mRvAlbum;
    private TextView mTvAlbum;
    private TextView mTvDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fdd_media_activity_media);
        mConfig = FddMedia.get().getMediaConfig();
        mPresenter = new FddMediaPresenter(this);

        mTvAlbum = (TextView) findViewById(R.id.fdd_media_tv_album);
        mTvDone = (TextView) findViewById(R.id.fdd_media_tv_done);
        mRvAlbum = (RecyclerView) findViewById(R.id.fdd_media_rv_album);
        RecyclerView rvMedia = (RecyclerView) findViewById(R.id.fdd_media_rv_media);

        mMediaAdapter = new FddMediaAdapter(this);
        rvMedia.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        rvMedia.addItemDecoration(new GridItemDecoration(2, SPAN_COUNT));
        rvMedia.setAdapter(mMediaAdapter);
        mMediaAdapter.setOnCameraClickListener(new FddMediaAdapter.OnCameraClickListener() {
            @Override
            public void onCameraClick() {
                mCameraHelper.startCamera(FddMediaActivity.this, CAMERA_DIR);
            }
        });
        mMediaAdapter.setOnMediaClickListener(new FddMediaAdapter.OnMediaClickListener() {
            @Override
            public void onMediaClick(int position, ImageMedia imageMedia) {
                if (mConfig.isModeMultiChoice()) {
                    toggle(imageMedia);
                } else {
                    pickOne(imageMedia);
                }
            }
        });
        mMediaAdapter.setOnMediaCheckedChangeListener(new FddMediaAdapter.OnMediaCheckedChangeListener() {
            @Override
            public void onMediaCheckedChange(ImageMedia imageMedia) {
                toggle(imageMedia);
            }
        });

        mAlbumAdapter = new FddAlbumAdapter(this);
        mRvAlbum.setLayoutManager(new LinearLayoutManager(this));
        mRvAlbum.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setOnAlbumItemClickListener(new FddAlbumAdapter.OnAlbumItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Album album = mAlbumAdapter.getAlbum(position);
                if (album == null) {
                    return;
                }
                for (Album a : mAlbumAdapter.getAlbums()) {
                    a.isSelected = a == album;
                }
                mAlbumAdapter.notifyDataSetChanged();
                mTvAlbum.setText(TextUtils.isEmpty(album.name) ? getString(R.string.fdd_media_default_album_name) : album.name);
                mRvAlbum.setVisibility(View.GONE);
                mPresenter.loadMedia(album.id);
            }
        });

        mCameraHelper = new CameraHelper();
        mCameraHelper.setCallback(new CameraHelper.Callback() {
            @Override
            public void onFinish(CameraHelper cameraHelper) {
                ImageMedia media = new ImageMedia(cameraHelper.getOutputFilePath());
                media.insertToMediaStore(getContentResolver());
                pickOne(media);
            }

            @Override
            public void onFailure(CameraHelper cameraHelper) {
            }
        });

        findViewById(R.id.fdd_media_tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRvAlbum.setVisibility(mRvAlbum.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        mTvDone.setVisibility(mConfig.isModeMultiChoice() ? View.VISIBLE : View.GONE);
        mTvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCompleteMediaPick(mMediaAdapter.getSelectedMedias());
            }
        });
        updateDone();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQ_PERMISSION);
        }
    }

    private void load() {
        mPresenter.loadAlbum();
        mPresenter.loadMedia(Album.DEFAULT_BUCKET_ID);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQ_PERMISSION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            Toast.makeText(this, R.string.error_no_permission, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Multi-choice: a selected image is unselected; an unselected one is selected unless maxCount
     * images are selected already.
     */
    private void toggle(ImageMedia media) {
        List<ImageMedia> selected = mMediaAdapter.getSelectedMedias();
        if (media.isSelected) {
            media.isSelected = false;
            selected.remove(media);
        } else if (selected.size() >= mConfig.getMaxCount()) {
            Toast.makeText(this, getString(R.string.fdd_media_max_count, mConfig.getMaxCount()), Toast.LENGTH_SHORT).show();
            return;
        } else {
            media.isSelected = true;
            selected.add(media);
        }
        mMediaAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        if (mConfig.isModeMultiChoice()) {
            mTvDone.setText(getString(R.string.fdd_media_done_count, mMediaAdapter.getSelectedMedias().size(), mConfig.getMaxCount()));
        }
    }

    /**
     * Single choice or a camera shot: crop first when the config asks for it, else return it.
     */
    private void pickOne(ImageMedia media) {
        if (mConfig.isNeedCrop()) {
            startCrop(media, REQ_CROP);
            return;
        }
        List<ImageMedia> list = new ArrayList<>();
        if (mConfig.isModeMultiChoice()) {
            list.addAll(mMediaAdapter.getSelectedMedias());
        }
        list.add(media);
        onCompleteMediaPick(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CameraHelper.REQ_CAMERA) {
            mCameraHelper.onActivityResult(requestCode, resultCode);
        } else if (requestCode == REQ_CROP && resultCode == RESULT_OK) {
            Uri uri = FddCrop.get().onFinishCrop(resultCode, data);
            if (uri != null) {
                List<ImageMedia> list = new ArrayList<>();
                list.add(new ImageMedia(uri.getPath()));
                onCompleteMediaPick(list);
            }
        }
    }

    @Override
    public ContentResolver getAppContentResolver() {
        return getApplicationContext().getContentResolver();
    }

    @Override
    public void showAlbum(List<Album> albumList) {
        mAlbumAdapter.addToList(albumList);
    }

    @Override
    public void showMedia(List<ImageMedia> imageList) {
        mPresenter.resetSelectedMedia(imageList, mMediaAdapter.getSelectedMedias());
        mMediaAdapter.addToList(imageList);
    }

    @Override
    public void onCompleteMediaPick(List<ImageMedia> selectList) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(FddMedia.EXTRA_SELECTED_MEDIAS, new ArrayList<>(selectList));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void startCrop(ImageMedia imageMedia, int requestCode) {
        FddCrop.get().startCrop(this, this, imageMedia.path, mConfig.getCropOptions(), requestCode);
    }

    @Override
    public void onBackPressed() {
        if (mRvAlbum.getVisibility() == View.VISIBLE) {
            mRvAlbum.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
