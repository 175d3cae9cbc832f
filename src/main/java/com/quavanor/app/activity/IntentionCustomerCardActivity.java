/*
 * Shows one page of intention customers as a stack of cards and lets the agent call or report the
 * customer on the top card. Callers must fill the static fields through start or startWithMode
 * first, because onCreate reads customerList, pageIndex, totalCount and projectId from them and
 * not from the Intent. Each dismissed card moves currentIndex and currentCustomer forward. When
 * the index reaches totalCount, the next page opens in Act_IntentionCustomerAnimator and this
 * screen closes. The report button passes a small CustomerInfoEntity to checkMobileBeforeCall, and
 * reportCustomer, called from the onCallCanceled override, sends a PUT request and opens the
 * report result screen.
 */
package com.quavanor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.activity.customer.ACT_CustomerDetail;
import com.quavanor.app.activity.customer.Act_IntentionCustomerAnimator;
import com.quavanor.app.activity.customer.Act_ReportResult;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.bean.IntentionCustomerEntity;
import com.quavanor.app.bean.RecordCustomerRequest;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.ui.widget.CardContainer.model.CardModel;
import com.quavanor.app.ui.widget.CardContainer.view.CardContainer;
import com.quavanor.app.ui.widget.CardContainer.view.SimpleCardStackAdapter;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.app.utils.ToolUtil;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@Deprecated
public class IntentionCustomerCardActivity extends BaseActivity implements View.OnClickListener, CardModel.OnClickListener {

    private CardContainer mCardContainer;
    /**
     * Static, so every instance shares it. A value of 1 turns on multiMobileMode when reporting
     * and any other value turns it off; start leaves it unchanged, so it keeps the value from the
     * last startWithMode call.
     */
    private static int mode = 0;
    private TextView nextButton ;
    private TextView phoneButton;
    private TextView reportButton;
    private RelativeLayout closeLayout;
    private RelativeLayout mainLayout;
    private RelativeLayout contentLayout;
    /**
     * Static list set by start or startWithMode. onCreate builds one card per entry and reads it
     * without a null check, so it must be set before the activity is created.
     */
    private static List<IntentionCustomerEntity> customerList;
    private IntentionCustomerEntity currentCustomer;
    private static int pageIndex; //该页的页码
    private static int totalCount; //总记录数
    /**
     * Index into customerList of the customer on the top card. onCreate resets it to 0 and each
     * dismiss callback raises it by one.
     */
    private int currentIndex = 0;  //当前客户索引
    private CustomerInfoEntity reportResult;

    /**
     * Avatar pools that onCreate picks from at random for each card, by gender. The nextInt bounds
     * there (6, 2 and 8) must stay equal to these array lengths.
     */
    private int[] maleAvatars = {R.drawable.icon_touxiang1,
            R.drawable.icon_touxiang2,
            R.drawable.icon_touxiang5,
            R.drawable.icon_touxiang6,
            R.drawable.icon_touxiang7,
            R.drawable.icon_touxiang8};
    private int[] neutralAvatars = {R.drawable.icon_touxiang3, R.drawable.icon_touxiang4};
    private int[] unknownAvatars = {R.drawable.icon_touxiang1,
            R.drawable.icon_touxiang2,
            R.drawable.icon_touxiang3,
            R.drawable.icon_touxiang4,
            R.drawable.icon_touxiang5,
            R.drawable.icon_touxiang6,
            R.drawable.icon_touxiang7,
            R.drawable.icon_touxiang8};

    /**
     * Kept as text and turned into a number with Integer.parseInt wherever it is used, so when it
     * is not empty it must hold a decimal integer.
     */
    private static String projectId; //楼盘Id

    public static void setMode(int mode) {
        IntentionCustomerCardActivity.mode = mode;
    }

    private static String projectName = "";

    public static void setCustomerList(List<IntentionCustomerEntity> custs) {
        customerList = custs;
    }

    public static void setProjectId(String id) {
        projectId = id;
    }

    public static void setPageIndex(int index) {
        pageIndex = index;
    }

    public static void setTotalCount(int count) {
        totalCount = count;
    }

    /**
     * Puts the page data into static fields before starting the activity, because the Intent
     * carries no extras. mode and projectName keep whatever values they had before.
     */
    public static void start(Context context, int index, int count, List<IntentionCustomerEntity> list, String projectId) {
        Intent intent = new Intent();
        intent.setClass(context, IntentionCustomerCardActivity.class);
        setPageIndex(index);
        setTotalCount(count);
        setProjectId(projectId);
        setCustomerList(list);
        context.startActivity(intent);
    }

    public static void setProjectName(String projectName) {
        IntentionCustomerCardActivity.projectName = projectName;
    }

    /**
     * Does the same as start and also sets mode and projectName.
     */
    public static void startWithMode(Context context, int index, int count, List<IntentionCustomerEntity> list, String projectId, int mode, String projectName) {
        Intent intent = new Intent();
        intent.setClass(context, IntentionCustomerCardActivity.class);
        setPageIndex(index);
        setTotalCount(count);
        setProjectId(projectId);
        setMode(mode);
        setProjectName(projectName);
        setCustomerList(list);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainlayout);
        mCardContainer = (CardContainer) findViewById(R.id.layoutview);
        getWindowManager();
        currentIndex = 0;
        SimpleCardStackAdapter adapter = new SimpleCardStackAdapter(this);
         nextButton = (TextView) findViewById(R.id.tv_next);
         phoneButton = (TextView) findViewById(R.id.tv_phone);
         reportButton = (TextView)findViewById(R.id.tv_baobei);
        closeLayout = (RelativeLayout)findViewById(R.id.rl_close);
        mainLayout = (RelativeLayout)findViewById(R.id.rl_main);
        contentLayout = (RelativeLayout)findViewById(R.id.rl_content);
        nextButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        // Builds the cards from the last customer back to the first and adds each one to the
        // adapter in that order.
        for (int i = customerList.size() - 1; i >= 0; i--) {
            IntentionCustomerEntity entity = customerList.get(i);
            Random random = new Random();
            int resId = 0;
            if (entity.getCustGender() == -1) { //未知性别
                // Example: gender -1 draws nextInt(8), an index from 0 to 7, from the eight
                // unknown avatars. Gender 1 draws from the six male avatars, and 0 or any other
                // value draws from the two neutral ones.
                resId = unknownAvatars[random.nextInt(8)];
            } else if (entity.getCustGender() == 1) { //男
                resId = maleAvatars[random.nextInt(6)];
            } else {
                resId = neutralAvatars[random.nextInt(2)];
            }

            CardModel cardModel = null;
            // When there is a latest action, the card text shows the action and its time in
            // parentheses, using HTML font markup; otherwise the card shows a fixed placeholder.
            if (entity.getLatestAction() != null && !entity.getLatestAction().equals("")) {
                cardModel = new CardModel(entity.getCustName(), entity.getCustMobile(),
                        entity.getMatchingRate(), entity.getPurchaseIntent(),
                        "<font color=\"#ff6340\">"+entity.getLatestAction()+"</font> <font color=\"#888888\">("+entity.getLatestActionTime()+")</font>",
                        entity.getIntentionRate(),
                        entity.getIntentionRate(), resId);
            } else {
                cardModel = new CardModel(entity.getCustName(), entity.getCustMobile(),
                        entity.getMatchingRate(), entity.getPurchaseIntent(),
                        "<font color=\"#ff6340\">无</font> ",
                        entity.getIntentionRate(),
                        entity.getIntentionRate(), resId);
            }
            cardModel.setOnClickListener(this);
            // Both dismiss directions act the same way: they move to the next customer or, after
            // the last one, move on to the next page.
            cardModel.setOnCardDismissedListener(new CardModel.OnCardDismissedListener() {
                @Override
                public void onDismissLeft() {
                    currentIndex++;
                    // Example: with totalCount 10, dismissing the card at index 9 makes
                    // currentIndex 10, which schedules the page change instead of reading the
                    // list.
                    if (currentIndex < totalCount) {
                        currentCustomer = customerList.get(currentIndex);
                    } else {
                        // Waits 500 ms before leaving. When projectId is empty, the runnable does
                        // nothing and the activity is not finished.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(projectId)) {
                                    // Requests page pageIndex + 1 of the same project, so page 2
                                    // leads to page 3.
                                    Act_IntentionCustomerAnimator.start(IntentionCustomerCardActivity.this, Integer.parseInt(projectId), pageIndex + 1);
                                    finish();
                                }
                            }
                        }, 500);
                    }
                }

                @Override
                public void onDismissRight() {
                    currentIndex++;
                    if (currentIndex < totalCount) {
                        currentCustomer = customerList.get(currentIndex);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(projectId)) {
                                    Act_IntentionCustomerAnimator.start(IntentionCustomerCardActivity.this, Integer.parseInt(projectId), pageIndex + 1);
                                    finish();
                                }
                            }
                        }, 500);
                    }

                }
            });

            adapter.add(cardModel);
        }
        mCardContainer.setAdapter(adapter);
        // The first customer in the list becomes current. With an empty list this get call throws.
        currentCustomer = customerList.get(currentIndex);
    }

    @Override
    public String getEventName() {
        // Fixed URI returned as this screen's event name.
        return "app://agent.a.xf/customerIntentionCard";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close:
                getSelf().finish();
                break;
            case R.id.tv_phone:
                EventLog.trackEvent(getSelf(), "发现意向客户_联系");
                if (currentCustomer != null && currentCustomer.getCustMobile() != null) {
                    String phone = currentCustomer.getCustMobile();
                    // A number counts as masked when it ends in two asterisks, or when it is 1,
                    // then a digit from 3 to 8, then any digit, then four asterisks and four
                    // digits, such as 138****1234. A masked number gets a tip instead of a call.
                    boolean isIncompleted = phone.endsWith("**")|| phone.matches("^[1][3-8][0-9]\\*{4}\\d{4}$");
                    if(isIncompleted) {
                        showIncompleteNumberTip(phone);
                    } else {
                        AppUtils.callPhone(this,currentCustomer.getCustName(), currentCustomer.getCustMobile());
                    }

                }
                break;
            case R.id.tv_baobei:
                EventLog.trackEvent(getSelf(), "发现意向客户_报备");
                if (currentCustomer != null) {
                    // Sets the inherited hideNumberEnabled and multiMobileMode flags from the
                    // current customer and the static mode before the mobile check runs.
                    if (currentCustomer.getIsHideNumber() == 1) {
                        hideNumberEnabled = true;
                    } else {
                        hideNumberEnabled = false;
                    }
                    if (mode == 1) {
                        multiMobileMode = true;
                    } else {
                        multiMobileMode = false;
                    }
                    // Builds a small entity with at most one project id and the current mobile;
                    // reportCustomer builds the full record later.
                    CustomerInfoEntity customer = new CustomerInfoEntity();

                    List<Integer> list = new ArrayList<Integer>();
                    if (!TextUtils.isEmpty(projectId)) {
                        list.add(Integer.parseInt(projectId));
                    }
                    customer.projectIds = list;
                    List<String> list1 = new ArrayList<String>();
                    list1.add(currentCustomer.getCustMobile());
                    customer.mobiles = list1;
                    customer.isHideNumber = currentCustomer.getIsHideNumber();
                    customer.custMobile = currentCustomer.getCustMobile();
                    customer.projectName = projectName;
                    checkMobileBeforeCall(v, customer, 0);
                }
                break;
            case R.id.tv_next:
                // Flings the top card with fixed velocities. This branch does not change
                // currentIndex itself.
                mCardContainer.flingTopCard(-50.0f, 50.0f);
                EventLog.trackEvent(getSelf(), "发现意向客户_换一个");
                break;
        }
    }

    private void ignore(String custMobile) {
    }


    @Override
    public void onCallCanceled(View v, CustomerInfoEntity customer) {
        // Reports the customer on the top card, combining its profile with the mobile and the
        // hide-number flag carried by customer.
        reportCustomer(currentCustomer, customer);
    }


    /**
     * 报备该客户
     */
    public void reportCustomer(IntentionCustomerEntity entity, CustomerInfoEntity customer) {
        EventLog.trackEvent(getSelf(), "报备客户_报备");
        CustomerInfoEntity customerInfo = new CustomerInfoEntity();
        // The path holds the agent id and the formatted mobile, in the form
        // /agents/{agentId}/custs/{mobile}/record.
        String path = "/agents/" + getAgentId() + "/custs/" + StringUtil.formatMobile(customer.custMobile) + "/record";

        // Profile fields are copied only when entity is not null; otherwise the request sends an
        // empty CustomerInfoEntity.
        if (entity != null) {
            customerInfo.agentId = getAgentId().intValue();
            customerInfo.custMobile = customer.custMobile;
            customerInfo.custName = entity.getCustName();
            customerInfo.custGender = entity.getCustGender();
            customerInfo.isHideNumber = customer.isHideNumber;
            customerInfo.cityId = entity.getCityId();
            customerInfo.custPriceMin = entity.getPriceMin();
            customerInfo.custPriceMax = entity.getPriceMax();
            customerInfo.areaMin = entity.getAreaMin();
            customerInfo.areaMax = entity.getAreaMax();
            customerInfo.wholeCity = entity.isWholeCity();
            customerInfo.districtIds = entity.districtIdList;
            customerInfo.types = entity.getHouseTypeList();
            customerInfo.rooms = entity.getRoomsList();
        }

        List<Integer> houseIds = new ArrayList<>();
        if (!TextUtils.isEmpty(projectId)) {
            houseIds.add(Integer.parseInt(projectId));
        }

        //埋点 上报
        StringBuffer strBuffer = new StringBuffer();
        int idSize = houseIds.size();
        // Joins the ids with commas. With projectId 57 the event text ends in houseId=57, and with
        // no project id it ends in houseId=.
        for (int i = 0; i < idSize; i++) {
            strBuffer.append(houseIds.get(i));
            if (i != idSize - 1) {
                strBuffer.append(",");
            }
        }

        FddEvent.onEvent("报备?houseId=" + strBuffer.toString());

        RecordCustomerRequest requestModel = new RecordCustomerRequest();
        requestModel.storeId = UserSpManager.getInstance(getSelf()).getStoreId();
        requestModel.agentCustInfoDto = customerInfo;
        requestModel.recordProjectList = ToolUtil.buildSelectProjects(houseIds);

        // Sends the request as JSON with PUT. onStart shows a progress dialog and showLoading
        // dismisses it.
        NetJson.getInstance(getSelf()).put(path, JSON.toJSONString(requestModel), new I_OnAttachJson() {
            @Override
            public void onStart() {
                showProgressDialogOnUi("处理中");
            }

            @Override
            public void onBody(String json) {
                // Parses the response into reportResult and sets its from field to 0. Then it
                // hands both the sent entity and the returned entity to the result screen.
                reportResult = new Gson().fromJson(json, CustomerInfoEntity.class);
                reportResult.from = 0;
                Act_ReportResult.start(getSelf(), customerInfo, reportResult);
            }

            @Override
            public void showLoading(boolean closeLoading) {
                dismissProgressDialogOnUi();
            }

            @Override
            public boolean handleError(int errorCode, String errorMsg) {
                return false;
            }
        }, true);
    }

    @Override
    public void openCustomerDetail() {
        // Opens the detail screen for the top card's customer, passing phone, name and sex as
        // extras.
        if (currentCustomer != null) {
            Intent intent = new Intent();
            intent.setClass(getSelf(), ACT_CustomerDetail.class);
            intent.putExtra("phone", currentCustomer.getCustMobile());
            intent.putExtra("name", currentCustomer.getCustName());
            intent.putExtra("sex", currentCustomer.getCustGender());
            startActivity(intent);
        }
    }
}
