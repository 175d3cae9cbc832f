/*
 * Shows one house listing as a compact selectable row. setHouseData stores the HouseDetailVo and
 * fills in the cover image, a community/building/room title, a district-and-section line, one
 * combined line of layout, area, floor, orientation and decoration, the price and up to four label
 * tags. The checkbox listener copies each change into the bound item and then calls the optional
 * onSelectedCountChanged listener, so selection follows the item when the row is reused.
 * initViews, called by every constructor, looks up the child views once so that they can be
 * rebound for each item.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.prinonia.agent.xf.entity.pojo.HouseOperType;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class EsfCommonHouseItemView3 extends FrameLayout {

    private LinearLayout mHouseInfoLl;

    private ImageView mHouseImage;
    private TextView mCellNameTv;
    private TextView mHuxingTv;
    private TextView mPriceTv;
    private LinearLayout mTagLl;
    private Context mContext;
    /**
     * The item currently bound to this row. The checkbox listener writes into it, so setHouseData
     * must run before the box can be toggled.
     */
    private HouseDetailVo mHouseDetailVo;
    private CheckBox checkBox;
    /**
     * Shows the district name followed directly by the section name.
     */
    private TextView tvAreaInfo;
    private onSelectedCountChanged dataChangedListener;

    /**
     * GONE frees the checkbox's space; nothing in this class shows it again.
     */
    public void setCheckBoxInVisiable() {
        checkBox.setVisibility(GONE);

    }

    public void setDataChangedListener(onSelectedCountChanged dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    /**
     * Fired after every checkbox state change, including one caused by rebinding an item whose
     * flag differs. It carries no data, so the receiver must recount the selection itself.
     */
    public interface onSelectedCountChanged {
        void checked();

    }

    public EsfCommonHouseItemView3(Context context) {
        super(context);
        initViews(context);
    }

    public EsfCommonHouseItemView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EsfCommonHouseItemView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfCommonHouseItemView3(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * The layout is attached to this frame on inflation, so every lookup below finds a child of
     * this view.
     */
    private void initViews(Context context) {
        mContext = context;
        View houseInfoView = LayoutInflater.from(context).inflate(R.layout.esf_common_house_item_3, this);
        checkBox = (CheckBox) houseInfoView.findViewById(R.id.cb);

        checkBox.setTag(mHouseDetailVo);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
                checkBox.setChecked(isChecked);
                // Keeping the state in the item lets updateBaseHouseInfoUi restore it when the row
                // is reused.
                mHouseDetailVo.setChecked(isChecked);
                if (dataChangedListener != null) {
                    dataChangedListener.checked();
                }
            }
        });
        mHouseInfoLl = (LinearLayout) houseInfoView.findViewById(R.id.esf_common_house_item_house_info_ll);
        mHouseImage = (ImageView) houseInfoView.findViewById(R.id.esf_common_house_item_img);
        mCellNameTv = (TextView) houseInfoView.findViewById(R.id.esf_common_house_item_cellname);
        mHuxingTv = (TextView) houseInfoView.findViewById(R.id.esf_common_house_item_huxing);
        mPriceTv = (TextView) houseInfoView.findViewById(R.id.esf_common_house_item_price);
        tvAreaInfo = (TextView) houseInfoView.findViewById(R.id.tv_area_info);
        mTagLl = (LinearLayout) houseInfoView.findViewById(R.id.esf_common_house_item_tagll);
    }


    /**
     * Returns the inner info layout instead of the window root.
     */
    @Override
    public View getRootView() {
        return mHouseInfoLl;
    }

    /**
     * 设置数据
     */
    public void setHouseData(HouseDetailVo houseDetailVo) {
        // This is assigned first because setChecked inside the update can fire the listener, which
        // writes into mHouseDetailVo.
        this.mHouseDetailVo = houseDetailVo;
        updateBaseHouseInfoUi(mHouseDetailVo);
    }

    /**
     * 基本房源信息
     */
    private void updateBaseHouseInfoUi(HouseDetailVo houseDetailVo) {
        // A null item leaves the row showing its previous contents.
        if (houseDetailVo == null) {
            return;
        }

        checkBox.setChecked(houseDetailVo.isChecked());
        String coverUrl = houseDetailVo.getCoverPic();
        String cellName = houseDetailVo.getCellName();
        String huxing = "";
        // When no layout string is given, it is built from the counts, e.g. 2, 1 and 1 give
        // "2室1厅1卫", so huxing is never empty.
        if (TextUtils.isEmpty(houseDetailVo.getHuxing())) {
            huxing = houseDetailVo.getShi() + "室" + houseDetailVo.getTing() + "厅" + houseDetailVo.getWei() + "卫";
        } else {
            huxing = houseDetailVo.getHuxing();
        }

        double area = houseDetailVo.getArea();
        double price = houseDetailVo.getPrice();
        List<String> lables = houseDetailVo.getTagList();
        houseDetailVo.getSaleStatus();

        HouseOperType houseOperType = houseDetailVo.getHouseOperTypeNewEnum();

        // An empty cover URL loads the placeholder, so a reused row drops the earlier picture.
        if (!TextUtils.isEmpty(coverUrl)) {
            FddImageLoader.loadeImage(mHouseImage, coverUrl).execute(mContext);
        } else {
            FddImageLoader.loadeImage(mHouseImage, R.mipmap.esf_house_noimage_holder_1).execute(mContext);
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(cellName)) {
            // This gives the same result as appending the cell name to an empty builder; the
            // building and "-room" follow, and the room appears only when a building is present.
            stringBuilder = new StringBuilder(cellName);
        }
        if (!TextUtils.isEmpty(houseDetailVo.getBuilding())) {
            stringBuilder.append(houseDetailVo.getBuilding());
            if (!TextUtils.isEmpty(houseDetailVo.getRoom())) {
                stringBuilder.append("-");
                stringBuilder.append(houseDetailVo.getRoom());
            }
        }
        mCellNameTv.setText(stringBuilder.toString());
        tvAreaInfo.setText(mHouseDetailVo.getDistrictName() + mHouseDetailVo.getSectionName());
        // The details line joins layout and area with no separator, then the floor, orientation
        // and decoration each after a space. For example, "2室1厅1卫", 89, "5/18", "南" and decoration
        // 3 give "2室1厅1卫89㎡ 5/18 南 精装修".
        StringBuilder strBuilder = new StringBuilder(huxing);

        strBuilder.append(BusinessUtils.getAppDoubleValueStr(area) + "㎡");
        // A null floor becomes an empty string, but the space before it is still added.
        strBuilder.append(" " + (houseDetailVo.getLouceng() == null ? "" : houseDetailVo.getLouceng()));
        if (!TextUtils.isEmpty(houseDetailVo.getFace())) {
            strBuilder.append(" " + houseDetailVo.getFace());
        }
        // Decoration codes 0 or unknown map to "", so no text and no space is added for them.
        if (!TextUtils.isEmpty(getDecoration(houseDetailVo.getDecoration()))) {
            strBuilder.append(" " + getDecoration(houseDetailVo.getDecoration()));
        }
        mHuxingTv.setText(strBuilder.toString());

        mPriceTv.setText(BusinessUtils.getAppDoubleValueStr(price) + "万");
        String str = null;
        // MY_PRIME gives "主获客人". MY_MAINTAIN gives "抢获客人" only when the house has no indoor
        // pictures; any other type gives null.
        if (houseOperType == HouseOperType.MY_PRIME) {
            str = "主获客人";
        } else if (houseOperType == HouseOperType.MY_MAINTAIN && !houseDetailVo.isWithIndoorPic()) {
            str = "抢获客人";
        } else {
            str = null;
        }

        setTagView(lables, str);
    }

    /**
     * The tag row is hidden only when both the labels and operTag are empty; otherwise it is
     * cleared and refilled from the labels.
     */
    private void setTagView(List<String> lables, String operTag) {
        if (CollectionUtils.isEmpty(lables) && TextUtils.isEmpty(operTag)) {
            mTagLl.setVisibility(GONE);
            return;
        }
        mTagLl.setVisibility(VISIBLE);
        // Clearing stops tags from earlier items accumulating on a rebound row.
        mTagLl.removeAllViews();
        if (!CollectionUtils.isEmpty(lables)) {
            // Shows at most the first four labels; for example, 7 labels give 4 tags plus 4
            // spacers.
            int maxLable = 4;
            int count = 0;
            if (lables.size() <= 4) {
                count = lables.size();

            } else {
                count = maxLable;
            }
            for (int i = 0; i < count; i++) {
                addTag(lables.get(i), Color.parseColor("#59a5b6"), R.drawable.esf_shap_house_tag_gray_bg);

            }
        }
    }

    /**
     * 动态添加标签
     *
     * @param tagStr         标签内容
     * @param tagColor       标签文字颜色
     * @param tagBgResources 标签文字背景图片
     */
    private void addTag(String tagStr, int tagColor, int tagBgResources) {
        // An empty label is skipped, spacer included, but still counts toward the four slots.
        if (!TextUtils.isEmpty(tagStr)) {
            TextView tagView = new TextView(mContext);
            tagView.setText(tagStr);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tagView.setGravity(Gravity.CENTER);
            tagView.setPadding(0, 0, 0, 0);
            tagView.setTextColor(tagColor);
            tagView.setBackgroundDrawable(getResources().getDrawable(tagBgResources));
            // Up to 3 characters gets a 45dp-wide tag, longer text gets 60dp, and the height is
            // always 17dp.
            if (tagStr.length() <= 3) {
                mTagLl.addView(tagView, AndroidUtils.dip2px(mContext, 45), AndroidUtils.dip2px(mContext, 17));
            } else {
                mTagLl.addView(tagView, AndroidUtils.dip2px(mContext, 60), AndroidUtils.dip2px(mContext, 17));
            }
            // This blank 3dp-wide TextView is the gap after each tag.
            TextView view = new TextView(mContext);
            mTagLl.addView(view, AndroidUtils.dip2px(mContext, 3), AndroidUtils.dip2px(mContext, 17));
        }
    }

    /**
     * Maps decoration code 1, 2 or 3 to its label; 0 and any other value give an empty string.
     */
    private String getDecoration(int decoration) {
        if (decoration == 0) {
            return "";
        } else if (decoration == 1) {
            return "毛坯";
        } else if (decoration == 2) {
            return "普通装修";
        } else if (decoration == 3) {
            return "精装修";
        }
        return "";
    }
}
