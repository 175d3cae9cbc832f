/*
 * View model for one rental-listing form that serves publishing a new listing, editing an existing
 * one, and adding another shared room to an existing one. setType must run first: it stores the
 * two mode numbers, sets the title and button text, creates the base-info and structure view
 * models, loads the fixed tag lists and decides which sections show. parseHouseData then picks or
 * prepares the shared mZfHouseVo and pushes its values into the bound fields. The pickers write
 * their choices straight into that object. assembleHouseVo copies the rest of the form back into
 * it, and onPostClick validates it before handing off to the listener.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.databinding.ZfActivityPublishHouseBinding;
import com.prinonia.mobile.esfagent.publishhouse.activity.EsfPublishBaseInfoEditActivity;
import com.prinonia.mobile.esfagent.renthouse.ZfPublishHouseHelper;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseBaseInfoVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseHostVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseTagVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.utils.ChooseHousePropertyUtil;
import com.prinonia.mobile.esfagent.utils.Toolkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 租房的form都在一起，统一用一个流程
 */
public class ZfPublishHouseActivityVM extends BaseObservable {

    /**
     * Bound text fields. paymentMonthly is parsed as a number in assembleHouseVo, while
     * paymentMethod and hasAgencyFee are display labels only; their numeric codes live in
     * payModeInt and hasAgencyFeeInt.
     */
    private String paymentMonthly;
    private String paymentMethod;
    private String hasAgencyFee;
    private String landLordName;
    private String landLordPhone;

    /**
     * Option maps for each tag section, keyed by tag id with the label as value, built from helper
     * lists and bound to the tag views.
     */
    private LinkedHashMap<Integer, String> facilityTags;
    private LinkedHashMap<Integer, String> requirementTags;
    private LinkedHashMap<Integer, String> decorationTags;
    private LinkedHashMap<Integer, String> roomTypeTags;
    private LinkedHashMap<Integer, String> houseTypeTags;
    private LinkedHashMap<Integer, String> highlightsTags;

    /**
     * Preselection maps pushed to the tag views when existing data is loaded; on submit,
     * assembleHouseVo reads the choices from the views' getSelection, not from these fields.
     */
    private LinkedHashMap<Integer, Boolean> selectedFacilityTags;
    private LinkedHashMap<Integer, Boolean> selectedRequirementTags;
    private LinkedHashMap<Integer, Boolean> selectedDecorationTags;
    private LinkedHashMap<Integer, Boolean> selectedRoomTypeTags;
    private LinkedHashMap<Integer, Boolean> selectedHouseTypeTags;
    private LinkedHashMap<Integer, Boolean> selectedHighlightsTags;

    private int lendType;// 2-合租，其他-整租
    private int pageType;// 2-编辑房源，3-添加合租间，其他-发布
    /**
     * Saved by parseHouseData and only passed on to the base-info edit screen.
     */
    int lockStatus;
    /**
     * Section visibility flags; each setter notifies the binding so the layout shows or hides the
     * section.
     */
    boolean baseInfoVisible;
    boolean highlightsTagsVisible;
    boolean requirementTagsVisible;
    boolean facilityTagsVisible;
    boolean roomTypeTagsVisible;
    boolean decorationTagsVisible;
    boolean houseTypeTagsVisible;
    boolean landLordVisible;

    ZfActivityPublishHouseBinding binding;
    ZfAddHouseAddressItemVM baseInfoVM;
    ZfAddHouseStructureItemVM structureVM;
    /**
     * The house object shared by every step. It stays null until parseHouseData or a picker
     * callback creates it, and assembleHouseVo does nothing while it is null.
     */
    ZfHouseVo mZfHouseVo;
    /**
     * 0 means nothing was chosen on this screen, so assembleHouseVo then leaves the loaded value
     * alone.
     */
    int hasAgencyFeeInt = 0;//是否有中介费
    int payModeInt = 0;// 付款方式指数
    /**
     * Run by onPostClick only after every check has passed.
     */
    View.OnClickListener onPostClickListener;

    /**
     * Only stores the binding; setType must be called before the other methods, since they use the
     * view models it creates.
     */
    public ZfPublishHouseActivityVM(ZfActivityPublishHouseBinding binding){
        this.binding = binding;
    }

    /**
     * lendType and pageType are stored first because setTitleBarAndBottomButton and
     * initStructureViewModel read those fields. The base-info block shows only when publishing
     * (1), and the landlord block is hidden when editing (2).
     */
    public void setType(int lendType,int pageType){
        setLendType(lendType);
        setPageType(pageType);
        setTitleBarAndBottomButton();
        baseInfoVM = new ZfAddHouseAddressItemVM();
        binding.baseInfo.setHouse(baseInfoVM);
        setBaseInfoVisible(pageType == 1);
        initStructureViewModel(binding);
        setLandLordVisible(pageType != 2);
        // The room-type list is requested for the current lendType, but the section is shown only
        // for shared rent (2).
        setRoomTypeTags(ZfPublishHouseHelper.tagListConvertToTagMap(ZfPublishHouseHelper.getRoomTypeTagList(lendType)));
        setRoomTypeTagsVisible(lendType == 2);
        setDecorationTags(ZfPublishHouseHelper.tagListConvertToTagMap(ZfPublishHouseHelper.getDecorationTagList()));
        // Decoration and house-type sections are hidden only when adding a shared room (3).
        setDecorationTagsVisible(pageType != 3);
        setHouseTypeTags(ZfPublishHouseHelper.tagListConvertToTagMap(ZfPublishHouseHelper.getHouseTypeTagList()));
        setHouseTypeTagsVisible(pageType != 3);
        // Requirement and highlight sections start hidden; setAdditionalTagData and
        // setHighlightsTagsData can show them later.
        setRequirementTagsVisible(false);
        // Facility visibility set here is also what setAdditionalTagData reads later, so that
        // method must run after this one.
        setFacilityTagsVisible(pageType != 2);
        setHighlightsTagsVisible(false);
        baseInfoVM.setOnEditClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is assembled first so the edit screen gets what the user has typed, not
                // just what was loaded; if mZfHouseVo is still null, assembleHouseVo returns and
                // null is passed on.
                assembleHouseVo();
                EsfPublishBaseInfoEditActivity.startPublishZfFromEdit(Toolkit.getActivity(v.getContext()), mZfHouseVo, lockStatus);
            }
        });
        initEdittextInputType();
    }

    /**
     * Chooses the working object by mode: publish uses result as is, edit strips it, and
     * add-shared builds a new object from a few of its fields. Any other pageType leaves
     * mZfHouseVo unchanged.
     */
    public void parseHouseData(ZfHouseVo result,int lockStatus) {
        this.lockStatus = lockStatus;
        if (pageType == 1) {
            mZfHouseVo = result;
        } else if (pageType == 2) {
            removeUpdateUnlessParams(result);
        } else if (pageType == 3) {
            removeAddOtherSharedUnlessParams(result);
        }
        // This check comes after the branch, so edit and add-shared still end up with an empty,
        // non-null ZfHouseVo when result is null, while publish ends up with null.
        if (result == null) {
            return;
        }

        if (pageType ==1 ||pageType ==2) {
            baseInfoVM.parseData(mZfHouseVo);
        }

        // Runs for every mode, including add-shared, where mZfHouseVo carries only base info, rent
        // type and decoration.
        structureVM.parseData(mZfHouseVo,lendType);

        if (pageType ==1 ||pageType ==2) {
            // The stored price is an integer, so 2500 shows as "2500".
            if (mZfHouseVo.getPrice() != null) {
                setPaymentMonthly(String.valueOf(mZfHouseVo.getPrice()));
            }
            // A null or non-positive code counts as unset, which matches onPostClick rejecting
            // values of 0 or below, so the label stays empty and the user must choose.
            if (mZfHouseVo.getPayMode() != null && mZfHouseVo.getPayMode() > 0) {
                this.setPaymentMethod(mZfHouseVo.getPaymodeString());
            }
            if (mZfHouseVo.getHasBrokerageFee() != null && mZfHouseVo.getHasBrokerageFee() > 0) {
                this.setHasAgencyFee(mZfHouseVo.getHasBrokerageFeeString());
            }
            // Room type is preselected only for shared rent, the only mode where its section is
            // shown.
            if (lendType == 2) {
                ZfHouseTagVo tagVo = mZfHouseVo.getRoomTypeTagVo();
                if (tagVo != null) {
                    setSelectedRoomTypeTags(ZfPublishHouseHelper.tagConvertToSelectionMap(tagVo));
                }
            }
            ZfHouseTagVo tagVo2 = mZfHouseVo.getDecorationTagVo();
            if (tagVo2 != null) {
                setSelectedDecorationTags(ZfPublishHouseHelper.tagConvertToSelectionMap(tagVo2));
            }
            ZfHouseTagVo tagVo3 = mZfHouseVo.getHouseTypeTagVo();
            if (tagVo3 != null) {
                setSelectedHouseTypeTags(ZfPublishHouseHelper.tagConvertToSelectionMap(tagVo3));
            }
            // Each tag list is pushed only when non-empty; otherwise the preselection map keeps
            // its earlier value, which is null at first.
            if (mZfHouseVo.getAllocationTags() != null && !mZfHouseVo.getAllocationTags().isEmpty()) {
                setSelectedFacilityTags(ZfPublishHouseHelper.tagListConvertToSelectionMap(mZfHouseVo.getAllocationTags()));
            }
            if (mZfHouseVo.getRequireTags() != null && !mZfHouseVo.getRequireTags().isEmpty()) {
                setSelectedRequirementTags(ZfPublishHouseHelper.tagListConvertToSelectionMap(mZfHouseVo.getRequireTags()));
            }
            if (mZfHouseVo.getSpotTags() != null && !mZfHouseVo.getSpotTags().isEmpty()) {
                setSelectedHighlightsTags(ZfPublishHouseHelper.tagListConvertToSelectionMap(mZfHouseVo.getSpotTags()));
            }
        }
    }

    // 配套及要求标签
    public void setAdditionalTagData(List<ZfHouseTagVo> facilityTags,List<ZfHouseTagVo> requirementTags){
        if(facilityTags == null || facilityTags.size() ==0){
            setFacilityTagsVisible(false);
        } else {
            setFacilityTags(ZfPublishHouseHelper.tagListConvertToTagMap(facilityTags));
        }
        if(requirementTags != null && requirementTags.size() != 0){
            setRequirementTags(ZfPublishHouseHelper.tagListConvertToTagMap(requirementTags));
        }
        if(isFacilityTagsVisible() || (requirementTags != null && requirementTags.size() != 0)){
            setRequirementTagsVisible(true);
        }
    }

    // 亮点标签列表
    public void setHighlightsTagsData(List<ZfHouseTagVo> tags){
        if(tags != null && tags.size() > 0){
            setHighlightsTagsVisible(pageType == 2);
            setHighlightsTags(ZfPublishHouseHelper.tagListConvertToTagMap(tags));
        }
    }

    /**
     * The default branch covers publish (1) and any other pageType, and there the title depends on
     * whether the rent is shared.
     */
    private void setTitleBarAndBottomButton() {
        switch (pageType){
            case 2:
                binding.titleBar.setTitle("编辑房源页面");
                binding.publishButton.setText("保存");
                break;
            case 3:
                binding.titleBar.setTitle("添加合租间");
                binding.publishButton.setText("完成");
                break;
            default:
                if (lendType == 2) {
                    binding.titleBar.setTitle("录入合租房源");
                } else {
                    binding.titleBar.setTitle("录入整租房源");
                }
                binding.publishButton.setText("发布");
                break;
        }
    }

    /**
     * Monthly rent uses a single-line numeric keyboard, with decimal input rules applied by
     * Toolkit using 7 and 2.
     */
    private void initEdittextInputType() {
        EditText paymentM = binding.inputViewPaymentMonthly.getEditText();
        paymentM.setSingleLine();
        paymentM.setInputType(InputType.TYPE_CLASS_NUMBER);
        Toolkit.setDecimalRulesInput(paymentM, 7, 2);

        // The landlord phone field holds at most 11 characters. The watcher clears the whole field
        // and shows a toast as soon as the text does not start with "1", so typing "2" first
        // empties it. The setText("") call re-enters afterTextChanged, but the empty text stops it
        // there.
        final EditText et = binding.inputViewLandLordPhone.getEditText();
        et.setSingleLine();
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && !s.toString().startsWith("1")) {
                    Toast.makeText(et.getContext(), "请输入以1开头的11位手机号", Toast.LENGTH_SHORT).show();
                    et.setText("");
                }
            }
        });
    }

    /**
     * Shared rent labels area and direction as the room's own values, and whole rent labels them
     * as the flat's. The item view model gets its sub-binding so it can work on those views
     * directly.
     */
    private void initStructureViewModel(ZfActivityPublishHouseBinding binding) {
        String areaTitle ;
        String directionTitle ;
        if(lendType == 2){
            areaTitle = "房间面积(㎡)";
            directionTitle = "房间朝向";
        } else {
            areaTitle = "面积(㎡)";
            directionTitle = "朝向";
        }
        structureVM = new ZfAddHouseStructureItemVM("户型",areaTitle,directionTitle,binding.structureInfo);
        binding.structureInfo.setHouse(structureVM);
    }

    /**
     * Writes the form state into mZfHouseVo in place. Each section is written only in the modes
     * where it is shown, so hidden sections keep whatever the object already had.
     */
    public void assembleHouseVo(){
        if(mZfHouseVo == null){
            return;
        }
        // getData returns the object to keep using, so its result replaces the field rather than
        // being ignored.
        mZfHouseVo = structureVM.getData(mZfHouseVo);
        // An empty rent becomes null. Otherwise the text is parsed as a double and rounded to the
        // nearest integer: "2500.6" gives 2501 and "0.4" gives 0. Text that does not parse as a
        // number makes Double.parseDouble throw NumberFormatException.
        mZfHouseVo.setPrice(TextUtils.isEmpty(getPaymentMonthly()) ? null : (int) Math.round(Double.parseDouble(getPaymentMonthly())));
        // The pickers already write these codes into mZfHouseVo; the codes are written again here
        // after getData replaced the object.
        if(hasAgencyFeeInt != 0){
            mZfHouseVo.setHasBrokerageFee(hasAgencyFeeInt);
        }
        if(payModeInt != 0){
            mZfHouseVo.setPayMode(payModeInt);
        }
        // Publish and add-shared send exactly one host built from the landlord fields, even when
        // they are blank, so that onPostClick can report what is missing. Edit sends no hosts.
        if(pageType == 1 || pageType == 3){
            List<ZfHouseHostVo> hosts = new ArrayList<>();
            ZfHouseHostVo host = new ZfHouseHostVo();
            host.setName(getLandLordName());
            host.setPhone(getLandLordPhone());
            hosts.add(host);
            mZfHouseVo.setHosts(hosts);
        } else {
            mZfHouseVo.setHosts(null);
        }
        // Room type is single-choice: the first selected id is used, and no selection writes null
        // so a stale value is not sent.
        if(lendType == 2){
            List<Integer> seletions = binding.roomTypeTags.getSelection();
            if(seletions != null && !seletions.isEmpty()){
                mZfHouseVo.setRoomType(seletions.get(0));
            }else{
                mZfHouseVo.setRoomType(null);
            }
        }
        // When base info is missing, an empty one is created before the house type is set, so the
        // getBaseInfo() calls below cannot return null.
        if (pageType != 3) {
            List<Integer> seletions = binding.decorationTags.getSelection();
            if (seletions != null && !seletions.isEmpty()) {
                mZfHouseVo.setDecoration(seletions.get(0));
            } else {
                mZfHouseVo.setDecoration(null);
            }
            if(mZfHouseVo.getBaseInfo()== null){
                mZfHouseVo.setBaseInfo(new ZfHouseBaseInfoVo());
            }
            List<Integer> houseseletions = binding.houseTypeTags.getSelection();
            if (houseseletions != null && !houseseletions.isEmpty()) {
                mZfHouseVo.getBaseInfo().setHouseType(houseseletions.get(0));
            } else {
                mZfHouseVo.getBaseInfo().setHouseType(null);
            }
        }
        // Facility tags are not written when editing, which matches removeUpdateUnlessParams
        // clearing them. Null ids are skipped, and no selection gives an empty list, not null.
        if(pageType != 2){
            List<Integer> seletions = binding.facilityTags.getSelection();
            if(seletions != null && !seletions.isEmpty()){
                List<ZfHouseTagVo> tagVos = new ArrayList<>();
                for (Integer id : seletions){
                    if(id == null){
                        continue;
                    }
                    ZfHouseTagVo tagVo = new ZfHouseTagVo();
                    tagVo.setTagId(id);
                    tagVos.add(tagVo);
                }
                mZfHouseVo.setAllocationTags(tagVos);
            }else{
                mZfHouseVo.setAllocationTags(new ArrayList<ZfHouseTagVo>());
            }
        }
        // Requirement tags are written in every mode, with the same empty-list rule as facilities.
        List<Integer> seletions = binding.requirementTags.getSelection();
        if(seletions != null && !seletions.isEmpty()){
            List<ZfHouseTagVo> tagVos = new ArrayList<>();
            for (Integer id : seletions){
                if(id == null){
                    continue;
                }
                ZfHouseTagVo tagVo = new ZfHouseTagVo();
                tagVo.setTagId(id);
                tagVos.add(tagVo);
            }
            mZfHouseVo.setRequireTags(tagVos);
        }else{
            mZfHouseVo.setRequireTags(new ArrayList<ZfHouseTagVo>());
        }
        // Highlight tags are collected only when editing, the mode whose section can be shown;
        // onPostClick caps them at 4.
        if (pageType == 2) {
            List<Integer> highlightsSeletions = binding.highlightsTags.getSelection();
            if(highlightsSeletions != null && !highlightsSeletions.isEmpty()){
                List<ZfHouseTagVo> tagVos = new ArrayList<>();
                for (Integer id : highlightsSeletions){
                    if(id == null){
                        continue;
                    }
                    ZfHouseTagVo tagVo = new ZfHouseTagVo();
                    tagVo.setTagId(id);
                    tagVos.add(tagVo);
                }
                mZfHouseVo.setSpotTags(tagVos);
            }else{
                mZfHouseVo.setSpotTags(new ArrayList<ZfHouseTagVo>());
            }
        }
    }

    /**
     * The preselected option is the one the stored pay mode came from, or 0 when none is set. The
     * chosen option index is converted before it is stored, so from index 5 on the stored value
     * differs from the index.
     */
    public void onPaymentMethodClick(View v){
        // Stored codes are mapped back to option indexes, the reverse of convertToPaymodeIndex: 9
        // preselects 5, 5 to 8 preselect 6 to 9 (so 6 gives 7), and anything else is used as is.
        int payMode = mZfHouseVo != null && mZfHouseVo.getPayMode() != null ? mZfHouseVo.getPayMode() : 0;
        ChooseHousePropertyUtil.chooseHousePayMode(v.getContext(), payMode == 9 ? 5 : payMode >= 5 && payMode <= 8 ? payMode + 1 : payMode, new ChooseHousePropertyUtil.OnSingleSeletetedListener() {
            @Override
            public void onSelected(int index, String value) {
                // The picker can fire before any data is loaded, so an empty object is created to
                // keep the choice. payModeInt is saved too, so assembleHouseVo writes it again
                // after getData.
                if(mZfHouseVo == null){
                    mZfHouseVo = new ZfHouseVo();
                }
                payModeInt = convertToPaymodeIndex(index);// 选项序号转为付款方式类型
                mZfHouseVo.setPayMode(payModeInt);
                setPaymentMethod(value);
            }
        });
    }

    /**
     * Unlike pay mode, the agency-fee option index is stored unchanged as the fee code, and the
     * stored code (or 0) is passed in as the preselection.
     */
    public void onAgencyFeeClick(View v){
        ChooseHousePropertyUtil.chooseAgencyFeeMode(v.getContext(),mZfHouseVo != null && mZfHouseVo.getHasBrokerageFee() != null ? mZfHouseVo.getHasBrokerageFee(): 0,
                new ChooseHousePropertyUtil.OnSingleSeletetedListener() {
                    @Override
                    public void onSelected(int index, String value) {
                        if (mZfHouseVo == null) {
                            mZfHouseVo = new ZfHouseVo();
                        }
                        hasAgencyFeeInt = index;
                        mZfHouseVo.setHasBrokerageFee(index);
                        setHasAgencyFee(value);
                    }
                });
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops, so the user sees
     * one message at a time. A null object or null base info gets a long toast asking the user to
     * reopen the page.
     */
    public void onPostClick(View v){
        assembleHouseVo();
        if(mZfHouseVo == null || mZfHouseVo.getBaseInfo() == null){
            Toast.makeText(v.getContext(),"信息有误，请重新进入本页面", Toast.LENGTH_LONG).show();
            return;
        }
        ZfHouseBaseInfoVo baseInfo =  mZfHouseVo.getBaseInfo();
        // Community, address, building, room and floors are checked only when publishing, the only
        // mode that shows the base-info block.
        if(pageType == 1){
            if(baseInfo.getCellId() ==null || baseInfo.getCellId() <=0){
                showToast(v.getContext(), "请选择小区");
                return;
            }
            if(baseInfo.getAddressId() ==null || baseInfo.getAddressId() <=0){
                showToast(v.getContext(), "请选择地址");
                return;
            }
            // Either a positive building id or typed building text is accepted; the room check
            // below follows the same rule.
            if(!((baseInfo.getBuildingId() !=null && baseInfo.getBuildingId() >0) ||
                    !TextUtils.isEmpty(baseInfo.getBuildingNo()))){
                showToast(v.getContext(), "请填写楼栋号");
                return;
            }
            if(!((baseInfo.getRoomId() !=null && baseInfo.getRoomId() >0) ||
                    !TextUtils.isEmpty(baseInfo.getRoomNo()))){
                showToast(v.getContext(), "请填写门牌号");
                return;
            }
            if(baseInfo.getOnFloor()==null || baseInfo.getOnFloor() <=0){
                showToast(v.getContext(), "请填写所在楼层");
                return;
            }
            if(baseInfo.getAllFloor()==null || baseInfo.getAllFloor() <=0){
                showToast(v.getContext(), "请填写总楼层数");
                return;
            }
        }
        // The layout count is required in every mode.
        if(baseInfo.getShi()==null || baseInfo.getShi() <=0){
            showToast(v.getContext(), "请选择户型");
            return;
        }
        // Shared rent checks area and direction on the room, read from the house object; whole
        // rent checks them on the base info.
        if(lendType == 2){
            if(mZfHouseVo.getRoomArea() == null || mZfHouseVo.getRoomArea() <= 0){
                showToast(v.getContext(), "请填写房间面积");
                return;
            }
            if(mZfHouseVo.getRoomDirection() ==null || mZfHouseVo.getRoomDirection() <=0){
                showToast(v.getContext(), "请选择房间朝向");
                return;
            }
        } else {
            if(baseInfo.getArea() == null || baseInfo.getArea() <= 0){
                showToast(v.getContext(), "请填写面积");
                return;
            }
            if(baseInfo.getDirection() ==null || baseInfo.getDirection() <=0){
                showToast(v.getContext(), "请选择朝向");
                return;
            }
        }
        // The price here is the rounded value from assembleHouseVo, so a typed "0.4" is rejected
        // as missing rent.
        if(mZfHouseVo.getPrice() == null || mZfHouseVo.getPrice() <= 0){
            showToast(v.getContext(), "请填写租金");
            return;
        }
        if (mZfHouseVo.getPayMode() == null || mZfHouseVo.getPayMode() <= 0) {
            showToast(v.getContext(), "请选择付款方式");
            return;
        }
        if (mZfHouseVo.getHasBrokerageFee() == null || mZfHouseVo.getHasBrokerageFee() <= 0) {
            showToast(v.getContext(), "请选择是否有中介费");
            return;
        }
        // Landlord details are required except when editing. The name is checked first, then the
        // phone must be non-empty, at least 11 characters and digits only. With the 11-character
        // filter this means exactly 11 digits, so "1381234567" (10 digits) fails.
        if (pageType != 2) {
            if (mZfHouseVo.getHosts() == null || mZfHouseVo.getHosts().isEmpty() ||
                    mZfHouseVo.getHosts().get(0) == null || TextUtils.isEmpty(mZfHouseVo.getHosts().get(0).getName())) {
                showToast(v.getContext(), "请填写房东姓名");
                return;
            }
            if (mZfHouseVo.getHosts() == null || mZfHouseVo.getHosts().isEmpty() ||
                    mZfHouseVo.getHosts().get(0) == null) {
                showToast(v.getContext(), "请填写房东电话");
                return;
            }
            if( TextUtils.isEmpty(mZfHouseVo.getHosts().get(0).getPhone())) {
                showToast(v.getContext(), "请填写房东电话");
                return;
            }
            if (mZfHouseVo.getHosts().get(0).getPhone().length() < 11 || !mZfHouseVo.getHosts().get(0).getPhone().matches("[0-9]+")) {
                showToast(v.getContext(), "房东电话格式错误");
                return;
            }
        }
        // Room type is required only for shared rent, the only mode that shows it.
        if(lendType == 2){
            if (mZfHouseVo.getRoomType() == null || mZfHouseVo.getRoomType() <= 0) {
                showToast(v.getContext(), "请选择房间类型");
                return;
            }
        }
        // Decoration is required unless adding a shared room, and house type is required only for
        // whole rent.
        if (pageType != 3) {
            if (mZfHouseVo.getDecoration() == null || mZfHouseVo.getDecoration() <= 0) {
                showToast(v.getContext(), "请填写装修情况");
                return;
            }
            if (lendType != 2) {
                if (baseInfo.getHouseType() == null || baseInfo.getHouseType() <= 0) {
                    showToast(v.getContext(), "请选择房屋类型");
                    return;
                }
            }
        }
        // Only the edit mode sends highlights; choosing 5 of them is rejected.
        if(pageType == 2 && (mZfHouseVo.getSpotTags() != null && mZfHouseVo.getSpotTags().size() > 4)){
            showToast(v.getContext(), "房屋亮点最多选择4个");
            return;
        }
        if(onPostClickListener !=null){
            onPostClickListener.onClick(v);
        }
    }

    private void showToast(Context context,String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Edit mode reuses the loaded object itself and clears status, log, image, host, permission
     * and similar fields so they are not sent back. Hosts and facility tags are cleared because
     * those sections are hidden in this mode. A null result gives an empty object.
     */
    private void removeUpdateUnlessParams(ZfHouseVo result) {
        if (result == null) {
            mZfHouseVo = new ZfHouseVo();
            return;
        }
        mZfHouseVo = result;
        mZfHouseVo.setRentStatus(null);
        mZfHouseVo.setSaleStatus(null);
        mZfHouseVo.setDeleteStatus(null);

        mZfHouseVo.setSaleEndTime(null);
        mZfHouseVo.setRentStatus(null);
        mZfHouseVo.setTitle(null);
        mZfHouseVo.setDeleteStatus(null);

        mZfHouseVo.setNotRentReason(null);
        mZfHouseVo.setNotRentRemark(null);
        mZfHouseVo.setNotSaleReasonText(null);
        mZfHouseVo.setNotSaleRemark(null);

        mZfHouseVo.setGeoMapUrl(null);
        mZfHouseVo.setHosts(null);
        mZfHouseVo.setImages(null);
        mZfHouseVo.setEditLogs(null);
        mZfHouseVo.setEditLogsCount(null);
        mZfHouseVo.setFollowLogs(null);
        mZfHouseVo.setFollowLogsCount(null);
        mZfHouseVo.setOtherRents(null);
        mZfHouseVo.setRecorderVo(null);
        mZfHouseVo.setPromoter(null);
        mZfHouseVo.setPermission(null);
        mZfHouseVo.setAllocationTags(null);
    }


    /**
     * Add-shared starts from a new object. It copies the base info, clearing its area, direction
     * and time stamps, since each room enters its own, and it also copies the rent type and
     * decoration. The base-info instance is shared with ori, so ori sees those fields cleared too.
     */
    private void removeAddOtherSharedUnlessParams(ZfHouseVo ori) {
        mZfHouseVo = new ZfHouseVo();
        if (ori == null) {
            return;
        }
        if (ori.getBaseInfo() != null) {
            ZfHouseBaseInfoVo infoVo = ori.getBaseInfo();
            infoVo.setArea(null);
            infoVo.setDirection(null);
            infoVo.setCreateTime(null);
            infoVo.setUpdateTime(null);
            mZfHouseVo.setBaseInfo(infoVo);
        }
        mZfHouseVo.setRentType(ori.getRentType());
        mZfHouseVo.setDecoration(ori.getDecoration());
    }


    @Bindable
    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
        notifyPropertyChanged(BR.pageType);
    }

    @Bindable
    public String getPaymentMonthly() {
        return paymentMonthly;
    }

    public void setPaymentMonthly(String paymentMonthly) {
        this.paymentMonthly = paymentMonthly;
        notifyPropertyChanged(BR.paymentMonthly);
    }

    @Bindable
    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
        notifyPropertyChanged(BR.paymentMethod);
    }

    @Bindable
    public String getHasAgencyFee() {
        return hasAgencyFee;
    }

    public void setHasAgencyFee(String hasAgencyFee) {
        this.hasAgencyFee = hasAgencyFee;
        notifyPropertyChanged(BR.hasAgencyFee);
    }

    @Bindable
    public String getLandLordName() {
        return landLordName;
    }

    public void setLandLordName(String landLordName) {
        this.landLordName = landLordName;
        notifyPropertyChanged(BR.landLordName);
    }

    @Bindable
    public String getLandLordPhone() {
        return landLordPhone;
    }

    public void setLandLordPhone(String landLordPhone) {
        this.landLordPhone = landLordPhone;
        notifyPropertyChanged(BR.landLordPhone);
    }

    @Bindable
    public LinkedHashMap<Integer, String> getRoomTypeTags() {
        return roomTypeTags;
    }

    public void setRoomTypeTags(LinkedHashMap<Integer, String> roomTypeTags) {
        this.roomTypeTags = roomTypeTags;
        notifyPropertyChanged(BR.roomTypeTags);
    }

    @Bindable
    public LinkedHashMap<Integer, Boolean> getSelectedRoomTypeTags() {
        return selectedRoomTypeTags;
    }

    public void setSelectedRoomTypeTags(LinkedHashMap<Integer, Boolean> selectedRoomTypeTags) {
        this.selectedRoomTypeTags = selectedRoomTypeTags;
        notifyPropertyChanged(BR.selectedRoomTypeTags);
    }

    @Bindable
    public LinkedHashMap<Integer, String> getDecorationTags() {
        return decorationTags;
    }

    public void setDecorationTags(LinkedHashMap<Integer, String> decorationTags) {
        this.decorationTags = decorationTags;
        notifyPropertyChanged(BR.decorationTags);
    }

    @Bindable
    public LinkedHashMap<Integer, Boolean> getSelectedDecorationTags() {
        return selectedDecorationTags;
    }

    public void setSelectedDecorationTags(LinkedHashMap<Integer, Boolean> selectedDecorationTags) {
        this.selectedDecorationTags = selectedDecorationTags;
        notifyPropertyChanged(BR.selectedDecorationTags);
    }

    @Bindable
    public LinkedHashMap<Integer, String> getHouseTypeTags() {
        return houseTypeTags;
    }

    public void setHouseTypeTags(LinkedHashMap<Integer, String> houseTypeTags) {
        this.houseTypeTags = houseTypeTags;
        notifyPropertyChanged(BR.houseTypeTags);
    }

    @Bindable
    public LinkedHashMap<Integer, Boolean> getSelectedHouseTypeTags() {
        return selectedHouseTypeTags;
    }

    public void setSelectedHouseTypeTags(LinkedHashMap<Integer, Boolean> selectedHouseTypeTags) {
        this.selectedHouseTypeTags = selectedHouseTypeTags;
        notifyPropertyChanged(BR.selectedHouseTypeTags);
    }

    @Bindable
    public LinkedHashMap<Integer, String> getFacilityTags() {
        return facilityTags;
    }

    public void setFacilityTags(LinkedHashMap<Integer, String> facilityTags) {
        this.facilityTags = facilityTags;
        notifyPropertyChanged(BR.facilityTags);
    }

    @Bindable
    public LinkedHashMap<Integer, Boolean> getSelectedFacilityTags() {
        return selectedFacilityTags;
    }

    public void setSelectedFacilityTags(LinkedHashMap<Integer, Boolean> selectedFacilityTags) {
        this.selectedFacilityTags = selectedFacilityTags;
        notifyPropertyChanged(BR.selectedFacilityTags);
    }

    @Bindable
    public LinkedHashMap<Integer, String> getRequirementTags() {
        return requirementTags;
    }

    public void setRequirementTags(LinkedHashMap<Integer, String> requirementTags) {
        this.requirementTags = requirementTags;
        notifyPropertyChanged(BR.requirementTags);
    }

    @Bindable
    public LinkedHashMap<Integer, Boolean> getSelectedRequirementTags() {
        return selectedRequirementTags;
    }

    public void setSelectedRequirementTags(LinkedHashMap<Integer, Boolean> selectedRequirementTags) {
        this.selectedRequirementTags = selectedRequirementTags;
        notifyPropertyChanged(BR.selectedRequirementTags);
    }

    @Bindable
    public int getLendType() {
        return lendType;
    }

    public void setLendType(int rentType) {
        this.lendType = rentType;
        notifyPropertyChanged(BR.lendType);
    }


    public void setOnPostClickListener(View.OnClickListener onPostClickListener) {
        this.onPostClickListener = onPostClickListener;
    }

    /**
     * Returns the working object as it stands, possibly null and not assembled; callers wanting
     * the form values should go through assembleHouseVo or onPostClick first.
     */
    public ZfHouseVo getZfHouseVo(){
        return mZfHouseVo;
    }

    @Bindable
    public boolean isBaseInfoVisible() {
        return baseInfoVisible;
    }

    public void setBaseInfoVisible(boolean baseInfoVisible) {
        this.baseInfoVisible = baseInfoVisible;
        notifyPropertyChanged(BR.baseInfoVisible);
    }

    @Bindable
    public LinkedHashMap<Integer, Boolean> getSelectedHighlightsTags() {
        return selectedHighlightsTags;
    }

    public void setSelectedHighlightsTags(LinkedHashMap<Integer, Boolean> selectedHighlightsTags) {
        this.selectedHighlightsTags = selectedHighlightsTags;
        notifyPropertyChanged(BR.selectedHighlightsTags);
    }

    @Bindable
    public LinkedHashMap<Integer, String> getHighlightsTags() {
        return highlightsTags;
    }

    public void setHighlightsTags(LinkedHashMap<Integer, String> highlightsTags) {
        this.highlightsTags = highlightsTags;
        notifyPropertyChanged(BR.highlightsTags);
    }

    @Bindable
    public boolean isHighlightsTagsVisible() {
        return highlightsTagsVisible;
    }

    public void setHighlightsTagsVisible(boolean highlightsTagsVisible) {
        this.highlightsTagsVisible = highlightsTagsVisible;
        notifyPropertyChanged(BR.highlightsTagsVisible);
    }

    @Bindable
    public boolean isRequirementTagsVisible() {
        return requirementTagsVisible;
    }

    public void setRequirementTagsVisible(boolean requirementTagsVisible) {
        this.requirementTagsVisible = requirementTagsVisible;
        notifyPropertyChanged(BR.requirementTagsVisible);
    }

    @Bindable
    public boolean isFacilityTagsVisible() {
        return facilityTagsVisible;
    }

    public void setFacilityTagsVisible(boolean facilityTagsVisible) {
        this.facilityTagsVisible = facilityTagsVisible;
        notifyPropertyChanged(BR.facilityTagsVisible);
    }

    @Bindable
    public boolean isRoomTypeTagsVisible() {
        return roomTypeTagsVisible;
    }

    public void setRoomTypeTagsVisible(boolean roomTypeTagsVisible) {
        this.roomTypeTagsVisible = roomTypeTagsVisible;
        notifyPropertyChanged(BR.roomTypeTagsVisible);
    }

    @Bindable
    public boolean isDecorationTagsVisible() {
        return decorationTagsVisible;
    }

    public void setDecorationTagsVisible(boolean decorationTagsVisible) {
        this.decorationTagsVisible = decorationTagsVisible;
        notifyPropertyChanged(BR.decorationTagsVisible);
    }

    @Bindable
    public boolean isHouseTypeTagsVisible() {
        return houseTypeTagsVisible;
    }

    public void setHouseTypeTagsVisible(boolean houseTypeTagsVisible) {
        this.houseTypeTagsVisible = houseTypeTagsVisible;
        notifyPropertyChanged(BR.houseTypeTagsVisible);
    }

    @Bindable
    public boolean isLandLordVisible() {
        return landLordVisible;
    }

    public void setLandLordVisible(boolean landLordVisible) {
        this.landLordVisible = landLordVisible;
        notifyPropertyChanged(BR.landLordVisible);
    }

    /**
     * Maps a chooser option index to the stored pay mode. Index 5 (面议) becomes 9, indexes 6 to 9
     * shift down by one (to 5-8), and all others pass through unchanged. So 3 gives 3, 5 gives 9,
     * 6 gives 5 and 9 gives 8.
     */
    private int convertToPaymodeIndex(int index) {
        if (index == 5) {
            return 9;
        } else if (index > 5 && index <= 9) {
            return index-1;
        } else {
            return index;
        }
    }
}
