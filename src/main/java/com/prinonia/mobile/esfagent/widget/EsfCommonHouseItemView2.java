/*
 * Shows one house listing as a selectable list row. setHouseData stores the HouseDetailVo and
 * fills in the cover image, a picture-quality badge, a community/building/room title, the layout,
 * area, floor and price, up to four label tags and a status overlay on the cover. Selection state
 * lives in the bound item, not in the view: the checkbox listener copies each change into the item
 * and then calls the optional onSelectedCountChanged listener. initViews, which every constructor
 * calls, looks up the child views once so that they can be rebound for each item.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.prinonia.mobile.esfagent.utils.EsfCompatibleUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class EsfCommonHouseItemView2 extends FrameLayout {

    private LinearLayout mHouseInfoLl;

    private ImageView mHouseImage;
    /**
     * Overlay text on the cover image, shown only while the sale status is 2.
     */
    private TextView mPicCoverTipTv;
    /**
     * Badge showing the indoor-picture audit score; it is hidden for any score outside 1 to 3.
     */
    private TextView mCheckRealTag;
    private TextView mCellNameTv;
    private TextView mHuxingTv;
    private TextView mAreaTv;
    private TextView mFloorTv;
    private TextView mPriceTv;
    private LinearLayout mTagLl;
    private Context mContext;
    /**
     * The item currently bound to this row. The checkbox listener writes into it, so setHouseData
     * must have been called before the box can be toggled.
     */
    private HouseDetailVo mHouseDetailVo;
    private CheckBox checkBox;
    /**
     * Optional listener, and may be null; every use checks for null first.
     */
    private onSelectedCountChanged dataChangedListener;

    /**
     * Uses GONE rather than INVISIBLE, so the checkbox gives up its space as well. No method here
     * makes it visible again.
     */
    public void setCheckBoxInVisiable() {
        checkBox.setVisibility(GONE);

    }

    public void setDataChangedListener(onSelectedCountChanged dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    /**
     * Called after every change of the checkbox state, whether the user toggles it or setHouseData
     * rebinds a differently checked item. It passes no arguments, so the receiver must recount the
     * selection from its own data.
     */
    public interface onSelectedCountChanged {
        void checked();

    }

    public EsfCommonHouseItemView2(Context context) {
        super(context);
        initViews(context);
    }

    public EsfCommonHouseItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EsfCommonHouseItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfCommonHouseItemView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * The layout is inflated with this frame as its attached root, so houseInfoView is this view
     * and every lookup below finds one of its children.
     */
    private void initViews(Context context) {
        mContext = context;
        View houseInfoView = LayoutInflater.from(context).inflate(R.layout.esf_common_house_item_2, this);
        checkBox = (CheckBox) houseInfoView.findViewById(R.id.cb);

        checkBox.setTag(mHouseDetailVo);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
                checkBox.setChecked(isChecked);
                // The state is kept in the bound item so that a reused row shows it again when
                // updateBaseHouseInfoUi calls setChecked(isChecked()).
                mHouseDetailVo.setChecked(isChecked);
                if (dataChangedListener != null) {
                    dataChangedListener.checked();
                }
            }
        });
        mHouseInfoLl = (LinearLayout) houseInfoView.findViewById(R.id.esf_common_house_item_house_info_ll);
        mPicCoverTipTv = (TextView) houseInfoView.findViewById(R.id.esf_common_house_item_pic_cover_tip_tv);
        mHouseImage = (ImageView) houseInfoView.findViewById(R.id.esf_common_house_item_img);
        mCheckRealTag = (TextView) houseInfoView.findViewById(R.id.esf_common_house_item_tag_checkreal);
        mCellNameTv = (TextView) houseInfoView.findViewById(R.id.esf_common_house_item_cellname);
        mHuxingTv = (TextView) houseInfoView.findViewById(R.id.esf_common_house_item_huxing);
        mAreaTv = (TextView) houseInfoView.findViewById(R.id.esf_common_house_item_area);
        mFloorTv = (TextView) houseInfoView.findViewById(R.id.esf_common_house_item_floor);
        mPriceTv = (TextView) houseInfoView.findViewById(R.id.esf_common_house_item_price);
        mTagLl = (LinearLayout) houseInfoView.findViewById(R.id.esf_common_house_item_tagll);
    }


    /**
     * Returns the inner info layout rather than the window's root view, so any caller of
     * getRootView on this row receives that child.
     */
    @Override
    public View getRootView() {
        return mHouseInfoLl;
    }

    /**
     * 设置数据
     */
    public void setHouseData(HouseDetailVo houseDetailVo) {
        // This must be assigned before the UI update, because the setChecked call inside it can
        // fire the checkbox listener. That listener writes into mHouseDetailVo, so the new item
        // has to be the one it writes to.
        this.mHouseDetailVo = houseDetailVo;
        updateBaseHouseInfoUi(mHouseDetailVo);
    }

    /**
     * 基本房源信息
     */
    private void updateBaseHouseInfoUi(HouseDetailVo houseDetailVo) {
        // With a null item nothing is updated, and the row keeps showing the previous item's
        // contents.
        if (houseDetailVo == null) {
            return;
        }

        // CompoundButton notifies its listener only when the state actually changes. Binding an
        // item whose flag differs from the row's current state therefore also calls
        // dataChangedListener.checked().
        checkBox.setChecked(houseDetailVo.isChecked());
        String coverUrl = houseDetailVo.getCoverPic();
        String cellName = houseDetailVo.getCellName();
        String huxing = "";
        // When no layout string is given, it is composed from the room, hall and bathroom counts:
        // for example, shi 3, ting 2 and wei 1 give "3室2厅1卫". That result is never empty, and
        // neither is the other branch, so mHuxingTv always ends up visible.
        if (TextUtils.isEmpty(houseDetailVo.getHuxing())) {
            huxing = houseDetailVo.getShi() + "室" + houseDetailVo.getTing() + "厅" + houseDetailVo.getWei() + "卫";
        } else {
            huxing = houseDetailVo.getHuxing();
        }

        double area = houseDetailVo.getArea();
        String louceng = houseDetailVo.getLouceng();
        houseDetailVo.getSubscribeCnt();
        houseDetailVo.getConsultCnt();
        double price = houseDetailVo.getPrice();
        List<String> lables = houseDetailVo.getTagList();
        int indoorPicScore = houseDetailVo
                .getIndoorPicAuditScore();
        houseDetailVo.getClaimScore();
        houseDetailVo.getPoints();
        int houseStatus = houseDetailVo.getSaleStatus();

        HouseOperType houseOperType = houseDetailVo.getHouseOperTypeNewEnum();

        // An empty cover URL loads the no-image placeholder, so a reused row never keeps the
        // previous house's picture.
        if (!TextUtils.isEmpty(coverUrl)) {
            FddImageLoader.loadeImage(mHouseImage, coverUrl).execute(mContext);
        } else {
            FddImageLoader.loadeImage(mHouseImage, R.mipmap.esf_house_noimage_holder_1).execute(mContext);
        }


        // The badge is made visible first so that any of the three known scores shows it; every
        // other score, including 0, hides it in the last branch.
        mCheckRealTag.setVisibility(VISIBLE);

        // Score 1 gets a green background with "优秀". Scores 2 and 3 share the yellow background
        // but have different text.
        if (indoorPicScore == 1) {
            Drawable draw = EsfCompatibleUtil.getDrawable(getContext(), R.drawable.esf_shape_house_list_checkreal_tag_green_bg, null);
            EsfCompatibleUtil.setBackground(mCheckRealTag, draw);
            mCheckRealTag.setText("优秀");
        } else if (indoorPicScore == 2) {
            Drawable draw = EsfCompatibleUtil.getDrawable(getContext(), R.drawable.esf_shape_house_list_checkreal_tag_yellow_bg, null);
            EsfCompatibleUtil.setBackground(mCheckRealTag, draw);
            mCheckRealTag.setText("良好");
        } else if (indoorPicScore == 3) {
            Drawable draw = EsfCompatibleUtil.getDrawable(getContext(), R.drawable.esf_shape_house_list_checkreal_tag_yellow_bg, null);
            EsfCompatibleUtil.setBackground(mCheckRealTag, draw);
            mCheckRealTag.setText("一般");
        } else {
            mCheckRealTag.setVisibility(GONE);
        }

        // The title is the cell name, then the building, then "-" and the room, with the room
        // added only when a building exists. For example, cell "A", building "3栋" and room "1201"
        // give "A3栋-1201"; without a building, the room is dropped.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(cellName)) {
            stringBuilder.append(cellName);
        }
        if (!TextUtils.isEmpty(houseDetailVo.getBuilding())) {
            stringBuilder.append(houseDetailVo.getBuilding());
            if (!TextUtils.isEmpty(houseDetailVo.getRoom())) {
                stringBuilder.append("-");
                stringBuilder.append(houseDetailVo.getRoom());
            }
        }
        mCellNameTv.setText(stringBuilder.toString());
        if (!TextUtils.isEmpty(huxing)) {

            mHuxingTv.setVisibility(VISIBLE);
            mHuxingTv.setText(huxing);
        } else {
            mHuxingTv.setVisibility(GONE);
        }

        // Area and price both go through BusinessUtils.getAppDoubleValueStr before their unit
        // suffix is appended.
        mAreaTv.setText(BusinessUtils.getAppDoubleValueStr(area) + "㎡");

        if (!TextUtils.isEmpty(louceng)) {
            mFloorTv.setVisibility(VISIBLE);
            mFloorTv.setText(louceng);
        } else {
            mFloorTv.setVisibility(GONE);
        }
        mPriceTv.setText(BusinessUtils.getAppDoubleValueStr(price) + "万");
        // Only MY_PRIME, or MY_MAINTAIN on a house without indoor pictures, gives an operation tag
        // text; every other type gives null.
        String str = null;
        if (houseOperType == HouseOperType.MY_PRIME) {
            str = "主获客人";
        } else if (houseOperType == HouseOperType.MY_MAINTAIN && !houseDetailVo.isWithIndoorPic()) {
            str = "抢获客人";
        } else {
            str = null;
        }

        setTagView(lables, str);

        // Sale status 2 shows "已下架" over the cover. Any other status hides the overlay, which also
        // clears one left behind by a reused row.
        if (houseStatus == 2) {
            mPicCoverTipTv.setVisibility(VISIBLE);
            mPicCoverTipTv.setText("已下架");

        } else {
            mPicCoverTipTv.setVisibility(GONE);

        }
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
        // Clearing is needed because the same row is rebound to many items; without it, tags from
        // earlier items would pile up.
        mTagLl.removeAllViews();
        if (!CollectionUtils.isEmpty(lables)) {
            // At most four labels are shown. For example, 6 labels give the first 4, which means 8
            // child views, because addTag adds a spacer after each tag.
            int maxLable = 4;
            int count = 0;
            if (lables.size() <= 4) {
                count = lables.size();

            } else {
                count = maxLable;
            }
            for (int i = 0; i < count; i++) {
                // Every label gets text colour #59a5b6 and the same gray background drawable.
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
        // An empty label adds nothing, not even a spacer, but it still uses one of the four slots
        // counted in setTagView.
        if (!TextUtils.isEmpty(tagStr)) {
            TextView tagView = new TextView(mContext);
            tagView.setText(tagStr);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tagView.setGravity(Gravity.CENTER);
            tagView.setPadding(0, 0, 0, 0);
            tagView.setTextColor(tagColor);
            tagView.setBackgroundDrawable(getResources().getDrawable(tagBgResources));
            // The width is chosen by character count rather than by measuring the text: up to 3
            // characters gives 45dp, longer labels 60dp, and the height is always 17dp.
            if (tagStr.length() <= 3) {
                mTagLl.addView(tagView, AndroidUtils.dip2px(mContext, 45), AndroidUtils.dip2px(mContext, 17));
            } else {
                mTagLl.addView(tagView, AndroidUtils.dip2px(mContext, 60), AndroidUtils.dip2px(mContext, 17));
            }
            // This blank 3dp-wide TextView serves as the gap after each tag.
            TextView view = new TextView(mContext);
            mTagLl.addView(view, AndroidUtils.dip2px(mContext, 3), AndroidUtils.dip2px(mContext, 17));
        }
    }
}
