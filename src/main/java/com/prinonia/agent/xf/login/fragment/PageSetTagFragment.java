/*
 * Shows every available skill tag as a toggle button, grouped by property type, and records the
 * user's picks in the view model. The full tag list and the earlier picks arrive through the
 * arguments. On the first build of the view, the earlier picks both mark the buttons and are
 * pushed into the view model; on later builds the view model's own list decides the marks. Each
 * click flips a button and reports the new state. When saving succeeds, the result is routed by
 * host activity: the guide flow completes, the tag picker returns RESULT_OK, and any other host
 * simply finishes.
 */
package com.prinonia.agent.xf.login.fragment;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.quavanor.mobile.mvvmcomponent.activity.BaseMvvmFragmentActivity;
import com.quavanor.mobile.mvvmcomponent.fragment.BaseMvvmFragment;
import com.quavanor.mobile.mvvmcomponent.network.ApiExceptrion;
import com.prinonia.mobile.esfagent.widget.EsfMultipleSelectorItemBtn;
import com.prinonia.agent.xf.databinding.FragmentPageSetTagBinding;
import com.prinonia.agent.xf.entity.pojo.AgentSkillTag;
import com.prinonia.agent.xf.login.activity.GuideOpenShopActivity;
import com.prinonia.agent.xf.login.viewmodel.PageSetTagVM;
import com.prinonia.agent.xf.store.view.activity.SelectedSkillTagActivity;

import java.util.ArrayList;

public class PageSetTagFragment extends BaseMvvmFragment<PageSetTagVM> {
    public static final String TAG = "PageSetTagFragment";

    /**
     * Selected tag names and the full tag list; the first may be absent from the bundle, and
     * onCreate then reads it as null.
     */
    public static final String ARGS_AGENT_SKILL = "args_agent_skill";
    public static final String ARGS_AGENT_ALL_SKILL = "args_agent_all_skill";

    private PageSetTagVM mViewModel;
    private FragmentPageSetTagBinding mBinding;
    private ArrayList<AgentSkillTag> allAgentSkill;
    private ArrayList<String> agentSkill; //判断标签是否被选中

    /**
     * selData is left out when null, while data is always stored, even a null one.
     */
    public static PageSetTagFragment newInstance(ArrayList<String> selData, ArrayList<AgentSkillTag> data) {
        PageSetTagFragment fragment = new PageSetTagFragment();
        Bundle args = new Bundle();
        if(selData!=null){
            args.putSerializable(ARGS_AGENT_SKILL, selData);
        }
        args.putSerializable(ARGS_AGENT_ALL_SKILL, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<PageSetTagVM> getViewModelType() {
        return PageSetTagVM.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both lists are taken from the bundle as they are; a null allAgentSkill skips
            // building buttons entirely.
            allAgentSkill = (ArrayList<AgentSkillTag>) getArguments().getSerializable(ARGS_AGENT_ALL_SKILL);
            agentSkill = (ArrayList<String>) getArguments().getSerializable(ARGS_AGENT_SKILL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPageSetTagBinding.inflate(inflater, container, false);
        mBinding.setViewmodel(getViewModel());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only inside the guide flow is the title bar rebuilt with a text action, and its two
        // listeners end the guide through guideCancel or guideComplete.
        if(getBaseActivity() != null && getBaseActivity() instanceof GuideOpenShopActivity){
            getBaseActivity().setTitleBarWithOnlyDefaultLeft();
            getBaseActivity().setTitleBarWithTitleAndLeftAndRight(null
                    , "跳过", null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((GuideOpenShopActivity)getBaseActivity()).guideCancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((GuideOpenShopActivity)getBaseActivity()).guideComplete();
                        }
                    });
        }
        // A view built again (the phone turned) shows the tags the view model kept, once it was seeded.
        final boolean seeded = getViewModel().tagsSeeded;
        if (allAgentSkill != null) {
            for (AgentSkillTag skillTag : allAgentSkill) {
                if (skillTag == null) {
                    continue;
                }
                // A single AgentSkillTag can hold several comma-separated tag names, and each name
                // gets its own button. For example, name "A,B" yields two buttons.
                String[] skillStr = skillTag.name.split(",");
                for (String tag : skillStr) {
                    // A tag starts selected only when agentSkill (after seeding, the view model)
                    // contains that exact string.
                    final boolean selected = seeded ? getViewModel().seletedTags.contains(tag) : agentSkill!=null&&agentSkill.contains(tag);
                    // The button is built already marked, so the initial state needs no click.
                    EsfMultipleSelectorItemBtn button = EsfMultipleSelectorItemBtn.getButton(
                            getContext(), tag, tag, selected);
                    // The button flips its own selected state first, then sends that new state and
                    // its value to the view model, so the view and the data change together.
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.setSelected(!v.isSelected());
                            getViewModel().updateButtonAndData(v.isSelected(), (String) ((EsfMultipleSelectorItemBtn) v).getBtnValue());
                        }
                    });
                    // Buttons go into the first or second flow layout by the tag's type string; a
                    // type matching neither is built but never added to the layout.
                    if (TextUtils.equals(skillTag.type, "新房")) {
                        mBinding.flTagsOne.addView(button);
                    } else if (TextUtils.equals(skillTag.type, "二手房")) {
                        mBinding.flTagsTwo.addView(button);
                    }
                    // Only during the first seeding are preselected tags pushed into the view
                    // model. With agentSkill ["B"] and name "A,B", only B is passed as true here;
                    // a rebuilt view skips this because the view model already holds its picks.
                    if(selected && !seeded){
                        getViewModel().updateButtonAndData(true, tag);
                    }
                }
            }
        }
        // Set only after the loop, so every button in the first build reads seeded as false.
        getViewModel().tagsSeeded = true;
        initLiveData();
    }

    private void initLiveData() {
        // Bound to the view's lifecycle, so the observers are removed with the view and a rebuilt
        // view registers a fresh set.
        getViewModel().getShowLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    if (getActivity() != null && getActivity() instanceof BaseMvvmFragmentActivity) {
                        ((BaseMvvmFragmentActivity) getActivity()).showLoadingDialog(true);
                    }
                } else {
                    if (getActivity() != null && getActivity() instanceof BaseMvvmFragmentActivity) {
                        ((BaseMvvmFragmentActivity) getActivity()).dismissLoadingDialog();
                    }
                }
            }
        });
        getViewModel().getModifySkillTagErrorEvent().observe(getViewLifecycleOwner(), new Observer<ApiExceptrion>() {
            @Override
            public void onChanged(@Nullable ApiExceptrion apiExceptrion) {
                // Any failure to save the tags shows the error message as a toast.
                ToastUtil.showMsg(apiExceptrion.getMessage());
            }
        });
        getViewModel().getModifySkillTagSuccessEvent().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A false value means the save went through without succeeding and gets a failure
                // toast instead.
                if (aBoolean) {
                    ToastUtil.showMsg("设置擅长标签成功");
                    if(getBaseActivity()!=null){
                        if(getBaseActivity() instanceof GuideOpenShopActivity){
                            ((GuideOpenShopActivity)getBaseActivity()).guideComplete();
                        } else if(getBaseActivity() instanceof SelectedSkillTagActivity){
                            // An empty Intent with RESULT_OK tells the calling screen that the
                            // tags changed.
                            getBaseActivity().setResult(Activity.RESULT_OK, new Intent());
                            getBaseActivity().finish();
                        } else{
                            getBaseActivity().finish();
                        }
                    }
                } else {
                    ToastUtil.showMsg("设置擅长标签失败");
                }
            }
        });
    }

}
