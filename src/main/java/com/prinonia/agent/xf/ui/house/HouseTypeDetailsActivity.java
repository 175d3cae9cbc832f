/*
 * Shows the details of one apartment layout ("flat") that a FlatPresenter loads: image gallery,
 * price, type and area, tags, sale figures, coupon, sale status and a list of the project's other
 * flats, plus share and add-to-store actions. Moving from one flat to another does not build a
 * chain of activities. Each jump finishes the current page and starts a new one, while a static
 * stack of FlatDetailEntity records the visited flats so that finish() can reopen the previous
 * one. The presenter fetches the data and calls loadIsSuccess, which pushes the detail onto that
 * stack and then renders it through updateContentView. The static stack is shared by every
 * instance of this screen.
 */
package com.prinonia.agent.xf.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.quavanor.mobile.image.ImageBrowsingWithTypeActivity;
import com.quavanor.mobile.image.ImageWithTypeVo;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.quavanor.app.utils.Tookit;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;
import com.prinonia.agent.xf.entity.pojo.house.flat.FlatDetailEntity;
import com.prinonia.agent.xf.entity.pojo.house.flat.OtherFlatsEntity;
import com.prinonia.agent.xf.logic.house.FlatModel;
import com.prinonia.agent.xf.logic.house.FlatPresenter;
import com.prinonia.agent.xf.logic.house.IFlatContract;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;
import com.prinonia.agent.xf.ui.house.adapter.TagsViewPagerAdapter;
import com.prinonia.agent.xf.ui.img.PropertyAlbumActivity;
import com.prinonia.agent.xf.ui.widget.dialog.ShareDialogFragment;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements both View.OnClickListener and the flat contract view. The page's buttons are routed
 * through the onClickEvent and otherTypeClickEvent fields instead, and onClick only reports to the
 * analytics agent.
 */
public class HouseTypeDetailsActivity extends FddBaseActivity<FlatPresenter,FlatModel> implements View.OnClickListener,IFlatContract.View {


    private static final String TAG = HouseTypeDetailsActivity.class.getSimpleName();

    /**
     * Placeholder text used for the coupon, the recommendation reason and the other-flat area when
     * the value is missing.
     */
    private static final String LABEL_NO_DATA = "暂无数据";
    /**
     * Holds the last share dialog shown, so doShare can dismiss it before building a new one; it
     * is null until the first share.
     */
    ShareDialogFragment shareDialog = null;
    private TextView tv_flatDecoration;
    private TextView tv_flatRate;
    private TextView tv_flatFace;//朝向

    private View loadingView;
    private ImageView loadingViewContent;
    private View loadingFailedView;
    private FrameLayout fl_content;
    private View loadingFailedViewContent;

    private ViewPager imageGalleryPager;
    private LinearLayout imageGalleryTags;
    private View imageGalleryEmpty;

    private TextView detailTitle;
    private TextView detailPrice;

    private TextView tv_address;

    private TextView detailScaleCount;

    private TextView detailrecentSale;

    private TextView detailCoupon;

    private TextView detailRecommendedReason;
    private TextView tv_flat_status;

    private View detailMarketControlList;
    private TextView detailMarketControlListTitle;
    private LinearLayout detailMarketControlListContent;
    private ToggleButton detailMarketControlListSwtich;

    private View detailFlatList;
    private LinearLayout detailFlatListContent;
    private ToggleButton detailFlatListSwtich;
    private LinearLayout ll_lable;
    private TextView tv_label_1, tv_label_2, tv_label_3, tv_label_4;
    private LinearLayout ll_cupon;
    private Button addToWeStore;
    private Button shareToOther;

    private TextView tv_pageIndexInfoText;

    /**
     * Visit history of flat details, newest on top. It is static so it outlives the separate
     * activity instances created when hopping between flats, and its top entry is meant to be the
     * flat currently on screen.
     */
    private static Stack<FlatDetailEntity> mStack = new Stack<>();

    /**
     * Scans the stack from bottom to top and skips null entries; an empty stack returns false.
     */
    private static synchronized boolean containsDetailWithId(int flatId) {
        if (mStack != null) {
            for (FlatDetailEntity each: mStack) {
                if (each != null) {
                    if (each.flatId == flatId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Pops top entries until no entry with this id remains, then pushes the new detail, so
     * revisiting a flat cuts the history back to it. Example: with A(1), B(2), C(3) and C on top,
     * updating with a new B pops C, then B, and pushes the new B, leaving A, B. An id not on the
     * stack is simply pushed.
     */
    public static synchronized void updateDetail(FlatDetailEntity detail) {
        if (mStack != null) {
            while (containsDetailWithId(detail.flatId)) { mStack.pop(); }
            mStack.push(detail);
        }
    }

    /**
     * Pops the entries above the newest one with this id and returns that entry, leaving it on
     * top. Example: with A(1), B(2), C(3), indexOfWithId(2) pops C and returns B. If the id is
     * absent, the stack is untouched and null is returned.
     */
    public static synchronized FlatDetailEntity indexOfWithId(int flatId) {
        if (mStack != null) {
            while (containsDetailWithId(flatId)) {
                FlatDetailEntity peek = mStack.peek();
                if (peek.flatId == flatId) {
                    return peek;
                } else {
                    mStack.pop();
                }
            }
        }
        return null;
    }

    /**
     * Opens the detail page for flatId. isFinishStack wipes the history first, which starts a
     * fresh chain. destroy only picks the transition: the closing animation is used when the move
     * should look like going back.
     */
    public static void toHere(Activity activity, int flatId, boolean destroy, boolean isFinishStack) {
        if (isFinishStack) { mStack.clear(); }

        Intent intent = new Intent(activity, HouseTypeDetailsActivity.class);
        intent.putExtra("flatId", flatId);
        // With this flag, an instance of this activity already in the task is brought to the front
        // instead of a new one being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (!(activity instanceof Context)) {
            activity.startActivity(intent);
        } else {
            VdsAgent.startActivity((Context) activity, intent);
        }
        if (destroy) {
            activity.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
        } else {
            activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        }
    }

    /**
     * Click handler for rows in the other-flats list, where each row's tag holds its flatId. The
     * current page is finished through postFinish, which skips the stack pop in finish(). The
     * target opens with the back animation when it is already in the history. A missing or
     * non-integer tag lands in the catch and is only logged.
     */
    private View.OnClickListener otherTypeClickEvent = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View v) {
            try {
                postFinish();
                int flatId = Integer.parseInt(v.getTag().toString());
                toHere(HouseTypeDetailsActivity.this, flatId, HouseTypeDetailsActivity.containsDetailWithId(flatId), false);
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
        }
    };

    /**
     * Flat id taken from the launching intent; it is 0 when the extra is absent.
     */
    private int mFlatId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the id is already set for any overridden method the base
        // class calls during its own onCreate.
        mFlatId = getIntent().getIntExtra("flatId", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getCurrentPageURL() {
        // Page identifier with the flat id appended; for example, flatId 57 gives
        // ...houseTypeDetail?flatId=57.
        return "app://agent.a.xf/houseTypeDetail?flatId=" + mFlatId;
    }

    @Override
    public void finish() {
        // Back handling. The current flat's entry is popped first. If an earlier flat remains,
        // this page closes via postFinish and the earlier flat reopens with the closing animation,
        // so pressing back walks the history. Example: with A, B on the stack and B shown, finish
        // pops B and reopens A. The normal finish runs only once the stack is empty.
        if (mStack != null && !mStack.isEmpty()) {
            mStack.pop();
        }
        if (mStack != null && !mStack.isEmpty()) {
            try {
                postFinish();
                toHere(this, mStack.peek().flatId, true, false);
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
        } else {
            super.finish();
        }
    }

    /**
     * Runs the base finish on the UI thread and skips this class's override, so the history stack
     * is not popped a second time. It is used before every jump to another flat.
     */
    public void postFinish() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HouseTypeDetailsActivity.super.finish();
            }
        });
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.agent_app_house_type;
    }

    @Override
    protected void afterInitView() {
        // The presenter needs the id before it loads anything.
        mPresenter.flatId = mFlatId;
        // With no detail in the presenter, the data is fetched and arrives later through
        // loadIsSuccess. Otherwise, the stored entry for this id is taken from the history,
        // popping any newer entries, and rendered at once. If the history has no entry, the detail
        // becomes null and updateContentView returns without drawing.
        if (mPresenter.mFlatDetailVo == null) {
            mPresenter.loadHouseTypeDetail();
        } else {
            mPresenter.mFlatDetailVo = indexOfWithId(mFlatId);
            updateContentView();
        }
    }

    @Override
    protected void initViewValue(){
        super.initViewValue();

        super.setTitle("户型详情");
        ImageView shareIv = (ImageView) findViewById(R.id.title_search);
        shareIv.setVisibility(View.VISIBLE);
        shareIv.setImageResource(R.drawable.icon_fenxiang);
        // Title-bar share button; it does nothing until a detail with share content has loaded.
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLog.onEvent(HouseTypeDetailsActivity.this, "户型详情页_分享");
                if (null != mPresenter.mFlatDetailVo && mPresenter.mFlatDetailVo.shareContent != null) {
                    doShare(mPresenter.mFlatDetailVo.shareContent);
                    FddEvent.onEvent("户型详情_分享?flatId=" + mFlatId);
                }
            }
        });
        loadingView = findViewById(R.id.loading);
        loadingViewContent = (ImageView) loadingView.findViewById(R.id.pbLoading);
        loadingFailedView = findViewById(R.id.loadFailed);
        fl_content = (FrameLayout) findViewById(R.id.fl_content);
        loadingFailedViewContent = findViewById(R.id.btnReLoad);
        // The retry fires when the finger lifts. Returning true consumes every touch event on the
        // button, so no click or press handling runs on it.
        loadingFailedViewContent.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mPresenter.loadHouseTypeDetail();
                }
                return true;
            }
        });

        imageGalleryPager = (ViewPager) findViewById(R.id.detail_gallery_pager);
        imageGalleryTags = (LinearLayout) findViewById(R.id.detail_gallery_tags);
        imageGalleryEmpty = findViewById(R.id.detail_gallery_empty_view);
        detailTitle = (TextView) findViewById(R.id.detail_name);
        detailPrice = (TextView) findViewById(R.id.detail_price);
        tv_pageIndexInfoText = (TextView) findViewById(R.id.tv_pageIndexInfoText);

        tv_label_1 = (TextView) findViewById(R.id.tv_label_1);
        tv_label_2 = (TextView) findViewById(R.id.tv_label_2);
        tv_label_3 = (TextView) findViewById(R.id.tv_label_3);
        tv_label_4 = (TextView) findViewById(R.id.tv_label_4);
        ll_lable = (LinearLayout) findViewById(R.id.ll_lable);
        tv_address = (TextView) findViewById(R.id.tv_address);

        detailScaleCount = (TextView) findViewById(R.id.detail_sale_count);
        detailrecentSale = (TextView) findViewById(R.id.detail_recent_sale);

        ll_cupon = (LinearLayout) findViewById(R.id.ll_cupon);
        detailCoupon = (TextView) findViewById(R.id.detail_coupon);
        detailRecommendedReason = (TextView) findViewById(R.id.detail_recommended_reason);

        detailMarketControlList = findViewById(R.id.detail_market_control_list);
        detailMarketControlListTitle = (TextView) findViewById(R.id.detail_market_control_list_title);
        detailMarketControlListContent = (LinearLayout) findViewById(R.id.detail_market_control_list_content);
        detailMarketControlListSwtich = (ToggleButton) findViewById(R.id.detail_market_control_list_switch);

        detailFlatList = findViewById(R.id.detail_flat_list);
        detailFlatListContent = (LinearLayout) findViewById(R.id.detail_flat_list_content);
        detailFlatListSwtich = (ToggleButton) findViewById(R.id.detail_flat_list_switch);

        addToWeStore = (Button) findViewById(R.id.button_addto);
        shareToOther = (Button) findViewById(R.id.button_share);

        // Both buttons share one handler, which branches on the view id.
        addToWeStore.setOnClickListener(onClickEvent);
        shareToOther.setOnClickListener(onClickEvent);

        // Each switch expands or collapses the rows past the third in its own list.
        detailMarketControlListSwtich.setOnCheckedChangeListener(marketSwitchEvent);
        detailFlatListSwtich.setOnCheckedChangeListener(flatSwitchEvent);

        tv_flatDecoration = (TextView) findViewById(R.id.tv_flatDecoration);
        tv_flatRate = (TextView) findViewById(R.id.tv_flatRate);
        tv_flatFace = (TextView) findViewById(R.id.tv_flatFace);
        tv_flat_status = (TextView) findViewById(R.id.tv_flat_status);
    }

    /**
     * Renders every section from the presenter's current detail; a null detail leaves the screen
     * as it is. Missing decoration, rate and orientation values fall back to a placeholder, and
     * the rate gets a percent sign appended.
     */
    public void updateContentView() {
        if (mPresenter.mFlatDetailVo == null) {
            return;
        }
        if (!TextUtils.isEmpty(mPresenter.mFlatDetailVo.houseName)) {
            setTitle(mPresenter.mFlatDetailVo.houseName);
        }

        if (!TextUtils.isEmpty(mPresenter.mFlatDetailVo.flatDecoration)) {
            tv_flatDecoration.setText(mPresenter.mFlatDetailVo.flatDecoration);
        } else {
            tv_flatDecoration.setText("暂无");
        }
        if (!TextUtils.isEmpty(mPresenter.mFlatDetailVo.flatRate)) {
            tv_flatRate.setText(mPresenter.mFlatDetailVo.flatRate + "%");
        } else {
            tv_flatRate.setText("暂无");
        }
        if (!TextUtils.isEmpty(mPresenter.mFlatDetailVo.flatFace)) {
            tv_flatFace.setText(mPresenter.mFlatDetailVo.flatFace);
        } else {
            tv_flatFace.setText("暂无");
        }
        if (mPresenter.mFlatDetailVo.imgList != null && mPresenter.mFlatDetailVo.imgList.size() > 0) {
            configureGallery(mPresenter.mFlatDetailVo.imgList);
            imageGalleryEmpty.setVisibility(View.GONE);
        } else {
            imageGalleryEmpty.setVisibility(View.VISIBLE);
        }

        String priceTv = "";
        // Prices below 10000 are shown as they are, with the yuan unit. Larger prices are
        // multiplied by 0.0001 and truncated to whole units of ten thousand; for example, 15800
        // becomes 1.58, which is shown as 1. A price of zero or less shows a pending text, hides
        // the unit view and sets the price text to 18sp.
        if (mPresenter.mFlatDetailVo.flatPrice > 0) {
            if (mPresenter.mFlatDetailVo.flatPrice < 10000) {
                priceTv = mPresenter.mFlatDetailVo.flatPrice + "";
                findViewById(R.id.detail_price_unity).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.detail_price_unity)).setText("元起");
            } else {
                priceTv = Double.valueOf(mPresenter.mFlatDetailVo.flatPrice * 0.0001).intValue() + "";
                findViewById(R.id.detail_price_unity).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.detail_price_unity)).setText("万起");
            }
        } else {
            priceTv = "售价待定";
            findViewById(R.id.detail_price_unity).setVisibility(View.GONE);
            detailPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        detailPrice.setText(priceTv);

        String typeAndArea = mPresenter.mFlatDetailVo.flatType + "  " + StringUtil.to2AndDelEndOfZero(mPresenter.mFlatDetailVo.flatArea) + "㎡";

        // Pixel widths of the title and price texts, each measured with its own view's paint.
        int typeAndAreaWidth = (int) detailTitle.getPaint().measureText(typeAndArea);
        int priceWidth = (int) detailPrice.getPaint().measureText(priceTv);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // cRes is the screen width left after the price, the title and a fixed 54dp; a positive
        // value means all of them fit on one line.
        int cRes = screenWidth - (priceWidth + CommonUtil.dip2px(getApplicationContext(), 54) + typeAndAreaWidth);
        if (cRes > 0) {
            detailTitle.setText(typeAndArea);
        } else {
            detailTitle.setText(mPresenter.mFlatDetailVo.flatType + "  " + StringUtil.to2AndDelEndOfZero(mPresenter.mFlatDetailVo.flatArea) + "㎡");
        }


        List<String> houseTag = mPresenter.mFlatDetailVo.tagList;
        TextView[] tagLables = new TextView[]{tv_label_1, tv_label_2, tv_label_3, tv_label_4};
        if (houseTag != null && houseTag.size() > 0) {
            ll_lable.setVisibility(View.VISIBLE);
            // There are exactly four label slots. Tags beyond the fourth are dropped, and an empty
            // tag hides its slot. Example: tags "a", "", "b" show slots 0 and 2 and hide slots 1
            // and 3.
            for (int i = 0; i < 4; i++) {
                if (i < houseTag.size() && !TextUtils.isEmpty(houseTag.get(i))) {
                    tagLables[i].setVisibility(View.VISIBLE);
                    tagLables[i].setText(houseTag.get(i));
                } else {
                    tagLables[i].setVisibility(View.GONE);
                }
            }
        } else {
            ll_lable.setVisibility(View.GONE);
        }
        if (mPresenter.mFlatDetailVo.saleCount > 0) {
            detailScaleCount.setText("在售 " + mPresenter.mFlatDetailVo.saleCount + "套");
        } else {
            detailScaleCount.setText("暂无房源");
        }
        if (mPresenter.mFlatDetailVo.recentSales > 0) {
            detailrecentSale.setText("最近成交 " + mPresenter.mFlatDetailVo.recentSales + "套");
        } else {
            detailrecentSale.setText("暂无成交");
        }
        if (!TextUtils.isEmpty(mPresenter.mFlatDetailVo.flatCoupon)) {
            detailCoupon.setText(Html.fromHtml(String.format("<font color=\"#fc4c32\">%s</font>", mPresenter.mFlatDetailVo.flatCoupon)));
            ll_cupon.setVisibility(View.VISIBLE);
        } else {
            detailCoupon.setText(LABEL_NO_DATA);
            ll_cupon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mPresenter.mFlatDetailVo.recommendedReason)) {
            detailRecommendedReason.setText(mPresenter.mFlatDetailVo.recommendedReason);
        } else {
            detailRecommendedReason.setText(LABEL_NO_DATA);
        }
        if (mPresenter.mFlatDetailVo.sourceNumberStatus == 0) {// sourceNumberStatus: 0 在售，其他 售罄
            // Stock between 1 and 9 marks the flat as short of stock, while 0 or 10 and above
            // shows it as plainly on sale. Example: a stock of 5 gives the short-stock label.
            if (mPresenter.mFlatDetailVo.flatSourceNumber < 10 && mPresenter.mFlatDetailVo.flatSourceNumber > 0) {
                tv_flat_status.setText("[库存紧张]");
            } else {
                tv_flat_status.setText("[在售]");
            }
        } else {
            tv_flat_status.setText("[售罄]");
        }

        // The other-flats section appears only when there is at least one other flat.
        if (mPresenter.mFlatDetailVo.otherFlats != null && mPresenter.mFlatDetailVo.otherFlats.size() > 0) {
            detailFlatList.setVisibility(View.VISIBLE);
            configureFlatListItem();
        } else {
            detailFlatList.setVisibility(View.GONE);
        }

        // Loads the share logo through the shared ImageLoader with the app icon options; doShare
        // later loads the same URL synchronously.
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                ImageLoader.getInstance().loadImageSync(mPresenter.mFlatDetailVo.shareContent.logo, getAppContext().getAppIconOptions);

            }
        });
        //微店状态
        if (mPresenter.mFlatDetailVo.addedToWeStore) {
            // A flat already in the store gets the added label and a half-transparent black button
            // background.
            addToWeStore.setText("已添加");
            addToWeStore.setBackgroundColor(getResources().getColor(R.color.half_transparent_black));
        } else {
            addToWeStore.setText("添加到我的微店");
        }
    }

    /**
     * Creates one ImageView per URL in the pager adapter, loads each with Glide using a
     * placeholder, and wires up the page indicator. size is captured once for the page-change
     * listener.
     */
    private void configureGallery(List<String> imgList) {

        if (imgList != null) {
            final int size = imgList.size();
            final TagsViewPagerAdapter tAdapter = new TagsViewPagerAdapter(imageGalleryTags);
            for (String each : imgList) {
                ImageView iv = new ImageView(getMyContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setBackgroundColor(0xffdddddd);
                tAdapter.addView(iv);
                Glide.with(getMyContext()).load(each).placeholder(R.drawable.noimages).into(iv);
            }

            // Tapping a page opens the album browser with every non-null URL of the current detail
            // and the tapped position.
            tAdapter.addViewPageOnClickListener(new TagsViewPagerAdapter.OnClickListenerViewPage() {

                @Override
                public void itemViewClick(View view, int position) {
                    if (mPresenter.mFlatDetailVo != null && mPresenter.mFlatDetailVo.imgList != null && mPresenter.mFlatDetailVo.imgList.size() > 0) {
                        ArrayList<ImageWithTypeVo> datas = new ArrayList<>();
                        for (int i = 0; i < mPresenter.mFlatDetailVo.imgList.size(); i++) {
                            String url = mPresenter.mFlatDetailVo.imgList.get(i);
                            if (url != null) {
                                datas.add(new ImageWithTypeVo(url, 104, ""));
                            }
                        }
                        ImageBrowsingWithTypeActivity.toHere(getMyContext(), PropertyAlbumActivity.class, datas, 284280, position);
                    }
                }
            });
            imageGalleryPager.setAdapter(tAdapter);

            // The indicator is one-based: selecting page index 2 of 5 shows 3/5, and the adapter
            // moves its highlighted tag to that page.
            imageGalleryPager.setOnPageChangeListener(new Tookit.PagerSwitcher() {
                @Override
                public void onPageSelected(int position) {
                    tv_pageIndexInfoText.setText((position + 1) + "/" + size);
                    tAdapter.switchItemTag(position);
                }
            });
            // Sets the state for the first page by hand, since onPageSelected is not fired for the
            // page shown at start.
            tAdapter.switchItemTag(0);
            tv_pageIndexInfoText.setText("1 / " + size);
            if (imgList.size() > 1) {
                imageGalleryTags.setVisibility(View.VISIBLE);
            } else {
                imageGalleryTags.setVisibility(View.GONE);
            }
            imageGalleryTags.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the four label views found inside subView with the first four tags, hiding slots with
     * empty or missing tags, and hides the whole label row when the list is null or empty. This is
     * the same rule the header's label row follows.
     */
    private void setHouseTags(List<String> houseTags, View subView) {
        LinearLayout ll_label = (LinearLayout) subView.findViewById(R.id.ll_label);
        TextView tv_label_1 = (TextView) subView.findViewById(R.id.tv_label_1);
        TextView tv_label_2 = (TextView) subView.findViewById(R.id.tv_label_2);
        TextView tv_label_3 = (TextView) subView.findViewById(R.id.tv_label_3);
        TextView tv_label_4 = (TextView) subView.findViewById(R.id.tv_label_4);
        TextView[] tagLables = new TextView[]{tv_label_1, tv_label_2, tv_label_3, tv_label_4};
        if (houseTags != null && houseTags.size() > 0) {
            ll_label.setVisibility(View.VISIBLE);
            for (int i = 0; i < 4; i++) {
                if (i < houseTags.size() && !TextUtils.isEmpty(houseTags.get(i))) {
                    tagLables[i].setVisibility(View.VISIBLE);
                    tagLables[i].setText(houseTags.get(i));
                } else {
                    tagLables[i].setVisibility(View.GONE);
                }
            }
        } else {
            ll_label.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the children of parentTags with one single-line TextView per tag. isBigTheme
     * chooses 11sp text and 2dp margins; otherwise the text is 9sp with 1dp margins. Even and odd
     * positions alternate between two text colors and two background drawables, so tags 0 and 2
     * share one style and 1 and 3 the other. A null list leaves the container empty.
     */
    private void configureFlatTags(List<String> flatTags, LinearLayout parentTags, boolean isBigTheme) {
        parentTags.removeAllViewsInLayout();
        final float textSize = isBigTheme ? 11f : 9f;
        final int padding = CommonUtil.dip2px(getMyContext(), isBigTheme ? 2f : 1f);

        if (flatTags != null) {
            for (int i = 0, s = flatTags.size(); i < s; i++) {
                TextView each = new TextView(getMyContext());
                each.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                each.setTextColor(i % 2 == 0 ? 0xffffb700 : 0xff2ccc6f);
                each.setText(flatTags.get(i));
                each.setGravity(Gravity.CENTER);
                each.setSingleLine(true);
                // The horizontal padding is 15 raw pixels, not dp.
                each.setPadding(15, 0, 15, 0);
                if (isBigTheme) {
                    each.setBackgroundResource(i % 2 == 0 ? R.drawable.agent_icon_tag_0_0 : R.drawable.agent_icon_tag_1_0);
                } else {
                    each.setBackgroundResource(i % 2 == 0 ? R.drawable.agent_icon_tag_0_1 : R.drawable.agent_icon_tag_1_1);
                }
                LinearLayout.LayoutParams eachLay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                eachLay.setMargins(padding, padding, padding, padding);
                parentTags.addView(each, eachLay);
            }
        }
    }

    /*---configure flat content begin---*/
    private List<View> mMarketControlListItem = new ArrayList<View>();

    /**
     * Collapse toggle for the market-control rows. Items from index 3 on are shown when checked
     * and hidden when unchecked, while the first three stay visible. A list of three or fewer
     * items is left unchanged.
     */
    private CompoundButton.OnCheckedChangeListener marketSwitchEvent = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int topItemCount = 3;
            if (mMarketControlListItem.size() > topItemCount) {
                for (int i = topItemCount, s = mMarketControlListItem.size(); i < s; i++) {
                    if (isChecked) {
                        mMarketControlListItem.get(i).setVisibility(View.VISIBLE);
                    } else {
                        mMarketControlListItem.get(i).setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    /**
     * Views of the other-flat rows in list order. configureFlatListItem rebuilds them, and
     * flatSwitchEvent shows or hides the rows past the third the same way as the market toggle.
     */
    private List<View> mFlatListItem = new ArrayList<View>();
    private CompoundButton.OnCheckedChangeListener flatSwitchEvent = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int topItemCount = 3;
            if (mFlatListItem.size() > topItemCount) {
                for (int i = topItemCount, s = mFlatListItem.size(); i < s; i++) {
                    if (isChecked) {
                        mFlatListItem.get(i).setVisibility(View.VISIBLE);
                    } else {
                        mFlatListItem.get(i).setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    /**
     * Rebuilds the other-flats list from scratch, clearing the old rows and views first so a
     * re-render does not duplicate them.
     */
    private void configureFlatListItem() {
        mFlatListItem.clear();
        detailFlatListContent.removeAllViewsInLayout();

        for (int i = 0, s = mPresenter.mFlatDetailVo.otherFlats.size(); i < s; i++) {
            OtherFlatsEntity flatsEntity = mPresenter.mFlatDetailVo.otherFlats.get(i);
            View view = View.inflate(getMyContext(), R.layout.agent_app_house_type_item_1, null);
            ImageView iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            Glide.with(getMyContext()).load(flatsEntity.cover).into(iv_photo);
            TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_type.setText(flatsEntity.flatName);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            // Without a type, the row shows only the area, or the placeholder when the area string
            // is "0". With a type, it shows the type followed by the area, unless the area is "0".
            if (TextUtils.isEmpty(flatsEntity.flatType)) {
                if (!"0".equals(flatsEntity.flatArea)) {
                    tv_name.setText(StringUtil.to2AndDelEndOfZero(flatsEntity.flatArea) + "㎡");
                } else {
                    tv_name.setText(LABEL_NO_DATA);
                }
            } else {
                tv_name.setText(flatsEntity.flatType);
                if (!"0".equals(flatsEntity.flatArea)) {
                    tv_name.append(" ");
                    tv_name.append(StringUtil.to2AndDelEndOfZero(flatsEntity.flatArea) + "㎡");
                }
            }
            TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
            String priceTv = "";
            String unityTv = "";
            // Follows the same price rule as the header: under 10000 the price is shown as is,
            // larger prices become truncated tens of thousands, and zero or less shows the pending
            // text with no unit. The number and the unit are drawn in two text sizes.
            if (flatsEntity.flatPrice > 0) {
                if (flatsEntity.flatPrice < 10000) {
                    priceTv = flatsEntity.flatPrice + "";
                    unityTv = "元起";
                } else {
                    priceTv = Double.valueOf(flatsEntity.flatPrice * 0.0001).intValue() + "";
                    unityTv = "万起";
                }
            } else {
                priceTv = "售价待定";
                unityTv = "";
            }
            ViewUtil.setDiffTextSize(HouseTypeDetailsActivity.this, tv_price, priceTv, unityTv, R.style.TextViewDiffTextSize_18, R.style.TextViewDiffTextSize_14);

            detailFlatListContent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mFlatListItem.add(view);

            view.setOnClickListener(otherTypeClickEvent);
            // The tag carries the flatId that otherTypeClickEvent parses when the row is tapped.
            view.setTag(flatsEntity.flatId);

            // Only the first three rows start visible; the rest wait for the switch.
            if (i > 2) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            TextView tv_flat_status = (TextView) view.findViewById(R.id.tv_flat_status);
            if (flatsEntity.sourceNumberStatus == 0) {//在售
                if (flatsEntity.flatSourceNumber < 10 && flatsEntity.flatSourceNumber > 0) {
                    tv_flat_status.setText("库存紧张");
                } else {
                    tv_flat_status.setText("在售");
                }
            } else {//售罄
                tv_flat_status.setText("售罄");
            }
        }

        // The unchecked state matches the collapsed rows. CompoundButton calls its listener only
        // when the checked state actually changes.
        if (mPresenter.mFlatDetailVo.otherFlats.size() > 3) {
            detailFlatListSwtich.setVisibility(View.VISIBLE);
            detailFlatListSwtich.setChecked(false);
        } else {
            detailFlatListSwtich.setVisibility(View.GONE);
        }
    }

    /**
     * 处理浮点型数据小数点
     *
     * @param value 原始值
     * @return 结果值
     */
    public String trimDoubleZero(double value) {
        // Keeps the integer digits and at most one decimal digit, cutting without rounding, then
        // drops a trailing ".0". Examples: 12.56 gives "12.5" and 3.0 gives "3". A text that does
        // not start with a digit, such as "-1.5", passes through both steps unchanged.
        String s = String.valueOf(value);
        Matcher matcher = Pattern.compile("^\\d+(?:\\.\\d)?").matcher(s);
        if (matcher.find()) {
            s = matcher.group(0);
        }
        if (Pattern.matches("^\\d+\\.0", s)) {
            s = s.replaceAll("\\.\\d+", "");
        }
        return s;
    }
    /*---configure flat content end---*/

    private View.OnClickListener onClickEvent = new OnClickEventCompat() {
        @Override
        public void onClickEvent(View v) {
            // Adding to the store is delegated to the presenter. Sharing runs only when the loaded
            // detail carries share content. Both actions log an event tagged with the flat id.
            int id = v.getId();
            if (id == R.id.button_addto) {
                mPresenter.addToWeStoreTask();
                FddEvent.onEvent("户型详情_添加到我的微店?flatId=" + mFlatId);
            } else if (id == R.id.button_share) {
                if (mPresenter.mFlatDetailVo.shareContent != null) {
                    doShare(mPresenter.mFlatDetailVo.shareContent);
                    FddEvent.onEvent("户型详情_分享?flatId=" + mFlatId);
                }
            }
        }
    };
    /**
     * Dismisses any earlier share dialog, then builds a new one with SMS enabled, the title, text
     * and link, and the logo. A bundled drawable is passed to AppUtils.getDefaultBitmap as the
     * fallback image. The logo is fetched synchronously on the calling thread before the dialog is
     * shown.
     */
    private void doShare(ShareContentEntity shareC) {
        if (shareDialog != null) {
            shareDialog.dismissAllowingStateLoss();
        }
        shareDialog = new ShareDialogFragment();
        shareDialog.needSms(true);
        Bitmap bm = ImageLoader.getInstance().loadImageSync(shareC.logo);
        shareDialog.setShareContent(shareC.title, shareC.content, shareC.url, AppUtils.getDefaultBitmap(bm, getResources(), R.drawable.agent_icon_share_2), shareC.shareTo, 2);
        VdsAgent.showDialogFragment((DialogFragment) shareDialog, this.getSupportFragmentManager(), "share_dialog");
    }

    /**
     * Shows the loading overlay with a rotating image.
     */
    public void showPageLoading() {
        loadingViewContent.setImageResource(R.drawable.loadingbg2);
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
        loadingViewContent.startAnimation(rotateAnimation);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the overlay only when the image holds an AnimationDrawable, stopping that animation
     * first; any other drawable leaves the overlay as it is.
     */
    private void hidePageLoading() {
        if (loadingViewContent.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) loadingViewContent.getDrawable()).stop();
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadIsSuccess(boolean isSuccess) {
        // Presenter callback after a detail load. The content is hidden first; a failure then
        // shows the retry view, and a success shows the content.
        fl_content.setVisibility(View.GONE);
        if (!isSuccess) {
            loadingFailedView.setVisibility(View.VISIBLE);
        } else {
            fl_content.setVisibility(View.VISIBLE);

            fl_content.setVisibility(View.VISIBLE);
            // Records the detail in the history before rendering, so that finish and later visits
            // to this flat find it on top of the stack.
            updateDetail(mPresenter.mFlatDetailVo);
            loadingFailedView.setVisibility(View.GONE);
            updateContentView();
        }
    }

    /**
     * Only reports the click to the analytics agent; the page's buttons use their own listeners.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
    }
}
