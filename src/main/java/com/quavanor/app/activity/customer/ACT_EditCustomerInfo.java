/*
 * Edits a customer's age, marital status and family structure on a RecommendCustomerRequest shared
 * through the static ACT_EditCustomerNew.currentRequest field. initExtras marks the option items
 * that match the stored ids, and initViews fills the age field and builds two grids of
 * single-choice tags, each TextView carrying its HouseType as its tag. The click listeners keep
 * each group down to at most one selected item, tracked in selectedMarriage and selectedFamily.
 * Leaving through back or the save button writes the choices and the age into the request and
 * returns a short summary string as a result extra.
 */
package com.quavanor.app.activity.customer;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.HouseRoomType;
import com.quavanor.app.bean.HouseType;
import com.quavanor.app.bean.RecommendCustomerRequest;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.vo.CityAreaVo;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户信息
 */
public class ACT_EditCustomerInfo extends BaseActivity implements View.OnClickListener
{
    /**
     * The same object as ACT_EditCustomerNew.currentRequest, so the fields written in onLeftClick
     * change that shared request directly.
     */
    private RecommendCustomerRequest request;
    /**
     * 婚姻数据
     */
    List<HouseType> marriageOptions;
    /**
     * Container for the marriage tags; each tag is placed by margins computed in
     * populateMarriageOptions.
     */
    private RelativeLayout marriageRoot;
    /**
     * 家庭数据
     */
    List<HouseType> familyOptions;
    private RelativeLayout familyRoot;

    /**
     * Selected marriage item. Clicks clear it before adding, so after any selection it holds one
     * entry; a deselect empties it.
     */
    public List<HouseType> selectedMarriage = new ArrayList<>();
    public List<HouseType> selectedFamily = new ArrayList<>();

    private Button saveButton;
    private EditText ageEdit;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_act_edit_customer_info;
    }

    @Override
    protected void initExtras()
    {
        super.initExtras();
        // The request comes from the static field, not from intent extras.
        if (getIntent() != null) {
            request = ACT_EditCustomerNew.currentRequest;
        }

        // Pre-marks the family option whose typeId equals custFamilyStructure; for example 3 marks
        // "三口之家". A value of 0 or outside 1–4 matches nothing. The list is cached, so these flags
        // are what populateFamilyOptions reads later.
        List<HouseType> lists = getFamilyOptions();
        if (lists != null) {
            for (HouseType maritalStatusEnum : lists) {
                if (request.custFamilyStructure == maritalStatusEnum.typeId) {
                    maritalStatusEnum.isSelect = true;
                }
            }
        }

        // Same matching for marital status against ids 1–3; for example 2 marks "已婚".
        List<HouseType> list = getMarriageOptions();
        if (list != null) {
            for (HouseType maritalStatusEnum : list) {
                if (request.custMarriageStatus == maritalStatusEnum.typeId) {
                    maritalStatusEnum.isSelect = true;
                }
            }
        }

    }

    @Override
    protected void initViews() {
        super.initViews();

        setTitle("客户信息");
        rightView.setVisibility(View.GONE);

        this.marriageRoot = (RelativeLayout) findViewById(R.id.rl_edit_marriage_root);
        this.familyRoot = (RelativeLayout) findViewById(R.id.rl_edit_family_root);

        ageEdit = (EditText) findViewById(R.id.et_CustomerAge);

        saveButton = (Button) findViewById(R.id.btnSave);
        saveButton.setOnClickListener(this);

        // An age of 0 or less counts as unset and leaves the field empty.
        if (request.custAge > 0) {
            ageEdit.setText(request.custAge + "");
        }

        // Both builders read the flags set in initExtras and seed the selected lists with the
        // pre-marked items.
        populateMarriageOptions();
        populateFamilyOptions();
    }

    /**
     * Resets every tag under root to the unselected look and clears isSelect on whatever object
     * its tag holds: HouseType, HouseRoomType or CityAreaVo. With type 0 only the first child is
     * reset; both callers here pass -1, so every child is reset.
     */
    private void clearSelection(int type, RelativeLayout root) {
        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = root.getChildAt(i);
            TextView textView = (TextView) view.findViewById(R.id.area_name);
            textView.setTextColor(getResources().getColor(R.color.font_color_black));
            textView.setBackgroundResource(R.drawable.button_area);
            Object object = textView.getTag();
            if (object instanceof HouseType) {
                ((HouseType)object).isSelect = false;
            } else if (object instanceof HouseRoomType) {
                ((HouseRoomType)object).isSelect = false;
            } else {
                ((CityAreaVo)object).isSelect = false;
            }
            // Stops after the first child when type is 0.
            if (type == 0) {
                if (i == 0) {
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds the marriage grid from the cached options, styling each tag from its isSelect flag
     * and adding pre-selected items to selectedMarriage.
     */
    private void populateMarriageOptions() {

        List<HouseType> lists = getMarriageOptions();
        int count = lists.size();

        marriageRoot.removeAllViews();

        for (int i=0; i<count; i++) {

            View subView = View.inflate(getSelf(), R.layout.customer_will_item, null);

            TextView textView = (TextView) subView.findViewById(R.id.area_name);
            HouseType item = lists.get(i);
            if (item.isSelect) {
                selectedMarriage.add(item);
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.rc_select);

            } else {
                textView.setTextColor(getResources().getColor(R.color.font_color_black));
                textView.setBackgroundResource(R.drawable.button_area);
            }
            textView.setText(item.typeName);
            textView.setTag(item);
            textView.setOnClickListener(marriageClickListener);

            int itemWidth = getSelf().getResources().getDisplayMetrics().widthPixels;

            // Three tags per row: the width is a third of the screen minus 5dp, and item i sits at
            // column i%3, row i/3, using the margins as offsets. For example, on a 1080px screen
            // where 5dp is 15px and 54dp is 162px, ww is 345, and item 4 lands at left 345, top
            // 162.
            int ww = (itemWidth / 3) - CommonUtil.dip2px(getSelf(), 5);
            int hh = CommonUtil.dip2px(getSelf(), 54);
            int ww1 = (i % 3) * ww;
            int hh1 = (i / 3) * hh;

            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ww, RelativeLayout.LayoutParams.WRAP_CONTENT);  //按照ViewGroup布局定义对象
            layoutParams.setMargins(ww1,hh1,0,0);

            marriageRoot.addView(subView, layoutParams);

        }

    }

    /**
     * Toggles the tapped marriage tag. Selecting it resets all tags in the group first, so only
     * one stays selected; tapping the selected tag again leaves none selected.
     */
    private View.OnClickListener marriageClickListener = new OnClickEventCompat() {

        @Override
        public void onEventClick(View v) {
            EventLog.trackEvent(getSelf(), "购房意向_选择物业类型");
            if (v.getTag() != null) {
                TextView textView = (TextView) v;
                HouseType dataDicItem = (HouseType) v.getTag();
                // The flag is flipped before clearSelection runs, and clearSelection also clears
                // it on this item, so it is set again after clearSelection on a select.
                dataDicItem.isSelect = !dataDicItem.isSelect;
                if (dataDicItem.isSelect) {
                    clearSelection(-1, marriageRoot);
                    dataDicItem.isSelect = true;
                    // Clearing before adding keeps the list at one entry.
                    selectedMarriage.clear();
                    selectedMarriage.add(dataDicItem);
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(R.drawable.rc_select);
                } else {
                    // A deselect leaves the list empty.
                    selectedMarriage.remove(dataDicItem);
                    textView.setTextColor(getResources().getColor(R.color.font_color_black));
                    textView.setBackgroundResource(R.drawable.button_area);
                }
            }

        }
    };

    /**
     * Builds the three marriage options once and then returns the same instances, so isSelect
     * flags set in one place are seen everywhere. Ids 1 and 2 are the values onLeftClick turns
     * into text; id 3 adds no text.
     */
    private List<HouseType> getMarriageOptions() {

        if (this.marriageOptions == null) {

            this.marriageOptions = new ArrayList<>();

            HouseType maritalStatusEnum = new HouseType();
            maritalStatusEnum.isSelect = false;
            maritalStatusEnum.typeName = "未婚";
            maritalStatusEnum.typeId = 1;
            this.marriageOptions.add(maritalStatusEnum);

            maritalStatusEnum = new HouseType();
            maritalStatusEnum.isSelect = false;
            maritalStatusEnum.typeName = "已婚";
            maritalStatusEnum.typeId = 2;
            this.marriageOptions.add(maritalStatusEnum);

            maritalStatusEnum = new HouseType();
            maritalStatusEnum.isSelect = false;
            maritalStatusEnum.typeName = "其他";
            maritalStatusEnum.typeId = 3;
            this.marriageOptions.add(maritalStatusEnum);

            return this.marriageOptions;

        } else {
            return this.marriageOptions;
        }
    }

    /**
     * Same grid building as populateMarriageOptions, using familyRoot, familyClickListener and
     * selectedFamily.
     */
    private void populateFamilyOptions() {

        List<HouseType> lists = getFamilyOptions();
        int count = lists.size();

        familyRoot.removeAllViews();

        for (int i=0; i<count; i++) {

            View subView = View.inflate(getSelf(), R.layout.customer_will_item, null);

            TextView textView = (TextView) subView.findViewById(R.id.area_name);
            HouseType item = lists.get(i);
            if (item.isSelect) {
                selectedFamily.add(item);
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.rc_select);

            } else {
                textView.setTextColor(getResources().getColor(R.color.font_color_black));
                textView.setBackgroundResource(R.drawable.button_area);
            }
            textView.setText(item.typeName);
            textView.setTag(item);
            textView.setOnClickListener(familyClickListener);

            int itemWidth = getSelf().getResources().getDisplayMetrics().widthPixels;

            int ww = (itemWidth / 3) - CommonUtil.dip2px(getSelf(), 5);
            int hh = CommonUtil.dip2px(getSelf(), 54);
            int ww1 = (i % 3) * ww;
            int hh1 = (i / 3) * hh;

            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ww, RelativeLayout.LayoutParams.WRAP_CONTENT);  //按照ViewGroup布局定义对象
            layoutParams.setMargins(ww1,hh1,0,0);

            familyRoot.addView(subView, layoutParams);

        }

    }

    /**
     * Single-choice toggle for the family group, working the same way as marriageClickListener.
     */
    private View.OnClickListener familyClickListener = new OnClickEventCompat() {

        @Override
        public void onEventClick(View v) {
            EventLog.trackEvent(getSelf(), "购房意向_选择物业类型");
            if (v.getTag() != null) {

                TextView textView = (TextView) v;
                HouseType dataDicItem = (HouseType) v.getTag();
                dataDicItem.isSelect = !dataDicItem.isSelect;
                if (dataDicItem.isSelect) {
                    clearSelection(-1, familyRoot);
                    // clearSelection also cleared this item's flag, so it is set again here.
                    dataDicItem.isSelect = true;
                    selectedFamily.clear();
                    selectedFamily.add(dataDicItem);
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(R.drawable.rc_select);
                } else {
                    selectedFamily.remove(dataDicItem);
                    textView.setTextColor(getResources().getColor(R.color.font_color_black));
                    textView.setBackgroundResource(R.drawable.button_area);
                }
            }

        }
    };

    /**
     * Builds the four family options once and reuses them; ids 1–4 match the values onLeftClick
     * turns into text.
     */
    private List<HouseType> getFamilyOptions() {

        if (this.familyOptions == null) {

            this.familyOptions = new ArrayList<>();

            HouseType maritalStatusEnum = new HouseType();
            maritalStatusEnum.isSelect = false;
            maritalStatusEnum.typeName = "单身";
            maritalStatusEnum.typeId = 1;
            this.familyOptions.add(maritalStatusEnum);

            maritalStatusEnum = new HouseType();
            maritalStatusEnum.isSelect = false;
            maritalStatusEnum.typeName = "小两口";
            maritalStatusEnum.typeId = 2;
            this.familyOptions.add(maritalStatusEnum);

            maritalStatusEnum = new HouseType();
            maritalStatusEnum.isSelect = false;
            maritalStatusEnum.typeName = "三口之家";
            maritalStatusEnum.typeId = 3;
            this.familyOptions.add(maritalStatusEnum);

            maritalStatusEnum = new HouseType();
            maritalStatusEnum.isSelect = false;
            maritalStatusEnum.typeName = "四口及以上";
            maritalStatusEnum.typeId = 4;
            this.familyOptions.add(maritalStatusEnum);

            return this.familyOptions;

        } else {
            return this.familyOptions;
        }

    }

    /**
     * Runs on back and on save. It copies the chosen ids into the request; each list holds at most
     * one item, so the loop assigns once. With nothing selected, the request keeps its earlier id.
     */
    @Override
    protected void onLeftClick(View view)
    {
        for (HouseType d: selectedMarriage) {
            request.custMarriageStatus = d.typeId;
            // Makes sure the flag is set on the chosen item. Otherwise
            // the next screen would not pre-select it.
            d.isSelect = true;
        }
        // The list itself is stored, not a copy of its items.
        request.marriageList = selectedMarriage;
        for (HouseType d: selectedFamily) {
            request.custFamilyStructure = d.typeId;
            d.isSelect = true;
        }
        request.familyList = selectedFamily;

        // Empty text leaves custAge unchanged. A value outside 1–130 shows a toast and returns
        // before any result is set or the base handler runs, so the screen stays open.
        String ageStr = ageEdit.getText().toString();
        if (!TextUtils.isEmpty(ageStr)) {
            int ageValue = Integer.parseInt(ageStr);
            if (ageValue <= 0 || ageValue > 130) {
                Toast.makeText(getSelf(), "年龄信息错误", Toast.LENGTH_SHORT).show();
                return;
            }
            request.custAge = ageValue;
        }

        Intent intent = new Intent();
        // Builds the summary. For example, age 30, marital status 2 and family 3 give
        // "30，已婚，三口之家"; marital status 3 adds nothing.
        StringBuffer customerSectionInfo = new StringBuffer();
        if (request.custAge > 0) {
            customerSectionInfo.append(request.custAge);
            customerSectionInfo.append("，");
        }
        if (request.custMarriageStatus == 1) {
            customerSectionInfo.append("未婚");
            customerSectionInfo.append("，");
        } else if (request.custMarriageStatus == 2) {
            customerSectionInfo.append("已婚");
            customerSectionInfo.append("，");
        }
        if (request.custFamilyStructure == 1) {
            customerSectionInfo.append("单身");
        } else if (request.custFamilyStructure == 2) {
            customerSectionInfo.append("小两口");
        } else if (request.custFamilyStructure == 3) {
            customerSectionInfo.append("三口之家");
        } else if (request.custFamilyStructure == 4) {
            customerSectionInfo.append("四口及以上");
        }
        // The extra is added only when some part was filled, but RESULT_OK is set either way.
        if (customerSectionInfo.length() > 0) {
            intent.putExtra("customerTextInfo", customerSectionInfo.toString());
        }
        setResult(RESULT_OK, intent);

        // The result is set before handing over to the base back handling.
        super.onLeftClick(view);
    }


    @Override
    public String getEventName()
    {
        return "app://agent.a.xf/customerEdit";
    }

    @Override
    public void onClick(View v)
    {
        // Only the save button registers this listener. It calls onLeftClick with a null view, so
        // save and back share the same validation and result.
        switch(v.getId()) {
            case R.id.btnSave:
                onLeftClick(null);
                break;
        }
    }

}
