/*
 * Builds and drives a single RecyclerView page made of stacked sections: a banner, an expert
 * title, a horizontal expert list, a sticky question-tab header, an empty-state placeholder and a
 * paged question list. The constructor creates a VirtualLayoutManager and DelegateAdapter, then
 * appends one section adapter per section to adapterList in display order. Data arrives through
 * the public set/add methods, which fill per-tab caches and push to the one shared question
 * adapter only when that tab is on screen. The tab listener swaps a cache into the adapter, and a
 * data observer on that adapter shows or hides the empty placeholder.
 */
package com.prinonia.mobile.esfagent.questionanswer.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfActivityQaHomeBinding;
import com.prinonia.mobile.esfagent.databinding.EsfHorizontalRecyclerviewBinding;
import com.prinonia.mobile.esfagent.databinding.EsfOnlyTitleBinding;
import com.prinonia.mobile.esfagent.databinding.EsfQaItemBannerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfQaQuestionTitleBinding;
import com.prinonia.mobile.esfagent.databinding.ViewListQaEmptyBinding;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;
import com.prinonia.mobile.esfagent.questionanswer.adapter.EsfQAQuestionAdapter;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfAgentExpertIconVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfBannerVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfHorizontalRecyclerViewVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfOnlyTitleVm;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 二手问答主页面 ViewModel
 */

public class EsfQAHomeActivityVm extends BaseObservable {


    /**
     * Agent kind; only TYPE_EXPERT_AGENT is ever tested, in setType and when the question title
     * model is built.
     */
    public static final int TYPE_NORMAL_AGENT = 0; //普通经纪人
    public static final int TYPE_EXPERT_AGENT = 1; //专家经纪人
    /**
     * Stays 0 until setType is called, so the title model created in the constructor always starts
     * with its expert flag false; setType updates that flag afterwards.
     */
    int type = 0;


    /**
     * Values for questionTag, and also passed to questionAdapter.setType to choose its row mode.
     */
    public static final int TAG_ALL = 0;
    public static final int TAG_WAIT_ANSWER = 1;// 待回复的问题
    public static final int TAG_OVER_ANSWER = 2;// 问题回复列表

    /**
     * Visible question tab; only the tab click listener changes it, and every set/add method
     * checks it before touching the shared questionAdapter.
     */
    int questionTag = TAG_ALL;
    /**
     * Sub-filter 0 to 3 of the answered tab, choosing one of the four overAnswer caches; it is
     * kept while another tab is shown, so returning to the answered tab restores the same filter.
     */
    int myAnswterTag = 0;

    /**
     * One cache per tab and sub-filter; questionAdapter shows only one at a time, so pages
     * received for a hidden tab are kept here and shown when the user switches to it.
     */
    final List<EsfQAQuestionVM> allQuestionVMs = new ArrayList<>();
    final List<EsfQAQuestionVM> waitAnswerQuestionVMs = new ArrayList<>();
    final List<EsfQAQuestionVM> overAnswerQuestionVMsType0 = new ArrayList<>();
    final List<EsfQAQuestionVM> overAnswerQuestionVMsType1 = new ArrayList<>();
    final List<EsfQAQuestionVM> overAnswerQuestionVMsType2 = new ArrayList<>();
    final List<EsfQAQuestionVM> overAnswerQuestionVMsType3 = new ArrayList<>();


    /**
     * Paging flags, one per cache, handed to updateData together with their list on a tab switch
     * so load-more state follows the list being shown.
     */
    boolean allQuestionHasMore = false;
    boolean waitAnswerQuestionHasMore = false;
    boolean overAnswerQuestionHasMoreType0 = false;
    boolean overAnswerQuestionHasMoreType1 = false;
    boolean overAnswerQuestionHasMoreType2 = false;
    boolean overAnswerQuestionHasMoreType3 = false;

    FragmentActivity activity;
    EsfActivityQaHomeBinding binding;
    DelegateAdapter delegateAdapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Order of this list is the on-screen order of the sections once handed to the
     * DelegateAdapter.
     */
    List<DelegateAdapter.Adapter> adapterList;
    SingleViewAdapter bannerAdapter;
    SingleViewAdapter agentTitleAdapter;
    SingleViewAdapter agentExpertAdapter;
    SingleViewAdapter questionTitleAdapter;
    SingleViewAdapter questionEmptyAdapter;
    EsfQAQuestionAdapter<EsfQAQuestionVM> questionAdapter;
    EsfBannerVm esfBannerVm;
    EsfOnlyTitleVm esfOnlyTitleVm;
    EsfHorizontalRecyclerViewVm esfHorizontalRecyclerViewVm;
    EsfQAQuestionListTitleVm esfQAQuestionListTitleVm;
    EsfQAQuestionListEmptyVm esfQAQuestionEmptyVm;

    /**
     * Sections must be created in this order because each init method appends to adapterList,
     * except the banner, which is inserted at index 0.
     */
    public EsfQAHomeActivityVm(FragmentActivity activity, EsfActivityQaHomeBinding binding) {
        this.activity = activity;
        this.binding = binding;
        adapterList = new LinkedList<>();
        // These locals shadow the fields; the setters store them in the fields and notify data
        // binding so the layout can attach them to the RecyclerView.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        setLayoutManager(layoutManager);
        setDelegateAdapter(delegateAdapter);
        initBannerAdapter();
        initAgentExpertAdapter();
        initQuestionListAdapter();
        // Adapters are registered only after all three init methods have filled the list.
        delegateAdapter.setAdapters(adapterList);
    }

    private void initBannerAdapter() {
        bannerAdapter = new SingleViewAdapter(activity, new LinearLayoutHelper(), R.layout.esf_qa_item_banner) {
            @Override
            public void bindData(View holderView, Object data, int position) {
                // Each section's bindData ignores data of any other type; instanceof already
                // rejects null, so the null test adds nothing.
                if (data != null && data instanceof EsfBannerVm) {
                    EsfQaItemBannerBinding binding = DataBindingUtil.bind(holderView);
                    binding.setBanner((EsfBannerVm) data);
                }
            }
        };
        esfBannerVm = new EsfBannerVm();
        bannerAdapter.setData(esfBannerVm);
        // Index 0 keeps the banner at the top even if another section were added first.
        adapterList.add(0, bannerAdapter);
    }

    private void initAgentExpertAdapter() {
        agentTitleAdapter = new SingleViewAdapter(activity, new LinearLayoutHelper(), R.layout.esf_only_title) {
            @Override
            public void bindData(View holderView, Object data, int position) {
                if (data != null && data instanceof EsfOnlyTitleVm) {
                    EsfOnlyTitleBinding binding = DataBindingUtil.bind(holderView);
                    binding.setModel((EsfOnlyTitleVm) data);
                }
            }
        };
        esfOnlyTitleVm = new EsfOnlyTitleVm("多多经纪专家");
        agentTitleAdapter.setData(esfOnlyTitleVm);
        adapterList.add(agentTitleAdapter);

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // A 10 dp bottom margin, converted to pixels, separates the expert row from the question
        // header.
        linearLayoutHelper.setMarginBottom(AndroidUtils.dip2px(activity, 10));
        agentExpertAdapter = new SingleViewAdapter(activity, linearLayoutHelper, R.layout.esf_horizontal_recyclerview) {
            @Override
            public void bindData(View holderView, Object data, int position) {
                if (data != null && data instanceof EsfHorizontalRecyclerViewVm) {
                    EsfHorizontalRecyclerviewBinding binding = DataBindingUtil.bind(holderView);
                    binding.setViewModel((EsfHorizontalRecyclerViewVm) data);
                }
            }
        };
        esfHorizontalRecyclerViewVm = new EsfHorizontalRecyclerViewVm(activity);
        // Starts the horizontal list with an empty, non-null list until setAgentExpertDatas
        // supplies icons.
        List<EsfAgentExpertIconVm> empty = new ArrayList<>();
        esfHorizontalRecyclerViewVm.setDatas(empty);
        agentExpertAdapter.setData(esfHorizontalRecyclerViewVm);
        adapterList.add(agentExpertAdapter);
    }

    private void initQuestionListAdapter() {
        // StickyLayoutHelper keeps the tab header pinned at the top while the questions below it
        // scroll; the header is drawn on a white background.
        StickyLayoutHelper layoutHelper = new StickyLayoutHelper();
        layoutHelper.setBgColor(Color.WHITE);
        questionTitleAdapter = new SingleViewAdapter(activity, layoutHelper, R.layout.esf_qa_question_title) {
            @Override
            public void bindData(View holderView, Object data, int position) {
                if (data != null && data instanceof EsfQAQuestionListTitleVm) {

                    EsfQaQuestionTitleBinding binding = DataBindingUtil.bind(holderView);
                    binding.setTitle((EsfQAQuestionListTitleVm) data);
                }
            }
        };

        // type is still 0 at this point, so false is passed; setType corrects the flag later.
        esfQAQuestionListTitleVm = new EsfQAQuestionListTitleVm(type == TYPE_EXPERT_AGENT);
        esfQAQuestionListTitleVm.setOnTabClickListener(new EsfQAQuestionListTitleVm.OnTabClickListener() {
            @Override
            public void onClickAll() {
                // Clicking the tab already shown returns early, so the adapter is not reloaded
                // with the same list.
                if (questionTag == TAG_ALL) {
                    return;
                }
                questionTag = TAG_ALL;
                questionAdapter.setType(TAG_ALL);
                questionAdapter.updateData(allQuestionVMs, allQuestionHasMore);
            }

            @Override
            public void onClickWaitQuestion() {
                if (questionTag == TAG_WAIT_ANSWER) {
                    return;
                }
                questionTag = TAG_WAIT_ANSWER;
                questionAdapter.setType(TAG_WAIT_ANSWER);
                questionAdapter.updateData(waitAnswerQuestionVMs, waitAnswerQuestionHasMore);
            }

            @Override
            public void onClickOverQuestion() {
                if (questionTag == TAG_OVER_ANSWER) {
                    return;
                }
                questionTag = TAG_OVER_ANSWER;
                questionAdapter.setType(TAG_ALL);

                // Restores the sub-filter remembered from the last visit; for example,
                // myAnswterTag 2 loads overAnswerQuestionVMsType2 with
                // overAnswerQuestionHasMoreType2. A value outside 0 to 3 leaves the previous list
                // in place.
                if (myAnswterTag == 0) {
                    questionAdapter.updateData(overAnswerQuestionVMsType0, overAnswerQuestionHasMoreType0);
                } else if (myAnswterTag == 1) {
                    questionAdapter.updateData(overAnswerQuestionVMsType1, overAnswerQuestionHasMoreType1);
                } else if (myAnswterTag == 2) {
                    questionAdapter.updateData(overAnswerQuestionVMsType2, overAnswerQuestionHasMoreType2);
                } else if (myAnswterTag == 3) {
                    questionAdapter.updateData(overAnswerQuestionVMsType3, overAnswerQuestionHasMoreType3);
                }
            }

            @Override
            public void onClickTag(int currentTag) {
                if (myAnswterTag == currentTag) {
                    return;
                }
                myAnswterTag = currentTag;

                if (currentTag == 0) {
                    questionAdapter.updateData(overAnswerQuestionVMsType0, overAnswerQuestionHasMoreType0);
                } else if (currentTag == 1) {
                    AnalysisUtil.onEvent("ESF_V10_3_ESF_Event_Answered_Top");
                    questionAdapter.updateData(overAnswerQuestionVMsType1, overAnswerQuestionHasMoreType1);
                } else if (currentTag == 2) {
                    AnalysisUtil.onEvent("ESF_V10_3_ESF_Event_Answered_Adopted");
                    questionAdapter.updateData(overAnswerQuestionVMsType2, overAnswerQuestionHasMoreType2);
                } else if (currentTag == 3) {
                    AnalysisUtil.onEvent("ESF_V10_3_ESF_Event_Answered_Deleted");
                    questionAdapter.updateData(overAnswerQuestionVMsType3, overAnswerQuestionHasMoreType3);
                }
                questionAdapter.setType(TAG_ALL);
            }
        });
        questionTitleAdapter.setData(esfQAQuestionListTitleVm);
        adapterList.add(questionTitleAdapter);


        questionEmptyAdapter = new SingleViewAdapter(activity, new LinearLayoutHelper(), R.layout.view_list_qa_empty) {
            @Override
            public void bindData(View holderView, Object data, int position) {
                if (data != null && data instanceof EsfQAQuestionListEmptyVm) {
                    ViewListQaEmptyBinding binding = DataBindingUtil.bind(holderView);
                    binding.setEmpty((EsfQAQuestionListEmptyVm) data);
                }
            }
        };
        esfQAQuestionEmptyVm = new EsfQAQuestionListEmptyVm();
        questionEmptyAdapter.setData(esfQAQuestionEmptyVm);
        adapterList.add(questionEmptyAdapter);

        LinearLayoutHelper questionHelper = new LinearLayoutHelper();
        questionHelper.setBgColor(Color.parseColor("#FFEEEEEE"));
        questionHelper.setDividerHeight(AndroidUtils.dip2px(activity, 1));
        // The question list shares refreshLayout with the load-more handling in the add methods,
        // which call setLoadingComplete on it.
        questionAdapter = new EsfQAQuestionAdapter<>(activity, binding.refreshLayout, questionHelper);
        // Only onChanged is overridden, so only whole-dataset change notifications re-check the
        // empty state; range insert or remove notifications leave the placeholder as it was.
        questionAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // An item count of exactly 1 is treated as empty; a count of 0 gives false and
                // hides the placeholder.
                boolean emptyData = questionAdapter.getItemCount() == 1;
                setQuestionEmptyVisibility(emptyData);
            }
        });
        // Seeds the list with the still-empty all-questions cache and hasMore false, matching the
        // initial questionTag of TAG_ALL.
        questionAdapter.appendData(allQuestionVMs, false);
        adapterList.add(questionAdapter);
    }

    /**
     * true shows the placeholder by giving its adapter data, false collapses it with setCount(0);
     * the text and image are picked from questionTag at the moment of the change, so the wait tab
     * gets its own message.
     */
    private void setQuestionEmptyVisibility(boolean useData) {
        if (esfQAQuestionEmptyVm == null || questionEmptyAdapter == null) {
            return;
        }
        if (questionTag == TAG_WAIT_ANSWER) {
            esfQAQuestionEmptyVm.setText("太棒了，您已回复了所有买家提问。");
            esfQAQuestionEmptyVm.setImageRes(R.mipmap.esf_icon_all_question_answered);
        } else {
            esfQAQuestionEmptyVm.setText("暂无问题");
            esfQAQuestionEmptyVm.setImageRes(R.mipmap.esf_icon_no_question);
        }
        if (useData) {
            questionEmptyAdapter.setData(esfQAQuestionEmptyVm);
        } else {
            questionEmptyAdapter.setCount(0);
        }
    }

    /**
     * A null banner is replaced with a blank EsfBannerVm, so the banner section still has data to
     * bind; afterwards the list scrolls smoothly back to the top.
     */
    public void setBannerDatas(EsfBannerVm datas) {
        if (bannerAdapter == null) {
            return;
        }
        if (datas == null) {
            datas = new EsfBannerVm();
        }
        bannerAdapter.setData(datas);
        binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * The list is forwarded as given into the horizontal expert row's model.
     */
    public void setAgentExpertDatas(List<EsfAgentExpertIconVm> datas) {
        if (esfHorizontalRecyclerViewVm == null) {
            return;
        }
        esfHorizontalRecyclerViewVm.setDatas(datas);
    }

    /**
     * Of the count setters, only this one also re-sets the title adapter's data; the others only
     * update the title model.
     */
    public void setAllTitleNum(int num) {
        if (esfQAQuestionListTitleVm == null) {
            return;
        }
        esfQAQuestionListTitleVm.setAllTitleNum(num);
        questionTitleAdapter.setData(esfQAQuestionListTitleVm);
    }

    public void setWaitAnswerTitleNum(int num) {
        if (esfQAQuestionListTitleVm == null) {
            return;
        }
        esfQAQuestionListTitleVm.setWaitAnswerTitleNum(num);
    }

    public void setOverAnswetTitleNum(int num) {
        if (esfQAQuestionListTitleVm == null) {
            return;
        }
        esfQAQuestionListTitleVm.setOverAnswerTitleNum(num);
    }

    public void setOverTagAllNum(int num) {
        if (esfQAQuestionListTitleVm == null) {
            return;
        }
        esfQAQuestionListTitleVm.setTagAllNum(num);
    }

    public void setOverTagGoodNum(int num) {
        if (esfQAQuestionListTitleVm == null) {
            return;
        }
        esfQAQuestionListTitleVm.setTagGoodNum(num);
    }

    public void setOverTagUserNum(int num) {
        if (esfQAQuestionListTitleVm == null) {
            return;
        }
        esfQAQuestionListTitleVm.setTagUserNum(num);
    }

    public void setOverTagDeleteNum(int num) {
        if (esfQAQuestionListTitleVm == null) {
            return;
        }
        esfQAQuestionListTitleVm.setTagDeleteNum(num);
    }

    /**
     * Replace pattern shared by every set...Data method: a null list is ignored and leaves the
     * cache unchanged; otherwise the cache is cleared and refilled, and the adapter is refreshed
     * only when this list's tab is the one on screen.
     */
    public void setAllQuestionData(List<EsfQAQuestionVM> datas, boolean hasMore) {
        if (questionAdapter != null && datas != null) {
            allQuestionHasMore = hasMore;
            allQuestionVMs.clear();
            allQuestionVMs.addAll(datas);
            if (questionTag == TAG_ALL) {
                // The adapter gets the caller's list, while the cache holds its own copy of the
                // elements.
                questionAdapter.updateData(datas, hasMore);
            }
        }
    }

    /**
     * Append pattern shared by every add...Data method: the page is always added to the cache, but
     * appendData and setLoadingComplete run only for the visible tab. For example, 10 items added
     * while the wait tab is shown only grow allQuestionVMs; onClickAll later shows the whole
     * cache.
     */
    public void addAllQuestionData(List<EsfQAQuestionVM> datas, boolean hasMore) {
        if (questionAdapter != null && datas != null) {
            allQuestionHasMore = hasMore;
            allQuestionVMs.addAll(datas);
            if (questionTag == TAG_ALL) {
                questionAdapter.appendData(datas, hasMore);
                binding.refreshLayout.setLoadingComplete(hasMore);
            }
        }
    }

    /**
     * Answered-tab lists must match both questionTag and the current sub-filter before the adapter
     * is touched; the other three sub-filters follow the same rule.
     */
    public void setOverAnswerQuestionType0Data(List<EsfQAQuestionVM> datas, boolean hasMore) {
        if (questionAdapter != null && datas != null) {
            overAnswerQuestionHasMoreType0 = hasMore;
            overAnswerQuestionVMsType0.clear();
            overAnswerQuestionVMsType0.addAll(datas);
            if (questionTag == TAG_OVER_ANSWER && getMyAnswterTag() == 0) {
                questionAdapter.updateData(datas, hasMore);
            }
        }
    }

    public void addOverAnswerQuestionType0Data(List<EsfQAQuestionVM> datas, boolean hasMore) {
        if (questionAdapter != null && datas != null) {
            overAnswerQuestionHasMoreType0 = hasMore;
            overAnswerQuestionVMsType0.addAll(datas);
            if (questionTag == TAG_OVER_ANSWER && getMyAnswterTag() == 0) {
                questionAdapter.appendData(datas, hasMore);
                binding.refreshLayout.setLoadingComplete(hasMore);
            }
        }
    }

    public void setOverAnswerQuestionType1Data(List<EsfQAQuestionVM> datas, boolean hasMore) {
        if (questionAdapter != null && datas != null) {
            overAnswerQuestionHasMoreType1 = hasMore;
            overAnswerQuestionVMsType1.clear();
            overAnswerQuestionVMsType1.addAll(datas);
            if (questionTag == TAG_OVER_ANSWER && getMyAnswterTag() == 1) {
                questionAdapter.updateData(datas, hasMore);
            }
        }
    }

    public void addOverAnswerQuestionType1Data(List<EsfQAQuestionVM> datas, boolean hasMore) {
        if (questionAdapter != null && datas != null) {
            overAnswerQuestionHasMoreType1 = hasMore;
            overAnswerQuestionVMsType1.addAll(datas);
            if (questionTag == TAG_OVER_ANSWER && getMyAnswterTag() == 1) {
                questionAdapter.appendData(datas, hasMore);
                binding.refreshLayout.setLoadingComplete(hasMore);
            }
        }
    }

    public void setOverAnswerQuestionType2Data(List<EsfQAQuestionVM> datas, boolean hasMore) {
        if (questionAdapter != null && datas != null) {
            overAnswerQuestionHasMoreType2 = hasMore;
            overAnswerQuestionVMsType2.clear();
            overAnswerQuestionVMsType2.addAll(datas);
            if (questionTag == TAG_OVER_ANSWER && getMyAnswterTag() == 2) {
                questionAdapter.updateData(datas, hasMore);
            }
        }
    }

    public void addOverAnswerQuestionType2Data(List<EsfQAQuestionVM> datas, boolean hasMore) {
        if (questionAdapter != null && datas != null) {
            overAnswerQuestionHasMoreType2 = hasMore;
            overAnswerQuestionVMsType2.addAll(datas);
            if (questionTag == TAG_OVER_ANSWER && getMyAnswterTag() == 2) {
                questionAdapter.appendData(datas, hasMore);
                binding.refreshLayout.setLoadingComplete(hasMore);
            }
        }
    }

    public void setOverAnswerQuestionType3Data(List<EsfQAQuestionVM> datas, boolean hasMore) {
        if (questionAdapter != null && datas != null) {
            overAnswerQuestionHasMoreType3 = hasMore;
            overAnswerQuestionVMsType3.clear();
            overAnswerQuestionVMsType3.addAll(datas);
            if (questionTag == TAG_OVER_ANSWER && getMyAnswterTag() == 3) {
                questionAdapter.updateData(datas, hasMore);
            }
        }
    }

    public void addOverAnswerQuestionType3Data(List<EsfQAQuestionVM> datas, boolean hasMore) {
        if (questionAdapter != null && datas != null) {
            overAnswerQuestionHasMoreType3 = hasMore;
            overAnswerQuestionVMsType3.addAll(datas);
            if (questionTag == TAG_OVER_ANSWER && getMyAnswterTag() == 3) {
                questionAdapter.appendData(datas, hasMore);
                binding.refreshLayout.setLoadingComplete(hasMore);
            }
        }
    }

    /**
     * Wait-answer list: shown immediately only while questionTag is TAG_WAIT_ANSWER.
     */
    public void setWaitAnswerQuestionData(List<EsfQAQuestionVM> datas, boolean hasMore) {
        if (questionAdapter != null && datas != null) {
            waitAnswerQuestionHasMore = hasMore;
            waitAnswerQuestionVMs.clear();
            waitAnswerQuestionVMs.addAll(datas);
            if (questionTag == TAG_WAIT_ANSWER) {
                questionAdapter.updateData(datas, hasMore);
            }
        }
    }

    public void addWaitAnswerQuestionData(List<EsfQAQuestionVM> datas, boolean hasMore) {
        if (questionAdapter != null && datas != null) {
            waitAnswerQuestionHasMore = hasMore;
            waitAnswerQuestionVMs.addAll(datas);
            if (questionTag == TAG_WAIT_ANSWER) {
                questionAdapter.appendData(datas, hasMore);
                binding.refreshLayout.setLoadingComplete(hasMore);
            }
        }
    }

    /**
     * Only forwards the choice to the title model; questionTag is not changed here.
     */
    public void setQuestionListTab(int tab) {
        if (esfQAQuestionListTitleVm != null) {
            esfQAQuestionListTitleVm.setChooseTab(tab);
        }
    }


    /**
     * Bindable so the layout picks up the adapter when setDelegateAdapter notifies
     * BR.delegateAdapter.
     */
    @Bindable
    public DelegateAdapter getDelegateAdapter() {
        return delegateAdapter;
    }

    public void setDelegateAdapter(DelegateAdapter delegateAdapter) {
        this.delegateAdapter = delegateAdapter;
        notifyPropertyChanged(BR.delegateAdapter);
    }

    @Bindable
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        notifyPropertyChanged(BR.layoutManager);
    }

    public EsfQAQuestionAdapter<EsfQAQuestionVM> getQuestionAdapter() {
        return questionAdapter;
    }

    public int getType() {
        return type;
    }

    /**
     * Keeps the title model's wait-answer flag in step with the agent kind, since the model was
     * built while type was still 0.
     */
    public void setType(int type) {
        this.type = type;
        if (esfQAQuestionListTitleVm != null) {
            esfQAQuestionListTitleVm.setShowWaitQuestion(type == TYPE_EXPERT_AGENT);
        }
    }

    public int getQuestionTag() {
        return questionTag;
    }

    public int getMyAnswterTag() {
        return myAnswterTag;
    }

    /**
     * Stores the sub-filter without refreshing questionAdapter or the title model; the new value
     * takes effect on the next tab click or data delivery.
     */
    public void setMyAnswterTag(int tag) {
        this.myAnswterTag = tag;
    }
}
