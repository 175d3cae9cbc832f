/*
 * Shows a paged list of customers that an agent can grab, and handles grabbing them. The customer
 * search is fixed to type 7. After the views are set up, afterViews builds the search object and
 * the list view model, then asks for the A/B variant. Both the success and the failure callback of
 * that request start the first list load. Each load fetches a page of customers and turns it into
 * item view models that call back into this activity. A refreshing load also fetches the marquee
 * text shown at the top. A grab either goes straight to the server or first shows a points
 * confirmation dialog, and a successful grab opens a chat.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.databinding.EsfActivityRobCustomerBinding;
import com.prinonia.mobile.esfagent.dialog.EsfRobCustomerDialog;
import com.prinonia.mobile.esfagent.entity.EsfCustomerDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerProfileVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchResultVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchVo;
import com.prinonia.mobile.esfagent.entity.EsfTradePriceVo;
import com.prinonia.mobile.esfagent.entity.RobCustomerAbTestVo;
import com.prinonia.mobile.esfagent.entity.RobCustomerResponseVo;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfItemRobCustomerVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfNormalRefreshListVm;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements both listener interfaces so the list view model can ask for refresh or next page, and
 * each row's view model can report item, grab and IM clicks here.
 */
public class EsfRobCustomerActivity extends BaseActivity implements EsfNormalRefreshListVm.OnRefreshListener, EsfItemRobCustomerVm.OnItemClickListener{
    
    private static final String TAG = "EsfRobCustomerActivity";
    
    private EsfActivityRobCustomerBinding binding;
   
    RecyclerView recyclerView;
    EsfNormalRefreshListVm<EsfItemRobCustomerVm> refreshListVm;
    
    private EsfCustomerSearchVo searchVo;
    
    private String abTest;
    
    /**
     * Only zero versus non-zero matters: setTopBarText delays the first marquee text by one second
     * and increments this, so every later text is set at once.
     */
    private int count=0;         //顶部广告滚动的第几次滚动
    
    /**
     * Static, so one Handler is shared by all instances of this activity; only the delayed marquee
     * update in setTopBarText posts to it.
     */
    private static Handler handler=new Handler();
    
    /**
     * Page opened from the button in showNotEnough's dialog.
     */
    private String ruleUrl = "http://agent.example/page/actives/agent-rule/html/pointRule.html";
    
    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_rob_customer;
    }

    @Override
    public void initViews() {       
        //统计
        AnalysisUtil.onEvent("ESF_V9_3_KH_Event_GrabGuestList");
        
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        
        // Marks which rows are on screen each time the scroll state changes; this only works once
        // afterViews has created refreshListVm.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearMag = (LinearLayoutManager) manager;
                    int lastPosition = linearMag.findLastVisibleItemPosition();
                    int firstPosition = linearMag.findFirstVisibleItemPosition();
                    // Row positions can be -1 when nothing is laid out, and an empty list has
                    // nothing to mark, so both cases skip the loop.
                    if(refreshListVm.getData()!=null && refreshListVm.getData().size()!=0 && lastPosition>=0 && firstPosition>=0 && refreshListVm.getData().get(0) instanceof EsfItemRobCustomerVm)
                    {
                        for(int i=0;i<refreshListVm.getData().size();i++)
                        {
                            // Accepts firstPosition through lastPosition inclusive: with first 2
                            // and last 5, rows 2 to 5 are set visible and all the others are set
                            // hidden.
                            if(i>firstPosition-1 && i<(lastPosition+1))
                            {
                                refreshListVm.getData().get(i).setVisibile(true);
                            }
                            else
                                refreshListVm.getData().get(i).setVisibile(false);

                        }

                    }

                }

            }
        });

        // Binds the already inflated content view; initTitleBar and every later use of binding
        // depend on this being set first.
        binding = DataBindingUtil.bind(getContentView());
        initTitleBar();
    }

    @Override
    public void afterViews() {
        // Order matters: loadAbTestData's callbacks call loadData, which reads searchVo and
        // refreshListVm, so both must exist before the request is sent.
        initSearchVo();
        initListVm();
        loadAbTestData();

    }

    /**
     * Makes the first onResume skip reloading, because the first load comes from the A/B request;
     * later resumes, such as returning from a chat or profile, refresh the list.
     */
    private boolean isFrist = true;
    @Override
    protected void onResume() {
        super.onResume();
        if(!isFrist){
            loadData();
        }
        isFrist = false;
    }

    private void loadData() {
        // Unlike onRefresh, this path turns on the refresh indicator itself before starting a
        // refreshing load.
        refreshListVm.setRefreshing(true);        
        loadData(true);

    }
    
    private void loadAbTestData() {

        // Whichever way this ends, the list gets loaded; on failure the variant falls back to "A".
        RetrofitApiManager.getRobCustomerAbTest(1,new EsfNetworkResponseListener<RobCustomerAbTestVo>() {

            @Override
            protected void onFinished() {

            }

            @Override
            protected void onSucceeded(RobCustomerAbTestVo data, int code, String msg) {
                abTest = data.getName();
                loadData();

            }

            @Override
            protected void onFailed(int code, String msg) {
                abTest = "A";
                loadData();
            }
        });
    }

    /**
     * Copies the page number and page size from the list view model into searchVo, then sends the
     * list request. The top bar request is sent only when isRefresh is true.
     */
    private void loadData(final boolean isRefresh) {
        searchVo.setPageNo(refreshListVm.getPageIndex());
        searchVo.setPageSize(refreshListVm.getPageMaxSize());

        RetrofitApiManager.getCustomerList(searchVo.getType(), searchVo, new EsfNetworkResponseListener<EsfCustomerSearchResultVo>() {

            @Override
            protected void onFinished() {

            }

            @Override
            protected void onSucceeded(EsfCustomerSearchResultVo data, int code, String msg) {
                if (data != null) {
                    List<EsfCustomerProfileVo> list = data.getResults();
                    List<EsfItemRobCustomerVm> vmList = new ArrayList<>();
                    if (list != null) {
                        for (EsfCustomerProfileVo vo : list) {
                            // Each result becomes one row view model built from its detail object.
                            // The row also gets the recommend reason and this activity as its
                            // click listener.
                            EsfItemRobCustomerVm vm = new EsfItemRobCustomerVm().parseEntity(vo.getCustomerDetailVo());
                            vm.setRecommendReason(vo.getRecommendReason());
                            vm.setOnItemClickListener(EsfRobCustomerActivity.this);
                            // Maps the variant to a row type: "C" gives 3, "B" gives 2, and
                            // anything else, including "A", null or empty, gives 1.
                            if (!TextUtils.isEmpty(abTest)) {
                                if (abTest.equals("C"))
                                    vm.setAbTestType(3);
                                else if (abTest.equals("B"))
                                    vm.setAbTestType(2);
                                else
                                    vm.setAbTestType(1);
                            } else {
                                vm.setAbTestType(1);
                            }
                            vmList.add(vm);
                        }
                    }

                    // A null results list still counts as success, with zero rows; only a null
                    // body counts as a failure.
                    refreshListVm.loadSuccess(vmList, isRefresh);
                } else {
                    refreshListVm.loadFailure(isRefresh);
                }
            }

            @Override
            protected void onFailed(int code, String msg) {
                // Both onFailed and onError call loadFailure, so the list view model hears that
                // the load ended on each failing path handled here. A toast is shown only when
                // there is a message and an activity.
                refreshListVm.loadFailure(isRefresh);
                if (getActivity() != null && !TextUtils.isEmpty(msg)) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshListVm.loadFailure(isRefresh);
            }
        });

        // Loading the next page leaves the marquee as it is.
        if(!isRefresh)
            return;

        // Fetches the marquee text for the same type. Errors and failures leave the marquee
        // unchanged, because only onResponse calls setTopBarText.
        RestfulNetworkManager.getInstance().getRobListTopbar(searchVo.getType(), new UIDataListener<String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(final String text, String code, String msg) {
                setTopBarText(text);
            }

            @Override
            public boolean onError(VolleyError error) {
                return false;
            }

            @Override
            public boolean onFail(String reponse, String code, String msg) {
                return false;
            }

            @Override
            public void onFinished(boolean isSuccess) {
                Log.d(TAG, "抢客列表----请求顶部轮播bar完成");
            }
        });

    }

    @Override
    public void onRefresh() {
        // A pull to refresh reloads from the view model's current page index, marked as a refresh.
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        // Loads the next page as an append, without updating the top bar.
        loadData(false);
    }

    private void initSearchVo() {
        searchVo = new EsfCustomerSearchVo();
        // The same type is sent with both the customer list request and the top bar request.
        searchVo.setType(7);
    }

    private void initListVm() {
        // Each EsfItemRobCustomerVm is bound into esf_item_rob_customer through the BR.customer
        // variable, and the list uses the linear helper built below.
        refreshListVm = new EsfNormalRefreshListVm(this, getLayoutHelper(), R.layout.esf_item_rob_customer, BR.customer);
        refreshListVm.setNoDataImageRes(R.mipmap.esf_icon_customer_no_data);
        refreshListVm.setOnRefreshListener(this);
        refreshListVm.setNoDataImageMessage("附近的客户被抢光了~\n下次赶早哟~") ;
        // Gives the layout the list view model so it can render the rows and the empty state.
        binding.setList(refreshListVm);

        initMarqueeText();
    }

    private LayoutHelper getLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Adds a 10dp top margin and 8dp gaps between rows, converted to pixels for this screen.
        linearLayoutHelper.setMarginTop(AndroidUtils.dip2px(this, 10));
        linearLayoutHelper.setDividerHeight(AndroidUtils.dip2px(this, 8));
        return linearLayoutHelper;
    }

    private void initTitleBar() {
        EsfCommonTitleBar titleBar = binding.titleBar;
        titleBar.setTitle("抢客");
        titleBar.setLeftImage(R.mipmap.esf_icon_titlebar_back);
        titleBar.setLeftVisible(true);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.titleBar.setRightImage1Visible(false);

    }

    /**
     * A marquee only scrolls when the TextView is single line, uses MARQUEE ellipsize and is
     * selected, so all of these are set together.
     */
    private void initMarqueeText() {
        TextView tvMarquee= binding.tvMarquee;
        if (tvMarquee == null)
            return;

        tvMarquee.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvMarquee.setSingleLine(true);
        tvMarquee.setSelected(true);
        tvMarquee.setFocusable(true);
        tvMarquee.setFocusableInTouchMode(true);
        tvMarquee.setSelected(true);

    }

    @Override
    public void onItemClick(EsfCustomerDetailVo data) {
        if(data == null)
            return;

        // Opens the profile with both customer ids from the clicked row.
        EsfCustomerProfileActivityV2.startActivity(this, data.getFddCustId(), data.getApCustId());

        AnalysisUtil.onEvent("ESF_V9_3_KH_Event_GrabGuestList_Detail");
    }

    @Override
    public void onRoundButtonClick(final Long customerId, final String batchId, int status) {
        //埋点
        AnalysisUtil.onEvent("ESF_V9_3_KH_Event_GrabGuestList_Click");
        // The toast and the event are shown even when customerId is null and nothing else happens.
        Toast.makeText(this, "点击抢客", Toast.LENGTH_SHORT).show();

        if(customerId == null){
            return;
        }
        //1:IM 2：计算抢客积分
        if(status == 1){
            // Status 1 sends the grab request right away, with mode 1; any other status fetches
            // the point price first and asks for confirmation.
            final LoadingDataDialog dialog = new LoadingDataDialog(this,"抢客中..");
            dialog.show();

            RetrofitApiManager.getRobCustomer(customerId, batchId, 1, new EsfNetworkResponseListener<RobCustomerResponseVo>() {

                @Override
                protected void onFinished() {
                    // The loading dialog is closed in onFinished, so the success and failure
                    // branches don't each have to close it.
                    if(dialog != null){
                        dialog.dismiss();
                    }
                }

                @Override
                protected void onSucceeded(RobCustomerResponseVo data, int code, String msg) {
                    if(data == null)
                        return;
                    // When the grab succeeds, a chat opens with the returned IM id. Otherwise the
                    // score and score cost from the reply fill a price object marked as not prime,
                    // and the confirmation dialog is shown.
                    if(data.isSuccess()){   //抢客成功
                        if(data != null){
                            startActivity(EsfCommonChatActivity.createIntent(EsfRobCustomerActivity.this, data.getImId(),0));
                            Toast.makeText(getActivity(), " 抢客成功，自我介绍后推荐房源，能吸引客户回复", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        final EsfTradePriceVo tradePrice = new EsfTradePriceVo();
                        tradePrice.setScore(data.getScore());
                        tradePrice.setGoodTradePrice(data.getScoreCost());
                        tradePrice.setPrimeUser(false);
                        showRobDialog(tradePrice, customerId, batchId);
                    }
                }
                @Override
                protected void onFailed(int code, String msg) {
                    // Failure code 13024 brings up the dialog about a low points balance; any
                    // other failure shows its message, if it has one.
                    if(code== 13024){
                        showNotEnough();
                    }else {
                        if (!TextUtils.isEmpty(msg))
                            showToast(msg);
                    }
                }
            });
        }
        else {
            final LoadingDataDialog dialog = new LoadingDataDialog(this,"处理中..");
            dialog.show();
            // Fetches the point price for this customer with a zero first argument and mode 2; a
            // null reply shows nothing.
            RetrofitApiManager.requestTradePrice(0l, customerId, 2, new EsfNetworkResponseListener<EsfTradePriceVo>() {

                @Override
                protected void onFinished() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                @Override
                protected void onSucceeded(EsfTradePriceVo data, int code, String msg) {
                    if (data == null)
                        return;

                    showRobDialog(data, customerId, batchId);
                }

                @Override
                protected void onFailed(int code, String msg) {
                    // Falls back to a fixed error text when the server sends no message, so the
                    // user always sees why nothing opened.
                    if (!TextUtils.isEmpty(msg))
                        showToast(msg);
                    else
                        showToast("获取客户积分失败~");
                }
            });
        }
    }

    @Override
    public void onIMButtonClick(Long customerId) {
        // Looks up the conversation id for this customer and opens the chat with it. Errors and
        // failures are not shown to the user.
        RestfulNetworkManager.getInstance().getCustomerConversationId(customerId,1, new UIDataListener<String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponse(String data, String code, String msg) {
                startActivity(EsfCommonChatActivity.createIntent(getActivity(), data, 0));
            }

            @Override
            public boolean onError(VolleyError volleyError) {
                return false;
            }

            @Override
            public boolean onFail(String data, String code, String msg) {
                return false;
            }

            @Override
            public void onFinished(boolean success) {

            }
        });
    }

    /**
     * Shows a dialog fragment with the price, score, original price and prime flag. Confirming
     * sends the grab with mode 2, while status 1 in onRoundButtonClick used mode 1.
     */
    private void showRobDialog(final EsfTradePriceVo tradePrice,final Long customerId,final String batchId) {
        final EsfRobCustomerDialog robCustomerDialog = EsfRobCustomerDialog.createFragment(tradePrice.getGoodTradePrice(),tradePrice.getScore(),tradePrice.getGoodOriginPrice(),tradePrice.getPrimeUser());
        robCustomerDialog.setOnDialogClickListener(new EsfRobCustomerDialog.OnDialogClickListener() {
            @Override
            public void onRobClick(View v) {

                final LoadingDataDialog dialog = new LoadingDataDialog(EsfRobCustomerActivity.this,"抢客中..");
                dialog.show();

                RetrofitApiManager.getRobCustomer(customerId, batchId, 2, new EsfNetworkResponseListener<RobCustomerResponseVo>() {

                    @Override
                    protected void onFinished() {
                        if(dialog != null){
                            dialog.dismiss();
                        }
                    }

                    @Override
                    protected void onSucceeded(RobCustomerResponseVo data, int code, String msg) {
                        // Opens the chat only when the reply exists and says success; otherwise
                        // the server message, if any, is shown.
                        if(data != null && data.isSuccess()){
                            startActivity(EsfCommonChatActivity.createIntent(EsfRobCustomerActivity.this, data.getImId(),0));
                            Toast.makeText(getActivity(), " 抢客成功，自我介绍后推荐房源，能吸引客户回复", Toast.LENGTH_SHORT).show();                      }
                        else if (!TextUtils.isEmpty(msg))
                            showToast(msg);
                    }
                    @Override
                    protected void onFailed(int code, String msg) {
                        if(code== 13024){
                            showNotEnough();
                        }else {
                            if (!TextUtils.isEmpty(msg))
                                showToast(msg);
                        }
                    }
                });
                // The confirmation dialog closes as soon as the request is sent, without waiting
                // for the reply; the loading dialog stays up until onFinished.
                if(robCustomerDialog != null){
                    robCustomerDialog.dismiss();
                }
                //统计：
                HashMap<String, String> map = new HashMap<>();
                // Logs the confirm event with type "1".
                map.put("type", "1");
                AnalysisUtil.onEvent("ESF_V9_3_KH_Event_GrabGuestList_Score_Submit", map);
            }

            @Override
            public void onCancelClick(View v) {
                //统计
                AnalysisUtil.onEvent("ESF_V9_3_KH_Event_GrabGuestList_Score_Cancel");
            }
        });
        // Added through the support fragment manager with a fixed tag.
        robCustomerDialog.show(getSupportFragmentManager(), "EsfRobCustomerDialog");
    }
    
    /**
     * Shows or hides the marquee based on the text, and delays only the very first text that
     * arrives.
     */
    private void setTopBarText(final String text)
    {
        if (!TextUtils.isEmpty(text))
        {
            binding.tvMarquee.setVisibility(View.VISIBLE);
            if(count==0){
                // The first non-empty text appears one second later; for example, text from the
                // first refresh shows after 1000 ms, and text from a later pull to refresh shows
                // at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvMarquee.setText(text);
                    }
                },1000);
                count++;
            }
            else
            {
                binding.tvMarquee.setText(text);
            }
        } else {
            // Empty or null text hides the marquee completely.
            binding.tvMarquee.setVisibility(View.GONE);
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, EsfRobCustomerActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Dialog for the points shortfall case: the left button only closes it, and the right button
     * closes it and opens ruleUrl in a web view page.
     */
    private void showNotEnough(){
        final CommonDialog dialog= new CommonDialog(getActivity());
        dialog.setTitle("抢客失败");
        dialog.setContentTxt("积分余额不足");
        dialog.setLeftBtn("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightBtn("赚取积分", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(!TextUtils.isEmpty(ruleUrl))
                    NewHouseAPIImpl.gotoWebviewPage(getActivity(), ruleUrl, "", false);

            }
        });

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Before the activity is destroyed, every row view model currently in the list gets
        // setTimeDownFinish.
        List<EsfItemRobCustomerVm> list = refreshListVm.getData();
        if((list!=null) && list.size()>=0){
            for (EsfItemRobCustomerVm vm : list){
                vm.setTimeDownFinish();
            }
        }

        super.onDestroy();
    }
}
