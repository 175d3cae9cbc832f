/*
 * Shows a full-screen, swipeable gallery of the listing images passed in through the intent, with
 * a description, an "n/total" counter and a report dialog for each image. afterViews reads the
 * extras and sets picSize, then toUpdateView attaches ImagePagerAdapter to the ViewPager bound in
 * initViews. With more than one image, the pager gets two extra pages: a copy of the last image in
 * front and a copy of the first image at the end. getRealCount and getRealPosition translate
 * between these padded pager positions and list indexes, and onPageSelected jumps off a padding
 * page so that swiping wraps around. mPosition holds the last selected pager page, which the
 * report action uses to find the image on screen.
 */
package com.prinonia.mobile.esfagent.activity;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.entity.CommonImageVo;
import com.prinonia.mobile.esfagent.fragment.EsfLargeImageZoomFragment;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * 描述：二手房大图查看界面
 */

public class EsfLargeImageActivity extends BaseActivity {

    /**
     * Intent extra keys read in afterViews; EXTRA_IMAGE_INDEX is a zero-based index into the image
     * list.
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_ARRAY = "image_array";
    public static final String EXTRA_VIDEO_ARRAY = "video_array";
    public static final String EXTRA_CP_ESTATE_ID = "cp_estate_id";
    public static final String EXTRA_AP_ESTATE_ID = "cp_astate_id";

    /**
     * afterViews replaces this list with the intent extra, so it becomes null when that extra is
     * missing; that is why several readers check for null.
     */
    private ArrayList<CommonImageVo> imageVos = new ArrayList<>();
    private ArrayList<HouseDetailVo.VideoInfo> urlVos = new ArrayList<>();
    private long cpId;
    private long apId;


    @Override
    public int getLayoutId() {
        return R.layout.esf_activity_large_image;
    }

    private LinearLayout llDescription;
    private TextView tvDescriptionTitle;
    private TextView tvDescription;
    protected ViewPager vpImage;
    private TextView tvIndex;
    private View ivBack;

    private TextView tv_report;


    /**
     * Binds the views and wires the back button, the report dialog and the page listener. The
     * listeners read picSize, imageVos and mPosition when their events fire, not when they are
     * registered.
     */
    @Override
    public void initViews() {
        ivBack = findViewById(R.id.iv_back);
        llDescription = (LinearLayout) findViewById(R.id.ll_description);
        tvDescriptionTitle = (TextView)findViewById(R.id.tv_description_title);
        tvDescription = (TextView) findViewById(R.id.tv_description);
        tvIndex = (TextView) findViewById(R.id.tv_index);
        tv_report = (TextView) findViewById(R.id.tv_report);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                final RadioGroupDialog radioGroupDialog = new RadioGroupDialog();
                radioGroupDialog.title("举报理由");
                radioGroupDialog.setEditTextHint("请补充您的判断依据");
                radioGroupDialog.highlightOnRight(false);
                // The reason the user picks here comes back as a zero-based radio index in the
                // submit callback.
                radioGroupDialog.checkLitContentArray(new String[]{"盗用他人图片", "图片和实际房源不符", "其他"});
                radioGroupDialog.leftBtn("取消", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        radioGroupDialog.dismiss();
                    }
                });
                radioGroupDialog.sumbitBtn("确定", new RadioGroupDialog.ButtonClickCallBack() {
                    @Override
                    public void onClick(RadioGroupDialog dialog, int radioIndex, String edContent) {
                        // Maps the chosen reason index to the report type sent to the server (0→7,
                        // 1→6, 2→4); any other index is sent unchanged.
                        int type = radioIndex;
                        if (radioIndex == 0) {
                            type = 7;
                        } else if (radioIndex == 1) {
                            type = 6;
                        } else if (radioIndex == 2) {
                            type = 4;
                        }

                        // Positions outside 0..picSize are dropped without a request, so the
                        // trailing padding page picSize+1 never reports.
                        if (mPosition > picSize || mPosition < 0) {
                            return;
                        }
                        // Turns the padded pager position into a list index. Position 0 and the
                        // single-image case map to 0; every other position drops the leading pad.
                        // For example, with 3 images position 2 becomes index 1.
                        int realLoc;
                        if(mPosition==0||picSize==1){
                            realLoc=0;
                        }else{
                            realLoc=mPosition-1;
                        }
                        // Only the image id, reason type and extra text vary per report. On
                        // failure the dialog stays open so the user can try again.
                        RetrofitApiManager.reportContent(0L, 0L, imageVos.get(realLoc).getImageId(), 0L, 3, type, edContent, new EsfNetworkResponseListener<Boolean>() {

                            @Override
                            protected void onFinished() {
                            }

                            @Override
                            protected void onSucceeded(Boolean data, int code, String msg) {
                                showToast("举报成功");
                                radioGroupDialog.dismiss();
                            }

                            @Override
                            protected void onFailed(int code, String msg) {
                                showToast("网络异常");
                            }
                        });

                    }
                });
                // When the dialog is a DialogFragment it is handed to the GrowingIO agent so its
                // display is tracked; otherwise it is shown directly.
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                if(!(radioGroupDialog instanceof DialogFragment)){
                    radioGroupDialog.show(supportFragmentManager,"radioGroupDialog");
                }else{
                    VdsAgent.showDialogFragment((DialogFragment)radioGroupDialog,supportFragmentManager,"radioGroupDialog");
                }
            }
        });
        //viewpager
        vpImage = (ViewPager) findViewById(R.id.vpImage);

        // Keeps one page alive on each side, so a neighbour's fragment already exists when a swipe
        // starts.
        vpImage.setOffscreenPageLimit(1);

        // Leaves a 40-pixel gap between pages while swiping.
        vpImage.setPageMargin(40);
        vpImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stored as the raw padded position; the report action converts it itself.
                mPosition = position;
                // Landing on the front pad (a copy of the last image) jumps to its real page,
                // count-2. Landing on the end pad (a copy of the first image) jumps to page 1.
                // Both jumps skip animation so the swap is not visible. For example, with 3 images
                // the count is 5: page 0 jumps to 3 and page 4 jumps to 1. Each jump fires this
                // listener again for the target page.
                if (picSize > 1) {
                    if (position == 0) {
                        int itemToScrollTo = vpImage.getAdapter().getCount() - 2;
                        vpImage.setCurrentItem(itemToScrollTo, false);
                    } else if (position == vpImage.getAdapter().getCount() - 1) {
                        vpImage.setCurrentItem(1, false);
                    }
                }

                if (imageVos != null) {
                    if (!imageVos.isEmpty()) {
                        tvIndex.setVisibility(View.VISIBLE);

                        // The counter is 1-based over the real images. With 3 images, padded page
                        // 3 becomes index 2 and shows "3/3".
                        position = getRealPosition(position);
                        tvIndex.setText(position + 1 + "/" + picSize);
                        // The bounds check guards the description lookup. The report button is
                        // hidden when the image's owner flag is set.
                        if (position < picSize && position < imageVos.size()) {
                            tvDescriptionTitle.setText(imageVos.get(position).getDescriptionTitle());
                            tvDescription.setText(imageVos.get(position).getDescription());
                            if (imageVos.get(position).getOwner()) {
                                tv_report.setVisibility(View.GONE);
                            } else {
                                tv_report.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        tvDescription.setText(imageVos.get(position).getDescription());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * index starts as the intent's image index; afterViews shifts it by one when padding is used,
     * making it the pager page to open. picSize counts the real images, and mPosition is the last
     * selected pager page.
     */
    protected Integer index;
    private int picSize;
    private int mPosition;


    /**
     * Reads the intent extras, sets the first counter and description, then builds the pager. With
     * more than one image, index moves past the front pad, so an extra of 0 opens page 1, which
     * holds the first image.
     */
    @Override
    public void afterViews() {
        if (getIntent() != null) {
            index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
            imageVos = (ArrayList<CommonImageVo>) getIntent().getSerializableExtra(EXTRA_IMAGE_ARRAY);
            urlVos = (ArrayList<HouseDetailVo.VideoInfo>) getIntent().getSerializableExtra(EXTRA_VIDEO_ARRAY);

            cpId = getIntent().getLongExtra(EXTRA_CP_ESTATE_ID, 0);
            apId = getIntent().getLongExtra(EXTRA_AP_ESTATE_ID, 0);
            picSize = imageVos == null ? 0 : imageVos.size();
            if (picSize > 1) {
                index++;
            }

        }
        if (imageVos != null && picSize > 1) {
            try {
                // The counter starts at "1/picSize" whatever index was passed. index-1 is the list
                // index of the opened image; an out-of-range extra is caught, and both texts are
                // cleared instead of crashing.
                tvIndex.setText("1" + "/" + picSize);
                tvDescription.setText(imageVos.get(index - 1).getDescription());
            } catch (IndexOutOfBoundsException e) {
                Logger.e(e);
                tvIndex.setText("");
                tvDescription.setText("");
            }

        } else {
            // With zero or one image the counter is hidden, and the description is made invisible,
            // which keeps its layout space.
            tvIndex.setVisibility(View.GONE);
            tvDescription.setVisibility(View.INVISIBLE);
        }
        toUpdateView();
    }



    /**
     * On the first call, creates and attaches the adapter and opens page index. Later calls refill
     * the existing adapter and notify it; because getItemPosition returns POSITION_NONE, that
     * rebuilds every page.
     */
    private void toUpdateView() {
        PagerAdapter adapter = vpImage.getAdapter();
        if (adapter == null) {
            ImagePagerAdapter fragmentPagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
            fragmentPagerAdapter.setListData(getImageUrlList());
            fragmentPagerAdapter.setVideoInfos(urlVos);
            vpImage.setAdapter(fragmentPagerAdapter);
            try {
                vpImage.setCurrentItem(index);//切换当前显示的图片
            } catch (IndexOutOfBoundsException e) {
                Logger.e(e);
            }
        } else {
            ImagePagerAdapter fragmentPagerAdapter = (ImagePagerAdapter) adapter;
            fragmentPagerAdapter.setListData(getImageUrlList());
            fragmentPagerAdapter.setVideoInfos(urlVos);
            fragmentPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A fragment-state adapter whose page count is the padded count. Each page is an
     * EsfLargeImageZoomFragment showing the URL at the translated list index.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        private boolean mIsCycle = true;
        private ArrayList<String> imagesUrlList;
        private ArrayList<HouseDetailVo.VideoInfo> videoInfos;

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setListData(ArrayList<String> listdata) {
            imagesUrlList = listdata;
        }

        public void setVideoInfos(ArrayList<HouseDetailVo.VideoInfo> thumb) {
            // A null list becomes an empty list, so readers need no null check.
            videoInfos = thumb==null?new ArrayList<>():thumb;
        }

        @Override
        public int getCount() {

            return getRealCount();
        }

        @Override
        public Fragment getItem(int position) {
            // The fragment gets the URL at the real index, the padded position and the URL list
            // size.
            return EsfLargeImageZoomFragment.newInstance(imagesUrlList.get(getRealPosition(position)), position, imagesUrlList.size());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            EsfLargeImageZoomFragment fragment = (EsfLargeImageZoomFragment) super.instantiateItem(container, position);

            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so no page
            // keeps showing old data.
            return POSITION_NONE;
        }
    }

    /**
     * Toggles the description panel and the back button together, so the image can be viewed
     * without them.
     */
    public void onImageClick(View view) {
        if (llDescription.getVisibility() == View.VISIBLE) {
            llDescription.setVisibility(View.GONE);
            ivBack.setVisibility(View.GONE);
        } else {
            llDescription.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Translates a padded pager position into a list index. With 3 images (5 pages): 0→2, because
     * the front pad shows the last image; 4→0, because the end pad shows the first; and 1..3→0..2.
     * With one image or none, positions pass through unchanged.
     */
    private int getRealPosition(int position) {
        if(picSize>1){
            if (position == 0) {
                position = getRealCount() - 3;
            } else if (position == getRealCount() - 1) {
                position = 0;
            } else {
                position = position - 1;
            }
        }
        return position;
    }

    /**
     * Adds the two padding pages only when there is more than one image, so 3 becomes 5, while 1
     * stays 1 and 0 stays 0.
     */
    private int getRealCount() {
        return picSize>1?(picSize + 2):picSize;
    }


    /**
     * Null entries are skipped, so the URL list can be shorter than imageVos; a null imageVos
     * gives an empty list.
     */
    protected ArrayList<String> getImageUrlList() {
        ArrayList<String> stringArrayList = new ArrayList<>();
        if (imageVos != null) {
            for (CommonImageVo imageVo : imageVos) {
                if (imageVo == null) continue;
                stringArrayList.add(imageVo.getUrl());
            }
        }
        return stringArrayList;
    }
}
