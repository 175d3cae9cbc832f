/*
 * Shows a question passed in the launching intent, lets the user type an answer and posts it to
 * the server, with the submit button enabled only while the field has text. On the click, the
 * trimmed text is checked for length and blankness, a progress message is shown, and pushAnswer
 * sends it. A successful reply posts a QAAnswerEvent, sets RESULT_OK and finishes, while a failure
 * keeps the screen open. Both the back key and the title-bar back icon open a confirm-exit dialog
 * instead of closing. A touch listener lets a long answer scroll inside its own field rather than
 * the parent taking the drag.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.EsfActivityQaAnswerBinding;
import com.prinonia.mobile.esfagent.entity.EsfQAAnswerResponseModelVo;
import com.prinonia.mobile.esfagent.entity.EsfQuestionVo;
import com.prinonia.mobile.esfagent.event.QAAnswerEvent;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.viewmodel.EsfAnswerActivityVm;
import com.prinonia.mobile.esfagent.widget.CommonDialog;

import org.greenrobot.eventbus.EventBus;

public class EsfQAAnswerActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Intent key for the serializable question that startActivityForResult writes and afterViews
     * reads.
     */
    public static final String EXTRA_QUESTION = "extra_question";

    EsfAnswerActivityVm viewModel;

    EsfActivityQaAnswerBinding binding;
    private EsfQuestionVo questionVo;

    /**
     * The caller gets RESULT_OK for requestCode only from the success path of pushAnswer.
     */
    public static void startActivityForResult(FragmentActivity activity, int requestCode, EsfQuestionVo questionVo) {
        activity.startActivityForResult(new Intent(activity, EsfQAAnswerActivity.class).putExtra(EXTRA_QUESTION, questionVo), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_qa_answer;
    }

    @Override
    public void initViews() {
        // Binds the view inflated from getLayoutId; binding and viewModel must exist before
        // afterViews uses them.
        binding = DataBindingUtil.bind(getContentView());
        viewModel = new EsfAnswerActivityVm();
        binding.setAnswer(viewModel);
    }

    @Override
    public void afterViews() {

        binding.etAnswer.setOnTouchListener(this);

        // Null when the extra is absent; then no question text is set and the click handler skips
        // pushAnswer.
        questionVo = (EsfQuestionVo) getIntent().getSerializableExtra(EXTRA_QUESTION);

        // Starts disabled; the text watcher below enables it once the field holds at least one
        // character.
        binding.addTakeLook.setEnabled(false);
        binding.esfTitleBar.setTitle("回答问题");

        binding.addTakeLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_Q&A_expert_Answer_question_Click");
                // Both checks use trimmed text, so "   " enables the button (length 3) but trims
                // to 0 and gets the second toast instead of being sent.
                if (binding.etAnswer.getText().toString().trim().length() > 1024) {
                    Toast.makeText(EsfQAAnswerActivity.this, "你输入的内容过长，不能超过1024字符", Toast.LENGTH_LONG).show();
                } else if (binding.etAnswer.getText().toString().trim().length() == 0) {
                    Toast.makeText(EsfQAAnswerActivity.this, "你输入的内容全是空格", Toast.LENGTH_LONG).show();
                } else {
                    // Closed again by the onSucceeded or onFailed callback in pushAnswer.
                    toShowProgressMsg("保存中");
                    if (questionVo != null){
                        pushAnswer();
                    }
                }
            }
        });

        binding.esfTitleBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        binding.etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the untrimmed length, so whitespace alone enables the button and the click
                // handler rejects it.
                if (binding.etAnswer.getText().toString().length() > 0) {
                    binding.addTakeLook.setEnabled(true);
                } else {
                    binding.addTakeLook.setEnabled(false);
                }
            }
        });

        if (questionVo != null) {
            viewModel.setQuestionStr(questionVo.getContent());
        }
        viewModel.setRuleStr("规则\n1.不得以任何方式留微信号、电话号码等个人联系方式\n2.违规经纪人的回答将会被删除，并扣减积分和信用值\n3.经纪人的回答被设置为优质回答，会另外增加积分和信用值\n4.最终解释权归示例公司所有");

        // Making the title bar focusable and letting it request focus on touch moves focus off the
        // answer field; returning false lets the touch carry on to the bar's own handlers.
        binding.esfTitleBar.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.esfTitleBar.setFocusable(true);
        binding.esfTitleBar.setFocusableInTouchMode(true);
        binding.esfTitleBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
        AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_Q&A_expert_Answer_question");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking repeat count 0 shows the dialog once per press, and returning true stops the
        // default back handling from finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        // Only the "退出" button is set up, and only it finishes the activity; any exception while
        // building or showing the dialog is logged, not thrown.
        if (getActivity() != null) {
            try {
                final CommonDialog dialog =
                    new CommonDialog(getActivity());
                dialog.setTitle("回答问题未完成录入，是否退出？");
                dialog.hideContentView();
                dialog.setRightBtn("退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                });
                dialog.show();
            } catch (Exception e) {
                AgentLog.e("error", e.toString(), e);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the text can scroll, the parent is told not to intercept so drags move the text,
        // and interception is handed back on ACTION_UP. Returning false leaves normal EditText
        // touch handling in place.
        if ((v.getId() == binding.etAnswer.getId())) {
            if (canVerticalScroll(binding.etAnswer)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        }
        return false;
    }

    // True when the text is taller than the visible area, so the EditText can scroll itself
    private boolean canVerticalScroll(EditText editText) {
        // Example: layout height 600, view height 400 with paddings 20 and 20 gives extent 360 and
        // difference 240, so scrollY 0 gives true (0 < 239). Short text, say difference -100,
        // gives false at scrollY 0.
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    private void pushAnswer() {
        // Sends the question id with the trimmed answer; the caller has already checked that
        // questionVo is non-null.
        RetrofitApiManager.pushQAAnswer(questionVo.getQuestionId(), binding.etAnswer.getText().toString().trim(), new EsfNetworkResponseListener<EsfQAAnswerResponseModelVo>() {
            @Override
            protected void onFinished() {
                Log.e("gtt", "onFinished");
            }

            @Override
            protected void onSucceeded(EsfQAAnswerResponseModelVo responsModel, int errorCode, String errorMsg) {
                // The event goes out before finish so subscribers can react. The toast appends the
                // score from the reply.
                EventBus.getDefault().post(new QAAnswerEvent());
                toCloseProgressMsg();
                showToast("回答成功，积分+" + responsModel.getScore() + "，衷心感谢您的不吝赐教。");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFailed(int errorCode, String errorMsg) {
                // The screen and typed text stay, so the user can submit again; the server's
                // message is shown.
                toCloseProgressMsg();
                showToast(errorMsg);
            }
        });
    }

}
