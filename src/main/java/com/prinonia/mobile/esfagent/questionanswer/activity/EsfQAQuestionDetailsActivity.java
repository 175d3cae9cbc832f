/*
 * Shows one question and its paged answers, reached through an ARouter path with a long questionId
 * extra. The question is fetched first, and only its success requests the first answer page, so a
 * pull-to-refresh that reloads the question also reloads answers from page one. Loading more
 * fetches the next page by pageIndex, which moves forward only after a successful answer response.
 * Answer events from EventBus trigger a refresh, so the activity registers when its views are set
 * up and unregisters in onDestroy.
 */
package com.prinonia.mobile.esfagent.questionanswer.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfQAAnswerActivity;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.base.RefreshLayout;
import com.prinonia.mobile.esfagent.databinding.EsfActivityQaQuestionDetailsActivityBinding;
import com.prinonia.mobile.esfagent.entity.EsfAnswerVo;
import com.prinonia.mobile.esfagent.entity.EsfPageModelVo;
import com.prinonia.mobile.esfagent.entity.EsfQuestionVo;
import com.prinonia.mobile.esfagent.event.QAAnswerEvent;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.questionanswer.viewmodel.EsfQAQuestionDetailsActivityVM;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/esf/page/esf_agent_question_detail")
public class EsfQAQuestionDetailsActivity extends BaseActivity implements RefreshLayout.OnRefreshListListener {

    /**
     * Zero until afterViews reads the extra; any value not above zero is treated as invalid and
     * closes the screen.
     */
    long mQuestionId = 0;

    EsfActivityQaQuestionDetailsActivityBinding mBinding;
    EsfQAQuestionDetailsActivityVM mActivityVM;
    /**
     * Set from the question response and handed to the answer screen when replying; null until
     * that response arrives.
     */
    EsfQuestionVo mQuestionVo;
    /**
     * Holds only the most recently loaded page, not every page loaded so far, so checks on it see
     * the latest page alone.
     */
    List<EsfAnswerVo> mAnswerList;

    /**
     * Navigates by route path instead of an explicit Intent; the id travels as the questionId
     * extra that afterViews reads.
     */
    public static void startActivity(Activity activity, long questionId) {
        ARouter.getInstance().build("/esf/page/esf_agent_question_detail")
                .withLong("questionId", questionId)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_qa_question_details_activity;
    }

    @Override
    public void initViews() {
        // Binds the view already inflated from getLayoutId instead of inflating again; the view
        // model gets the binding so it can drive the title and list.
        mBinding = DataBindingUtil.bind(getContentView());
        mActivityVM = new EsfQAQuestionDetailsActivityVM(getActivity(), mBinding);
        mBinding.setActivity(mActivityVM);
        mBinding.titleBar.setTitle("问题");
        // Released in onDestroy; onAnswerQuestion receives events only while this registration
        // holds.
        EventBus.getDefault().register(this);
    }

    @Override
    public void afterViews() {
        AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_Q&A_expert_QuestionDetail");
        // A missing extra falls back to 0, which the check below rejects.
        mQuestionId = getIntent().getLongExtra("questionId", 0);
        if (mQuestionId <= 0) {
            showToast("问题ID有误");
            finish();
            return;
        }
        // The refresh layout setup reads the view model's adapter, and the listeners are attached
        // before any data is requested.
        prepareRefreshLayout();
        initClickListeners();
        toShowProgressMsg("正在加载...");
        requestQuestionData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void prepareRefreshLayout() {
        RefreshLayout.RefreshHeadView headView = new RefreshLayout.RefreshHeadView(getActivity());
        mBinding.refreshLayout.setRefreshHeadView(headView);
        RefreshLayout.RefreshFootView footView = new RefreshLayout.RefreshFootView(getActivity());
        mBinding.refreshLayout.setRefreshFootView(footView);
        mBinding.refreshLayout.setRefreshLayoutEnable(true);
        mBinding.refreshLayout.setLoadingMoreEnable(true);
        mBinding.refreshLayout.setContentDragEnable(true);
        mBinding.refreshLayout.setOnRefreshListListener(this);
        // Load-more scroll detection is tied to the view model's answer adapter, so mActivityVM
        // must already have been created in initViews.
        mBinding.recyclerView.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(mActivityVM.getAnswerListAdapter()));
        mBinding.refreshLayout.setLoadingComplete(false);
    }

    private void initClickListeners() {
        //回复按钮
        mActivityVM.setOnReplyBtnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_Q&A_expert_QuestionDetail_Click");
                EsfQAAnswerActivity.startActivityForResult(getActivity(), -1, mQuestionVo);
                // The extra analytics event fires only when at least one answer is loaded and the
                // first answer of the latest page has status 3.
                if (!(mAnswerList == null || mAnswerList.size() <= 0) &&
                        mAnswerList.get(0).getAnswerStatus() == 3) {
                      AnalysisUtil.onEvent("ESF_V10_3_ESF_Event_Answered_Deleted_Reply");
                }
            }
        });
        //标题双击
        mActivityVM.setDoubleClickTitleGesture(new GestureDetector(getActivity(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // Double-tapping the title scrolls the answer list back to the top;
                        // returning true consumes the gesture.
                        if (mBinding != null && mBinding.recyclerView != null) {
                            mBinding.recyclerView.smoothScrollToPosition(0);
                        }
                        return true;
                    }
                }));
    }

    private void requestQuestionData() {
        // The loading dialog closes in onFinished after either outcome; a failure also finishes
        // the activity, since the page has nothing to show without the question.
        RetrofitApiManager.getQuestionDetails(mQuestionId,
                new EsfNetworkResponseListener<EsfQuestionVo>() {
                    @Override
                    protected void onFinished() {
                        toCloseProgressMsg();
                    }

                    @Override
                    protected void onSucceeded(EsfQuestionVo vo, int businessCode, String message) {
                        mQuestionVo = vo;
                        mActivityVM.parseQuestionData(mQuestionVo);
                        // Answers are requested only after the question succeeds, and always as a
                        // fresh first page.
                        requestAnswerData(false);
                    }

                    @Override
                    protected void onFailed(int businessCode, String message) {
                        showToast(message);
                        finish();
                    }
                });
    }

    /**
     * Paging state: pageIndex is the next page to fetch, starting at 1.
     */
    int pageSize = 20;
    int pageIndex = 1;

    private void requestAnswerData(final boolean needAppend) {
        // A request that does not append resets to page 1, so a refresh starts over.
        if (!needAppend) {
            pageIndex = 1;
        }
        RetrofitApiManager.getAnswerList(mQuestionId, pageSize, pageIndex, new EsfNetworkResponseListener<EsfPageModelVo<EsfAnswerVo>>() {
            @Override
            protected void onSucceeded(EsfPageModelVo<EsfAnswerVo> vo, int businessCode, String message) {
                mAnswerList = vo == null ? null : vo.getResults();
                // A full page means more may exist: with pageSize 20, a page of 20 gives hasMore
                // true, while 13 results, an empty page or a null response give false.
                boolean hasMore = !(mAnswerList == null || mAnswerList.isEmpty() || mAnswerList.size() < pageSize);
                mActivityVM.parseAnswersData(needAppend, mAnswerList, hasMore);

                // Advanced only on success, so a failed load-more asks for the same page again
                // next time.
                pageIndex++;
            }

            @Override
            protected void onFailed(int businessCode, String message) {
                // pageIndex is still 1 when the first page failed; any higher value means a later
                // page failed, and the footer shows the failure state.
                if (pageIndex == 1) {
                    mBinding.refreshLayout.setLoadingComplete(false);
                } else {
                    mBinding.refreshLayout.setLoadingFail();
                }
            }

            @Override
            protected void onFinished() {

            }
        });
    }

    @Override
    public boolean onRefresh() {
        requestQuestionData();
        return true;
    }

    @Override
    public boolean onLoading() {
        requestAnswerData(true);
        return true;
    }

    /**
     * Delivered on the main thread so the refresh can touch views; the null checks skip the
     * refresh when the binding or its refresh layout is not set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerQuestion(QAAnswerEvent event) { //回答成功后，刷新页面
        if (event != null && mBinding != null && mBinding.refreshLayout != null) {
            mBinding.refreshLayout.refresh();
        }
    }

}
