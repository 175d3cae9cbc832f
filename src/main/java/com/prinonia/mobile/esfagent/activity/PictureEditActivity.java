/*
 * Shows a list of ImageVo pictures in a swipeable pager and lets the user edit the one on screen:
 * its type through a radio group, its description through a text field, and whether it is the
 * cover through a switch. mCurrentPosition is the shared state: the page listeners and the
 * previous/next buttons move it, and every edit listener writes into the ImageVo at that index.
 * The commit button returns the whole edited list as the "housePictureList" result extra and
 * finishes the activity. Callers build the launching intent with createIntent.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.databinding.ActivityPictureEditBinding;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.FddImageLoaderHelper;
import com.prinonia.mobile.esfagent.widget.SwitchView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class PictureEditActivity extends BaseActivityWithTitle {
    ActivityPictureEditBinding binding;
    ArrayList<ImageVo> mPictureList;
    int mCurrentPosition;

    /**
     * Copies the list into a new ArrayList so it can be stored as an extra; both keys must match
     * the ones initViews reads back.
     */
    public static Intent createIntent(Context context, List<ImageVo> imageVos, int index) {
        Intent intent = new Intent(context, PictureEditActivity.class);
        intent.putExtra("mPictureList", new ArrayList<>(imageVos));
        intent.putExtra("showIndex", index);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_edit;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("照片详情");
        // The current field values, null and 0 at this point, are passed along with the same keys
        // that createIntent writes.
        mPictureList = this.getExtras("mPictureList", mPictureList);
        mCurrentPosition = this.getExtras("showIndex", Integer.valueOf(mCurrentPosition)).intValue();
        // With a missing or empty list the method returns before binding, so no pages are shown
        // and no listeners are attached.
        if (CollectionUtils.isEmpty(mPictureList)) {
            return;
        }
        // Clamps an index past the end to the last picture; for example, index 5 with 3 pictures
        // becomes 2.
        if (mCurrentPosition >= mPictureList.size()) {
            mCurrentPosition = mPictureList.size() - 1;
        }
        binding = (ActivityPictureEditBinding) DataBindingUtil.bind(getContentView());
        initViewPager();
        binding.esfTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Moves only when not already on the last page; the pre-increment updates
                // mCurrentPosition before the pager scrolls, and onPageSelected later sets the
                // same value.
                if (mCurrentPosition < mPictureList.size() - 1) {
                    binding.esfVpPicture.setCurrentItem(++mCurrentPosition, true);
                }
            }
        });
        binding.esfTvPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mCurrentPosition > 0) {
                    binding.esfVpPicture.setCurrentItem(--mCurrentPosition, true);
                }
            }
        });
        binding.esfTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.putExtra("housePictureList", mPictureList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Sets mCurrentPosition before updateData. The setters in updateData fire the text and
        // radio listeners, and those write through getCurrentPicture, so the echoed values land on
        // the newly shown picture.
        binding.esfVpPicture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                updateData(mPictureList.get(mCurrentPosition));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.esfRgPictureType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clearing the group reports an id that getSelectImageType maps to 0, so the type
                // is left unchanged.
                VdsAgent.onCheckedChanged(this, group, checkedId);
                int imageType = getSelectImageType(checkedId);
                if (imageType != 0) {
                    getCurrentPicture().setImageType(imageType);
                }
            }
        });

        binding.esfEtDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getCurrentPicture().setDescripe(s.toString());
            }
        });
        // The switch is toggled here by hand before the model is updated, so the view and the
        // ImageVo cover flag stay in step.
        binding.esfSwitchCover.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView switchView) {
                switchView.toggleSwitch(true);
                updatePictureCover(true);
            }

            @Override
            public void toggleToOff(SwitchView switchView) {
                switchView.toggleSwitch(false);
                updatePictureCover(false);
            }
        });
        // Fills the controls for the starting picture. It runs after every listener is attached,
        // so the values echoed back are written to that same picture.
        updateData(mPictureList.get(mCurrentPosition));
    }

    /**
     * Clears the cover flag on every picture and then sets the current one, so at most one picture
     * is the cover; switching off leaves none.
     */
    private void updatePictureCover(boolean cover) {
        for (ImageVo imageVo: mPictureList) {
            imageVo.setIndexPage(false);
        }
        getCurrentPicture().setIndexPage(cover);
    }

    private void updateData(ImageVo imageVo) {
        binding.esfSwitchCover.setOpened(imageVo.isIndexPage());
        binding.esfEtDescribe.setText(imageVo.getDescripe());
        binding.esfRgPictureType.check(getCheckIdByImageType(imageVo.getImageType()));
    }

    /**
     * The adapter gets the same list instance that the edits change, so pages and edits use the
     * same ImageVo objects.
     */
    private void initViewPager() {
        binding.esfVpPicture.setAdapter(new ImageViewPagerAdapter(mPictureList, this));
        binding.esfVpPicture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps to the clamped starting index without a scroll animation.
        binding.esfVpPicture.setCurrentItem(mCurrentPosition);
    }

    /**
     * Relies on mCurrentPosition staying in range, which the clamp in initViews and the button
     * bounds keep.
     */
    private ImageVo getCurrentPicture() {
        return mPictureList.get(mCurrentPosition);
    }

    //获取图片类型
    private int getSelectImageType(int checkedId) {
        // Any id other than the six radio buttons gives 0, and the caller treats 0 as meaning no
        // type was selected.
        int houseType = 0;
        if (checkedId == R.id.esf_rb_balcony) {
            houseType = 11;
        } else if (checkedId == R.id.esf_rb_kitchen) {
            houseType = 10;
        } else if (checkedId == R.id.esf_rb_other) {
            houseType = 12;
        } else if (checkedId == R.id.esf_rb_room) {
            houseType = 8;
        } else if (checkedId == R.id.esf_rb_saloon) {
            houseType = 7;
        } else if (checkedId == R.id.esf_rb_toilet) {
            houseType = 9;
        }
        return houseType;
    }

    private int getCheckIdByImageType(int imageType) {
        // Reverse of getSelectImageType; an unknown type gives 0.
        int checkId = 0;
        if (imageType == 11) {
            checkId = R.id.esf_rb_balcony;
        } else if (imageType == 10) {
            checkId = R.id.esf_rb_kitchen;
        } else if (imageType == 12) {
            checkId = R.id.esf_rb_other;
        } else if (imageType == 8) {
            checkId = R.id.esf_rb_room;
        } else if (imageType == 7) {
            checkId = R.id.esf_rb_saloon;
        } else if (imageType == 9) {
            checkId = R.id.esf_rb_toilet;
        }
        return checkId;
    }

    /**
     * Keeps a small pool of ImageViews and reuses any that the pager has detached, rather than
     * creating a view for every page.
     */
    private class ImageViewPagerAdapter extends PagerAdapter {

        private ArrayList<ImageVo> mImageDataArray;

        private Context mContext;


        public ImageViewPagerAdapter(ArrayList<ImageVo> imgDataArray, Context context) {
            mImageDataArray = imgDataArray;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mImageDataArray.size();
        }

        public ImageVo getItemData(int position) {
            if (mImageDataArray != null) {
                return mImageDataArray.get(position);
            } else {
                return null;
            }
        }

        /**
         * Pool size; it is replaced on the first instantiateItem when the container is a
         * ViewPager.
         */
        int screenPageLimit = 3;
        ImageView[] draweeViews;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (draweeViews == null) {
                if (container instanceof ViewPager) {
                    // Offscreen pages on both sides, plus the visible page, plus one spare;
                    // ViewPager's default limit of 1 gives 1*2+1+1 = 4 slots.
                    screenPageLimit = ((ViewPager) container).getOffscreenPageLimit() * 2 + 1 + 1;
                }
                draweeViews = new ImageView[screenPageLimit];
            }
            // reuse a cached view that is not attached to the container, or fill an empty slot
            ImageView draweeView = null;
            // Takes the first empty slot, creating and caching a view in it, or else the first
            // cached view that is not attached to this container.
            for (int i = 0; i < screenPageLimit; i++) {
                if (draweeViews[i] == null) {
                    draweeView = createImageView();
                    draweeViews[i] = draweeView;
                    break;
                } else if (draweeViews[i].getParent() != container) {
                    draweeView = draweeViews[i];
                    break;
                }
            }
            // If all cached views are attached, a new view is made that is not stored in the pool.
            if(draweeView == null){
                draweeView = createImageView();
            }
            FddImageLoaderHelper.loadImage(draweeView, mImageDataArray.get(position));
            container.addView(draweeView);
            return draweeView;
        }

        private ImageView createImageView() {
            AgentLog.e("picture_edit","------------------创建了一个新的imageview");
            ImageView draweeView = new ImageView(mContext);
            ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            draweeView.setLayoutParams(viewLayoutParams);
            draweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return draweeView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching the view makes its slot reusable in instantiateItem.
            container.removeView((View) object);
            AgentLog.e("picture_edit", "------------------------------destroyItem");
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView.
            return view == object;
        }

    }


}
