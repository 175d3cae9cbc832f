/*
 * Data-binding adapters for the shop screens: generated binding code runs each static method when
 * the attribute named in its annotation changes. The tag adapters rebuild a FloatLayout from a
 * list of strings and differ only in styling and spacing. The date adapter turns a timestamp
 * string into a relative label. The image adapters load a URL through Glide or decode Base64
 * bytes. The last adapter fills a ViewGroup from a list by handing item creation and binding to
 * ViewUtils.recycleViewGroup.
 */
package com.prinonia.agent.xf.shop.bingingadapter;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanor.mobile.base.widgets.FloatLayout;
import com.prinonia.agent.mobile.xf.utils.CommonUtil;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.xf.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShopBindingAdapter {

    @BindingAdapter("shop_main_business_card_marginTop")
    public static void setMarginTop(CardView cardView, int marginTop){
        // The cast needs the parent to give the card MarginLayoutParams, or it throws
        // ClassCastException; the value is passed through CommonUtil.dip2px before being stored as
        // the top margin.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
        marginLayoutParams.topMargin = CommonUtil.dip2px(cardView.getContext(), marginTop);
    }

    @BindingAdapter("shop_main_businessTags")
    public static void setBusinessTags(FloatLayout mBusinessTagLayout, List<String> businessTags){
        // A null list leaves the layout as it is. Otherwise every child except the first is
        // replaced by one styled TextView per tag, so the first child stays in front. For example,
        // the first child plus four old tags and a new list of two gives the first child plus two
        // tags.
        if(businessTags != null){
            // The first child is captured before removeAllViews so it can be added back at index
            // 0, ahead of the tags.
            View addRemindView = mBusinessTagLayout.getChildAt(0);
            mBusinessTagLayout.removeAllViews();
            mBusinessTagLayout.addView(addRemindView);
            Context context = mBusinessTagLayout.getContext();
            for(int i = 0 ; i < businessTags.size() ; i ++){
                TextView textView = new TextView(context);
                textView.setText(businessTags.get(i));
                textView.setGravity(Gravity.CENTER);
                // Tag style: 14sp text, height dip2px(22) and horizontal padding dip2px(8) on each
                // side.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(context.getResources().getColor(R.color.color_000000));
                textView.setBackgroundResource(R.drawable.shop_main_business_tag_bg);
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        ,CommonUtil.dip2px(context,22));
                textView.setLayoutParams(marginLayoutParams);
                textView.setPadding(CommonUtil.dip2px(context, 8),0,CommonUtil.dip2px(context,8),0);
                mBusinessTagLayout.addView(textView);
            }
            // Spacing between tags, across and between rows, is set once after all tags are added.
            mBusinessTagLayout.setHorizontalSpacing(CommonUtil.dip2px(context,10));
            mBusinessTagLayout.setVerticalSpacing(CommonUtil.dip2px(context,5));
        }
    }

    @BindingAdapter("shop_main_villageTags")
    public static void setVillageTags(FloatLayout mVillageFloatLayout, List<String> villageTags){
        // Same styling as the business tags, but all children are cleared and no leading view is
        // kept. A null list leaves the layout unchanged and an empty list empties it.
        if(villageTags != null){
            mVillageFloatLayout.removeAllViews();
            Context context = mVillageFloatLayout.getContext();
            for(int i = 0 ; i < villageTags.size() ; i ++){
                TextView textView = new TextView(context);
                textView.setText(villageTags.get(i));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(context.getResources().getColor(R.color.color_000000));
                textView.setBackgroundResource(R.drawable.shop_main_business_tag_bg);
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        ,CommonUtil.dip2px(context,22));
				textView.setLayoutParams(marginLayoutParams);
                textView.setPadding(CommonUtil.dip2px(context, 8),0,CommonUtil.dip2px(context,8),0);
                mVillageFloatLayout.addView(textView);
            }
            mVillageFloatLayout.setHorizontalSpacing(CommonUtil.dip2px(context,10));
            mVillageFloatLayout.setVerticalSpacing(CommonUtil.dip2px(context,5));
        }
    }

    @BindingAdapter("shop_main_personTags")
    public static void setPersonTags(FloatLayout floatLayout, List<String> personTags){
        // Smaller tags than the business tags: 10sp text, height dip2px(16), padding dip2px(4) and
        // a solid background colour from resources, with 5 spacing in both directions.
        if(personTags != null){
            floatLayout.removeAllViews();
            Context context = floatLayout.getContext();
            for(int i = 0 ; i < personTags.size() ; i ++){
                TextView textView = new TextView(context);
                textView.setText(personTags.get(i));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setTextColor(context.getResources().getColor(R.color.color_000000));
                textView.setBackgroundColor(context.getResources().getColor(R.color.color_eff3fc));
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        ,CommonUtil.dip2px(context,16));
                textView.setLayoutParams(marginLayoutParams);
                textView.setPadding(CommonUtil.dip2px(context, 4),0,CommonUtil.dip2px(context,4),0);
                floatLayout.addView(textView);
            }
            floatLayout.setHorizontalSpacing(CommonUtil.dip2px(context,5));
            floatLayout.setVerticalSpacing(CommonUtil.dip2px(context,5));
        }
    }

    @BindingAdapter("shop_new_house_tags")
    public static void setShopNewHouseTags(FloatLayout floatLayout, List<String> shopNewHouseTags){
        if(shopNewHouseTags != null){
            floatLayout.removeAllViews();
            Context context = floatLayout.getContext();
            for(int i = 0 ; i < shopNewHouseTags.size() ; i ++){
                TextView textView = new TextView(context);
                textView.setText(shopNewHouseTags.get(i));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setTextColor(context.getResources().getColor(R.color.color_668ae9));
                // The ARGB hex has alpha 0x1A (26 of 255), so the fill is roughly 10% opaque over
                // whatever lies behind the layout.
                textView.setBackgroundColor(Color.parseColor("#1A668ae9"));
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        ,CommonUtil.dip2px(context,16));
                textView.setLayoutParams(marginLayoutParams);
                textView.setPadding(CommonUtil.dip2px(context, 4),0,CommonUtil.dip2px(context,4),0);
                floatLayout.addView(textView);
            }
            floatLayout.setHorizontalSpacing(CommonUtil.dip2px(context,5));
            floatLayout.setVerticalSpacing(CommonUtil.dip2px(context,5));
        }
    }

    /**
     * 二手房
     * @param floatLayout
     * @param shopSecondHandHouseTags
     */
    @BindingAdapter("shop_second_hand_house_tags")
    public static void setShopSecondHandHouseTag(FloatLayout floatLayout, List<String> shopSecondHandHouseTags){
        // Same sizes as the new-house tags; only the text and background colours come from
        // different resources.
        if(shopSecondHandHouseTags != null){
            floatLayout.removeAllViews();
            Context context = floatLayout.getContext();
            for(int i = 0 ; i < shopSecondHandHouseTags.size() ; i ++){
                TextView textView = new TextView(context);
                textView.setText(shopSecondHandHouseTags.get(i));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setTextColor(context.getResources().getColor(R.color.color_999999));
                textView.setBackgroundColor(context.getResources().getColor(R.color.color_f6f6f6));
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        ,CommonUtil.dip2px(context,16));
                textView.setLayoutParams(marginLayoutParams);
                textView.setPadding(CommonUtil.dip2px(context, 4),0,CommonUtil.dip2px(context,4),0);
                floatLayout.addView(textView);
            }
            floatLayout.setHorizontalSpacing(CommonUtil.dip2px(context,5));
            floatLayout.setVerticalSpacing(CommonUtil.dip2px(context,5));
        }
    }

    @BindingAdapter("make_text_shop_cust_date")
    public static void makeTextShopCustDate(TextView textView, String originDateStr){
        // A null string leaves the text unchanged.
        if(originDateStr == null)
            return;

        Date date = DateUtils.converToDate(originDateStr);
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so on the first day of a month this
        // gives the last day of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        // Comparing formatted yyyy-MM-dd strings compares calendar days and ignores the time of
        // day. A value at 23:59 yesterday and one at 00:01 today therefore get different labels.
        String lastDate = DateUtils.dateToStr(date, "yyyy-MM-dd");
        String todayStr = DateUtils.dateToStr(today, "yyyy-MM-dd");
        String yesterdayStr = DateUtils.dateToStr(calendar.getTime(), "yyyy-MM-dd");
        String text;
        // A time earlier today at 09:05 shows as "今天 09:05" (today plus the time). One from
        // yesterday shows only "昨天" (yesterday). Any other day, future ones included, shows month
        // and day.
        if(lastDate.equals(todayStr)){
            text = "今天 "+DateUtils.dateToStr(date, "HH:mm");
            textView.setText(text);
        }else if(lastDate.equals(yesterdayStr)){
            text = "昨天";
            textView.setText(text);
        }else{
            textView.setText(DateUtils.dateToStr(date, "MM-dd"));
        }
    }

    @BindingAdapter("wechat_qr_code_url")
    public static void setQRCodeUrl(ImageView wechatQrCode, String url) {
        // An empty URL returns early and keeps whatever image the view already has.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(wechatQrCode.getContext()).load(url).into(wechatQrCode);
    }

    @BindingAdapter("wechat_qr_code_url_by_byte")
    public static void setQRCodeUrlByByte(ImageView wechatQrCode, String byteStr){
        if(TextUtils.isEmpty(byteStr)){
            return;
        }
        // The string must be Base64 text of encoded image bytes; malformed Base64 makes
        // Base64.decode throw IllegalArgumentException.
        byte[] bytes = Base64.decode(byteStr,Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image, and
        // setImageBitmap(null) then clears the view.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        wechatQrCode.setImageBitmap(bitmap);
    }


    @BindingAdapter("shop_main_portrait")
    public static void setPotrait(ImageView potrait, String potraitUrl){
        // An empty URL is skipped, so the view keeps its current image.
        if(TextUtils.isEmpty(potraitUrl)){
            return;
        }
        Glide.with(potrait.getContext()).load(potraitUrl).into(potrait);
    }

    @BindingAdapter("shop_pic_with_default")
    public static void loadPicWithDefault(ImageView imageView, String picUrl){
        // Unlike the other image adapters, this one has no empty-URL check, so every call goes to
        // Glide with the default user icon as placeholder.
        Glide.with(imageView.getContext()).load(picUrl).placeholder(R.drawable.icon_user_default).into(imageView);
    }

    /**
     * ViewGroup绑定ViewModel
     * @param contentView
     * @param layoutId
     * @param variableId
     * @param items
     */
    @BindingAdapter({"layoutId", "brId", "items"})
    public static void bindViewGroupWithViewModel(final ViewGroup contentView, final int layoutId, final int variableId, List items){

        // All three attributes must be set for this adapter to apply; brId is the binding variable
        // id that receives each item. Existing children are reused in order, missing ones are
        // created, and extra ones are removed from the end.
        ViewUtils.recycleViewGroup(contentView, items, new ViewUtils.ViewGroupHandler() {
            @Override
            public View onViewCreate() {
                // Inflated with no parent and attachToRoot false, so recycleViewGroup adds the
                // view itself. Layout_ attributes on the item's root are therefore not turned into
                // layout params.
                return DataBindingUtil.inflate(LayoutInflater.from(contentView.getContext()), layoutId, null, false).getRoot();
            }

            @Override
            public void bindData(View view, Object item, int position) {
                // A null item skips binding, so a reused view keeps the values of the item it
                // showed before.
                if(item != null){
                    // Both new and reused children were inflated through DataBindingUtil, so bind
                    // yields their binding.
                    ViewDataBinding binding = DataBindingUtil.bind(view);
                    binding.setVariable(variableId, item);
                    // Applies the new variable at once instead of on the next frame, so a reused
                    // view does not briefly show its old item.
                    binding.executePendingBindings();
                }
            }
        });
    }
}
