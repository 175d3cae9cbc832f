/*
 * RecyclerView adapter for a home list of new-house projects, with a header row above the project
 * cards. The header binds eight shortcut views to one shared click listener, runs a vertical
 * ticker of entities, and fills a banner carousel. Banner clicks are routed by redirect action,
 * then by URL host or scheme, then by project id. Each basic row fills a project card from a
 * HouseListView, and tapping the row opens that project's detail page. The ticker view is captured
 * while the header binds and reused by startAnimator and onFragmentPause. Listeners and ticker
 * entities must therefore be set before the header is bound to take effect there.
 */
package com.prinonia.agent.xf.ui.house.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.AdvertisementBannerListRespone;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.house.AdvertisementBannerEntity;
import com.prinonia.agent.xf.entity.pojo.house.dynamic.VerticalScrollEntity;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerViewWithHeaderAndFooterAdapter;
import com.prinonia.agent.xf.ui.base.recyclerview.MyViewHolder;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.mobile.esfagent.widget.BannerLayout;
import com.prinonia.agent.xf.ui.widget.VerticalScrollLayout;
import com.prinonia.agent.xf.utils.ToolUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class NewHouseGuideCustomerAdapter extends BaseRecyclerViewWithHeaderAndFooterAdapter<HouseListView, AdvertisementBannerListRespone> {


    /**
     * Log tag for every LogUtils error written by this adapter.
     */
    public static final String TAG = "NewHouseGuideCustomerAdapter";
    /**
     * Shared by all eight header shortcut views when the header binds. If it is still null at that
     * moment, the shortcuts get no handler.
     */
    private View.OnClickListener mListener;
    private VerticalScrollLayout.OnScrollItemClick onScrollItemClick;

    public View.OnClickListener getmListener() {
        return mListener;
    }

    public void setmListener(View.OnClickListener mListener) {
        this.mListener = mListener;
    }

    public VerticalScrollLayout.OnScrollItemClick getOnScrollItemClick() {
        return onScrollItemClick;
    }

    public void setOnScrollItemClick(VerticalScrollLayout.OnScrollItemClick onScrollItemClick) {
        this.onScrollItemClick = onScrollItemClick;
    }

    /**
     * Attached to the ticker during header binding, and only when non-null; otherwise the ticker
     * keeps whatever listener it already had.
     */
    private VerticalScrollLayout.OnScrollContentClick scrollContentClick;
    /**
     * Ticker content: null or empty hides the hot-topic section on header bind; startAnimator also
     * feeds this list back into the ticker.
     */
    private List<VerticalScrollEntity> verticalScrollEntities;
    /**
     * Null until a header has been bound; it then holds the last bound header's ticker, which
     * startAnimator and onFragmentPause act on.
     */
    private VerticalScrollLayout verticalScrollLayout;

    public VerticalScrollLayout.OnScrollContentClick getScrollContentClick() {
        return scrollContentClick;
    }

    public void setScrollContentClick(VerticalScrollLayout.OnScrollContentClick scrollContentClick) {
        this.scrollContentClick = scrollContentClick;
    }


    public NewHouseGuideCustomerAdapter(Context context) {
        super(context);
    }

    public List<VerticalScrollEntity> getVerticalScrollEntities() {
        return verticalScrollEntities;
    }

    /**
     * Only stores the list; nothing is redrawn until the header binds again or startAnimator runs.
     */
    public void setVerticalScrollEntities(List<VerticalScrollEntity> verticalScrollEntities) {

        this.verticalScrollEntities = verticalScrollEntities;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every basic row uses the same card layout regardless of viewType.
        return R.layout.item_new_house_recommend;
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes the holder came from onCreateBaseItemViewHolder, which always builds a
        // MyViewHolder.
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        HouseListView mHouse = getList().get(position);
        if (mHouse == null || viewHolder == null) return;

        // The context must be an Activity or this cast throws; binding, including the Glide load,
        // is skipped once the screen is finishing.
        if (((Activity) context).isFinishing()) return;
        if (!TextUtils.isEmpty(mHouse.getProjectName()))
            viewHolder.setText(R.id.tv_project_name, mHouse.getProjectName());
        if (!TextUtils.isEmpty(mHouse.getPhoto())) {
            ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_project_image);
            // Caches every image variant on disk and shows the home placeholder until the photo
            // arrives.
            Glide.with(context).load(mHouse.getPhoto()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.home_bg_pic).into(imageView);
        }


        // The hold tip is shown only for projects whose isWatched flag is set.
        if (mHouse.isWatched) {
            viewHolder.setVisible(R.id.tv_hold_tip, true);
        } else {
            viewHolder.setVisible(R.id.tv_hold_tip, false);
        }

        TextView tvHouseScope = (TextView) viewHolder.getView(R.id.tv_project_price_unit);
        //楼盘开放范围2：全网楼盘
        if (mHouse.houseOpenScope == 2) {
            tvHouseScope.setVisibility(View.VISIBLE);
            tvHouseScope.setText("全网楼盘");
        } else {
            // For scopes other than 2, the guide-agent count is shown only when positive, e.g. 3
            // gives "带看经纪人: 3" and 0 hides the label.
            if (mHouse.agentGuideNum > 0) {
                tvHouseScope.setVisibility(View.VISIBLE);
                tvHouseScope.setText("带看经纪人: " + mHouse.agentGuideNum);
            } else {
                tvHouseScope.setVisibility(View.GONE);
            }
        }

        // The DIN font is loaded from assets on every bind and applied to the price view.
        Typeface nameTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Regular.ttf");
        ((TextView)viewHolder.getView(R.id.tv_price)).setTypeface(nameTypeface);
        if (!TextUtils.isEmpty(mHouse.getPrice())) {
            // For price "12000" the string is "12000元/m²" and priceUnitIndex is 5; that index goes
            // to ToolUtil.getDiffSizeText with sizes 16 and 12.
            String priceString = mHouse.getPrice()+"元/m\u00B2";
            int priceUnitIndex = priceString.indexOf("元");
            ((TextView)viewHolder.getView(R.id.tv_price)).setText(ToolUtil.getDiffSizeText(priceString,16,12,priceUnitIndex));
        } else {
            // Empty price shows "售价待定" at text size 14.
            viewHolder.setText(R.id.tv_price, "售价待定");
            ((TextView)viewHolder.getView(R.id.tv_price)).setTextSize(14);
        }

        // City, district and section are joined with no separator, since append("") adds nothing;
        // "上海", "浦东", "张江" gives "上海浦东张江".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(mHouse.getCity())) {
            sb.append(mHouse.getCity());
        }
        if (!TextUtils.isEmpty(mHouse.district)) {
            sb.append(mHouse.district);
        }

        if (!TextUtils.isEmpty(mHouse.getSection())) {
            sb.append("");
            sb.append(mHouse.getSection());
        }
        // The address view is hidden only when all three parts are empty.
        if (!TextUtils.isEmpty(sb.toString())) {
            viewHolder.getView(R.id.tv_project_address).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_project_address, sb.toString());
        } else {
            viewHolder.getView(R.id.tv_project_address).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mHouse.getDistance())) {
            viewHolder.getView(R.id.tv_project_distance).setVisibility(View.VISIBLE);
            // The distance must parse as a float or this throws. "350.5" shows ">200km", "12.3"
            // shows "12.3km", and exactly 200 shows "200km".
            if (Float.parseFloat(mHouse.getDistance()) > 200){
                viewHolder.setText(R.id.tv_project_distance, ">200km");
            }else {
                viewHolder.setText(R.id.tv_project_distance, mHouse.getDistance() + "km");
            }
        } else {
            viewHolder.getView(R.id.tv_project_distance).setVisibility(View.GONE);
        }

        // Spaces are stripped and "/套" added. A count above 1 appends the plan count, so "5000 元"
        // with count 3 becomes "5000元/套(3个方案)".
        if (!TextUtils.isEmpty(mHouse.getCommission())) {
            StringBuilder commission = new StringBuilder();
            commission.append(mHouse.getCommission().replace(" ", ""));
            commission.append("/套");

            if (mHouse.getCommissionCnt() > 1) {
                commission.append("(");
                commission.append(mHouse.getCommissionCnt());
                commission.append("个方案)");
            }

            viewHolder.setVisible(R.id.tv_project_award_info, true);
            viewHolder.setText(R.id.tv_project_award_info, commission.toString());
        } else {
            viewHolder.setVisible(R.id.tv_project_award_info,false);
        }

        List<HouseListView.TagDto> labels = mHouse.getHouseTagList();
        if (labels != null && labels.size() != 0) {
            viewHolder.getView(R.id.ll_tip_info).setVisibility(View.VISIBLE);

            TextView[] textViews = new TextView[]{(TextView) viewHolder.getView(R.id.tv_tip_1), (TextView) viewHolder.getView(R.id.tv_tip_2), (TextView) viewHolder
                    .getView(R.id.tv_tip_3), (TextView) viewHolder.getView(R.id.tv_tip_4)};

            // At most four tags are shown, since there are only four tag views.
            int length = labels.size() > 4 ? 4 : labels.size();

            // All four slots are hidden first so a recycled card does not keep tags from an
            // earlier project.
            for (int i = 0; i < 4; i++) {
                textViews[i].setVisibility(View.GONE);
            }
            for (int i = 0; i < length; i++) {
                // A tag with an empty name is skipped and its slot stays hidden. Slots follow list
                // positions, so a gap can appear between visible tags.
                if (TextUtils.isEmpty(labels.get(i).name)) continue;
                textViews[i].setVisibility(View.VISIBLE);
                String text = labels.get(i).name;
                if (!TextUtils.isEmpty(text)) {
                    textViews[i].setText(text);
                    // Tag ids 0 and 1 get the red style; every other id gets the grey style.
                    if (labels.get(i).tagId == 0 || labels.get(i).tagId == 1) {
                        textViews[i].setTextColor(ContextCompat.getColor(context, R.color.quavanor_red));
                        textViews[i].setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rect_22f24500_1rad));
                    } else {
                        textViews[i].setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                        textViews[i].setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rect_22668ae9_1rad));
                    }
                } else {
                    textViews[i].setVisibility(View.GONE);
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the tag row's space in the card.
            viewHolder.getView(R.id.ll_tip_info).setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument itself is inflated as the layout resource id.
        return new MyViewHolder(context, LayoutInflater.from(context).inflate(viewType,
                parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        // Adds nothing to the base header holder creation.
        return super.onCreateHeaderItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Each header position maps to one banner response in the header list.
        final AdvertisementBannerListRespone bannerListRespone = getHeaderList().get(position);
        if (viewHolder == null || bannerListRespone == null) return;

        // All shortcuts share one listener, so that listener has to tell them apart by the clicked
        // view.
        viewHolder.getView(R.id.ll_all_projects).setOnClickListener(mListener);
        viewHolder.getView(R.id.ll_nearby_projects).setOnClickListener(mListener);
        viewHolder.getView(R.id.ll_national_property).setOnClickListener(mListener);
        viewHolder.getView(R.id.ll_report_customer).setOnClickListener(mListener);
        viewHolder.getView(R.id.ll_guide).setOnClickListener(mListener);
        viewHolder.getView(R.id.ll_travel_house).setOnClickListener(mListener);
        viewHolder.getView(R.id.ll_my_commission).setOnClickListener(mListener);
        viewHolder.getView(R.id.ll_all_hold).setOnClickListener(mListener);

        // Kept so startAnimator and onFragmentPause can reach the ticker after binding.
        verticalScrollLayout = (VerticalScrollLayout) viewHolder.getView(R.id.vertical_scroll_layout);

        // The ticker is stopped, given the current entities, then restarted, so a rebind restarts
        // the animation with fresh data.
        if (verticalScrollEntities != null && verticalScrollEntities.size() != 0) {
            ((VerticalScrollLayout) viewHolder.getView(R.id.vertical_scroll_layout)).stopAnimator();
            viewHolder.getView(R.id.ll_hot_topic).setVisibility(View.VISIBLE);
            ((VerticalScrollLayout) viewHolder.getView(R.id.vertical_scroll_layout)).setEntities(verticalScrollEntities);
            ((VerticalScrollLayout) viewHolder.getView(R.id.vertical_scroll_layout)).startAnimator();
        } else {
            viewHolder.getView(R.id.ll_hot_topic).setVisibility(View.GONE);
        }

        if (scrollContentClick != null)
            verticalScrollLayout.setOnScrollContentClick(scrollContentClick);

        BannerLayout banners = (BannerLayout) viewHolder.getView(R.id.banner_content);
        if (banners != null) {
            // With no banners the carousel is hidden and the method returns before any loader or
            // click listener is attached.
            final List<AdvertisementBannerEntity> bannerEntityList = bannerListRespone.banners;
            List<String> bannerURl = new ArrayList<>();
            if (bannerEntityList != null && bannerEntityList.size() > 0) {
                banners.setVisibility(View.VISIBLE);
            } else {
                banners.setVisibility(View.GONE);
                return;
            }
            for (AdvertisementBannerEntity item : bannerEntityList) {
                bannerURl.add(item.imageUrl);
            }
            // Skips carousel setup while the Activity is finishing, as in basic-row binding.
            if (((Activity) context).isFinishing()) return;
            banners.setImageLoader(new GlideLoader());
            banners.setViewUrls(bannerURl);
            banners.setOnItemClickListener(new BannerLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes bannerEntityList, whose order matches the URL list
                    // passed to setViewUrls.
                    onBannerClick(bannerEntityList.get(position));
                }
            });
        }
    }

    @Override
    public void onPerformHeaderViewOnClick(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onPerformBasicViewOnClick(RecyclerView.ViewHolder holder, final int position) {
        // The row listener reads getList() at click time using the bound position. Any exception,
        // such as a stale index, is logged instead of crashing.
        super.onPerformBasicViewOnClick(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                try {
                    // The analytics event is logged before navigating to the detail page.
                    EventLog.onEvent(context, "首页新房列表_点击楼盘");
                    NewPropertyDetailActivity.toHere(context, getList().get(position)
                            .getProjectId());
                } catch (Exception e) {
                    LogUtils.e(TAG, Log.getStackTraceString(e));
                }
            }
        });
    }

    @Override
    public void onPerformFooterViewOnClick(RecyclerView.ViewHolder holder, int position) {
    }


    /**
     * Reloads the stored entities into the last bound ticker, forces it visible and restarts it.
     * It does nothing before a header has been bound.
     */
    public void startAnimator() {
        if (verticalScrollLayout != null) {
            verticalScrollLayout.stopAnimator();
            verticalScrollLayout.setVisibility(View.VISIBLE);
            verticalScrollLayout.setEntities(verticalScrollEntities);
            verticalScrollLayout.startAnimator();
        }

    }


    /**
     * Stops the ticker animation; it does nothing if no header has been bound yet.
     */
    public void onFragmentPause() {
        if (verticalScrollLayout != null) {
            verticalScrollLayout.stopAnimator();
        }
    }

    /**
     * Banner image loader: same Glide caching as the cards, with the ad placeholder.
     */
    private class GlideLoader implements BannerLayout.ImageLoader {

        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.bg_ad).into(imageView);
        }
    }


    /**
     * A non-empty redirectAction goes to jumpToEsf and returns early, so the FddEvent at the end
     * is not logged for it. Otherwise a redirect URL is handled first, and then a non-zero project
     * id.
     */
    private void onBannerClick(AdvertisementBannerEntity mBanner) {
        if(!TextUtils.isEmpty(mBanner.redirectAction)){
            jumpToEsf(mBanner);
            return;
        }
        StringBuilder eventId = new StringBuilder();
        // The event suffix starts as "?id=" plus the banner id, e.g. "?id=7".
        eventId.append("?").append("id").append("=").append(mBanner.id);
        if (!TextUtils.isEmpty(mBanner.redirectUrl)) {
            // Only the part before the first "?" is logged as the banner URL.
            String[] url = mBanner.redirectUrl.split("\\?");
            if(url!=null&&url.length>0){
                EventLog.onEvent(context,"首页_轮播","BANNER.URL",url[0]);
            }
            StringBuilder urlSb = new StringBuilder(mBanner.redirectUrl);
            try {
                // The global city name is UTF-8 encoded and appended as cityname, joined with "&"
                // if the URL already has a query and "?" otherwise.
                if (urlSb.indexOf("?") != -1) {
                    urlSb.append("&").append("cityname").append("=").append(URLEncoder.encode(UserSpManager.getInstance(context).getGlobalCityName(), "utf-8"));
                } else {
                    urlSb.append("?").append("cityname").append("=").append(URLEncoder.encode(UserSpManager.getInstance(context).getGlobalCityName(), "utf-8"));
                }
            } catch (UnsupportedEncodingException e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }
            Uri uri = Uri.parse(urlSb.toString());
            // A host starting with "redirect" becomes an Intent action after removing
            // "redirect||". A failure to start it, such as no matching activity, is only logged.
            if (uri.getHost() != null && uri.getHost().startsWith("redirect")) {
                try {
                    Intent intent = new Intent(uri.getHost().replace("redirect||", ""));
                    VdsAgent.startActivity(context, intent);
                } catch (Exception e) {
                    LogUtils.e(TAG, Log.getStackTraceString(e));
                    Log.e("Banner-link", e.toString());
                }
            } else {
                //fdd-agent://
                if ("fdd-agent".equals(uri.getScheme())) {
                    // The encoded query, which now includes cityname, is handed to the second-hand
                    // house module.
                    EsfHouseImpi.getInstance().getIEsfHouseAPI().redirectApp(context, uri.getEncodedQuery());
                } else {
                    // Any other scheme opens the city-augmented URL in the in-app web view, titled
                    // with the banner title.
                    Intent i = new Intent(context, JsBridgeWebViewActivity.class);
                    i.putExtra("url", urlSb.toString());
                    i.putExtra("title", mBanner.title);
                    VdsAgent.startActivity(context, i);
                }
            }
        } else if (mBanner.redirectProjectId != 0) {
            // The suffix grows to e.g. "?id=7&houseId=123" before the detail page opens.
            eventId.append("&").append("houseId").append("=").append(mBanner.redirectProjectId);
            NewPropertyDetailActivity.toHere(context, mBanner.redirectProjectId);
        }
        // Logged for URL banners, project-id banners, and banners with neither, where it is the
        // only effect.
        FddEvent.onEvent("首页广告位" + eventId.toString());
    }


    private void jumpToEsf(AdvertisementBannerEntity mBanner) {
        // Only the four known actions get an analytics event; any other action skips logging but
        // is still passed to toEsfPage.
        switch (mBanner.redirectAction) {
            case "to_esf_main":
                EventLog.onEvent(context,"广告位_二手房首页");
                break;
            case "to_esf_house_list":
                EventLog.onEvent(context,"广告位_二手房房源列表");
                break;
            case "to_esf_customer_list":
                EventLog.onEvent(context,"广告位_平台来客");
                break;
            case "to_esf_publish_house":
                EventLog.onEvent(context,"广告位_发布房源");
                break;
        }
        EsfHouseImpi.getInstance().getIEsfHouseAPI().toEsfPage(context,mBanner.redirectAction);
    }
}
