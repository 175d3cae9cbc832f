/*
 * Collects and edits the details of a house listing for sale, keeping every entered value in one
 * shared EsfAddHouseVo. initView first lets RouterManager inject the task id, model, house id and
 * edit flag, then binds the layout. In edit mode with a positive house id it fetches the stored
 * house and copies it into the model before binding. Text watchers, option sheets and toggle rows
 * write straight into that model as the user works. Publishing (new mode) or saving from the title
 * bar (edit mode) runs validateInput and then sends the model, and on success the caller's router
 * task gets an intent flagged update_house_info.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.quavanor.mobile.router.RouterManager;
import com.quavanor.mobile.router.annotations.RouterParameter;
import com.quavanor.mobile.router.annotations.RouterPath;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishHouseDetailV2Binding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.entity.EsfPublishHouseResultVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2;
import com.prinonia.mobile.esfagent.widget.EsfMenuSheetDialog;

import java.util.LinkedHashMap;

@RouterPath("/esf_house_edit")
public class EsfPublishHouseDetailActivityV2 extends BaseActivityWithTitle {
    /**
     * Bound in initView before any watcher or listener is attached, because every one of them
     * reads or writes views through it.
     */
    EsfActivityPublishHouseDetailV2Binding binding;
    /**
     * Injected from router_task_id and handed back to RouterManager.obtain().execute after a
     * successful publish or save, so the waiting task receives the update intent.
     */
    @RouterParameter("router_task_id")
    private int taskId;
    /**
     * The single model that all dialogs, watchers and toggles mutate and that publishHouse and
     * updateHouse send; it starts as an empty instance and injection may replace it.
     */
    @RouterParameter("sellVo")
    EsfAddHouseVo houseVo = new EsfAddHouseVo();

    /**
     * Index i holds the label for i+1 rooms, so a stored shi of n is shown from index n-1; for
     * example shi 3 reads index 2, "3室".
     */
    String[] roomCountOptions = {"1室", "2室", "3室", "4室", "5室", "6室", "7室"};
    /**
     * The living-room and bathroom labels start at zero, so stored ting and wei values are used
     * directly as indexes.
     */
    String[] livingRoomOptions = {"0厅", "1厅", "2厅", "3厅", "4厅", "5厅"};
    String[] bathroomOptions = {"0卫", "1卫", "2卫", "3卫", "4卫", "5卫"};
    /**
     * Stored direction values are 1-based positions in this order; showDirectionDialog builds a
     * local array with the same entries in the same order.
     */
    public static final String[] DIRECTIONS = {"东", "南", "西", "北", "东南", "东北", "西南", "西北", "南北", "东西"};
    /**
     * Stored propertyYears values are 1-based positions in this array, with 1 as the first label.
     */
    public static final String[] PROPERTY_YEARS_OPTIONS = {"不满两年", "满两年", "满五年"};
    /**
     * The chosen label text itself is stored in propertyType, so the preselection works by string
     * equality.
     */
    public static final String[] PROPERTY_USAGE_OPTIONS = {"住宅", "商办", "别墅", "花园洋房", "办公楼", "商铺", "厂房", "新里", "车位"};
    /**
     * The chosen label text itself is stored in houseType, matched back by string equality when
     * the sheet reopens.
     */
    public static final String[] HOUSE_TYPE_OPTIONS = {"普通住宅", "高档住宅", "公寓式住宅", "别墅", "小产权房", "平层", "复式", "挑高", "跃层", "错层", "联排别墅", "独栋别墅", "双排别墅", "叠加别墅"};
    /**
     * Unlike the other option lists, the model keeps the number of years here (70, 65, 50 or 40),
     * converted by toPropertyYear.
     */
    public static final String[] PROPERTY_YEAR_OPTIONS = {"70年", "65年", "50年", "40年"};
    /**
     * Stored decoration values are 1-based positions in this array, bounds-checked before
     * preselection.
     */
    public static final String[] DECORATION_OPTIONS = {"毛坯", "普通装修", "精装修"};
    /**
     * Result code that onActivityResult forwards to this screen's own caller before closing.
     */
    public static final int RESULT_HOUSE_EDITED = 64;
    public static int REQUEST_CODE = 10021;
    /**
     * Only read in edit mode; the detail request runs only when it is greater than zero.
     */
    @RouterParameter("houseId")
    private long houseId;

    public static Intent createIntent(Activity activity, long houseId) {
        Intent intent = new Intent(activity, EsfPublishHouseDetailActivityV2.class);
        intent.putExtra("isEdit", true);
        intent.putExtra("houseId", houseId);
        return intent;
    }

    /**
     * Chooses between the publish flow (publish button) and the save flow (right title text and
     * onSubmitClick); it also feeds the binding's isEdit variable.
     */
    @RouterParameter("isEdit")
    private boolean editMode = false;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_publish_house_detail_v2;
    }

    @Override
    public void initView() {
        // Runs first so the injected fields are set before editMode, houseId and houseVo are read
        // below.
        RouterManager.process(getIntent(), this);
        super.initView();
        AnalysisUtil.onEvent(getActivity(), "发布房源_第二步_页面进入");
        binding = DataBindingUtil.bind(getContentView());
        // In new mode the passed-in model is bound at once; in edit mode binding waits for
        // loadHouseDetail to fill the model, and with a house id of zero or less nothing is bound.
        binding.setIsEdit(editMode);
        if (!editMode) {
            binding.setHouseVo(houseVo);
        } else if (houseId > 0) {
            loadHouseDetail();
        }

        // Each watcher parses its field on every edit and writes the result into houseVo, so the
        // model is current whenever validateInput runs.
        binding.etPrice.addTextChangedListener(new priceWatcher());
        binding.etArea.addTextChangedListener(new areaWatcher());
        binding.etDescription.addTextChangedListener(new descWatcher());

        // Each option row opens a bottom sheet whose confirmation writes the picked value into
        // houseVo.
        binding.itemRoomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRoomCountDialog();
            }
        });

        binding.itemDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDirectionDialog();
            }
        });

        binding.itemPropertyYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPropertyYearDialog();
            }
        });

        binding.itemBuildingYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuildingYearDialog();
            }
        });

        binding.itemPropertyYears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPropertyYearsDialog();
            }
        });

        binding.itemHouseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHouseTypeDialog();
            }
        });

        binding.itemPropertyUsage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPropertyUsageDialog();
            }
        });

        binding.itemDecoration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDecorationDialog();
            }
        });




        // Publish path for new listings: validateInput shows a toast for the first missing value
        // and stops the request.
        binding.btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!validateInput()) {
                    return;
                }

                // onStart shows the loading dialog and onFinish dismisses it; publishHouse
                // receives houseVo as its last argument.
                RestfulNetworkManager.getInstance().publishHouse(new UIDataListener<EsfPublishHouseResultVo>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog("数据获取中...");
                    }

                    @Override
                    public void onSuccess(EsfPublishHouseResultVo data, String code, String msg) {
                        // Only a non-null result completes the publish: the router task is
                        // notified, the new house id is copied into houseVo, and the model travels
                        // serialized to the success screen before this one closes. A null result
                        // leaves the screen open.
                        if (data != null) {
                            Intent intent = new Intent();
                            intent.putExtra("update_house_info", true);
                            Log.e("task","mTaskId==="+taskId);
                            RouterManager.obtain().execute(taskId,intent);
                            Intent publishintent = new Intent(getActivity(), EsfPublishHouseSuccessV2.class);
                            houseVo.setHouseId(data.getHouseId());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("houseVo", houseVo);
                            publishintent.putExtras(bundle);
                            startActivity(publishintent);
                            finish();
                        }
                    }

                    // Both failure callbacks return false and leave the screen and model
                    // untouched; what false means to RestfulNetworkManager is decided by
                    // UIDataListener's caller.
                    @Override
                    public boolean onFail(EsfPublishHouseResultVo data, String code, String msg) {
                        return false;
                    }

                    @Override
                    public boolean onError(VolleyError e) {
                        return false;
                    }

                    @Override
                    public void onFinish(boolean isSimple) {
                        dismissLoadingDialog();
                    }
                }, houseVo);
            }
        });

        // Each toggle maps status 0 to false and any other status to true on its matching boolean
        // in houseVo.
        binding.itemOnlyHouse.setChangeListener(new EsfLinearlayoutItemView2.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(int status) {
                houseVo.setIsOnlyHouse(status != 0);
            }
        });

        binding.itemSouth.setChangeListener(new EsfLinearlayoutItemView2.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(int status) {
                houseVo.setIsSouth(status != 0);
            }
        });

        binding.itemParkingLot.setChangeListener(new EsfLinearlayoutItemView2.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(int status) {
                houseVo.setHasParkingLot(status != 0);
            }
        });

        binding.itemTenant.setChangeListener(new EsfLinearlayoutItemView2.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(int status) {
                houseVo.setHasTenant(status != 0);
            }
        });

        binding.itemElevator.setChangeListener(new EsfLinearlayoutItemView2.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(int status) {
                houseVo.setHasElevator(status != 0);
            }
        });

        binding.itemHeating.setChangeListener(new EsfLinearlayoutItemView2.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(int status) {
                houseVo.setHasHeating(status != 0);
            }
        });
    }

    @Override
    public void updateTitle() {
        super.updateTitle();
        // Only edit mode shows the right-side title text that triggers onSubmitClick.
        if (editMode) {
            setRightText("保存");
            setTitleText("修改房源信息");
        } else {
            setTitleText("发布房源");
        }
    }

    @Override
    protected void onSubmitClick(View v) {
        super.onSubmitClick(v);
        if (!validateInput()) {
            return;
        }
        RestfulNetworkManager.getInstance().updateHouse(1, houseVo, new UIDataListener<Boolean>() {
            @Override
            public void onStart() {
                showLoadingDialog("数据获取中...");
            }

            @Override
            public void onSuccess(Boolean data, String code, String msg) {
                // Only a true result shows the success toast, notifies the router task and closes
                // the screen; a false result leaves it open.
                if (data) {
                    showToast("房源信息修改成功！");
                    Intent intent = new Intent();
                    intent.putExtra("update_house_info", true);
                    RouterManager.obtain().execute(taskId, intent);
                    finish();
                }
            }

            @Override
            public boolean onFail(Boolean data, String code, String msg) {
                return false;
            }

            @Override
            public boolean onError(VolleyError e) {
                return false;
            }

            @Override
            public void onFinish(boolean isSimple) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Chains three sheets: rooms, then living rooms, then bathrooms, each opened only after the
     * previous one is confirmed with a selection. Example: picking position 2 sets shi to 3 and
     * titles the next sheet "3室"; picking position 1 there sets ting to 1 and titles the last
     * sheet "3室1厅".
     */
    private void showRoomCountDialog() {
        LinkedHashMap<String, Boolean> source = new LinkedHashMap<>();
        for (int i = 0, im = roomCountOptions.length; i < im; i++) {
            source.put(roomCountOptions[i], false);
        }
        // shi starts counting at one room, so only a positive value has a label to preselect.
        if (houseVo.getShi() > 0)
            source.put(roomCountOptions[houseVo.getShi() - 1], true);
        EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog.Builder("请选择户型", source)
                .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(LinkedHashMap<Integer, String> selectedItem) {
                        if (selectedItem != null && !selectedItem.isEmpty()) {
                            // The code treats the selected map's first key as the chosen position;
                            // adding one turns position 0 into shi 1.
                            houseVo.setShi(selectedItem.keySet().iterator().next() + 1);
                        } else {
                            return;
                        }

                        //shi done, setTing
                        LinkedHashMap<String, Boolean> source = new LinkedHashMap<>();
                        for (int i = 0, im = livingRoomOptions.length; i < im; i++) {
                            source.put(livingRoomOptions[i], false);
                        }
                        // Zero is a valid living-room count, so the check is >= 0 rather than > 0.
                        if (houseVo.getTing() >= 0)
                            source.put(livingRoomOptions[houseVo.getTing()], true);
                        EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog.Builder(roomCountOptions[houseVo.getShi() - 1], source)
                                .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onConfirm(LinkedHashMap<Integer, String> selectedItem) {
                                        if (selectedItem != null && !selectedItem.isEmpty()) {
                                            // Living-room positions equal the count, so the key is
                                            // stored without an offset.
                                            houseVo.setTing(selectedItem.keySet().iterator().next());
                                        } else {
                                            return;
                                        }
                                        //ting done , setWei
                                        LinkedHashMap<String, Boolean> source = new LinkedHashMap<>();
                                        for (int i = 0, im = bathroomOptions.length; i < im; i++) {
                                            source.put(bathroomOptions[i], false);
                                        }
                                        // Zero bathrooms is valid as well, so a stored wei of 0
                                        // preselects the first label.
                                        if (houseVo.getWei() >= 0)
                                            source.put(bathroomOptions[houseVo.getWei()], true);
                                        EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog.Builder(roomCountOptions[houseVo.getShi() - 1] + livingRoomOptions[houseVo.getTing()], source)
                                                .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                                                    @Override
                                                    public void onConfirm(LinkedHashMap<Integer, String> selectedItem) {
                                                        if (selectedItem != null && !selectedItem.isEmpty()) {
                                                            // Confirming the third sheet ends the chain; an
                                                            // empty confirmation at any step returns without
                                                            // opening the next sheet and keeps earlier picks in
                                                            // houseVo.
                                                            houseVo.setWei(selectedItem.keySet().iterator().next());
                                                        } else {
                                                            return;
                                                        }
                                                    }
                                                })
                                                .build();
                                        menuSheetDialog.showDialog(getSupportFragmentManager(), "house_type_wei");
                                    }
                                })
                                .build();
                        menuSheetDialog.showDialog(getSupportFragmentManager(), "house_type_ting");
                    }
                })
                .build();
        menuSheetDialog.showDialog(getSupportFragmentManager(), "house_type_shi");
    }

    private void showDirectionDialog() {
        // Preselection is bounds-checked, so a stored direction outside 1..10 opens the sheet with
        // nothing marked.
        String[] source = {"东", "南", "西", "北", "东南", "东北", "西南", "西北", "南北", "东西"};
        LinkedHashMap<String, Boolean> mapDirectionMap = new LinkedHashMap<>();
        for (int i = 0, im = source.length; i < im; i++) {
            mapDirectionMap.put(source[i], false);
        }
        if (houseVo.getDirection() > 0 && houseVo.getDirection() <= source.length) {
            mapDirectionMap.put(source[houseVo.getDirection() - 1], true);
        }

        EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog.Builder("请选择朝向", mapDirectionMap)
                .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(LinkedHashMap<Integer, String> map) {
                        if (map != null && !map.isEmpty()) {
                            // Position 0 becomes direction 1, keeping zero free to mean "not
                            // chosen" for validateInput.
                            houseVo.setDirection(map.keySet().iterator().next() + 1);
                        }
                    }
                })
                .build();
        menuSheetDialog.showDialog(getSupportFragmentManager(), "choose_customer_level_menu");
    }

    private void showPropertyYearsDialog() {
        String[] source = {"不满两年", "满两年", "满五年"};
        LinkedHashMap<String, Boolean> propertyYearsMap = new LinkedHashMap<>();
        for (int i = 0, im = source.length; i < im; i++) {
            propertyYearsMap.put(source[i], false);
        }
        // propertyYears is a nullable Integer, so null is checked before the range test to avoid
        // unboxing a null.
        if (houseVo.getPropertyYears() != null && houseVo.getPropertyYears() > 0 && houseVo.getPropertyYears() <= source.length) {
            propertyYearsMap.put(source[houseVo.getPropertyYears() - 1], true);
        }
        EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog.Builder("请选择产证时间", propertyYearsMap)
                .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(LinkedHashMap<Integer, String> map) {
                        if (map != null && !map.isEmpty()) {
                            // Stored 1-based, so the first label gives 1 and validateInput's > 0
                            // check passes.
                            houseVo.setPropertyYears(map.keySet().iterator().next() + 1);
                        }
                    }
                }).build();
        menuSheetDialog.showDialog(getSupportFragmentManager(), "house_chanzhen");
    }

    private void showPropertyYearDialog() {
        String[] source = {"70年", "65年", "50年", "40年"};

        LinkedHashMap<String, Boolean> propertyYearsMap = new LinkedHashMap<>();
        for (int i = 0, im = source.length; i < im; i++) {
            propertyYearsMap.put(source[i], false);
        }
        // The stored value is a year count, not a position, so it is matched against each year;
        // any other value leaves all labels unselected.
        if (houseVo.getPropertyYear() != null) {
            if (houseVo.getPropertyYear() == 70) {
                propertyYearsMap.put(source[0], true);
            } else if (houseVo.getPropertyYear() == 65) {
                propertyYearsMap.put(source[1], true);
            } else if (houseVo.getPropertyYear() == 50) {
                propertyYearsMap.put(source[2], true);
            } else if (houseVo.getPropertyYear() == 40) {
                propertyYearsMap.put(source[3], true);
            }
        }
        EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog.Builder("请选择产权年限", propertyYearsMap)
                .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(LinkedHashMap<Integer, String> map) {
                        if (map != null && !map.isEmpty()) {
                            // The selected position is converted to a year count before storing,
                            // for example position 2 becomes 50.
                            houseVo.setPropertyYear(toPropertyYear(map.keySet().iterator().next()));
                        }
                    }
                })
                .build();
        menuSheetDialog.showDialog(getSupportFragmentManager(), "house_chanquan");
    }

    /**
     * Maps a sheet position to the year count in PROPERTY_YEAR_OPTIONS order: 0 gives 70, 1 gives
     * 65, 2 gives 50, 3 gives 40, and any other position gives -1.
     */
    private int toPropertyYear(int value) {
        if (value == 0) {
            return 70;
        } else if (value == 1) {
            return 65;
        } else if (2 == value) {
            return 50;
        } else if (3 == value) {
            return 40;
        } else {
            return -1;
        }
    }

    private void showBuildingYearDialog() {
        LinkedHashMap<String, Boolean> source = new LinkedHashMap<>();
        // Declared final so the confirm listener can index the same array that built the sheet; a
        // stored building year equal to one entry preselects it.
        final String[] buildingYears = BusinessUtils.getBuildingYears();
        for (int i = 0, im = buildingYears.length; i < im; i++) {
            if (buildingYears[i].equals(houseVo.getBuildingYear())) {
                source.put(buildingYears[i], true);
            } else {
                source.put(buildingYears[i], false);
            }
        }
        EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog.Builder("请选择建造年代", source)
                .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(LinkedHashMap<Integer, String> selectedItem) {
                        if (selectedItem != null && !selectedItem.isEmpty()) {
                            // The year text at the selected position is stored, not the position
                            // itself.
                            houseVo.setBuildingYear(buildingYears[selectedItem.keySet().iterator().next()]);
                        }
                    }
                })
                .build();
        menuSheetDialog.showDialog(getSupportFragmentManager(), "house_building_year");
    }

    private void showHouseTypeDialog() {
        LinkedHashMap<String, Boolean> source = new LinkedHashMap<>();
        // Local final alias of HOUSE_TYPE_OPTIONS so the listener resolves the chosen position
        // against the list shown.
        final String[] houseTypes = HOUSE_TYPE_OPTIONS;
        for (int i = 0, im = houseTypes.length; i < im; i++) {
            if (houseTypes[i].equals(houseVo.getHouseType())) {
                source.put(houseTypes[i], true);
            } else {
                source.put(houseTypes[i], false);
            }
        }
        EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog.Builder("请选择房屋类型", source)
                .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(LinkedHashMap<Integer, String> selectedItem) {
                        if (selectedItem != null && !selectedItem.isEmpty()) {
                            // Stores the label text, which is what the equality check above
                            // compares on the next opening.
                            houseVo.setHouseType(houseTypes[selectedItem.keySet().iterator().next()]);
                        }
                    }
                })
                .build();
        menuSheetDialog.showDialog(getSupportFragmentManager(), "house_house_type");
    }

    private void showPropertyUsageDialog() {
        LinkedHashMap<String, Boolean> data = new LinkedHashMap<>();
        // Usage choices are stored as label text in propertyType and preselected by string
        // equality.
        final String[] usageOptions = PROPERTY_USAGE_OPTIONS;
        for (int i = 0, im = usageOptions.length; i < im; i++) {
            if (usageOptions[i].equals(houseVo.getPropertyType())) {
                data.put(usageOptions[i], true);
            } else {
                data.put(usageOptions[i], false);
            }
        }
        EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog.Builder("请选择房屋用途", data)
                .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(LinkedHashMap<Integer, String> selectedItem) {
                        if (selectedItem != null && !selectedItem.isEmpty()) {
                            houseVo.setPropertyType(usageOptions[selectedItem.keySet().iterator().next()]);
                        }
                    }
                })
                .build();
        menuSheetDialog.showDialog(getSupportFragmentManager(), "house_house_usage");
    }

    private void showDecorationDialog() {
        LinkedHashMap<String, Boolean> data = new LinkedHashMap<>();
        // Decoration is kept as a 1-based position, so zero stays free to mean "not chosen".
        final String[] decorationOptions = EsfPublishHouseDetailActivityV2.DECORATION_OPTIONS;
        for (int i = 0, im = decorationOptions.length; i < im; i++) {
            data.put(decorationOptions[i], false);
        }
        if (houseVo.getDecoration() > 0 && houseVo.getDecoration() <= EsfPublishHouseDetailActivityV2.DECORATION_OPTIONS.length) {
            data.put(decorationOptions[houseVo.getDecoration() - 1], true);
        }
        EsfMenuSheetDialog menuSheetDialog = new EsfMenuSheetDialog.Builder("请选择装修情况", data)
                .setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(LinkedHashMap<Integer, String> selectedItem) {
                        if (selectedItem != null && !selectedItem.isEmpty()) {
                            // Position 0 becomes decoration 1, matching the decoration - 1 lookup
                            // used for preselection.
                            houseVo.setDecoration(selectedItem.keySet().iterator().next() + 1);
                        }
                    }
                })
                .build();
        menuSheetDialog.showDialog(getSupportFragmentManager(), "house_zhuang_xiu");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen started from here returns RESULT_HOUSE_EDITED, the code passes the same
        // result upward and closes, so the edit result reaches this screen's caller.
        if (resultCode == RESULT_HOUSE_EDITED) {
            setResult(RESULT_HOUSE_EDITED);
            finish();
        }
    }

    /**
     * Fetches the house by houseId and copies the fields one by one into the existing houseVo
     * instead of replacing it, so any field not listed keeps its current value.
     */
    private void loadHouseDetail() {
        RestfulNetworkManager.getInstance().getHouseDetail(new UIDataListener<EsfAddHouseVo>() {
            @Override
            public void onStart() {
                showLoadingDialog("数据获取中...");
            }

            @Override
            public void onSuccess(final EsfAddHouseVo houseDetailVo, String code, String msg) {
                if (houseDetailVo != null) {
                    houseVo.setAllFloor(houseDetailVo.getAllFloor());
                    houseVo.setArea(houseDetailVo.getArea());
                    houseVo.setBuildingId(houseDetailVo.getBuildingId());
                    houseVo.setBuildingNo(houseDetailVo.getBuildingNo());
                    houseVo.setBuildingYear(houseDetailVo.getBuildingYear());
                    houseVo.setCellId(houseDetailVo.getCellId());
                    houseVo.setCellName(houseDetailVo.getCellName());
                    houseVo.setCompanyId(houseDetailVo.getCompanyId());
                    houseVo.setDecoration(houseDetailVo.getDecoration());
                    houseVo.setDescription(houseDetailVo.getDescription());
                    houseVo.setDirection(houseDetailVo.getDirection());
                    houseVo.setEntrustVerifyPic(houseDetailVo.getEntrustVerifyPic());
                    houseVo.setHasElevator(houseDetailVo.getHasElevator());
                    houseVo.setHasHeating(houseDetailVo.getHasHeating());
                    houseVo.setHasParkingLot(houseDetailVo.getHasParkingLot());
                    houseVo.setHasTenant(houseDetailVo.getHasTenant());
                    houseVo.setHouseId(houseDetailVo.getHouseId());
                    houseVo.setHousePic(houseDetailVo.getHousePic());
                    houseVo.setHouseType(houseDetailVo.getHouseType());
                    houseVo.setInfoSource(houseDetailVo.getInfoSource());
                    houseVo.setIsHaveLoan(houseDetailVo.getIsHaveLoan());
                    houseVo.setIsOnlyHouse(houseDetailVo.getIsOnlyHouse());
                    houseVo.setIsSouth(houseDetailVo.getIsSouth());
                    houseVo.setLinkman(houseDetailVo.getLinkman());
                    houseVo.setLinkmanPhone(houseDetailVo.getLinkmanPhone());
                    houseVo.setLinkmanSex(houseDetailVo.getLinkmanSex());
                    houseVo.setOnFloor(houseDetailVo.getOnFloor());
                    houseVo.setOwnerId(houseDetailVo.getOwnerId());
                    houseVo.setPrice(houseDetailVo.getPrice());
                    houseVo.setPropertyType(houseDetailVo.getPropertyType());
                    houseVo.setPropertyYear(houseDetailVo.getPropertyYear());
                    houseVo.setPropertyYears(houseDetailVo.getPropertyYears());
                    houseVo.setRoomId(houseDetailVo.getRoomId());
                    houseVo.setRoomNo(houseDetailVo.getRoomNo());
                    houseVo.setShi(houseDetailVo.getShi());
                    houseVo.setTing(houseDetailVo.getTing());
                    houseVo.setWei(houseDetailVo.getWei());
                    houseVo.setStoreId(houseDetailVo.getStoreId());

                    // Only a positive area is written to the field; the text change fires
                    // areaWatcher, which parses it back into houseVo and records it as the last
                    // accepted area text.
                    if (houseVo.getArea() != null && houseVo.getArea() > 0) {
                        binding.etArea.setText(String.valueOf(houseVo.getArea()));
                    }

                    // Binding happens after the copy so the views show the loaded values; a null
                    // response leaves the screen unbound.
                    binding.setHouseVo(houseVo);
                }
            }

            @Override
            public boolean onFail(EsfAddHouseVo data, String code, String msg) {
                return false;
            }

            @Override
            public boolean onError(VolleyError e) {
                return false;
            }

            @Override
            public void onFinish(boolean isSimple) {
                dismissLoadingDialog();
            }
        }, houseId);
    }


    /**
     * Checks run in a fixed order (area, price, direction, room count, property years) and stop at
     * the first failure with its own toast. The watchers store -1 when a field yields no value and
     * the dialogs store positions from 1 upward, so unfilled values fail the <= 0 tests.
     */
    private boolean validateInput() {
        if (houseVo.getArea() <= 0) {
            showToast("请填写房源面积!");
            return false;
        }
        if (houseVo.getPrice() <= 0) {
            showToast("请填写房源售价!");
            return false;
        }
        if (houseVo.getDirection() <= 0) {
            showToast("请选择房源朝向!");
            return false;
        }
        if (houseVo.getShi() <= 0) {
            showToast("请选择房源户型!");
            return false;
        }
        if (houseVo.getPropertyYears() == null || houseVo.getPropertyYears() <= 0) {
            showToast("请选择产证时间!");
            return false;
        }
        return true;
    }
    /**
     * Last area and price texts that passed the pattern; a rejected edit restores them, and a null
     * value clears the field, which then counts as accepted empty text.
     */
    private String lastValidText = null;
    private String lastValidPrice = null;

    /**
     * Accepts empty text or a number whose integer part is 0 or one to six digits without a
     * leading zero, optionally followed by a dot and up to two digits. Example: "123456.78" and
     * "5." pass, while "1234567" and "012" are rejected.
     */
    private class priceWatcher implements TextWatcher {


        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = String.valueOf(s);
            if (temp.matches("^(?:[1-9]\\d{0,5}|0)(?:\\.\\d{0,2})?$") || TextUtils.isEmpty(s.toString())) {
                lastValidPrice = s.toString();
                // When getEditTextValue yields null, price becomes -1 so validateInput reports the
                // missing price.
                if (AndroidUtils.getEditTextValue(binding.etPrice) != null) {
                    try {
                        houseVo.setPrice(Double.parseDouble(AndroidUtils.formatNumberText(AndroidUtils.getEditTextValue(binding.etPrice))));
                    } catch (Exception e) {
                        // A parse failure keeps the previous price in houseVo; only a toast and
                        // log entry record it.
                        Toast.makeText(getActivity(), "请输入有效价格", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        Log.e("err","ror",e);
                    }
                } else {
                    houseVo.setPrice(-1.0);
                }
                return;
            }
            // Setting the restored text fires afterTextChanged again; that text already passed the
            // pattern, so the second pass accepts it and the cycle stops.
            binding.etPrice.setText(lastValidPrice);
        }
    }

    /**
     * Same pattern and restore rules as priceWatcher, but for area, with its own lastValidText so
     * the two fields never restore each other's text.
     */
    private class areaWatcher implements TextWatcher {


        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = String.valueOf(s);
            if (temp.matches("^(?:[1-9]\\d{0,5}|0)(?:\\.\\d{0,2})?$") || TextUtils.isEmpty(s.toString())) {
                lastValidText = s.toString();
                if (AndroidUtils.getEditTextValue(binding.etArea) != null) {
                    try {
                        houseVo.setArea(Double.parseDouble(AndroidUtils.formatNumberText(AndroidUtils.getEditTextValue(binding.etArea))));
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "请输入有效面积", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        Log.e("error","error",e);
                    }
                } else {
                    // A null field value stores -1, which validateInput rejects as a missing area.
                    houseVo.setArea(-1.0);
                }
                return;
            }
            // Restoring the last accepted text re-enters this method once, where that text is
            // accepted and parsed again.
            binding.etArea.setText(lastValidText);
        }
    }

    /**
     * Keeps the description counter and houseVo's description in step with the text field on every
     * change.
     */
    private class descWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String desc = AndroidUtils.getEditTextValue(binding.etDescription);
            if (desc != null) {
                // The counter uses the raw text length over 500, for example 37 characters shows
                // "37/500", while the stored description comes from getEditTextValue.
                binding.tvDescriptionCount.setText(binding.etDescription.getText().toString().length() + "/500");
                try {
                    houseVo.setDescription(AndroidUtils.getEditTextValue(binding.etDescription));
                } catch (Exception e) {
                    e.printStackTrace();
                    // If reading the value throws, the description is cleared rather than left
                    // stale.
                    houseVo.setDescription("");
                    Log.e("eor","errr",e);
                }
            } else {
                // A null field value clears the stored description and resets the counter to zero.
                houseVo.setDescription("");
                binding.tvDescriptionCount.setText("0/500");
            }
        }
    }

}
