/*
 * Screen for entering or editing the details of a house listing, built around one EsfAddHouseVo
 * held in vo that every handler reads and writes. Text watchers write price, area and description
 * into vo, switch items write its booleans, and picker dialogs write coded choices such as 1-based
 * indices or year counts. In publish mode vo comes from ARouter injection and is bound as is. In
 * edit mode loadRawInfo fetches the record by houseId and copies it into vo before binding.
 * check() guards both submissions: the bottom button sends vo through publishHouseNew and opens
 * the success screen, and the title "保存" action sends it through editHouseNew.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.VolleyError;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.databinding.EsfActivityPublishHouseDetailV2Binding;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.entity.EsfPublishHouseResultVo;
import com.prinonia.mobile.esfagent.event.RadarHouseOptionEvent;
import com.prinonia.mobile.esfagent.event.UpdataHouseInfoEvent;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.publishhouse.EsfHouseConstants;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView2;
import com.prinonia.mobile.esfagent.widget.EsfMenuSheetDialog;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/esf/page/esf_house_edit")
public class EsfHouseInfoEditActivityV2 extends BaseActivityWithTitle {

    /**
     * When a child screen returns this code, onActivityResult sets the same code for this screen's
     * caller and finishes, so the close passes up the chain.
     */
    public static final int RESULT_CODE_FINISH = 64;
    /**
     * Filled from the "sellVo" extra by the injector. The initializer is what remains when no
     * SerializationService exists. The same object is later mutated by every watcher, switch and
     * dialog, and it is what gets submitted.
     */
    @Autowired(name = "sellVo")
    EsfAddHouseVo vo = new EsfAddHouseVo();
    /**
     * Selects the mode. Read from the "isEdit" extra, with false (publish) as the default.
     */
    @Autowired
    boolean isEdit = false;
    /**
     * Server id of the house to load in edit mode. loadRawInfo runs only when it is greater than
     * 0.
     */
    @Autowired
    long houseId;

    private EsfActivityPublishHouseDetailV2Binding binding;
    /**
     * Last area text accepted by areaWatcher. When new text fails the pattern, it is put back in
     * the field.
     */
    private String tempEditString = null;
    /**
     * Same role as tempEditString, but for the price field and priceWatcher.
     */
    private String tempPriceEditString = null;
    private int mTaskId;

    /**
     * Builds an edit-mode intent that carries only isEdit and houseId. The screen then gets its
     * data from loadRawInfo rather than from a "sellVo" extra.
     */
    public static Intent fromHouseDetail(Activity context, long houseId) {
        Intent intent = new Intent(context, EsfHouseInfoEditActivityV2.class);
        intent.putExtra("isEdit", true);
        intent.putExtra("houseId", houseId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_publish_house_detail_v2;
    }

    @Override
    public void initViews() {
        // Injection must come before isEdit, vo and houseId are read below. Without it isEdit
        // stays false and the screen always opens in publish mode.
        ARouter.getInstance().inject(this);
        super.initViews();
        AnalysisUtil.onEvent("发布房源_第二步_页面进入");
        binding = DataBindingUtil.bind(getContentView());
        binding.setIsEdit(isEdit);

        // Publish mode binds the passed vo directly. The area field is filled only for a positive
        // area, so null or 0 leaves it empty. The watchers are attached after this point (from the
        // etPrice line on), so this setText does not run areaWatcher and tempEditString stays
        // null.
        if (!isEdit) {
            binding.setSellVo(vo);
            if (vo.getArea() != null && vo.getArea() > 0) {
                binding.etArea.setText(String.valueOf(vo.getArea()));
            }
        } else {
            // Edit mode with houseId of 0 or less loads nothing and never calls setSellVo.
            if (houseId > 0) {
                // The injector can assign null to vo. A fresh object is needed because loadRawInfo
                // copies into vo rather than replacing it.
                if (vo == null) {
                    vo = new EsfAddHouseVo();
                }
                loadRawInfo();
            }
        }
        // From here on, every text change in these fields is written back into vo.
        binding.etPrice.addTextChangedListener(new priceWatcher());
        binding.etArea.addTextChangedListener(new areaWatcher());
        binding.etDescribe.addTextChangedListener(new descWatcher());

        // Each item opens a picker dialog whose confirmed choice is written into vo. Each picker
        // preselects the value currently in vo.
        binding.itemHuxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houseHuXingClick();
            }
        });
        binding.itemHeading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houseHeadingClick();
            }
        });
        binding.itemChanQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houseChanQuanClick();
            }
        });
        binding.itemBuildingYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houseBuildingYearClick();
            }
        });
        binding.itemChanZhen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houseChanZhenClick();
            }
        });
        binding.itemHouseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houseHouseTypeClick();
            }
        });
        binding.itemHouseUsage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houseHouseUsageClick();
            }
        });
        binding.itemZhuangXiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houseHouseZhuangXiuClick();
            }
        });
        // Submits a new listing. Nothing is sent if check() fails. onFinished closes the progress
        // message that onPreExecute opened.
        binding.btPublishStep2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!check()) {
                    return;
                }
                RestfulNetworkManager.getInstance().publishHouseNew(new UIDataListener<EsfPublishHouseResultVo>() {
                    @Override
                    public void onPreExecute() {
                        toShowProgressMsg("数据获取中...");
                    }

                    @Override
                    public boolean onError(VolleyError error) {
                        return false;
                    }

                    @Override
                    public boolean onFail(EsfPublishHouseResultVo value, String code, String msg) {
                        return false;
                    }

                    @Override
                    public void onFinished(boolean success) {
                        toCloseProgressMsg();
                    }

                    @Override
                    public void onResponse(EsfPublishHouseResultVo value, String code, String msg) {
                        // A null result leaves the screen open with no further action.
                        if (value != null) {
                            EventBus.getDefault().post(new RadarHouseOptionEvent(2));
                            EventBus.getDefault().post(new UpdataHouseInfoEvent(true));
                            Intent intent = new Intent(getActivity(), EsfPublishHouseSuccessV2.class);
                            // The new house id is put into vo before vo is serialized into the
                            // bundle, so the success screen receives it.
                            vo.setHouseId(value.getHouseId());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("houseVo", vo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }
                }, vo);
            }
        });


        // For this and the following switch items, status 0 stores false and any other status
        // stores true.
        binding.itemIsOnlyHouse.setChangeListener(new EsfLinearlayoutItemView2.OnStatusChangedListener() {
            @Override
            public void statusChanged(int status) {
                vo.setIsOnlyHouse(status != 0);
            }
        });

        binding.itemIsSouth.setChangeListener(new EsfLinearlayoutItemView2.OnStatusChangedListener() {
            @Override
            public void statusChanged(int status) {
                vo.setIsSouth(status != 0);
            }
        });

        binding.itemHasParkingLot.setChangeListener(new EsfLinearlayoutItemView2.OnStatusChangedListener() {
            @Override
            public void statusChanged(int status) {
                vo.setHasParkingLot(status != 0);
            }
        });

        binding.itemHasTenant.setChangeListener(new EsfLinearlayoutItemView2.OnStatusChangedListener() {
            @Override
            public void statusChanged(int status) {
                vo.setHasTenant(status != 0);
            }
        });

        binding.itemHasElevator.setChangeListener(new EsfLinearlayoutItemView2.OnStatusChangedListener() {
            @Override
            public void statusChanged(int status) {
                vo.setHasElevator(status != 0);
            }
        });
        binding.itemHasHeating.setChangeListener(new EsfLinearlayoutItemView2.OnStatusChangedListener() {
            @Override
            public void statusChanged(int status) {
                vo.setHasHeating(status != 0);
            }
        });

    }

    /**
     * The right-hand "保存" text is set only in edit mode. That action submits through
     * onTitleRightLayoutClick.
     */
    @Override
    public void afterViews() {
        super.afterViews();
        if (isEdit) {
            setRightText("保存");
            setTitleText("修改房源信息");
        } else {
            setTitleText("发布房源");
        }
    }

    /**
     * Saves changes to an existing listing after the same check() as publishing. A true response
     * shows a toast, posts UpdataHouseInfoEvent(true) and finishes. A false response leaves the
     * screen open.
     */
    @Override
    protected void onTitleRightLayoutClick(View v) {
        super.onTitleRightLayoutClick(v);
        if (!check()) {
            return;
        }
        RestfulNetworkManager.getInstance().editHouseNew(1, vo, new UIDataListener<Boolean>() {
            @Override
            public void onPreExecute() {
                toShowProgressMsg("数据获取中...");
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public boolean onFail(Boolean value, String code, String msg) {
                return false;
            }

            @Override
            public void onFinished(boolean success) {
                toCloseProgressMsg();
            }

            @Override
            public void onResponse(Boolean value, String code, String msg) {
                if (value) {
                    showToast("房源信息修改成功！");
                    EventBus.getDefault().post(new UpdataHouseInfoEvent(true));
                    finish();
                }
            }
        });

    }

    /**
     * Each dialog takes a map of label to preselected flag in display order. Each confirm listener
     * receives a map keyed by the chosen index, and only the first key is used. An empty or null
     * confirm stops the chain, and any earlier choice stays in vo. shi is 1-based while ting and
     * wei are 0-based indices.
     */
    private void houseHuXingClick() {

        LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
        for (int i = 0; i < EsfHouseConstants.SHI_GROUP.length; i++) {
            map.put(EsfHouseConstants.SHI_GROUP[i], false);
        }
        // The clamp writes into vo itself, so it sticks even if the dialog is dismissed. For
        // example, shi 9 becomes 7 and SHI_GROUP[6] is preselected.
        if (vo.getShi() > 7) {
            vo.setShi(7);
        }
        // shi 0 means no choice yet, so nothing is preselected. shi 3 preselects SHI_GROUP[2].
        if (vo.getShi() > 0) {
            map.put(EsfHouseConstants.SHI_GROUP[vo.getShi() - 1], true);
        }
        // Rooms, then living rooms, then bathrooms are picked in three chained dialogs
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("请选择户型", map).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> map) {
                if (map == null || map.isEmpty()) {
                    return;
                }
                // Index to 1-based count: choosing index 2 stores shi 3.
                vo.setShi(map.keySet().iterator().next() + 1);
                LinkedHashMap<String, Boolean> map1 = new LinkedHashMap<>();
                for (int i = 0; i < EsfHouseConstants.TING_GROUP.length; i++) {
                    map1.put(EsfHouseConstants.TING_GROUP[i], false);
                }
                // The clamp mutates vo, just as the one for shi does.
                if (vo.getTing() > 5) {
                    vo.setTing(5);
                }
                // ting is used directly as an index, so ting 0 preselects the first TING_GROUP
                // entry.
                if (vo.getTing() >= 0) {
                    map1.put(EsfHouseConstants.TING_GROUP[vo.getTing()], true);
                }
                // The second dialog is titled with the room label just chosen, for example
                // SHI_GROUP[2] when shi is 3.
                EsfMenuSheetDialog dialog1 = new EsfMenuSheetDialog.Builder(EsfHouseConstants.SHI_GROUP[vo.getShi() - 1], map1).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(LinkedHashMap<Integer, String> map) {
                        if (map == null || map.isEmpty()) {
                            return;
                        }
                        // Stored without an offset, unlike shi.
                        vo.setTing(map.keySet().iterator().next());
                        LinkedHashMap<String, Boolean> map1 = new LinkedHashMap<>();
                        for (int i = 0; i < EsfHouseConstants.WEI_GROUP.length; i++) {
                            map1.put(EsfHouseConstants.WEI_GROUP[i], false);
                        }
                        if (vo.getWei() > 5) {
                            vo.setWei(5);
                        }
                        if (vo.getWei() >= 0) {
                            map1.put(EsfHouseConstants.WEI_GROUP[vo.getWei()], true);
                        }
                        // The third dialog title joins the chosen shi and ting labels.
                        EsfMenuSheetDialog dialog1 = new EsfMenuSheetDialog.Builder(EsfHouseConstants.SHI_GROUP[vo.getShi() - 1] + EsfHouseConstants.TING_GROUP[vo.getTing()], map1).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick(LinkedHashMap<Integer, String> map) {
                                if (map == null || map.isEmpty()) {
                                    return;
                                }
                                // Only this last confirm writes wei. Dismissing this dialog keeps
                                // the shi and ting already stored.
                                vo.setWei(map.keySet().iterator().next());
                            }
                        }).create();
                        dialog1.show(getSupportFragmentManager(), "house_type_wei");
                    }
                }).create();
                dialog1.show(getSupportFragmentManager(), "house_type_ting");
            }
        }).create();
        dialog.show(getSupportFragmentManager(), "house_type_shi");
    }

    /**
     * direction is 1-based. A value outside 1..ORIENTATION_GROUP.length preselects nothing.
     * Choosing index 0 stores direction 1.
     */
    private void houseHeadingClick() {
        LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
        for (int i = 0; i < EsfHouseConstants.ORIENTATION_GROUP.length; i++) {
            map.put(EsfHouseConstants.ORIENTATION_GROUP[i], false);
        }
        if (vo.getDirection() > 0 && vo.getDirection() <= EsfHouseConstants.ORIENTATION_GROUP.length) {
            map.put(EsfHouseConstants.ORIENTATION_GROUP[vo.getDirection() - 1], true);
        }
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("请选择朝向", map).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> map) {
                if (map == null || map.isEmpty()) {
                    return;
                }
                vo.setDirection(map.keySet().iterator().next() + 1);
            }
        }).create();
        dialog.show(getSupportFragmentManager(), "choose_customer_level_menu");
    }

    /**
     * propertyYears is nullable and 1-based. The bounds test keeps a stored value out of range
     * from indexing past the group. Choosing index 2 stores 3.
     */
    private void houseChanZhenClick() {
        LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
        for (int i = 0; i < EsfHouseConstants.CHAN_ZHENG_GROUP.length; i++) {
            map.put(EsfHouseConstants.CHAN_ZHENG_GROUP[i], false);
        }
        if (vo.getPropertyYears() != null && vo.getPropertyYears() > 0 && vo.getPropertyYears() <= EsfHouseConstants.CHAN_ZHENG_GROUP.length) {
            map.put(EsfHouseConstants.CHAN_ZHENG_GROUP[vo.getPropertyYears() - 1], true);
        }
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("请选择产证时间", map).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> map) {
                if (map == null || map.isEmpty()) {
                    return;
                }
                vo.setPropertyYears(map.keySet().iterator().next() + 1);
            }
        }).create();
        dialog.show(getSupportFragmentManager(), "house_chanzhen");
    }

    /**
     * propertyYear holds the year count itself: 70, 65, 50 or 40 map to CHAN_QUAN_GROUP indices 0
     * through 3, and any other value preselects nothing. On confirm getChanQuan converts the index
     * back, so index 1 stores 65.
     */
    private void houseChanQuanClick() {
        LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
        for (int i = 0; i < EsfHouseConstants.CHAN_QUAN_GROUP.length; i++) {
            map.put(EsfHouseConstants.CHAN_QUAN_GROUP[i], false);
        }
        if (vo.getPropertyYear() != null) {
            if (vo.getPropertyYear() == 70) {
                map.put(EsfHouseConstants.CHAN_QUAN_GROUP[0], true);
            } else if (vo.getPropertyYear() == 65) {
                map.put(EsfHouseConstants.CHAN_QUAN_GROUP[1], true);
            } else if (vo.getPropertyYear() == 50) {
                map.put(EsfHouseConstants.CHAN_QUAN_GROUP[2], true);
            } else if (vo.getPropertyYear() == 40) {
                map.put(EsfHouseConstants.CHAN_QUAN_GROUP[3], true);
            }
        }
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("请选择产权年限", map).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> map) {
                if (map == null || map.isEmpty()) {
                    return;
                }
                vo.setPropertyYear(getChanQuan(map.keySet().iterator().next()));
            }
        }).create();
        dialog.show(getSupportFragmentManager(), "house_chanquan");
    }

    /**
     * The building year is stored as the label string itself. A stored year not in the list
     * preselects nothing. recentYears is captured as final so the confirmed index maps into the
     * same array that was shown.
     */
    private void houseBuildingYearClick() {
        LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
        final String[] recentYears = BusinessUtils.getRecentYears();
        for (int i = 0; i < recentYears.length; i++) {
            if (recentYears[i].equals(vo.getBuildingYear())) {
                map.put(recentYears[i], true);
            } else {
                map.put(recentYears[i], false);
            }
        }
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("请选择建造年代", map).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> map) {
                if (map == null || map.isEmpty()) {
                    return;
                }
                vo.setBuildingYear(recentYears[map.keySet().iterator().next()]);
            }
        }).create();

        dialog.show(getSupportFragmentManager(), "house_building_year");
    }

    /**
     * The house type is stored as the chosen HOUSE_TYPE_GROUP label, and preselection matches it
     * by equals.
     */
    private void houseHouseTypeClick() {
        LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
        for (int i = 0; i < EsfHouseConstants.HOUSE_TYPE_GROUP.length; i++) {
            if (EsfHouseConstants.HOUSE_TYPE_GROUP[i].equals(vo.getHouseType())) {
                map.put(EsfHouseConstants.HOUSE_TYPE_GROUP[i], true);
            } else {

                map.put(EsfHouseConstants.HOUSE_TYPE_GROUP[i], false);
            }
        }
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("请选择房屋类型", map).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> map) {
                if (map == null || map.isEmpty()) {
                    return;
                }
                vo.setHouseType(EsfHouseConstants.HOUSE_TYPE_GROUP[map.keySet().iterator().next()]);
            }
        }).create();
        dialog.show(getSupportFragmentManager(), "house_house_type");
    }

    /**
     * propertyType holds the chosen HOUSE_USAGE_GROUP label string, and preselection matches it by
     * equals.
     */
    private void houseHouseUsageClick() {
        LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
        for (int i = 0; i < EsfHouseConstants.HOUSE_USAGE_GROUP.length; i++) {
            if (EsfHouseConstants.HOUSE_USAGE_GROUP[i].equals(vo.getPropertyType())) {
                map.put(EsfHouseConstants.HOUSE_USAGE_GROUP[i], true);
            } else {
                map.put(EsfHouseConstants.HOUSE_USAGE_GROUP[i], false);
            }
        }
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("请选择房屋用途", map).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> map) {
                if (map == null || map.isEmpty()) {
                    return;
                }
                vo.setPropertyType(EsfHouseConstants.HOUSE_USAGE_GROUP[map.keySet().iterator().next()]);
            }
        }).create();
        dialog.show(getSupportFragmentManager(), "house_house_usage");
    }

    /**
     * decoration is 1-based with a bounds check, as direction is. Choosing index 0 stores 1.
     */
    private void houseHouseZhuangXiuClick() {
        LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
        for (int i = 0; i < EsfHouseConstants.DECORATION_GROUP.length; i++) {
            map.put(EsfHouseConstants.DECORATION_GROUP[i], false);
        }
        if (vo.getDecoration() > 0 && vo.getDecoration() <= EsfHouseConstants.DECORATION_GROUP.length) {
            map.put(EsfHouseConstants.DECORATION_GROUP[vo.getDecoration() - 1], true);
        }
        EsfMenuSheetDialog dialog = new EsfMenuSheetDialog.Builder("请选择装修情况", map).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> map) {
                if (map == null || map.isEmpty()) {
                    return;
                }
                vo.setDecoration(map.keySet().iterator().next() + 1);
            }
        }).create();
        dialog.show(getSupportFragmentManager(), "house_zhuang_xiu");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CODE_FINISH) {
            setResult(RESULT_CODE_FINISH);
            finish();
        }
    }

    /**
     * Fetches the stored listing for houseId and copies it field by field into the existing vo.
     * This keeps the object that the switch and dialog handlers already write to. A null response
     * changes nothing.
     */
    private void loadRawInfo() {
        RestfulNetworkManager.getInstance().getMyHouseEditInfoSaas(new UIDataListener<EsfAddHouseVo>() {
            @Override
            public void onPreExecute() {
                toShowProgressMsg("数据获取中...");
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public boolean onFail(EsfAddHouseVo value, String code, String msg) {
                return false;
            }

            @Override
            public void onFinished(boolean success) {
                toCloseProgressMsg();
            }

            @Override
            public void onResponse(EsfAddHouseVo value, String code, String msg) {
                if (value != null) {
                    vo.setAllFloor(value.getAllFloor());
                    vo.setArea(value.getArea());
                    vo.setBuildingId(value.getBuildingId());
                    vo.setBuildingNo(value.getBuildingNo());
                    vo.setBuildingYear(value.getBuildingYear());
                    vo.setCellId(value.getCellId());
                    vo.setCellName(value.getCellName());
                    vo.setCompanyId(value.getCompanyId());
                    vo.setDecoration(value.getDecoration());
                    vo.setDescription(value.getDescription());
                    vo.setDirection(value.getDirection());
                    vo.setEntrustVerifyPic(value.getEntrustVerifyPic());
                    vo.setHasElevator(value.getHasElevator());
                    vo.setHasHeating(value.getHasHeating());
                    vo.setHasParkingLot(value.getHasParkingLot());
                    vo.setHasTenant(value.getHasTenant());
                    vo.setHouseId(value.getHouseId());
                    vo.setHousePic(value.getHousePic());
                    vo.setHouseType(value.getHouseType());
                    vo.setInfoSource(value.getInfoSource());
                    vo.setIsHaveLoan(value.getIsHaveLoan());
                    vo.setIsOnlyHouse(value.getIsOnlyHouse());
                    vo.setIsSouth(value.getIsSouth());
                    vo.setLinkman(value.getLinkman());
                    vo.setLinkmanPhone(value.getLinkmanPhone());
                    vo.setLinkmanSex(value.getLinkmanSex());
                    vo.setOnFloor(value.getOnFloor());
                    vo.setOwnerId(value.getOwnerId());
                    vo.setPrice(value.getPrice());
                    vo.setPropertyType(value.getPropertyType());
                    vo.setPropertyYear(value.getPropertyYear());
                    vo.setPropertyYears(value.getPropertyYears());
                    vo.setRoomId(value.getRoomId());
                    vo.setRoomNo(value.getRoomNo());
                    vo.setShi(value.getShi());
                    vo.setTing(value.getTing());
                    vo.setWei(value.getWei());
                    vo.setStoreId(value.getStoreId());

                    // By this time the watchers are attached, so this setText runs areaWatcher. It
                    // parses the area back into vo and records it as tempEditString.
                    if (vo.getArea() != null && vo.getArea() > 0) {
                        binding.etArea.setText(String.valueOf(vo.getArea()));
                    }
                    // Bound only after the copy, so the layout shows the loaded values.
                    binding.setSellVo(vo);

                }
            }
        }, houseId);
    }

    /**
     * Maps a CHAN_QUAN_GROUP index to the stored year count: 0→70, 1→65, 2→50, 3→40, and any other
     * index gives -1.
     */
    private int getChanQuan(int num) {
        if (num == 0) {
            return 70;
        } else if (1 == num) {
            return 65;
        } else if (2 == num) {
            return 50;
        } else if (3 == num) {
            return 40;
        } else {
            return -1;
        }
    }

    /**
     * Checks run in a fixed order. The first failure shows its toast and returns false, so only
     * one message appears at a time. The watchers store -1 for empty price or area, which fails
     * these tests. Fields other than these five are not required.
     */
    private boolean check() {
        if (vo.getArea() == null || vo.getArea() <= 0) {
            showToast("请填写房源面积!");
            return false;
        }
        if (vo.getPrice() <= 0) {
            showToast("请填写房源售价!");
            return false;
        }

        if (vo.getDirection() <= 0) {
            showToast("请选择房源朝向!");
            return false;
        }

        if (vo.getShi() <= 0) {
            showToast("请选择房源户型!");
            return false;
        }

        if (vo.getPropertyYears() == null || vo.getPropertyYears() <= 0) {
            showToast("请选择产证时间!");
            return false;
        }
        return true;
    }

    private class priceWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        /**
         * Examples against the pattern: "123456.78" and "12." pass, while "1234567" and "012" fail
         * because a leading zero is allowed only as a lone "0". Empty text skips the restore and
         * falls through to the else branch.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Up to six integer digits and two decimals; otherwise restore the last valid text
            if (!String.valueOf(s).matches("^(?:[1-9]\\d{0,5}|0)(?:\\.\\d{0,2})?$") &&
                    !android.text.TextUtils.isEmpty(s.toString())) {

                // This setText runs the watcher again with the restored text. tempPriceEditString
                // holds the last accepted text of the price field.
                binding.etPrice.setText(tempPriceEditString);

            } else {
                // Only text that passed the pattern (or empty text) is recorded as the restore
                // point.
                tempPriceEditString = s.toString();
                // A parse failure shows a toast and leaves the previous price in vo.
                if (AndroidUtils.getSearchText(binding.etPrice) != null) {
                    try {
                        vo.setPrice(Double.parseDouble((AndroidUtils.subZeroAndDot(AndroidUtils.getSearchText(binding.etPrice)))));
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "请输入有效价格", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        Log.e("err", "ror", e);
                    }
                } else {
                    // The -1 marks an empty price, and check() rejects it as not greater than 0.
                    vo.setPrice((double) -1);
                }
            }
        }

    }

    private class areaWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        /**
         * Same rules as priceWatcher. For example, "90.5" is accepted and "90.555" is replaced by
         * the last accepted text.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Up to six integer digits and two decimals; otherwise restore the last valid text
            if (!String.valueOf(s).matches("^(?:[1-9]\\d{0,5}|0)(?:\\.\\d{0,2})?$") &&
                    !android.text.TextUtils.isEmpty(s.toString())) {
                // setText runs this watcher again with the restored text, which then passes and is
                // re-parsed into vo.
                binding.etArea.setText(tempEditString);
            } else {
                tempEditString = s.toString();
                if (AndroidUtils.getSearchText(binding.etArea) != null) {
                    try {
                        vo.setArea(Double.parseDouble(AndroidUtils.subZeroAndDot((AndroidUtils.getSearchText(binding.etArea)))));
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "请输入有效面积", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        Log.e("error", "error", e);
                    }
                } else {
                    // The -1 marks an empty area, and check() rejects it as not greater than 0.
                    vo.setArea((double) -1);
                }
            }
        }

    }

    private class descWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        /**
         * The counter counts the raw field text against 500, while vo receives the getSearchText
         * result. If setting the description throws, it falls back to an empty string.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (AndroidUtils.getSearchText(binding.etDescribe) != null) {
                binding.tvWordsLeft.setText(binding.etDescribe.getText().toString().length() + "/500");
                try {
                    vo.setDescription(AndroidUtils.getSearchText(binding.etDescribe));
                } catch (Exception e) {
                    e.printStackTrace();
                    vo.setDescription("");
                    Log.e("eor", "errr", e);
                }
            } else {
                // When getSearchText returns null, the description is cleared and the counter
                // resets to "0/500".
                vo.setDescription("");
                binding.tvWordsLeft.setText("0/500");
            }
        }

    }
}
