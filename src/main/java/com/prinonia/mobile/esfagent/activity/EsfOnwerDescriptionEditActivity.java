/*
 * Editor for one text field of a house: type 1 edits the review description (up to 1024 chars),
 * any other type the headline (up to 30). ARouter injects houseId, desc and type from the route's
 * extras, afterViews sets title, hint and length limit, and a TextWatcher keeps desc and the
 * character counter in step with the EditText. The finish button sends desc through editHouseNew;
 * a true response posts UpdataHouseInfoEvent and closes the screen. Leaving by the title's back
 * area or the back key asks for confirmation, since unsaved edits are dropped.
 */
package com.prinonia.mobile.esfagent.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;
import com.prinonia.mobile.esfagent.event.UpdataHouseInfoEvent;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.growingio.android.sdk.agent.VdsAgent;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/esf/page/esf_house_owner_desc")
public class EsfOnwerDescriptionEditActivity extends BaseActivityWithTitle {

    /**
     * Defaults hold when an extra is missing: houseId stays -1 and type stays 0, which selects the
     * headline mode.
     */
    @Autowired(name = "houseId")
    long houseId = -1;

    @Autowired(name = "desc")
    String desc = "";
    @Autowired(name = "type")
    int type;

    private EditText etDesc;
    private TextView tvWordsLeft;

    private Button btFinish;

    @Override
    public void initViews() {
        // Runs the generated injector, filling houseId, desc and type from the launching intent.
        ARouter.getInstance().inject(this);
        super.initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_owner_description_edit;
    }

    @Override
    protected void onTitleLeftLayoutClick(View v) {
        showTips();
    }

    @Override
    public void afterViews() {
        super.afterViews();
        etDesc = (EditText) findViewById(R.id.et_describe);

        if (type == 1) {
            setTitleText("编辑点评介绍");
            etDesc.setHint("从专业角度客观介绍房源的情况，方便买家做出判断，如：房源位置配套情况，装修情况，学位情况，业主心态，产权情况，付款要求等等。客观的描述带来精准的客户。\n虚假或重复的内容会影响获客效果。");
            etDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1024)});
        }else {
            setTitleText("编辑卖点介绍");
            etDesc.setHint(getActivity().getResources().getString(R.string.publish_house_headline_hint));
            etDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        }
        tvWordsLeft = (TextView) findViewById(R.id.tv_words_left);
        btFinish = (Button) findViewById(R.id.bt_finish);
        btFinish.setOnClickListener(new FinishListener());
        // The watcher is attached before the preset text is set, so setText fires afterTextChanged
        // and the counter starts at the preloaded length, for example "12/30".
        etDesc.addTextChangedListener(new MyTextWatcher());
        if (!TextUtils.isEmpty(desc)) {
            etDesc.setText(desc);
        }
    }


    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // With no text the counter resets to 0 and desc is cleared, so the finish button then
            // refuses to submit.
            if (AndroidUtils.getSearchText(etDesc) != null) {
                if (type == 1) {
                    // The counter shows the tracked EditText text length over the limit of the
                    // current type.
                    tvWordsLeft.setText(VdsAgent.trackEditTextSilent(etDesc).toString().length() + "/1024");
                }else {
                    tvWordsLeft.setText(VdsAgent.trackEditTextSilent(etDesc).toString().length() + "/30");
                }

                try {
                    // desc follows every edit, so the finish button always submits the latest
                    // text; an exception falls back to the empty string.
                    desc = AndroidUtils.getSearchText(etDesc);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("error", "error", e);
                    desc = "";
                }

            } else {
                desc = "";
                if (type == 1) {
                    tvWordsLeft.setText("0/1024");
                }else{
                    tvWordsLeft.setText("0/30");
                }

            }
        }
    }


    private class DataListener implements UIDataListener<Boolean> {

        @Override
        public void onPreExecute() {
            toShowProgressMsg("正在提交...");
        }

        @Override
        public void onResponse(Boolean resultResponse, String statusCode, String msg) {
            toCloseProgressMsg();
            // A false result only closes the progress message and leaves the screen open with no
            // toast.
            if (resultResponse) {
                showToast("保存成功！");
                EventBus.getDefault().post(new UpdataHouseInfoEvent(true));            //通知房源信息更新
                getActivity().finish();
            }
        }

        @Override
        public boolean onFail(Boolean failDataObject, String statusCode, String msg) {
            toCloseProgressMsg();
            showToast("保存失败！");
            return false;
        }

        @Override
        public boolean onError(VolleyError error) {
            toCloseProgressMsg();
            showToast("保存失败！");
            return false;
        }

        @Override
        public void onFinished(boolean success) {
            toCloseProgressMsg();
        }
    }

    private class FinishListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // TextUtils.isEmpty treats null and "" alike, so a missing desc extra with no typing
            // is caught here.
            if (TextUtils.isEmpty(desc)) {
                if (type == 1) {
                    showToast("请输入房源点评内容");
                }else{
                    showToast("请输入房源卖点内容");
                }
            } else {
                // Only houseId and the field matching type are set on the VO; houseId is sent as
                // injected, -1 if no extra arrived.
                EsfAddHouseVo addHouseEntityNew = new EsfAddHouseVo();
                addHouseEntityNew.setHouseId(houseId);
                if (type == 1) {
                    addHouseEntityNew.setDescription(desc);
                    RestfulNetworkManager.getInstance().editHouseNew(6, addHouseEntityNew, new DataListener());
                } else {
                    addHouseEntityNew.setHeadLine(desc);
                    RestfulNetworkManager.getInstance().editHouseNew(8, addHouseEntityNew, new DataListener());
                }


            }
        }
    }

    /**
     * "取消" only dismisses the dialog; "直接返回" dismisses it and finishes the activity without
     * sending anything.
     */
    private void showTips() {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.hideTitle();
        dialog.setContentTxt("注意，直接返回，修改的内容不会被保存。");
        dialog.setLeftBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightBtn("直接返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });

        dialog.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event opens the dialog, so holding the key does not stack
        // dialogs; returning true keeps the default back handling from finishing the screen, and
        // other keys pass to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            showTips();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
