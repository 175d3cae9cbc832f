/*
 * Shows the result screen after a house listing is published or claimed, built from the serialized
 * listing and the "type" and "protectDays" extras of the launching intent. initViews reads those
 * extras, binds the views and wires two buttons: one opens the photo upload screen, the other
 * opens the listing detail screen. fillData then fills in the house summary, the owner contact,
 * the feature tags and one of four tip layouts chosen by type. fillData relies on the fields set
 * in initViews, so it must run after initViews. Every exit goes through the overridden finish,
 * which reports result code 64.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfSellHouseVo;
import com.prinonia.mobile.esfagent.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.CommonDialog;

public class EsfPublishHouseSuccessActivity extends BaseActivityWithTitle {

    /**
     * Intent extra key under which the caller passes the EsfSellHouseVo as a Serializable.
     */
    public static final String EXTRA_HOUSE_VO = "extra_house_vo";
    private TextView tips1, tips2, tips3;
    private LinearLayout houseTagLayout;
    private TextView ownerInfoText;
    private TextView ownerPhoneText;
    private Button addPhotoButton;
    private Button seeDetailButton;

    private EsfSellHouseVo houseVo;
    private final String successMessage = "平台已有此房，免积分认领成功";
    private final String highlightColor = "#F24500";
    private final String blackColor = "#000000";

    /**
     * Scenario code from the "type" extra; only 1 to 4 change the tip texts, and the default 0
     * leaves the layout's own text in place.
     */
    private int type;
    /**
     * Days of photo-upload protection from the "protectDays" extra, defaulting to 0.
     */
    private int protectDays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_esf_publish_house_success;
    }

    @Override
    public void initViews() {
        super.initViews();
        AnalysisUtil.onEvent(getActivity(), "ESF_V8_2_PUBLISH_HOUSE_THIRD_ENTER");
        // Without a listing the screen still toasts success and closes with result 64.
        houseVo = (EsfSellHouseVo) getIntent().getSerializableExtra(EXTRA_HOUSE_VO);
        if(houseVo == null){
            showToast("房源发布成功！");
            setResult(64);
            finish();
        }
        type = getIntent().getIntExtra("type",0);
        protectDays = getIntent().getIntExtra("protectDays",0);
        tips1 = (TextView) findViewById(R.id.tv_tips1);
        tips2 = (TextView) findViewById(R.id.tv_tips2);
        tips3 = (TextView) findViewById(R.id.tv_tips3);
        houseTagLayout = (LinearLayout) findViewById(R.id.esf_publish_house_success_house_tag);
        ownerInfoText = (TextView) findViewById(R.id.esf_publish_house_success_owner_info);
        ownerPhoneText = (TextView) findViewById(R.id.esf_publish_house_success_owner_cellnum);
        addPhotoButton = (Button) findViewById(R.id.esf_publish_house_success_add_photo);
        seeDetailButton = (Button) findViewById(R.id.esf_publish_house_success_see_detail);

        addPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.onEvent(getActivity(), "ESF_V8_2_PUBLISH_HOUSE_THIRD_ADD_PICS_CLICK");
                // Opens the upload screen for the published house by its id, then closes this
                // screen.
                Intent intent = EsfPublishHouseUploadImageActivityNew.newIntent(getActivity(), houseVo.getHouseId());
                startActivity(intent);
                setResult(64);
                finish();
            }
        });
        seeDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EsfFinalHouseDetailActivity.class);
                intent.putExtra("houseId", houseVo.getHouseId());
                startActivity(intent);
                setResult(64);
                finish();
            }
        });
    }

    @Override
    public void finish() {
        setResult(64);
        super.finish();
    }

    @Override
    public void fillData() {
        super.fillData();
        setTitleText("发布房源成功");
        // The cell name is only written when non-empty, so the layout's default text stays
        // otherwise.
        if (!TextUtils.isEmpty(houseVo.getCellName()))
            ((TextView) findViewById(R.id.esf_publish_house_success_house_baseinfo)).setText(houseVo.getCellName());
        ((TextView) findViewById(R.id.tv_building)).setText(houseVo.getBuildingNo());
        ((TextView) findViewById(R.id.tv_room)).setText(houseVo.getRoomNo());
        int shi = houseVo.getShi();
        int ting = houseVo.getTing();
        int wei = houseVo.getWei();

        ((TextView) findViewById(R.id.tv_house_type)).setText(shi + "室" + ting + "厅" + wei + "卫  ");
        ((TextView) findViewById(R.id.tv_house_area)).setText(houseVo.getArea() + "㎡");
        ((TextView) findViewById(R.id.tv_on_floor)).setText(houseVo.getOnFloor() + "/" + houseVo.getAllFloor() + "F");
        ((TextView) findViewById(R.id.tv_house_heading)).setText(EsfPublishHouseDetailActivity.DIRECTIONS[houseVo
                .getDirection() - 1]);

		if (houseVo != null) {
            if (!TextUtils.isEmpty(houseVo.getLinkman())) {
                String ownerInfoString;
                ownerInfoString = houseVo.getLinkman();
                // Sex code 1 appends the title for a man; any other value appends the title for a
                // woman.
                if (houseVo.getLinkmanSex() == 1) {
                    ownerInfoString += "  先生";
                } else {
                    ownerInfoString += "  女士";
                }
                if (!TextUtils.isEmpty(ownerInfoString)) {
                    ownerInfoText.setText(ownerInfoString);
                }
            }
        }

		if (houseVo != null) {
            if (!TextUtils.isEmpty(houseVo.getLinkmanPhone())) {
                ownerPhoneText.setText(houseVo.getLinkmanPhone());
            }
        }

        // 手动加入４个标签
        int propertyTime = houseVo.getPropertyYears();
        // Property years 1, 2 and 3 map to under two years, over two years and over five years;
        // other values add no tag. This tag passes first=true so no divider is drawn before it.
        if (propertyTime == 1) {
            addHouseTag("不满两年", true);
        } else if (propertyTime == 2) {
            addHouseTag("满两年", true);
        } else if (propertyTime == 3) {
            addHouseTag("满五年", true);
        }
        boolean isOnlyOne = houseVo.isOnlyHouse();
        // The "no loan" tag below is added when isHaveLoan() returns false.
        boolean isNoBank = houseVo.isHaveLoan();
        boolean isSouth = houseVo.isSouth();
        if (isOnlyOne) {
            addHouseTag("唯一住房", false);
        }
        if (!isNoBank) {
            addHouseTag("无贷款", false);
        }
        if (isSouth) {
            addHouseTag("南北通透", false);
        }
        switch (type){
            case 1:
                tips1.setText(successMessage);
                // With no protection days left, anyone maintaining the listing may upload photos.
                if (protectDays <= 0){
                    tips2.setText("参与维护人员均可传图");
                }else {
                    String tips2Str = "当前处于传图保护期，"+protectDays+"天后开放";
                    SpannableString spannableString = new SpannableString(tips2Str);
                    // The text is a 10-character prefix, the day count, then 4 characters, so 14
                    // plus the digit count spans it all. For protectDays 5 the length is 15 and
                    // the orange span [10,11) covers just the "5".
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(blackColor)),0,14+String.valueOf(protectDays).length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(highlightColor)),10,10+String.valueOf(protectDays).length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tips2.setText(spannableString);
                    // During protection the upload button is disabled and greyed out.
                    addPhotoButton.setEnabled(false);
                    addPhotoButton.setBackgroundColor(Color.parseColor("#cccccc"));
                }
                tips3.setText("率先添加室内图，可抢获客权");
                break;
            case 2:
                tips1.setText(successMessage);
                tips2.setText("房源已认证");
                tips3.setText("主动带看，可增加获客机会");
                // In scenario 2 the listing is already certified, so photo upload is switched off.
                addPhotoButton.setEnabled(false);
                addPhotoButton.setBackgroundColor(Color.parseColor("#cccccc"));
                break;
            case 3:
                tips1.setText(successMessage);
                String tips2Str = "恭喜您，成为房源主获客人";
                SpannableString spannableString = new SpannableString(tips2Str);
                // The headline is 12 characters; [0,12) is black and [8,12) colours its last four
                // characters orange.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(blackColor)),0,12,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(highlightColor)),8,12,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tips2.setText(spannableString);
                tips3.setText("率先添加室内图，长期保持获客权");
                break;
            // Unlike cases 1 to 3, this case puts the headline in tips1 instead of the shared
            // success message.
            case 4:
                String tipsStr = "恭喜您，成为房源主获客人";
                SpannableString spannableStr = new SpannableString(tipsStr);
                spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor(blackColor)),0,12,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor(highlightColor)),8,12,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tips1.setText(spannableStr);
                String tip2 = protectDays+"天内仅有您可以传图";
                SpannableString spannable2 = new SpannableString(tip2);
                // The suffix after the day count is 9 characters long, so [0, 9+digits) spans the
                // whole string. The orange span [0, 1+digits) covers the number plus the following
                // character, e.g. "5天" when protectDays is 5.
                spannable2.setSpan(new ForegroundColorSpan(Color.parseColor(blackColor)),0,9+String.valueOf(protectDays).length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannable2.setSpan(new ForegroundColorSpan(Color.parseColor(highlightColor)),0,1+String.valueOf(protectDays).length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tips2.setText(spannable2);
                tips3.setText("率先添加室内图，长期保持获客权");
                break;
        }
    }

    /**
     * Appends one tag label to houseTagLayout; when first is false a thin vertical divider is
     * added before the label to separate it from the previous tag.
     */
    private void addHouseTag(String tag, boolean first) {
        if (!first) {
            View view = new View(this);
            // The divider is 1 px wide and 13 dp tall, with 4 dp of margin on each side.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, AndroidUtils.dip2px(this, 13f));
            lp.gravity = Gravity.CENTER_VERTICAL;
            int margin = AndroidUtils.dip2px(this, 4f);
            lp.setMargins(margin, 0, margin, 0);
            view.setLayoutParams(lp);
            // Uses the tag text's hue at low alpha so the divider stays faint.
            view.setBackgroundColor(Color.parseColor("#1059A5B6"));
            houseTagLayout.addView(view);
        }
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.parseColor("#59A5B6"));
        textView.setText(tag);
        houseTagLayout.addView(textView);
    }

    /**
     * Opens a single-button dialog that explains the rules for becoming the listing's main agent,
     * including the 5-day photo protection period.
     */
    public void toRule(View view) {
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setTitle("主获客人规则");
        dialog.setContent("1、第一个发布/第一个认领/最新上架房源的人将暂时成为主获客人\n" +
                "2、上传室内图且评级为优秀/良好/一般，即确定成为了房源主获客人\n" +
                "3、主获客人有5天的传图保护期，5天内只可由主获客人上传室内图");
        dialog.setContentGravity(3);
        dialog.showSingleButton();
        // The only button just dismisses the dialog; nothing else changes.
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
