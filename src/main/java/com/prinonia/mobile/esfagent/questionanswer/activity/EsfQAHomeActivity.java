/*
 * Runs a question-and-answer home screen that shows a banner, an expert strip and six paged
 * question lists (whole, wait-answer, and four answered sub-lists). The index request starts
 * first, and when it finishes it triggers all six list loaders at once. Each loader hands its page
 * to questionListSuccess or questionListFail, which keep one page counter and one has-more flag
 * per list and push the rows into the view model. Pull-to-refresh and answer events reset every
 * page counter and reload all lists in replace mode. Scrolling to the bottom loads only the list
 * of the tab on screen.
 */
package com.prinonia.mobile.esfagent.questionanswer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.base.RefreshLayout;
import com.prinonia.mobile.esfagent.databinding.EsfActivityQaHomeBinding;
import com.prinonia.mobile.esfagent.entity.BannerVo;
import com.prinonia.mobile.esfagent.entity.EsfQuestionListModelVo;
import com.prinonia.mobile.esfagent.entity.EsfQuestionVo;
import com.prinonia.mobile.esfagent.entity.ExpertVo;
import com.prinonia.mobile.esfagent.entity.QABannerVo;
import com.prinonia.mobile.esfagent.entity.QAIndexVo;
import com.prinonia.mobile.esfagent.event.AnalysisEvent;
import com.prinonia.mobile.esfagent.event.QAAnswerEvent;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.questionanswer.viewmodel.EsfQAHomeActivityVm;
import com.prinonia.mobile.esfagent.questionanswer.viewmodel.EsfQAQuestionVM;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.viewmodel.EsfAgentExpertIconVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfBannerVm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Router-registered screen that also acts as the refresh layout's listener, so its onRefresh and
 * onLoading callbacks drive all list paging.
 */
@Route(path = "/esf/page/esf_agent_question_added")
public class EsfQAHomeActivity extends BaseActivity  implements RefreshLayout.OnRefreshListListener {
    /**
     * Bound in initViews; every later method uses it, so initViews must run before afterViews.
     */
    EsfActivityQaHomeBinding binding;
    /**
     * Holds the tab state (getQuestionTag, getMyAnswterTag) and the adapters that the loaders
     * fill.
     */
    EsfQAHomeActivityVm activityVm;

    /**
     * Next page to request for each list. Each counter starts at 1, is reset to 1 by onRefresh,
     * and moves up by one on every successful page for that list.
     */
    int wholeListPageNo = 1;
    int waitAnswerListPageNo = 1;
    int overListType0PageNo = 1;
    int overListType1PageNo = 1;
    int overListType2PageNo = 1;
    int overListType3PageNo = 1;

    /**
     * Set false when a list request starts and true in its onFinished. questionListFinish reads
     * only the whole and wait-answer flags.
     */
    boolean wholeListFinish = false;
    boolean waitAnswerListFinish = false;
    boolean overListFinish = false;
    boolean overListType0Finish = false;
    boolean overListType1Finish = false;
    boolean overListType2Finish = false;
    boolean overListType3Finish = false;

    /**
     * Derived from whether the last page came back full. onLoading reads the whole and wait-answer
     * flags to decide whether a bottom scroll sends a request.
     */
    boolean wholeQuestionHasMore = false; // 全部问答是否有更多问题
    boolean waitAnswerQuestionHasMore = false;  // 待回答是否有更多问题
    boolean overAnswerQuestionType0HasMore = false; // 已回答-全部 是否有更多问题
    boolean overAnswerQuestionType1HasMore = false; // 已回答-好评 是否有更多问题
    boolean overAnswerQuestionType2HasMore = false; // 已回答-用户回复 是否有更多问题
    boolean overAnswerQuestionType3HasMore = false; // 已回答-删除 是否有更多问题

    /**
     * Used as the request page size and as the full-page threshold that decides has-more.
     */
    final int PAGE_SIZE = 20;
    int expertOrNot = 0; // 是否专家 0=不是 1=是

    /**
     * Starts empty, so the rule icon stays hidden until the index response supplies a URL.
     */
    String ruleUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_qa_home;
    }

    @Override
    public void initViews() {
        // Binds to the content view that the base class inflated from getLayoutId, then builds the
        // view model around that binding.
        binding = DataBindingUtil.bind(getContentView());
        activityVm = new EsfQAHomeActivityVm(this, binding);
        binding.setViewModel(activityVm);
        // Registration lets onAnswerQuestion receive events. It is paired with the unregister in
        // onDestroy so the bus does not keep a reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void afterViews() {
        // The refresh layout must be wired before the index request, because that request's
        // completion ends up calling setRefreshComplete on it.
        initTitleBar();
        initRefreshLayout();

        loadBannerWithAgentExpert();

        AnalysisUtil.onEvent("ESF_V10_3_ESF_Event_Q&A"); // 问答列表页
    }

    @Override
    public boolean onLoading() {
        if (activityVm.getQuestionTag() == 0 && wholeQuestionHasMore) {
            loadWholeList(true, false);
        } else if (activityVm.getQuestionTag() == 1 && waitAnswerQuestionHasMore) {
            loadWaiAnswerList(true, false);
        } else if (activityVm.getQuestionTag() == 2) {
            if (activityVm.getMyAnswterTag() == 0) {
                loadOverType0List(true, false);
            } else if (activityVm.getMyAnswterTag() == 1) {
                loadOverType1List(true, false);
            } else if (activityVm.getMyAnswterTag() == 2) {
                loadOverType2List(true, false);
            } else if (activityVm.getMyAnswterTag() == 3) {
                loadOverType3List(true, false);
            }
        }
        return true;
    }

    @Override
    public boolean onRefresh() {
        wholeListPageNo = 1;
        waitAnswerListPageNo = 1;
        overListType0PageNo = 1;
        overListType1PageNo = 1;
        overListType2PageNo = 1;
        overListType3PageNo = 1;
        loadQuestionList(false, false);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the register in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化顶部栏
     */
    private void initTitleBar() {
        binding.titleBar.setTitle("问答");
        initRuleView();
    }

    /**
     * Called once with an empty URL, which hides the icon, and again from the index response when
     * a URL arrives, which shows it. The listener reads the ruleUrl field at click time, so it
     * always opens the latest URL.
     */
    private void initRuleView() {
        binding.titleBar.setRightImage1(R.mipmap.esf_icon_titlebar_rule, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no URL, a click only records the analytics event and opens no page.
                if (!TextUtils.isEmpty(ruleUrl)) {
                    NewHouseAPIImpl.gotoWebviewPage(v.getContext(), ruleUrl, "", false);
                }
                onEventClickRule();
            }
        });
        if (TextUtils.isEmpty(ruleUrl)) {
            binding.titleBar.setRightImage1Visible(false);
        } else {
            binding.titleBar.setRightImage1Visible(true);
        }
    }

    /**
     * Header and footer views give the pull-down refresh and the bottom loading indicator. The
     * scroll listener on the recycler view takes the question adapter from the view model.
     */
    private void initRefreshLayout() {
        RefreshLayout.RefreshHeadView refreshHeadView = new RefreshLayout.RefreshHeadView(getActivity());
        binding.refreshLayout.setRefreshHeadView(refreshHeadView);
        RefreshLayout.RefreshFootView refreshFootView = new RefreshLayout.RefreshFootView(getActivity());
        binding.refreshLayout.setRefreshFootView(refreshFootView);
        binding.refreshLayout.setRefreshLayoutEnable(true);
        binding.refreshLayout.setLoadingMoreEnable(true);
        binding.refreshLayout.setContentDragEnable(true);
        binding.refreshLayout.setOnRefreshListListener(this);
        binding.recyclerView.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(activityVm.getQuestionAdapter()));
        binding.refreshLayout.setLoadingComplete(false);
    }

    /**
     * Shows a progress message that questionListFinish closes later. The question lists are
     * started from onFinished rather than onSucceeded, so they load after the index call completes
     * whether it succeeded or failed. firstRequest=true is what permits closing the progress
     * message.
     */
    private void loadBannerWithAgentExpert() {
        toShowProgressMsg("正在加载");
        RetrofitApiManager.getQAIndex(new EsfNetworkResponseListener<QAIndexVo>() {
            @Override
            protected void onFinished() {
                loadQuestionList(false, true);
            }

            @Override
            protected void onSucceeded(QAIndexVo qaIndexVo, int code, String msg) {
                if (qaIndexVo != null) {
                    List<QABannerVo> bannerDTOs = qaIndexVo.getBannerDTOs();
                    List<ExpertVo> expertDTOs = qaIndexVo.getExpertDTOs();
                    Integer expertOrNot = qaIndexVo.getExpertOrNot();
                    String ruleUrl = qaIndexVo.getRuleUrl();
                    List<BannerVo> bannerVos = new ArrayList<>();
                    EsfBannerVm bannerVm = new EsfBannerVm();
                    List<EsfAgentExpertIconVm> agentExpertList = new ArrayList<>();
                    // The field must be set before onEventEnterPage, because that method chooses
                    // its analytics event from the field. A null flag leaves the default 0 and
                    // records no enter-page event.
                    if (expertOrNot != null) {
                        setExpertOrNot(expertOrNot);
                        activityVm.setType(expertOrNot);
                        onEventEnterPage();
                    }
                    if (!TextUtils.isEmpty(ruleUrl)) {
                        EsfQAHomeActivity.this.ruleUrl = ruleUrl;
                        initRuleView();
                    }
                    // Null entries are skipped. The banner model is set even when the list is
                    // empty or null, so the banner area receives an empty list rather than keeping
                    // old data.
                    if (bannerDTOs != null) {
                        for (QABannerVo bannerDTO : bannerDTOs) {
                            if (bannerDTO == null) continue;
                            bannerVos.add(bannerDTO.toBannerVo());
                        }
                    }
                    bannerVm.setBannerVos(bannerVos);
                    activityVm.setBannerDatas(bannerVm);

                    // Expert entries are converted the same way, with nulls skipped and an empty
                    // list still passed on.
                    if (expertDTOs != null) {
                        for (ExpertVo expertDTO : expertDTOs) {
                            if (expertDTO == null) continue;
                            agentExpertList.add(new EsfAgentExpertIconVm().parseEntity(expertDTO));
                        }
                    }
                    activityVm.setAgentExpertDatas(agentExpertList);
                }
            }

            @Override
            protected void onFailed(int code, String msg) {
                // Only a toast is shown here. The lists are still loaded through onFinished.
                showToast(msg);
            }
        });
    }

    /**
     * 加载问题列表
     */
    private void loadQuestionList(final boolean loadMore, final boolean firstRequest) {
        loadWholeList(loadMore, firstRequest);
        loadWaiAnswerList(loadMore, firstRequest);
        loadOverType0List(loadMore, firstRequest);
        loadOverType1List(loadMore, firstRequest);
        loadOverType2List(loadMore, firstRequest);
        loadOverType3List(loadMore, firstRequest);
    }

    /**
     * Loader for list type 1, with the page number taken from waitAnswerListPageNo. Its finish
     * flag is cleared before sending so that questionListFinish waits for this response.
     */
    private void loadWaiAnswerList(final boolean loadMore, final boolean firstRequest) {
        waitAnswerListFinish = false;
        RetrofitApiManager.getListQuestionByAgentId(waitAnswerListPageNo, PAGE_SIZE,
                new EsfNetworkResponseListener<EsfQuestionListModelVo>() {
                    @Override
                    protected void onFinished() {
                        waitAnswerListFinish = true;
                        questionListFinish(loadMore, firstRequest);
                    }

                    @Override
                    protected void onSucceeded(EsfQuestionListModelVo qaQuestionVOIPage, int code, String msg) {
                        // Routes into the shared success path as list type 1. The overType
                        // argument 0 is ignored for this list type.
                        questionListSuccess(qaQuestionVOIPage, loadMore, 1, firstRequest, 0);
                    }

                    @Override
                    protected void onFailed(int code, String msg) {
                        // A failure still updates the list, with empty data and has-more cleared,
                        // so the footer stops. onFinished then handles the refresh and progress
                        // state.
                        questionListFail(loadMore, 1, 0);
                        showToast(msg);
                    }
                });
    }

    /**
     * Loader for list type 0. Its finish flag, together with the wait-answer flag, gates closing
     * the progress message and ending the refresh.
     */
    private void loadWholeList(final boolean loadMore, final boolean firstRequest) {
        wholeListFinish = false;
        RetrofitApiManager.getWholeQuestionList(wholeListPageNo, PAGE_SIZE,
                new EsfNetworkResponseListener<EsfQuestionListModelVo>() {
                    @Override
                    protected void onFinished() {
                        wholeListFinish = true;
                        questionListFinish(loadMore, firstRequest);
                    }

                    @Override
                    protected void onSucceeded(EsfQuestionListModelVo qaQuestionVOIPage, int code, String msg) {
                        questionListSuccess(qaQuestionVOIPage, loadMore, 0, firstRequest, 0);
                    }

                    @Override
                    protected void onFailed(int code, String msg) {
                        questionListFail(loadMore, 0, 0);
                        showToast(msg);
                    }
                });
    }

    /**
     * @param loadMore 是否加载更多
     */
    public void loadOverType0List(final boolean loadMore, final boolean firstRequest) {
        overListType0Finish = false;
        RetrofitApiManager.getOverQuestionList(overListType0PageNo, PAGE_SIZE, 0,
                new EsfNetworkResponseListener<EsfQuestionListModelVo>() {
                    @Override
                    protected void onFinished() {
                        overListType0Finish = true;
                        questionListFinish(loadMore, firstRequest);
                    }

                    @Override
                    protected void onSucceeded(EsfQuestionListModelVo qaQuestionVOIPage, int code, String msg) {
                        questionListSuccess(qaQuestionVOIPage, loadMore, 2, firstRequest, 0);
                    }

                    @Override
                    protected void onFailed(int code, String msg) {
                        questionListFail(loadMore, 2, 0);
                        showToast(msg);
                    }
                });
    }

    /**
     * 已回答-好评
     */
    public void loadOverType1List(final boolean loadMore, final boolean firstRequest) {
        // Same pattern as sub-type 0, but for sub-type 1, which has its own counter, has-more flag
        // and view-model slot.
        overListType1Finish = false;
        RetrofitApiManager.getOverQuestionList(overListType1PageNo, PAGE_SIZE, 1,
                new EsfNetworkResponseListener<EsfQuestionListModelVo>() {
                    @Override
                    protected void onFinished() {
                        overListType1Finish = true;
                        questionListFinish(loadMore, firstRequest);
                    }

                    @Override
                    protected void onSucceeded(EsfQuestionListModelVo qaQuestionVOIPage, int code, String msg) {
                        questionListSuccess(qaQuestionVOIPage, loadMore, 2, firstRequest, 1);
                    }

                    @Override
                    protected void onFailed(int code, String msg) {
                        questionListFail(loadMore, 2, 1);
                        showToast(msg);
                    }
                });
    }

    /**
     * 已回答- 用户回复
     */
    public void loadOverType2List(final boolean loadMore, final boolean firstRequest) {
        // Same pattern for sub-type 2.
        overListType2Finish = false;
        RetrofitApiManager.getOverQuestionList(overListType2PageNo, PAGE_SIZE, 2,
                new EsfNetworkResponseListener<EsfQuestionListModelVo>() {
                    @Override
                    protected void onFinished() {
                        overListType2Finish = true;
                        questionListFinish(loadMore, firstRequest);
                    }

                    @Override
                    protected void onSucceeded(EsfQuestionListModelVo qaQuestionVOIPage, int code, String msg) {
                        questionListSuccess(qaQuestionVOIPage, loadMore, 2, firstRequest, 2);
                    }

                    @Override
                    protected void onFailed(int code, String msg) {
                        questionListFail(loadMore, 2, 2);
                        showToast(msg);
                    }
                });
    }

    /**
     * 已回答-已删除
     */
    public void loadOverType3List(final boolean loadMore, final boolean firstRequest) {
        // Same pattern for sub-type 3.
        overListType3Finish = false;
        RetrofitApiManager.getOverQuestionList(overListType3PageNo, PAGE_SIZE, 3,
                new EsfNetworkResponseListener<EsfQuestionListModelVo>() {
                    @Override
                    protected void onFinished() {
                        overListType3Finish = true;
                        questionListFinish(loadMore, firstRequest);
                    }

                    @Override
                    protected void onSucceeded(EsfQuestionListModelVo qaQuestionVOIPage, int code, String msg) {
                        questionListSuccess(qaQuestionVOIPage, loadMore, 2, firstRequest, 3);
                    }

                    @Override
                    protected void onFailed(int code, String msg) {
                        questionListFail(loadMore, 2, 3);
                        showToast(msg);
                    }
                });
    }

    /**
     * Called from every loader's onFinished, but it checks only the whole and wait-answer flags.
     * Whichever of those two responses finishes second closes the progress message on the first
     * load and completes the pull-to-refresh, while the answered lists may still be loading. It is
     * synchronized so the flag checks run one at a time. On a load-more call, loadMore=true skips
     * setRefreshComplete.
     */
    private synchronized void questionListFinish(boolean loadMore, boolean firstRequest) {
        if (wholeListFinish && waitAnswerListFinish && firstRequest) {
            toCloseProgressMsg();
        }
        if (wholeListFinish && waitAnswerListFinish && !loadMore) {
            binding.refreshLayout.setRefreshComplete();
        }
    }

    /**
     * @param qaQuestionVOIPage 问题列表
     * @param loadMore          是否是加载更多
     * @param listType          列表tab     0-全部，1-待回答，2-已回答
     * @param firstRequest      是否第一次加载
     * @param overType          已回答-type 0-全部，1-被赞，2-用户回复，3-删除
     */
    private void questionListSuccess(EsfQuestionListModelVo qaQuestionVOIPage, boolean loadMore, int listType,
                                     boolean firstRequest, int overType) {
        // A null page is handled exactly as a failed request: the list is emptied or left
        // unchanged, and its has-more flag is cleared.
        if (qaQuestionVOIPage == null) {
            questionListFail(loadMore, listType, overType);
            return;
        }
        boolean hasMore = false;
        List<EsfQAQuestionVM> questionVMs = new ArrayList<>();
        List<EsfQuestionVo> questionVoList = qaQuestionVOIPage.getResults();
        // Null results become an empty list, which gives zero rows and has-more false.
        if (questionVoList == null) {
            questionVoList = new ArrayList<>();
        }
        // Each question becomes a clickable row. Wait-answer rows also hide the location and get a
        // reply-button analytics event. Rows in all answered sub-lists share one detail-click
        // event.
        for (EsfQuestionVo questionVo : questionVoList) {
            EsfQAQuestionVM questionVM = new EsfQAQuestionVM();
            questionVM.parseData(getActivity(), questionVo, true);
            questionVM.setCanClickItem(true);

            if (listType == 0) {
                questionVM.setItemClickEvent(new AnalysisEvent("ESF_V9_4_ESF_Event_Q&A_expert_All_Detail"));// 全部问题，点击进入详情
            } else if (listType == 1) {
                questionVM.setShowLocation(false);
                questionVM.setItemClickEvent(new AnalysisEvent("ESF_V9_4_ESF_Event_Q&A_expert_ToAnswer_Detail"));// 待回答问题，点击进入详情
                questionVM.setMiniBtnReplyEvent(new AnalysisEvent("ESF_V9_4_ESF_Event_Q&A_expert_ToAnswer_Immediately")); // 待回答问题，立即回复
            } else if (listType == 2) {
                questionVM.setItemClickEvent(new AnalysisEvent("ESF_V9_4_ESF_Event_Q&A_expert_ToAnswer_Detail"));// 已回答问题，点击进入详情
            }

            questionVMs.add(questionVM);
        }
        // Derives has-more from whether the page was full. For example, 20 results give true and
        // the next load-more asks for page 2. 13 results give false, and onLoading sends no
        // further request for this tab. The counter goes up even for a short page. The
        // total-record count from the response feeds the tab title numbers.
        if (listType == 0) {
            wholeListPageNo++;
            activityVm.setAllTitleNum(qaQuestionVOIPage.getTotalRecord());
            hasMore = questionVoList.size() == PAGE_SIZE;
            wholeQuestionHasMore = hasMore;
        } else if (listType == 1) {
            waitAnswerListPageNo++;
            activityVm.setWaitAnswerTitleNum(qaQuestionVOIPage.getTotalRecord());
            hasMore = questionVoList.size() == PAGE_SIZE;
            waitAnswerQuestionHasMore = hasMore;
        } else if (listType == 2) {
            if (overType == 0) {
                overListType0PageNo++;
                // Sub-type 0's total also sets the count on the answered tab's own title, besides
                // its sub-tab label.
                activityVm.setOverAnswetTitleNum(qaQuestionVOIPage.getTotalRecord());
                activityVm.setOverTagAllNum(qaQuestionVOIPage.getTotalRecord());
                hasMore = questionVoList.size() == PAGE_SIZE;
                overAnswerQuestionType0HasMore = hasMore;
            } else if (overType == 1) {
                overListType1PageNo++;
                activityVm.setOverTagGoodNum(qaQuestionVOIPage.getTotalRecord());
                hasMore = questionVoList.size() == PAGE_SIZE;
                overAnswerQuestionType1HasMore = hasMore;
            } else if (overType == 2) {
                overListType2PageNo++;
                activityVm.setOverTagUserNum(qaQuestionVOIPage.getTotalRecord());
                hasMore = questionVoList.size() == PAGE_SIZE;
                overAnswerQuestionType2HasMore = hasMore;
            } else if (overType == 3) {
                overListType3PageNo++;
                activityVm.setOverTagDeleteNum(qaQuestionVOIPage.getTotalRecord());
                hasMore = questionVoList.size() == PAGE_SIZE;
                overAnswerQuestionType3HasMore = hasMore;
            }
        }

        // Appends on load-more and replaces otherwise, passing the freshly computed has-more so
        // the footer knows whether to keep offering more.
        if (loadMore) {
            if (listType == 0) {
                activityVm.addAllQuestionData(questionVMs, wholeQuestionHasMore);
            } else if (listType == 1) {
                activityVm.addWaitAnswerQuestionData(questionVMs, waitAnswerQuestionHasMore);
            } else if (listType == 2) {
                if (overType == 0) {
                    activityVm.addOverAnswerQuestionType0Data(questionVMs, overAnswerQuestionType0HasMore);
                } else if (overType == 1) {
                    activityVm.addOverAnswerQuestionType1Data(questionVMs, overAnswerQuestionType1HasMore);
                } else if (overType == 2) {
                    activityVm.addOverAnswerQuestionType2Data(questionVMs, overAnswerQuestionType2HasMore);
                } else if (overType == 3) {
                    activityVm.addOverAnswerQuestionType3Data(questionVMs, overAnswerQuestionType3HasMore);
                }
            }
        } else {
            if (listType == 0) {
                activityVm.setAllQuestionData(questionVMs, wholeQuestionHasMore);
            } else if (listType == 1) {
                activityVm.setWaitAnswerQuestionData(questionVMs, waitAnswerQuestionHasMore);
                // On the very first load for an expert, a non-empty wait-answer list switches the
                // screen to tab 1. A refresh passes firstRequest=false and never switches tabs.
                if (expertOrNot == 1 && firstRequest && questionVMs != null && questionVMs.size() > 0) {
                    activityVm.setQuestionListTab(1);
                }
            } else if (listType == 2) {
                if (overType == 0) {
                    activityVm.setOverAnswerQuestionType0Data(questionVMs, overAnswerQuestionType0HasMore);
                } else if (overType == 1) {
                    activityVm.setOverAnswerQuestionType1Data(questionVMs, overAnswerQuestionType1HasMore);
                } else if (overType == 2) {
                    activityVm.setOverAnswerQuestionType2Data(questionVMs, overAnswerQuestionType2HasMore);
                } else if (overType == 3) {
                    activityVm.setOverAnswerQuestionType3Data(questionVMs, overAnswerQuestionType3HasMore);
                }
            }
        }
    }

    /**
     * Clears the list's has-more flag and hands an empty list to the view model. On load-more this
     * appends nothing but stops the footer. Otherwise the list is replaced with an empty one. The
     * page counter is not advanced, so the next refresh starts again from page 1.
     */
    private void questionListFail(boolean loadMore, int listType, int overType) {
        if (loadMore) {
            if (listType == 0) {
                wholeQuestionHasMore = false;
                activityVm.addAllQuestionData(new ArrayList<>(), wholeQuestionHasMore);
            } else if (listType == 1) {
                waitAnswerQuestionHasMore = false;
                activityVm.addWaitAnswerQuestionData(new ArrayList<>(), waitAnswerQuestionHasMore);
            } else if (listType == 2) {
                if (overType == 0) {
                    overAnswerQuestionType0HasMore = false;
                    activityVm.addOverAnswerQuestionType0Data(new ArrayList<>(), overAnswerQuestionType0HasMore);
                } else if (overType == 1) {
                    overAnswerQuestionType1HasMore = false;
                    activityVm.addOverAnswerQuestionType1Data(new ArrayList<>(), overAnswerQuestionType1HasMore);
                } else if (overType == 2) {
                    overAnswerQuestionType2HasMore = false;
                    activityVm.addOverAnswerQuestionType2Data(new ArrayList<>(), overAnswerQuestionType2HasMore);
                } else if (overType == 3) {
                    overAnswerQuestionType3HasMore = false;
                    activityVm.addOverAnswerQuestionType3Data(new ArrayList<>(), overAnswerQuestionType3HasMore);
                }
            }
        } else {
            if (listType == 0) {
                wholeQuestionHasMore = false;
                activityVm.setAllQuestionData(new ArrayList<>(), wholeQuestionHasMore);
            } else if (listType == 1) {
                waitAnswerQuestionHasMore = false;
                activityVm.setWaitAnswerQuestionData(new ArrayList<>(), waitAnswerQuestionHasMore);
            } else if (listType == 2) {
                if (overType == 0) {
                    overAnswerQuestionType0HasMore = false;
                    activityVm.setOverAnswerQuestionType0Data(new ArrayList<>(), overAnswerQuestionType0HasMore);
                } else if (overType == 1) {
                    overAnswerQuestionType1HasMore = false;
                    activityVm.setOverAnswerQuestionType1Data(new ArrayList<>(), overAnswerQuestionType1HasMore);
                } else if (overType == 2) {
                    overAnswerQuestionType2HasMore = false;
                    activityVm.setOverAnswerQuestionType2Data(new ArrayList<>(), overAnswerQuestionType2HasMore);
                } else if (overType == 3) {
                    overAnswerQuestionType3HasMore = false;
                    activityVm.setOverAnswerQuestionType3Data(new ArrayList<>(), overAnswerQuestionType3HasMore);
                }
            }
        }
    }

    /**
     * An answer event reloads every list from page 1 on the main thread, so counts and lists
     * reflect the new answer. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerQuestion(QAAnswerEvent answerEvent) {
        if (answerEvent != null) {
            onRefresh();
        }
    }

    public void setExpertOrNot(int expertOrNot) {
        this.expertOrNot = expertOrNot;
    }

    /**
     * 进入页面成功访问接口
     */
    private void onEventEnterPage() {
        if (expertOrNot == 0) {
            AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_Q&A_Non-expert");
        } else if (expertOrNot == 1) {
            AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_Q&A_expert");
        }
    }

    /**
     * 点击规则
     */
    private void onEventClickRule() {
        if (expertOrNot == 0) {
            AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_Q&A_Non-expert_Rule");
        } else if (expertOrNot == 1) {
            AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_Q&A_expert_Rule");
        }
    }

    /**
     * 打开二手房问答首页
     *
     * @param context context
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, EsfQAHomeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
