/*
 * Backs the customer edit screen with data-binding properties and writes each change into the
 * attached EsfNewCustomerInfoVo as it happens. parseExistedData must run first: it attaches the
 * customer object and, when editing, replays its values through the same setters, so the screen
 * fields and the object stay in step. Before that call the object is null, so setters only update
 * the screen fields. Four summary fields (main intention, intention cells, intention projects,
 * more info) take a whole customer object, copy its relevant fields into the attached one, and
 * rebuild a display string joined with "；". The level picker dialog and the intention tags also
 * end in these setters.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.database.TableDistrict;
import com.prinonia.mobile.esfagent.database.TableSection;
import com.prinonia.mobile.esfagent.entity.EsfHouseTypeVo;
import com.prinonia.mobile.esfagent.entity.EsfNewCustomerInfoVo;
import com.prinonia.mobile.esfagent.entity.EsfProjectVo;
import com.prinonia.mobile.esfagent.widget.EsfMenuSheetDialog;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑客户信息界面的ViewModel。
 * 客户信息双向绑定的，同时包含“主意向”、“意向小区/单元号”、“意向楼盘”、“更多信息”四个字段在此处的赋值处理。
 */

public class EsfCustomerInfoEditActivityVM extends BaseObservable {

    //等级对应的名称
    static final Map<Integer, String> customerLevelNameMap;

    static {
        // Levels 1 to 3 are the only keys; the map is wrapped unmodifiable, and onLevelClick
        // builds its menu from it in the order 1, 2, 3.
        Map<Integer, String> tmp = new HashMap<>();
        tmp.put(1, "A级(重要)");
        tmp.put(2, "B级(一般)");
        tmp.put(3, "C级(低价值)");
        customerLevelNameMap = Collections.unmodifiableMap(tmp);
    }

    //获取本activity,主要用于弹出dialog
    FragmentActivity activity;
    //编辑的对象
    EsfNewCustomerInfoVo customerInfoVo;
    //监听者，负责相应的点击事件的逻辑
    EditCustomerInfoClickListener listeners;

    /***********************基本数据***************************/
    String name;
    String phoneNum;
    /**
     * Holds a radio button view id rather than a gender code; the default is the male button, and
     * setCheckedSexId turns it into the numeric gender.
     */
    @IdRes
    int checkedSexId = R.id.rb_sex_male;
    /**
     * Display text for the level, looked up from customerLevelNameMap; the numeric level itself
     * lives only on the customer object.
     */
    String levelName;

    /*********************需要统一更新**************************/
    /**
     * 是否创建新数据
     */
    boolean creatingNewOne = true;

    /**
     * 统一更新
     */
    String mainIntention;
    /**
     * These hold display strings built from customer object fields, not the data itself; each is
     * rebuilt whenever its setter receives a new object.
     */
    String intentCells;
    String intentProjects;
    String moreInfo;
    String note;
    /**
     * 不需要统一更新
     */
    boolean intentionForNewHouse = false;
    boolean intentionForOwnedHouse = false;
    boolean intentionForRent = false;


    /*******************构造函数*****************************/
    public EsfCustomerInfoEditActivityVM(FragmentActivity activity) {
        // The activity is kept only so onLevelClick can get its support FragmentManager to show
        // the level dialog.
        this.activity = activity;
    }

    /**
     * Exposed as a bindable property so the layout can route clicks to the listener set on this
     * model.
     */
    @Bindable
    public EditCustomerInfoClickListener getListeners() {
        return listeners;
    }

    public void setListeners(EditCustomerInfoClickListener listeners) {
        this.listeners = listeners;
    }

    /****************************基本信息getter、setter方法********************************/
    @Bindable
    public String getName() {
        return name;
    }

    /**
     * Each basic setter follows the same order: store the value, notify data binding, then copy it
     * into the customer object if one is attached.
     */
    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
        if (customerInfoVo != null) {
            customerInfoVo.setName(name);
        }
    }

    @Bindable
    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        notifyPropertyChanged(BR.phoneNum);
        if (customerInfoVo != null) {
            customerInfoVo.setMobile(phoneNum);
        }
    }

    @Bindable
    public int getCheckedSexId() {
        return checkedSexId;
    }

    /**
     * Any id other than the male button is saved as gender 2, so the male button gives 1 and every
     * other id gives 2.
     */
    public void setCheckedSexId(@IdRes int checkedSexId) {
        this.checkedSexId = checkedSexId;
        notifyPropertyChanged(BR.checkedSexId);
        if (customerInfoVo != null) {
            customerInfoVo.setGender(checkedSexId == R.id.rb_sex_male ? 1 : 2);
        }
    }

    @Bindable
    public String getLevelName() {
        return levelName;
    }

    /**
     * A null level is ignored entirely. A level outside 1 to 3, for example 4, gets a null name
     * from the map but is still written to the customer object.
     */
    public void setLevelName(Integer level) {
        if (level != null) {
            this.levelName = customerLevelNameMap.get(level);
            notifyPropertyChanged(BR.levelName);
            if (customerInfoVo != null) {
                customerInfoVo.setLevel(level);
            }
        }

    }

    /******************主意向、产品x类型、意向小区/栋楼、意向楼盘、更多信息都需要与该处绑定********************/
    @Bindable
    public boolean isIntentionForNewHouse() {
        return intentionForNewHouse;
    }

    /**
     * Intention type codes are 1 for new house, 2 for owned house and 3 for rent; the three
     * setters differ only in the code they add or remove.
     */
    public void setIntentionForNewHouse(boolean intentionForNewHouse) {
        this.intentionForNewHouse = intentionForNewHouse;
        notifyPropertyChanged(BR.intentionForNewHouse);
        if (customerInfoVo != null) {
            // The list is created on first use so that adding a code never meets a null list.
            if (customerInfoVo.getIntentionTypes() == null) {
                customerInfoVo.setIntentionTypes(new ArrayList<Integer>());
            }

            // The contains check before adding keeps each code in the list at most once, even if
            // the setter is called true several times.
            if (intentionForNewHouse) {
                //选中,加入intentionTypes
                if (!customerInfoVo.getIntentionTypes().contains(1)) {
                    customerInfoVo.getIntentionTypes().add(1);
                }
            } else {
                //未选中, 去除intentionTypes
                if (customerInfoVo.getIntentionTypes().contains(1)) {
                    // Passing an Integer object calls remove(Object), which removes the value 1;
                    // remove(int) would remove the element at index 1 instead.
                    customerInfoVo.getIntentionTypes().remove(new Integer(1));
                }
            }
        }
    }

    @Bindable
    public boolean isIntentionForOwnedHouse() {
        return intentionForOwnedHouse;
    }

    public void setIntentionForOwnedHouse(boolean intentionForOwnedHouse) {
        this.intentionForOwnedHouse = intentionForOwnedHouse;
        notifyPropertyChanged(BR.intentionForOwnedHouse);
        if (customerInfoVo != null) {
            if (customerInfoVo.getIntentionTypes() == null) {
                customerInfoVo.setIntentionTypes(new ArrayList<Integer>());
            }

            if (intentionForOwnedHouse) {
                //选中,加入intentionTypes
                if (!customerInfoVo.getIntentionTypes().contains(2)) {
                    customerInfoVo.getIntentionTypes().add(2);
                }
            } else {
                //未选中, 去除intentionTypes
                if (customerInfoVo.getIntentionTypes().contains(2)) {
                    customerInfoVo.getIntentionTypes().remove(new Integer(2));
                }
            }
        }
    }

    @Bindable
    public boolean isIntentionForRent() {
        return intentionForRent;
    }

    public void setIntentionForRent(boolean intentionForRent) {
        this.intentionForRent = intentionForRent;
        notifyPropertyChanged(BR.intentionForRent);
        if (customerInfoVo != null) {
            if (customerInfoVo.getIntentionTypes() == null) {
                customerInfoVo.setIntentionTypes(new ArrayList<Integer>());
            }

            if (intentionForRent) {
                //选中,加入intentionTypes
                if (!customerInfoVo.getIntentionTypes().contains(3)) {
                    customerInfoVo.getIntentionTypes().add(3);
                }
            } else {
                //未选中, 去除intentionTypes
                if (customerInfoVo.getIntentionTypes().contains(3)) {
                    customerInfoVo.getIntentionTypes().remove(new Integer(3));
                }
            }
        }
    }

    /**
     * 至少要选择一个意向产品类型
     */
    public boolean checkIntentionSelection() {
        // Reads the three screen flags, not the object's intentionTypes list; it is true when at
        // least one intention type is selected.
        return (intentionForNewHouse || intentionForOwnedHouse || intentionForRent);
    }

    /**
     * “主意向”
     */
    @Bindable
    public String getMainIntention() {
        return mainIntention;
    }

    /**
     * The display string is built from the argument, and then price, area, house types and
     * intention areas are copied into the attached object. When an object is attached, the
     * argument must be non-null because the copy dereferences it directly.
     */
    public void setMainIntention(EsfNewCustomerInfoVo customerInfoVo) {
        this.mainIntention = getMainIntentionString(customerInfoVo);
        notifyPropertyChanged(BR.mainIntention);
        if (this.customerInfoVo != null) {
            this.customerInfoVo.setMinPrice(customerInfoVo.getMinPrice());
            this.customerInfoVo.setMaxPrice(customerInfoVo.getMaxPrice());
            this.customerInfoVo.setMinArea(customerInfoVo.getMinArea());
            this.customerInfoVo.setMaxArea(customerInfoVo.getMaxArea());
            this.customerInfoVo.setHouseTypes(customerInfoVo.getHouseTypes());
            this.customerInfoVo.setIntentionAreas(customerInfoVo.getIntentionAreas());
        }
    }

    /**
     * “意向小区/单元号”
     */
    @Bindable
    public String getIntentCells() {
        return intentCells;
    }

    /**
     * Unlike setMainIntention, a null argument is handled here: the text becomes empty and the
     * attached object's cells are set to null. Type 2 selects cell names in the string builder.
     */
    public void setIntentCells(EsfNewCustomerInfoVo customerInfoVo) {
        intentCells = getIntentionCellsProjectsString(customerInfoVo, 2);
        notifyPropertyChanged(BR.intentCells);
        if (this.customerInfoVo != null) {
            this.customerInfoVo.setIntentionCells(customerInfoVo != null ? customerInfoVo.getIntentionCells() : null);
        }
    }

    /**
     * “意向楼盘”
     */
    @Bindable
    public String getIntentProjects() {
        return intentProjects;
    }

    /**
     * Same flow as setIntentCells, but uses type 1 so that project names are joined.
     */
    public void setIntentProjects(EsfNewCustomerInfoVo customerInfoVo) {
        this.intentProjects = getIntentionCellsProjectsString(customerInfoVo, 1);
        notifyPropertyChanged(BR.intentProjects);
        if (this.customerInfoVo != null) {
            this.customerInfoVo.setIntentionProjects(customerInfoVo != null ? customerInfoVo.getIntentionProjects() : null);
        }
    }

    /**
     * “更多信息”
     */
    @Bindable
    public String getMoreInfo() {
        return moreInfo;
    }

    /**
     * Copies all fifteen "more info" fields from the argument into the attached object, then
     * builds the text from the argument. The argument must be non-null because both the copy and
     * getMoreInfoString dereference it.
     */
    public void setMoreInfo(EsfNewCustomerInfoVo customerInfoVo) {
        if (this.customerInfoVo != null) {
            this.customerInfoVo.setSource(customerInfoVo.getSource());
            this.customerInfoVo.setDirection(customerInfoVo.getDirection());
            this.customerInfoVo.setDecoration(customerInfoVo.getDecoration());
            this.customerInfoVo.setFloors(customerInfoVo.getFloors());
            this.customerInfoVo.setElevator(customerInfoVo.getElevator());
            this.customerInfoVo.setPurpose(customerInfoVo.getPurpose());
            this.customerInfoVo.setUsage(customerInfoVo.getUsage());
            this.customerInfoVo.setStructure(customerInfoVo.getStructure());
            this.customerInfoVo.setPaymentType(customerInfoVo.getPaymentType());
            this.customerInfoVo.setVocation(customerInfoVo.getVocation());
            this.customerInfoVo.setHouseCount(customerInfoVo.getHouseCount());
            this.customerInfoVo.setFamilyRegister(customerInfoVo.getFamilyRegister());
            this.customerInfoVo.setWechatId(customerInfoVo.getWechatId());
            this.customerInfoVo.setMarriageStatus(customerInfoVo.getMarriageStatus());
            this.customerInfoVo.setHouseMemberCount(customerInfoVo.getHouseMemberCount());
        }
        this.moreInfo = getMoreInfoString(customerInfoVo);
        notifyPropertyChanged(BR.moreInfo);
    }

    /**
     * “添加备注”
     */
    @Bindable
    public String getNote() {
        return note;
    }

    /**
     * The note is stored on the customer object as its remark.
     */
    public void setNote(String note) {
        this.note = note;
        notifyPropertyChanged(BR.note);
        if (customerInfoVo != null) {
            customerInfoVo.setRemark(note);
        }
    }


    @Bindable
    public boolean isCreatingNewOne() {
        return creatingNewOne;
    }

    /**
     * Only toggles a bindable flag for the layout; it does not touch the customer object.
     */
    public void setCreatingNewOne(boolean creatingNewOne) {
        this.creatingNewOne = creatingNewOne;
        notifyPropertyChanged(BR.creatingNewOne);
    }

    /**
     * 解析原始来的客户信息
     */
    public void parseExistedData(int type, @NonNull EsfNewCustomerInfoVo customerInfoVo) {
        // The object is attached before any setter runs, so each replayed setter below writes its
        // value back into this same object.
        this.customerInfoVo = customerInfoVo;
        //type为1表示新建，其余为编辑已有客户
        if (type != 1) {
            // Only edits of an existing customer replay the data; for type 1 the object stays
            // attached but every screen field keeps its default.
            setCreatingNewOne(false);
            setName(customerInfoVo.getName());
            //手机号
            setPhoneNum(customerInfoVo.getMobile());
            // A missing gender falls back to the male button, and the gender setter then writes 1
            // back onto the object.
            if (customerInfoVo.getGender() != null) {
                //性别
                setCheckedSexId(customerInfoVo.getGender() == 1 ? R.id.rb_sex_male : R.id.rb_sex_female);
            } else {
                setCheckedSexId(R.id.rb_sex_male);
            }
            //等级
            setLevelName(customerInfoVo.getLevel());
            //意向类型:1新房，2二手房, 3租房
            if (customerInfoVo.getIntentionTypes() != null && !customerInfoVo.getIntentionTypes().isEmpty()) {
                // The setters below are called while this list is being iterated. Because each
                // code is already in the list, the setter's contains check skips the add, so the
                // list is not changed during the loop. Null entries and codes other than 1 to 3
                // are skipped.
                for (Integer intentionType : customerInfoVo.getIntentionTypes()) {
                    if (intentionType == null) {
                        continue;
                    }
                    if (1 == intentionType) {
                        setIntentionForNewHouse(true);
                    } else if (2 == intentionType) {
                        setIntentionForOwnedHouse(true);
                    } else if (3 == intentionType) {
                        setIntentionForRent(true);
                    }
                }
            }

            //“主意向”、“意向小区/单元号”、“意向楼盘”、“更多信息”
            setMainIntention(customerInfoVo);
            // Passing the object to its own setters makes each copy a self-assignment; what
            // matters is the display strings they rebuild.
            setIntentCells(customerInfoVo);
            setIntentProjects(customerInfoVo);
            setMoreInfo(customerInfoVo);

            //“添加备注”
            setNote(customerInfoVo.getRemark());
        } else {
            // A new customer still calls the setter so that bound views get a change notification.
            setCreatingNewOne(true);
        }

    }


    /**
     * 获得意向小区或意向楼盘字符串
     * 【意向小区使用cellName
     * 意向楼盘使用projectName字段。】
     *
     * @param type 1表示Project， 2表示Cell
     */
    private String getIntentionCellsProjectsString(EsfNewCustomerInfoVo customerInfoVo, int type) {
        // Type 1 joins project names and type 2 joins cell names; any other type, a null object,
        // or an empty list gives an empty string.
        String result = "";
        if (type == 1) {
            //意向楼盘projectName
            if (customerInfoVo != null && customerInfoVo.getIntentionProjects() != null
                    && !customerInfoVo.getIntentionProjects().isEmpty()) {
                // Every non-null entry is followed by "；", including the last one: two projects
                // named P and Q give "P；Q；".
                for (EsfProjectVo projectVo : customerInfoVo.getIntentionProjects()) {
                    if (projectVo == null) {
                        continue;
                    }
                    //不用是否有一个项目或是最后一个不是，结尾都要加“；”
                    result = result + projectVo.getProjectName() + "；";
                }
            }

        } else if (type == 2) {
            //意向小区cellName
            if (customerInfoVo != null && customerInfoVo.getIntentionCells() != null
                    && !customerInfoVo.getIntentionCells().isEmpty()) {
                for (CellVo cellVo : customerInfoVo.getIntentionCells()) {
                    if (cellVo == null) {
                        continue;
                    }
                    //不用是否有一个项目或是最后一个不是，结尾都要加“；”
                    result = result + cellVo.getCellName() + "；";
                }
            }
        }
        return result;
    }

    /**
     * 获得主意向字符串
     * 显示:
     * 【预算】【户型】【面积】，各项以 【；】 结尾
     * 【户型】多个之间加符号 【/】表示
     * 【行政区】没有子行政区则只显示行政区，多个区域之间加符号 【/】表示
     */
    private String getMainIntentionString(EsfNewCustomerInfoVo customerInfoVo) {
        // Pieces appear in the order budget, rooms, area, districts, and each piece ends with "；".
        // With price 100 to 200, rooms 2 and 3, area 80 to 98 and one district D with no sections,
        // the result is "100万 - 200万；2室/3室；80平 - 98平；D；".
        String result = "";
        if (customerInfoVo != null) {
            /****************************************阻隔***********************************/
            //预算参考 ==>>⚠️这里用万
            result = result + getThisDoubleString(customerInfoVo.getMinPrice(), customerInfoVo.getMaxPrice(), "万");
            //室数参考
            if (customerInfoVo.getHouseTypes() != null && !customerInfoVo.getHouseTypes().isEmpty()) {
                // Each house type contributes one room label. A room count of 1 or more prints as
                // that number plus "室".
                for (EsfHouseTypeVo houseTypeVo : customerInfoVo.getHouseTypes()) {
                    if (houseTypeVo == null) {
                        continue;
                    }
                    // With fewer than one room, "室数不限" is shown if ting or wei is 0 or more; only
                    // when all three are negative does it show "户型不限".
                    result = result + (houseTypeVo.getShi() < 1 ?
                            (houseTypeVo.getTing() >= 0 ? "室数不限" : (houseTypeVo.getWei() >= 0 ? "室数不限" : "户型不限")) : (houseTypeVo.getShi() + "室"));
                    // The position comes from indexOf, so the last item in the list gets "；" and
                    // every earlier item gets "/".
                    if (customerInfoVo.getHouseTypes().indexOf(houseTypeVo) != customerInfoVo.getHouseTypes().size() - 1) {
                        result = result + "/";
                    } else {
                        result = result + "；";
                    }
                }
            }
            //面积参考 ==>>⚠️还有一个面积单位
            result = result + getThisDoubleString(customerInfoVo.getMinArea(), customerInfoVo.getMaxArea(), "平");
            //意向区域
            if (customerInfoVo.getIntentionAreas() != null && !customerInfoVo.getIntentionAreas().isEmpty()) {
                // first makes "/" go between names but not before the first one, across all
                // districts and their sections.
                boolean first = true;
                for (TableDistrict district : customerInfoVo.getIntentionAreas()) {
                    if (district == null) {
                        continue;
                    }
                    // A district with sections contributes one name per non-null section, while a
                    // district without sections contributes its own name once.
                    if (district.getSections() != null && !district.getSections().isEmpty()) {
                        for (TableSection section : district.getSections()) {
                            if (section == null) {
                                continue;
                            }

                            if (!first) {
                                result = result + "/";
                            }

                            // A section named "不限" is shown as its district's name. For example,
                            // district D with sections "不限" and S gives "D/S".
                            if ("不限".equalsIgnoreCase(section.getSectionName())) {
                                result = result + district.getDistrictName();
                            } else {
                                result = result + section.getSectionName();
                            }

                            first = false;
                        }
                    } else {
                        if (!first) {
                            result = result + "/";
                        }
                        result = result + district.getDistrictName();

                        first = false;
                    }
                }
                // A single "；" closes the whole district list, not each district.
                result = result + "；";
            }

            /****************************************阻隔***********************************/
        }
        return result;
    }

    /**
     * 获得Double形式的数字范围,指标如：预算，面积，其他都一样 ==>>⚠️中间都以 “ - ” 隔开
     * 例如，"100万 - 200万"，"80平 - 98平"
     * 不限的去除
     */
    private String getThisDoubleString(Double minValue, Double maxValue, String unitName) {
        // Both values are cut to whole numbers with intValue before printing. Both null gives "".
        // If only one bound is set, it prints alone, so a max of 200 gives "200万；".
        String result = "";
        if (minValue != null || maxValue != null) {
            if (minValue == null) {
                //不限
                result = result + (maxValue.intValue() + unitName) + "；";
            } else if (maxValue == null) {
                //不限
                result = result + (minValue.intValue() + unitName) + "；";

            } else {
                // Equality is tested after truncation: 100.2 and 100.9 both become 100 and print
                // once as "100万；".
                if (minValue.intValue() == maxValue.intValue()) {
                    //相等
                    result = result + (minValue.intValue() + unitName) + "；";
                } else {
                    // Distinct bounds are joined with " - ", for example min 80.5 and max 98 gives
                    // "80平 - 98平；".
                    result = result + (minValue.intValue() + unitName + " - " + maxValue.intValue() + unitName) + "；";
                }
            }
        }
        return result;
    }

    /**
     * 获得更多信息文本
     * 显示：
     * 【基本信息】来源，以 【客户】结尾
     * 【基本信息】方位，以 【朝】开头，加【,】隔开
     * 【基本信息】装修
     * 【基本信息】楼层，加【,】隔开，加【层】结尾
     * 【基本信息】电梯，加【电梯】结尾
     * 【基本信息】用途
     * 【基本信息】目的
     * 【基本信息】结构，加【,】隔开
     * 【基本信息】付款方式
     * 【基本信息】行业
     * 【基本信息】微信，前面缀名 【微信号:]，加【；】
     */
    private String getMoreInfoString(EsfNewCustomerInfoVo customerInfoVo) {
        // Each item is shown only when its code maps into the matching label array in
        // EsfCustomerInfoMoreInfoVM; codes out of range are skipped without error. Items appear in
        // a fixed order, each ending with "；", and the WeChat id comes last.
        String result = "";
        //来源
        if (customerInfoVo.getSource() != null) {
            // Source code 100 maps to index 5 and code 6 to index 6; any other code uses code
            // minus 1, so code 3 reads index 2.
            int position = customerInfoVo.getSource() == 100 ? 5 : (customerInfoVo.getSource() == 6 ? 6 : customerInfoVo.getSource() - 1);
            if (position >= 0 && position < EsfCustomerInfoMoreInfoVM.sourceStr.length) {
                result = result + EsfCustomerInfoMoreInfoVM.sourceStr[position] + "客户；";
            }
        }
        //方位
        if (customerInfoVo.getDirection() != null && !customerInfoVo.getDirection().isEmpty()) {
            boolean first = true;
            for (Integer directionIndex : customerInfoVo.getDirection()) {
                // Direction codes start at 1: code 1 reads directionStr[0]. Codes below 1 or past
                // the array end are skipped.
                if (directionIndex <= 0 || directionIndex - 1 >= EsfCustomerInfoMoreInfoVM.directionStr.length) {
                    continue;
                }
                result = result + (first ? "朝" : ",") + EsfCustomerInfoMoreInfoVM.directionStr[directionIndex - 1];
                first = false;
            }
            // The closing "；" is added whenever the list is non-empty, even if every code in it
            // was skipped.
            result = result + "；";
        }
        //装修
        if (customerInfoVo.getDecoration() != null && customerInfoVo.getDecoration() > 0 && customerInfoVo.getDecoration() - 1 < EsfCustomerInfoMoreInfoVM.decorationStr.length) {
            // Decoration, elevator, purpose, usage, payment type, vocation, family register,
            // marriage status and member count all use one-based codes: code n reads index n minus
            // 1.
            result = result + EsfCustomerInfoMoreInfoVM.decorationStr[customerInfoVo.getDecoration() - 1] + "；";
        }
        //楼层
        if (customerInfoVo.getFloors() != null && !customerInfoVo.getFloors().isEmpty()) {
            boolean first = true;
            for (Integer floorIndex : customerInfoVo.getFloors()) {
                if (floorIndex <= 0 || floorIndex - 1 >= EsfCustomerInfoMoreInfoVM.floorStr.length) {
                    continue;
                }
                // Each floor label gets "层" added, and labels are joined by ",": codes 1 and 2
                // give floorStr[0] + "层," + floorStr[1] + "层".
                result = result + (first ? "" : ",") + EsfCustomerInfoMoreInfoVM.floorStr[floorIndex - 1] + "层";
                first = false;
            }
            result = result + "；";
        }
        //电梯
        if (customerInfoVo.getElevator() != null && customerInfoVo.getElevator() > 0 && customerInfoVo.getElevator() - 1 < EsfCustomerInfoMoreInfoVM.elevatorStr.length) {
            result = result + EsfCustomerInfoMoreInfoVM.elevatorStr[customerInfoVo.getElevator() - 1] + "电梯；";
        }
        //用途
        if (customerInfoVo.getPurpose() != null && customerInfoVo.getPurpose() > 0 && customerInfoVo.getPurpose() - 1 < EsfCustomerInfoMoreInfoVM.purposeStr.length) {
            result = result + EsfCustomerInfoMoreInfoVM.purposeStr[customerInfoVo.getPurpose() - 1] + "；";
        }
        //目的
        if (customerInfoVo.getUsage() != null && customerInfoVo.getUsage() > 0 && customerInfoVo.getUsage() - 1 < EsfCustomerInfoMoreInfoVM.usageStr.length) {
            result = result + EsfCustomerInfoMoreInfoVM.usageStr[customerInfoVo.getUsage() - 1] + "；";
        }
        //结构
        if (customerInfoVo.getStructure() != null && !customerInfoVo.getStructure().isEmpty()) {
            boolean first = true;
            for (Integer structureIndex : customerInfoVo.getStructure()) {
                if (structureIndex <= 0 || structureIndex - 1 >= EsfCustomerInfoMoreInfoVM.structureStr.length) {
                    continue;
                }
                result = result + (first ? "" : ",") + EsfCustomerInfoMoreInfoVM.structureStr[structureIndex - 1];
                first = false;
            }
            result = result + "；";
        }
        //付款方式
        if (customerInfoVo.getPaymentType() != null && customerInfoVo.getPaymentType() > 0 && customerInfoVo.getPaymentType() - 1 < EsfCustomerInfoMoreInfoVM.paymentTypeStr.length) {
            result = result + EsfCustomerInfoMoreInfoVM.paymentTypeStr[customerInfoVo.getPaymentType() - 1] + "；";
        }
        //行业
        if (customerInfoVo.getVocation() != null && customerInfoVo.getVocation() > 0 && customerInfoVo.getVocation() - 1 < EsfCustomerInfoMoreInfoVM.vocationStr.length) {
            result = result + EsfCustomerInfoMoreInfoVM.vocationStr[customerInfoVo.getVocation() - 1] + "；";
        }
        //家庭房产数量
        if (customerInfoVo.getHouseCount() != null && customerInfoVo.getHouseCount() >= 0 && customerInfoVo.getHouseCount() < EsfCustomerInfoMoreInfoVM.houseCountStr.length) {
            // House count is the only zero-based item: a count of 0 reads houseCountStr[0].
            result = result + EsfCustomerInfoMoreInfoVM.houseCountStr[customerInfoVo.getHouseCount()] + "；";
        }
        //户籍
        if (customerInfoVo.getFamilyRegister() != null && customerInfoVo.getFamilyRegister() > 0 && customerInfoVo.getFamilyRegister() - 1 < EsfCustomerInfoMoreInfoVM.familyRegisterStr.length) {
            result = result + EsfCustomerInfoMoreInfoVM.familyRegisterStr[customerInfoVo.getFamilyRegister() - 1] + "；";
        }
        //婚姻状况
        if (customerInfoVo.getMarriageStatus() != null && customerInfoVo.getMarriageStatus() > 0 && customerInfoVo.getMarriageStatus() - 1 < EsfCustomerInfoMoreInfoVM.marriageStatusStr.length) {
            result = result + EsfCustomerInfoMoreInfoVM.marriageStatusStr[customerInfoVo.getMarriageStatus() - 1] + "；";
        }
        //家庭居住人数
        if (customerInfoVo.getHouseMemberCount() != null && customerInfoVo.getHouseMemberCount() > 0 && customerInfoVo.getHouseMemberCount() - 1 < EsfCustomerInfoMoreInfoVM.houseMemberCountStr.length) {
            result = result + EsfCustomerInfoMoreInfoVM.houseMemberCountStr[customerInfoVo.getHouseMemberCount() - 1] + "；";
        }
        //微信号
        if (!TextUtils.isEmpty(customerInfoVo.getWechatId())) {
            // An empty or null WeChat id is left out; otherwise it is shown after the prefix
            // "微信号:".
            result = result + "微信号:" + customerInfoVo.getWechatId() + "；";
        }

        return result;
    }

    /*********************选择客户等级的dialog*********************/
    public void onLevelClick(View v) {
        // The LinkedHashMap keeps the menu order A, B, C, and every entry starts unchecked.
        LinkedHashMap<String, Boolean> menuMap = new LinkedHashMap<>();
        menuMap.put(customerLevelNameMap.get(1), false);
        menuMap.put(customerLevelNameMap.get(2), false);
        menuMap.put(customerLevelNameMap.get(3), false);
        // The current level name, if it is one of the three, is marked as pre-selected; a null or
        // unknown name leaves all three unchecked.
        if (menuMap.containsKey(getLevelName())) {
            menuMap.put(getLevelName(), true);
        }
        EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog.Builder("客户等级(单选)", menuMap)
                .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(LinkedHashMap<Integer, String> resultData) {
                        if (resultData != null && !resultData.isEmpty()) {
                            // Only the first key of the result is used, plus one, as the level; a
                            // key of 0 gives level 1, which is "A级(重要)".
                            setLevelName(resultData.keySet().iterator().next() + 1);
                        }
                    }
                }).create();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // A dialog that is a DialogFragment is shown through the GrowingIO VdsAgent helper, while
        // any other kind is shown with its own show call; both use the same tag.
        if (!(menuSheetDialog instanceof DialogFragment)) {
            menuSheetDialog.show(fragmentManager, "choose_customer_level_menu");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) menuSheetDialog, fragmentManager, "choose_customer_level_menu");
        }
    }

    /*********************创建时选择意向类型**********************/
    public void onIntentionTagSelect(View v, int what) {
        //这里根据选择的结果设置选择结果
        switch (what) {
            // The view must be a CheckedTextView. Each case stores the opposite of the view's
            // current checked state. Note that the tag index does not match the type code: 0 is
            // rent (code 3), 1 is new house (code 1) and 2 is owned house (code 2), and any other
            // value does nothing.
            case 0:
                setIntentionForRent(!((CheckedTextView) v).isChecked());
                break;
            case 1:
                setIntentionForNewHouse(!((CheckedTextView) v).isChecked());
                break;
            case 2:
                setIntentionForOwnedHouse(!((CheckedTextView) v).isChecked());
                break;
        }
    }


    /*****************************************填写客户信息的点击回调**********************************************/
    public interface EditCustomerInfoClickListener {

        /**
         * 从通讯录添加
         *
         * @param v
         */
        void onAddFromContactClick(View v);

        /**
         * 选择主意向
         *
         * @param v
         */
        void onMainIntentionClick(View v);

        /**
         * 选择意向小区
         *
         * @param v
         */
        void onIntentionCellClick(View v);

        /**
         * 选择意向楼盘
         *
         * @param v
         */
        void onIntentionProjectClick(View v);

        /**
         * 更多信息
         *
         * @param v
         */
        void onMoreInfoClick(View v);

        /**
         * 保存
         *
         * @param v
         */
        void onSaveButtonClick(View v);
    }
}
