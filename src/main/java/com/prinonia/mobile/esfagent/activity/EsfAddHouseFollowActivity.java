/*
 * Screen where an agent writes a follow-up note for one house and submits it. initViews injects
 * the house id from the route extras, and afterViews wires the finish button and the text watcher,
 * then logs an analytics event with that id. The watcher keeps desc in step with the text box. The
 * finish listener sends desc with houseId to the server only when desc is non-empty. A true
 * response posts an update event on EventBus and closes the screen, while back presses and the
 * title's left button ask for confirmation before leaving.
 */
package com.prinonia.mobile.esfagent.activity;

import android.text.Editable;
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
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.event.UpdataHouseInfoEvent;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/esf/page/esf_house_add_follow_record")
public class EsfAddHouseFollowActivity extends BaseActivityWithTitle {
    /**
     * Latest text of the box, kept by MyTextWatcher. It starts empty, so tapping finish before
     * typing shows the prompt instead of sending.
     */
    private String desc = "";
    private EditText etDesc;
    private TextView tvWordsLeft;
    private Button btFinish;
    /**
     * Filled by ARouter.inject from the "houseId" extra, and stays 0 if the route carried none.
     */
    @Autowired(name = "houseId")
    long houseId;



    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_add_house_follow_record;
    }

    @Override
    protected void onTitleLeftLayoutClick(View view) {
        showTips();
    }

    @Override
    public void initViews() {
        // Injection runs before anything else in setup, so houseId is already in place when
        // afterViews sends it in the analytics event.
        ARouter.getInstance().inject(this);
        super.initViews();
    }

    @Override
    public void afterViews() {
        super.afterViews();
        setTitleText("添加跟进");

        etDesc = (EditText)findViewById(R.id.et_describe);
        tvWordsLeft = (TextView)findViewById(R.id.tv_words_left);
        btFinish = (Button)findViewById(R.id.bt_finish);
        btFinish.setOnClickListener(new FinishListener());
        etDesc.addTextChangedListener(new MyTextWatcher());
        Map param = new HashMap();
        param.put("houseId",houseId+"");
        // The id is sent as a string, so houseId 123 becomes "123".
        AnalysisUtil.onEvent("ESF_V8_3_ESF_Event_FollowPage_Obvious",param);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled; repeats while the key is held fall through to
        // super.onKeyDown, so one press opens one dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            showTips();
            // Returning true consumes the key, so the activity is not closed before the user
            // confirms.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The left button only closes the dialog, while the right one closes it and finishes the
     * activity, dropping whatever was typed.
     */
    private void showTips(){
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.hideTitle();
        dialog.setContentTxt("注意，直接返回，修改的内容不会被保存。");
        dialog.setLeftBtn("取消", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        dialog.setRightBtn("直接返回", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                getActivity().finish();
            }
        });
        dialog.show();

    }

    private class FinishListener implements View.OnClickListener{
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // TextUtils.isEmpty treats both null and "" as empty, so no request is made until the
            // box holds text.
            if(TextUtils.isEmpty(desc)){
                showToast("请添加跟进内容");
            }else{
                RestfulNetworkManager.getInstance().addHouseFollowRecord(houseId, desc, new DataListener());

            }
        }
    }

    private class DataListener implements UIDataListener<Boolean> {

        /**
         * Each of onResponse, onFail, onError and onFinished closes the progress dialog opened
         * here.
         */
        @Override
        public void onPreExecute() {
            EsfAddHouseFollowActivity.this.toShowProgressMsg("数据获取中...");
        }

        @Override
        public void onResponse(Boolean data, String code, String msg) {
            EsfAddHouseFollowActivity.this.toCloseProgressMsg();
            // Only a true result counts as saved; any other result leaves the screen open so the
            // user can try again.
            if(data){
                EsfAddHouseFollowActivity.this.showToast("保存成功！");
                // Lets screens subscribed to UpdataHouseInfoEvent refresh house details before
                // this one finishes.
                EventBus.getDefault().post(new UpdataHouseInfoEvent(true));
                getActivity().finish();

            }

        }

        @Override
        public boolean onFail(Boolean data, String code, String msg) {
            EsfAddHouseFollowActivity.this.toCloseProgressMsg();
            return false;
        }

        @Override
        public boolean onError(VolleyError error) {
            EsfAddHouseFollowActivity.this.toCloseProgressMsg();
            return false;
        }

        @Override
        public void onFinished(boolean isSuccess) {
            EsfAddHouseFollowActivity.this.toCloseProgressMsg();
        }
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if(AndroidUtils.getSearchText(etDesc) != null){
                // The counter shows the current length over 100, so 37 characters give "37/100".
                // It counts the text read through VdsAgent, not desc.
                tvWordsLeft.setText(VdsAgent.trackEditTextSilent(etDesc).toString().length() + "/100");
                try {
                    // If reading the text throws, desc falls back to empty, which blocks sending
                    // rather than sending stale text.
                    desc = AndroidUtils.getSearchText(etDesc);
                }catch (Exception e){
                    e.printStackTrace();
                    Log.e("error","error",e);
                    desc = "";
                }

            }else{
                // A null search text also clears desc.
                desc = "";
            }

        }
    }

}
