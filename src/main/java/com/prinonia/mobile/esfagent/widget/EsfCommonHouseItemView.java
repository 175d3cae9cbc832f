/*
 * Card that shows one house listing from a HouseDetailVo and lets the agent call the owner of
 * their own prime or maintained houses. setHouseData stores the item, then fills the upper part
 * and then the lower part. The upper part holds the image, quality tag, name, size, floor, price,
 * tags, points badge and delisted cover. The lower service part is shown only for some operation
 * types. Tapping the call button takes the stored item's house id, requests a number from
 * RestfulNetworkManager and opens EsfCallActivity with it.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.content.Intent;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.prinonia.agent.xf.entity.pojo.HouseOperType;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfCallActivity;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.EsfCompatibleUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class EsfCommonHouseItemView extends FrameLayout implements View.OnClickListener {

    /**
     * The last item bound; onClick reads it, so a click acts on the most recent setHouseData call.
     */
    private HouseDetailVo mHouseDetailVo;

    private LinearLayout mHouseInfoLl;
    private TextView mPicCoverTipTv;
    private ImageView mHouseImage;
    private TextView mCheckRealTag;
    private TextView mCellNameTv;
    private TextView mHuxingTv;
    private TextView mAreaTv;
    private TextView mFloorTv;
    private TextView mStatusTv;
    private TextView mPriceTv;
    private TextView mJiFenTv;
    private TextView mRightTipTv;
    private LinearLayout mTagLl;
    private LinearLayout mMyServiceInfoLl;
    private TextView mWarnTv;
    private TextView mCallOwnerTv;
    /**
     * The constructor's context, used for image loading, dp conversion and creating tag views.
     */
    private Context mContext;

    public EsfCommonHouseItemView(Context context) {
        super(context);
        initViews(context);
    }

    public EsfCommonHouseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EsfCommonHouseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfCommonHouseItemView(Context context, AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        mContext = context;
        // Inflating with this view as root attaches the layout under this FrameLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.esf_common_house_item, this);
        mHouseInfoLl = (LinearLayout) rootView.findViewById(R.id.esf_common_house_item_house_info_ll);
        mPicCoverTipTv = (TextView) rootView.findViewById(R.id.esf_common_house_item_pic_cover_tip_tv);

        mHouseImage = (ImageView) rootView.findViewById(R.id.esf_common_house_item_img);

        mCheckRealTag = (TextView) rootView.findViewById(R.id.esf_common_house_item_tag_checkreal);

        mCellNameTv = (TextView) rootView.findViewById(R.id.esf_common_house_item_cellname);
        mHuxingTv = (TextView) rootView.findViewById(R.id.esf_common_house_item_huxing);
        mAreaTv = (TextView) rootView.findViewById(R.id.esf_common_house_item_area);
        mFloorTv = (TextView) rootView.findViewById(R.id.esf_common_house_item_floor);
        mStatusTv = (TextView) rootView.findViewById(R.id.esf_common_house_item_status);
        mPriceTv = (TextView) rootView.findViewById(R.id.esf_common_house_item_price);
        mJiFenTv = (TextView) rootView.findViewById(R.id.esf_common_house_item_jifen);
        mRightTipTv = (TextView) rootView.findViewById(R.id.esf_common_house_item_right_tip);
        mWarnTv = (TextView) rootView.findViewById(R.id.esf_common_house_item_warn);
        mCallOwnerTv = (TextView) rootView.findViewById(R.id.esf_common_house_item_call_owner);
        mTagLl = (LinearLayout) rootView.findViewById(R.id.esf_common_house_item_tagll);

        mMyServiceInfoLl = (LinearLayout) rootView.findViewById(R.id.esf_common_house_item_my_service_ll);
    }

    /**
     * Overrides View.getRootView to return the inner house-info layout instead of the top of the
     * window's view hierarchy.
     */
    public View getRootView() {
        return mHouseInfoLl;
    }

    /**
     * Both parts return early on null. A null item therefore keeps the old content on screen but
     * clears mHouseDetailVo, so clicks then do nothing.
     */
    public void setHouseData(HouseDetailVo comResult) {
        mHouseDetailVo = comResult;
        updateBaseHouseInfoUi(mHouseDetailVo);
        setMyHouseInfo(mHouseDetailVo);
    }

    private void updateBaseHouseInfoUi(HouseDetailVo comResult) {
        if (comResult == null) {
            return;
        }
        String coverPo = comResult.getCoverPic();
        String cellname = comResult.getCellName();
        String huxing = comResult.getHuxing();
        double area = comResult.getArea();
        String floor = comResult.getLouceng();
        comResult.getSubscribeCnt();
        comResult.getConsultCnt();
        double price = comResult.getPrice();
        List<String> tagList = comResult.getTagList();
        int claimScore = comResult.getClaimScore();
        comResult.getPoints();
        int status = comResult.getSaleStatus();
        int indoorPicAuditScore = comResult.getIndoorPicAuditScore();
        HouseOperType operType = comResult.getHouseOperTypeNewEnum();
        //设置上面一部分
        if (!TextUtils.isEmpty(coverPo)) {
            // Loads the cover URL when there is one and a placeholder resource otherwise, so a
            // reused view does not keep the previous house's image.
            FddImageLoader.loadeImage(mHouseImage, coverPo).execute(mContext);
        } else {
            FddImageLoader.loadeImage(mHouseImage, R.mipmap.esf_house_noimage_holder_1).execute(mContext);
        }

        // Indoor picture scores 1, 2 and 3 each get their own label, on a green background for 1
        // and yellow for 2 and 3. Any other score hides the tag.
        mCheckRealTag.setVisibility(VISIBLE);
        if (indoorPicAuditScore == 1) {
            Drawable bgDrawable = EsfCompatibleUtil.getDrawable(getContext(), R.drawable.esf_shape_house_list_checkreal_tag_green_bg, null);
            EsfCompatibleUtil.setBackground(mCheckRealTag, bgDrawable);
            mCheckRealTag.setText("优秀");
        } else if (indoorPicAuditScore == 2) {
            Drawable bgDrawable = EsfCompatibleUtil.getDrawable(getContext(), R.drawable.esf_shape_house_list_checkreal_tag_yellow_bg, null);
            EsfCompatibleUtil.setBackground(mCheckRealTag, bgDrawable);
            mCheckRealTag.setText("良好");
        } else if (indoorPicAuditScore == 3) {
            Drawable bgDrawable = EsfCompatibleUtil.getDrawable(getContext(), R.drawable.esf_shape_house_list_checkreal_tag_yellow_bg, null);
            EsfCompatibleUtil.setBackground(mCheckRealTag, bgDrawable);
            mCheckRealTag.setText("一般");
        } else {
            mCheckRealTag.setVisibility(GONE);
        }

        // Stays null unless the house is MY_PRIME, or MY_MAINTAIN without indoor pictures; null
        // means no customer tag is added.
        String customerDesc = null;

        if (operType == HouseOperType.MY_PRIME) {
            customerDesc = "主获客人";
        } else if (operType == HouseOperType.MY_MAINTAIN) {
            if (!comResult.isWithIndoorPic()) {
                customerDesc = "抢获客人";
            }
        }

        // The name is the community name, then the building, then "-" and the room; building and
        // room are added only for MY_MAINTAIN and MY_PRIME. Example: "A", building "3" and room
        // "502" give "A3-502"; with no room, "A3".
        StringBuilder cellNameBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(cellname)) {
            cellNameBuilder = new StringBuilder(cellname);
        }
        if (operType == HouseOperType.MY_MAINTAIN || operType == HouseOperType.MY_PRIME) {
            String buildNo = comResult.getBuilding();
            String roomNo = comResult.getRoom();
            if (!TextUtils.isEmpty(buildNo)) {
                cellNameBuilder.append(buildNo);
            }
            if (!TextUtils.isEmpty(roomNo)) {
                cellNameBuilder.append("-");
                cellNameBuilder.append(roomNo);
            }
        }
        mCellNameTv.setText(cellNameBuilder.toString());
        if (!TextUtils.isEmpty(huxing)) {
            mHuxingTv.setVisibility(VISIBLE);
            mHuxingTv.setText(huxing);
        } else {
            mHuxingTv.setVisibility(GONE);
        }
        // Area and price are formatted by BusinessUtils, then get the unit suffixes ㎡ and 万.
        mAreaTv.setText(BusinessUtils.getAppDoubleValueStr(area) + "㎡");
        if (!TextUtils.isEmpty(floor)) {
            mFloorTv.setVisibility(VISIBLE);
            mFloorTv.setText(floor);
        } else {
            mFloorTv.setVisibility(GONE);
        }
        mPriceTv.setText((BusinessUtils.getAppDoubleValueStr(price) + "万"));
        setTagView(tagList, customerDesc);
        // The background is reset first because the free-points case swaps it; without this, a
        // reused view would keep the free background.
        mJiFenTv.setBackgroundResource(R.drawable.esf_shape_house_list_tag_yellow_bg);
        // The points badge appears only for FDD_HOUSE_OTHER_SERVICE. A positive claimScore shows
        // the points required; zero or less shows the free label.
        if (operType == HouseOperType.FDD_HOUSE_OTHER_SERVICE) {
            mJiFenTv.setVisibility(VISIBLE);
            if (claimScore > 0) {
                mJiFenTv.setText("需" + claimScore + "分");
            } else {
                mJiFenTv.setBackgroundResource(R.drawable.esf_shape_house_list_tag_free_claim_bg);
                mJiFenTv.setText("免积分");
            }
        } else {
            mJiFenTv.setVisibility(GONE);
        }
        // Hidden on every bind.
        mRightTipTv.setVisibility(GONE);

        // Sale status 2 puts a delisted label over the image; any other status hides it.
        if (status == 2) {
            mPicCoverTipTv.setVisibility(VISIBLE);
            mPicCoverTipTv.setText("已下架");
        } else {
            mPicCoverTipTv.setVisibility(GONE);
        }
    }

    private void setTagView(List<String> tagList, String customerType) {
        // The tag row is hidden only when there are no tags and no customer label.
        if (CollectionUtils.isEmpty(tagList) && TextUtils.isEmpty(customerType)) {
            mTagLl.setVisibility(GONE);
        } else {
            mTagLl.setVisibility(VISIBLE);
            // Old tags are removed first so that rebinding does not append to the previous house's
            // tags.
            mTagLl.removeAllViews();
            int customer = 0;
            if (!TextUtils.isEmpty(customerType)) {
                customer = 1;
                if ("主获客人".equals(customerType)) {
                    addTag(customerType, Color.parseColor("#ff4500"),
                            R.drawable.esf_shap_house_tag_red_bg);
                } else if ("抢获客人".equals(customerType)) {
                    addTag(customerType, Color.parseColor("#ffb300"),
                            R.drawable.esf_shap_house_tag_yellow_bg);
                }

            }

            if (!CollectionUtils.isEmpty(tagList)) {
                // At most four slots, and a customer label uses one. Example: a label plus six
                // tags gives size 3, so one label and three tags; with no label, four tags.
                int size = 4 - customer;
                int length = tagList.size() > size ? size : tagList.size();
                for (int i = 0; i < length; i++) {
                    addTag(tagList.get(i), Color.parseColor("#59a5b6"), R.drawable.esf_shap_house_tag_gray_bg);
                }
            }
        }
    }

    /**
     * Empty tags add nothing, not even spacing. Tags of up to three characters get a 45dp cell,
     * longer ones 60dp; all are 17dp high. A blank 3dp TextView after each tag gives the spacing.
     */
    private void addTag(String tag, int color, int resId) {
        if (!TextUtils.isEmpty(tag)) {
            TextView textView = new TextView(mContext);
            textView.setText(tag);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, 0, 0, 0);
            textView.setTextColor(color);
            textView.setBackgroundDrawable(getResources().getDrawable(resId));

            if (tag.length() <= 3) {

                mTagLl.addView(textView, AndroidUtils.dip2px(mContext, 45),
                        AndroidUtils.dip2px(mContext, 17));
            } else {
                mTagLl.addView(textView, AndroidUtils.dip2px(mContext, 60),
                        AndroidUtils.dip2px(mContext, 17));
            }

            TextView spaceTv = new TextView(mContext);
            mTagLl.addView(spaceTv, AndroidUtils.dip2px(mContext, 3),
                    AndroidUtils.dip2px(mContext, 17));
        }

    }

    private void setMyHouseInfo(HouseDetailVo comResult) {
        if (comResult == null) {
            return;
        }
        //设置下面一部分
        HouseOperType operType = comResult.getHouseOperTypeNewEnum();
        // The lower section, the warning text and the call button appear only for MY_PRIME and
        // MY_MAINTAIN.
        if (operType == HouseOperType.MY_PRIME || operType == HouseOperType.MY_MAINTAIN) {
            mMyServiceInfoLl.setVisibility(VISIBLE);

            if (!TextUtils.isEmpty(comResult.getHouseTag())) {
                mWarnTv.setVisibility(VISIBLE);
                // A house tag starting with "!" is shown without that character and with a warning
                // icon; any other tag is shown as is, with no icon. The non-empty check above
                // makes substring(0, 1) valid.
                if ("!".equals(comResult.getHouseTag().substring(0, 1))) {
                    mWarnTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.esf_house_item_warn, 0, 0, 0);
                    mWarnTv.setText(comResult.getHouseTag().substring(1));
                } else {
                    mWarnTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    mWarnTv.setText(comResult.getHouseTag());
                }
            } else {
                mWarnTv.setVisibility(GONE);
            }
            // The call click listener is attached only here, for the two types that show the
            // section.
            mCallOwnerTv.setOnClickListener(this);
        } else {
            mMyServiceInfoLl.setVisibility(GONE);
        }
    }

    /**
     * Asks the server for a number for this house. On success it opens EsfCallActivity with that
     * number as extra "cellNum". The error and failure callbacks return false and do nothing else.
     */
    protected void requestAXB(long houseId) {
        UIDataListener<String> listener = new UIDataListener<String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onFinished(boolean isSuccess) {

            }

            @Override
            public void onResponse(String cellNum, String code, String msg) {
                Intent intent = new Intent();
                intent.putExtra("cellNum", cellNum);
                intent.setClass(getContext(), EsfCallActivity.class);
                if (!(getContext() instanceof Context)) {
                    getContext().startActivity(intent);
                } else {
                    VdsAgent.startActivity(getContext(), intent);
                }
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public boolean onFail(String cellNum, String code, String msg) {
                return false;
            }
        };

        // The request is sent through the RestfulNetworkManager singleton, and the listener above
        // receives the reply.
        RestfulNetworkManager.getInstance().getOwnerAXB(listener, houseId);

    }

    @Instrumented
    @Override
    public void onClick(View view) {
        // The click is reported to VdsAgent before it is handled.
        VdsAgent.onClick(this,view);
        // Only the call-owner button is handled, and no request is sent when no item is bound.
        if (view.getId() == R.id.esf_common_house_item_call_owner) {
            if (mHouseDetailVo != null) {
                requestAXB(mHouseDetailVo.getHouseId());
            }
        }
    }
}
