package com.prinonia.agent.xf.store.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.databinding.ActivityReLoginBinding;
import com.prinonia.agent.xf.entity.pojo.AgentSkillTag;
import com.prinonia.agent.xf.login.fragment.PageSetTagFragment;
import com.prinonia.agent.xf.store.viewmodel.SelectedSkillTagVm;

import java.util.ArrayList;
import java.util.List;

/**
 * 擅长标签: the skill-tag page outside the open-shop guide, started for a result; PageSetTagFragment
 * returns RESULT_OK once the tags are saved.
 */
public class SelectedSkillTagActivity extends BaseMvvmFragmentActivity<SelectedSkillTagVm> {

    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectedSkillTagActivity.class), requestCode);
    }

    @Override
    public Class<SelectedSkillTagVm> getViewModelType() {
        return SelectedSkillTagVm.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityReLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_re_login);
        initTitleBar(binding.titleBar, true);
        setTitleBarWithTitleAndDefaultLeft("擅长标签", null);
        if (savedInstanceState == null) {
            UserSpManager sp = UserSpManager.getInstance(this);
            List<String> sel = sp.getSkillTag();
            List<AgentSkillTag> all = sp.getAllSkillTag();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,
                    PageSetTagFragment.newInstance(sel == null ? new ArrayList<String>() : new ArrayList<>(sel),
                            all == null ? new ArrayList<AgentSkillTag>() : new ArrayList<>(all)), PageSetTagFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }
}
