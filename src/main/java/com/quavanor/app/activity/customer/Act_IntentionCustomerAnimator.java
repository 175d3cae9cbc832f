/*
 * Plays a waiting animation while it fetches one page of intention customers for a project, then
 * replaces itself with either a card screen or a no-card screen. Its inputs live in static fields
 * that the start overloads set before launching, so every instance shares them and they persist
 * between launches. initViews wires up the views and calls loadIntentionCustomers with those
 * fields. The request's onStart begins the AnimatorDrawUtils sequence with this activity's
 * handler, and onBody stores the parsed list and card count and passes a state to
 * AnimatorDrawUtils. When the handler receives STATE_HAS_DATA, it opens the next screen unless the
 * user has already closed the page.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.activity.IntentionCustomerCardActivity;
import com.quavanor.app.activity.IntentionCustomerNoCardActivity;
import com.quavanor.app.bean.IntentionCustomerEntity;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.utils.AnimatorDrawUtils;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class Act_IntentionCustomerAnimator extends BaseActivity implements View.OnClickListener {

    private static final String TAG = Act_IntentionCustomerAnimator.class.getSimpleName();

    /**
     * STATE_HAS_DATA is the only message code the handler acts on; both codes are also passed to
     * AnimatorDrawUtils.setState from onBody.
     */
    public static final int STATE_HAS_DATA = 1;
    public static final int STATE_EMPTY = 2;
    public static final int DEFAULT_CODE = 34;

    private RelativeLayout closeLayout;// 关闭页面
    private ImageView centerImage; // 中心图片
    private ImageView customerImage1;  //客户头像
    private ImageView customerImage2;  //客户头像
    private ImageView customerImage3;  //客户头像
    private ImageView customerImage4;  //客户头像
    private ImageView customerImage5;  //客户头像

    private View ring1View;   //动画圈
    private View ring2View;   //动画圈
    private View ring3View;   //动画圈
    private View ring4View;   //动画圈
    private View ring5View;   //动画圈
    private View ring6View;   //动画圈

    private View[] avatarViews;  //5个头像
    private View[] innerRingViews;   //内层三个圈
    private View[] outerRingViews;   //外层三个圈

    private static String projectId;
    /**
     * Set true when the user closes the page or presses back, and reset to false when a request
     * starts; the handler checks it before opening the next screen.
     */
    private boolean finishing = false;
    private static int pageNo = 0;    //查询开始的位置
    /**
     * Holds the last count set, or 20 if none, until a response changes it.
     */
    private static int cardCount = 20;   //用户卡片数量，无数据时为0，默认20
    private static int pageSize = 20;
    /**
     * sourceType and sourceName are set only by the five-argument start, so the other overloads
     * leave whatever an earlier launch stored.
     */
    private static int sourceType = 0;
    private static String sourceName = "";

    private List<IntentionCustomerEntity> intentionCustomers;  //意向客户列表
    public Context context;

    public static void setCardCount(int cardNum) {
        cardCount = cardNum;
    }

    public static void setSourceName(String name) {
        sourceName = name;
    }

    public static void setPageNo(int no) {
        pageNo = no;
    }

    public static void setSourceType(int type) {
        sourceType = type;
    }

    public static void setProjectId(String id) {
        projectId = id;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.act_intention_customer_animator;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Array sizes match the layout: six rings split three inner and three outer, plus five
        // avatars.
        innerRingViews = new View[3];
        avatarViews = new View[5];
        outerRingViews = new View[3];
        context = this;
        closeLayout = (RelativeLayout) findViewById(R.id.rl_close);
        centerImage = (ImageView) findViewById(R.id.iv_image);

        customerImage1 = (ImageView) findViewById(R.id.iv_kehu1);
        customerImage2 = (ImageView) findViewById(R.id.iv_kehu2);
        customerImage3 = (ImageView) findViewById(R.id.iv_kehu3);
        customerImage4 = (ImageView) findViewById(R.id.iv_kehu4);
        customerImage5 = (ImageView) findViewById(R.id.iv_kehu5);

        ring1View = findViewById(R.id.view_image_ring1);
        // All six rings start hidden.
        ring1View.setVisibility(View.GONE);
        ring2View = findViewById(R.id.view_image_ring2);
        ring2View.setVisibility(View.GONE);
        ring3View = findViewById(R.id.view_image_ring3);
        ring3View.setVisibility(View.GONE);
        ring4View = findViewById(R.id.view_image_ring4);
        ring4View.setVisibility(View.GONE);
        ring5View = findViewById(R.id.view_image_ring5);
        ring5View.setVisibility(View.GONE);
        ring6View = findViewById(R.id.view_image_ring6);
        ring6View.setVisibility(View.GONE);

        innerRingViews[0] = ring1View;
        innerRingViews[1] = ring2View;
        innerRingViews[2] = ring3View;
        // The outer array is filled in reverse: index 0 is ring 6 and index 2 is ring 4.
        outerRingViews[2] = ring4View;
        outerRingViews[1] = ring5View;
        outerRingViews[0] = ring6View;

        avatarViews[0] = customerImage1;
        avatarViews[1] = customerImage2;
        avatarViews[2] = customerImage3;
        avatarViews[3] = customerImage4;
        avatarViews[4] = customerImage5;

        closeLayout.setOnClickListener(this);

        // Reads the static pageNo and projectId, so start must set them before launching.
        loadIntentionCustomers(pageNo, projectId);
    }

    public static void start(Activity activity, int id) {
        Intent intent = new Intent();
        intent.setClass(activity, Act_IntentionCustomerAnimator.class);
        setPageNo(0);
        // The int id becomes the string used in the request path, e.g. 15 becomes "15".
        setProjectId(id + "");
        activity.startActivity(intent);
    }

    public static void start(Activity activity, int id, int type, String name, int page) {
        Intent intent = new Intent();
        intent.setClass(activity, Act_IntentionCustomerAnimator.class);
        // Resets paging to 0 and also records the source name and type that the card screen
        // receives.
        setPageNo(0);
        setProjectId(id + "");
        setSourceName(name);
        setSourceType(type);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, int id, int page) {
        Intent intent = new Intent();
        intent.setClass(activity, Act_IntentionCustomerAnimator.class);
        setProjectId(id + "");
        // Keeps the caller's page, e.g. page 2 sends pageNo 2 in the request.
        setPageNo(page);
        activity.startActivity(intent);
    }


    @Override
    public String getEventName() {
        return "app://agent.a.xf/houseIntentionCustomer?houseId="
                + projectId;
    }

    /**
     * Messages with any code other than STATE_HAS_DATA are ignored. For that code, a positive
     * cardCount opens the card screen with the current page, count, list, project and source
     * fields, and a count of 0 opens the no-card screen. Either way this activity finishes, and if
     * finishing is already set it only finishes.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATE_HAS_DATA:
                    if (!finishing) {
                        if (cardCount > 0) {
                            IntentionCustomerCardActivity.startWithMode(context, pageNo, cardCount, intentionCustomers, projectId, sourceType, sourceName);
                            finish();
                        } else {
                            IntentionCustomerNoCardActivity.start(context);
                            finish();
                        }
                    } else {
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close://关闭
                // Setting finishing before cancelling means a message that still reaches the
                // handler only finishes this page instead of opening the next screen.
                finishing = true;
                AnimatorDrawUtils.cancelAll();
                finish();
                break;
        }
    }

    //意向客户请求
    public void loadIntentionCustomers(int pageNo, String propertyId) {
        // With project id "15" the path is /agents/<agent id>/project/15/intentcusts.
        String getIntentionUrl = "/agents/" + getAgentId() + "/project/" + propertyId + "/intentcusts";

        JSONObject obj = new JSONObject();
        try {
            obj.put("pageNo", pageNo);
            // pageSize has no setter here, so every request asks for 20 entries.
            obj.put("pageSize", pageSize);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }


        NetJson.getInstance(self()).get(getIntentionUrl, obj.toString(), new I_OnAttachJson() {

            @Override
            public void showLoading(boolean showLoading) {

            }

            @Override
            public void onStart() {
                // Clears any earlier close flag so that this request's result can open the next
                // screen.
                finishing = false;
                AnimatorDrawUtils.startSequence(centerImage, innerRingViews, avatarViews, outerRingViews, handler);
            }

            @Override
            public void onBody(String json) {
                // Gson yields null for an empty or "null" body, which the else branch below treats
                // like an empty list.
                intentionCustomers = (List<IntentionCustomerEntity>) new Gson().fromJson(json, new TypeToken<List<IntentionCustomerEntity>>() {
                }.getType());
                if (intentionCustomers != null) {
                    if (intentionCustomers.size() > 0) {
                        // For example, three parsed entries set cardCount to 3 and the state to
                        // STATE_HAS_DATA, while a null or empty list sets the count to 0 and the
                        // state to STATE_EMPTY.
                        Act_IntentionCustomerAnimator.setCardCount(intentionCustomers.size());
                        AnimatorDrawUtils.setState(STATE_HAS_DATA);
                    } else {
                        Act_IntentionCustomerAnimator.setCardCount(0);
                        AnimatorDrawUtils.setState(STATE_EMPTY);
                    }
                } else {
                    Act_IntentionCustomerAnimator.setCardCount(0);
                    AnimatorDrawUtils.setState(STATE_EMPTY);
                }
            }

            @Override
            public boolean handleError(int errCode, String errMsg) {
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same teardown as the close button, applied before the default back handling finishes the
        // activity.
        finishing = true;
        AnimatorDrawUtils.cancelAll();
        super.onBackPressed();
    }
}
