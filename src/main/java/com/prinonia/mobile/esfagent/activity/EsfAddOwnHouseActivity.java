/*
 * Collects a house the agent will show: a cell picked in another screen, a room/hall/bath layout
 * from a wheel dialog, and typed area and price, each written into the shared houseDetail record.
 * After every input change, updateAddButtonState re-checks houseDetail and enables saving only
 * when cell, rooms, area and price are all positive. Saving hands houseDetail back to the caller
 * as the "ownHouse" extra and finishes the activity. The two text watchers reject bad edits by
 * putting back the last text they accepted.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfSellHouseVo;
import com.prinonia.mobile.esfagent.entity.HouseDetailVo;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton;
import com.prinonia.mobile.esfagent.widget.WheelDialog;

/**
 * 添加带看房源
 */
public class EsfAddOwnHouseActivity extends BaseActivityWithTitle {

    /**
     * Request code sent with startActivityForResult for the cell picker and compared again in
     * onActivityResult; it is a mutable static, so changing it affects both sides.
     */
    public static int selectCellRequestCode = 21193;

    private EsfWidgetRedPaddingButton addButton;
    private TextView cellTextView;
    private TextView houseTypeTextView;
    private EditText priceEditText,areaEditText;

    /**
     * Wheel indexes map to counts. In r, roomIndex + 1 is the number of rooms because r starts at 1.
     * In t and w the index equals the count. For example, picking 3室, 2厅, 1卫 gives roomIndex=2,
     * hallIndex=2, bathIndex=1, so the text is "3室2厅1卫" and shi is 3.
     */
    String r[] = {"1室", "2室", "3室", "4室","5室","6室","7室","8室"};
    String t[] = {"0厅", "1厅", "2厅", "3厅","4厅","5厅","6厅"};
    String w[] = {"0卫", "1卫", "2卫", "3卫","4卫","5卫","6卫"};
    private long cellId;
    private String cellName;

    /**
     * Single record filled by every input handler; its cellId, shi, area and price decide the save
     * button state, and it is the object returned on save.
     */
    private HouseDetailVo houseDetail = new HouseDetailVo();

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_add_pwn_house;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViews() {
        super.initViews();
        addButton = (EsfWidgetRedPaddingButton) findViewById(R.id.add_own_house);
        // Starts disabled because houseDetail holds no cell, layout, area or price yet.
        addButton.setEnabled(false);
        addButton.setText("保存");
        addButton.setOnClickListener(this);

        cellTextView = (TextView) findViewById(R.id.tv_select_cell);
        cellTextView.setOnClickListener(this);
        houseTypeTextView = (TextView) findViewById(R.id.tv_select_house_type);
        houseTypeTextView.setOnClickListener(this);
        areaEditText = (EditText) findViewById(R.id.et_area);
        priceEditText = (EditText) findViewById(R.id.et_price);

        priceEditText.addTextChangedListener(new priceWatcher());
        areaEditText.addTextChangedListener(new areaWatcher());

        setTitleText("添加带看房源");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_select_cell) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), EsfChosenCellActivity.class);
            EsfSellHouseVo vo = new EsfSellHouseVo();
            // The picker gets a fresh empty EsfSellHouseVo plus isAddOwnHouse=true; the chosen
            // cell comes back through onActivityResult.
            intent.putExtra("sellerHouseVo", vo);
            intent.putExtra("isAddOwnHouse", true);
            startActivityForResult(intent, selectCellRequestCode);
        } else if (id == R.id.tv_select_house_type) {
            showHouseTypeDialog();
        } else if (id == R.id.add_own_house) {
            Intent backIntent = new Intent();
            // houseDetail is returned with the result code defined by EsfChooseHouseActivity.
            backIntent.putExtra("ownHouse", houseDetail);
            setResult(EsfChooseHouseActivity.addOwnHouseResultCode, backIntent);
            getActivity().finish();
        }
    }

    private void showHouseTypeDialog() {
        WheelDialog.Builder builder = new WheelDialog.Builder(this).setTitle("请选择户型")
                .setFirstItems(r, 0, true)
                .setSecondItems(t, 0, true)
                .setThirdItems(w, 0, true)
                .setOnDoneClickCallBack(new WheelDialog.OnDoneClickCallBack() {
                    @Override
                    public void onDone(String roomText, int roomIndex, String hallText, int hallIndex, String bathText, int bathIndex, String four, int indexFour) {
                        houseTypeTextView.setTextColor(getResources().getColor(R.color.text_black_1));
                        houseTypeTextView.setText((roomIndex + 1) + "室" + hallIndex + "厅" + bathIndex + "卫");
                        houseDetail.setShi(roomIndex + 1);
                        houseDetail.setTing(hallIndex);
                        houseDetail.setWei(bathIndex);
                        houseDetail.setHuxing((roomIndex + 1) + "室" + hallIndex + "厅" + bathIndex + "卫");
                        // Re-check here because shi is one of the four values the save button
                        // needs.
                        updateAddButtonState();
                    }
                });
        builder.create().showDialog(getSupportFragmentManager(), "house_type");
        updateAddButtonState();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cell picker's request with result code 20481 is handled; any other result, or a
        // null Intent, leaves houseDetail unchanged.
        if (resultCode == 20481 && requestCode == selectCellRequestCode) {
            if (data != null) {
                // A missing cellId reads as 0, which keeps saving disabled; the name is stored
                // even when empty but only shown when non-empty, so the label otherwise keeps its
                // previous text.
                cellId = data.getLongExtra("cellId", 0);
                cellName = data.getStringExtra("cellName");
                houseDetail.setCellId(cellId);
                houseDetail.setCellName(cellName);
                if (!TextUtils.isEmpty(cellName)) {
                    cellTextView.setText(cellName);
                }
                updateAddButtonState();
            }

        }
    }


    /**
     * Example: a picked cell, 2室, area 89.5 and price 120 enable the button; price 0 or no cell
     * disables it.
     */
    private void updateAddButtonState() {
        if (houseDetail.getCellId() > 0
                && houseDetail.getShi() > 0 && houseDetail.getArea() > 0.00 && houseDetail.getPrice() > 0.00) {
            addButton.setEnabled(true);
        } else {
            addButton.setEnabled(false);
        }
    }

    /**
     * Last text each watcher accepted; both start null, and restoring null leaves the field empty.
     */
    private String lastInput = null;
    private String lastAreaInput = null;

    private class priceWatcher implements TextWatcher{

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Accepts empty text, or an integer part of 0 or one to six digits without a leading
            // zero, with an optional dot and up to two decimals: "123456.78" and "12." pass,
            // "1234567", "01" and "1.234" fail.
            if (!String.valueOf(s).matches("^(?:[1-9]\\d{0,5}|0)(?:\\.\\d{0,2})?$") && !TextUtils.isEmpty(s.toString())) {
                // Setting the old text fires this watcher again with that text, which then goes
                // through the accepting branch.
                priceEditText.setText(lastInput);
                updateAddButtonState();
            } else {
                lastInput = s.toString();

                // When the helper yields null, the price resets to 0.0 so saving is disabled; if
                // parsing throws, a toast shows and houseDetail keeps its previous price.
                if(AndroidUtils.getEditText(priceEditText)!=null){
                    try {
                        houseDetail.setPrice(Double.parseDouble(AndroidUtils.cleanText(AndroidUtils.getEditText(priceEditText))));
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "请输入有效价格", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        Log.e("err","ror",e);
                    }
                }else{
                    houseDetail.setPrice(0.0);
                }
                updateAddButtonState();
            }
        }
    }

    private class areaWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same pattern and restore-then-recheck flow as the price watcher, applied to the area
            // field and lastAreaInput.
            if (!String.valueOf(s).matches("^(?:[1-9]\\d{0,5}|0)(?:\\.\\d{0,2})?$") && !TextUtils.isEmpty(s.toString())) {
                areaEditText.setText(lastAreaInput);
                updateAddButtonState();
            } else {
                lastAreaInput = s.toString();
                if(AndroidUtils.getEditText(areaEditText)!=null){
                    try {
                        houseDetail.setArea(Double.parseDouble(AndroidUtils.cleanText(AndroidUtils.getEditText(areaEditText))));
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "请输入有效面积", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        Log.e("error","error",e);
                    }
                }else{
                    houseDetail.setArea(0.0);
                }
                updateAddButtonState();
            }
        }
    }

}
