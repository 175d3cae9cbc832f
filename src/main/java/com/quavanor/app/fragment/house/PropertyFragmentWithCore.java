/*
 * Renders a property's detail header: photos, price, address, follow count and icon, three
 * counters, an optional recommendation, up to two commission packages and up to three bonus plans,
 * above a three-tab pager. initViews calls initPhotoPager to set up the content frame, scroll
 * control and tabs, then inflates the header into that frame and looks up its views.
 * setHouseDetail stores the response that bindData later renders. Header clicks open a map, send a
 * follow or unfollow request, open the dynamic screen, or show one of two reusable dialogs.
 * Amounts are built as a StringBuffer plus one FontEntity per appended piece, which
 * FontEntity.spannable turns into sized text.
 */
package com.quavanor.app.fragment.house;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.ui.LoginActivity;
import com.quavanor.app.RegisterActivity;
import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.activity.house.DiscussDynamicActivity;
import com.quavanor.app.activity.house.PropertyActivity;
import com.quavanor.app.activity.my.Act_changeStore;
import com.quavanor.app.bean.FontEntity;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.data.AppPreferences;
import com.quavanor.app.interfaces.I_dismissView;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.fragment.base.BaseFragment;
import com.quavanor.app.map.HouseMapLocation;
import com.quavanor.app.ui.widget.ExpandableTextView;
import com.quavanor.app.ui.widget.ImageViewPager;
import com.quavanor.app.ui.widget.houseDetail.FactoryFragmentPager;
import com.quavanor.app.ui.widget.houseDetail.PropertyHousePagerDetail;
import com.quavanor.app.ui.widget.houseDetail.PropertyHousePagerType;
import com.quavanor.app.ui.widget.houseDetail.ScrollViewControl;
import com.quavanor.app.ui.widget.houseDetail.PropertyHousePagerUsp;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the property detail page; it must be hosted by a PropertyActivity, because
 * getPropertyActivity casts getActivity() to that type. It handles clicks on its own header views.
 */
public class PropertyFragmentWithCore extends BaseFragment implements View.OnClickListener {

    /**
     * Public extra key constants; nothing in this class reads them.
     */
    public static final String PROJECT_ID_EXTRA = "projectId";
    public static final String IS_CARE_EXTRA = "iscare";
    /**
     * The response shown by the page. It is package-private and set through setHouseDetail.
     * bindData, onClick and onCareClicked each check it for null before use, and do nothing with
     * it while it is unset.
     */
    HouseDetailResponse houseDetail;
    /**
     * Frame that receives the inflated header. It is assigned in initPhotoPager, so initViews must
     * call that method before addView.
     */
    protected FrameLayout contentLayout;
    private ImageViewPager photoPager;
    private TextView priceText;
    private TextView addressText;
    private TextView careText;
    /**
     * Holds the recorded count; cooperText holds the cooperator count and dealText the recent deal
     * count, all written by bindData.
     */
    private TextView potentialText;
    private TextView cooperText;
    private TextView dealText;
    private TextView commissionInfoText;
    private RelativeLayout commissionLayout;
    private LinearLayout commissionPackageLayout;
    private LinearLayout commission1Layout;
    private TextView commission1Text;
    private TextView commission1PackageText;
    private LinearLayout commission2Layout;
    private TextView commission2Text;
    private TextView commission2PackageText;
    private View commissionLine;
    private RelativeLayout rewardLayout;
    private TextView rewardInfoText;
    private TextView reward1Text;
    private TextView rewardText2;
    private TextView rewardText3;
    private View rewardLine;
    private RelativeLayout dynamicLayout;
    private TextView dynamicText;
    private RelativeLayout recommendLayout;
    private TextView recommendText;
    /**
     * Shows the recommendation text, which bindData trims and limits to 5 lines. The whole block
     * is hidden when the text is empty.
     */
    private ExpandableTextView recommendDesc;// 推荐房源描述文本
    private View recommendLine;

    /**
     * Only stores the reference. The views change only when bindData runs afterwards.
     */
    public void setHouseDetail(HouseDetailResponse entity) {
        this.houseDetail = entity;
    }

    /**
     * Both dialogs are created on the first click of their row and reused on later clicks, so the
     * dismiss listener is attached once.
     */
    private PropertyRewardFragment rewardDialog;
    private CommissionDialogFragment commissionDialog;

    @Override
    public int getLayoutId() {
        return R.layout.property_detail;
    }

    @Override
    public void initViews() {
        // The base class is expected to inflate getLayoutId() first, since initPhotoPager and
        // findView depend on that layout.
        super.initViews();
        initPhotoPager();
        // The header has no parent when inflated; addView then gives it full width and its content
        // height inside contentLayout.
        View headerView = View.inflate(getActivity(), R.layout.property_detail_photo_header, null);
        contentLayout.addView(headerView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        photoPager = (ImageViewPager) headerView.findViewById(R.id.image_viewpager);
        priceText = (TextView) headerView.findViewById(R.id.tv_unit_price);
        addressText = (TextView) headerView.findViewById(R.id.tv_address);
        addressText.setOnClickListener(this);

        careText = (TextView) headerView.findViewById(R.id.tv_care);
        careText.setOnClickListener(this);
        potentialText = (TextView) headerView.findViewById(R.id.tv_potential);
        cooperText = (TextView) headerView.findViewById(R.id.tv_cooper);
        dealText = (TextView) headerView.findViewById(R.id.tv_deal);

        commissionInfoText = (TextView) headerView.findViewById(R.id.tv_commision_info);
        commission1Layout = (LinearLayout) headerView.findViewById(R.id.ll_commision_1);
        commission1Text = (TextView) headerView.findViewById(R.id.tv_commision_1);
        commission1PackageText = (TextView) headerView.findViewById(R.id.tv_commision_package_1);
        commission2Layout = (LinearLayout) headerView.findViewById(R.id.ll_commision_2);
        commission2Text = (TextView) headerView.findViewById(R.id.tv_commision_2);
        commission2PackageText = (TextView) headerView.findViewById(R.id.tv_commision_package_2);
        commissionLine = headerView.findViewById(R.id.v_house_detail_commision_line);
        commissionLayout = (RelativeLayout) headerView.findViewById(R.id.rl_commision);
        commissionLayout.setOnClickListener(this);
        commissionPackageLayout = (LinearLayout) headerView.findViewById(R.id.ll_hd_commision_package);

        rewardInfoText = (TextView) headerView.findViewById(R.id.tv_reward_info);
        reward1Text = (TextView) headerView.findViewById(R.id.tv_reward_1);
        rewardText2 = (TextView) headerView.findViewById(R.id.tv_reward_2);
        rewardText3 = (TextView) headerView.findViewById(R.id.tv_reward_3);
        rewardLine = headerView.findViewById(R.id.v_house_detail_reward_line);
        rewardLayout = (RelativeLayout) headerView.findViewById(R.id.rl_reward);
        rewardLayout.setOnClickListener(this);

        dynamicText = (TextView) headerView.findViewById(R.id.tv_dynamic_info);
        AppPreferences.getInstance(getAppContext()).getDynamic("");
        // The dynamic text starts empty and stays empty until bindData fills it from the response.
        dynamicText.setText("");
        dynamicLayout = (RelativeLayout) headerView.findViewById(R.id.rl_dynamic);
        dynamicLayout.setOnClickListener(this);

        recommendLayout = (RelativeLayout) headerView.findViewById(R.id.rl_tuijian);
        recommendText = (TextView) headerView.findViewById(R.id.tv_tuijian_info);
        recommendDesc = (ExpandableTextView) headerView.findViewById(R.id.etv_tuijian_info);
        recommendLine = headerView.findViewById(R.id.v_house_detail_tuijian_line);
    }

    /**
     * Needs initViews to have run and setHouseDetail to have supplied a response; with a null
     * response nothing changes. getPhotos() and getAddress() are dereferenced without null checks,
     * so the response must provide both.
     */
    protected void bindData() {
        if (null != houseDetail) {
            if (!houseDetail.getPhotos().isEmpty()) {
                photoPager.setPhotos(houseDetail.getPhotos());
                photoPager.setPhotoClickListener(new PhotoPagerListener(this));
            }
            updateCareState(houseDetail.isFollowed());

            // The activity title changes only for a non-empty name; otherwise the previous title
            // stays.
            if (!TextUtils.isEmpty(houseDetail.getHouseName())) {
                getActivity().setTitle(houseDetail.getHouseName());
            }

            // When the price is empty, a fixed placeholder is shown; otherwise the price gets a
            // per-area unit suffix, e.g. "12000" becomes "12000元/平".
            if (TextUtils.isEmpty(houseDetail.getPrice())) {
                ViewUtils.setText(priceText, "售价待定");
            } else {
                ViewUtils.setText(priceText, houseDetail.getPrice() + "元/平");
            }

            ViewUtils.setText(addressText, houseDetail.getAddress().trim());
            ViewUtils.setText(careText, "" + houseDetail.getFollowCount());

            if (houseDetail.isFollowed()) {
                careText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_care_press), null, null);
            } else {
                careText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_care_nor), null, null);
            }

            ViewUtils.setText(cooperText, String.valueOf(houseDetail.getCooperatorCount()));
            ViewUtils.setText(potentialText, String.valueOf(houseDetail.getRecordedCount()));
            ViewUtils.setText(dealText, String.valueOf(houseDetail.getRecentDealCount()));

            // When the recommendation is empty, both its block and its divider are hidden. When it
            // has text, both are shown again, which matters if bindData runs more than once.
            String recommend = houseDetail.getRecommend();
            if (TextUtils.isEmpty(recommend)) {
                recommendLayout.setVisibility(View.GONE);
                recommendLine.setVisibility(View.GONE);
            } else {
                recommendLayout.setVisibility(View.VISIBLE);
                recommendLine.setVisibility(View.VISIBLE);
                // The line limit is set before the text, so the first layout of the description
                // already uses the 5-line cap.
                recommendDesc.setMaxLinesWithView(5, recommendLayout);
                recommendDesc.setDesc(recommend.trim());
            }

            // Commissions are bound before rewards, and the dynamic text last; the three steps do
            // not depend on each other.
            bindCommissions();
            bindRewards();
            dynamicText.setText(houseDetail.getDynamic());
        }

    }

    /**
     * 绑定奖金方案列表
     */
    private void bindRewards() {
        // A null list leaves the reward row as it was; an empty list hides the row and its
        // divider.
        List<HouseDetailResponse.Bonus> list = houseDetail.getBonuses();
        if (list != null) {
            int size = list.size();
            if (size <= 0) {
                rewardLayout.setVisibility(View.GONE);
                rewardLine.setVisibility(View.GONE);
            } else {
                rewardLayout.setVisibility(View.VISIBLE);
                rewardLine.setVisibility(View.VISIBLE);
                // The count in this header comes from getBonusCount(), not from list.size(). Only
                // the first three plans get a card.
                rewardInfoText.setText("共" + houseDetail.getBonusCount() + "套奖金方案");

//                第一个方案
                reward1Text.setBackgroundResource(R.drawable.bg_chengjiaojiang);

                // Pairs a text buffer with FontEntity segments. Each segment records the length of
                // the piece just appended and its size in px. Example: balance "5000" gives
                // "5000元" with segments (FONT_SIZE_0, 4) and (FONT_SIZE_2, 1).
                List<FontEntity> items = new ArrayList<FontEntity>();
                StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty(list.get(0).getBalance())) {
                    sb.append(list.get(0).getBalance());
                    items.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_0),
                            list.get(0).getBalance().length(), sb));
                    sb.append("元");
                    items.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_2),
                            1, sb));
                }

                // If the first plan has an empty balance, the buffer and segment list stay empty,
                // so the card gets empty text but keeps its background.
                reward1Text.setText(FontEntity.spannable(sb, items));

                // The second and third cards repeat the first card's build. A card is filled only
                // when the list has that many plans; otherwise it keeps whatever the layout gave
                // it.
                if (size >= 2) {
                    rewardText2.setBackgroundResource(R.drawable.bg_chengjiaojiang);

                    List<FontEntity> items2 = new ArrayList<FontEntity>();
                    StringBuffer sb2 = new StringBuffer();

                    if (!TextUtils.isEmpty(list.get(1).getBalance())) {
                        sb2.append(list.get(1).getBalance());
                        items2.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_0),
                                list.get(1).getBalance().length(), sb2));
                        sb2.append("元");
                        items2.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_2),
                                1, sb2));
                    }

                    rewardText2.setText(FontEntity.spannable(sb2, items2));
                }

                //    第三个方案
                if (size >= 3) {
                    rewardText3.setBackgroundResource(R.drawable.bg_chengjiaojiang);

                    List<FontEntity> items3 = new ArrayList<FontEntity>();
                    StringBuffer sb3 = new StringBuffer();

                    if (!TextUtils.isEmpty(list.get(2).getBalance())) {
                        sb3.append(list.get(2).getBalance());
                        items3.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_0),
                                list.get(2).getBalance().length(), sb3));
                        sb3.append("元");
                        items3.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_2),
                                1, sb3));
                    }
                    rewardText3.setText(FontEntity.spannable(sb3, items3));
                }
            }
        }
    }

    /**
     * 绑定佣金方案列表
     */
    private void bindCommissions() {
        // A null list leaves the package area as it was; an empty list hides only the package
        // area, while the commission row itself stays clickable.
        List<HouseDetailResponse.Pkg> list = houseDetail.getCommissions();
        if (list != null) {
            int size = list.size();
            if (size <= 0) {
                commissionPackageLayout.setVisibility(View.GONE);
            } else {
                commissionPackageLayout.setVisibility(View.VISIBLE);
//                绑定结果的方案列表
                commissionInfoText.setText("共" + size + "套佣金方案");

//                设置第一套方案的背景以及content
                commission1Layout.setBackgroundResource(R.drawable.bg_yongjin);
                // The package name is set whether or not any of its amount fields are present.
                commission1PackageText.setText(list.get(0).getName());

                List<FontEntity> items = new ArrayList<FontEntity>();
                StringBuffer sb = new StringBuffer();

                // Builds text from up to four parts in a fixed order: pre balance + "元", pre
                // percent + "%", post balance + "元", post percent + "%/套". Each later part is
                // preceded by "+" only when the buffer already holds text, so no part starts with
                // "+".
                if (!TextUtils.isEmpty(list.get(0).getPreCommissionBalance())) {
                    sb.append(list.get(0).getPreCommissionBalance());
                    items.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_1),
                            list.get(0).getPreCommissionBalance().length(), sb));
                    sb.append("元");
                    items.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_2),
                            1, sb));
                }

                // Example: pre balance "3000" and pre percent "1.5" give "3000元+1.5%". Their
                // segments are 4, 1, 1 ("+") and 4 ("1.5%", the length plus one for "%").
                if (!TextUtils.isEmpty(list.get(0).getPreCommissionPercent())) {
                    if (!TextUtils.isEmpty(sb)) {
                        sb.append("+");
                        items.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_1),
                                1, sb));
                    }
                    sb.append(list.get(0).getPreCommissionPercent() + "%");
                    items.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_1),
                            list.get(0).getPreCommissionPercent().length() + 1, sb));

                }

                if (!TextUtils.isEmpty(list.get(0).getPostCommissionBalance())) {
                    if (!TextUtils.isEmpty(sb)) {
                        sb.append("+");
                        items.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_1),
                                1, sb));
                    }
                    sb.append(list.get(0).getPostCommissionBalance());
                    items.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_1),
                            list.get(0).getPostCommissionBalance().length(), sb));
                    sb.append("元");
                    items.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_2),
                            1, sb));
                }

                if (!TextUtils.isEmpty(list.get(0).getPostCommissionPercent())) {
                    if (!TextUtils.isEmpty(sb)) {
                        sb.append("+");
                        items.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_1),
                                1, sb));
                    }

                    sb.append(list.get(0).getPostCommissionPercent() + "%");
                    items.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_1),
                            list.get(0).getPostCommissionPercent().length() + 1, sb));
                    // "/套" is appended only after the post percent, with a 2-character segment at
                    // the small size, so a package without a post percent has no such suffix.
                    sb.append("/套");
                    items.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_2),
                            2, sb));
                }
                // 根据各项金额调整字号
                FontEntity.changFontSize(getActivity(), items, list.get(0).getPreCommissionBalance(),
                        list.get(0).getPreCommissionPercent(), list.get(0).getPostCommissionBalance(),
                        list.get(0).getPostCommissionPercent());
                // Built only after changFontSize has had the chance to adjust the segment sizes,
                // so the adjusted sizes apply to this text.
                commission1Text.setText(FontEntity.spannable(sb, items));

                // The second package uses the same part order and "+" rule as the first. With a
                // single package, the second card's views are not touched.
                if (size > 1) {
//                设置第2套方案的背景以及content
                    commission2Layout.setBackgroundResource(R.drawable.bg_yongjin);
                    commission2PackageText.setText(list.get(1).getName());

                    List<FontEntity> items2 = new ArrayList<FontEntity>();
                    StringBuffer sb2 = new StringBuffer();
                    if (!TextUtils.isEmpty(list.get(1).getPreCommissionBalance())) {
                        sb2.append(list.get(1).getPreCommissionBalance());
                        items2.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_1),
                                list.get(1).getPreCommissionBalance().length(), sb2));
                        sb2.append("元");
                        items2.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_2),
                                1, sb2));
                    }

                    if (!TextUtils.isEmpty(list.get(1).getPreCommissionPercent())) {
                        if (!TextUtils.isEmpty(sb2)) {
                            sb2.append("+");
                            items2.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_1),
                                    1, sb2));
                        }
                        sb2.append(list.get(1).getPreCommissionPercent() + "%");
                        items2.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_1),
                                list.get(1).getPreCommissionPercent().length() + 1, sb2));

                    }

                    if (!TextUtils.isEmpty(list.get(1).getPostCommissionBalance())) {
                        if (!TextUtils.isEmpty(sb2)) {
                            sb2.append("+");
                            items2.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_1),
                                    1, sb2));
                        }
                        sb2.append(list.get(1).getPostCommissionBalance());
                        items2.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_1),
                                list.get(1).getPostCommissionBalance().length(), sb2));
                        sb2.append("元");
                        items2.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_2),
                                1, sb2));
                    }

                    if (!TextUtils.isEmpty(list.get(1).getPostCommissionPercent())) {
                        if (!TextUtils.isEmpty(sb2)) {
                            sb2.append("+");
                            items2.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_1),
                                    1, sb2));
                        }
                        sb2.append(list.get(1).getPostCommissionPercent() + "%");
                        items2.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_1),
                                list.get(1).getPostCommissionPercent().length() + 1, sb2));
                        sb2.append("/套");
                        items2.add(FontEntity.initDate(DensityUtil.toPx(getActivity(), FontEntity.FONT_SIZE_2),
                                2, sb2));

                    }
                    // 根据各项金额调整字号
                    FontEntity.changFontSize(getActivity(), items2, list.get(1).getPreCommissionBalance(),
                            list.get(1).getPreCommissionPercent(), list.get(1).getPostCommissionBalance(),
                            list.get(1).getPostCommissionPercent());
                    commission2Text.setText(FontEntity.spannable(sb2, items2));
                }
            }
        }
    }

    /**
     * Despite its name, this method also assigns contentLayout and wires the two title bars into
     * the scroll control. It must run before anything uses contentLayout.
     */
    private void initPhotoPager() {
        contentLayout = (FrameLayout) findView(R.id.fl_property_content);

        LinearLayout llTitle = (LinearLayout) findView(R.id.ll_title);
        LinearLayout llTitlePager = (LinearLayout) findView(R.id.ll_title_pager);
        ScrollViewControl controlScroll = (ScrollViewControl) findView(R.id.sv_control);

        controlScroll.setLl_title(llTitle);
        controlScroll.setLl_title_pager(llTitlePager);

        // The pager is looked up as a child fragment by id. When it is missing or of another type,
        // no tabs are added and the rest of setup still runs.
        Fragment fragment = getChildFragmentManager()
                .findFragmentById(R.id.f_property_factory_pager);

        if (fragment != null && fragment instanceof FactoryFragmentPager) {
            FactoryFragmentPager viewPager = (FactoryFragmentPager) fragment;
            viewPager.setSecondTitle((LinearLayout) findView(R.id.ll_virtua_title), (ImageView) findView(R.id.iv_virtua_cursor));
            // Tabs are added in display order, and setupPager is called only after all three are
            // added.
            viewPager.addTab("主推户型", PropertyHousePagerType.class);
            viewPager.addTab("楼盘卖点", PropertyHousePagerUsp.class);
            viewPager.addTab("楼盘详情", PropertyHousePagerDetail.class);
            viewPager.setupPager();
        }
    }

    public PropertyActivity getPropertyActivity() {
        return (PropertyActivity) getActivity();
    }

    /**
     * Comes from the hosting activity, not from houseDetail.
     */
    protected Integer getHouseId() {
        return getPropertyActivity().getProjectId();
    }

    /**
     * Narrows the cached key id to an int. The follow calls use the long value instead.
     */
    protected Integer getAgentId() {
        return getCacheKeyId().intValue();
    }

    /**
     * Created once with this fragment as its argument and shared by the commission and reward
     * dialogs.
     */
    private I_dismissView dialogListener = new DialogActionListener(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address: {
                // The analytics event is sent on every address tap. The map opens only when a
                // response with both latitude and longitude is present.
                Analytics.onEvent(getActivity(), "楼盘详情_地址");
                if (houseDetail != null && houseDetail.getLat() != null && houseDetail.getLng() != null) {
                    Intent intent = new Intent(getAppContext(), HouseMapLocation.class);
                    intent.putExtra("projectlat", houseDetail.getLat());
                    intent.putExtra("projectlng", houseDetail.getLng());
                    intent.putExtra("projectname", houseDetail.getHouseName());
                    intent.putExtra("projectaddress", houseDetail.getAddress());
                    startActivity(intent);
                }
                break;
            }
            case R.id.tv_care: {
                onCareClicked();
                break;
            }
            case R.id.rl_dynamic: {
                // Falls back to an empty name when no detail is loaded. The call passes the agent
                // id from getAgentId(), not the house id.
                String houseName = "";
                if (houseDetail != null) {
                    houseName = houseDetail.getHouseName();
                }
                DiscussDynamicActivity.start(getActivity(), getAgentId(), houseName, 0);
                break;
            }
            case R.id.rl_commision: {

                // When the activity has that container, it plays the zoom animation with fillAfter
                // so the view keeps the animation's final state while the dialog is open.
                if (getActivity().findViewById(R.id.ll_property_activity) != null) {
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_enter);
                    animation.setFillAfter(true);
                    getActivity().findViewById(R.id.ll_property_activity).startAnimation(animation);
                }

                if (commissionDialog == null) {
                    commissionDialog = new CommissionDialogFragment();
                    commissionDialog.setDismissListener(dialogListener);
                }
                // Shown on the host's fragment manager under a fixed tag, so the commission and
                // reward dialogs can be told apart.
                commissionDialog.show(getFragmentManager(), "dialog_commission");
                break;
            }
            case R.id.rl_reward: {

                if (getActivity().findViewById(R.id.ll_property_activity) != null) {
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_enter);
                    animation.setFillAfter(true);
                    getActivity().findViewById(R.id.ll_property_activity).startAnimation(animation);
                }

                if (rewardDialog == null) {
                    rewardDialog = new PropertyRewardFragment();
                    rewardDialog.setDismissListener(dialogListener);
                }
                rewardDialog.show(getFragmentManager(), "dialog_reward");
                break;
            }
            default:
        }
    }

    /**
     * 关注与否
     */
    public void onCareClicked() {
        // When not logged in, the user is sent to login with request code 20485. An unverified
        // user gets the care icon reset to unfollowed, with the shown count unchanged, and is then
        // sent either to registration or to the store change screen. Nothing is requested from
        // the server in either case.
        if (isLoggedIn()) {
            // The early return means the follow icon is forced to the unfollowed look even if the
            // property is followed, and no analytics event is sent.
            if (!UserSpManager.getInstance(getActivity()).isStoreBound()) {
                careText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_care_nor), null, null);
                if (!UserSpManager.getInstance(getActivity()).isRegistered()) {
                    RegisterActivity.start(getActivity(), 1);
                } else {
                    Act_changeStore.start(getActivity());
                }
                return;
            }
            // With no network, or no loaded detail, the tap does nothing and gives no feedback.
            if (isNetworkAvailable()) {
                if (houseDetail != null) {
                    // The request type comes from houseDetail.isFollowed(), not from the icon
                    // shown, so the two can disagree after this method resets the icon.
                    if (houseDetail.isFollowed()) {
                        Analytics.onEvent(getActivity(), "楼盘详情_取消关注", "PROJ.ID", String.valueOf(houseDetail.getHouseId()));
                        unfollowProject(getCacheKeyId().longValue(), houseDetail.getHouseId());
                    } else {
                        Analytics.onEvent(getActivity(), "楼盘详情_关注", "PROJ.ID", String.valueOf(houseDetail.getHouseId()));
                        followProject(getCacheKeyId().longValue(), houseDetail.getHouseId());
                    }
                }
            }

        } else {
            // 未登录时跳转登录页
            LoginActivity.toHere(getActivity(), Integer.valueOf(20485));
        }
    }

    /**
     * Posts with no body to a path built from the two ids; for example, agent 12 and project 345
     * give "/agents/12/projects/345/follow". The result goes to FollowCallback.
     */
    public void followProject(long agentId, long projectId) {
        StringBuilder sb = new StringBuilder();
        sb.append("/agents/");
        sb.append(agentId);
        sb.append("/projects/");
        sb.append(projectId);
        sb.append("/follow");
        String url = sb.toString();
        NetJson.getInstance(getActivity()).post(url, null, new FollowCallback(this), true);
    }


    /**
     * Uses the same path as followProject but with the DELETE method, so follow and unfollow
     * differ only in the method. The result goes to UnfollowCallback.
     */
    public void unfollowProject(long agentId, long projectId) {
        StringBuilder sb = new StringBuilder();
        sb.append("/agents/");
        sb.append(agentId);
        sb.append("/projects/");
        sb.append(projectId);
        sb.append("/follow");
        String url = sb.toString();
        NetJson.getInstance(getActivity()).delete(url, null, new UnfollowCallback(this), true);
    }

    /**
     * Changes the displayed count by one, based on the text now shown, not on a stored count. For
     * example, "7" with isFocus true becomes "8". Empty text counts as 0, so the result is "1" or
     * "-1". Text that is not an integer makes Integer.valueOf throw NumberFormatException.
     */
    public void updateCareState(boolean isFocus) {
        String careString = careText.getText().toString();
        int careNumber = 0;
        if (!TextUtils.isEmpty(careString)) {
            careNumber = Integer.valueOf(careString);
        }

        if (isFocus) {
            // The icon is set both before and after the text change, and both calls use the same
            // drawable.
            careText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_care_press), null, null);
            ViewUtils.setText(careText, "" + ++careNumber);
            careText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_care_press), null, null);
        } else {
            careText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_care_nor), null, null);
            ViewUtils.setText(careText, "" + --careNumber);
            careText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_care_nor), null, null);
        }
    }


}
