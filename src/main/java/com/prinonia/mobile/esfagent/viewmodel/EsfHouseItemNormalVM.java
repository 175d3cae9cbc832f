/*
 * Holds the display state of one house card in a list and feeds it to data binding. A caller
 * builds the model with an optional type code and then calls one of the two parseFromEntity
 * overloads. Each overload turns a HouseDetailVo into display text and pushes each value through a
 * setter that fires a property-change event. The bound layout reads the values through the
 * Bindable getters, builds the text tag row by running layoutAction on a container, and uses the
 * two static binding adapters for the holder badge and the described tag rows. A click goes
 * through onItemClick, which attaches the last parsed HouseDetailVo to the view before it calls
 * the listener.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseBenefitInfoVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfTestHouseListVo;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.StringUtils;
import com.prinonia.mobile.esfagent.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EsfHouseItemNormalVM extends BaseObservable {
    private String houseImage;
    private CharSequence houseStatus;
    private CharSequence houseName;
    private CharSequence houseDescribe;
    private List<String> houseTags;
    private List<HouseDetailVo.HouseTag> tags;
    private CharSequence houseLocale;
    private CharSequence price;
    private CharSequence areaPrice;
    /**
     * The default is 10. Only the value 70 changes what the first parseFromEntity produces: the
     * status shows the listing date and the description leaves out the floor.
     */
    private Integer type = 10;
    private View.OnClickListener onItemClickListener;
    private boolean holded = false;
    /**
     * The action captures this model, so the tag row it lays out reflects houseTags as they are
     * when layout runs, not when the action was created.
     */
    private final ViewUtils.LayoutAction layoutAction = new ViewUtils.LayoutAction() {
        @Override
        public void layout(ViewGroup layout) {
            layoutItemView(layout);
        }
    };
    /**
     * Stays null until a parseFromEntity call reaches its end, so a click before that attaches
     * null to the view.
     */
    private Object refObj = null;
    private String textBottom;
    private boolean isShowTag;
    private int houseImageRes;


    /**
     * A null argument keeps the default type of 10.
     */
    public EsfHouseItemNormalVM(Integer type) {
        if (type != null) {
            this.type = type;
        }
    }

    public EsfHouseItemNormalVM() {

    }

    @Bindable
    public String getTextBottom() {
        return textBottom;
    }

    public void setTextBottom(String textBottom) {
        this.textBottom = textBottom;
        notifyPropertyChanged(BR.textBottom);
    }

    @Bindable
    public boolean isShowTag() {
        return isShowTag;
    }

    public void setShowTag(boolean showTag) {
        isShowTag = showTag;
        notifyPropertyChanged(BR.showTag);
    }

    @Bindable
    public String getHouseImage() {
        return houseImage;
    }

    public void setHouseImage(String houseImage) {
        // Compares the text of the new value with the stored object. Notification is skipped only
        // when the stored value is a String with the same text. A null argument is compared as the
        // text "null", and a stored Spanned never matches, so it always notifies.
        if (!String.valueOf(houseImage).equals(this.houseImage)) {
            this.houseImage = houseImage;
            notifyPropertyChanged(BR.houseImage);
        }
    }

    @Bindable
    public CharSequence getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(CharSequence houseStatus) {
        if (!String.valueOf(houseStatus).equals(this.houseStatus)) {
            this.houseStatus = houseStatus;
            notifyPropertyChanged(BR.houseStatus);
        }
    }

    @Bindable
    public CharSequence getHouseName() {
        return houseName;
    }

    public void setHouseName(CharSequence houseName) {
        if (!String.valueOf(houseName).equals(this.houseName)) {
            this.houseName = houseName;
            notifyPropertyChanged(BR.houseName);
        }
    }

    @Bindable
    public CharSequence getHouseDescribe() {
        return houseDescribe;
    }

    /**
     * Unlike the text setters, this setter notifies on every call, even when the value does not
     * change.
     */
    public void setHolded(boolean holded) {
        this.holded = holded;
        notifyPropertyChanged(BR.holded);
    }

    public void setHouseDescribe(CharSequence houseDescribe) {
        if (!String.valueOf(houseDescribe).equals(this.houseDescribe)) {
            this.houseDescribe = houseDescribe;
            notifyPropertyChanged(BR.houseDescribe);
        }
    }

    @Bindable
    public CharSequence getHouseLocale() {
        return houseLocale;
    }

    public void setHouseLocale(CharSequence houseLocale) {
        if (!String.valueOf(houseLocale).equals(this.houseLocale)) {
            this.houseLocale = houseLocale;
            notifyPropertyChanged(BR.houseLocale);
        }
    }

    @Bindable
    public boolean isHouseTagsEmpty() {
        // A null list counts as empty, the same as a list with no entries.
        return houseTags == null || houseTags.isEmpty();
    }

    @Bindable
    public ViewUtils.LayoutAction getLayoutAction() {
        return layoutAction;
    }

    @Bindable
    public boolean getHolded() {
        return holded;
    }

    @Bindable
    public CharSequence getPrice() {
        return price;
    }

    @Bindable
    public CharSequence getAreaPrice() {
        return areaPrice;
    }

    public void setAreaPrice(CharSequence areaPrice) {
        if (!String.valueOf(areaPrice).equals(this.areaPrice)) {
            this.areaPrice = areaPrice;
            notifyPropertyChanged(BR.areaPrice);
        }

    }

    @Bindable
    public List<String> getHouseTags() {
        return houseTags;
    }

    @Bindable
    public List<HouseDetailVo.HouseTag> getTags() {
        return tags;
    }

    @Bindable
    public int getHouseImageRes() {
        return houseImageRes;
    }

    public void setPrice(CharSequence price) {
        if (!String.valueOf(price).equals(this.price)) {
            this.price = price;
            notifyPropertyChanged(BR.price);
        }
    }

    public void setHouseTags(List<String> houseTags) {
        // This is an identity check. Handing in the same list object after changing its contents
        // does not notify, so the tag row is not laid out again.
        if (houseTags != this.houseTags) {
            this.houseTags = houseTags;
            notifyPropertyChanged(BR.houseTags);
        }
    }

    public void setTags(List<HouseDetailVo.HouseTag> tags) {
        if (tags != this.tags) {
            this.tags = tags;
            notifyPropertyChanged(BR.tags);
        }
    }

    public void setHouseImageRes(int houseImageRes) {
        this.houseImageRes = houseImageRes;
        notifyPropertyChanged(BR.houseImageRes);
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void onItemClick(View v) {
        if (onItemClickListener != null) {
            // The backing HouseDetailVo is stored on the clicked view under the R.raw.tag_0 key,
            // so the listener can read which house was tapped.
            v.setTag(R.raw.tag_0, refObj);
            onItemClickListener.onClick(v);
        }
    }

    /**
     * The argument must not be null, because its getters are called before any check.
     */
    public void parseFromEntity(EsfFinalHouseDetailVo finalHouseDetailVo) {
        EsfHouseBenefitInfoVo fddHouseBenefitInfoVo = finalHouseDetailVo.getBenefitInfoVo();
        HouseDetailVo houseDetail = finalHouseDetailVo.getHouseDetail();

        // Returning here leaves every earlier value in place, so a reused model keeps showing the
        // previous house.
        if (houseDetail == null) {
            return;
        }

        // The tag is shown only when the flag to show company houses is set and the house is not a
        // company house.
        if (houseDetail.getShowIsCompanyHouse() && !houseDetail.getCompanyHouse()) {
            setShowTag(true);
        } else {
            setShowTag(false);
        }

        setTextBottom(houseDetail.getRaiseRankDesc());

        setHouseImage(houseDetail.getCoverPic());

        // An empty cover URL selects the no-picture icon. Otherwise the holder image is set as the
        // resource next to the URL.
        if (TextUtils.isEmpty(houseDetail.getCoverPic())) {
            setHouseImageRes(R.mipmap.esf_icon_no_house_picture);
        } else {
            setHouseImageRes(R.mipmap.esf_house_noimage_holder_1);
        }

        if (type == 70) {
            // getFormatTime returns an empty string when createTime is not a numeric millisecond
            // value. In that case the status is not set at all and keeps whatever it held before.
            String time = getFormatTime(houseDetail.getCreateTime(), "MM月dd日");
            if (!TextUtils.isEmpty(time)) {
                setHouseStatus(time + "上架");
            }
        } else {
            // The on-shelf label appears only when both sale-status codes equal 1. Any other pair
            // clears the status to an empty string.
            if (houseDetail.getApSaleStatus() == 1 && houseDetail.getFddSaleStatus() == 1) { // 房多多在架
                setHouseStatus("房多多在架");
            } else {
                setHouseStatus("");
            }
        }

        StringBuilder builder = new StringBuilder();

        // When the cell name is empty, the chain starts from the empty builder, so the name holds
        // only the building, unit and room parts.
        setHouseName((!TextUtils.isEmpty(houseDetail.getCellName()) ? new StringBuilder(houseDetail.getCellName()) : builder)

                .append(StringUtils.toStringReplaceNULL(houseDetail.getBuilding(), "", "号楼"))
                .append(StringUtils.toStringReplaceNULL(houseDetail.getUnitNo(), "", "单元"))
                .append(StringUtils.toStringReplaceNULL(houseDetail.getRoom(), "", "室"))
                .toString());

        // A new builder is needed because the old one may already hold the house name from the
        // empty-cell-name branch.
        builder = new StringBuilder();
        builder.append(houseDetail.getHuxing()); // 户型
        // The area is truncated, not rounded: 89.9 shows as "89㎡". The &nbsp; entities become
        // spaces once Html.fromHtml runs below.
        builder.append(String.format(Locale.getDefault(), "%s㎡&nbsp;&nbsp;", "" + (int) houseDetail.getArea())); // 面积
        // For type 70 the floor is left out, so the area is followed directly by the district.
        if (type != 70) {
            builder.append(String.format(Locale.getDefault(), "%s&nbsp;&nbsp;", StringUtils.toStringReplaceNULL(houseDetail.getLouceng(), ""))); // 楼层
        }

        // District and section are joined with no separator between them, and two trailing spaces
        // are added before the HTML is parsed into a Spanned.
        setHouseDescribe(Html.fromHtml(builder
                .append(StringUtils.toStringReplaceNULL(houseDetail.getDistrictName(), "")) // 区县
                .append(StringUtils.toStringReplaceNULL(houseDetail.getSectionName(), "")) // 板块
                .append("&nbsp;&nbsp;")
                .toString()));

        // Produces plain text (no HTML), for example district, section, one space, then the street
        // address.
        setHouseLocale(new StringBuilder(StringUtils.toStringReplaceNULL(houseDetail.getDistrictName(), ""))
                .append(StringUtils.toStringReplaceNULL(houseDetail.getSectionName(), "")) // 板块
                .append(" ")
                .append(StringUtils.toStringReplaceNULL(houseDetail.getCellAddress(), "")) // 地址
                .toString());

        // String concatenation appends the unit to whatever text form getPrice produces, without
        // any number formatting here.
        setPrice(houseDetail.getPrice() + "万");

        setAreaPrice(houseDetail.getAreaPrice() + "元/㎡");

        setHouseTags(houseDetail.getTagList());

        setTags(houseDetail.getTags());

        // The holder flag is true only when benefit info is present and reports this user as
        // holder. A missing benefit object clears the flag.
        if (fddHouseBenefitInfoVo != null && fddHouseBenefitInfoVo.isAmIHolder()) {
            setHolded(true);
        } else {
            setHolded(false);
        }

        // Set last, so a house is attached to clicks only after all fields are filled.
        refObj = houseDetail;
    }

    /**
     * This overload sets fewer fields. Bottom text, showTag, image resource, price, area price and
     * described tags keep their earlier values.
     */
    public void parseFromEntity(EsfTestHouseListVo.HouseVo houseVo) {
        EsfHouseBenefitInfoVo fddHouseBenefitInfoVo = houseVo.getFddHouseBenefitInfoVo();
        HouseDetailVo houseDetail = houseVo.getHouseDetail();
        if (houseDetail == null) {
            return;
        }

        setHouseImage(houseDetail.getCoverPic());

        if (houseDetail.getApSaleStatus() == 1 && houseDetail.getFddSaleStatus() == 1) { // 房多多在架
            setHouseStatus("房多多在架");
        } else {
            setHouseStatus("");
        }

        StringBuilder builder = new StringBuilder();
        setHouseName((!TextUtils.isEmpty(houseDetail.getCellName()) ? new StringBuilder(houseDetail.getCellName()) : builder)

                .append(StringUtils.toStringReplaceNULL(houseDetail.getBuilding(), "", "号楼"))
                .append(StringUtils.toStringReplaceNULL(houseDetail.getUnitNo(), "", "单元"))
                .append(StringUtils.toStringReplaceNULL(houseDetail.getRoom(), "", "室"))
                .toString());

        builder = new StringBuilder();
        // The price is truncated by the int cast, so 150.8 shows as "150万", and it is wrapped in
        // an orange font tag inside the description.
        builder.append(String.format(Locale.getDefault(), "<font color=\"#FF6340\">%s万</font>&nbsp;",
                "" + (int) houseDetail.getPrice()));
        builder.append(houseDetail.getHuxing()); // 户型
        builder.append(String.format(Locale.getDefault(), "%s㎡&nbsp;", "" + (int) houseDetail.getArea())); // 面积
        builder.append(String.format(Locale.getDefault(), "%s&nbsp;", StringUtils.toStringReplaceNULL(houseDetail.getLouceng(), ""))); // 楼层
        builder.append(StringUtils.toStringReplaceNULL(houseDetail.getFace(), "")); // 朝向
        builder.append("&nbsp;");
        // Decoration codes 1 to 4 map to four labels. Any other code adds nothing.
        switch (houseDetail.getDecoration()) {
            case 1: builder.append("毛坯"); break;
            case 2: builder.append("简装"); break;
            case 3: builder.append("精装"); break;
            case 4: builder.append("豪装"); break;
            default: builder.append(""); break;
        }
        // The font tag and the non-breaking spaces take effect only because the string is parsed
        // as HTML here.
        setHouseDescribe(Html.fromHtml(builder.toString()));

        setHouseLocale(new StringBuilder(StringUtils.toStringReplaceNULL(houseDetail.getDistrictName(), ""))
                .append(StringUtils.toStringReplaceNULL(houseDetail.getSectionName(), "")) // 板块
                .append(" ")
                .append(StringUtils.toStringReplaceNULL(houseDetail.getCellAddress(), "")) // 地址
                .toString());

        setHouseTags(houseDetail.getTagList());

        if (fddHouseBenefitInfoVo != null && fddHouseBenefitInfoVo.isAmIHolder()) {
            setHolded(true);
        } else {
            setHolded(false);
        }

        refObj = houseDetail;
    }

    /**
     * Reuses the container's existing children as tag views. It trims or grows the child count to
     * match houseTags, then binds and styles each child in order. Runs on the main thread as part
     * of layout binding.
     */
    private void layoutItemView(@NonNull final ViewGroup layout) {
        // 动态添加或者移除tag
        int tagCount = houseTags != null ? houseTags.size() : 0;
        // Extra children are removed from the end, so the views that remain at the front are
        // reused in place.
        while (layout.getChildCount() > tagCount) {
            layout.removeViewAt(layout.getChildCount() - 1);
        }

        final DisplayMetrics dm = layout.getResources().getDisplayMetrics();

        // Only the missing views are created. For example, with two children and five tags,
        // indices 2 to 4 are added.
        if (layout.getChildCount() < tagCount) {
            for (int i = layout.getChildCount(); i < tagCount; i++) {
                TextView tv = new TextView(layout.getContext());
                tv.setSingleLine(true);
                tv.setIncludeFontPadding(false);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tv.setGravity(Gravity.CENTER);
                layout.addView(tv);
                // The height is set after addView because a view has no layout params until a
                // parent gives it default ones.
                tv.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
                final int pd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
                tv.setPadding(pd, 0, pd, 0);
                // The colors are ARGB. The background uses the same RGB as the text with a low
                // 0x1A alpha, giving a faint tint.
                tv.setTextColor(0xFF668AE9);
                final GradientDrawable bg = new GradientDrawable();
                bg.setColor(0x1A668AE9);
                bg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
                ViewCompat.setBackground(tv, bg);
            }
        }

        // Every index is bound again, including reused views, so a view that showed a different
        // tag before gets this tag's text and colors.
        for (int i = 0; i < tagCount; i++) {
            String tagName = houseTags.get(i);
            View child = layout.getChildAt(i);
            // An empty tag name, or a child that is not a TextView, is hidden rather than removed,
            // so the child count still matches the tag count.
            if (!(child instanceof TextView) || TextUtils.isEmpty(tagName)) {
                child.setVisibility(View.GONE);
            } else {
                child.setVisibility(View.VISIBLE);
                ((TextView) child).setText(tagName);

                // This one tag name gets white text on a solid orange fill. The else branch
                // restores the default blue style, which a reused view needs after it showed this
                // tag.
                if (TextUtils.equals(tagName, "笋盘")) {
                    ((TextView) child).setTextColor(0xFFFFFFFF);
                    final GradientDrawable bg = new GradientDrawable();
                    bg.setColor(0xFFFF6340);
                    bg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
                    ViewCompat.setBackground(child, bg);
                } else {
                    ((TextView) child).setTextColor(0xFF668AE9);
                    final GradientDrawable bg = new GradientDrawable();
                    bg.setColor(0x1A668AE9);
                    bg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
                    ViewCompat.setBackground(child, bg);
                }
            }
        }
    }

    @BindingAdapter("isHolder")
    public static void setHolderTagVisible(TextView view, Boolean isHoder) {
        // A null Boolean is treated as false and hides the badge.
        if (isHoder != null && isHoder) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("house_tags")
    public static void setHouseItemTags(LinearLayout layout, List<HouseDetailVo.HouseTag> tags) {
        // A null or empty list hides the whole container and leaves its old children in place.
        if (tags == null || tags.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }

        Context context = layout.getContext();

        layout.setVisibility(View.VISIBLE);

        // Unlike layoutItemView, this adapter rebuilds every row on each bind instead of reusing
        // views.
        layout.removeAllViews();

        for (int i = 0; i < tags.size(); i++) {
            final HouseDetailVo.HouseTag tag = tags.get(i);

            // Null entries are skipped without a row. The last-row test still uses the list size,
            // so a null last entry leaves the bottom margin on the row before it.
            if (tag != null) {
                LinearLayout childLayout = new LinearLayout(context);
                childLayout.setOrientation(LinearLayout.HORIZONTAL);
                childLayout.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        AndroidUtils.dip2px(context, 16)
                );

                // An 8dp gap goes under every row except the one at the last index.
                if (i != tags.size() - 1) {
                    layoutParams.bottomMargin = AndroidUtils.dip2px(context, 8);
                }

                childLayout.setLayoutParams(layoutParams);

                TextView tagView = new TextView(context);
                tagView.setText(tag.getName());
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tagView.setGravity(Gravity.CENTER_VERTICAL);
                tagView.setTextColor(Color.WHITE);
                LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT

                );
                tagLayoutParams.rightMargin = AndroidUtils.dip2px(context, 3);
                tagView.setPadding(AndroidUtils.dip2px(context, 1), 0, AndroidUtils.dip2px(context, 1), 0);
                tagView.setLayoutParams(tagLayoutParams);
                tagView.setBackgroundResource(R.drawable.esf_bg_rectangle_tag_sunpan_2_radius);

                childLayout.addView(tagView);

                TextView tagDescView = new TextView(context);
                tagDescView.setText(tag.getDesc());
                tagDescView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tagDescView.setGravity(Gravity.CENTER_VERTICAL);
                tagDescView.setTextColor(ContextCompat.getColor(context, R.color.esf_new_text_assist));
                // The description is held to one line and cut with an ellipsis at the end, so a
                // long text does not raise the fixed 16dp row height.
                tagDescView.setLines(1);
                tagDescView.setEllipsize(TextUtils.TruncateAt.END);

                childLayout.addView(tagDescView);

                layout.addView(childLayout);
            }
        }
    }

    /**
     * Reads timeStamp as epoch milliseconds and formats it with the given pattern in the default
     * locale and time zone. A null, non-numeric or out-of-range value is caught, and the result is
     * an empty string.
     */
    public static String getFormatTime(String timeStamp, String format) {

        String res = "";
        try {
            long lt = Long.valueOf(timeStamp);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            res = simpleDateFormat.format(new Date(lt));
        } catch (Exception e) {
        }
        return res;
    }
}
