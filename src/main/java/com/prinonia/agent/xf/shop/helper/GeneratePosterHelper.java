/*
 * Builds shareable poster views for a new-house listing, a second-hand listing and an agent's
 * shop, and can render any of them to a bitmap. Each public generate method inflates its layout,
 * then runs a fixed sequence of private setters. Each setter finds its views by id and fills them
 * from the response objects, and the method returns the unattached view. On the two listing
 * posters, the agent's name, phone and avatar come from UserSpManager for the logged-in agent; the
 * shop poster takes them from the passed MyStoreAgentVo. Pictures load asynchronously through
 * Glide, QR codes are decoded from Base64 at once, and createBitmap measures and draws a finished
 * view at screen width.
 */
package com.prinonia.agent.xf.shop.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.base.widgets.FloatLayout;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.entity.option.respone.ShareContentResponse;
import com.prinonia.agent.xf.entity.pojo.shop.EsfHouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.store.MyStorePropertyEntity;
import com.prinonia.agent.xf.shop.entity.AgentCreditVo;
import com.prinonia.agent.xf.shop.entity.AgentStoreHouseVo;
import com.prinonia.agent.xf.shop.entity.AgentVillageVo;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;
import com.prinonia.agent.xf.utils.NumberFormatUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds only static members, so it keeps no state between calls; every call works on a view passed
 * in or one it has just inflated.
 */
public class GeneratePosterHelper {

    /**
     * Tag backgrounds for the skilled-business labels, indexed by card tier as setAgentCard
     * chooses it. Tier 0 applies when no card applies, tiers 1 to 3 match privilege card types 3,
     * 2 and 1, and tier 4 is an open private card. The four arrays below must keep this order and
     * length for those indexes to line up.
     */
    private static final int[] businessTagBackgrounds = {
            R.drawable.bg_common_rect_shop_business,
            R.drawable.bg_duozuan_rect_shop_business,
            R.drawable.bg_duojin_rect_shop_business,
            R.drawable.bg_duoduo_rect_shop_business,
            R.drawable.bg_wangshang_rect_shop_business
    };

    /**
     * Top-area backgrounds with the same tier indexing as businessTagBackgrounds; setAgentCard
     * applies them to top_view.
     */
    private static final int[] topBackgrounds = {
            R.drawable.bg_shop_poster_top_common,
            R.drawable.bg_shop_poster_top_duozuan,
            R.drawable.bg_shop_poster_top_duojin,
            R.drawable.bg_shop_poster_top_duoduo,
            R.drawable.bg_shop_poster_top_wangshang
    };

    /**
     * Backgrounds for the bottom card-info text view, same tier indexing.
     */
    private static final int[] bottomBackgrounds = {
            R.drawable.bg_shop_poster_bottom_common,
            R.drawable.bg_shop_poster_bottom_duozuan,
            R.drawable.bg_shop_poster_bottom_duojin,
            R.drawable.bg_shop_poster_bottom_duoduo,
            R.drawable.bg_shop_poster_bottom_wangshang
    };

    /**
     * Logos for the card logo row; setAgentCard reads only indexes 1 to 4, because for tier 0 it
     * hides the row instead of setting a logo.
     */
    private static final int[] cardLogos = {
            R.drawable.icon_shop_poster_duojin,
            R.drawable.icon_shop_poster_duozuan,
            R.drawable.icon_shop_poster_duojin,
            R.drawable.icon_shop_poster_duoduo,
            R.drawable.crown};

    /**
     * 生成新房海报
     */
    public static View generateXFPoster(Activity activity, ShareContentResponse shareContentResp, MyStorePropertyEntity myStorePropertyEntity) {
        // The house detail supplies picture, name, opening time and the comment lookup, and
        // myStorePropertyEntity supplies the room, area, district and price text. The setters
        // dereference both without null checks, so neither may be null.
        HouseDetailResponse houseDetail = shareContentResp.getHouseDetail();
        // Inflated with no parent, so the view is attached nowhere; the caller must measure and
        // lay it out, for example through createBitmap, before it can be drawn.
        View posterView = View.inflate(activity, R.layout.layout_shop_xf_poster, null);
        setLoupanPicture(activity, posterView, houseDetail);
        setLoupanName(posterView, houseDetail);
        setLoupanMainInfo(posterView, myStorePropertyEntity);
        setLoupanSellTime(posterView, houseDetail);
        setLoupanPrice(posterView, myStorePropertyEntity);
        // The QR code arrives as a Base64 string from getWxAppQrCode and is decoded synchronously,
        // unlike the listing pictures.
        setQRCode(shareContentResp, posterView);
        // Fills the agent block from the logged-in user's stored profile rather than the house
        // detail, and shows only that agent's own comment.
        setLoupanComment(activity, posterView, houseDetail);
        return posterView;
    }

    /**
     * 生成二手房海报
     */
    public static View generateESFPoster(Activity activity, ShareContentResponse shareContentResp) {
        // Follows the new-house flow, but price and area also come from EsfHouseDetailVo, so no
        // property entity is needed.
        EsfHouseDetailVo houseDetailVo = shareContentResp.getEsfHouseDetailVo();
        View posterView = View.inflate(activity, R.layout.layout_shop_esf_poster, null);
        setHousePicture(activity, posterView, houseDetailVo);
        setVillageName(posterView, houseDetailVo);
        setHouseMainInfo(posterView, houseDetailVo);
        setHouseSellPoint(posterView, houseDetailVo);
        setHousePrice(posterView, houseDetailVo);
        setQRCode(shareContentResp, posterView);
        // Shows the logged-in agent's comment from getNewCommentList and hides the text view when
        // there is none.
        setVillageComment(activity, posterView, houseDetailVo);
        return posterView;
    }

    /**
     * 生成店铺海报
     */
    public static View generateShopPoster(Activity activity, MyStoreAgentVo agent) {
        View posterView = View.inflate(activity, R.layout.layout_shop_poster, null);
        // setAgentCard must run first. It styles the card areas and returns the text colour at
        // index 0 and the tag background resource at index 1. The name, skill and introduction
        // steps below reuse both.
        List<Integer> colors = setAgentCard(posterView, agent);
        int textColor = colors.get(0);
        int tagBackgroundRes = colors.get(1);

        // 经纪人头像和姓名
        ImageView agentAvatarImg = (ImageView) posterView.findViewById(R.id.agent_avatar_img);
        // The agent profile is read here without a null check, as in most later setters, so
        // MyStoreAgentVo must carry one.
        loadPicture(activity, agentAvatarImg, agent.getAgentProfile().getPortrait());
        TextView agentNameTv = (TextView) posterView.findViewById(R.id.agent_name_tv);
        // A null name keeps whatever text the layout declares.
        if (agent.getAgentProfile().getAgentName() != null) {
            agentNameTv.setText(agent.getAgentProfile().getAgentName());
        }
        agentNameTv.setTextColor(textColor);

        // 设置经纪人信用等级
        setAgentCreditRank(posterView, agent);

        // 经纪人的擅长业务
        setAgentSkilledBusiness(posterView, agent, textColor, tagBackgroundRes);

        // 设置经纪人介绍
        setAgentIntroduction(posterView, agent, textColor);

        // 设置经纪人主营小区
        setZhuYingCells(activity, posterView, agent);

        // 设置经纪人主营楼盘
        setZhuYingLoupan(activity, posterView, agent);

        // 设置经纪人网商小区
        setWangShangCells(activity, posterView, agent);

        // 设置从业时间
        setCareerTime(posterView, agent);

        // 设置主营新房数
        TextView loupanNumTv = (TextView) posterView.findViewById(R.id.loupan_num_tv);
        // A null count shows "0", not the "null" that concatenating a null Integer would produce.
        Integer xfSaleCount = agent.getMyStoreStatDto().getNewProjectNum();
        if (xfSaleCount != null) {
            loupanNumTv.setText(xfSaleCount + "");
        } else {
            loupanNumTv.setText("0");
        }

        // 设置主营二手房数
        TextView houseNumTv = (TextView) posterView.findViewById(R.id.house_num_tv);
        Integer esfSaleCount = agent.getMyStoreStatDto().getSecondHouseNum();
        if (esfSaleCount != null) {
            houseNumTv.setText(esfSaleCount + "");
        } else {
            houseNumTv.setText("0");
        }

        // 设置二维码，App码
        ImageView qrCodeImg = (ImageView) posterView.findViewById(R.id.qr_code_img);
        // The QR code here comes from the agent object rather than a share response, but goes
        // through the same Base64 decoding.
        loadQRCode(qrCodeImg, agent.getQrCodeUrl());
        return posterView;
    }

    private static void setQRCode(ShareContentResponse shareContentResp, View posterView) {
        // 二维码
        ImageView qrImgView = (ImageView) posterView.findViewById(R.id.qr_code_imageview);
        String base64QRCode = shareContentResp.getWxAppQrCode();
        loadQRCode(qrImgView, base64QRCode);
    }

    private static void setLoupanPicture(Activity activity, View posterView, HouseDetailResponse houseDetail) {
        // 楼盘标题图片
        ImageView loupanImgView = (ImageView) posterView.findViewById(R.id.loupan_image_img);
        // Only the first photo is used; a null or empty list leaves the layout's own image in
        // place.
        if (houseDetail.getPhotos() != null && houseDetail.getPhotos().size() > 0) {
            loadPicture(activity, loupanImgView, houseDetail.getPhotos().get(0).getLargeImgUrl());
        }
    }

    private static void setLoupanName(View posterView, HouseDetailResponse houseDetail) {
        // 楼盘名称
        TextView loupanNameTv = (TextView) posterView.findViewById(R.id.loupan_name_tv);
        if (houseDetail.getHouseName() != null) {
            loupanNameTv.setText(houseDetail.getHouseName());
        }
    }

    private static void setLoupanMainInfo(View posterView, MyStorePropertyEntity myStorePropertyEntity) {
        // 楼盘主要信息
        TextView loupanMaininfoTv = (TextView) posterView.findViewById(R.id.loupan_maininfo_tv);
        // Room range. Min and max house types become "min-max室", so 2 and 4 give "2-4室". With only
        // one present, e.g. max 3, the result is "3室" with no dash. If both are empty the builder
        // stays empty and no suffix is added.
        StringBuilder builder1 = new StringBuilder("");
        if (!TextUtils.isEmpty(myStorePropertyEntity.minHouseType)) {
            builder1.append(myStorePropertyEntity.minHouseType);
        }
        if (!TextUtils.isEmpty(myStorePropertyEntity.maxHouseType)) {
            if (!TextUtils.isEmpty(builder1.toString())) {
                builder1.append("-");
            }
            builder1.append(myStorePropertyEntity.maxHouseType);
        }
        if (!TextUtils.isEmpty(builder1.toString())) {
            builder1.append("室");
        }

        // Area range follows the same rule with the ㎡ suffix, e.g. 80 and 120 give "80-120㎡".
        StringBuilder builder2 = new StringBuilder("");
        if (!TextUtils.isEmpty(myStorePropertyEntity.minArea)) {
            builder2.append(myStorePropertyEntity.minArea);
        }
        if (!TextUtils.isEmpty(myStorePropertyEntity.maxArea)) {
            if (!TextUtils.isEmpty(builder2.toString())) {
                builder2.append("-");
            }
            builder2.append(myStorePropertyEntity.maxArea);
        }
        if (!TextUtils.isEmpty(builder2.toString())) {
            builder2.append("㎡");
        }

        // District and section are concatenated with no separator between them.
        StringBuilder builder3 = new StringBuilder();
        if (!TextUtils.isEmpty(myStorePropertyEntity.districtName)) {
            builder3.append(myStorePropertyEntity.districtName);
        }
        if (!TextUtils.isEmpty(myStorePropertyEntity.sectionName)) {
            builder3.append("");
            builder3.append(myStorePropertyEntity.sectionName);
        }

        // Joins the non-empty parts with single spaces, so missing parts leave no leading or
        // doubled space, e.g. "2-4室 80-120㎡" followed by the district text. If every part is empty
        // the view gets an empty string.
        StringBuilder builder4 = new StringBuilder("");
        if (!TextUtils.isEmpty(builder1.toString())) {
            builder4.append(builder1.toString());
        }
        if (!TextUtils.isEmpty(builder2.toString())) {
            if (!TextUtils.isEmpty(builder4.toString())) {
                builder4.append(" ");
            }
            builder4.append(builder2.toString());
        }
        if (!TextUtils.isEmpty(builder3.toString())) {
            if (!TextUtils.isEmpty(builder4.toString())) {
                builder4.append(" ");
            }
            builder4.append(builder3.toString());
        }
        loupanMaininfoTv.setText(builder4.toString());
    }

    private static void setLoupanSellTime(View posterView, HouseDetailResponse houseDetail) {
        // 开盘时间
        TextView loupanSellTime = (TextView) posterView.findViewById(R.id.loupan_sell_time_tv);
        // Every dash becomes a dot, so a yyyy-MM-dd value shows as yyyy.MM.dd; the regex "-"
        // matches only a literal dash. An empty value leaves the layout text unchanged.
        if (!TextUtils.isEmpty(houseDetail.getOpeningTime())) {
            loupanSellTime.setText("开盘时间：" + houseDetail.getOpeningTime().replaceAll("-", "."));
        }
    }

    private static void setLoupanPrice(View posterView, MyStorePropertyEntity myStorePropertyEntity) {
        // 楼盘价格
        TextView houseprice = (TextView) posterView.findViewById(R.id.loupan_price_tv);
        TextView loupanPriceUnit = (TextView) posterView.findViewById(R.id.loupan_price_unit_tv);
        String unitPrice = "";
        // An empty value or exactly "0" counts as no price: the pending label is shown and the
        // unit view hidden. Any other string, including "0.0", is shown as it is, with the unit
        // visible.
        if (TextUtils.isEmpty(myStorePropertyEntity.unitPrice) || myStorePropertyEntity.unitPrice.equals("0")) {
            unitPrice = "售价待定";
            loupanPriceUnit.setVisibility(View.GONE);
        } else {
            unitPrice = myStorePropertyEntity.unitPrice;
            loupanPriceUnit.setVisibility(View.VISIBLE);
        }
        houseprice.setText(unitPrice);
    }

    private static void setLoupanComment(Activity activity, View posterView, HouseDetailResponse houseDetail) {
        // 经纪人的信息及点评
        UserSpManager userSpManager = UserSpManager.getInstance(activity);
        // 头像
        ImageView agentPotraitImageView = (ImageView) posterView.findViewById(R.id.agent_potrait_imgaeview);
        loadPicture(activity, agentPotraitImageView, userSpManager.getAvatarUrl());
        // 姓名
        TextView agentNameTv = (TextView) posterView.findViewById(R.id.agent_name_tv);
        agentNameTv.setText(userSpManager.getRealName());
        //手机号
        TextView agentPhoneTv = (TextView) posterView.findViewById(R.id.agent_phone_tv);
        agentPhoneTv.setText(userSpManager.getPhone());
        // 点评内容
        TextView commentTv = (TextView) posterView.findViewById(R.id.comment_tv);
        // A null list hides the comment; otherwise the loop looks for the first article written by
        // the logged-in agent.
        if (houseDetail.houseArticles == null) {
            commentTv.setVisibility(View.GONE);
        } else {
            // The logged-in agent's id is read once, before the loop.
            long myAgentId = UserSpManager.getInstance(activity).getAgentId();
            for (int i = 0; i < houseDetail.houseArticles.size(); i++) {
                if (myAgentId == houseDetail.houseArticles.get(i).agentId) {
                    String content = houseDetail.houseArticles.get(i).content;
                    // One placeholder character wraps the content at each end. The two ImageSpans
                    // then draw those single characters as opening and closing quote icons on the
                    // text baseline.
                    SpannableStringBuilder builder = new SpannableStringBuilder("-" + content + "-");
                    ImageSpan beginIcon = new ImageSpan(activity, R.drawable.icon_font_quote, ImageSpan.ALIGN_BASELINE);
                    ImageSpan endIcon = new ImageSpan(activity, R.drawable.icon_back_quote, ImageSpan.ALIGN_BASELINE);
                    builder.setSpan(beginIcon, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The end span covers just the last character, from length-1 to length, so it
                    // fits any content length. Empty content gives "--", with one span on each
                    // character.
                    builder.setSpan(endIcon, builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    commentTv.setText(builder);
                    // Returns at the first match, so later articles by the same agent are ignored
                    // and the view is not hidden.
                    return;
                }
            }
            // Reached when no article matches, which includes an empty list.
            commentTv.setVisibility(View.GONE);
        }
    }

    /**
     * 将View按屏幕宽度绘制成bitmap
     */
    public static Bitmap createBitmap(Activity activity, View view) {
        // The width comes from the screen, so the poster renders at device width wherever it would
        // otherwise be placed.
        int screenWidth = ViewUtil.getScreenWidth(activity);
        // Width is measured EXACTLY at screen width, with the LayoutParams WRAP_CONTENT constant
        // passed as the height argument. The height this measure pass yields sizes the bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY), ViewGroup.LayoutParams.WRAP_CONTENT);
        int height = view.getMeasuredHeight();
        // ARGB_8888 takes four bytes per pixel, so a 1080 by 3000 poster needs 12,960,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(screenWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // layout must come after measure and before draw, or the children would have no positions
        // to draw at. Pictures still loading through Glide are missing from the bitmap if it is
        // drawn before their callbacks run.
        view.layout(0, 0, screenWidth, height);
        view.draw(canvas);
        return bitmap;
    }

    private static void setHousePicture(Activity activity, View posterView, EsfHouseDetailVo houseDetailVo) {
        // 房源标题图片
        ImageView houseImgView = (ImageView) posterView.findViewById(R.id.house_image_img);
        // Uses only the first entry of getNewImageList; a null or empty list keeps the layout
        // image.
        if (houseDetailVo.getNewImageList() != null && houseDetailVo.getNewImageList().size() > 0) {
            loadPicture(activity, houseImgView, houseDetailVo.getNewImageList().get(0).getImageUrl());
        }
    }

    private static void setVillageName(View posterView, EsfHouseDetailVo houseDetailVo) {
        // 小区名称
        TextView villageNameTv = (TextView) posterView.findViewById(R.id.village_name_tv);
        if (houseDetailVo.getCellName() != null) {
            villageNameTv.setText(houseDetailVo.getCellName());
        }
    }

    private static void setHouseMainInfo(View posterView, EsfHouseDetailVo houseDetailVo) {
        // 房源主要信息
        TextView loupanMaininfoTv = (TextView) posterView.findViewById(R.id.house_maininfo_tv);
        // Room counts are appended only when non-zero, with no spaces between them. For example,
        // shi 3, ting 0 and wei 1 give "3室1卫", and the area follows straight after.
        StringBuilder builder = new StringBuilder();
        if (houseDetailVo.getShi() != 0) {
            builder.append(houseDetailVo.getShi());
            builder.append("室");
        }
        if (houseDetailVo.getTing() != 0) {
            builder.append(houseDetailVo.getTing());
            builder.append("厅");
        }
        if (houseDetailVo.getWei() != 0) {
            builder.append(houseDetailVo.getWei());
            builder.append("卫");
        }
        // The area is appended even when zero, formatted through NumberFormatUtil and followed by
        // the ㎡ unit.
        builder.append(NumberFormatUtil.reserveDecimalNotEndWithZero(houseDetailVo.getArea()));
        builder.append("㎡");

        // The floor text gets a leading space only when it is present.
        if (!TextUtils.isEmpty(houseDetailVo.getLouceng())) {
            builder.append(" ");
            builder.append(houseDetailVo.getLouceng());
        }
        // One space precedes the location only if district or section is non-empty; the two are
        // then joined with no separator.
        if (!TextUtils.isEmpty(houseDetailVo.getDistrictName()) || !TextUtils.isEmpty(houseDetailVo.getSectionName())) {
            builder.append(" ");
            if (!TextUtils.isEmpty(houseDetailVo.getDistrictName())) {
                builder.append(houseDetailVo.getDistrictName());
            }
            if (!TextUtils.isEmpty(houseDetailVo.getSectionName())) {
                builder.append(houseDetailVo.getSectionName());
            }
        }
        loupanMaininfoTv.setText(builder.toString());
    }

    private static void setHouseSellPoint(View posterView, EsfHouseDetailVo houseDetailVo) {
        // 房源亮点标签
        FloatLayout houseSellPointFL = (FloatLayout) posterView.findViewById(R.id.house_sell_point);
        List<String> tags = houseDetailVo.getTagList();
        // A null or empty tag list hides the whole flow layout.
        if (tags != null && tags.size() != 0) {
            // Clears any children the layout declares, so only this listing's tags appear.
            houseSellPointFL.removeAllViews();
            Context context = houseSellPointFL.getContext();
            for (int i = 0; i < tags.size(); i++) {
                TextView houseTag = new TextView(context);
                houseTag.setText(tags.get(i));
                houseTag.setGravity(Gravity.CENTER);
                houseTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                houseTag.setTextColor(context.getResources().getColor(R.color.color_999999));
                houseTag.setBackgroundColor(context.getResources().getColor(R.color.color_f6f6f6));
                // Each tag wraps its text width, with its height and horizontal padding given as
                // 16 and 4 through CommonUtil.dip2px.
                houseTag.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtil.dip2px(context, 16)));
                houseTag.setPadding(CommonUtil.dip2px(context, 4), 0, CommonUtil.dip2px(context, 4), 0);
                houseSellPointFL.addView(houseTag);
            }
            // Spacing of 5, through dip2px, between tags on a row and between rows is set once all
            // tags are added.
            houseSellPointFL.setHorizontalSpacing(CommonUtil.dip2px(context, 5));
            houseSellPointFL.setVerticalSpacing(CommonUtil.dip2px(context, 5));
        } else {
            houseSellPointFL.setVisibility(View.GONE);
        }
    }

    private static void setHousePrice(View posterView, EsfHouseDetailVo houseDetailVo) {
        // 房源总价
        TextView houseSumPriceTv = (TextView) posterView.findViewById(R.id.house_sum_price_tv);
        // 房源单价
        TextView houseUnitPriceTv = (TextView) posterView.findViewById(R.id.house_unit_price_tv);
        // The int casts drop the fraction rather than round, so a price of 123.9 shows "123". The
        // total price carries no unit here, while the unit price gets "元/㎡".
        houseSumPriceTv.setText((int) houseDetailVo.getPrice() + "");
        houseUnitPriceTv.setText((int) houseDetailVo.getAreaPrice() + "元/㎡");
    }

    private static void setVillageComment(Activity activity, View posterView, EsfHouseDetailVo houseDetailVo) {
        // 经纪人的信息及点评
        UserSpManager userSpManager = UserSpManager.getInstance(activity);
        // 头像
        ImageView agentPotraitImageView = (ImageView) posterView.findViewById(R.id.agent_potrait_imgaeview);
        loadPicture(activity, agentPotraitImageView, userSpManager.getAvatarUrl());
        // 姓名
        TextView agentNameTv = (TextView) posterView.findViewById(R.id.agent_name_tv);
        agentNameTv.setText(userSpManager.getRealName());
        //手机号
        TextView agentPhoneTv = (TextView) posterView.findViewById(R.id.agent_phone_tv);
        agentPhoneTv.setText(userSpManager.getPhone());
        // 点评内容
        TextView commentTv = (TextView) posterView.findViewById(R.id.comment_tv);
        List<EsfHouseDetailVo.AgentCommentDto> agentCommentDtoList = houseDetailVo.getNewCommentList();
        // Matching works as for the new-house comment. A null list or no match hides the text
        // view, and the first comment by the logged-in agent is shown between quote icons.
        if (agentCommentDtoList == null) {
            commentTv.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < agentCommentDtoList.size(); i++) {
                // getAgentId() is unboxed through longValue(), so every comment the loop reaches
                // must carry a non-null agent id.
                if (UserSpManager.getInstance(activity).getAgentId() == agentCommentDtoList.get(i).getAgentId().longValue()) {
                    SpannableStringBuilder builder = new SpannableStringBuilder("-" + agentCommentDtoList.get(i).getContent() + "-");
                    ImageSpan beginIcon = new ImageSpan(activity, R.drawable.icon_font_quote, ImageSpan.ALIGN_BASELINE);
                    ImageSpan endIcon = new ImageSpan(activity, R.drawable.icon_back_quote, ImageSpan.ALIGN_BASELINE);
                    builder.setSpan(beginIcon, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(endIcon, builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    commentTv.setText(builder);
                    return;
                }
            }
            commentTv.setVisibility(View.GONE);
        }
    }

    private static void setAgentCreditRank(View posterView, MyStoreAgentVo agent) {
        // 设置经纪人信誉度
        ImageView creditRankImg = (ImageView) posterView.findViewById(R.id.credit_rank_img);
        AgentCreditVo agentCredit = agent.getAgentCreditResponse();
        // Ratings 1 to 5 each pick a badge, and any other value leaves the layout's image
        // unchanged. A missing credit object shows the same badge as rating 5.
        if (agentCredit != null) {
            switch (agentCredit.getCreditRating()) {
                case 1:
                    creditRankImg.setImageResource(R.drawable.credit_jicha);
                    break;
                case 2:
                    creditRankImg.setImageResource(R.drawable.credit_putong);
                    break;
                case 3:
                    creditRankImg.setImageResource(R.drawable.credit_lianghao);
                    break;
                case 4:
                    creditRankImg.setImageResource(R.drawable.credit_youxiu);
                    break;
                case 5:
                    creditRankImg.setImageResource(R.drawable.credit_jijia);
                    break;
            }
        } else {
            creditRankImg.setImageResource(R.drawable.credit_jijia);
        }
    }

    private static List<Integer> setAgentCard(View posterView, MyStoreAgentVo agent) {
        TextView cardInfoTopTv = (TextView) posterView.findViewById(R.id.card_info_top_tv);
        TextView cardInfoBottomTv = (TextView) posterView.findViewById(R.id.card_info_bottom_tv);
        ImageView cardLogoImg = (ImageView) posterView.findViewById(R.id.card_logo_img);
        LinearLayout cardLogoLL = (LinearLayout) posterView.findViewById(R.id.card_logo_ll);
        View topView = posterView.findViewById(R.id.top_view);
        String cardInfo = "";
        int tagTextColor = Color.WHITE;
        int tagBackgroundRes;
        // An open private card takes precedence and uses tier 4. The privilege card is checked
        // only if the private card is absent or its isOpen is not 1.
        if (agent.getPrivateCardResp() != null && agent.getPrivateCardResp().getIsOpen() == 1) {
            cardInfo = "网商卡认证个人品牌";
            tagTextColor = Color.parseColor("#E0CBA7");
            cardLogoLL.setVisibility(View.VISIBLE);
            cardLogoImg.setImageResource(cardLogos[4]);
            tagBackgroundRes = businessTagBackgrounds[4];
            topView.setBackgroundResource(topBackgrounds[4]);
            cardInfoBottomTv.setBackgroundResource(bottomBackgrounds[4]);
        } else if (agent.getPrivilegeCardResp() != null && agent.getPrivilegeCardResp().getIsOpen() == 1) {
            // Privilege types map to tiers in reverse: type 1 to 3, type 2 to 2 and type 3 to 1,
            // each with its own text colour and the same card text. Any other type falls to tier
            // 0, with the logo row hidden, empty card text and white text.
            switch (agent.getPrivilegeCardResp().getType()) {
                case 1:
                    cardInfo = "品牌认证·房多多优选商户";
                    tagTextColor = Color.parseColor("#E0CBA7");
                    cardLogoLL.setVisibility(View.VISIBLE);
                    cardLogoImg.setImageResource(cardLogos[3]);
                    tagBackgroundRes = businessTagBackgrounds[3];
                    topView.setBackgroundResource(topBackgrounds[3]);
                    cardInfoBottomTv.setBackgroundResource(bottomBackgrounds[3]);
                    break;
                case 2:
                    cardInfo = "品牌认证·房多多优选商户";
                    tagTextColor = Color.parseColor("#FFEFD6");
                    cardLogoLL.setVisibility(View.VISIBLE);
                    cardLogoImg.setImageResource(cardLogos[2]);
                    tagBackgroundRes = businessTagBackgrounds[2];
                    topView.setBackgroundResource(topBackgrounds[2]);
                    cardInfoBottomTv.setBackgroundResource(bottomBackgrounds[2]);
                    break;
                case 3:
                    cardInfo = "品牌认证·房多多优选商户";
                    tagTextColor = Color.parseColor("#DEC3DA");
                    cardLogoLL.setVisibility(View.VISIBLE);
                    cardLogoImg.setImageResource(cardLogos[1]);
                    tagBackgroundRes = businessTagBackgrounds[1];
                    topView.setBackgroundResource(topBackgrounds[1]);
                    cardInfoBottomTv.setBackgroundResource(bottomBackgrounds[1]);
                    break;
                default:
                    cardLogoLL.setVisibility(View.GONE);
                    tagBackgroundRes = businessTagBackgrounds[0];
                    topView.setBackgroundResource(topBackgrounds[0]);
                    cardInfoBottomTv.setBackgroundResource(bottomBackgrounds[0]);
                    break;
            }
        } else {
            // No open card: tier 0, empty card text, white text and a hidden logo row.
            cardLogoLL.setVisibility(View.GONE);
            tagBackgroundRes = businessTagBackgrounds[0];
            topView.setBackgroundResource(topBackgrounds[0]);
            cardInfoBottomTv.setBackgroundResource(bottomBackgrounds[0]);
        }
        // Both card text views get the same text and colour; for tier 0 the text is empty.
        cardInfoTopTv.setText(cardInfo);
        cardInfoTopTv.setTextColor(tagTextColor);
        cardInfoBottomTv.setText(cardInfo);
        cardInfoBottomTv.setTextColor(tagTextColor);
        // Two values go back in a List: index 0 holds the text colour int and index 1 the drawable
        // resource id. generateShopPoster reads them by those positions.
        List<Integer> returnList = new ArrayList<>();
        returnList.add(tagTextColor);
        returnList.add(tagBackgroundRes);
        return returnList;
    }

    private static void setAgentBrokerage(View posterView, MyStoreAgentVo agent) {
        // 经纪人佣金
        TextView brokerageTV = (TextView) posterView.findViewById(R.id.agent_brokerage_tv);
        Double brokerage = agent.getBrokerage();
        // Null or zero hides the whole brokerage row. Otherwise the fraction is multiplied by 100
        // and printed with Double's string form, so 0.5 gives "50.0%".
        if (brokerage != null && brokerage != 0d) {

            brokerageTV.setText(String.valueOf(brokerage * 100) + "%");
        } else {
            posterView.findViewById(R.id.agent_brokerage_ll).setVisibility(View.GONE);
        }
    }

    private static void setAgentSkilledBusiness(View posterView, MyStoreAgentVo agent, int tagTextColor, int tagBackgroundRes) {
        TextView skilledBusinessTv = (TextView) posterView.findViewById(R.id.skilled_business_tv);
        // The label colour is set before the null check, so it matches the card tier even when the
        // agent lists no skills.
        skilledBusinessTv.setTextColor(tagTextColor);
        List<String> skillList = agent.getAgentProfile().getSkillList();
        // 擅长业务
        if (skillList == null) {
            return;
        }

        TextView businessOneTv = (TextView) posterView.findViewById(R.id.business_one_tv);
        TextView businessTwoTv = (TextView) posterView.findViewById(R.id.business_two_tv);
        TextView businessThreeTv = (TextView) posterView.findViewById(R.id.business_three_tv);
        // Up to three skills fill the three fixed slots in order and any further skills are
        // dropped. Slots without a skill keep the layout's visibility.
        if (skillList.size() > 0) {
            businessOneTv.setVisibility(View.VISIBLE);
            businessOneTv.setText(skillList.get(0));
            businessOneTv.setTextColor(tagTextColor);
            businessOneTv.setBackgroundResource(tagBackgroundRes);
        }
        if (skillList.size() > 1) {
            businessTwoTv.setVisibility(View.VISIBLE);
            businessTwoTv.setText(skillList.get(1));
            businessTwoTv.setTextColor(tagTextColor);
            businessTwoTv.setBackgroundResource(tagBackgroundRes);
        }
        if (skillList.size() > 2) {
            businessThreeTv.setVisibility(View.VISIBLE);
            businessThreeTv.setText(skillList.get(2));
            businessThreeTv.setTextColor(tagTextColor);
            businessThreeTv.setBackgroundResource(tagBackgroundRes);
        }
    }

    private static void setAgentIntroduction(View posterView, MyStoreAgentVo agent, int tagTextColor) {
        // 经纪人个人介绍
        TextView agentIntroductionTv = (TextView) posterView.findViewById(R.id.agent_introduction_tv);
        String introductionLabel = "个人介绍：";
        // The label starts the text and the declaration is appended after it; a missing profile or
        // null declaration leaves only the label.
        SpannableStringBuilder builder = new SpannableStringBuilder(introductionLabel);
        String personalDeclaration = "";
        if (agent.getAgentProfile() != null) {
            personalDeclaration = agent.getAgentProfile().getPersonalDeclaration();
            if (personalDeclaration == null)
                personalDeclaration = "";
        }
        builder.append(personalDeclaration);
        // Bold covers indexes 0 to length-1 of the label, so with this five-character label the
        // first four characters are bold and the final colon is not. INCLUSIVE_INCLUSIVE means
        // text later inserted at either bound would also be bold.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, introductionLabel.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        agentIntroductionTv.setTextColor(tagTextColor);
        agentIntroductionTv.setText(builder);
    }

    /**
     * 网商卡小区
     */
    private static void setWangShangCells(Activity activity, View posterView, MyStoreAgentVo agent) {
        // 网商小区
        List<AgentVillageVo> wangShangCells;
        // Reads getZhuanJiaCells; a null or empty list hides both the title and the container of
        // this section.
        wangShangCells = agent.getAgentProfile().getZhuanJiaCells();
        if (wangShangCells == null || wangShangCells.size() == 0) {
            View wangShangVillageTitle = posterView.findViewById(R.id.wangshang_village_title_tv);
            wangShangVillageTitle.setVisibility(View.GONE);
            View wangShangVillageLL = posterView.findViewById(R.id.wangshang_village_ll);
            wangShangVillageLL.setVisibility(View.GONE);
            return;
        }
        View wangShanVillageOne = posterView.findViewById(R.id.wangshang_village_1);
        View wangShangVillageTwo = posterView.findViewById(R.id.wangshang_village_2);
        View wangShangVillageThree = posterView.findViewById(R.id.wangshang_village_3);
        List<View> villages = new ArrayList<>();
        villages.add(wangShanVillageOne);
        villages.add(wangShangVillageTwo);
        villages.add(wangShangVillageThree);
        // Fills at most three slot views. The loop stops at whichever of the data list and the
        // slot list is shorter, so slots beyond the data keep their layout content.
        for (int i = 0; i < wangShangCells.size() && i < villages.size(); i++) {
            View cellView = villages.get(i);
            AgentVillageVo villageVo = wangShangCells.get(i);
            setZhuYingCellView(activity, cellView, villageVo);
        }
    }

    /**
     * 主营楼盘
     */
    private static void setZhuYingLoupan(Activity activity, View posterView, MyStoreAgentVo agent) {
        // 主营楼盘
        List<AgentStoreHouseVo> zhuYingLoupan;
        // A null or empty list hides this section's title and container.
        zhuYingLoupan = agent.getAgentProfile().getZhuYingLoupan();
        if (zhuYingLoupan == null || zhuYingLoupan.size() == 0) {
            View zhuYingLoupanTitle = posterView.findViewById(R.id.zhuying_loupan_title_tv);
            zhuYingLoupanTitle.setVisibility(View.GONE);
            View zhuYingLoupanLL = posterView.findViewById(R.id.zhuying_loupan_ll);
            zhuYingLoupanLL.setVisibility(View.GONE);
            return;
        }
        View zhuYingLoupanOne = posterView.findViewById(R.id.zhuying_loupan_1);
        View zhuYingLoupanTwo = posterView.findViewById(R.id.zhuying_loupan_2);
        View zhuYingLoupanThree = posterView.findViewById(R.id.zhuying_loupan_3);
        List<View> loupans = new ArrayList<>();
        loupans.add(zhuYingLoupanOne);
        loupans.add(zhuYingLoupanTwo);
        loupans.add(zhuYingLoupanThree);
        // Uses the same three-slot limit as the cell sections, and each filled slot goes through
        // setZhuYingLoupanView.
        for (int i = 0; i < zhuYingLoupan.size() && i < loupans.size(); i++) {
            View loupanView = loupans.get(i);
            AgentStoreHouseVo houseVo = zhuYingLoupan.get(i);
            setZhuYingLoupanView(activity, loupanView, houseVo);
        }
    }

    /**
     * 主营小区
     */
    private static void setZhuYingCells(Activity activity, View posterView, MyStoreAgentVo agent) {
        // 主营小区
        List<AgentVillageVo> zhuYingCells;
        // A null or empty list hides this section's title and container.
        zhuYingCells = agent.getAgentProfile().getZhuYingCells();
        if (zhuYingCells == null || zhuYingCells.size() == 0) {
            View zhuYingVillageTitle = posterView.findViewById(R.id.zhuying_village_title_tv);
            zhuYingVillageTitle.setVisibility(View.GONE);
            View zhuYingVillageLL = posterView.findViewById(R.id.zhuying_village_ll);
            zhuYingVillageLL.setVisibility(View.GONE);
            return;
        }
        View zhuYingVillageOne = posterView.findViewById(R.id.zhuying_village_1);
        View zhuYingVillageTwo = posterView.findViewById(R.id.zhuying_village_2);
        View zhuYingVillageThree = posterView.findViewById(R.id.zhuying_village_3);
        List<View> villages = new ArrayList<>();
        villages.add(zhuYingVillageOne);
        villages.add(zhuYingVillageTwo);
        villages.add(zhuYingVillageThree);
        // Shares setZhuYingCellView with the getZhuanJiaCells section, so both render cells the
        // same way.
        for (int i = 0; i < zhuYingCells.size() && i < villages.size(); i++) {
            View cellView = villages.get(i);
            AgentVillageVo villageVo = zhuYingCells.get(i);
            setZhuYingCellView(activity, cellView, villageVo);
        }
    }

    private static void setCareerTime(View posterView, MyStoreAgentVo agent) {
        TextView careerTimeTv = (TextView) posterView.findViewById(R.id.career_time_tv);
        // 从业时间
        String careerTime = agent.getAgentProfile().getCareerTime();
        // An empty career time shows "半" at once, as if under half a year.
        if (TextUtils.isEmpty(careerTime)) {
            careerTimeTv.setText("半");
            return;
        }
        // The string must match yyyy-MM-dd HH:mm:ss. A parse failure is only logged and dd stays
        // 0, so the view shows "半".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        long dd = 0;
        try {
            date = dateFormat.parse(careerTime);
            long millis = System.currentTimeMillis() - date.getTime();
            // Elapsed milliseconds are divided down to whole days, so 17,280,000,000 ms gives dd =
            // 200.
            dd = millis / 24 / 60 / 60 / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 不足半年显示"半"
        if (dd < 183) {
            careerTimeTv.setText("半");
        } else {
            // Takes the date part before the space and splits it into year, month and day strings.
            String[] split = careerTime.split(" ")[0].split("-");
            Calendar nowCalendar = Calendar.getInstance();
            int year = nowCalendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the +1 to compare it with the one-based month in
            // the string.
            int month = nowCalendar.get(Calendar.MONTH) + 1;
            int day = nowCalendar.get(Calendar.DAY_OF_MONTH);
            // Counts the current calendar year as a full year once the start anniversary within it
            // has been reached. A start 3 years earlier in month 3 gives 4 when the current month
            // is 5, and 3 when it is 2. In the same month, the day decides.
            int intervalYear = year - Integer.valueOf(split[0]);
            int intervalMonth = month - Integer.valueOf(split[1]);
            if (intervalMonth > 0) {
                intervalYear += 1;
            } else if (intervalMonth == 0) {
                int intervalDay = day - Integer.valueOf(split[2]);
                if (intervalDay >= 0)
                    intervalYear += 1;
            }
            careerTimeTv.setText("" + intervalYear);
        }
    }

    /**
     * 主营小区子View
     */
    public static void setZhuYingCellView(Activity activity, View cellView, AgentVillageVo villageVo) {
        ImageView cellImg = (ImageView) cellView.findViewById(R.id.cell_img);
        // The default image is set first, so the slot shows it until Glide delivers the cover and
        // keeps it when the cover URL is empty.
        cellImg.setImageResource(R.drawable.icon_poster_default_image);
        loadPicture(activity, cellImg, villageVo.getCoverImage());

        TextView cellNameTv = (TextView) cellView.findViewById(R.id.cell_name_tv);
        if (villageVo.getVillageName() != null) {
            cellNameTv.setText(villageVo.getVillageName());
        }
        TextView cellLocationTv = (TextView) cellView.findViewById(R.id.cell_location_tv);
        String location = "";
        // District and section join with no separator, and null parts are skipped.
        if (villageVo.getDistrictName() != null) {
            location = location + villageVo.getDistrictName();
        }
        if (villageVo.getSectionName() != null) {
            location = location + villageVo.getSectionName();
        }
        cellLocationTv.setText(location);
        TextView cellPriceTv = (TextView) cellView.findViewById(R.id.cell_price_tv);
        // An empty or zero price shows the no-price label. The price must be an integer string,
        // because Integer.valueOf throws NumberFormatException for anything else, e.g. "12.5".
        if (TextUtils.isEmpty(villageVo.getPrice()) || Integer.valueOf(villageVo.getPrice()) == 0) {
            cellPriceTv.setText("暂无均价");
        } else {
            // The unit is appended to the raw price string, so "35000" becomes "35000/m²".
            cellPriceTv.setText(villageVo.getPrice() + "/m²");
        }
    }

    /**
     * 主营楼盘子View
     */
    public static void setZhuYingLoupanView(Activity activity, View loupanView, AgentStoreHouseVo houseVo) {
        ImageView loupanImg = (ImageView) loupanView.findViewById(R.id.loupan_img);
        // The default image stays until Glide delivers the house image, and remains when the URL
        // is empty.
        loupanImg.setImageResource(R.drawable.icon_poster_default_image);
        loadPicture(activity, loupanImg, houseVo.getHouseImage());

        TextView loupanNameTv = (TextView) loupanView.findViewById(R.id.loupan_name_tv);
        if (houseVo.getHouseName() != null) {
            loupanNameTv.setText(houseVo.getHouseName());
        }
        TextView loupanLocationTv = (TextView) loupanView.findViewById(R.id.loupan_location_tv);
        String location = "";
        if (houseVo.getDistrictName() != null) {
            location = location + houseVo.getDistrictName();
        }
        if (houseVo.getSectionName() != null) {
            location = location + houseVo.getSectionName();
        }
        loupanLocationTv.setText(location);
        TextView loupanPriceTv = (TextView) loupanView.findViewById(R.id.loupan_price_tv);
        // Applies the same price rule as the cell view, to the house unit price.
        if (TextUtils.isEmpty(houseVo.getUnitPrice()) || Integer.valueOf(houseVo.getUnitPrice()) == 0) {
            loupanPriceTv.setText("暂无均价");
        } else {
            loupanPriceTv.setText(houseVo.getUnitPrice() + "/m²");
        }
        TextView loupanHuxingTv = (TextView) loupanView.findViewById(R.id.loupan_huxing_tv);
        // Room and area ranges are built as on the new-house poster, e.g. "2-4室" and "80-120m²".
        // Here they are joined with " | " into "2-4室 | 80-120m²", and a missing part drops the
        // separator.
        StringBuilder builder1 = new StringBuilder();
        if (!TextUtils.isEmpty(houseVo.getMinHouseType())) {
            builder1.append(houseVo.getMinHouseType());
        }
        if (!TextUtils.isEmpty(houseVo.getMaxHouseType())) {
            if (!TextUtils.isEmpty(builder1.toString())) {
                builder1.append("-");
            }
            builder1.append(houseVo.getMaxHouseType());
        }
        if (!TextUtils.isEmpty(builder1.toString())) {
            builder1.append("室");
        }
        StringBuilder builder2 = new StringBuilder();
        if (!TextUtils.isEmpty(houseVo.getMinArea())) {
            builder2.append(houseVo.getMinArea());
        }
        if (!TextUtils.isEmpty(houseVo.getMaxArea())) {
            if (!TextUtils.isEmpty(builder2.toString())) {
                builder2.append("-");
            }
            builder2.append(houseVo.getMaxArea());
        }
        if (!TextUtils.isEmpty(builder2.toString())) {
            builder2.append("m²");
        }

        StringBuilder builder = new StringBuilder("");
        if (!TextUtils.isEmpty(builder1.toString())) {
            builder.append(builder1.toString());
        }
        if (!TextUtils.isEmpty(builder2.toString())) {
            if (!TextUtils.isEmpty(builder.toString())) {
                builder.append(" | ");
            }
            builder.append(builder2.toString());
        }
        loupanHuxingTv.setText(builder.toString());
    }


    private static void loadPicture(Activity activity, final ImageView imageView, String url) {
        // An empty URL returns without touching the view, so any image set earlier stays.
        if (TextUtils.isEmpty(url))
            return;
        // Glide.with(activity) ties the request to that activity's lifecycle. asBitmap with a
        // SimpleTarget hands the decoded bitmap to the callback instead of loading it straight
        // into the view.
        Glide.with(activity)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Runs later on the main thread, possibly after the generator has
                        // returned; imageView is declared final so the anonymous class can capture
                        // it.
                        imageView.setImageBitmap(resource);
                    }
                });
    }


    public static void loadQRCode(ImageView imageView, String base64QRCode) {
        if (TextUtils.isEmpty(base64QRCode))
            return;
        // The string is decoded with Base64.DEFAULT and the bytes then decoded as an image.
        // BitmapFactory returns null for data it cannot decode, which clears the view's image.
        byte[] bytes = Base64.decode(base64QRCode, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        imageView.setImageBitmap(bitmap);
    }
}
