/*
 * Shows one agent header card and a list of property rows in a RecyclerView, and animates the
 * header's QR-code poster between a small and an enlarged state. The header bind caches its views
 * in fields, and the row bind, the animators and the poster capture all use those fields.
 * selectIndex is set from the header tabs or setHeaderTabSelect; row binds read it to pick
 * new-house or second-hand pricing and house-type text. The first header bind registers a layout
 * listener that measures the collapsed geometry and builds the Bézier control points that the
 * expand and collapse animators later read. The save button renders fl_picture_content into
 * posterBitmap, writes it on an IO thread, then shows a toast on the main thread.
 */
package com.prinonia.agent.xf.ui.store.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.store.MyStoreAgentInfo;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerViewWithHeaderAndFooterAdapter;
import com.prinonia.agent.xf.ui.base.recyclerview.MyViewHolder;
import com.prinonia.agent.xf.ui.widget.dialog.SelectTypeDialogFragment;
import com.prinonia.agent.xf.utils.ToolUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Content items are MyStorePropertyEntity rows and header items are MyStoreAgentInfo. The view
 * fields below point at the most recently bound header's views, so the animation and save code
 * always act on that one header.
 */
public class NewStoreAdapter extends BaseRecyclerViewWithHeaderAndFooterAdapter<MyStorePropertyEntity, MyStoreAgentInfo> {

    // 图片
    ImageView btnSave;
    /**
     * QR-code image that the expand animation moves along a curve and scales up.
     */
    ImageView iv_content;
    // 小店内容
    FrameLayout fl_picture_content;
    /**
     * Hidden while the poster bitmap is drawn, so it does not appear in the saved image.
     */
    LinearLayout ll_quickly_jumper;
    /**
     * Empty-state block, shown only while showEmpty is true; its height is set to
     * initContentHeight once the header has been measured.
     */
    LinearLayout ll_empty;

    /**
     * Container whose layout height grows from initHeight to initHeight * scaleCount while
     * expanding and shrinks back while collapsing.
     */
    LinearLayout ll_content;
    // 图片原始值
    int initIVWidth = -1;
    /**
     * -1 until the global layout listener measures iv_content.
     */
    int initIVHight = -1;

    // 控件原始值
    int initWidth = -1;
    /**
     * Collapsed size of ll_content, -1 until measured. scaleCount starts at 4 and is replaced by
     * destHeight / initHeight after measuring.
     */
    int initHeight = -1;
    private double scaleCount = 4;

    // 图片缩放值
    private double scaleCountIV = 0;

    // 变化的中心点
    int centerX;
    /**
     * Rest-state centre of iv_content in its parent's coordinates. It is the first control point
     * of the expand curve and the last control point of the collapse curve.
     */
    int centerY;

    /**
     * Screen height minus the picture area minus 56dp; this is the height given to the empty-state
     * block.
     */
    int initContentHeight;

    /**
     * Set to true right after the layout listener is registered (before it fires), so later header
     * binds do not register it again.
     */
    private boolean isInit = false;
    /**
     * Pixels by which the expanded content would run past the bottom of the screen. It stays 0
     * when it fits and is passed to onStartIncreaseAnim.
     */
    int scrollHeight;
    private boolean showEmpty = false;

    // 展开收缩状态
    private boolean isNarrow = true;
    /**
     * True while an expand or collapse set is running. The header tap ignores input while it is
     * set.
     */
    private boolean isAnimator = false;
    TextView tv_see_tip;
    TextView tv_store_title;
    TextView tv_store_title_desc;
    View roofView;

    /**
     * NEW_HOUSE_SELECT or SECOND_HOUSE_SELECT; row and header binds read it to choose which price
     * and tab views to show.
     */
    private int selectIndex = 0;

    /**
     * Four cubic Bézier control points from the QR image's rest centre to the expanded container's
     * centre. startNarrowPointFs holds the same points in reverse order.
     */
    private List<PointF> startIncreasePointFs = new ArrayList<>();
    private List<PointF> startNarrowPointFs = new ArrayList<>();
    private List<PointF> destPointFs = new ArrayList<>();

    LinearLayout ll_select_type;
    private OnClickHeaderTabListener onClickHeaderTab;
    private OnStartAnimListener onStartAnimListener;

    /**
     * Values stored in selectIndex.
     */
    public static final int NEW_HOUSE_SELECT = 0;
    public static final int SECOND_HOUSE_SELECT = 1;

    public NewStoreAdapter(Context context) {
        super(context);
    }

    /**
     * Fills one property row. Which price views are visible depends on selectIndex, and house
     * type, area and floor are merged into a single summary line.
     */
    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        final MyStorePropertyEntity entity = getList().get(position);
        // New-house mode shows only the unit price; second-hand mode hides it and shows the total
        // price and the average price.
        if (selectIndex == NEW_HOUSE_SELECT) {
            holder.getView(R.id.tv_price).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_second_total_price).setVisibility(View.GONE);
            holder.getView(R.id.tv_second_average_price).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_price).setVisibility(View.GONE);
            holder.getView(R.id.tv_second_total_price).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_second_average_price).setVisibility(View.VISIBLE);
        }


        // 推荐信息
        Glide.with(context).load(entity.houseImage)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.home_bg_pic)
                .into((ImageView) holder.getView(R.id.iv_project_image));


        // A typeface is created from the bundled font asset on every row bind and applied to all
        // three price views.
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(),"fonts/DIN-Regular.ttf");
        ((TextView) holder.getView(R.id.tv_price)).setTypeface(mTypeface);
        ((TextView) holder.getView(R.id.tv_second_total_price)).setTypeface(mTypeface);
        ((TextView) holder.getView(R.id.tv_second_average_price)).setTypeface(mTypeface);

        // 单价
        if (!TextUtils.isEmpty(entity.unitPrice) && !entity.unitPrice.equals("0")) {
            // Empty or "0" means no price, which shows 售价待定 at 14sp. For example, unitPrice
            // "23000" becomes "23000元/m²", and the split index is 5, where 元 starts.
            String priceStr = entity.unitPrice + "元/m²";
            int index = priceStr.indexOf("元");
            ((TextView) holder.getView(R.id.tv_price)).setText(ToolUtil.getDiffSizeText(priceStr, 16, 12, index));
            // 二手房单价
            ((TextView) holder.getView(R.id.tv_second_average_price)).setText(priceStr);

        }else {
            ((TextView) holder.getView(R.id.tv_price)).setText("售价待定");
            ((TextView) holder.getView(R.id.tv_price)).setTextSize(14);
            ((TextView) holder.getView(R.id.tv_second_average_price)).setText("售价待定");
        }

        // 总价
        if (!TextUtils.isEmpty(entity.housePrice) && !entity.housePrice.equals("0")) {
            // For example, housePrice "350" becomes "350万", and the split index passed to
            // getDiffSizeText is 3.
            String priceStr = entity.housePrice + "万";
            int index = priceStr.indexOf("万");
            ((TextView) holder.getView(R.id.tv_second_total_price)).setText(ToolUtil.getDiffSizeText(priceStr, 16, 12, index));
        }else {
            ((TextView) holder.getView(R.id.tv_second_total_price)).setText("售价待定");
            ((TextView) holder.getView(R.id.tv_second_total_price)).setTextSize(14);
        }

        // 市 区 板块
        StringBuilder addressStringBuilder = new StringBuilder();
        // City, district and section are concatenated with no separator; missing parts are
        // skipped.
        if (!TextUtils.isEmpty(entity.cityName)) {
            addressStringBuilder.append(entity.cityName);
        }
        if (!TextUtils.isEmpty(entity.districtName)) {
            addressStringBuilder.append(entity.districtName);
        }
        if (!TextUtils.isEmpty(entity.sectionName)) {
            addressStringBuilder.append("");
            addressStringBuilder.append(entity.sectionName);
        }
        ((TextView) holder.getView(R.id.tv_project_address)).setText(addressStringBuilder.toString());

        // name
        ((TextView) holder.getView(R.id.tv_project_name)).setText(entity.houseName);

        // 户型
        StringBuilder housetypeStringBuilder = new StringBuilder("");
        // Builds a range such as "2-4" from min and max. The hyphen is added only when both ends
        // exist. 室 is appended only in new-house mode, giving "2-4室".
        if (!TextUtils.isEmpty(entity.minHouseType)) {
            housetypeStringBuilder.append(entity.minHouseType);
        }
        if (!TextUtils.isEmpty(entity.maxHouseType)) {
            if (!TextUtils.isEmpty(housetypeStringBuilder.toString()))
                housetypeStringBuilder.append("-");
            housetypeStringBuilder.append(entity.maxHouseType);
        }

        if (!TextUtils.isEmpty(housetypeStringBuilder.toString()) && selectIndex == NEW_HOUSE_SELECT) {
            housetypeStringBuilder.append("室");
        }

        // 面积
        StringBuilder mianjiStringBuilder = new StringBuilder("");
        // Same range rule for area; "89" and "120" give "89-120㎡". With only one end present, the
        // result is, for example, "89㎡".
        if (!TextUtils.isEmpty(entity.minArea)) {
            mianjiStringBuilder.append(entity.minArea);
        }
        if (!TextUtils.isEmpty(entity.maxArea)) {
            if (!TextUtils.isEmpty(mianjiStringBuilder.toString()))
                mianjiStringBuilder.append("-");
            mianjiStringBuilder.append(entity.maxArea);
        }

        if (!TextUtils.isEmpty(mianjiStringBuilder.toString())) {
            mianjiStringBuilder.append("㎡");
        }

        // 楼层
        StringBuilder louceStringBuilder = new StringBuilder("");
        // Floor and total floor are joined with "/" and suffixed with F, as in "12/30F".
        if (!TextUtils.isEmpty(entity.floor)) {
            louceStringBuilder.append(entity.floor);
        }
        if (!TextUtils.isEmpty(entity.totalFloor)) {
            if (!TextUtils.isEmpty(louceStringBuilder.toString()))
                louceStringBuilder.append("/");
            louceStringBuilder.append(entity.totalFloor);
        }

        if (!TextUtils.isEmpty(louceStringBuilder.toString())) {
            louceStringBuilder.append("F");
        }

        // Non-empty parts are joined with " | ", for example "2-4室 | 89-120㎡ | 12/30F". If every
        // part is empty, the row text is "".
        StringBuilder sb = new StringBuilder("");

        if (!TextUtils.isEmpty(housetypeStringBuilder.toString())) {
            sb.append(housetypeStringBuilder.toString());
        }

        if (!TextUtils.isEmpty(mianjiStringBuilder.toString())) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(" | ");
            }
            sb.append(mianjiStringBuilder.toString());
        }

        if (!TextUtils.isEmpty(louceStringBuilder.toString())) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(" | ");
            }
            sb.append(louceStringBuilder.toString());
        }


        ((TextView) holder.getView(R.id.tv_project_award_info)).setText(sb.toString());

        // Uses the MyStorePropertyEntity overload, which toggles ll_tip_info in the row layout.
        updateTags(holder, entity);

    }

    /**
     * Each tap forwards the position captured at bind time to onContentItemClickListener, if one
     * is set.
     */
    @Override
    public void onPerformBasicViewOnClick(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onContentItemClickListener != null) {
                        onContentItemClickListener.onContentItemClick(position);
                    }


                }
            });
        }
    }


    @Override
    public void onPerformFooterViewOnClick(RecyclerView.ViewHolder footerViewHolder, int position) {
    }

    @Override
    public void onPerformHeaderViewOnClick(RecyclerView.ViewHolder headerViewHolder, int position) {

    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.new_store_item_layout;
    }

    /**
     * The view type is inflated as a layout resource, so the viewType passed in must be a layout
     * id such as the one getItemLayoutId returns.
     */
    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int viewType) {
        View basicItemView = LayoutInflater.from(context).inflate(viewType, parent, false);
        MyViewHolder holder = new MyViewHolder(context, basicItemView);
        return holder;
    }

    /**
     * Binds the agent header and stores its views in fields for the animators and the save code.
     * The context is cast to Activity and FragmentActivity, so the adapter must be created with a
     * FragmentActivity.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder headerViewHolder, int position) {
        final MyViewHolder holder = (MyViewHolder) headerViewHolder;
        MyStoreAgentInfo agentInfo = getHeaderList().get(position);
        ll_content = (LinearLayout) holder.getView(R.id.ll_content);
        iv_content = (ImageView) holder.getView(R.id.iv_content);
        btnSave = (ImageView) holder.getView(R.id.btnSave);
        tv_see_tip = (TextView) holder.getView(R.id.tv_see_tip);
        tv_store_title = (TextView) holder.getView(R.id.tv_store_title);
        tv_store_title_desc = (TextView) holder.getView(R.id.tv_store_title_desc);
        fl_picture_content = (FrameLayout) holder.getView(R.id.fl_picture_content);
        ll_quickly_jumper = (LinearLayout) holder.getView(R.id.ll_quickly_jumper);
        ll_empty = (LinearLayout) holder.getView(R.id.ll_empty);
        ll_select_type = (LinearLayout) holder.getView(R.id.ll_select_type);
        roofView = holder.getView(R.id.rooftop_view);

        // Adjusts rooftop_view for the status bar and makes the window's status bar
        // non-transparent on every header bind.
        SystemStatusManager.handleSystemStatus(context,roofView);

        SystemStatusManager.setStatusBarNoTransparent(((Activity) context).getWindow());

        // header user info
        if (!TextUtils.isEmpty(agentInfo.agentName)) {
            ((TextView) holder.getView(R.id.tvTitle)).setText(agentInfo.agentName + "的小店");
            ((TextView) holder.getView(R.id.tv_user_name)).setText(agentInfo.agentName);
        } else {
            ((TextView) holder.getView(R.id.tvTitle)).setText("我的小店");
            ((TextView) holder.getView(R.id.tv_user_name)).setText("努力的经纪人");
        }

        // The value "0.5" is shown as 半年. Any other value is shown as "从业年限: N年". An empty value
        // clears the text.
        if (!TextUtils.isEmpty(agentInfo.workYear)) {
            if (agentInfo.workYear.equals("0.5")) {
                ((TextView) holder.getView(R.id.tv_user_years)).setText("从业年限: 半年");
            } else {
                ((TextView) holder.getView(R.id.tv_user_years)).setText("从业年限: " + agentInfo.workYear + "年");
            }
        } else {
            ((TextView) holder.getView(R.id.tv_user_years)).setText("");
        }

        // An empty company name clears the label, so no stale text remains from a previous bind.
        if (!TextUtils.isEmpty(agentInfo.companyName)) {
            ((TextView) holder.getView(R.id.tv_user_company)).setText("所属公司: " + agentInfo.companyName);
        } else {
            ((TextView) holder.getView(R.id.tv_user_company)).setText("");
        }

        // update tags
        updateTags(holder, agentInfo);

        // empty v
        if (showEmpty) {
            // showEmpty takes effect only here, so showEmptyView and hideEmptyView need a header
            // rebind to show.
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.GONE);
        }

        // Avatar uses a placeholder. The QR code below is loaded as an ARGB_8888 bitmap straight
        // into iv_content, with no placeholder.
        Glide.with(context).load(agentInfo.agentImage)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_jingjirennan)
                .into((ImageView) holder.getView(R.id.customer_logo));

        // qr code image
        Glide.with(context).load(agentInfo.qrCodeUrl)
                .asBitmap()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv_content);

        // A tap anywhere on the header closes the menu, then collapses the poster, but only when
        // it is expanded and no animation is running.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ll_select_type.setVisibility(View.GONE);
                if (isAnimator) {
                    return;
                }
                // 收缩动画
                if (!isNarrow) {
                    startINarrowAnimator();
                }
            }
        });

        holder.getView(R.id.llLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ((Activity) context).finish();
            }
        });

        // generateScreenImage must run before savePosterAndShare, because the save step reads the
        // posterBitmap field that the render step fills.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                FddEvent.onEvent("保存二维码");
                EventLog.onEvent(context, "保存二维码");
                generateScreenImage(fl_picture_content);
                savePosterAndShare();
                holder.getView(R.id.ll_select_type).setVisibility(View.GONE);
            }
        });

        // Toggles the add/delete menu.
        holder.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (holder.getView(R.id.ll_select_type).getVisibility() == View.VISIBLE) {
                    holder.getView(R.id.ll_select_type).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_select_type).setVisibility(View.VISIBLE);
                }
            }
        });

        holder.getView(R.id.tv_add_property).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                holder.getView(R.id.ll_select_type).setVisibility(View.GONE);
                // Opens the selection dialog in add mode through the activity's support fragment
                // manager.
                SelectTypeDialogFragment dialogFragment = new SelectTypeDialogFragment.Builder(context)
                        .setSelectType(SelectTypeDialogFragment.Builder.add_type).create();
                FragmentManager fm =  ((FragmentActivity)context).getSupportFragmentManager();

                if (!(dialogFragment instanceof DialogFragment)) {
                    dialogFragment.show(fm, "add_property");
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fm, "add_property");
                }
            }
        });


        holder.getView(R.id.tv_delete_property).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                holder.getView(R.id.ll_select_type).setVisibility(View.GONE);
                // Same dialog in delete mode.
                SelectTypeDialogFragment dialogFragment = new SelectTypeDialogFragment.Builder(context)
                        .setSelectType(SelectTypeDialogFragment.Builder.delete_type).create();
                FragmentManager fm =  ((FragmentActivity)context).getSupportFragmentManager();

                if (!(dialogFragment instanceof DialogFragment)) {
                    dialogFragment.show(fm, "add_property");
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fm, "add_property");
                }
            }
        });

        // Restores the tab highlight from selectIndex, so a rebind shows the tab last chosen.
        if (selectIndex == NEW_HOUSE_SELECT) {
            holder.getView(R.id.tv_new_house).setSelected(true);
            holder.getView(R.id.tv_second_house).setSelected(false);
        } else {
            holder.getView(R.id.tv_new_house).setSelected(false);
            holder.getView(R.id.tv_second_house).setSelected(true);
        }

        // 新房
        holder.getView(R.id.tv_new_house).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // selectIndex is updated before the listener runs, so rows bound afterwards use
                // the new mode. Rows already bound keep their old layout until they are rebound.
                VdsAgent.onClick(this, view);
                holder.getView(R.id.tv_new_house).setSelected(true);
                holder.getView(R.id.tv_second_house).setSelected(false);
                selectIndex = NEW_HOUSE_SELECT;
                if(onClickHeaderTab != null) {
                    onClickHeaderTab.onClickNewHouse();
                }
            }
        });

        // 二手房
        holder.getView(R.id.tv_second_house).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Mirror of the new-house tab for second-hand mode.
                holder.getView(R.id.tv_new_house).setSelected(false);
                holder.getView(R.id.tv_second_house).setSelected(true);
                selectIndex = SECOND_HOUSE_SELECT;
                if(onClickHeaderTab != null) {
                    onClickHeaderTab.onClickSecondHouse();
                }
            }
        });




        // Measures the collapsed geometry once, after the first layout pass in which iv_content
        // has a width.
        if (!isInit) {
            // ivContent
            iv_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    initIVWidth = iv_content.getWidth();
                    initIVHight = iv_content.getHeight();

                    // destHeight, computed next, gives the container a 4:5 width-to-height shape
                    // when expanded; a width of 1000 gives 1250.
                    initHeight = ll_content.getHeight();
                    initWidth = ll_content.getWidth();

                    // 4:5
                    int destHeight = initWidth * 5 / 4;

                    int screenHeight = ViewUtil.getScreenHeight(context);

                    // Until iv_content has a positive width, nothing is set and the listener stays
                    // registered, so it runs again on the next layout pass.
                    if (initIVWidth > 0) {
                        // From API 23 the menu's top margin is increased by the status bar height.
                        // Its width, height and other margins are copied unchanged.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            FrameLayout.LayoutParams srcLayoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.ll_select_type).getLayoutParams();
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(srcLayoutParams.width, srcLayoutParams.height);
                            layoutParams.setMargins(srcLayoutParams.leftMargin, srcLayoutParams.topMargin + SystemStatusManager.getStatusBarHeight(context),
                                    srcLayoutParams.rightMargin, srcLayoutParams.bottomMargin);
                            holder.getView(R.id.ll_select_type).setLayoutParams(layoutParams);
                        }
                        // For example, a container top at y 600, destHeight 1250 and screen height
                        // 1600 give scrollHeight 250. Below API 23 the status bar height is also
                        // subtracted.
                        int[] location = new int[2];
                        ll_content.getLocationOnScreen(location);
                        System.out.println("getLocationOnScreen:" + location[0] + "," + location[1]);
                        if (location[1] + destHeight > screenHeight) {

                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                scrollHeight = location[1] + destHeight - screenHeight;
                            } else {
                                scrollHeight = location[1] + destHeight - screenHeight - SystemStatusManager.getStatusBarHeight(context);

                            }

                        }
                        // For example, with screen 1600, picture area 900 and 56dp = 168px, the
                        // empty block gets 532px.
                        initContentHeight = screenHeight - fl_picture_content.getHeight() -
                                DensityUtil.dip2px(context, 56);
                        LinearLayout.LayoutParams srcEmptyLayoutParams = (LinearLayout.LayoutParams) ll_empty.getLayoutParams();
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(srcEmptyLayoutParams.width, initContentHeight);
                        layoutParams.setMargins(srcEmptyLayoutParams.leftMargin, srcEmptyLayoutParams.topMargin,
                                srcEmptyLayoutParams.rightMargin, srcEmptyLayoutParams.bottomMargin);
                        ll_empty.setLayoutParams(layoutParams);

                        // For example, initWidth 1000 and initHeight 500 give destHeight 1250 and
                        // scaleCount 2.5.
                        scaleCount = destHeight / (double) initHeight;

                        // The expanded QR image is 65% of the container width. An image 300 wide
                        // in a container 1000 wide scales by 650/300 ≈ 2.17.
                        scaleCountIV = (initWidth * 0.65) / (double) initIVWidth;


                        // getLeft and getTop are relative to the parent, so these centres use the
                        // same coordinates that setX and setY take during the animation.
                        centerX = iv_content.getLeft() + initIVWidth / 2;
                        centerY = iv_content.getTop() + initIVHight / 2;

                        // Removed only after a successful measurement, so the control points are
                        // built exactly once.
                        iv_content.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        // 初始化贝塞尔控制点
                        startIncreasePointFs.clear();

                        // With centre (800,200), initWidth 1000, initHeight 500 and scaleCount
                        // 2.5, the points are (800,200), (800,412), (650,625) and (500,625). The
                        // curve first drops straight down, then bends toward the expanded centre.
                        startIncreasePointFs.add(new PointF(centerX, centerY));
                        int bezierCenterY = (int) (((centerY + (initHeight * scaleCount) / 2) / 2.0f));
                        startIncreasePointFs.add(new PointF(centerX, bezierCenterY));
                        int bezierCenterX = (int) (((centerX + initWidth / 2) / 2.0f));
                        startIncreasePointFs.add(new PointF(bezierCenterX, (int) (initHeight * scaleCount / 2.0f)));
                        startIncreasePointFs.add(new PointF(initWidth / 2, (int) (initHeight * scaleCount / 2.0f)));


                        // The collapse curve is the expand curve reversed, so the image travels
                        // back along the same path.
                        startNarrowPointFs.clear();

                        startNarrowPointFs.add(new PointF(initWidth / 2, (int) (initHeight * scaleCount / 2.0f)));

                        startNarrowPointFs.add(new PointF(bezierCenterX, (int) (initHeight * scaleCount / 2.0f)));

                        startNarrowPointFs.add(new PointF(centerX, bezierCenterY));

                        startNarrowPointFs.add(new PointF(centerX, centerY));

                    }
                }
            });

            // Set outside the listener, so later binds skip registration even if measurement is
            // still pending.
            isInit = true;

        }



        // The header rebind fetches iv_content again, so its click listener is reattached to match
        // the current expanded or collapsed state.
        if (isNarrow) {
            iv_content.setOnClickListener(increaseClick);
        } else {
            iv_content.setOnClickListener(narrowClick);
        }

    }



    /**
     * Shows at most four agent tags. All four slots are hidden first, then the first min(size, 4)
     * are filled. Six tags show four; two tags leave tv_tip_3 and tv_tip_4 gone. A null or empty
     * list makes ll_tips INVISIBLE, which keeps its space.
     */
    private void updateTags(MyViewHolder holder, MyStoreAgentInfo agent) {
        List<String> listTags = agent.tags;
        List<TextView> listR = new ArrayList<>();
        if (listTags == null || listTags.size() == 0) {
            holder.getView(R.id.ll_tips).setVisibility(View.INVISIBLE);
            return;
        } else {
            holder.getView(R.id.ll_tips).setVisibility(View.VISIBLE);
        }

        listR.add((TextView) holder.getView(R.id.tv_tip_1));
        listR.add((TextView) holder.getView(R.id.tv_tip_2));
        listR.add((TextView) holder.getView(R.id.tv_tip_3));
        listR.add((TextView) holder.getView(R.id.tv_tip_4));

        for (TextView textView : listR) {
            textView.setVisibility(View.GONE);
        }

        int max = listTags.size() > 4 ? 4 : listTags.size();

        for (int i = 0; i < max; i++) {
            listR.get(i).setVisibility(View.VISIBLE);
            listR.get(i).setText(listTags.get(i));
        }
    }

    /**
     * Same rule for a row's tags. Here the container is ll_tip_info, and the tv_tip_1..4 views are
     * looked up in the row holder.
     */
    private void updateTags(MyViewHolder holder, MyStorePropertyEntity entity) {
        List<String> listTags = entity.tags;
        List<TextView> listR = new ArrayList<>();
        if (listTags == null || listTags.size() == 0) {
            holder.getView(R.id.ll_tip_info).setVisibility(View.INVISIBLE);
            return;
        } else {
            holder.getView(R.id.ll_tip_info).setVisibility(View.VISIBLE);
        }

        listR.add((TextView) holder.getView(R.id.tv_tip_1));
        listR.add((TextView) holder.getView(R.id.tv_tip_2));
        listR.add((TextView) holder.getView(R.id.tv_tip_3));
        listR.add((TextView) holder.getView(R.id.tv_tip_4));

        for (TextView textView : listR) {
            textView.setVisibility(View.GONE);
        }

        int max = listTags.size() > 4 ? 4 : listTags.size();

        for (int i = 0; i < max; i++) {
            listR.get(i).setVisibility(View.VISIBLE);
            listR.get(i).setText(listTags.get(i));
        }
    }

    /**
     * Expands the poster. The listener gets scrollHeight first, then two 500ms linear animators
     * run together. Each reads an animated fraction t from 0 to 1 in its update listener, which is
     * where the layout and view changes happen.
     */
    private void startIncreaseAnimator() {
        if (onStartAnimListener != null) {
            onStartAnimListener.onStartIncreaseAnim(scrollHeight);
        }
        final ObjectAnimator animator1 = ObjectAnimator.ofFloat(ll_content, "bezier 1", new float[]{0, 1}).setDuration(500);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float bezierValue = (float) valueAnimator.getAnimatedValue();

                FrameLayout.LayoutParams srcLayoutParams = (FrameLayout.LayoutParams) ll_content.getLayoutParams();
                // Height is initHeight * (1 + (scaleCount - 1) * t); with 500, 2.5 and t = 0.5
                // that gives 875. New params copy the width and the four margins.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(srcLayoutParams.width, (int) ((initHeight * (1 + (scaleCount - 1) * bezierValue))));
                layoutParams.setMargins(srcLayoutParams.leftMargin, srcLayoutParams.topMargin,
                        srcLayoutParams.rightMargin, srcLayoutParams.bottomMargin);
                ll_content.setLayoutParams(layoutParams);
            }
        });
        final ObjectAnimator animator = ObjectAnimator.ofFloat(ll_content, "bezier 2", new float[]{0, 1}).setDuration(500);

        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float bezierValue = (float) valueAnimator.getAnimatedValue();
                // Position comes from the cubic curve through startIncreasePointFs, so the control
                // points from the layout listener must already exist.
                PointF point = deCasteljau(bezierValue, startIncreasePointFs);
                // Half the unscaled size is subtracted so the curve point is the image's centre.
                // The scale pivots on the view's centre by default, so that centre stays on the
                // curve.
                iv_content.setX(point.x - initIVWidth / 2);
                iv_content.setY(point.y - initIVHight / 2);


                // Scale goes linearly from 1 to scaleCountIV.
                iv_content.setScaleX((float) (1 + (scaleCountIV - 1) * bezierValue));
                iv_content.setScaleY((float) (1 + (scaleCountIV - 1) * bezierValue));

                // 1 - 4t fades the titles out during the first quarter of the animation; alpha
                // reaches 0 at t = 0.25.
                tv_store_title.setAlpha(1 - 4*bezierValue);
                tv_store_title_desc.setAlpha(1 - 4*bezierValue);
            }
        });


        final AnimatorSet animatorSet = new AnimatorSet();

        // with() starts both animators at the same time.
        animatorSet.play(animator).with(animator1);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The image's click listener is removed while running, so extra taps cannot start
                // another set.
                iv_content.setOnClickListener(null);
                isAnimator = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // On finish the state becomes expanded, taps now collapse, and the tip and save
                // button appear.
                isNarrow = false;
                isAnimator = false;
                iv_content.setOnClickListener(narrowClick);
                tv_see_tip.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Cancelling returns to the collapsed state and its tap handler.
                isNarrow = true;
                isAnimator = false;
                iv_content.setOnClickListener(increaseClick);
                tv_see_tip.setVisibility(View.GONE);
                btnSave.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();

    }

    /**
     * Collapses the poster: the same two animators as the expand, with height and scale driven by
     * 1 - t and the position taken from the reversed control points.
     */
    private void startINarrowAnimator() {
        if (onStartAnimListener != null) {
            onStartAnimListener.onStartNarrowAnim();
        }
        final ObjectAnimator animator1 = ObjectAnimator.ofFloat(ll_content, "narrow 1", new float[]{0, 1}).setDuration(500);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float bezierValue = (float) valueAnimator.getAnimatedValue();
                FrameLayout.LayoutParams srcLayoutParams = (FrameLayout.LayoutParams) ll_content.getLayoutParams();
                // With 500, 2.5 and t = 0.25 the height is 500 * (1 + 1.5 * 0.75) = 1062.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(srcLayoutParams.width, (int) ((initHeight * (1 + (scaleCount - 1) * (1 - bezierValue)))));
                layoutParams.setMargins(srcLayoutParams.leftMargin, srcLayoutParams.topMargin,
                        srcLayoutParams.rightMargin, srcLayoutParams.bottomMargin);
                ll_content.setLayoutParams(layoutParams);
            }
        });
        final ObjectAnimator animator = ObjectAnimator.ofFloat(ll_content, "narrow 2", new float[]{0, 1}).setDuration(500);

        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float bezierValue = (float) valueAnimator.getAnimatedValue();
                PointF point = deCasteljau(bezierValue, startNarrowPointFs);
                iv_content.setX(point.x - initIVWidth / 2);
                iv_content.setY(point.y - initIVHight / 2);


                iv_content.setScaleX((float) (1 + (scaleCountIV - 1) * (1 - bezierValue)));
                iv_content.setScaleY((float) (1 + (scaleCountIV - 1) * (1 - bezierValue)));
                // Titles are only touched in the last quarter, where their alpha follows t from
                // 0.75 up to 1.
                if (bezierValue >= 0.75) {
                    tv_store_title.setAlpha(bezierValue);
                    tv_store_title_desc.setAlpha(bezierValue);
                }
            }
        });


        final AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.play(animator).with(animator1);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The tip and save button are hidden as soon as collapsing starts, not at the end.
                iv_content.setOnClickListener(null);
                isAnimator = true;
                tv_see_tip.setVisibility(View.GONE);
                btnSave.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isNarrow = true;
                isAnimator = false;
                iv_content.setOnClickListener(increaseClick);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Cancelling restores the expanded state and the collapse tap.
                isNarrow = false;
                isAnimator = false;
                iv_content.setOnClickListener(narrowClick);
                tv_see_tip.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();

    }


    /**
     * Shared listener instances that the animators and the header bind swap onto iv_content to
     * match the state. Each one also closes the menu.
     */
    private View.OnClickListener increaseClick = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            ll_select_type.setVisibility(View.GONE);
            // 展开动画
            startIncreaseAnimator();
        }
    };

    private View.OnClickListener narrowClick = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            ll_select_type.setVisibility(View.GONE);
            // 收缩动画
            startINarrowAnimator();
        }
    };

    /**
     * Last rendered poster; each render replaces it.
     */
    Bitmap posterBitmap;

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. The jumper and save button
     * are hidden only while drawing, so they are left out of the image. The view must already be
     * laid out with a non-zero size, because Bitmap.createBitmap rejects zero dimensions.
     */
    private void generateScreenImage(View view) {
        ll_quickly_jumper.setVisibility(View.GONE);
        btnSave.setVisibility(View.INVISIBLE);
        posterBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(posterBitmap);
        view.draw(canvas);
        ll_quickly_jumper.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.VISIBLE);
    }

    /**
     * Renders the poster for a caller, then hides the save button (GONE) after the render has
     * restored it.
     */
    public Bitmap generateScreenImage() {
        generateScreenImage(fl_picture_content);
        btnSave.setVisibility(View.GONE);
        return posterBitmap;
    }

    // 保存文件，设置路径
    private void savePosterAndShare() {
        // Without a usable bitmap, nothing is saved and no toast is shown.
        if (posterBitmap == null || posterBitmap.isRecycled()) {
            return;
        }

        // The name is built from the current time in milliseconds and passed to
        // CommonUtil.saveMyStoreImage.
        final String path = "fdd_" + System.currentTimeMillis() + "_store";

        // Saving runs on the IO scheduler. One item is emitted after the save returns, and the
        // toast is shown on the main thread in response to it.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                CommonUtil.saveMyStoreImage(context, path, posterBitmap);
                emitter.onNext(emitter);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Toast toast = Toast.makeText(context, "截图保存成功", Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }
                    }
                });

    }

    /**
     * Creates new PointF objects, so later changes to the copy leave the source points untouched.
     */
    private List<PointF> clone(List<PointF> list) {
        List<PointF> newlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PointF ponit = list.get(i);
            newlist.add(new PointF(ponit.x, ponit.y));
        }
        return newlist;
    }

    private List<PointF> deepCopy(List<PointF> list) {
        if (list == null) {
            return null;
        }
        return clone(list);
    }

    /**
     * De Casteljau evaluation: each pass replaces point j with the interpolation between j and
     * j+1, and after n-1 passes temp[0] is the curve point at t. Working in place is safe because
     * j+1 is read before it is overwritten. With the four example points and t = 0.5, the passes
     * give (800,306), (725,518.5), (575,625); then (762.5,412.25), (650,571.75); then
     * (706.25,492). t = 0 returns the first point, and t = 1 returns the last.
     */
    public PointF deCasteljau(float t, List<PointF> pts) {
        // A null or empty list returns null instead of a point.
        if (pts == null || pts.size() == 0) {
            return null;
        }

        List<PointF> temp = deepCopy(pts);
        for (int i = 0; i < temp.size(); i++) {
            for (int j = 0; j < temp.size() - (i + 1); j++) {
                temp.get(j).x = (1 - t) * temp.get(j).x + t * temp.get(j + 1).x;
                temp.get(j).y = (1 - t) * temp.get(j).y + t * temp.get(j + 1).y;
            }
        }
        return temp.get(0);
    }

    /**
     * Only sets the flag; the header bind applies it.
     */
    public void showEmptyView() {
        showEmpty = true;
    }

    public void hideEmptyView() {
        showEmpty = false;
    }

    public void setOnClickHeaderTab(OnClickHeaderTabListener onClickHeaderTab) {
        this.onClickHeaderTab = onClickHeaderTab;
    }

    public void setOnStartAnimListener(OnStartAnimListener onStartAnimListener) {
        this.onStartAnimListener = onStartAnimListener;
    }

    /**
     * Only sets the mode; rows and tabs already on screen change when they are next bound.
     */
    public void setHeaderTabSelect(int index) {
        selectIndex = index;
    }

    /**
     * Told after the user switches the header tab; selectIndex has already been updated at that
     * point.
     */
    public interface OnClickHeaderTabListener {
        void onClickNewHouse();
        void onClickSecondHouse();
    }

    /**
     * Told at the start of each expand, with the overflow distance, and at the start of each
     * collapse.
     */
    public interface OnStartAnimListener {
        void onStartIncreaseAnim(int scrollHeight);
        void onStartNarrowAnim();
    }
}
