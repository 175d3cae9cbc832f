package com.prinonia.agent.xf.login.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityReLoginBinding;
import com.prinonia.agent.xf.entity.pojo.AgentSkillTag;
import com.prinonia.agent.xf.login.eventbus.GuideCancelEvent;
import com.prinonia.agent.xf.login.eventbus.GuideCompleteEvent;
import com.prinonia.agent.xf.login.fragment.PageInputRealNameFragment;
import com.prinonia.agent.xf.login.fragment.PageSetTagFragment;
import com.prinonia.agent.xf.login.fragment.PageUploadIconFragment;
import com.prinonia.agent.xf.login.viewmodel.GuideOpenShopVM;
import com.growingio.android.sdk.agent.VdsAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Open-shop guide: real name, portrait, then skill tags. Leaving it posts GuideCancelEvent,
 * finishing it GuideCompleteEvent, both with whether the guide came from registration.
 * startGuide is true while the guide is on screen, so the home page holds back city selection.
 */
public class GuideOpenShopActivity extends BaseMvvmFragmentActivity<GuideOpenShopVM> {

    public static final String EXTRA_FROM_REGISTER = "fromRegister";
    public static boolean startGuide = false;

    private boolean fromRegister;

    public static void launch(Context context, boolean fromRegister) {
        Intent intent = new Intent(context, GuideOpenShopActivity.class);
        intent.putExtra(EXTRA_FROM_REGISTER, fromRegister);
        VdsAgent.startActivity(context, intent);
    }

    @Override
    public Class<GuideOpenShopVM> getViewModelType() {
        return GuideOpenShopVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startGuide = true;
        fromRegister = getIntent().getBooleanExtra(EXTRA_FROM_REGISTER, false);
        ActivityReLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_re_login);
        initTitleBar(binding.titleBar, true);
        if (savedInstanceState == null) {
            showPage(PageInputRealNameFragment.newInstance(), PageInputRealNameFragment.TAG);
        }
    }

    private void showPage(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment, tag)
                .commitAllowingStateLoss();
    }

    public void toUploadIconFragment() {
        showPage(PageUploadIconFragment.newInstance(), PageUploadIconFragment.TAG);
    }

    public void toSetTagFragment() {
        UserSpManager sp = UserSpManager.getInstance(this);
        List<String> sel = sp.getSkillTag();
        List<AgentSkillTag> all = sp.getAllSkillTag();
        showPage(PageSetTagFragment.newInstance(sel == null ? new ArrayList<String>() : new ArrayList<>(sel),
                all == null ? new ArrayList<AgentSkillTag>() : new ArrayList<>(all)), PageSetTagFragment.TAG);
    }

    public void guideCancel() {
        EventBus.getDefault().post(new GuideCancelEvent(true, fromRegister));
        finish();
    }

    public void guideComplete() {
        EventBus.getDefault().post(new GuideCompleteEvent(true, fromRegister));
        finish();
    }

    @Override
    public void onBackPressed() {
        guideCancel();
    }

    @Override
    protected void onDestroy() {
        startGuide = false;
        super.onDestroy();
    }
}
