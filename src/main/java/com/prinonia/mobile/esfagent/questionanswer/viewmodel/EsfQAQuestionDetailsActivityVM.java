/*
 * Builds the question details screen as one RecyclerView, driven by a vlayout DelegateAdapter that
 * stacks three sections: the question, a single answer whose agent id matches
 * NewHouseAPIImpl.getAgentId(), and the paged list of the other answers. The constructor creates
 * the sections in that order and publishes the layout manager and adapter as bindable properties.
 * parseQuestionData then fills the question section and the reply-button flag, and
 * parseAnswersData fills or extends the answer sections on refresh and load-more. Reply-button
 * clicks and title touches go to a listener and gesture detector that the host may set at any time
 * after construction.
 */
package com.prinonia.mobile.esfagent.questionanswer.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.RefreshLayout;
import com.prinonia.mobile.esfagent.databinding.EsfActivityQaQuestionDetailsActivityBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemQaOwnerAnswerBinding;
import com.prinonia.mobile.esfagent.databinding.EsfItemQaQuestionBinding;
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter;
import com.prinonia.mobile.esfagent.entity.EsfAnswerVo;
import com.prinonia.mobile.esfagent.entity.EsfQuestionVo;
import com.prinonia.mobile.esfagent.questionanswer.adapter.DataBindingVLayoutLoadMoreAdapter;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * description：问题详情页面
 */

public class EsfQAQuestionDetailsActivityVM extends BaseObservable {

    private DelegateAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private boolean showReplyBtn = false;  //是否显示去参与回答按钮

    private List<DelegateAdapter.Adapter> adapterList;   //存放子Adapter的集合

    private SingleViewAdapter questionDetailsAdapter;   //问题详情Adapter
    private SingleViewAdapter questionOwerAnswter; //我的回答
    private DataBindingVLayoutLoadMoreAdapter<EsfQAAnswerItemVM> answerListAdapter; //回答列表

    private FragmentActivity activity;
    private View.OnClickListener onReplyBtnClickListener;  //去回复按钮点击监听
    /**
     * This is optional; while it is null, touches on the title text are not consumed.
     */
    private GestureDetector doubleClickTitleGesture;

    public EsfQAQuestionDetailsActivityVM(FragmentActivity activity, EsfActivityQaQuestionDetailsActivityBinding binding) {
        this.activity = activity;

        // The DelegateAdapter is built on this same layout manager, and the two are published
        // together below as the RecyclerView's pair.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        adapterList = new LinkedList<>();

        // Each of the three init calls appends to adapterList, and that order is the top-to-bottom
        // order of the sections, so reordering the calls reorders the screen. All three must run
        // before setAdapters receives the list.
        initQuestionItemAdapter();  //初始化问题详情Adapter
        initQuestionMyAnswterItemAdapter(); //初始化我的回答Adapter
        initAnswerListAdapter(binding.refreshLayout);  //初始化回答列表Adapter

        delegateAdapter.setAdapters(adapterList);
        setLayoutManager(layoutManager);
        setAdapter(delegateAdapter);

        // The listener is read when the click happens rather than captured here, so
        // setOnReplyBtnClickListener may be called later. While it is null, a click only reaches
        // the VdsAgent call.
        binding.btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                if (onReplyBtnClickListener != null) {
                    onReplyBtnClickListener.onClick(v);
                }
            }
        });

        // Returning the detector's result lets a recognized gesture consume the touch. Without a
        // detector it returns false, so the title keeps its normal touch handling.
        binding.titleBar.getTitleTv().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (doubleClickTitleGesture != null) {
                    return doubleClickTitleGesture.onTouchEvent(event);
                }
                return false;
            }
        });
    }




    /**
     * 初始化问题详情Adapter
     */
    private void initQuestionItemAdapter() {
        // A SingleLayoutHelper gives a single cell. bindData binds only EsfQAQuestionVM data and
        // skips null or any other type, so the view keeps its earlier binding.
        questionDetailsAdapter = new SingleViewAdapter(activity, new SingleLayoutHelper(), R.layout.esf_item_qa_question) {
            @Override
            public void bindData(View itemView, Object data, int position) {

                if (data != null && data instanceof EsfQAQuestionVM) {
                    EsfItemQaQuestionBinding itemQaQuestionBinding = DataBindingUtil.bind(itemView);
                    EsfQAQuestionVM questionVm = (EsfQAQuestionVM) data;
                    itemQaQuestionBinding.setQuestion(questionVm);


                }
            }
        };


        adapterList.add(questionDetailsAdapter);

    }

    /**
     * 初始化我的回答Adapter
     */
    private void initQuestionMyAnswterItemAdapter() {

         // This section holds at most the one answer that parseAnswersData moves here. Each
         // refresh either fills it or sets it to null.
         questionOwerAnswter = new SingleViewAdapter(activity, new SingleLayoutHelper(), R.layout.esf_item_qa_owner_answer) {
            @Override
            public void bindData(View itemView, Object data, int position) {
                if (data != null && data instanceof EsfQAAnswerItemVM) {
                    EsfItemQaOwnerAnswerBinding itemQaQuestionBinding = DataBindingUtil.bind(itemView);
                    EsfQAAnswerItemVM questionVm = (EsfQAAnswerItemVM) data;
                    //重新设置回答内容，触发属性变更通知
                    questionVm.setAnswerContent(questionVm.getAnswerContent());
                    itemQaQuestionBinding.setAnswer(questionVm);
                }
            }
        };

        adapterList.add(questionOwerAnswter);
    }



    /**
     * 初始化回答列表数据
     *
     * @param refreshLayout 下拉刷新view
     */
    private void initAnswerListAdapter(RefreshLayout refreshLayout) {

        // 15dp converted to pixels is used as the left, right and bottom margin of the answer
        // block; no top margin is set.
        int padding = AndroidUtils.dip2px(activity, 15.0F);  //设置VL的Margin
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setMarginLeft(padding);
        helper.setMarginRight(padding);
        helper.setMarginBottom(padding);
        // Context.getColor exists only from API 23 (M), so older versions use the Resources
        // overload to get the same color.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            helper.setBgColor(activity.getColor(R.color.esf_new_bg_major));
        }else{
            helper.setBgColor(activity.getResources().getColor(R.color.esf_new_bg_major));
        }

        // Each row inflates esf_item_qa_answer and receives its EsfQAAnswerItemVM through the
        // answer binding variable. refreshLayout is passed to the adapter as well.
        answerListAdapter = new DataBindingVLayoutLoadMoreAdapter<>(refreshLayout, helper, R.layout.esf_item_qa_answer, BR.answer);

        adapterList.add(answerListAdapter);
    }

    /**
     * 解析问题详情数据
     *
     * @param data 解析的数据
     */
    public EsfQAQuestionDetailsActivityVM parseQuestionData(EsfQuestionVo data) {
        // A null question leaves the section and the reply button unchanged. Otherwise the button
        // shows only when answerable is exactly 1, and any other value hides it.
        if (data != null) {

            setShowReplyBtn(data.getAnswerable()==1);
            // A new EsfQAQuestionVM, built with false as its last argument, replaces any question
            // shown before.
            EsfQAQuestionVM questionVM = new EsfQAQuestionVM().parseData(activity, data, false);
            questionDetailsAdapter.setData(questionVM);
        }
        return this;
    }

    /**
     * 解析评论数据
     *
     * @param isLoadMore 是否是上拉加载
     * @param data       解析的数据
     * @param hasMore    是否有更多数据
     */
    public EsfQAQuestionDetailsActivityVM parseAnswersData(boolean isLoadMore, List<EsfAnswerVo> data, boolean hasMore) {
        // Non-null entries become item view models and null entries are skipped. answerList stays
        // null if every entry is null.
        if (data != null && !data.isEmpty()) {
            List<EsfQAAnswerItemVM> answerList = null;

            for (int i = 0; i < data.size(); i++) {
                EsfAnswerVo answerVo = data.get(i);
                if (answerVo != null) {

                    if (answerList == null) {
                        answerList = new ArrayList<>();
                    }

                    EsfQAAnswerItemVM answerVM = new EsfQAAnswerItemVM();
                    // The divider flag uses the index in data, so every row except the one at the
                    // last index gets a divider: for three answers the flags are true, true,
                    // false. If the last entry is null, every kept row gets a divider.
                    answerList.add(answerVM.parseData(answerVo, (i != data.size() - 1)));
                }
            }

            // On refresh only the first parsed answer is checked. If its agent id equals
            // NewHouseAPIImpl.getAgentId(), it moves to the owner section and leaves the list;
            // otherwise the owner section is cleared. A later answer by the same agent stays in
            // the list, and load-more never touches the owner section.
            if (!isLoadMore) {//刷新
                //将本人回答移动到最上面
                if(answerList != null && answerList.get(0).getAgentId()== NewHouseAPIImpl.getAgentId()){
                    questionOwerAnswter.setData(answerList.get(0));
                    answerList.remove(0);
                }else{
                    questionOwerAnswter.setData(null);
                }


                answerListAdapter.updateData(answerList, hasMore);
            } else {//加载更多
                answerListAdapter.appendData(answerList, hasMore);
            }
        } else {  //无回答
            // Null or empty input passes null with hasMore false, so paging stops on both refresh
            // and load-more.
            if (!isLoadMore) {//刷新
                answerListAdapter.updateData(null, false);
            } else {//加载更多
                answerListAdapter.appendData(null, false);
            }
        }
        return this;
    }

    @Bindable
    public boolean isShowReplyBtn() {
        return showReplyBtn;
    }

    public void setShowReplyBtn(boolean showReplyBtn) {
        this.showReplyBtn = showReplyBtn;
        notifyPropertyChanged(BR.showReplyBtn);
    }

    @Bindable
    public DelegateAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(DelegateAdapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
    }

    @Bindable
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        notifyPropertyChanged(BR.layoutManager);
    }

    public DataBindingVLayoutLoadMoreAdapter<EsfQAAnswerItemVM> getAnswerListAdapter() {
        return answerListAdapter;
    }

    public void setOnReplyBtnClickListener(View.OnClickListener onReplyBtnClickListener) {
        this.onReplyBtnClickListener = onReplyBtnClickListener;
    }

    public void setDoubleClickTitleGesture(GestureDetector doubleClickTitleGesture) {
        this.doubleClickTitleGesture = doubleClickTitleGesture;
    }
}
