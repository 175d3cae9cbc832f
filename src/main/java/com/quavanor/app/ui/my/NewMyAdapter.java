/*
 * Builds the "my" profile screen as a list with a header row and body rows. The header shows the
 * agent's avatar, name, verification and store state, credit and score totals, and a membership
 * card whose colours depend on card JSON cached in UserSpManager. Each body row rebuilds a
 * four-column grid of service shortcuts from the same first AgentInfoEntity in getList(). Store
 * binding flows one way: updateStoreStatus writes the store id and status into UserSpManager, and
 * the grid reads that id back through getStrore to decide whether to add the apply shortcut. The
 * host sets the login flag and the click listeners on the adapter; mOnClickListener must already
 * be set when a header holder is created, because the holder's constructor wires some of its
 * clicks only at that moment.
 */
package com.quavanor.app.ui.my;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.basecore.util.ResUtil;
import com.quavanor.mobile.image.util.ImageUtils;
import com.prinonia.agent.kdd.R;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.main.AllCardResultBean;
import com.prinonia.agent.xf.entity.pojo.my.PrivateCardBean;
import com.prinonia.agent.xf.entity.pojo.my.PrivilegeInfo;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerViewWithHeaderAndFooterAdapter;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.agent.xf.ui.widget.CircleImageView;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileVo;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Header and body adapter for the profile page. Header rows are bound by onBindHeaderViewHolder
 * from the first elements of getList() and getHeaderList(). Body rows are bound by
 * onBindBasicViewHolder, which nests a MyServiceAdapter grid inside each one.
 */
public class NewMyAdapter extends BaseRecyclerViewWithHeaderAndFooterAdapter {

    /**
     * initHeight, initWidth and scrollHeight are filled in by the one-shot layout listener that
     * onBindHeaderViewHolder attaches to ll_content, once that view has a non-zero height.
     */
    private int initHeight;
    private int initWidth;
    private int scrollHeight;
    /**
     * Shared by the header (self-info, score, credit and profile-completion clicks) and by the
     * call-server grid cell, so one listener handles clicks from both levels of the list.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * Attached to every grid cell, with the cell's ITEM_ constant stored as the view tag.
     */
    private View.OnClickListener mServiceItemOnClickListener;
    /**
     * Of this interface, the adapter calls only isNotLogin, and only from the tap on the name in
     * the logged-out header.
     */
    private MyAdapterListener needShowCompleteUserProfileTipListener;
    /**
     * Picks the header branch on each bind. Changing it has no visible effect until the header is
     * bound again.
     */
    private boolean isLogin;
    private UserSpManager spManager;
    /**
     * firstWidth and firstHeight hold the promotion image size measured in fitPrivilegeCardGuide.
     * Because they are adapter fields, every header holder writes to the same pair.
     */
    private double firstWidth;
    private double firstHeight;

    /**
     * Service shortcut ids. They double as the entries of the grid's services list and as the tag
     * on each grid cell. ITEM_STORE and ITEM_QIANBAO have bind cases but are never added by
     * onBindBasicViewHolder.
     */
    public static final int ITEM_COMMISSION = 0;
    public static final int ITEM_STORE = 1;
    public static final int ITEM_LIVE = 2;
    public static final int ITEM_SCHOOL = 3;
    public static final int ITEM_CALL_SERVER = 4;
    public static final int ITEM_HELP = 5;
    public static final int ITEM_AXB = 6;
    public static final int ITEM_QA = 7;
    public static final int ITEM_APPLY = 8;
    public static final int ITEM_DIALY = 9;
    public static final int ITEM_QIANBAO = 10;

    public NewMyAdapter(Context context) {
        super(context);
        // A single UserSpManager instance is kept here for the header helpers.
        // onBindBasicViewHolder fetches its own local instance instead.
        spManager = UserSpManager.getInstance(AppXfContext.get());
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every body row binds from element 0, whatever its position, so the list must hold at
        // least one element: get(0) throws on an empty list. A null first element returns early
        // and leaves the recycled row as it was.
        AgentInfoEntity item = (AgentInfoEntity) getList().get(0);
        if (item == null) {
            return;
        }

        MyViewHolder viewHolder = (MyViewHolder) holder;
        UserSpManager spManager = UserSpManager.getInstance(AppXfContext.get());
        int stationType = 0;
        if (item.storeSign != 2) {
            stationType = item.storeSign;
        }

        // Insertion order is grid order. Example: with no stored store id and QA off, the list is
        // commission, live, school, call server, help, apply, AXB, daily, which is 8 cells, or two
        // rows of 4. With a store and QA on, it is commission through help, then AXB, QA, daily,
        // again 8 cells.
        ArrayList<Integer> services = new ArrayList<>();
        services.add(ITEM_COMMISSION);
        services.add(ITEM_LIVE);
        services.add(ITEM_SCHOOL);
        services.add(ITEM_CALL_SERVER);
        services.add(ITEM_HELP);

        //没有门店,新增申请门店
        if (spManager != null && spManager.getStrore() <= 0) {
            services.add(ITEM_APPLY);
        }

        services.add(ITEM_AXB);
        if (spManager != null && spManager.getIsQAOpen()) {
            services.add(ITEM_QA);
        }
        services.add(ITEM_DIALY);

        // A fresh MyServiceAdapter and GridLayoutManager are set on every bind, so services and
        // click listeners are rebuilt each time this row binds.
        RecyclerView content = viewHolder.rcv_content;
        MyServiceAdapter adapter = new MyServiceAdapter(services);
        content.setLayoutManager(new GridLayoutManager(context, 4));
        content.setAdapter(adapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseItemViewHolder(ViewGroup parent, int viewType) {
        // The incoming viewType is used directly as the layout resource id to inflate.
        View v = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every body row uses this single layout, so all of them are MyViewHolder instances with a
        // rcv_content grid.
        return com.prinonia.agent.xf.R.layout.fragment_my_item_esf;
    }

    /**
     * Footer clicks are ignored.
     */
    @Override
    public void onPerformFooterViewOnClick(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        // As with body rows, viewType is the layout resource id, and every header becomes a
        // MyHeaderViewHolder.
        View v = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new MyHeaderViewHolder(v);
    }

    /**
     * Header clicks go through the listeners set on child views instead of this hook.
     */
    @Override
    public void onPerformHeaderViewOnClick(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Set from the first header holder created on API 23 or later. Later holders reuse that value
     * as their base top margin, so the status-bar offset is added once instead of piling up.
     */
    private int defaultUserLogoTopMargin = 0;

    /**
     * 设置privilegecard信息
     */
    private void initPrivilege(final MyHeaderViewHolder holder) {

        // Card data comes from cached JSON, not from the list items. Gson returns null for null or
        // empty input, which ends the method here with the card views untouched. Malformed JSON
        // throws from fromJson and is not caught here.
        String cardStr = UserSpManager.getInstance(context).getMyCard();
        AllCardResultBean cardResultBean = new Gson().fromJson(cardStr, AllCardResultBean.class);
        if (cardResultBean == null) {
            return;
        }
        PrivateCardBean privateCard = cardResultBean.getPrivateCard();
        PrivilegeInfo privilegeCard = cardResultBean.getPrivilegeCard();
        // These defaults stand unless a branch below overrides them. The private-card branch keeps
        // the black text, plain line background, plain arrow and the starting level icon.
        String cardName = "";
        String url = "";
        //适配文字颜色 文本颜色，多多logo颜色
        int textColor = com.prinonia.agent.xf.R.color.color_vip_black;
        // cardBg has no default, so each path below, including the switch default, must assign it
        // for the code to compile.
        int cardBg;
        int levelIcon = R.drawable.icon_duozuanka;
        int dividerColor = com.prinonia.agent.xf.R.color.color_B0B0B6;
        int lineBg = com.prinonia.agent.xf.R.drawable.rect_white_3rad;
        int cardLevelIcon = -1;
        int arrowIcon = com.prinonia.agent.xf.R.drawable.icon_me_putongyoujiantou;
        // An open private card takes precedence over any privilege card when choosing the name,
        // background and link.
        if (privateCard != null && privateCard.getIsOpen() == 1) {
            cardName = "多多网商卡";
            url = privateCard.getCardUrl();
            cardBg = com.prinonia.agent.xf.R.drawable.bg_private_card;
            dividerColor = com.prinonia.agent.xf.R.color.color_939395;
            //多多网商卡不显示多多logo
            cardLevelIcon = -1;
        } else if (privilegeCard != null && privilegeCard.getIsOpen() == 1) {
            url = privilegeCard.getCardUrl();
            switch (privilegeCard.getType()) {
                case 1://多多卡
                    cardName = "多多特权商户·多多卡";
                    cardBg = com.prinonia.agent.xf.R.drawable.bg_duoduoka;
                    textColor = com.prinonia.agent.xf.R.color.color_vip_duoduoka;
                    dividerColor = com.prinonia.agent.xf.R.color.color_171723;
                    arrowIcon = com.prinonia.agent.xf.R.drawable.icon_me_duoduoyoujiantou;
                    lineBg = com.prinonia.agent.xf.R.drawable.rect_duoduo_3rad;
                    cardLevelIcon = R.drawable.icon_duoduoka;
                    break;
                case 2://多金卡
                    cardName = "多多特权商户·多金卡";
                    cardBg = com.prinonia.agent.xf.R.drawable.bg_duojinka;
                    textColor = com.prinonia.agent.xf.R.color.color_vip_duojinka;
                    dividerColor = com.prinonia.agent.xf.R.color.color_99824B;
                    arrowIcon = com.prinonia.agent.xf.R.drawable.icon_me_duojinyoujiantou;
                    lineBg = com.prinonia.agent.xf.R.drawable.rect_duojin_3rad;
                    cardLevelIcon = R.drawable.icon_duojinka;
                    break;
                case 3://多钻卡
                    cardName = "多多特权商户·多钻卡";
                    cardBg = com.prinonia.agent.xf.R.drawable.bg_duozuanka;
                    textColor = com.prinonia.agent.xf.R.color.color_vip_duozuanka;
                    lineBg = com.prinonia.agent.xf.R.drawable.rect_duozuan_3rad;
                    cardLevelIcon = R.drawable.icon_duozuanka;
                    dividerColor = com.prinonia.agent.xf.R.color.color_171723;
                    arrowIcon = com.prinonia.agent.xf.R.drawable.icon_me_duozuanyoujiantou;
                    break;
                default:
                    // Any unknown type keeps an empty card name and the default colours, but uses
                    // the link of the open privilege card.
                    cardBg = com.prinonia.agent.xf.R.drawable.bg_no_card;
                    break;
            }
        } else {
            // If no card is open, the link still comes from the private card when one exists,
            // otherwise it stays an empty string.
            if (privateCard != null) {
                url = privateCard.getCardUrl();
            }
            cardName = "多多网商卡·尚未开通";
            cardBg = com.prinonia.agent.xf.R.drawable.bg_no_card;
        }

        //设置背景图
        Drawable drawable = ResUtil.getDrawable(cardBg);
        holder.img_vip.setImageDrawable(drawable);

        //卡片的信息配置
        holder.tv_card_status.setText(cardName);
        // The level badge checks only the privilege card. So when both cards are open, the private
        // card's background and name show alongside the privilege level icon and tag.
        if (privilegeCard != null && privilegeCard.getIsOpen() == 1) {
            //开卡
            holder.esf_my_level.setVisibility(View.VISIBLE);
            holder.tv_new_house_tag.setVisibility(View.VISIBLE);
            switch (privilegeCard.getType()) {
                case 1:
                    levelIcon = R.drawable.icon_duoduoka;
                    break;
                case 2:
                    levelIcon = R.drawable.icon_duojinka;
                    break;
                case 3:
                    levelIcon = R.drawable.icon_duozuanka;
                    break;
                default:
                    // For an unknown type, cardLevelIcon is still -1 here, so the badge stays
                    // visible but its drawable is set to null.
                    levelIcon = cardLevelIcon;
                    break;
            }
            holder.esf_my_level.setImageDrawable(levelIcon == -1 ? null : ResUtil.getDrawable(levelIcon));
        } else {
            holder.esf_my_level.setVisibility(View.GONE);
            holder.tv_new_house_tag.setVisibility(View.GONE);
        }

        // The arrow and text colours are applied on every path, so a recycled holder never keeps
        // the previous card's styling.
        holder.esf_my_baseinfo_arror.setImageDrawable(ResUtil.getDrawable(arrowIcon));
        initKardTextColor(holder, textColor, lineBg);

        // A new listener captures this bind's url. An empty url is passed on to the router as it
        // is.
        holder.tv_card_submit.setOnClickListener(new CardClickListener(url));

        //卡片分割线的颜色
        holder.card_divider.setBackgroundColor(ResUtil.getColor(dividerColor));

    }

    /**
     * 设置卡片中字体及边框颜色
     *
     * @param holder
     * @param colorId
     */
    private void initKardTextColor(MyHeaderViewHolder holder, int colorId, int levelBg) {
        //门店名字，姓名，卡片标题，卡片提交按钮文字，favicon border,代理人的标签text
        holder.esf_my_store.setTextColor(context.getResources().getColor(colorId));
        // colorId is a colour resource applied to the store, name, card title and submit texts and
        // to the avatar border. levelBg is a drawable applied to the four tags and the submit
        // button.
        holder.mName.setTextColor(context.getResources().getColor(colorId));
        holder.tv_card_status.setTextColor(context.getResources().getColor(colorId));
        holder.tv_card_submit.setTextColor(context.getResources().getColor(colorId));
        holder.userLogo.setBorderColor(context.getResources().getColor(colorId));

        //头像上边的认证标签
        holder.tv_pingpai_tag.setBackground(context.getResources().getDrawable(levelBg));
        holder.tv_xianshang_tag.setBackground(context.getResources().getDrawable(levelBg));
        holder.tv_future_store_tag.setBackground(context.getResources().getDrawable(levelBg));
        holder.tv_new_house_tag.setBackground(context.getResources().getDrawable(levelBg));
        holder.tv_card_submit.setBackground(context.getResources().getDrawable(levelBg));
        holder.tv_pingpai_tag.setTextColor(context.getResources().getColor(colorId));
        holder.tv_xianshang_tag.setTextColor(context.getResources().getColor(colorId));
        holder.tv_future_store_tag.setTextColor(context.getResources().getColor(colorId));
        holder.tv_new_house_tag.setTextColor(context.getResources().getColor(colorId));
        holder.esf_my_auth.setTextColor(context.getResources().getColor(colorId));

    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder_, int position) {
        // The cast assumes every header row was created by onCreateHeaderItemViewHolder.
        final MyHeaderViewHolder holder = (MyHeaderViewHolder) viewHolder_;
        if (isLogin) {
            initPrivilege(holder);
            // getList() may be null here, but a non-null empty list still throws at get(0).
            if (getList() != null) {
                if (getList().get(0) != null) {
                    AgentInfoEntity item = (AgentInfoEntity) getList().get(0);

                    // Concatenating with "" turns the numeric totals into display text.
                    holder.esf_my_credit_value.setText("" + item.totalCredit);
                    holder.esf_my_jifen_value.setText("" + item.totalScore);

                    if (mOnClickListener != null) {
                        holder.mySelfInfo.setOnClickListener(mOnClickListener);
                    }

                    if (mOnClickListener != null) {
                        holder.esf_my_jifen.setOnClickListener(mOnClickListener);
                    }

                    holder.mName.setVisibility(View.VISIBLE);

                    // All three promotions are hidden first, so only the privilege guide below can
                    // turn one back on for this bind.
                    holder.iv_activity_promotion.setVisibility(View.GONE);
                    holder.ll_content_promotion.setVisibility(View.GONE);
                    holder.ll_saas_promotion.setVisibility(View.GONE);

                    // Runs before updateStoreStatus. It also clears any click left on the name by
                    // an earlier logged-out bind.
                    updateAgentInfo(holder, item);

                    // The profile VO is cast and passed to updateStoreStatus. Store status and the
                    // privilege guide are updated only when a header element exists.
                    if (getHeaderList() != null && getHeaderList().get(0) != null) {
                        EsfUserProfileVo esfUserProfileVo = (EsfUserProfileVo) getHeaderList().get(0);
                        //更新门店状态
                        updateStoreStatus(holder, item, esfUserProfileVo);

                        //特权卡片引导
                        String privilegeCard = UserSpManager.getInstance(context).getMyPrivilege();
                        // The privilege JSON here is separate from the card JSON read in
                        // initPrivilege. The guide appears only when isOpen is exactly 0.
                        if (!StringUtil.isNull(privilegeCard)) {
                            PrivilegeInfo privilegeInfo = new Gson().fromJson(privilegeCard, PrivilegeInfo.class);
                            if (privilegeInfo != null && privilegeInfo.getIsOpen() == 0) {
                                fitPrivilegeCardGuide(holder, privilegeInfo.getCardUrl());
                                holder.ll_saas_promotion.setVisibility(View.VISIBLE);
                            } else {
                                holder.ll_saas_promotion.setVisibility(View.GONE);
                            }
                        } else {
                            holder.ll_saas_promotion.setVisibility(View.GONE);
                        }
                    }
                    // The completion tip is hidden on every logged-in bind that has an agent item.
                    holder.ll_complete_profile_tip.setVisibility(View.GONE);
                }
            }
        } else {
            holder.mName.setVisibility(View.VISIBLE);
            holder.mName.setText("暂未登录，请点击登录");
            // The name becomes the login entry point and notifies the host through isNotLogin.
            // Nothing happens if no listener has been set.
            holder.mName.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (needShowCompleteUserProfileTipListener != null) {
                        needShowCompleteUserProfileTipListener.isNotLogin();
                    }
                }
            });
            // Only the logged-out branch resets the avatar to the default resource. The card,
            // store and score views keep whatever they last showed.
            holder.userLogo.setImageResource(R.drawable.setting_head);
        }

        // A new listener is added on every header bind. Each one removes itself on the first
        // layout pass that reports a non-zero height.
        holder.ll_content.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        initHeight = holder.ll_content.getHeight();
                        initWidth = holder.ll_content.getWidth();
                        if (initHeight > 0) {
                            ViewTreeObserver obs = holder.ll_content.getViewTreeObserver();
                            obs.removeGlobalOnLayoutListener(this);
                            int[] locs = new int[2];
                            holder.ll_content.getLocationInWindow(locs);
                            // scrollHeight is the height minus the top y in the window. Example:
                            // height 600 with the top at y 150 gives 450.
                            scrollHeight = initHeight - locs[1];
                        }
                    }
                });
    }

    /**
     * 更新代理人信息
     *
     * @param holder MyHeaderViewHolder
     * @param item   AgentInfoEntity
     */
    private void updateAgentInfo(final MyHeaderViewHolder holder, AgentInfoEntity item) {
        // The avatar comes from the cached URL, not from the AgentInfoEntity.
        String icon = spManager.getAvatarUrl();

        if (!TextUtils.isEmpty(icon)) {
            // The view tag records the URL last loaded into this recycled avatar view.
            if (holder.userLogo.getTag() == null || !holder.userLogo.getTag().toString().equals(icon)) {
                ImageUtils.displayImage(icon, holder.userLogo, AppXfContext.getInstance().getIconOptions);
                holder.userLogo.setTag(icon);
            }
            ImageUtils
                    .displayImage(icon, holder.userLogo, AppXfContext.getInstance().getIconOptions);
        } else {
            //设置默认头像
            if (spManager.isMale()) {
                holder.userLogo.setImageResource(R.drawable.icon_jingjirennan);
            } else {
                holder.userLogo.setImageResource(R.drawable.icon_jingjirennv);
            }
        }

        // When idCardDto is null, the auth label keeps its previous text and visibility. Status 2
        // shows the verified text only while getShowFirstAuth is false. Statuses 0 and 1 have
        // their own texts, and every other value falls into the failure text.
        if (item.idCardDto != null) {
            if (item.idCardDto.idVerifyStatus == 2) {
                //已实名认证
                if (!spManager.getShowFirstAuth()) {
                    holder.esf_my_auth.setText("已实名认证");
                    holder.esf_my_auth.setVisibility(View.VISIBLE);
                } else {
                    holder.esf_my_auth.setVisibility(View.GONE);
                }
            } else if (item.idCardDto.idVerifyStatus == 0) {
                //未实名认证
                holder.esf_my_auth.setText("未实名认证");
                holder.esf_my_auth.setVisibility(View.VISIBLE);
            } else if (item.idCardDto.idVerifyStatus == 1) {
                //实名认证审核中
                holder.esf_my_auth.setText("实名认证审核中");
                holder.esf_my_auth.setVisibility(View.VISIBLE);
            } else {
                //实名认证失败
                holder.esf_my_auth.setText("实名认证失败");
                holder.esf_my_auth.setVisibility(View.VISIBLE);
            }
        }

        // The name falls back from the cached real name, to agentName, to a fixed placeholder
        // text.
        String name = spManager.getRealName();
        if (TextUtils.isEmpty(name)) {
            name = item.agentName;
            if (TextUtils.isEmpty(name)) {
                name = "还未设置名字";
            }
        }

        holder.mName.setText(name);
        // Logged-in taps on the name must do nothing, so the logged-out login click is removed.
        holder.mName.setOnClickListener(null);

        // The cut counts Java chars. Example: a 9-char name becomes its first 6 chars plus "...",
        // and a 6-char name is shown whole.
        if (name.length() > 6) {
            holder.mName.setText(name.substring(0, 6) + "...");
        }
    }

    private void updateSaasTags(MyHeaderViewHolder holder, AgentInfoEntity item) {

        // All three tags are reset first so a recycled holder only shows the tags this item earns.
        holder.tv_pingpai_tag.setVisibility(View.GONE);
        holder.tv_xianshang_tag.setVisibility(View.GONE);
        holder.tv_future_store_tag.setVisibility(View.GONE);

        // storeSign values 1 and 3 show the first tag. The other two tags follow their own
        // booleans.
        if (item.storeSign == 1 || item.storeSign == 3) {
            holder.tv_pingpai_tag.setVisibility(View.VISIBLE);
        }
        if (item.companyDuoDuoOpen) {
            holder.tv_xianshang_tag.setVisibility(View.VISIBLE);
        }
        if (item.saasOpen) {
            holder.tv_future_store_tag.setVisibility(View.VISIBLE);
        }

    }

    /**
     * An audit record takes precedence over the agent's own store fields. The status code written
     * to UserSpManager is 0 under review, 2 failed, 1 bound or 3 unbound. A verifiedResult outside
     * 0, 1 and 2 changes neither the text nor the stored status.
     */
    private void updateStoreStatus(final MyHeaderViewHolder holder, AgentInfoEntity item, EsfUserProfileVo esfUserProfileVo) {
        if (item.storeAuditRecord != null) {
            if (item.storeAuditRecord.verifiedResult == 0) {
                //审核中
                holder.esf_my_store.setText("绑定门店审核中 ");

                // Only the id of the store under review is saved. The bound-store id stays as it
                // was, so a store id stored earlier still hides the apply shortcut.
                spManager.setStoreStatus(0);
                spManager.setStoreUnderReview(item.storeAuditRecord.storeId);

                holder.esf_my_store.setOnClickListener(null);
            } else if (item.storeAuditRecord.verifiedResult == 2) {
                //绑定失败
                holder.esf_my_store.setText("绑定门店失败 >> ");
                spManager.setStoreStatus(2);
                holder.esf_my_store.setOnClickListener(new OnClickEventCompat() {
                    @Override
                    public void onClickEvent(View view) {
                        EventLog.onEvent(context, "我_绑定门店");
                        changeStore();
                    }
                });
            } else if (item.storeAuditRecord.verifiedResult == 1) {
                // Even an approved audit counts as bound only when storeId is positive and
                // virtualType is 1. The name and id then come from the audit record, not from the
                // agent fields.
                if (item.storeId > 0 && item.virtualType == 1) {
                    holder.esf_my_store.setText(item.storeAuditRecord.storeName);
                    holder.esf_my_store.setOnClickListener(null);
                    spManager.setStoreStatus(1);
                    spManager.setStrore(item.storeAuditRecord.storeId);
                    spManager.setStoreName(item.storeAuditRecord.storeName);
                    // Tags are refreshed only in the bound branches. Other branches leave the tag
                    // visibility from the previous bind.
                    updateSaasTags(holder, item);
                } else {
                    holder.esf_my_store.setText("未绑定门店,去绑定 >> ");
                    holder.esf_my_store.setOnClickListener(new OnClickEventCompat() {
                        @Override
                        public void onClickEvent(View view) {
                            EventLog.onEvent(context, "我_绑定门店");
                            changeStore();
                        }
                    });
                    spManager.setStoreStatus(3);
                }
            }
        } else if (item.storeId > 0 && item.virtualType == 1) {
            holder.esf_my_store.setText(item.storeName);
            holder.esf_my_store.setOnClickListener(null);
            spManager.setStoreStatus(1);
            spManager.setStrore(item.storeId);
            spManager.setStoreName(item.storeName);
            updateSaasTags(holder, item);
        } else {
            // Both unbound paths and the failed-audit path log the same event and open changeStore
            // on tap.
            holder.esf_my_store.setText("未绑定门店,去绑定 >> ");
            holder.esf_my_store.setOnClickListener(new OnClickEventCompat() {
                @Override
                public void onClickEvent(View view) {
                    EventLog.onEvent(context, "我_绑定门店");
                    changeStore();
                }
            });

            spManager.setStoreStatus(3);
        }
    }

    private void changeStore() {
        // Opens the registration screen with fixed arguments to rebind a store.
        RegisterActivity.toHere(context, 1, 2, "");
    }

    /**
     * 自适应特权卡引导图的大小
     */
    private void fitPrivilegeCardGuide(final MyHeaderViewHolder holder, final String url) {
        // The image is made visible first so it gets a layout pass and a width. The listener below
        // waits for a non-zero width.
        holder.iv_activity_promotion.setVisibility(View.VISIBLE);
        holder.iv_activity_promotion.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                firstWidth = holder.iv_activity_promotion.getWidth();
                if (firstWidth > 0) {
                    ViewTreeObserver vto = holder.iv_activity_promotion.getViewTreeObserver();
                    vto.removeGlobalOnLayoutListener(this);
                    // The height is the width divided by 5.35. Example: a 1070 px width gives a
                    // 200 px height, cast down to an int.
                    firstHeight = firstWidth / 5.35;
                    // The existing params are read to copy their margins, because the replacement
                    // params would otherwise reset them. The cast assumes the parent is a
                    // LinearLayout.
                    LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) holder.iv_activity_promotion.getLayoutParams();
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams
                            ((int) firstWidth, (int) firstHeight);
                    linearParams.setMargins(linearLayoutParams.leftMargin, linearLayoutParams.topMargin, linearLayoutParams.rightMargin, linearLayoutParams.bottomMargin);
                    holder.iv_activity_promotion.setLayoutParams(linearParams);
                    holder.iv_activity_promotion.setImageDrawable(context.getResources().getDrawable(com.prinonia.agent.xf.R.drawable.bg_privilege_card_guide));
                    holder.iv_activity_promotion.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // An empty or null url falls back to a fixed guide page, which opens
                            // in the JS-bridge web activity.
                            String linkUrl = TextUtils.isEmpty(url) ? "https://m.agency.example/artboardpage/privilege-card-guide" : url;
                            JsBridgeWebViewActivity.toHere(context,
                                    linkUrl, "", true);
                        }
                    });
                }
            }
        });
    }

    public View.OnClickListener getmOnClickListener() {
        return mOnClickListener;
    }

    public void setmOnClickListener(View.OnClickListener mOnClickListener) {
        // Header holders read this field only in their constructor for the completion, credit, KDD
        // and score clicks, so set it before the first header is created. The self-info and score
        // clicks are rewired on each logged-in bind.
        this.mOnClickListener = mOnClickListener;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean isLogin) {
        // The caller must get the header rebound after calling this for the change to show.
        this.isLogin = isLogin;
    }

    public interface MyAdapterListener {

        boolean isNeedShow();

        //完善信息的提示
        boolean isNeedShowCompleteUserProfileTip();

        /**
         * completeTipPosition is passed as given to the host.
         */
        void scrollToTop(int completeTipPosition);

        //登录
        void isNotLogin();

    }

    public void setMyAdapterListener(MyAdapterListener needShowCompleteUserProfileTipListener) {
        // The same listener serves the login prompt.
        this.needShowCompleteUserProfileTipListener = needShowCompleteUserProfileTipListener;
    }


    /**
     * Binds the service grid from a list of ITEM_ constants. The list is kept by reference, and
     * each body bind creates a new instance.
     */
    class MyServiceAdapter extends RecyclerView.Adapter {

        private List<Integer> services;

        public MyServiceAdapter(List<Integer> services) {
            this.services = services;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null root means the item layout's own layout_ attributes are not
            // applied by this call.
            View view = View.inflate(parent.getContext(), com.prinonia.agent.xf.R.layout.item_my_service, null);
            return new ServiceViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            int type = services.get(position);
            ServiceViewHolder viewHolder = (ServiceViewHolder) holder;
            // Each case hides the red dot, then sets its icon and label. ITEM_STORE sets nothing,
            // so a recycled cell keeps the previous icon and text.
            switch (type) {
                case ITEM_COMMISSION: //新房佣金
                    viewHolder.iv_red_dot.setVisibility(View.GONE);
                    viewHolder.iv_service.setImageDrawable(ContextCompat.getDrawable(context, com.prinonia.agent.xf.R.drawable.icon_me_xinfangyongjin));
                    viewHolder.tv_service.setText("新房佣金");
                    break;
                case ITEM_STORE://我的门店
                    break;
                case ITEM_LIVE://直播频道
                    viewHolder.iv_red_dot.setVisibility(View.GONE);
                    viewHolder.iv_service.setImageDrawable(ContextCompat.getDrawable(context, com.prinonia.agent.xf.R.drawable.icon_zhibopindao));
                    viewHolder.tv_service.setText("直播频道");
                    break;
                case ITEM_SCHOOL://多多学院
                    viewHolder.iv_red_dot.setVisibility(View.GONE);
                    viewHolder.iv_service.setImageDrawable(ContextCompat.getDrawable(context, com.prinonia.agent.xf.R.drawable.icon_my_school));
                    viewHolder.tv_service.setText("多多学院");
                    break;
                case ITEM_CALL_SERVER://电联经服
                    viewHolder.iv_red_dot.setVisibility(View.GONE);
                    viewHolder.iv_service.setImageDrawable(ContextCompat.getDrawable(context, com.prinonia.agent.xf.R.drawable.icon_lianxijingfu));
                    viewHolder.tv_service.setText("联系经服");
                    // This tag and listener are overwritten below whenever
                    // mServiceItemOnClickListener is set, so mOnClickListener receives call-server
                    // clicks only when no service listener exists.
                    if (mOnClickListener != null) {
                        viewHolder.ll_item.setTag(ITEM_CALL_SERVER);
                        viewHolder.ll_item.setOnClickListener(mOnClickListener);
                    }
                    break;
                case ITEM_HELP://帮助反馈
                    viewHolder.iv_red_dot.setVisibility(View.GONE);
                    viewHolder.iv_service.setImageDrawable(ContextCompat.getDrawable(context, com.prinonia.agent.xf.R.drawable.icon_my_feedback));
                    viewHolder.tv_service.setText("帮助反馈");
                    break;
                case ITEM_AXB://外呼方式
                    viewHolder.iv_red_dot.setVisibility(View.GONE);
                    viewHolder.iv_service.setImageDrawable(ContextCompat.getDrawable(context, com.prinonia.agent.xf.R.drawable.icon_axb_phone));
                    viewHolder.tv_service.setText("外呼方式");
                    break;
                case ITEM_QA:
                    viewHolder.iv_red_dot.setVisibility(View.GONE);
                    viewHolder.iv_service.setImageDrawable(ContextCompat.getDrawable(context, com.prinonia.agent.xf.R.drawable.ic_agent_qa));
                    viewHolder.tv_service.setText("问答");
                    break;
                case ITEM_APPLY:
                    viewHolder.iv_red_dot.setVisibility(View.GONE);
                    viewHolder.iv_service.setImageDrawable(ContextCompat.getDrawable(context, com.prinonia.agent.xf.R.drawable.esf_apply_icon));
                    viewHolder.tv_service.setText("申请合作");
                    break;
                case ITEM_DIALY:
                    viewHolder.iv_red_dot.setVisibility(View.GONE);
                    viewHolder.iv_service.setImageDrawable(ContextCompat.getDrawable(context, com.prinonia.agent.xf.R.drawable.icon_loupandianping));
                    viewHolder.tv_service.setText("楼盘点评");
                    break;
                case ITEM_QIANBAO:
                    viewHolder.iv_red_dot.setVisibility(View.GONE);
                    viewHolder.iv_service.setImageDrawable(ContextCompat.getDrawable(context, com.prinonia.agent.xf.R.drawable.icon_qianbao));
                    viewHolder.tv_service.setText("钱包");
                    break;
                default:
                    break;
            }

            if (mServiceItemOnClickListener != null) {
                // The tag carries the ITEM_ constant so one listener can tell the cells apart.
                viewHolder.ll_item.setTag(type);
                viewHolder.ll_item.setOnClickListener(mServiceItemOnClickListener);
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty grid instead of throwing.
            if (this.services == null) return 0;
            return this.services.size();
        }
    }

    /**
     * Holds the nested grid that onBindBasicViewHolder fills on each bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rcv_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            rcv_content = (RecyclerView) itemView.findViewById(com.prinonia.agent.xf.R.id.rcv_content);
        }
    }

    /**
     * Holds the icon, red dot, label and clickable container of one service cell.
     */
    private class ServiceViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_service, iv_red_dot;
        TextView tv_service;
        LinearLayout ll_item;

        public ServiceViewHolder(View view) {
            super(view);
            iv_service = (ImageView) view.findViewById(com.prinonia.agent.xf.R.id.iv_service);
            iv_red_dot = (ImageView) view.findViewById(com.prinonia.agent.xf.R.id.iv_red_dot);
            tv_service = (TextView) view.findViewById(com.prinonia.agent.xf.R.id.tv_service);
            ll_item = (LinearLayout) view.findViewById(com.prinonia.agent.xf.R.id.ll_item);
        }
    }

    public View.OnClickListener getmServiceItemOnClickListener() {
        return mServiceItemOnClickListener;
    }

    public void setmServiceItemOnClickListener(View.OnClickListener mServiceItemOnClickListener) {
        // The grid is rebuilt on every body bind, so a new listener reaches the cells the next
        // time a body row binds.
        this.mServiceItemOnClickListener = mServiceItemOnClickListener;
    }

    /**
     * Its views come from three different generated R classes. The id package used for each lookup
     * has to match the layout in which the view is declared.
     */
    class MyHeaderViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_content;
        private View mySelfInfo;
        private CircleImageView userLogo;
        ImageView esf_my_level;
        TextView esf_my_store;
        TextView esf_my_auth;
        ImageView esf_my_baseinfo_arror;
        TextView esf_my_credit, esf_my_jifen;
        TextView esf_my_credit_value, esf_my_jifen_value;
        TextView esf_my_kdd;
        private TextView mName;
        private TextView tv_pingpai_tag;
        private TextView tv_xianshang_tag;
        private TextView tv_future_store_tag;
        private TextView tv_new_house_tag;
        private TextView tv_acount_title;
        private TextView tv_acount_deadline;
        private TextView tv_my_stationed_house;
        private TextView tv_my_available_house;
        private TextView tv_my_available_house_deadline;
        private ImageView iv_acount_level;
        private ImageView iv_jump_to_instroduction;
        private LinearLayout ll_content_promotion;
        private LinearLayout ll_saas_promotion;
        private ImageView iv_kdd_instroduction;
        private TextView tv_kdd_stationed_house;
        private TextView tv_kdd_exposure_count;
        private LinearLayout ll_kdd_promotion;
        private ImageView iv_activity_promotion;
        //完善资料
        private View ll_complete_profile_tip;
        //去完善资料
        private TextView tv_to_complete;

        private View view_line_header_top;

        ImageView img_vip;
        TextView tv_card_status;
        TextView tv_card_submit;
        //分割线
        View card_divider;

        public MyHeaderViewHolder(View itemView) {
            super(itemView);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            mySelfInfo = itemView.findViewById(com.quavanor.mobile.agent.R.id.myself_info);
            userLogo = (CircleImageView) itemView.findViewById(com.quavanor.mobile.agent.R.id.customer_logo);

            // On API 23 and later, the avatar is pushed down by a quarter of the status-bar
            // height. Example: a base margin of 20 px and a 96 px status bar give 44 px.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout
                        .LayoutParams) userLogo.getLayoutParams();
                // A first margin of 0 also leaves the cache at 0, so later holders read their own
                // margin again.
                if (defaultUserLogoTopMargin == 0) {
                    defaultUserLogoTopMargin = relativeLayoutParams.topMargin;
                }
                relativeLayoutParams.setMargins(relativeLayoutParams.leftMargin,
                        defaultUserLogoTopMargin +
                                SystemStatusManager.getStatusBarHeight(context) / 4,
                        relativeLayoutParams.rightMargin, relativeLayoutParams.bottomMargin);
                userLogo.setLayoutParams(relativeLayoutParams);
            }


            esf_my_level = (ImageView) itemView.findViewById(com.prinonia.agent.xf.R.id.esf_my_level);
            esf_my_store = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.esf_my_store);
            esf_my_auth = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.esf_my_auth);
            esf_my_baseinfo_arror = (ImageView) itemView.findViewById(com.prinonia.agent.xf.R.id.esf_my_baseinfo_arror);
            esf_my_credit = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.esf_my_credit);
            esf_my_jifen = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.esf_my_jifen);

            esf_my_credit_value = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.esf_my_credit_value);
            esf_my_jifen_value = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.esf_my_jifen_value);

            esf_my_kdd = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.esf_my_kdd);

            mName = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.esf_my_name);
            tv_pingpai_tag = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.tv_pingpai_tag);
            tv_xianshang_tag = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.tv_xianshang_tag);
            tv_future_store_tag = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.tv_future_store_tag);
            tv_new_house_tag = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.tv_new_house_tag);

            tv_acount_title = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.tv_acount_title);
            tv_acount_deadline = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.tv_acount_deadline);
            tv_my_stationed_house = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.tv_my_stationed_house);
            tv_my_available_house = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.tv_my_available_house);
            tv_my_available_house_deadline = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.tv_my_available_house_deadline);
            iv_acount_level = (ImageView) itemView.findViewById(com.prinonia.agent.xf.R.id.iv_acount_level);
            iv_jump_to_instroduction = (ImageView) itemView.findViewById(com.prinonia.agent.xf.R.id.iv_jump_to_instroduction);
            ll_content_promotion = (LinearLayout) itemView.findViewById(com.prinonia.agent.xf.R.id.ll_content_promotion);
            ll_saas_promotion = (LinearLayout) itemView.findViewById(com.prinonia.agent.xf.R.id.ll_saas_promotion);
            iv_kdd_instroduction = (ImageView) itemView.findViewById(com.prinonia.agent.xf.R.id.iv_kdd_instroduction);
            tv_kdd_stationed_house = (TextView) itemView.findViewById(com.quavanor.mobile.agent.R.id.tv_kdd_stationed_house);
            tv_kdd_exposure_count = (TextView) itemView.findViewById(com.quavanor.mobile.agent.R.id.tv_kdd_exposure_count);
            ll_kdd_promotion = (LinearLayout) itemView.findViewById(com.prinonia.agent.xf.R.id.ll_kdd_promotion);
            iv_activity_promotion = (ImageView) itemView.findViewById(com.prinonia.agent.xf.R.id.iv_activity_promotion);
            ll_complete_profile_tip = itemView.findViewById(com.prinonia.agent.xf.R.id.ll_complete_profile_tip);
            tv_to_complete = (TextView) itemView.findViewById(com.quavanor.mobile.agent.R.id.tv_to_complete);
            view_line_header_top = itemView.findViewById(com.prinonia.agent.xf.R.id.view_line_header_top);
            img_vip = (ImageView) itemView.findViewById(com.quavanor.mobile.agent.R.id.img_vip);
            tv_card_status = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.tv_card_status);
            tv_card_submit = (TextView) itemView.findViewById(com.prinonia.agent.xf.R.id.tv_card_submit);
            card_divider = itemView.findViewById(com.prinonia.agent.xf.R.id.card_divider);

            // The listener is captured at construction time. If it is set later, these four views
            // stay unwired in holders that already exist.
            if (mOnClickListener != null) {
                tv_to_complete.setOnClickListener(mOnClickListener);
                esf_my_credit.setOnClickListener(mOnClickListener);
                esf_my_kdd.setOnClickListener(mOnClickListener);
                esf_my_jifen.setOnClickListener(mOnClickListener);
            }

            // The KDD promotion is hidden once here, and no bind path shows it again.
            ll_kdd_promotion.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the card link in the routed web page, asking it to use the page's own title.
     */
    class CardClickListener implements View.OnClickListener {

        String mUrl;

        public CardClickListener(String url) {
            mUrl = url;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // The click is passed to VdsAgent before routing. The stored url is passed to the
            // router even when it is empty.
            VdsAgent.onClick(this, v);
            ARouter.getInstance().build("/xf/page/jsbridgeweb").withBoolean("useWebTitle", true).withString("url", mUrl)
                    .navigation();
        }
    }
}
