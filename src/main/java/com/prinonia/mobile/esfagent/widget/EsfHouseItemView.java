/*
 * Renders one house listing as a card: the constructors inflate the item layout and look up its
 * image and text views once, and setData then fills them from a HouseDetailVo. Missing text fields
 * are replaced with placeholders before any view is touched. The cover image is fetched through
 * the image loader only when a URL is present. A tag's colour and text come from the indoor
 * picture audit score, and the tag is hidden when the score is not 1, 2 or 3.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.EsfCompatibleUtil;

public class EsfHouseItemView extends LinearLayout{
    private ImageView mHouseImageDv;
    private TextView mCellNameTv;
    private TextView mHuxing;
    private TextView mAreaTv;
    private TextView mFloorTv;
    private TextView mPriceTv;
    private TextView mCheckRealTag;

    public EsfHouseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = 21)
    public EsfHouseItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public EsfHouseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EsfHouseItemView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this
     * LinearLayout, so the returned view is this and each findViewById searches the inflated
     * children.
     */
    private void initView(Context context){
        View view = View.inflate(context, R.layout.esf_house_item_view, this);
        mHouseImageDv = (ImageView) view.findViewById(R.id.esf_house_item_view_img);
        mCheckRealTag = (TextView) view.findViewById(R.id.esf_house_item_tag_checkreal);
        mCellNameTv = (TextView) view.findViewById(R.id.esf_house_item_view_name);
        mHuxing = (TextView) view.findViewById(R.id.esf_house_item_view_huxing);
        mAreaTv = (TextView) view.findViewById(R.id.esf_house_item_view_area);
        mFloorTv = (TextView) view.findViewById(R.id.esf_house_item_view_floor);
        mPriceTv = (TextView) view.findViewById(R.id.esf_house_item_view_price);
    }

    /**
     * Null input returns early and leaves every view showing what it had before. Each text is
     * computed first, and then all five TextViews are set together.
     */
    public void setData(HouseDetailVo houseDetailVo){
        if(houseDetailVo == null){
            return;
        }
        String coverPic = houseDetailVo.getCoverPic();
        // TextUtils.isEmpty already treats null and "" the same, so either one shows "--".
        String cellName = houseDetailVo.getCellName()
                != null && !TextUtils.isEmpty(houseDetailVo.getCellName()) ? houseDetailVo.getCellName() : "--";
        String huxing  = houseDetailVo.getHuxing() != null
                && !TextUtils.isEmpty(houseDetailVo.getHuxing()) ? houseDetailVo.getHuxing() : "--";
        // The ternary yields either the number or the placeholder, and the unit is appended in
        // both cases, so an area of 90 shows "90㎡" and an area of 0 or less shows "--㎡".
        String area  = (houseDetailVo.getArea() > 0 ? houseDetailVo.getArea()
                : "--") + "㎡";
        String floor  = houseDetailVo.getLouceng()
                != null && !TextUtils.isEmpty(houseDetailVo.getLouceng()) ? houseDetailVo.getLouceng() : "--";
        String po;
        // A price of 120 becomes "120万", and a price of zero or below falls back to the no-data
        // text.
        if (houseDetailVo.getPrice() > 0) {
            po = houseDetailVo.getPrice() + "万";
        } else {
            po = "暂无";
        }
        // 加载图片
        if(!TextUtils.isEmpty(coverPic)) {
            // With an empty or null URL no load is started, and the image view is left unchanged.
            FddImageLoader.loadeImage(mHouseImageDv,coverPic).execute();
        }

        mCellNameTv.setText(cellName);
        mHuxing.setText(huxing);
        mAreaTv.setText(area);
        mFloorTv.setText(floor);
        mPriceTv.setText(po);

        int indoorPicAuditScore = houseDetailVo.getIndoorPicAuditScore();
        // The tag is made visible before the branches, so a tag hidden by an earlier call
        // reappears when this view is rebound with a scored house.
        mCheckRealTag.setVisibility(View.VISIBLE);
        // Score 1 gets the green background, while 2 and 3 share the yellow one and differ only in
        // text. Any other value, including 0, hides the tag.
        if (indoorPicAuditScore == 1) {
            Drawable drawable = EsfCompatibleUtil.getDrawable(getContext(), R.drawable.esf_shape_house_list_checkreal_tag_green_bg, null);
            EsfCompatibleUtil.setBackground(mCheckRealTag, drawable);
            mCheckRealTag.setText("优秀");
        } else if (indoorPicAuditScore == 2) {
            Drawable drawable = EsfCompatibleUtil.getDrawable(getContext(), R.drawable.esf_shape_house_list_checkreal_tag_yellow_bg, null);
            EsfCompatibleUtil.setBackground(mCheckRealTag, drawable);
            mCheckRealTag.setText("良好");
        } else if (indoorPicAuditScore == 3) {
            Drawable drawable = EsfCompatibleUtil.getDrawable(getContext(), R.drawable.esf_shape_house_list_checkreal_tag_yellow_bg, null);
            EsfCompatibleUtil.setBackground(mCheckRealTag, drawable);
            mCheckRealTag.setText("一般");
        } else {
            mCheckRealTag.setVisibility(View.GONE);
        }
    }
}
