/*
 * Backs a data-bound "more info" form for a customer record: each field is kept as a display
 * label, while the record holds the matching integer code. parseData attaches an
 * EsfNewCustomerInfoVo and pushes each of its codes through the matching setter. Each setter turns
 * the code into a label, notifies the binding, and writes the code back into the attached record.
 * Each select* method opens an EsfMenuSheetDialog over one label array. Its confirm callback turns
 * the chosen positions back into codes and calls the same setter, so dialog choices reach both the
 * view and the record by one path.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.entity.EsfNewCustomerInfoVo;
import com.prinonia.mobile.esfagent.widget.EsfMenuSheetDialog;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 更多信息
 */
public class EsfCustomerInfoMoreInfoVM extends BaseObservable {

    /**
     * Labels for the source field, ordered by dialog position. Positions 0–4 pair with codes 1–5,
     * position 5 pairs with code 100, and position 6 pairs with code 6. setSource and selectSource
     * must agree on this pairing, so reordering the array changes what stored codes mean.
     */
    public final static String[] sourceStr = {"到店", "微信群运营", "线下广告", "老客户推荐", "客户名单", "房多多", "其他"};

    /**
     * Direction labels. Position i pairs with code i+1, and several may be picked at once (the
     * dialog is multi-choice). Codes 1–5 are the only ones setDirections renders.
     */
    public final static String[] directionStr = {"东", "西", "南", "北", "南北"};

    /**
     * Decoration labels, position i ↔ code i+1. The single-choice dialog and setDecoration both
     * rely on this offset of one.
     */
    public final static String[] decorationStr = {"毛坯", "简装", "精装", "豪装"};

    /**
     * Floor labels, position i ↔ code i+1. Multi-choice; setFloors renders codes 1–5.
     */
    public final static String[] floorStr = {"低", "中", "高", "不要底", "不要顶"};

    /**
     * Elevator labels, position i ↔ code i+1 (codes 1–3).
     */
    public final static String[] elevatorStr = {"需要", "不需要", "不要求"};

    /**
     * Purpose labels, position i ↔ code i+1 (codes 1–3).
     */
    public final static String[] purposeStr = {"刚需自住", "改善", "投资"};

    /**
     * Usage labels, position i ↔ code i+1 (codes 1–2).
     */
    public final static String[] usageStr = {"住宅", "商用"};

    /**
     * Structure labels, position i ↔ code i+1. Multi-choice; setStructures renders codes 1–8.
     */
    public final static String[] structureStr = {"多层", "高层", "小高层", "复式", "跃层", "独栋", "双拼", "联排"};

    /**
     * Payment-type labels, position i ↔ code i+1 (codes 1–2).
     */
    public final static String[] paymentTypeStr = {"按揭贷款", "一次付清"};

    /**
     * Vocation labels, position i ↔ code i+1 (codes 1–8).
     */
    public final static String[] vocationStr = {"老板", "高管", "白领", "打工", "个体户", "公务员", "工程师", "自由职业"};

    /**
     * House-count labels. Unlike the other arrays, position equals code for 0–2, and the last
     * label stands for every code of 3 or more.
     */
    public final static String[] houseCountStr = {"无房产", "1套房产", "2套房产", "3套及以上房产"};

    /**
     * Household-registration labels, position i ↔ code i+1 (codes 1–2).
     */
    public final static String[] familyRegisterStr = {"本地户口", "外地户口"};

    /**
     * Marriage-status labels, position i ↔ code i+1 (codes 1–2).
     */
    public final static String[] marriageStatusStr = {"已婚", "未婚"};

    /**
     * Household-size labels, position i ↔ code i+1 (codes 1–4).
     */
    public final static String[] houseMemberCountStr = {"1人", "2人", "3人", "4人及以上"};

    /**
     * Save callback, set and read through the accessors below.
     */
    OnMoreInfoListeners listeners;

    /**
     * Supplies the support FragmentManager that every select* method uses to show its dialog. It
     * must be non-null before any of them runs.
     */
    FragmentActivity activity;

    /**
     * Record attached by parseData. Every setter writes its raw code here when it is non-null.
     * While it is null, the setters only change the display labels.
     */
    EsfNewCustomerInfoVo customerInfoVo;

    public OnMoreInfoListeners getListeners() {
        return listeners;
    }

    public void setListeners(OnMoreInfoListeners listeners) {
        this.listeners = listeners;
    }

    /**
     * Display label for the source. It stays null until setSource runs, and it is "" for a null or
     * unknown code.
     */
    String source;
    @Bindable
    public String getSource() {
        return source;
    }

    /**
     * Maps the code to a label, notifies the binding, then stores the unchanged code in the
     * record. Codes other than 1–6 and 100 show as blank, but the record still receives them as
     * given.
     */
    public void setSource(Integer source) {
        if (source == null) {
            this.source = "";
        } else {
            switch (source) {
                // Code 100 is stored for the label at position 5; selectSource produces it when
                // position 5 is chosen.
                case 100:
                    this.source = sourceStr[5];
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    // Codes 1–5 sit one below their position, e.g. code 3 → sourceStr[2].
                    this.source = sourceStr[source - 1];
                    break;
                case 6:
                    this.source = sourceStr[6];
                    break;
                default:
                    this.source = "";
                    break;
            }
        }
        // Notification comes before the record write-back, so the view refreshes even when no
        // record is attached.
        notifyPropertyChanged(BR.source);
        // The record gets the numeric code, never the label.
        if (customerInfoVo != null) {
            if (source == null) {
                customerInfoVo.setSource(null);
            } else {
                customerInfoVo.setSource(source);
            }
        }
    }

    String directions;
    @Bindable
    public String getDirections() {
        return directions;
    }

    /**
     * Builds a comma-separated label string from direction codes, e.g. [1, 3] → directionStr[0] +
     * ", " + directionStr[2]. A null or empty list shows blank.
     */
    public void setDirections(List<Integer> directions) {
        if (directions == null || directions.isEmpty()) {
            this.directions = "";
        } else {
            // Local accumulator; it shadows the static array of the same name, hence the qualified
            // reference below.
            String directionStr = "";
            for (int i = 0; i < directions.size(); i++) {
                Integer direction = directions.get(i);
                // Null entries add nothing, but they still occupy a list position in the separator
                // test below.
                if (direction == null) continue;
                switch (direction) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        directionStr += EsfCustomerInfoMoreInfoVM.directionStr[direction - 1];
                        // A separator follows each rendered entry whose list position is not the
                        // last one.
                        if (i != directions.size() - 1) {
                            directionStr += ", ";
                        }
                        break;
                    default:
                        directionStr += "";
                }
            }
            this.directions = directionStr;
        }
        notifyPropertyChanged(BR.directions);
        if (customerInfoVo != null) {
            // The record receives the same list that was passed, including an empty one; only the
            // display treats empty as blank.
            if (directions == null) {
                customerInfoVo.setDirection(null);
            } else {
                customerInfoVo.setDirection(directions);
            }
        }
    }

    String decoration;
    @Bindable
    public String getDecoration() {
        return decoration;
    }

    /**
     * Codes 1–4 map to decorationStr[code-1]. Null or other codes show blank, and the code itself
     * is still stored in the record.
     */
    public void setDecoration(Integer decoration) {
        if (decoration == null) {
            this.decoration = "";
        } else {
            switch (decoration) {
                case 1:
                case 2:
                case 3:
                case 4:
                    this.decoration = decorationStr[decoration - 1];
                    break;
                default:
                    this.decoration = "";
                    break;
            }
        }
        notifyPropertyChanged(BR.decoration);
        if (customerInfoVo != null) {
            if (decoration == null) {
                customerInfoVo.setDecoration(null);
            } else {
                customerInfoVo.setDecoration(decoration);
            }
        }
    }

    String floors;
    @Bindable
    public String getFloors() {
        return floors;
    }

    /**
     * Same joining scheme as setDirections, over floorStr. With no default branch, codes outside
     * 1–5 add nothing to the label and no separator.
     */
    public void setFloors(List<Integer> floors) {
        if (floors == null || floors.isEmpty()) {
            this.floors = "";
        } else {
            String floorStr = "";
            for (int i = 0; i < floors.size(); i++) {
                Integer floor = floors.get(i);
                if (floor == null) continue;
                switch (floor) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        floorStr += EsfCustomerInfoMoreInfoVM.floorStr[floor - 1];
                        if (i != floors.size() - 1) {
                            floorStr += ", ";
                        }
                        break;
                }
            }
            this.floors = floorStr;
        }
        notifyPropertyChanged(BR.floors);
        if (customerInfoVo != null) {
            // The list, empty or not, is handed to the record unchanged.
            if (floors == null) {
                customerInfoVo.setFloors(null);
            } else {
                customerInfoVo.setFloors(floors);
            }
        }
    }

    String elevator;
    @Bindable
    public String getElevator() {
        return elevator;
    }

    /**
     * Codes 1–3 map to elevatorStr[code-1]; anything else shows blank but is stored as given.
     */
    public void setElevator(Integer elevator) {
        if (elevator == null) {
            this.elevator = "";
        } else {
            switch (elevator) {
                case 1:
                case 2:
                case 3:
                    this.elevator = elevatorStr[elevator - 1];
                    break;
                default:
                    this.elevator = "";
                    break;
            }
        }
        notifyPropertyChanged(BR.elevator);
        if (customerInfoVo != null) {
            if (elevator == null) {
                customerInfoVo.setElevator(null);
            } else {
                customerInfoVo.setElevator(elevator);
            }
        }
    }

    String purpose;
    @Bindable
    public String getPurpose() {
        return purpose;
    }

    /**
     * Codes 1–3 map to purposeStr[code-1]; other values show blank.
     */
    public void setPurpose(Integer purpose) {
        if (purpose == null) {
            this.purpose = "";
        } else {
            switch (purpose) {
                case 1:
                case 2:
                case 3:
                    this.purpose = purposeStr[purpose - 1];
                    break;
                default:
                    this.purpose = "";
                    break;
            }
        }
        notifyPropertyChanged(BR.purpose);
        if (customerInfoVo != null) {
            if (purpose == null) {
                customerInfoVo.setPurpose(null);
            } else {
                customerInfoVo.setPurpose(purpose);
            }
        }
    }

    String usage;
    @Bindable
    public String getUsage() {
        return usage;
    }

    /**
     * Codes 1–2 map to usageStr[code-1]; other values show blank.
     */
    public void setUsage(Integer usage) {
        if (usage == null) {
            this.usage = "";
        } else {
            switch (usage) {
                case 1:
                case 2:
                    this.usage =  usageStr[usage - 1];
                    break;
                default:
                    this.usage = "";
                    break;
            }
        }
        notifyPropertyChanged(BR.usage);
        if (customerInfoVo != null) {
            if (usage == null) {
                customerInfoVo.setUsage(null);
            } else {
                customerInfoVo.setUsage(usage);
            }
        }
    }

    String structures;
    @Bindable
    public String getStructures() {
        return structures;
    }

    /**
     * Joins structure labels for codes 1–8 with ", ". Null entries and unknown codes contribute
     * empty text, e.g. [2, 4] → structureStr[1] + ", " + structureStr[3].
     */
    public void setStructures(List<Integer> structures) {
        if (structures == null || structures.isEmpty()) {
            this.structures = "";
        } else {
            String structureStr = "";
            for (int i = 0; i < structures.size(); i++) {
                Integer structure = structures.get(i);
                if (structure == null) {
                    structureStr += "";
                } else {
                    switch (structure) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            structureStr += EsfCustomerInfoMoreInfoVM.structureStr[structure - 1];
                            if (i != structures.size() - 1) {
                                structureStr += ", ";
                            }
                            break;
                        default:
                            structureStr += "";
                            break;
                    }
                }
            }
            this.structures = structureStr;
        }
        notifyPropertyChanged(BR.structures);
        if (customerInfoVo != null) {
            // The record keeps the passed list, so an empty selection is stored as an empty list,
            // not null.
            if (structures == null) {
                customerInfoVo.setStructure(null);
            } else {
                customerInfoVo.setStructure(structures);
            }
        }
    }

    String paymentType;
    @Bindable
    public String getPaymentType() {
        return paymentType;
    }

    /**
     * Codes 1–2 map to paymentTypeStr[code-1]; other values show blank.
     */
    public void setPaymentType(Integer paymentType) {
        if (paymentType == null) {
            this.paymentType = "";
        } else {
            switch (paymentType) {
                case 1:
                case 2:
                    this.paymentType = paymentTypeStr[paymentType - 1];
                    break;
                default:
                    this.paymentType = "";
                    break;
            }
        }
        notifyPropertyChanged(BR.paymentType);
        if (customerInfoVo != null) {
            if (paymentType == null) {
                customerInfoVo.setPaymentType(null);
            } else {
                customerInfoVo.setPaymentType(paymentType);
            }
        }
    }

    String vocation;
    @Bindable
    public String getVocation() {
        return vocation;

    }

    /**
     * Codes 1–8 map to vocationStr[code-1]; other values show blank.
     */
    public void setVocation(Integer vocation) {
        if (vocation == null) {
            this.vocation = "";
        } else {
            switch (vocation) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    this.vocation = vocationStr[vocation - 1];
                    break;
                default:
                    this.vocation = "";
                    break;
            }
        }
        notifyPropertyChanged(BR.vocation);
        if (customerInfoVo != null) {
            if (vocation == null) {
                customerInfoVo.setVocation(null);
            } else {
                customerInfoVo.setVocation(vocation);
            }
        }
    }

    String houseCount;
    @Bindable
    public String getHouseCount() {
        return houseCount;
    }

    /**
     * Uses the code directly as the index for 0–2, and folds every larger code into the last
     * label: code 2 → houseCountStr[2], code 7 → houseCountStr[3].
     */
    public void setHouseCount(Integer houseCount) {
        // Negative counts show blank, yet the negative value is still written to the record below,
        // since only null is special-cased there.
        if (houseCount == null || houseCount < 0) {
            this.houseCount = "";
        } else {
            switch (houseCount) {
                case 0:
                case 1:
                case 2:
                    this.houseCount = houseCountStr[houseCount];
                    break;
                default:
                    // Any count of 3 or more shares the last label, so the exact number is kept
                    // only in the record.
                    this.houseCount = houseCountStr[3];
                    break;
            }
        }
        notifyPropertyChanged(BR.houseCount);
        if (customerInfoVo != null) {
            if (houseCount == null) {
                customerInfoVo.setHouseCount(null);
            } else {
                customerInfoVo.setHouseCount(houseCount);
            }
        }
    }

    String familyRegister;
    @Bindable
    public String getFamilyRegister() {
        return familyRegister;
    }

    /**
     * Codes 1–2 map to familyRegisterStr[code-1]; other values show blank.
     */
    public void setFamilyRegister(Integer familyRegister) {
        if (familyRegister == null) {
            this.familyRegister = "";
        } else {
            switch (familyRegister) {
                case 1:
                case 2:
                    this.familyRegister = familyRegisterStr[familyRegister - 1];
                    break;
                default:
                    this.familyRegister = "";
                    break;
            }
        }
        notifyPropertyChanged(BR.familyRegister);
        if (customerInfoVo != null) {
            if (familyRegister == null) {
                customerInfoVo.setFamilyRegister(null);
            } else {
                customerInfoVo.setFamilyRegister(familyRegister);
            }
        }
    }

    String marriageStatus;
    @Bindable
    public String getMarriageStatus() {
        return marriageStatus;
    }

    /**
     * Codes 1–2 map to marriageStatusStr[code-1]; other values show blank.
     */
    public void setMarriageStatus(Integer marriageStatus) {
        if (marriageStatus == null) {
            this.marriageStatus = "";
        } else {
            switch (marriageStatus) {
                case 1:
                case 2:
                    this.marriageStatus = marriageStatusStr[marriageStatus - 1];
                    break;
                default:
                    this.marriageStatus = "";
                    break;
            }
        }
        notifyPropertyChanged(BR.marriageStatus);
        if (customerInfoVo != null) {
            if (marriageStatus == null) {
                customerInfoVo.setMarriageStatus(null);
            } else {
                customerInfoVo.setMarriageStatus(marriageStatus);
            }
        }
    }

    String houseMemberCount;
    @Bindable
    public String getHouseMemberCount() {
        return houseMemberCount;
    }

    /**
     * Codes 1–4 map to houseMemberCountStr[code-1]; other values show blank.
     */
    public void setHouseMemberCount(Integer houseMemberCount) {
        if (houseMemberCount == null) {
            this.houseMemberCount = "";
        } else {
            switch (houseMemberCount) {
                case 1:
                case 2:
                case 3:
                case 4:
                    this.houseMemberCount = houseMemberCountStr[houseMemberCount - 1];
                    break;
                default:
                    this.houseMemberCount = "";
                    break;
            }
        }
        notifyPropertyChanged(BR.houseMemberCount);
        if (customerInfoVo != null) {
            if (houseMemberCount == null) {
                customerInfoVo.setHouseMemberCount(null);
            } else {
                customerInfoVo.setHouseMemberCount(houseMemberCount);
            }
        }
    }

    String wechatId;
    @Bindable
    public String getWechatId() {
        return wechatId;
    }

    /**
     * The display keeps the string as given, including "". The record instead receives null for
     * both null and an empty string, so an empty entry clears the stored value.
     */
    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
        notifyPropertyChanged(BR.wechatId);
        if (customerInfoVo != null) {
            if (TextUtils.isEmpty(wechatId)) {
                customerInfoVo.setWechatId(null);
            } else {
                customerInfoVo.setWechatId(wechatId);
            }
        }
    }

    /**
     * The activity is kept for its fragment manager; no record is attached until parseData runs.
     */
    public EsfCustomerInfoMoreInfoVM(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Save callback stored through setListeners.
     */
    public interface OnMoreInfoListeners {
        void onSaveClick();
    }

    /**
     * Attaches the record and refreshes every display label from it. Passing null detaches the
     * current record and leaves the labels as they were.
     */
    public void parseData(EsfNewCustomerInfoVo customerInfoVo) {
        // The record is assigned before the null check. With a null argument, later setter calls
        // therefore stop writing into the previously attached record.
        this.customerInfoVo = customerInfoVo;
        if (customerInfoVo == null) return;
        // Each setter writes the value it was given back into this same record, so loading is a
        // round trip that leaves the record's values as they were, except that an empty wechatId
        // becomes null.
        setSource(customerInfoVo.getSource());
        setDirections(customerInfoVo.getDirection());
        setDecoration(customerInfoVo.getDecoration());
        setFloors(customerInfoVo.getFloors());
        setElevator(customerInfoVo.getElevator());
        setPurpose(customerInfoVo.getPurpose());
        setUsage(customerInfoVo.getUsage());
        setStructures(customerInfoVo.getStructure());
        setPaymentType(customerInfoVo.getPaymentType());
        setVocation(customerInfoVo.getVocation());
        setHouseCount(customerInfoVo.getHouseCount());
        setFamilyRegister(customerInfoVo.getFamilyRegister());
        setMarriageStatus(customerInfoVo.getMarriageStatus());
        setHouseMemberCount(customerInfoVo.getHouseMemberCount());
        setWechatId(customerInfoVo.getWechatId());
    }

    /**
     * Opens a single-choice dialog over sourceStr and translates the chosen position back into a
     * source code.
     */
    public void selectSource() {
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("客户来源(单选)", Arrays.asList(sourceStr)).setMultiChoice(false).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectMap) {
                // Confirming with nothing chosen leaves the current source untouched.
                if (selectMap == null || selectMap.isEmpty()) return;
                // Single choice, so only the first key is read; keys are positions in sourceStr.
                Integer index = selectMap.keySet().iterator().next();
                Integer source;
                // Reverses the mapping in setSource: position 5 → code 100, position 6 → code 6,
                // and positions 0–4 → position+1 (e.g. 2 → 3).
                switch (index) {
                    case 5:
                        source = 100;
                        break;
                    case 6:
                        source = 6;
                        break;
                    default:
                        source = index + 1;
                        break;
                }
                setSource(source);
            }
        }).create();
        // The dialog is shown through the activity's support fragment manager, with "source" as
        // its fragment tag.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // When the dialog is a DialogFragment, showing goes through VdsAgent.showDialogFragment
        // with the same manager and tag; otherwise it calls show directly.
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "source");
        } else {
            dialog.show(fragmentManager, "source");
        }
    }

    /**
     * Opens a multi-choice dialog over directionStr and converts each chosen position to a code by
     * adding one.
     */
    public void selectDirection() {
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("朝向要求(多选)", Arrays.asList(directionStr)).setMultiChoice(true).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectMap) {
                List<Integer> directions = new ArrayList<>();
                if (selectMap != null && !selectMap.isEmpty()) {
                    // A LinkedHashMap iterates in insertion order, so codes reach setDirections in
                    // the order the dialog put them in the map.
                    Iterator<Integer> iterator = selectMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        directions.add(next + 1);
                    }
                }
                // Runs even when nothing was chosen, so confirming an empty selection clears the
                // display and stores an empty list.
                setDirections(directions);
            }
        }).create();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "direction");
        } else {
            dialog.show(fragmentManager, "direction");
        }
    }

    /**
     * Single-choice decoration picker; position p becomes code p+1 (e.g. position 0 → code 1).
     */
    public void selectDecoration() {
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("装修要求(单选)", Arrays.asList(decorationStr)).setMultiChoice(false).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectMap) {
                // An empty or null selection keeps the current decoration.
                if (selectMap == null || selectMap.isEmpty()) return;
                Integer index = selectMap.keySet().iterator().next();
                setDecoration(index + 1);
            }
        }).create();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "decoration");
        } else {
            dialog.show(fragmentManager, "decoration");
        }
    }

    /**
     * Multi-choice floor picker. Positions become codes p+1, and an empty confirmation clears the
     * field through setFloors.
     */
    public void selectFloors() {
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("楼层要求(多选)", Arrays.asList(floorStr)).setMultiChoice(true).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectMap) {
                List<Integer> floors = new ArrayList<>();
                if (selectMap != null && !selectMap.isEmpty()) {
                    Iterator<Integer> iterator = selectMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        floors.add(next + 1);
                    }
                }
                setFloors(floors);
            }
        }).create();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "floors");
        } else {
            dialog.show(fragmentManager, "floors");
        }
    }

    /**
     * Single-choice elevator picker; position p becomes code p+1.
     */
    public void selectElevator() {
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("电梯要求(单选)", Arrays.asList(elevatorStr)).setMultiChoice(false).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectMap) {
                if (selectMap == null || selectMap.isEmpty()) return;
                Integer index = selectMap.keySet().iterator().next();
                setElevator(index + 1);
            }
        }).create();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "elevator");
        } else {
            dialog.show(fragmentManager, "elevator");
        }
    }

    /**
     * Single-choice purpose picker; position p becomes code p+1.
     */
    public void selectPurpose() {
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("购房目的(单选)", Arrays.asList(purposeStr)).setMultiChoice(false).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectMap) {
                if (selectMap == null || selectMap.isEmpty()) return;
                Integer index = selectMap.keySet().iterator().next();
                setPurpose(index + 1);
            }
        }).create();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "purpose");
        } else {
            dialog.show(fragmentManager, "purpose");
        }
    }

    /**
     * Single-choice usage picker; position p becomes code p+1.
     */
    public void selectUsage() {
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("房屋用途(单选)", Arrays.asList(usageStr)).setMultiChoice(false).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectMap) {
                if (selectMap == null || selectMap.isEmpty()) return;
                Integer index = selectMap.keySet().iterator().next();
                setUsage(index + 1);
            }
        }).create();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "usage");
        } else {
            dialog.show(fragmentManager, "usage");
        }
    }

    /**
     * Multi-choice structure picker. Each key becomes code key+1 in map order, and an empty
     * selection yields an empty list.
     */
    public void selectStructure() {
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("房屋结构(多选)", Arrays.asList(structureStr)).setMultiChoice(true).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectMap) {
                List<Integer> structures = new ArrayList<>();
                if (selectMap != null && !selectMap.isEmpty()) {
                    for (Integer integer : selectMap.keySet()) {
                        structures.add(integer + 1);
                    }
                }
                setStructures(structures);
            }
        }).create();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "structures");
        } else {
            dialog.show(fragmentManager, "structures");
        }
    }

    /**
     * Single-choice payment-type picker; position p becomes code p+1.
     */
    public void selectPaymentType() {
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("付款方式(单选)", Arrays.asList(paymentTypeStr)).setMultiChoice(false).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectMap) {
                if (selectMap == null || selectMap.isEmpty()) return;
                Integer index = selectMap.keySet().iterator().next();
                setPaymentType(index + 1);
            }
        }).create();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "paymentType");
        } else {
            dialog.show(fragmentManager, "paymentType");
        }
    }

    /**
     * Single-choice vocation picker; position p becomes code p+1.
     */
    public void selectVocation() {
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("买家身份(单选)", Arrays.asList(vocationStr)).setMultiChoice(false).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectMap) {
                if (selectMap == null || selectMap.isEmpty()) return;
                Integer index = selectMap.keySet().iterator().next();
                setVocation(index + 1);
            }
        }).create();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "vocation");
        } else {
            dialog.show(fragmentManager, "vocation");
        }
    }

    /**
     * Single-choice house-count picker. It passes the position unchanged, because house-count
     * codes start at 0, so position 3 becomes count 3.
     */
    public void selectHouseCount() {
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("名下房产(单选)", Arrays.asList(houseCountStr)).setMultiChoice(false).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectMap) {
                if (selectMap == null || selectMap.isEmpty()) return;
                Integer index = selectMap.keySet().iterator().next();
                // No offset of one here, unlike every other single-choice picker in this class.
                setHouseCount(index);
            }
        }).create();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "houseCount");
        } else {
            dialog.show(fragmentManager, "houseCount");
        }
    }

    /**
     * Single-choice household-registration picker; position p becomes code p+1.
     */
    public void selectFamilyRegister() {
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("户口情况(单选)", Arrays.asList(familyRegisterStr)).setMultiChoice(false).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectMap) {
                if (selectMap == null || selectMap.isEmpty()) return;
                Integer integer = selectMap.keySet().iterator().next();
                setFamilyRegister(integer + 1);
            }
        }).create();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "familyRegister");
        } else {
            dialog.show(fragmentManager, "familyRegister");
        }
    }

    /**
     * Single-choice marriage-status picker; position p becomes code p+1.
     */
    public void selectMarriageStatus() {
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("婚姻情况(单选)", Arrays.asList(marriageStatusStr)).setMultiChoice(false).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectMap) {
                if (selectMap == null || selectMap.isEmpty()) return;
                Integer index = selectMap.keySet().iterator().next();
                setMarriageStatus(index + 1);
            }
        }).create();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "marriageStatus");
        } else {
            dialog.show(fragmentManager, "marriageStatus");
        }
    }

    /**
     * Single-choice household-size picker; position p becomes code p+1 (e.g. position 3 → code 4).
     */
    public void selectHouseMemberCount() {
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("入住人口(单选)", Arrays.asList(houseMemberCountStr)).setMultiChoice(false).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectMap) {
                // An empty or null selection leaves the current household size in place.
                if (selectMap == null || selectMap.isEmpty()) return;
                Integer index = selectMap.keySet().iterator().next();
                setHouseMemberCount(index + 1);
            }
        }).create();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "houseMemberCount");
        } else {
            dialog.show(fragmentManager, "houseMemberCount");
        }
    }

}
