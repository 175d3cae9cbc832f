/*
 * Shows a swipeable full-screen pager over images passed in the PICTURES extra and lets the user
 * mark each one as selected, up to MAX_COUNT. The selected flag on each LocalImageFile is the only
 * selection state. The page listener reads it to update the title and check button, the check
 * button toggles it, and submit returns the flagged files as the PICTURES result. With CANSAVE the
 * pager may save images, and storage permission results are routed back to it with the current
 * page index. ENTER_TYPE_FULL_VIEW hides the title and bottom bar.
 */
package com.prinonia.mobile.esfagent.im;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.database.LocalImageFile;
import com.prinonia.mobile.esfagent.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机相册-底部gallery查看
 */
public class EsfAlbumGalleryActivity extends BaseActivity {

    /**
     * Expected values are ENTER_TYPE_ALBUM_GALLERY or ENTER_TYPE_FULL_VIEW; when the extra is
     * missing, gallery mode is used.
     */
    public static final String EXTRA_ENTER_TYPE = "enter_type";
    public static final int ENTER_TYPE_ALBUM_GALLERY = 1;
    public static final int ENTER_TYPE_FULL_VIEW = 2;
    public static final String FROMWHERE = "from_where";
    public static final String CUR_INDEX = "cur_index";
    public static final String PICTURES = "file_picture";
    /**
     * Without this extra the limit stays at nine.
     */
    public static final String MAX_COUNT = "max_count";
    public static final String CANDELETE = "can_delete";
    public static final String CANSAVE = "can_save";
    private int mEnterType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.esf_activity_album_gallery2;
    }

    private TextView chooseButton = null;
    private TextView submitButton = null;
    private TextView centerTitle = null;
    private EsfAlbumViewPager mViewPager = null;
    private ArrayList<LocalImageFile> files = new ArrayList<>();
    /**
     * Holds the selected count on entry. If it is positive, submit stays enabled with nothing
     * selected so the caller can receive an empty list; for example, two preselected images that
     * are both unchecked still return.
     */
    private int initCount = 0;
    private int maxCount = 9;
    private boolean isCanDelete = true;
    private boolean isCanSave = false;

    /**
     * Stays -1 until the first page selection, and is the value the permission result handler
     * passes on.
     */
    private int mCurrentPosition = -1;

    @Override
    public void initViews() {
        centerTitle = (TextView) findViewById(R.id.top_title_txt);
        chooseButton = (TextView) findViewById(R.id.select_state);
        chooseButton.setOnClickListener(chooseChangedListener);
        submitButton = (TextView) findViewById(R.id.select_submit);
        bottomLl = (FrameLayout) this.findViewById(R.id.bottom_bar);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Keeps the order of the input list; an exception is only logged and the
                    // activity stays open.
                    ArrayList<LocalImageFile> mFileLists = new ArrayList<LocalImageFile>();
                    for (LocalImageFile localfile : files) {
                        if (localfile.isSelected()) {
                            mFileLists.add(localfile);
                        }
                    }
                    setResult(Activity.RESULT_OK, new Intent().putExtra(PICTURES, mFileLists));
                    finish();
                } catch (Exception e) {
                    Logger.e(e);
                }
            }
        });
        findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mViewPager = (EsfAlbumViewPager) findViewById(R.id.albumviewpager);
        mViewPager.addOnPageChangeListener(pageChangeEvent);

        Intent mIntent = getIntent();
        //是否可保存
        isCanSave = mIntent.getBooleanExtra(CANSAVE, false);
        if (isCanSave) {
            mViewPager.setCanSave(true);
        }
        mEnterType = mIntent.getIntExtra(EXTRA_ENTER_TYPE, ENTER_TYPE_ALBUM_GALLERY);
        // Without PICTURES the activity closes, but finish() returns immediately, so the bottom
        // bar line below still runs.
        if (mIntent.hasExtra(PICTURES)) {
            maxCount = mIntent.getIntExtra(MAX_COUNT, maxCount);
            List<LocalImageFile> tmp = (List<LocalImageFile>) (mIntent.getSerializableExtra(PICTURES));
            files.addAll(tmp);
            initCount = checkSelectedCount();
            mViewPager.initViewPagerAdapter2(files);
            isCanDelete = mIntent.getBooleanExtra(CANDELETE, true);
            // Clamps the start index to the last image; for example, CUR_INDEX 5 with three files
            // opens index 2.
            int initIndex = Math.min(mIntent.getIntExtra(CUR_INDEX, 0), files.size() - 1);
            // Called directly so the title, check button and submit label are filled even if the
            // pager reports no selection change for the start page.
            pageChangeEvent.onPageSelected(initIndex);
            mViewPager.setCurrentItem(initIndex, false);
            setSubmitButtonEnable();
        } else {
            finish();
        }
        bottomLl.setVisibility(isCanDelete ? View.VISIBLE : View.GONE);
    }

    private FrameLayout bottomLl;

    @Override
    public void afterViews() {
        // Full-view mode hides the title and bottom bar regardless of the CANDELETE setting
        // applied in initViews.
        if (mEnterType == ENTER_TYPE_FULL_VIEW) {
            centerTitle.setVisibility(View.GONE);
            bottomLl.setVisibility(View.GONE);
        }
    }

    private ViewPager.OnPageChangeListener pageChangeEvent = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mCurrentPosition = position;
            if (mViewPager.getAdapter() != null) {
                // The title reads position over total, one-based; for example, position 2 of ten
                // images shows 3/10.
                String title = (position + 1) + "/"
                        + mViewPager.getAdapter().getCount();
                centerTitle.setText(title);
                chooseButton.setSelected(files.get(position).isSelected());
                setSubmitButtonEnable();
            } else {
                centerTitle.setText("0/0");
            }
        }
    };

    /**
     * 检查被选中的图片个数
     */
    private int checkSelectedCount() {
        int count = 0;
        try {
            for (LocalImageFile localfile : files) {
                if (localfile.isSelected()) {
                    count++;
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return count;
    }

    private void setSubmitButtonEnable() {
        // The label shows the count whenever any image is selected; for example, three selected
        // appends (3) to the label.
        if (checkSelectedCount() == 0) {
            submitButton.setText("确定");
            submitButton.setEnabled(initCount > 0);
        } else {
            submitButton.setText("确定" + "(" + checkSelectedCount()
                    + ")");
            submitButton.setEnabled(true);
        }
    }


    private View.OnClickListener chooseChangedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Uses the pager's current item rather than mCurrentPosition, so it toggles the
                // visible image.
                int cur = mViewPager.getCurrentItem();
                LocalImageFile file = files.get(cur);
                if (file.isSelected()) {
                    v.setSelected(false);
                    file.setSelected(false);
                } else {
                    // Unselecting is always allowed. Selecting is refused with a toast once
                    // maxCount images are flagged, for example on the tenth pick with the default
                    // limit of nine.
                    if (checkSelectedCount() >= maxCount) {
                        Toast.makeText(
                                EsfAlbumGalleryActivity.this,
                                "当前相册最多只能选择" + maxCount + "张照片", Toast.LENGTH_LONG).show();
                    } else {
                        v.setSelected(true);
                        file.setSelected(true);
                    }
                }
                setSubmitButtonEnable();
            } catch (Exception e) {
                Logger.e(e);
            }
        }
    };


    /**
     * Only the storage permission request is forwarded to the pager, and only when saving was
     * enabled; every other result goes to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 272: storage permission request code used when saving pictures
        if (requestCode == 272
                && mViewPager != null && isCanSave) {
            //获取内存读写权限申述结果
            mViewPager.onStorageRequestPermissionsResult(mCurrentPosition, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
