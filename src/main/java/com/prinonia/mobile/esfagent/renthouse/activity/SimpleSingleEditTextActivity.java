/*
 * A one-field text editor that does three jobs, chosen by the injected type: adding a follow-up
 * note to a rental, editing its title, or editing its description. initViews injects the extras
 * and binds the view model, then afterViews fills the title, hint, counter and starting text and
 * attaches the listeners. A TextWatcher copies the typed text into contentText. The save button
 * checks that text against per-type length rules, then sends either updateRentalHouse or
 * addZfFollowLogs. The shared response listener closes the progress message; on success it posts
 * ZfUpdateHouseSuccessEvent and finishes. Both the back key and the title-bar back go through a
 * confirm dialog.
 */
package com.prinonia.mobile.esfagent.renthouse.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.databinding.ActivitySimpleSingleEditTextBinding;
import com.prinonia.mobile.esfagent.event.ZfUpdateHouseSuccessEvent;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.SimpleSingleEditTextActivityVm;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * launch builds this same path string, so the two must stay character-for-character identical or
 * navigation will not find this page.
 */
@Route(path = "/esf/page/esf_simple_single_edittext ")
public class SimpleSingleEditTextActivity extends BaseActivity {

    ActivitySimpleSingleEditTextBinding binding;
    SimpleSingleEditTextActivityVm viewModel;

    /**
     * Only the TextWatcher writes this; the validation and both save requests read it.
     */
    String contentText = "";
    /**
     * The injector passes this value as the fallback, so a launch without "type" behaves as
     * add-follow-up.
     */
    @Autowired(name = "type")
    int type = PAGE_TYPE_ZF_ADD_FOLLOW;
    @Autowired(name = "rentId")
    long rentId = 0L;
    @Autowired(name = "title")
    String title = "";

    /**
     * Null when launched through launchToAddZfFollowLogs, which passes null as the default text.
     */
    @Autowired(name = "default_text")
    String defalutText;

    /**
     * Each of these values selects the hint, word limit, validation rule and request used below.
     */
    public static final int PAGE_TYPE_ZF_ADD_FOLLOW = 1;//添加跟进
    public static final int PAGE_TYPE_ZF_EDIT_TITLE = 2;//编辑租房标题
    public static final int PAGE_TYPE_ZF_EDIT_DESCRIPTION = 3;//编辑租房详细描述

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_single_edit_text;
    }

    @Override
    public void initViews() {
        // Must run before afterViews, which reads type, title and defalutText to set up the
        // screen.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.bind(getContentView());
        viewModel = new SimpleSingleEditTextActivityVm();
        binding.setViewModel(viewModel);
        // Kept so the TextWatcher can read the current text.
        etContent = binding.etContent;
    }

    @Override
    public void afterViews() {
        initTitleBar();
        initEditText();
        setListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) opens the dialog; returning true keeps the
        // activity open. Repeated key events fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            showTips();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initTitleBar() {
        viewModel.setTitle(title);
        viewModel.setOnBackClickListener(onBackClickListener);
    }

    EditText etContent;

    private void initEditText() {
        switch (type) {
            case PAGE_TYPE_ZF_EDIT_TITLE:
                viewModel.setHintText("简要概括房源信息和亮点(至少10字)");
                break;
            case PAGE_TYPE_ZF_EDIT_DESCRIPTION:
                viewModel.setHintText("详细的房源资料介绍更能吸引客户哦，可从户型、交通、周边、小区等方面描述（至少20字）");
                break;
            // Covers add-follow-up and any unknown type.
            default:
                viewModel.setHintText("请输入内容，100字以内");
        }
        viewModel.setBottomButtonText("保存");
        viewModel.setWordCount(getWordLimit());

        // 初始内容
        viewModel.setContentText(defalutText);
        // The counter starts at "length/limit"; for example, a 12-char default title gives
        // "12/30", and a null or empty default gives "0/30".
        viewModel.setWordLimit((TextUtils.isEmpty(defalutText) ? 0 : defalutText.length()) + "/" + getWordLimit());
    }

    private void setListener() {
        etContent.addTextChangedListener(textWatcher);
        viewModel.setOnBottomButtonClickListener(onBottomButtonClickListener);
    }

    private View.OnClickListener onBackClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            showTips();
        }
    };

    private View.OnClickListener onBottomButtonClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (!verifyContentText()) {
                return;
            }

            // Title and description both use updateRentalHouse, each on a fresh ZfHouseVo with
            // only its own field and the rentId set. A type outside the three constants passes
            // validation but sends nothing.
            if (type == PAGE_TYPE_ZF_EDIT_TITLE) {
                ZfHouseVo zfHouseVo = new ZfHouseVo();
                zfHouseVo.setTitle(contentText);
                zfHouseVo.setRentId(rentId);
                toShowProgressMsg("正在提交...");
                RetrofitApiManager.updateRentalHouse(zfHouseVo, esfNetworkResponseListener);
            } else if (type == PAGE_TYPE_ZF_EDIT_DESCRIPTION) {
                ZfHouseVo zfHouseVo = new ZfHouseVo();
                zfHouseVo.setDescription(contentText);
                zfHouseVo.setRentId(rentId);
                toShowProgressMsg("正在提交...");
                RetrofitApiManager.updateRentalHouse(zfHouseVo, esfNetworkResponseListener);
            } else if (type == PAGE_TYPE_ZF_ADD_FOLLOW) {
                toShowProgressMsg("正在提交...");
                RetrofitApiManager.addZfFollowLogs(rentId, contentText, esfNetworkResponseListener);
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // When getSearchText yields null, contentText is reset to "". Otherwise the counter is
            // taken from the view model's content length, and contentText is re-read from the
            // field.
            if (AndroidUtils.getSearchText(etContent) != null) {
                viewModel.setWordLimit(viewModel.getContentText().length() + "/" + getWordLimit());
                try {
                    contentText = AndroidUtils.getSearchText(etContent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("error", "error", e);
                    contentText = "";
                }
            } else {
                contentText = "";
            }
        }
    };

    /**
     * The left button only closes the dialog; the right one closes it and finishes the activity
     * without saving.
     */
    private void showTips() {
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

    /**
     * Gives the counter's denominator: title 30, description 500, follow-up 100, otherwise 1024.
     * The title and description values match the maxima passed to varifyWordLength.
     */
    public int getWordLimit() {
        if (type == PAGE_TYPE_ZF_EDIT_TITLE) {
            return 30;
        } else if (type == PAGE_TYPE_ZF_EDIT_DESCRIPTION) {
            return 500;
        } else if (type == PAGE_TYPE_ZF_ADD_FOLLOW) {
            return 100;
        } else {
            return 1024;
        }
    }

    private String getEmptyContentToastString() {
        if (type == PAGE_TYPE_ZF_EDIT_TITLE) {
            return "内容不能为空";
        } else if (type == PAGE_TYPE_ZF_EDIT_DESCRIPTION) {
            return "内容不能为空";
        } else if (type == PAGE_TYPE_ZF_ADD_FOLLOW) {
            return "请添加跟进内容";
        } else {
            return "内容不能为空";
        }
    }

    /**
     * 检查有效性
     */
    private boolean verifyContentText() {
        // An empty or null text fails first, with the type's own message.
        if (TextUtils.isEmpty(contentText)) {
            showToast(getEmptyContentToastString());
            return false;
        }

        // Only title and description have a length range here; follow-up and other types need just
        // non-empty text.
        if (type == PAGE_TYPE_ZF_EDIT_TITLE) {
            if (!varifyWordLength(10, 30)) {
                showToast("房源标题至少10字，30字以内");
                return false;
            }
        } else if (type == PAGE_TYPE_ZF_EDIT_DESCRIPTION) {
            if (!varifyWordLength(20, 500)) {
                showToast("详细描述至少20字，500字以内");
                return false;
            }
        }
        return true;
    }

    private boolean varifyWordLength(int min, int max) {
        // Both bounds are inclusive and count String chars. For a title, 10 or 30 chars pass,
        // while 9 or 31 fail.
        if (contentText.length() >= min && contentText.length() <= max) {
            return true;
        }
        return false;
    }

    /**
     * Shared by both save paths; onFinished closes the progress message opened before each
     * request.
     */
    private EsfNetworkResponseListener<Boolean> esfNetworkResponseListener = new EsfNetworkResponseListener<Boolean>() {
        @Override
        protected void onFinished() {
            toCloseProgressMsg();
        }

        @Override
        protected void onSucceeded(Boolean data, int resultCode, String resultMsg) {
            requestSuccess();
        }

        @Override
        protected void onFailed(int resultCode, String resultMsg) {
            // Shows the server's message and keeps the page open so the user can retry.
            showToast(resultMsg);
        }
    };

    /**
     * 保存成功
     */
    private void requestSuccess() {
        showToast("保存成功！");
        // Carries rentId so subscribers can refresh that house.
        EventBus.getDefault().post(new ZfUpdateHouseSuccessEvent(rentId));
        finish();
    }

    public static void launchToAddZfFollowLogs(Context context, long rentId) {
        launch(context, PAGE_TYPE_ZF_ADD_FOLLOW, rentId, "添加跟进", null);
    }

    public static void launchToAddZfTitle(Context context, long rentId, String title) {
        // The title argument is passed as the default text, so the editor opens pre-filled with
        // the current title.
        launch(context, PAGE_TYPE_ZF_EDIT_TITLE, rentId, "编辑房源标题", title);
    }

    public static void launchToAddZfDesc(Context context, long rentId, String title) {
        // As above, the passed string becomes the pre-filled description.
        launch(context, PAGE_TYPE_ZF_EDIT_DESCRIPTION, rentId, "编辑详细描述", title);
    }

    public static void launch(Context context, int type, long rentId, String title, String defaultText) {
        // The extra keys must match the names in the @Autowired fields for injection to pick them
        // up.
        ARouter.getInstance()
                .build("/esf/page/esf_simple_single_edittext ")
                .withInt("type", type)
                .withLong("rentId", rentId)
                .withString("title", title)
                .withString("default_text", defaultText)
                .navigation();
    }
}
