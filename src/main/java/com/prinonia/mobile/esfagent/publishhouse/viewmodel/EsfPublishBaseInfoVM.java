/*
 * Backs a data-bound form for a house listing's base info. parseAddHouseVo copies an EsfAddHouseVo
 * into bindable string fields, the user edits them through text fields and menu-sheet dialogs, and
 * getAddHouseVo writes the numeric values back into a vo. The shi, ting and wei counts have no
 * bindable getter; each of their setters rebuilds the huXing text, and setDirection likewise
 * rebuilds chaoXiang, so the labels follow the numbers. The huXing picker chains three dialogs,
 * each opened from the previous one's confirm callback, and onEditClick forwards the vo and
 * lockStatus kept from the last parse.
 */
package com.prinonia.mobile.esfagent.publishhouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.databinding.EsfPublishHouseBaseInfoBinding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.publishhouse.EsfHouseConstants;
import com.prinonia.mobile.esfagent.publishhouse.activity.EsfPublishBaseInfoEditActivity;
import com.prinonia.mobile.esfagent.utils.Toolkit;
import com.prinonia.mobile.esfagent.widget.EsfMenuSheetDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.LinkedHashMap;

public class EsfPublishBaseInfoVM extends BaseObservable {

    /**
     * Display strings bound to the layout; each setter below calls notifyPropertyChanged with the
     * matching BR id so the view refreshes.
     */
    private String cellName;
    private String cellDetail;
    private String cellAddress;
    private String huXing;
    private String area;
    private String chaoXiang;
    private String price;

    /**
     * Counts start at 0, so huXing builds as "" and the picker marks no initial row until a value
     * above zero is set.
     */
    private Integer shi = 0;
    private Integer ting = 0;
    private Integer wei = 0;

    /**
     * One-based index into ORIENTATION_GROUP; 0 means nothing chosen and shows an empty chaoXiang.
     */
    private Integer direction = 0;

    /**
     * Only stored by parseAddHouseVo and forwarded by onEditClick; nothing else here reads it.
     */
    private int lockStatus;

    /**
     * The vo handed to the last parseAddHouseVo call, kept as the same reference for onEditClick.
     */
    private EsfAddHouseVo mAddHouseVo;

    public EsfPublishBaseInfoVM(EsfPublishHouseBaseInfoBinding binding) {
        // Both the area and price fields get Toolkit's decimal input rule with the same 7 and 2
        // arguments; getAddHouseVo later parses this text with Double.parseDouble.
        Toolkit.setDecimalRulesInput(binding.areaEditText, 7, 2);
        Toolkit.setDecimalRulesInput(binding.priceEditText, 7, 2);
    }

    /**
     * The vo and lockStatus are stored before the null check, so a null vo is still recorded and
     * later passed on by onEditClick while every display field keeps its previous value.
     */
    public void parseAddHouseVo(EsfAddHouseVo addHouseVo, int lockStatus) {
        mAddHouseVo = addHouseVo;
        this.lockStatus = lockStatus;
        if(addHouseVo == null) return;

        // 设置楼盘信息
        setCellName(addHouseVo.getCellName());
        setCellDetail(addHouseVo);
        setCellAddress(addHouseVo.getAddressName());

        // 设置房屋信息
        if(addHouseVo.getShi() != null && addHouseVo.getShi() > 0) {
            setShi(addHouseVo.getShi());
            setTing(addHouseVo.getTing());
            setWei(addHouseVo.getWei());
        }
        // Non-positive or null area, price and direction are skipped rather than cleared. Area and
        // price become text via String.valueOf on the vo's getter value.
        if(addHouseVo.getArea() != null && addHouseVo.getArea() > 0) {
            setArea(String.valueOf(addHouseVo.getArea()));
        }
        if(addHouseVo.getPrice() != null && addHouseVo.getPrice() > 0) {
            setPrice(String.valueOf(addHouseVo.getPrice()));
        }
        if(addHouseVo.getDirection() != null && addHouseVo.getDirection() > 0) {
            setDirection(addHouseVo.getDirection());
        }
    }

    /**
     * Writes the current values into the caller's vo and returns that same object, or null when
     * given null. Names, address and detail text are not written back. Empty area or price text
     * becomes null; text that Double.parseDouble cannot read throws NumberFormatException. Counts
     * and direction are written even when 0.
     */
    public EsfAddHouseVo getAddHouseVo(EsfAddHouseVo addHouseVo) {
        if(addHouseVo != null){

            addHouseVo.setShi(shi);
            addHouseVo.setTing(ting);
            addHouseVo.setWei(wei);
            addHouseVo.setArea(TextUtils.isEmpty(area) ? null : Double.parseDouble(area));
            addHouseVo.setPrice(TextUtils.isEmpty(price) ? null : Double.parseDouble(price));
            addHouseVo.setDirection(direction);
        }
        return addHouseVo;
    }

    @Bindable
    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
        notifyPropertyChanged(BR.cellName);
    }

    @Bindable
    public String getCellDetail() {
        return cellDetail;
    }

    /**
     * Joins the parts that are present, each after a space. Example: buildingNo "3", unitNo "2",
     * roomNo "501", onFloor 5, allFloor 18 gives "3号楼 2单元 501室 5/18F". A buildingNo that already
     * contains "号" gets no suffix, and an empty buildingNo leaves a leading space before the next
     * part.
     */
    public void setCellDetail(EsfAddHouseVo addHouseVo){
        if(addHouseVo == null) return;

        String cellDetail = "";
        if(!TextUtils.isEmpty(addHouseVo.getBuildingNo())) {
            cellDetail = addHouseVo.getBuildingNo()+(addHouseVo.getBuildingNo().contains("号") ?"":"号楼");
        }
        if(!TextUtils.isEmpty(addHouseVo.getUnitNo())) {
            cellDetail = cellDetail+" "+addHouseVo.getUnitNo()+(addHouseVo.getUnitNo().contains("单元") ?"":"单元");
        }
        if(!TextUtils.isEmpty(addHouseVo.getRoomNo())) {
            cellDetail = cellDetail+" "+addHouseVo.getRoomNo()+"室";
        }
        // The floor part is added only for a positive onFloor; allFloor is appended as it stands.
        if(addHouseVo.getOnFloor() != null && addHouseVo.getOnFloor() > 0){
            cellDetail = cellDetail+" "+ addHouseVo.getOnFloor()+"/"+ addHouseVo.getAllFloor()+"F";
        }
        this.setCellDetail(cellDetail);
    }

    public void setCellDetail(String cellDetail) {
        this.cellDetail = cellDetail;
        notifyPropertyChanged(BR.cellDetail);
    }

    @Bindable
    public String getCellAddress() {
        return cellAddress;
    }

    public void setCellAddress(String cellAddress) {
        this.cellAddress = cellAddress;
        notifyPropertyChanged(BR.cellAddress);
    }

    @Bindable
    public String getHuXing() {
        return huXing;
    }

    public void setHuXing(String huXing) {
        this.huXing = huXing;
        notifyPropertyChanged(BR.huXing);
    }

    /**
     * Joins only the positive counts in order, e.g. shi 3, ting 0, wei 1 gives "3室1卫"; all zero or
     * null gives an empty string.
     */
    public void setHuXing(){
        String huXing = "";
        if(this.shi != null && this.shi>0){
            huXing = huXing+this.shi+"室";
        }
        if(this.ting != null && this.ting>0){
            huXing = huXing+this.ting+"厅";
        }
        if(this.wei != null && this.wei>0){
            huXing = huXing+this.wei+"卫";
        }
        this.setHuXing(huXing);
    }

    /**
     * The counts are exposed only through huXing, so each setter rebuilds it instead of notifying
     * its own property.
     */
    public void setShi(Integer shi) {
        this.shi = shi;
        setHuXing();
    }

    public void setTing(Integer ting) {
        this.ting = ting;
        setHuXing();
    }

    public void setWei(Integer wei) {
        this.wei = wei;
        setHuXing();
    }

    @Bindable
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        notifyPropertyChanged(BR.area);
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }

    @Bindable
    public String getChaoXiang() {
        return chaoXiang;
    }

    public void setChaoXiang(String chaoXiang) {
        this.chaoXiang = chaoXiang;
        notifyPropertyChanged(BR.chaoXiang);
    }

    /**
     * Values 1 to ORIENTATION_GROUP.length pick the label at direction - 1; 0 or anything out of
     * range sets chaoXiang to "".
     */
    public void setDirection(Integer direction) {
        this.direction = direction;
        if(direction > 0 && direction <= EsfHouseConstants.ORIENTATION_GROUP.length) {
            setChaoXiang(EsfHouseConstants.ORIENTATION_GROUP[direction - 1]);
        }else {
            setChaoXiang("");
        }
    }
    @Bindable
    public View.OnClickListener getHuXingClickListener() {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(final View v) {
                // The click goes to GrowingIO's VdsAgent before any dialog work.
                VdsAgent.onClick(this, v);
                //供用户选择的选项
                LinkedHashMap<String, Boolean> items = new LinkedHashMap<>();
                for(int i = 0; i< EsfHouseConstants.SHI_GROUP.length; i++) {
                    items.put(EsfHouseConstants.SHI_GROUP[i], false);
                }
                // Shi is clamped to 7 before it indexes SHI_GROUP[shi - 1]; the clamp goes through
                // setShi, so huXing updates even if the user then cancels.
                if(shi > 7) {
                    setShi(7);
                }
                if (shi > 0) {
                    //当前选中的选项
                    items.put(EsfHouseConstants.SHI_GROUP[shi - 1], true);
                }
                EsfMenuSheetDialog.Builder builder = new EsfMenuSheetDialog.Builder("请选择户型", items)
                        .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick(LinkedHashMap<Integer, String> selectLevels) {
                                if (selectLevels != null && !selectLevels.isEmpty()) {
                                    // Only the first key of the selection is used. Keys are
                                    // zero-based row positions, so picking the first row gives shi
                                    // 1.
                                    setShi(selectLevels.keySet().iterator().next()+1);

                                    //供用户选择的选项
                                    LinkedHashMap<String, Boolean> items = new LinkedHashMap<>();
                                    for(int i = 0; i< EsfHouseConstants.TING_GROUP.length; i++) {
                                        items.put(EsfHouseConstants.TING_GROUP[i], false);
                                    }
                                    // 0~5
                                    if(ting != null && ting > 5) {
                                        setTing(5);
                                    }
                                    if (ting != null && ting >= 0) {
                                        //当前选中的选项
                                        items.put(EsfHouseConstants.TING_GROUP[ting], true);
                                    }
                                    // The ting dialog is titled with the chosen shi label and
                                    // opens only after a non-empty shi confirm; cancelling here
                                    // keeps the new shi already set.
                                    EsfMenuSheetDialog.Builder builder = new EsfMenuSheetDialog.Builder(EsfHouseConstants.SHI_GROUP[shi - 1], items)
                                            .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                                                @Override
                                                public void onConfirmClick(LinkedHashMap<Integer, String> selectLevels) {
                                                    if (selectLevels != null && !selectLevels.isEmpty()) {
                                                         // The row position is stored as ting unchanged, so
                                                         // the first row means 0.
                                                         setTing(selectLevels.keySet().iterator().next());

                                                        //供用户选择的选项
                                                        LinkedHashMap<String, Boolean> items = new LinkedHashMap<>();
                                                        for(int i = 0; i< EsfHouseConstants.WEI_GROUP.length; i++) {
                                                            items.put(EsfHouseConstants.WEI_GROUP[i], false);
                                                        }
                                                        // 0~5
                                                        if(wei != null && wei > 5) {
                                                            setWei(5);
                                                        }
                                                        if (wei != null && wei >= 0) {
                                                            //当前选中的选项
                                                            items.put(EsfHouseConstants.WEI_GROUP[wei], true);
                                                        }
                                                        // The title joins the chosen shi and ting labels,
                                                        // indexed the same way they were set.
                                                        EsfMenuSheetDialog.Builder builder = new EsfMenuSheetDialog.Builder(EsfHouseConstants.SHI_GROUP[shi - 1]
                                                                +EsfHouseConstants.TING_GROUP[ting], items)
                                                                .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                                                                    @Override
                                                                    public void onConfirmClick(LinkedHashMap<Integer, String> selectLevels) {
                                                                        if (selectLevels != null && !selectLevels.isEmpty()) {
                                                                            // Last step of the chain; each confirm in the chain
                                                                            // calls a setter, so huXing is already current.
                                                                            setWei(selectLevels.keySet().iterator().next());
                                                                        }
                                                                    }
                                                                });
                                                        // If no FragmentActivity can be found from the
                                                        // view's context, the dialog is not shown and the
                                                        // chain stops at this step.
                                                        FragmentActivity activity = Toolkit.getActivity(v.getContext());
                                                        if (activity != null) {
                                                            EsfMenuSheetDialog menuDialog = builder.create();
                                                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                                            // A DialogFragment is shown through
                                                            // VdsAgent.showDialogFragment; any other dialog type
                                                            // uses its own show. Each stage uses its own
                                                            // fragment tag.
                                                            if (!(menuDialog instanceof DialogFragment)) {
                                                                menuDialog.show(fragmentManager, "house_type_wei");
                                                            } else {
                                                                VdsAgent.showDialogFragment((DialogFragment) menuDialog, fragmentManager, "house_type_wei");
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                    FragmentActivity activity = Toolkit.getActivity(v.getContext());
                                    if (activity != null) {
                                        EsfMenuSheetDialog menuDialog = builder.create();
                                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                        if (!(menuDialog instanceof DialogFragment)) {
                                            menuDialog.show(fragmentManager, "house_type_ting");
                                        } else {
                                            VdsAgent.showDialogFragment((DialogFragment) menuDialog, fragmentManager, "house_type_ting");
                                        }
                                    }
                                }
                            }
                        });
                FragmentActivity activity = Toolkit.getActivity(v.getContext());
                if (activity != null) {
                    EsfMenuSheetDialog menuDialog = builder.create();
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (!(menuDialog instanceof DialogFragment)) {
                        menuDialog.show(fragmentManager, "house_type_shi");
                    } else {
                        VdsAgent.showDialogFragment((DialogFragment) menuDialog, fragmentManager, "house_type_shi");
                    }
                }
            }
        };
    }

    @Bindable
    public View.OnClickListener getOrientationListener() {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //供用户选择的选项
                LinkedHashMap<String, Boolean> items = new LinkedHashMap<>();
                // All ORIENTATION_GROUP labels start unselected; the current one is marked only
                // when direction is within 1 to the array length.
                for(int i = 0; i< EsfHouseConstants.ORIENTATION_GROUP.length; i++) {
                    items.put(EsfHouseConstants.ORIENTATION_GROUP[i], false);
                }
                if (direction > 0 && direction <= EsfHouseConstants.ORIENTATION_GROUP.length) {
                    //当前选中的选项
                    items.put(EsfHouseConstants.ORIENTATION_GROUP[direction - 1], true);
                }

                EsfMenuSheetDialog.Builder builder = new EsfMenuSheetDialog.Builder("请选择朝向", items)
                        .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick(LinkedHashMap<Integer, String> selectLevels) {
                                if (selectLevels != null && !selectLevels.isEmpty()) {
                                    // The zero-based row position plus 1 becomes the one-based
                                    // direction, e.g. the third row gives 3, and setDirection
                                    // updates chaoXiang.
                                    setDirection((selectLevels.keySet().iterator().next()+1));
                                }
                            }
                        });
                FragmentActivity activity = Toolkit.getActivity(v.getContext());
                if (activity != null) {
                    EsfMenuSheetDialog menuDialog = builder.create();
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (!(menuDialog instanceof DialogFragment)) {
                        // The same show-or-VdsAgent branching as the huXing dialogs.
                        menuDialog.show(fragmentManager, "choose_customer_level_menu");
                    } else {
                        VdsAgent.showDialogFragment((DialogFragment) menuDialog, fragmentManager, "choose_customer_level_menu");
                    }
                }
            }
        };
    }

    public void onEditClick(View view) {
        // Opens the edit screen with the vo and lockStatus from the last parseAddHouseVo call;
        // before any parse the vo is null and lockStatus is 0.
        EsfPublishBaseInfoEditActivity.startPublishEsfFromEdit(Toolkit.getActivity(view.getContext()), mAddHouseVo, lockStatus);
    }
}
