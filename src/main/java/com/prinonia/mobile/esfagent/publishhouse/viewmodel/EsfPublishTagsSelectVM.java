/*
 * Backs one tag-picker row of the house publishing form, with the row's kind fixed by a type code
 * passed at construction. The constructor fills the category title and an index-to-label map from
 * one of four label arrays in EsfHouseConstants. parseAddHouseVo turns fields of an EsfAddHouseVo
 * into preselected indices, and the get...Tags methods read the bound view's selected indices back
 * into the same object. Each setter notifies data binding and an optional OnFieldChangedListener,
 * but the constructor's setter calls run before any listener can be registered, so only later
 * changes reach it.
 */
package com.prinonia.mobile.esfagent.publishhouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.databinding.EsfPublishHouseTagsSelectViewBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.publishhouse.EsfHouseConstants;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class EsfPublishTagsSelectVM extends BaseObservable {
    /**
     * These type codes choose both which label array fills the row and which EsfAddHouseVo fields
     * the parse and get methods touch; any other value leaves the title and data null.
     */
    public static final int TYPE_CHANZHENG = 1;
    public static final int TYPE_DECORATION = 2;
    public static final int TYPE_HOUSE_FEATURES = 3;
    public static final int TYPE_ONLY_ESTATE = 4;

    /**
     * Fixed at construction, and every parse and get method branches or guards on it.
     */
    int type;
    EsfPublishHouseTagsSelectViewBinding binding;

    String categoryName;
    /**
     * Keys are positions 0..n-1 in the source label array, so each key is also an index into that
     * array.
     */
    LinkedHashMap<Integer, String> data;
    /**
     * Indices to preselect, built from an EsfAddHouseVo; the mappers below only ever put true
     * values into it.
     */
    LinkedHashMap<Integer, Boolean> selection;

    public EsfPublishTagsSelectVM(int type, EsfPublishHouseTagsSelectViewBinding binding) {
        this.type = type;
        this.binding = binding;

        switch (type) {
            case TYPE_CHANZHENG:
                initCertificationTags();
                break;
            case TYPE_DECORATION:
                initDecorationTags();
                break;
            case TYPE_HOUSE_FEATURES:
                initHouseFeatureTags();
                break;
            case TYPE_ONLY_ESTATE:
                initOnlyEstateTags();
                break;
            default:
                break;
        }
    }

    /**
     * The LinkedHashMap keeps the labels in array order, so for example a three-element array
     * yields keys 0, 1 and 2 in that order.
     */
    private void initCertificationTags() {
        setCategoryName("产证年限");
        LinkedHashMap<Integer, String> d = new LinkedHashMap<>();
        for (int i = 0; i < EsfHouseConstants.CHAN_ZHENG_GROUP.length; i++) {
            d.put(i, EsfHouseConstants.CHAN_ZHENG_GROUP[i]);
        }
        setData(d);
    }

    private void initDecorationTags() {
        setCategoryName("装修情况");
        LinkedHashMap<Integer, String> d = new LinkedHashMap<>();
        for (int i = 0; i < EsfHouseConstants.DECORATION_GROUP.length; i++) {
            d.put(i, EsfHouseConstants.DECORATION_GROUP[i]);
        }
        setData(d);
    }

    private void initHouseFeatureTags() {
        setCategoryName("房源标签(多选)");
        // Only the feature row calls setMultiple(true) on the tag view; the other three types
        // leave the view as it is.
        binding.tagsButtonView.setMultiple(true);

        LinkedHashMap<Integer, String> d = new LinkedHashMap<>();
        for (int i = 0; i < EsfHouseConstants.FEATURE_GROUP.length; i++) {
            d.put(i, EsfHouseConstants.FEATURE_GROUP[i]);
        }
        setData(d);
    }

    private void initOnlyEstateTags() {
        setCategoryName("是否唯一");
        LinkedHashMap<Integer, String> d = new LinkedHashMap<>();
        for (int i = 0; i < EsfHouseConstants.ONLY_ESTATE_GROUP.length; i++) {
            d.put(i, EsfHouseConstants.ONLY_ESTATE_GROUP[i]);
        }
        setData(d);
    }

    /**
     * Null input is ignored, each type delegates to one private mapper, and an unknown type does
     * nothing.
     */
    public void parseAddHouseVo(EsfAddHouseVo addHouseVo) {
        if (addHouseVo == null)
            return;
        switch (type) {
            case TYPE_CHANZHENG:
                setCertificationTags(addHouseVo);
                break;
            case TYPE_DECORATION:
                setDecorationTags(addHouseVo);
                break;
            case TYPE_HOUSE_FEATURES:
                setHouseFeatureTags(addHouseVo);
                break;
            case TYPE_ONLY_ESTATE:
                setOnlyStateFeatures(addHouseVo);
                break;
            default:
                break;
        }
    }

    private void setCertificationTags(EsfAddHouseVo addHouseVo) {
        if (addHouseVo == null || addHouseVo.getPropertyYears() == null)
            return;
        // Codes 1, 2 and 3 each pick one label. Any other positive code still calls setSelection
        // with an empty map, which replaces a previous preselection. Zero, negative values and
        // null leave the selection untouched.
        if (addHouseVo.getPropertyYears() > 0) {
            LinkedHashMap<Integer, Boolean> s = new LinkedHashMap<>();
            switch (addHouseVo.getPropertyYears()) {
                case 1:
                    // The index is looked up by label rather than by a fixed position, so the
                    // mapping follows the label wherever it sits in CHAN_ZHENG_GROUP.
                    s.put(Arrays.asList(EsfHouseConstants.CHAN_ZHENG_GROUP).indexOf("不满两年"), true);
                    break;
                case 2:
                    s.put(Arrays.asList(EsfHouseConstants.CHAN_ZHENG_GROUP).indexOf("满两年"), true);
                    break;
                case 3:
                    s.put(Arrays.asList(EsfHouseConstants.CHAN_ZHENG_GROUP).indexOf("满五年"), true);
                    break;
            }
            setSelection(s);
        }
    }

    private void setDecorationTags(EsfAddHouseVo addHouseVo) {
        if (addHouseVo == null || addHouseVo.getDecoration() == null)
            return;

        // This uses the same scheme as the certification codes: 1, 2 and 3 map to three decoration
        // labels, and any other positive value sets an empty selection.
        if (addHouseVo.getDecoration() > 0) {
            LinkedHashMap<Integer, Boolean> s = new LinkedHashMap<>();
            switch (addHouseVo.getDecoration()) {
                case 1:
                    s.put(Arrays.asList(EsfHouseConstants.DECORATION_GROUP).indexOf("毛坯"), true);
                    break;
                case 2:
                    s.put(Arrays.asList(EsfHouseConstants.DECORATION_GROUP).indexOf("普通装修"), true);
                    break;
                case 3:
                    s.put(Arrays.asList(EsfHouseConstants.DECORATION_GROUP).indexOf("精装修"), true);
                    break;
            }
            setSelection(s);
        }
    }

    private void setHouseFeatureTags(EsfAddHouseVo addHouseVo) {
        if (addHouseVo == null)
            return;

        LinkedHashMap<Integer, Boolean> s = new LinkedHashMap<>();
        List<String> q = Arrays.asList(EsfHouseConstants.FEATURE_GROUP);

        // This flag tracks whether any field matched, so an object with no flags set keeps the
        // existing selection instead of replacing it with an empty map.
        boolean hasSelection = false;

        if (addHouseVo.getIsOnlyHouse() != null && addHouseVo.getIsOnlyHouse()) {
            s.put(q.indexOf("唯一住房"), true);
            hasSelection = true;
        }
        if (addHouseVo.getIsSouth() != null && addHouseVo.getIsSouth()) {
            s.put(q.indexOf("南北通透"), true);
            hasSelection = true;
        }

        if (addHouseVo.getHasParkingLot() != null && addHouseVo.getHasParkingLot()) {
            s.put(q.indexOf("有车位"), true);
            hasSelection = true;
        }

        if (addHouseVo.getHasElevator() != null && addHouseVo.getHasElevator()) {
            s.put(q.indexOf("有电梯"), true);
            hasSelection = true;
        }

        // Unlike the other flags, this tag is preselected when getIsHaveLoan is false, and
        // getHouseFeatureTags writes false back for the same label.
        if (addHouseVo.getIsHaveLoan() != null && !addHouseVo.getIsHaveLoan()) {
            s.put(q.indexOf("无贷款"), true);
            hasSelection = true;
        }

        if (addHouseVo.getHasHeating() != null && addHouseVo.getHasHeating()) {
            s.put(q.indexOf("有暖气"), true);
            hasSelection = true;
        }

        if (hasSelection) {
            setSelection(s);
        }
    }

    /**
     * Unlike the other mappers, this one is public and sets a selection for both true and false; a
     * null flag leaves the current selection unchanged.
     */
    public void setOnlyStateFeatures(EsfAddHouseVo addHouseVo) {
        if (addHouseVo == null || addHouseVo.getIsOnlyHouse() == null) {
            return;
        }
        LinkedHashMap<Integer, Boolean> s = new LinkedHashMap<>();
        if (addHouseVo.getIsOnlyHouse()) {
            s.put(Arrays.asList(EsfHouseConstants.ONLY_ESTATE_GROUP).indexOf("唯一住房"), true);
        } else {
            s.put(Arrays.asList(EsfHouseConstants.ONLY_ESTATE_GROUP).indexOf("不唯一"), true);
        }
        setSelection(s);
    }

    /**
     * Writes the view's selection back only when this row is the certification type. For other
     * types, and for null, the argument is returned untouched, which lets each row's get method be
     * applied to the same object in turn.
     */
    public EsfAddHouseVo getCertificationTags(EsfAddHouseVo addHouseVo) {
        if (addHouseVo == null || type != TYPE_CHANZHENG)
            return addHouseVo;

        //reset
        addHouseVo.setPropertyYears(-1);

        // The -1 written above stays when nothing is selected. For example, an empty selection
        // leaves propertyYears at -1, and when several ids are selected the last matching one
        // wins.
        List<Integer> selection = binding.tagsButtonView.getSelection();
        if (selection != null && !selection.isEmpty()){
            for (Integer id : selection) {
                // Each selected id is used directly as an index into CHAN_ZHENG_GROUP, which
                // relies on the data keys matching array positions.
                String name = EsfHouseConstants.CHAN_ZHENG_GROUP[id];
                if ("不满两年".equalsIgnoreCase(name)) {
                    addHouseVo.setPropertyYears(1);
                } else if ("满两年".equalsIgnoreCase(name)) {
                    addHouseVo.setPropertyYears(2);
                } else if ("满五年".equalsIgnoreCase(name)) {
                    addHouseVo.setPropertyYears(3);
                }
            }
        }

        return addHouseVo;
    }

    public EsfAddHouseVo getDecorationTags(EsfAddHouseVo addHouseVo) {
        if (addHouseVo == null || type != TYPE_DECORATION)
            return addHouseVo;

        //reset
        addHouseVo.setDecoration(-1);

        // This follows the same pattern as the certification row: the decoration value stays -1
        // with no selection, and the last matching id wins.
        List<Integer> selection = binding.tagsButtonView.getSelection();
        if (selection != null && !selection.isEmpty()){
            for (Integer id : selection) {
                String name = EsfHouseConstants.DECORATION_GROUP[id];
                if ("毛坯".equalsIgnoreCase(name)) {
                    addHouseVo.setDecoration(1);
                } else if ("普通装修".equalsIgnoreCase(name)) {
                    addHouseVo.setDecoration(2);
                } else if ("精装修".equalsIgnoreCase(name)) {
                    addHouseVo.setDecoration(3);
                }
            }
        }

        return addHouseVo;
    }

    public EsfAddHouseVo getHouseFeatureTags(EsfAddHouseVo addHouseVo) {
        if (addHouseVo == null || type != TYPE_HOUSE_FEATURES)
            return addHouseVo;

        //reset
        addHouseVo.setIsSouth(null);
        addHouseVo.setHasParkingLot(null);
        addHouseVo.setHasElevator(null);
        addHouseVo.setIsHaveLoan(null);
        addHouseVo.setHasHeating(null);

        // isOnlyHouse is not part of the reset above, so it keeps its earlier value unless its
        // label is selected. The other flags become null rather than false when unselected, and
        // the loan flag becomes false only when its label is chosen.
        List<Integer> selection = binding.tagsButtonView.getSelection();
        if (selection != null && !selection.isEmpty()) {
            for (Integer id : selection) {
                String name = EsfHouseConstants.FEATURE_GROUP[id];
                if ("唯一住房".equalsIgnoreCase(name)) {
                    addHouseVo.setIsOnlyHouse(true);
                } else if ("南北通透".equalsIgnoreCase(name)) {
                    addHouseVo.setIsSouth(true);
                } else if ("有车位".equalsIgnoreCase(name)) {
                    addHouseVo.setHasParkingLot(true);
                }else if ("有电梯".equalsIgnoreCase(name)) {
                    addHouseVo.setHasElevator(true);
                }else if ("无贷款".equalsIgnoreCase(name)) {
                    addHouseVo.setIsHaveLoan(false);
                }else if ("有暖气".equalsIgnoreCase(name)) {
                    addHouseVo.setHasHeating(true);
                }
            }
        }

        return addHouseVo;
    }

    public EsfAddHouseVo getOnlyEstateTags(EsfAddHouseVo addHouseVo) {
        if (addHouseVo == null || type != TYPE_ONLY_ESTATE)
            return addHouseVo;
        addHouseVo.setIsOnlyHouse(false);

        // isOnlyHouse defaults to false before the view is read, so an empty selection reports
        // false, and any selected label other than the one checked also gives false.
        List<Integer> selection = binding.tagsButtonView.getSelection();
        if (selection != null && !selection.isEmpty()) {
            for (Integer id : selection) {
                String name = EsfHouseConstants.ONLY_ESTATE_GROUP[id];
                if ("唯一住房".equalsIgnoreCase(name)) {
                    addHouseVo.setIsOnlyHouse(true);
                } else {
                    addHouseVo.setIsOnlyHouse(false);
                }
            }
        }

        return addHouseVo;
    }

    @Bindable
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        // BR.categoryName is the binding id generated for the @Bindable getter. Notifying it
        // refreshes the bound views, and then the listener is told if one is set.
        notifyPropertyChanged(BR.categoryName);

        if(listener != null)listener.onFieldChanged(this);
    }

    @Bindable
    public LinkedHashMap<Integer, String> getData() {
        return data;
    }

    public void setData(LinkedHashMap<Integer, String> data) {
        this.data = data;
        notifyPropertyChanged(BR.data);
        if(listener != null)listener.onFieldChanged(this);
    }

    @Bindable
    public LinkedHashMap<Integer, Boolean> getSelection() {
        return selection;
    }

    public void setSelection(LinkedHashMap<Integer, Boolean> selection) {
        this.selection = selection;
        notifyPropertyChanged(BR.selection);
        if(listener != null)listener.onFieldChanged(this);
    }

    /**
     * Null until setOnFieldChangedListener is called; each of the three setters checks it for null
     * before calling it.
     */
    OnFieldChangedListener listener;

    public void setOnFieldChangedListener(OnFieldChangedListener listener){
        this.listener = listener;
    }

    /**
     * The callback passes the VM instance, so a single listener attached to several rows receives
     * the row that changed.
     */
    public interface OnFieldChangedListener{
        void onFieldChanged(EsfPublishTagsSelectVM vm);
    }
}
