/*
 * Collects the details of a house listing (area, price, layout, orientation, property years, three
 * yes/no flags and a description) into one EsfSellHouseVo, checks it and sends it to the server
 * through RestfulNetworkManager. initData picks the mode from the intent. In edit mode the house
 * is loaded from the server and the form is filled from it. Otherwise the object passed as
 * "sellerHouseVo" is used. Click listeners, pickers and text watchers all write into the shared
 * houseVo field, and validateInput reads only that field before publishing or saving.
 * setupEditMode and fillForm use views that initViews looks up, so initViews must have run before
 * initData.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfPublishHouseResultVo;
import com.prinonia.mobile.esfagent.entity.EsfSellHouseVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.EsfFddHousePublishTipView;
import com.prinonia.mobile.esfagent.widget.WheelDialog;

public class EsfPublishHouseDetailActivity extends BaseActivityWithTitle {

    /**
     * Request code for the success screen started after a publish; onActivityResult matches on it.
     */
    private static final int REQUEST_CODE_PUBLISH = 10002;
    /**
     * Result the success screen must return for this screen to close; it is passed on unchanged to
     * this screen's caller.
     */
    public static final int RESULT_CODE_DONE = 64;

    /**
     * The direction stored in houseVo is the index here plus one, so code 1 is the first entry and
     * code 10 the last. Code 0 means nothing was chosen, which validateInput rejects, and fillForm
     * maps a code back with code - 1.
     */
    public static final String[] DIRECTIONS = {"东", "南", "西", "北", "东南", "东北", "西南", "西北", "南北", "东西"};

    /**
     * Set from the intent only in edit mode and used only by fetchHouseDetail; it stays 0
     * otherwise.
     */
    private long houseId;

    /**
     * In edit mode the price and description rows are hidden, so validation skips those two fields
     * and submission goes to editHouse instead of publishHouse.
     */
    private boolean isFromEdit;

    private EditText etPrice;
    private EditText etArea;
    private EditText etDescribe;
    private TextView btnOnlyHouse;
    private TextView btnWithoutLoan;
    private TextView btnHeadingSouth;
    private Button btnLessTwo;
    private Button btnLessFive;
    private Button btnMoreFive;
    private LinearLayout llChooseHouseType;
    private LinearLayout llChooseHeading;
    private TextView tvSelectedHouseType;
    private TextView tvSelectedHeading;
    private Button btnPublishStep2;

    private TextView tvWordsLeft;

    /**
     * Starts empty and may be replaced by the intent's object or the server's result. Listeners
     * always write through this field, so they update whichever instance it currently holds.
     */
    private EsfSellHouseVo houseVo = new EsfSellHouseVo();

    /**
     * Rooms start at "1室", so the stored room count is the picker index plus one. Halls and baths
     * start at 0, so their index is the count itself.
     */
    String[] roomOptions = new String[]{"1室", "2室", "3室", "4室", "5室", "6室", "7室", "8室"};
    String[] hallOptions = new String[]{"0厅", "1厅", "2厅", "3厅", "4厅", "5厅", "6厅"};
    String[] bathOptions = new String[]{"0卫", "1卫", "2卫", "3卫", "4卫", "5卫", "6卫"};

    //是否为重复发布
    private boolean isRepeatHouse = false;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_publish_house_detail;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("发布房源");

        // Records an analytics event each time this screen's views are set up.
        AnalysisUtil.onEvent(getActivity(), "ESF_V8_2_PUBLISH_HOUSE_SECOND_ENTER");

        llChooseHouseType = (LinearLayout) findViewById(R.id.ll_choose_house_type);
        tvWordsLeft = (TextView) findViewById(R.id.tv_words_left);
        llChooseHeading = (LinearLayout) findViewById(R.id.ll_choose_heading);

        llChooseHouseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHouseTypePicker();
            }
        });
        llChooseHeading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrientationPicker();
            }
        });

        btnPublishStep2 = (Button) findViewById(R.id.bt_publish_step2);
        btnPublishStep2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.onEvent(getActivity(), "ESF_V8_2_PUBLISH_HOUSE_SECOND_FINISH_CLICK");
                if (validateInput()) {
                    onSubmitClick();
                }
            }
        });
        etPrice = (EditText) findViewById(R.id.et_price);
        etArea = (EditText) findViewById(R.id.et_area);
        etDescribe = (EditText) findViewById(R.id.et_describe);
        tvSelectedHouseType = (TextView) findViewById(R.id.tv_selected_house_type);
        tvSelectedHeading = (TextView) findViewById(R.id.tv_selected_heading);
        btnLessTwo = (Button) findViewById(R.id.bt_less_two);
        btnLessFive = (Button) findViewById(R.id.bt_less_five);
        btnMoreFive = (Button) findViewById(R.id.bt_more_five);
        // The three property-year buttons act as one radio group. Each stores code 1, 2 or 3,
        // marks itself selected with white text and clears the other two to dark text. fillForm
        // replays these same codes.
        btnLessTwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                houseVo.setPropertyYears(1);
                btnLessTwo.setSelected(true);
                btnLessFive.setSelected(false);
                btnMoreFive.setSelected(false);
                btnLessTwo.setTextColor(Color.parseColor("#FFFFFF"));
                btnLessFive.setTextColor(Color.parseColor("#212121"));
                btnMoreFive.setTextColor(Color.parseColor("#212121"));
            }
        });
        btnLessFive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                houseVo.setPropertyYears(2);
                btnLessTwo.setSelected(false);
                btnLessFive.setSelected(true);
                btnMoreFive.setSelected(false);
                btnLessFive.setTextColor(Color.parseColor("#FFFFFF"));
                btnLessTwo.setTextColor(Color.parseColor("#212121"));
                btnMoreFive.setTextColor(Color.parseColor("#212121"));
            }
        });
        btnMoreFive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                houseVo.setPropertyYears(3);
                btnLessTwo.setSelected(false);
                btnLessFive.setSelected(false);
                btnMoreFive.setSelected(true);
                btnMoreFive.setTextColor(Color.parseColor("#FFFFFF"));
                btnLessFive.setTextColor(Color.parseColor("#212121"));
                btnLessTwo.setTextColor(Color.parseColor("#212121"));
            }
        });

        btnOnlyHouse = (TextView) findViewById(R.id.bt_only_house);
        btnWithoutLoan = (TextView) findViewById(R.id.bt_without_lean);
        btnHeadingSouth = (TextView) findViewById(R.id.bt_heading_sourth);

        // Pure toggle: the only-house flag always equals the button's selected state after a
        // click.
        btnOnlyHouse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (btnOnlyHouse.isSelected()) {
                    btnOnlyHouse.setSelected(false);
                    btnOnlyHouse.setTextColor(Color.parseColor("#212121"));
                    houseVo.setOnlyHouse(false);
                } else {
                    btnOnlyHouse.setSelected(true);
                    houseVo.setOnlyHouse(true);
                    btnOnlyHouse.setTextColor(Color.parseColor("#F24500"));
                }
            }
        });

        // The meaning is inverted here: a selected button means "no loan", so haveLoan is stored
        // as the opposite of the selection.
        btnWithoutLoan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (btnWithoutLoan.isSelected()) {
                    btnWithoutLoan.setSelected(false);
                    btnWithoutLoan.setTextColor(Color.parseColor("#212121"));
                    houseVo.setHaveLoan(true);
                } else {
                    btnWithoutLoan.setSelected(true);
                    houseVo.setHaveLoan(false);
                    btnWithoutLoan.setTextColor(Color.parseColor("#F24500"));
                }
            }
        });
        btnHeadingSouth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (btnHeadingSouth.isSelected()) {
                    btnHeadingSouth.setSelected(false);
                    btnHeadingSouth.setTextColor(Color.parseColor("#212121"));
                    houseVo.setSouth(false);
                } else {
                    btnHeadingSouth.setSelected(true);
                    houseVo.setSouth(true);
                    btnHeadingSouth.setTextColor(Color.parseColor("#F24500"));
                }
            }
        });

        // The watchers refer to the fields assigned above, so they are attached only after every
        // view has been looked up.
        etDescribe.addTextChangedListener(new descWatcher());

        etArea.addTextChangedListener(new areaWatcher());

        etPrice.addTextChangedListener(new priceWatcher());
    }

    @Override
    public void initData() {
        //判断是否为编辑模式
        isFromEdit = getIntent().getBooleanExtra("isFromEdit", false);
        isRepeatHouse = getIntent().getBooleanExtra("isRepeatHouse", false);

        //可以通过Extra传入houseId, 以加载该房源的详细情况
        if (isFromEdit) {
            // Defaults to 0 when the extra is absent.
            houseId = getIntent().getLongExtra("houseId", 0);
            setupEditMode();

        } else {
            // finish() only asks the activity to close. Execution still continues into the tip
            // logic below, using the default empty object.
            if (getIntent().getSerializableExtra("sellerHouseVo") != null) {
                houseVo = (EsfSellHouseVo) getIntent().getSerializableExtra("sellerHouseVo");
            } else {
                finish();
            }

            //二手房重复发布房源的提示
            if (isRepeatHouse) {
                EsfFddHousePublishTipView tipView = new EsfFddHousePublishTipView(getActivity());
                tipView.setTipText(getResources().getString(R.string.esf_house_tip_platform_not_has));
                tipView.show(getActivity(), AndroidUtils.dip2px(getActivity(), 70.0F));

                // The form is prefilled only when the intent also carries a positive houseId. That
                // id is not stored in the houseId field in this mode.
                if(getIntent().getLongExtra("houseId", 0)>0) {
                    fillForm(houseVo);
                }
            } else {
                //二手房房源补充提示
                EsfFddHousePublishTipView tipView = new EsfFddHousePublishTipView(getActivity());
                // Same tip view and offset as the repeat branch, but the text is a literal instead
                // of a string resource.
                tipView.setTipText("平台没有此房，请补充信息");
                tipView.show(getActivity(), AndroidUtils.dip2px(getActivity(), 70.0F));
            }
        }
    }

    // last valid input of each field, restored when an invalid number is typed
    private String lastPriceInput = null;
    private String lastAreaInput = null;

    /**
     * Keeps etPrice limited to a well-formed number and copies each accepted value into houseVo.
     */
    private class priceWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The accepted pattern is an integer part of either "0" or one to six digits not
            // starting with 0, plus an optional dot and up to two decimals. "12.5" and "3." pass,
            // but "012", "1.234" and "1234567" fail. A failing text is replaced by the last
            // accepted one. That setText runs this method again with text that matches, so it does
            // not loop.
            if (String.valueOf(s).matches("^(?:[1-9]\\d{0,5}|0)(?:\\.\\d{0,2})?$") || TextUtils.isEmpty(s.toString())) {
                lastPriceInput = s.toString();
                // When the helper returns null, the price falls back to 0, which validateInput
                // treats as "not filled". A parse failure leaves the previous price in houseVo and
                // only shows a toast.
                if (AndroidUtils.getText(etPrice) != null) {
                    try {
                        houseVo.setPrice(Float.parseFloat(AndroidUtils.cleanText(AndroidUtils.getText(etPrice))));
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "请输入有效价格", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        Log.e("err", "ror", e);
                    }
                } else {
                    houseVo.setPrice(0.0F);
                }
            } else {
                etPrice.setText(lastPriceInput);
            }
        }
    }

    /**
     * Same pattern and restore-on-reject logic as the price watcher, applied to area, with its own
     * last-accepted value.
     */
    private class areaWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (String.valueOf(s).matches("^(?:[1-9]\\d{0,5}|0)(?:\\.\\d{0,2})?$") || TextUtils.isEmpty(s.toString())) {
                lastAreaInput = s.toString();
                if (AndroidUtils.getText(etArea) != null) {
                    try {
                        houseVo.setArea(Float.parseFloat(AndroidUtils.cleanText(AndroidUtils.getText(etArea))));
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "请输入有效面积", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        Log.e("error", "error", e);
                    }
                } else {
                    // An area of 0 makes validateInput stop at its first check.
                    houseVo.setArea(0.0F);
                }
            } else {
                etArea.setText(lastAreaInput);
            }
        }
    }

    /**
     * Mirrors the description into houseVo and updates the counter. It does not limit the length
     * itself.
     */
    private class descWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (AndroidUtils.getText(etDescribe) != null) {
                // Shows the current character count against 500; for example, 37 characters
                // display as "37/500".
                tvWordsLeft.setText("" + etDescribe.getText().toString().length() + "/500");
                try {
                    houseVo.setDescription(AndroidUtils.getText(etDescribe));
                } catch (Exception e) {
                    e.printStackTrace();
                    houseVo.setDescription("");
                    Log.e("eor", "errr", e);
                }
            } else {
                houseVo.setDescription("");
            }
        }
    }

    /**
     * Checks run in a fixed order and only the first failing one shows a toast. For example, if
     * both area and price are 0, only the area message appears. Hall and bath counts may be 0, so
     * only the room count is checked for the layout. Returns true only when every check passes.
     */
    private boolean validateInput() {

        if (houseVo.getArea() <= 0) {
            showToast("请填写房源面积!");
        } else if (houseVo.getPrice() <= 0 && !isFromEdit) {
            showToast("请填写房源售价!");
        } else if (houseVo.getDirection() <= 0) {
            showToast("请选择房源朝向!");
        } else if (houseVo.getShi() <= 0) {
            showToast("请选择房源户型!");
        } else if (houseVo.getPropertyYears() <= 0) {
            showToast("请选择产证时间!");
        } else if (TextUtils.isEmpty(houseVo.getDescription()) && !isFromEdit) {
            showToast("请补全房源描述信息!");
        } else {
            Log.e("step2data", houseVo.toString());
            return true;
        }

        return false;
    }

    /**
     * Three-column picker. Each column starts at index 0, and the choice is written to houseVo
     * only when the user confirms.
     */
    private void showHouseTypePicker() {
        new WheelDialog.Builder(this)
                .setTitle("请选择户型")
                .setFirstColumn(roomOptions, 0, true)
                .setSecondColumn(hallOptions, 0, true)
                .setThirdColumn(bathOptions, 0, true)
                .setOnDoneClickCallBack(new WheelDialog.OnDoneClickCallBack() {
                    @Override
                    public void onDoneClick(String roomText, int roomIndex, String hallText, int hallIndex, String bathText, int bathIndex, String four, int indexFour) {
                        tvSelectedHouseType.setTextColor(getResources().getColor(R.color.text_black_1));
                        // The two ints are added before any string joins them. With roomIndex=2,
                        // hallIndex=1 and bathIndex=1 the text is "3室1厅1卫", not "21室1厅1卫".
                        tvSelectedHouseType.setText(roomIndex + 1 + "室" + hallIndex + "厅" + bathIndex + "卫");
                        // Room index 2 is stored as 3 rooms, matching the "3室" entry in
                        // roomOptions. Hall and bath indices are stored as they are.
                        houseVo.setShi(roomIndex + 1);
                        houseVo.setTing(hallIndex);
                        houseVo.setWei(bathIndex);
                    }
                })
                .build()
                .showDialog(getSupportFragmentManager(), "house_type");
    }

    /**
     * Single-column picker. Choosing the second entry, index 1, stores direction code 2.
     */
    private void showOrientationPicker() {
        new WheelDialog.Builder(this)
                .setTitle("请选择朝向")
                .setFirstColumn(DIRECTIONS, 0, false)
                .setOnDoneClickCallBack(new WheelDialog.OnDoneClickCallBack() {
                    @Override
                    public void onDoneClick(String selectedDir, int dirIndex, String two, int indexTwo, String three, int indexThree, String four, int indexFour) {//其他的忽略了，因为只用了一个block
                        // The plus one keeps 0 free to mean "not chosen" and matches the minus one
                        // in fillForm.
                        houseVo.setDirection(dirIndex + 1);
                        tvSelectedHeading.setTextColor(getResources().getColor(R.color.text_black_1));
                        tvSelectedHeading.setText(selectedDir);
                    }
                })
                .build()
                .showDialog(getSupportFragmentManager(), "house_orientation");

    }



    /**
     * Switches the screen to editing and then loads the house. The form is filled later, when the
     * load succeeds.
     */
    private void setupEditMode() {
        setTitleText("房源信息");
        btnPublishStep2.setText("保存修改");
        // Hiding these rows is why validateInput skips price and description when isFromEdit is
        // set.
        findViewById(R.id.esf_publish_house_detail_price_ll).setVisibility(View.GONE);
        findViewById(R.id.esf_publish_house_detail_describe_ll).setVisibility(View.GONE);
        findViewById(R.id.ll_title).setVisibility(View.GONE);
        fetchHouseDetail();
    }

    private void fetchHouseDetail() {
        // The call returns at once. The result arrives in getRawListener, whose handleHouseLoaded
        // replaces houseVo and fills the form.
        RestfulNetworkManager.getInstance().getHouseDetail(new getRawListener(), houseId);
    }

    private void onSubmitClick() {
        sendHouseRequest();
    }


    /**
     * Both branches send the current houseVo as it stands after validateInput passed.
     */
    private void sendHouseRequest() {
        if (!isFromEdit) {
            //普通发房
            RestfulNetworkManager.getInstance().publishHouse(new publisHouseListener(), houseVo);
        } else {
            //编辑房源
            RestfulNetworkManager.getInstance().editHouse(1, houseVo, new editHouseListener());
        }
    }

    /**
     * Callbacks for a new publish. onStart shows the progress dialog and onFinish dismisses it.
     */
    private class publisHouseListener implements UIDataListener {
        @Override
        public boolean onFail(Object result, String code, String message) {
            // Only code 13017 gets a dialog and is reported as handled (true); any other failure
            // code returns false.
            return handleError((EsfPublishHouseResultVo) result, code, message);
        }

        @Override
        public void onSuccess(Object result, String code, String message) {
            handleSuccess((EsfPublishHouseResultVo) result, code, message);
        }

        @Override
        public void onStart() {
            showProgressDialog("数据获取中...");
        }

        public void handleSuccess(EsfPublishHouseResultVo result, String code, String message) {

            //弹出提示
            if (!TextUtils.isEmpty(result.getTips())) {
                showToast(result.getTips());
            }

            // The id the server assigned is copied into houseVo before houseVo is passed to the
            // success screen.
            houseVo.setHouseId(result.getHouseId());

            Intent intent = new Intent();
            intent.putExtra("extra_house_vo", houseVo);
            intent.putExtra("type", result.getAddHouseType());
            intent.putExtra("protectDays", result.getProtectDays());
            intent.setClass(getActivity(), EsfPublishHouseSuccessActivity.class);
            // Started for a result, so a RESULT_CODE_DONE reply can close this screen too.
            startActivityForResult(intent, REQUEST_CODE_PUBLISH);
        }

        public boolean handleError(EsfPublishHouseResultVo result, String code, String message) {
            boolean handled = false;
            if (code.equals(String.valueOf(13017))) {
                CommonDialog dialog = new CommonDialog(getActivity());
                dialog.setContentText("抱歉，您来晚了，\n该房源已被其他经纪人上架了！");
                dialog.setSingleButtonMode();
                dialog.setConfirmText("确认");
                dialog.show();
                handled = true;
            }
            return handled;
        }

        @Override
        public boolean onNetworkError(VolleyError error) {
            return false;
        }

        @Override
        public void onFinish(boolean isNetworkError) {
            dismissProgressDialog();
        }
    }

    /**
     * Callbacks for saving an edit. The server result is read as a Boolean telling whether the
     * save worked.
     */
    private class editHouseListener implements UIDataListener {
        @Override
        public boolean onFail(Object result, String code, String message) {
            return shouldIntercept((Boolean) result, code, message);
        }

        @Override
        public void onSuccess(Object result, String code, String message) {
            handleEditResult((Boolean) result, code, message);
        }

        @Override
        public void onStart() {
            showProgressDialog("数据获取中...");
        }

        public void handleEditResult(Boolean result, String code, String message) {
            if (result) {
                showToast("房源信息修改成功");
                // Sends the "update_house_info" broadcast so any registered receivers can refresh,
                // then closes this screen.
                Intent intent = new Intent("update_house_info");
                getActivity().sendBroadcast(intent);
                finish();
            } else {
                showToast("房源信息修改失败");
            }
        }

        public boolean shouldIntercept(Boolean result, String code, String message) {
            // Always returns false, so no failure is reported as handled here.
            return false;
        }

        @Override
        public boolean onNetworkError(VolleyError error) {
            return false;
        }

        @Override
        public void onFinish(boolean isNetworkError) {
            dismissProgressDialog();
        }
    }

    /**
     * Callbacks for loading an existing house in edit mode. The result is read as a full
     * EsfSellHouseVo.
     */
    private class getRawListener implements UIDataListener {
        @Override
        public boolean onFail(Object result, String code, String message) {
            return shouldInterceptLoad((EsfSellHouseVo) result, code, message);
        }

        @Override
        public void onSuccess(Object result, String code, String message) {
            handleHouseLoaded((EsfSellHouseVo) result, code, message);
        }

        @Override
        public void onStart() {
            showProgressDialog("数据获取中...");
        }

        public void handleHouseLoaded(EsfSellHouseVo result, String code, String message) {
            // Replaces the shared object first so that the watchers, which fire during fillForm,
            // write into the loaded house rather than the empty default.
            houseVo = result;
            fillForm(result);
        }

        public boolean shouldInterceptLoad(EsfSellHouseVo result, String code, String message) {
            return false;
        }

        @Override
        public boolean onNetworkError(VolleyError error) {
            return false;
        }

        @Override
        public void onFinish(boolean isNetworkError) {
            dismissProgressDialog();
        }
    }

    /**
     * Only a RESULT_CODE_DONE reply to the publish request closes this screen. Any other result
     * leaves the user here to change the form.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PUBLISH:
                if (resultCode == RESULT_CODE_DONE) {
                    setResult(RESULT_CODE_DONE);
                    finish();
                }
                break;
        }
    }

    /**
     * The parameter has the same name as the field but is a separate reference. Filling the fields
     * triggers the watchers and click listeners, which write the values back into the houseVo
     * field.
     */
    private void fillForm(EsfSellHouseVo houseVo) {

        // A float is shown in its Java form, so an area of 90 becomes "90.0", which the area
        // watcher's pattern accepts.
        etArea.setText("" + houseVo.getArea());
        etPrice.setText("" + houseVo.getPrice());
        tvSelectedHouseType.setText(houseVo.getShi() + "室" + houseVo.getTing() + "厅" + houseVo.getWei() + "卫");
        if (houseVo.getDirection() > 0) {
            // Direction 0 means not chosen and has no label, so it is skipped instead of reading
            // index -1.
            tvSelectedHeading.setText(DIRECTIONS[houseVo.getDirection() - 1]);
        }

        // The property year is set by replaying a button click, so button state, colours and
        // houseVo stay in step. Codes other than 1 to 3 leave all three buttons unselected.
        if (houseVo.getPropertyYears() == 1) {
            btnLessTwo.performClick();
        } else if (houseVo.getPropertyYears() == 2) {
            btnLessFive.performClick();
        } else if (houseVo.getPropertyYears() == 3) {
            btnMoreFive.performClick();
        }
        // Each toggle flips on a click, so it is clicked only when its flag should be on. This
        // relies on every toggle being unselected beforehand, as it is when the form is first
        // filled. For the loan toggle, "on" means the house has no loan.
        if (!houseVo.isHaveLoan()) {
            btnWithoutLoan.performClick();
        }
        if (houseVo.isOnlyHouse()) {
            btnOnlyHouse.performClick();
        }
        if (houseVo.isSouth()) {
            btnHeadingSouth.performClick();
        }
        // Set last; descWatcher then updates the counter and copies the text into houseVo.
        etDescribe.setText(houseVo.getDescription());
    }

}
