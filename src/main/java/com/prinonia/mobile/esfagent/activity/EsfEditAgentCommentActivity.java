/*
 * Screen where an agent edits the text comment on a house listing, opened through an ARouter route
 * with the house id, comment id and current text as extras. Setup binds the layout, prefills the
 * text field with the existing comment and keeps a live character counter. The finish button
 * checks the trimmed text and then sends house id, comment id and text through
 * `RetrofitApiManager`. On success it posts an `AgentCommentRefreshEvent` carrying the text and
 * closes; on failure it shows the returned message. Both the title-bar back icon and the hardware
 * back key open a confirmation dialog instead of closing directly.
 */
package com.prinonia.mobile.esfagent.activity;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.EsfActivityEidtAgentCommentBinding;
import com.prinonia.mobile.esfagent.event.AgentCommentRefreshEvent;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.viewmodel.EsfEditAgentCommentActivityVM;
import com.prinonia.mobile.esfagent.widget.CommonDialog;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/esf/page/esf_house_edit_agent_comment")
public class EsfEditAgentCommentActivity extends BaseActivity {

    private EsfActivityEidtAgentCommentBinding binding;

    /**
     * Keeps -1 if no "houseId" extra arrives, because the injector passes the field's current
     * value as the default.
     */
    @Autowired(name = "houseId")
    long houseId = -1;

    @Autowired(name = "esf_param_house_agent_comment_id")
    long commentId;

    /**
     * The "" default is overwritten with null when the extra is missing, so `initDesc` tests it
     * with `TextUtils.isEmpty` rather than dereferencing it.
     */
    @Autowired(name = "esf_param_house_agent_comment_content")
    String commentContent="";

    private EsfEditAgentCommentActivityVM esfEditAgentCommentActivityVM;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_eidt_agent_comment;
    }

    @Override
    public void initViews() {
        // Fills `houseId`, `commentId` and `commentContent` from the intent; it has to run before
        // any of them is read.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.bind(getContentView());
        esfEditAgentCommentActivityVM = new EsfEditAgentCommentActivityVM();
        binding.setVm(esfEditAgentCommentActivityVM);
    }

    @Override
    public void afterViews() {
        initTitlebar();
        initDesc();
        initOtherView();
    }

    private void initTitlebar() {
        binding.titleBar.setTitle("编辑点评介绍");
        binding.titleBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTips();
            }
        });
    }

    private void initDesc() {
        binding.etDescribe.setHint("从专业角度客观介绍房源的情况，方便买家做出判断，如：房源位置配套情况，装修情况，学位情况，业主心态，产权情况，付款要求等等。客观的描述带来精准的客户。\n" +
                "虚假或重复的内容会影响获客效果。");

        // The 1024-character cap matches the "/1024" denominator written by `MyTextWatcher`.
        binding.etDescribe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1024)});
        // The watcher is attached before the prefill below, so the prefilled text already updates
        // the counter; a 30-character comment shows "30/1024".
        binding.etDescribe.addTextChangedListener(new MyTextWatcher());

        if(!TextUtils.isEmpty(commentContent)){
            binding.etDescribe.setText(commentContent);
        }
    }

    private void initOtherView() {
        binding.btFinish.setOnClickListener(new FinishListener());
    }

    private void showTips() {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.hideTitle();
        commonDialog.setContentTxt("注意，直接返回，修改的内容不会被保存。");
        commonDialog.setLeftBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        commonDialog.setRightBtn("直接返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                getActivity().finish();
            }
        });

        commonDialog.show();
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
            // The emptiness test uses trimmed text, but the count uses the untrimmed length: "   "
            // shows "0/1024", while "  ab" shows "4/1024".
            if (!TextUtils.isEmpty(binding.etDescribe.getText().toString().trim())) {
                binding.tvWordsLeft.setText(binding.etDescribe.getText().toString().length() + "/1024");
            } else {
                binding.tvWordsLeft.setText("0/1024");
            }
        }
    }

    private void saveComment(){
        toShowProgressMsg("正在提交...");
        // Shows a progress message, then sends the trimmed text; the listener below closes the
        // progress on both success and failure.
        RetrofitApiManager.updateAgentComment(houseId, commentId, binding.etDescribe.getText().toString().trim(), new EsfNetworkResponseListener<Boolean>() {
            @Override
            protected void onSucceeded(Boolean data, int status, String msg) {
                toCloseProgressMsg();
                showToast("保存成功！");
                // The event text is re-read from the field when the response arrives, trimmed the
                // same way as the submitted value.
                EventBus.getDefault().post(new AgentCommentRefreshEvent(binding.etDescribe.getText().toString().trim()));
                getActivity().finish();
            }

            @Override
            protected void onFailed(int errorNo, String msg) {
                toCloseProgressMsg();
                showToast(msg);
            }

            @Override
            protected void onFinished() {

            }
        });
    }

    private class FinishListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Validation runs on trimmed text, so surrounding spaces never count toward the
            // 20-character minimum.
            if (TextUtils.isEmpty(binding.etDescribe.getText().toString().trim())) {
                showToast("请输入房源点评内容");
            } else if(binding.etDescribe.getText().toString().trim().length() < 20){
                showToast("房源点评内容至少20字");
            } else {
                saveComment();

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first key-down event of a press is handled, so holding back opens the dialog
        // once; returning true stops the default back action from closing the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            showTips();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
