/*
 * Shows the information screen for one chat circle and lets the user switch its push notifications
 * or join it. A caller opens it through one of the two static starters, which pack the group id,
 * title, accessibility flag, read flag and circle type into the intent. initParams must run before
 * initViews, because initViews uses circleType and isRead to choose one of three layouts and fill
 * the shared memberImages and memberItems arrays. It then starts loadCircleInfo, whose GET
 * callback fills those arrays and sets pushStatus. Tapping the switch runs togglePush, which posts
 * the flipped status; tapping enter either closes the screen or runs joinCircle, a PUT to the same
 * group URL.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.AppContext;
import com.quavanor.app.activity.my.ACT_AgentLevel;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.AgentCircleEntity;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.util.ImageUtils;
import com.google.gson.Gson;

/**
 * 圈子信息
 */
public class Act_CircleInfo extends BaseActivity implements View.OnClickListener {

    /**
     * Always sets "read" to true, so the screen opens in read mode: the enter-chat text is hidden,
     * and a circleType of 1 falls through to the city layout rather than the club layout.
     */
    public static void startCircleInfo(Context context, String groupId, boolean isAccessible, int circleType, String circleTitle) {
        Intent intent = new Intent();
        intent.setClass(context, Act_CircleInfo.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("title", circleTitle);
        intent.putExtra("accessible", isAccessible);
        intent.putExtra("read", true);
        intent.putExtra("circleType", circleType);
        context.startActivity(intent);
    }

    /**
     * Sends no "read" extra, so initParams leaves isRead false and the enter-chat text is shown.
     * The back key and the left title button both set RESULT_OK, which the caller receives under
     * requestCode.
     */
    public static void startCircleInfoForResult(Activity activity, String groupId, String circleTitle, boolean isAccessible, int circleType, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, Act_CircleInfo.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("title", circleTitle);
        intent.putExtra("accessible", isAccessible);
        intent.putExtra("circleType", circleType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The switch's visible track; its selected state and left/right padding are changed together
     * with pushToggleImage whenever the push state is rendered.
     */
    private Button actionButton;
    private RelativeLayout memberContentLayout;
    private RelativeLayout mContentLayout;
    private TextView introText;
    private TextView announceText;
    private TextView memberCountText;
    /**
     * Avatar slots for the layout chosen in initViews: six for the lecture and club layouts, eight
     * for the city layout. The member loop in loadCircleInfo runs over exactly this length.
     */
    private ImageView[] memberImages;
    private ImageView rankImage;

    private TextView enterChatText;
    private ImageView pushToggleImage;
    private LinearLayout secondLayout;
    private String groupId = "";
    /**
     * Replaced in initParams whenever an intent exists, since getStringExtra returns null for a
     * missing key; the default text survives only when there is no intent.
     */
    private String circleTitle = "圈子信息";
    /**
     * 1 means push is on and any other value means off. It is set from the server response and
     * again after each successful toggle, and togglePush reads it to choose the status to request.
     */
    private int pushStatus = 0;

    // 圈子类型
    private int circleType;
    /**
     * When true, the enter-chat action just closes this screen instead of sending the join
     * request.
     */
    private boolean isAccessible;

    // 金银牌俱乐部
    private LinearLayout clubLayout;
    private ImageView clubMemberImage1;
    private ImageView clubMemberImage2;
    private ImageView clubMemberImage3;
    private ImageView clubMemberImage4;
    private ImageView clubMemberImage5;
    private ImageView clubMemberImage6;
    private TextView clubMemberNumText;
    private View clubMemberItem1;
    private View clubMemberItem2;
    private View clubMemberItem3;
    private View clubMemberItem4;
    private View clubMemberItem5;
    private View clubMemberItem6;

    // 金牌大讲堂
    private LinearLayout lecturerLayout;
    private TextView lecturerStateText;
    private ImageView headImage;
    private TextView lecturerNameText;
    private TextView lecturerFromText;
    private TextView memberNumberText;
    private ImageView memberImage1;
    private ImageView memberImage2;
    private ImageView memberImage3;
    private ImageView memberImage4;
    private ImageView memberImage5;
    private ImageView memberImage6;
    private View memberItem1;
    private View memberItem2;
    private View memberItem3;
    private View memberItem4;
    private View memberItem5;
    private View memberItem6;
    /**
     * Assigned only for the lecture and club layouts and left null for the city layout, which is
     * why the member loop checks it before hiding a slot's container.
     */
    private View[] memberItems;

    // 城市圈子
    private LinearLayout memberLayout;
    private FrameLayout switchLayout;
    /**
     * Read from the "read" extra; it hides the enter-chat text and keeps circleType 1 out of the
     * club layout, both here and when the response is rendered.
     */
    private boolean isRead;

    private ImageView mMemberImage1;
    private ImageView mMemberImage2;
    private ImageView mMemberImage3;
    private ImageView mMemberImage4;
    private ImageView mMemberImage5;
    private ImageView mMemberImage6;
    private ImageView mMemberImage7;
    private ImageView mMemberImage8;

    private TextView memberName1;
    private TextView memberName2;
    private TextView memberName3;
    private TextView memberName4;
    private TextView memberName5;
    private TextView memberName6;
    private TextView memberName7;
    private TextView memberName8;

    /**
     * Always eight entries and indexed with the same i as memberImages, which has at most eight
     * entries, so every index stays in range.
     */
    private TextView[] memberNameTexts;

    /**
     * Looks up every view from all three layouts, because they share one content view, then shows
     * only the one section that matches circleType and isRead.
     */
    @Override
    protected void initViews() {
        super.initViews();
        // circleTitle has already been filled from the intent by initParams, so the title bar
        // shows the caller's title.
        setTitle(circleTitle);
        EventLog.trackEvent(getSelf(), "圈子_圈子信息");

        lecturerStateText = (TextView) findViewById(R.id.tv_lecturer_state);
        rankImage = (ImageView) findViewById(R.id.iv_rank);

        enterChatText = (TextView) findViewById(R.id.enter_chat);

        introText = (TextView) findViewById(R.id.tv_jieshao);
        announceText = (TextView) findViewById(R.id.tv_gonggao);
        lecturerNameText = (TextView) findViewById(R.id.tv_lecturer_name);
        lecturerFromText = (TextView) findViewById(R.id.tv_lecturer_from);
        memberNumberText = (TextView) findViewById(R.id.tv_member_number);
        memberCountText = (TextView) findViewById(R.id.tv_Member_Num);

        memberImage1 = (ImageView) findViewById(R.id.iv_menber_1);
        memberImage2 = (ImageView) findViewById(R.id.iv_menber_2);
        memberImage3 = (ImageView) findViewById(R.id.iv_menber_3);
        memberImage4 = (ImageView) findViewById(R.id.iv_menber_4);
        memberImage5 = (ImageView) findViewById(R.id.iv_menber_5);
        memberImage6 = (ImageView) findViewById(R.id.iv_menber_6);
        headImage = (ImageView) findViewById(R.id.iv_head);

        memberContentLayout = (RelativeLayout) findViewById(R.id.rl_member_content);

        mContentLayout = (RelativeLayout) findViewById(R.id.rl_M_Content);
        lecturerLayout = (LinearLayout) findViewById(R.id.layout_lecturer);
        memberLayout = (LinearLayout) findViewById(R.id.layout_member);
        clubLayout = (LinearLayout) findViewById(R.id.layout_club);
        secondLayout = (LinearLayout) findViewById(R.id.ll_second);

        // 金银牌俱乐部
        clubMemberImage1 = (ImageView) findViewById(R.id.club_member_1);
        clubMemberImage2 = (ImageView) findViewById(R.id.club_member_2);
        clubMemberImage3 = (ImageView) findViewById(R.id.club_member_3);
        clubMemberImage4 = (ImageView) findViewById(R.id.club_member_4);
        clubMemberImage5 = (ImageView) findViewById(R.id.club_member_5);
        clubMemberImage6 = (ImageView) findViewById(R.id.club_member_6);
        clubMemberNumText = (TextView) findViewById(R.id.club_member_num);

        // 推送开关
        actionButton = (Button) findViewById(R.id.btn_button);
        pushToggleImage = (ImageView) findViewById(R.id.view_btn_circle);
        switchLayout = (FrameLayout) findViewById(R.id.fl_switch);

        // These four views send their clicks to onClick, which tells them apart by view id.
        switchLayout.setOnClickListener(this);
        memberContentLayout.setOnClickListener(this);
        mContentLayout.setOnClickListener(this);
        enterChatText.setOnClickListener(this);

        // 成员
        mMemberImage1 = (ImageView) findViewById(R.id.iv_M_1);
        mMemberImage2 = (ImageView) findViewById(R.id.iv_M_2);
        mMemberImage3 = (ImageView) findViewById(R.id.iv_M_3);
        mMemberImage4 = (ImageView) findViewById(R.id.iv_M_4);
        mMemberImage5 = (ImageView) findViewById(R.id.iv_M_5);
        mMemberImage6 = (ImageView) findViewById(R.id.iv_M_6);
        mMemberImage7 = (ImageView) findViewById(R.id.iv_M_7);
        mMemberImage8 = (ImageView) findViewById(R.id.iv_M_8);

        memberName1 = (TextView) findViewById(R.id.name_1);
        memberName2 = (TextView) findViewById(R.id.name_2);
        memberName3 = (TextView) findViewById(R.id.name_3);
        memberName4 = (TextView) findViewById(R.id.name_4);
        memberName5 = (TextView) findViewById(R.id.name_5);
        memberName6 = (TextView) findViewById(R.id.name_6);
        memberName7 = (TextView) findViewById(R.id.name_7);
        memberName8 = (TextView) findViewById(R.id.name_8);

        // 金银牌俱乐部
        clubMemberItem1 = findViewById(R.id.ll_club_member_1);
        clubMemberItem2 = findViewById(R.id.ll_club_member_2);
        clubMemberItem3 = findViewById(R.id.ll_club_member_3);
        clubMemberItem4 = findViewById(R.id.ll_club_member_4);
        clubMemberItem5 = findViewById(R.id.ll_club_member_5);
        clubMemberItem6 = findViewById(R.id.ll_club_member_6);

        // 金牌大讲堂
        memberItem1 = findViewById(R.id.ll_menber_1);
        memberItem2 = findViewById(R.id.ll_menber_2);
        memberItem3 = findViewById(R.id.ll_menber_3);
        memberItem4 = findViewById(R.id.ll_menber_4);
        memberItem5 = findViewById(R.id.ll_menber_5);
        memberItem6 = findViewById(R.id.ll_menber_6);

        // For example, startCircleInfo with circleType 1 gives isRead true, so this test fails and
        // the city layout with eight slots is used; startCircleInfoForResult with circleType 1
        // shows the six-slot club layout.
        if (circleType == 2) {
            // 金牌大讲堂
            lecturerLayout.setVisibility(View.VISIBLE);
            memberLayout.setVisibility(View.GONE);
            clubLayout.setVisibility(View.GONE);
            memberImages = new ImageView[]{
                    memberImage1, memberImage2, memberImage3,
                    memberImage4, memberImage5, memberImage6
            };
            memberItems = new View[]{
                    memberItem1, memberItem2, memberItem3,
                    memberItem4, memberItem5, memberItem6
            };
        } else if (circleType == 1 && !isRead) {
            // 金银牌俱乐部
            lecturerLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.GONE);
            clubLayout.setVisibility(View.VISIBLE);
            memberImages = new ImageView[]{
                    clubMemberImage1, clubMemberImage2, clubMemberImage3,
                    clubMemberImage4, clubMemberImage5, clubMemberImage6
            };
            memberItems = new View[]{
                    clubMemberItem1, clubMemberItem2, clubMemberItem3,
                    clubMemberItem4, clubMemberItem5, clubMemberItem6
            };
        } else {
            // 城市圈子
            lecturerLayout.setVisibility(View.GONE);
            clubLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.VISIBLE);
            memberImages = new ImageView[]{
                    mMemberImage1, mMemberImage2, mMemberImage3,
                    mMemberImage4, mMemberImage5, mMemberImage6,
                    mMemberImage7, mMemberImage8
            };
        }

        // Built for every layout; for circleType 2 the member loop hides each name, so the lecture
        // layout shows avatars only.
        memberNameTexts = new TextView[]{
                memberName1, memberName2, memberName3,
                memberName4, memberName5, memberName6,
                memberName7, memberName8
        };

        // In read mode the user can only browse, so the enter-chat entry is removed from the
        // screen.
        if (isRead) {
            enterChatText.setVisibility(View.GONE);
        } else {
            enterChatText.setVisibility(View.VISIBLE);
        }

        // Passes the groupId from the intent; the retry listener in showLoadFailed reuses the same
        // field.
        loadCircleInfo(groupId);
    }

    @Override
    public String getEventName() {
        // The event name carries the group id as a query parameter, so each circle is tracked
        // separately.
        return "app://agent.a.xf/groupInformation?groupId=" + groupId;
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.act_circle_info;
    }

    @Override
    public void finish() {
        // Calls the base-class helper goToMainIfNotRunning before the activity is closed.
        goToMainIfNotRunning();
        super.finish();
    }

    @Override
    protected void onLeftClick(View v) {
        // The result must be set before super closes the activity, because the result is delivered
        // when the activity finishes.
        setResult(RESULT_OK);
        super.onLeftClick(v);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        if (intent != null) {
            groupId = intent.getStringExtra("groupId");
            circleTitle = intent.getStringExtra("title");
            isAccessible = intent.getBooleanExtra("accessible", false);
            isRead = intent.getBooleanExtra("read", false);
            circleType = intent.getIntExtra("circleType", 0);
        }
    }

    /**
     * 显示正文内容
     */
    protected void showContent() {
        // Shows the content section and hides the loading and failure sections.
        findViewById(R.id.content).setVisibility(View.VISIBLE);// 内容
        findViewById(R.id.loading).setVisibility(View.GONE);// 加载
        findViewById(R.id.loadFailed).setVisibility(View.GONE);// 加载失败
        View loadingView = findViewById(R.id.pbLoading);// 加载动画
        if (loadingView != null) {
            ImageView imageView = (ImageView) loadingView;
            // The loading view is stopped and hidden only when its drawable is a frame animation;
            // otherwise its visibility is left as it was.
            if (imageView.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable mpbAnimation = (AnimationDrawable) ((ImageView) loadingView).getDrawable();
                mpbAnimation.stop();
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示加载失败
     */
    protected void showLoadFailed() {
        // Switches to the failure section and makes a tap on it run loadCircleInfo again. Each
        // failure replaces the earlier click listener rather than adding another one.
        findViewById(R.id.content).setVisibility(View.GONE);// 内容
        findViewById(R.id.loading).setVisibility(View.GONE);// 加载
        findViewById(R.id.loadFailed).setVisibility(View.VISIBLE);// 加载失败
        findViewById(R.id.loadFailed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCircleInfo(groupId);
            }
        });
        View loadingView = findViewById(R.id.pbLoading);// 加载动画
        if (loadingView != null) {
            ImageView imageView = (ImageView) loadingView;
            if (imageView.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable mpbAnimation = (AnimationDrawable) ((ImageView) loadingView).getDrawable();
                mpbAnimation.stop();
            }
            // Unlike in showContent, the loading view is hidden here whether or not its drawable
            // is a frame animation.
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示拼命加载框
     */
    protected void showLoading() {
        // Hides the content and failure sections, then starts the rotate animation on the loading
        // image after setting its drawable.
        findViewById(R.id.content).setVisibility(View.GONE);// 内容
        findViewById(R.id.loading).setVisibility(View.VISIBLE);// 加载
        findViewById(R.id.loadFailed).setVisibility(View.GONE);// 加载失败
        View loadingView = findViewById(R.id.pbLoading);// 加载动画
        if (loadingView != null) {
            loadingView.requestFocus();
            ImageView imageView = (ImageView) loadingView;
            imageView.setImageResource(R.drawable.loadingbg2);
            Animation anim = AnimationUtils.loadAnimation(getSelf(), R.anim.rotate_loading);
            imageView.startAnimation(anim);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求圈子信息
     */
    private void loadCircleInfo(String groupId) {
        // Builds the group URL from the current IM user's id and the group id; joinCircle sends
        // its PUT to this same path.
        String url = "/agents/" + ImSingleton.getInstance().getUserId() + "/groups/" + groupId;
        NetJson.getInstance(getSelf()).get(url, "", new I_OnAttachJson() {

            @Override
            public void onStart() {
                // Each request, including a retry from the failure section, first switches the
                // screen to the loading state.
                Act_CircleInfo.this.showLoading();
            }

            @Override
            public void onBody(String json) {
                // The content section is shown before the entity is checked, so a null parse
                // result, such as Gson returns for empty input, leaves the labels unfilled instead
                // of showing the failure section.
                AgentCircleEntity entity = new Gson().fromJson(json, AgentCircleEntity.class);
                showContent();
                if (entity != null) {
                    pushStatus = entity.isPush;
                    // 推送开关状态
                    if (pushStatus == 1) {
                        pushToggleImage.setSelected(true);
                        pushToggleImage.setBackgroundResource(R.drawable.bg_btn_hint_record_circle_selected);
                        // Copying the current layout params keeps the knob's width and height, so
                        // only its gravity changes.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(pushToggleImage.getLayoutParams());
                        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                        pushToggleImage.setLayoutParams(params);
                        actionButton.setSelected(true);
                        actionButton.setPadding(getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_10), 0,
                                getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_30), 0);
                    } else {
                        pushToggleImage.setSelected(false);
                        pushToggleImage.setBackgroundResource(R.drawable.bg_btn_hint_record_circle_unselected);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(pushToggleImage.getLayoutParams());
                        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                        pushToggleImage.setLayoutParams(params);
                        actionButton.setSelected(false);
                        actionButton.setPadding(getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_30), 0,
                                getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_10), 0);
                    }
                    // 金牌大讲堂
                    // 是否是大讲堂
                    if (circleType == 2) {
                        if (entity.lecturer != null) {
                            // Status 0 shows the in-progress badge; every other status shows the
                            // ended badge.
                            if (entity.lecturer.status == 0) {
                                lecturerStateText.setBackgroundResource(R.drawable.icon_kaijiangzhong);
                            } else {
                                lecturerStateText.setBackgroundResource(R.drawable.icon_yijieshu);
                            }
                            lecturerNameText.setText(entity.lecturer.name);
                            lecturerFromText.setText(entity.lecturer.storeName);
                            memberNumberText.setText(entity.memberCnt + "人在线");
                            // The portrait URL is rewritten by substring replacement, so only URLs
                            // that contain "100s100" change before the image is loaded.
                            ImageUtils.displayImage(entity.lecturer.portrait.replace("100s100", "250s250"), headImage, AppContext.instance.imageOptions);
                            // 排名图标
                            if (entity.lecturer.rank == 1) {
                                rankImage.setImageResource(R.drawable.icon_jin2);
                            } else if (entity.lecturer.rank == 2) {
                                rankImage.setImageResource(R.drawable.icon_yin2);
                            } else if (entity.lecturer.rank == 3) {
                                rankImage.setImageResource(R.drawable.icon_tong2);
                            } else if (entity.lecturer.rank == 4) {
                                rankImage.setImageResource(R.drawable.icon_pu2);
                            }
                        }
                    } else if (circleType == 1 && !isRead) {
                        // 金银牌俱乐部
                        clubMemberNumText.setText(entity.memberCnt + "人");
                    } else {
                        // 城市圈子
                        memberCountText.setText(entity.memberCnt + "人");
                    }
                    introText.setText(entity.intro);// 圈子介绍
                    announceText.setText(entity.announce);// 最新公告
                    // 圈子成员
                    if (entity.members != null) {
                        // 成员
                        int count = entity.members.size();
                        for (int i = 0; i < memberImages.length; i++) {
                            if (i < count) {
                                memberImages[i].setVisibility(View.VISIBLE);
                                // The member's agentId is stored as an Integer tag, and the click
                                // handler reads it back to open that agent's detail page.
                                memberImages[i].setTag(Integer.valueOf(entity.members.get(i).agentId));
                                ImageUtils.displayImage(((entity.members.get(i)).portrait).replace("100s100", "200s200"), memberImages[i], AppContext.instance.imageOptions);
                                memberImages[i].setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (circleType == 1) {
                                            EventLog.trackEvent(getSelf(), "金银牌俱乐部_圈子信息_头像");
                                        } else if (circleType == 2) {
                                            EventLog.trackEvent(getSelf(), "金牌大讲堂_圈子信息_头像");
                                        } else if (circleType == 3) {
                                            EventLog.trackEvent(getSelf(), "城市圈子_圈子信息_头像");
                                        } else if (circleType == 4) {
                                            EventLog.trackEvent(getSelf(), "项目圈子_圈子信息_头像");
                                        }
                                        // A type-specific event is logged first when circleType is
                                        // 1 to 4, and the general avatar event is always logged
                                        // after it.
                                        EventLog.trackEvent(getSelf(), "圈子_圈子信息_头像");
                                        Act_AgentDetailInfo.start(getSelf(), ((Integer) v.getTag()).intValue());
                                    }
                                });
                                if (circleType == 2) {
                                    memberNameTexts[i].setVisibility(View.GONE);
                                } else {
                                    memberNameTexts[i].setVisibility(View.VISIBLE);
                                    memberNameTexts[i].setText((entity.members.get(i)).name);
                                }
                            } else {
                                // The container check is needed because memberItems is null in the
                                // city layout.
                                memberNameTexts[i].setVisibility(View.GONE);
                                memberImages[i].setVisibility(View.GONE);
                                if (memberItems != null) {
                                    memberItems[i].setVisibility(View.GONE);
                                }
                            }
                        }
                        // With three or fewer members everything fits in the first row, so the
                        // second row is hidden; four or more shows it.
                        if (count <= 3) {
                            secondLayout.setVisibility(View.GONE);
                        } else {
                            secondLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public boolean handleError(int errno, String error) {
                // Any failed load shows the failure section with its retry action.
                showLoadFailed();
                return false;
            }

            @Override
            public void showLoading(boolean isLoading) {

            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The whole switch frame is the tap target, not the knob image itself.
            case R.id.fl_switch:
                togglePush();
                break;

            case R.id.enter_chat:
                // 圈子
                if (circleType == 1) {
                    EventLog.trackEvent(getSelf(), "金银牌俱乐部_进入圈子");
                } else if (circleType == 2) {
                    EventLog.trackEvent(getSelf(), "金牌大讲堂_进入圈子");
                } else if (circleType == 3) {
                    EventLog.trackEvent(getSelf(), "城市圈子_进入圈子");
                } else if (circleType == 4) {
                    EventLog.trackEvent(getSelf(), "项目圈子_进入圈子");
                }
                // Already accessible means there is nothing to join, so the screen just closes;
                // otherwise the join request runs and closes the screen only if it succeeds.
                if (isAccessible) {
                    finish();
                } else {
                    joinCircle(groupId);// 进入聊天
                }
                break;
            // Both member areas open the same member list, with the general event logged after any
            // type-specific one.
            case R.id.rl_member_content:
            case R.id.rl_M_Content:
                if (circleType == 1) {
                    EventLog.trackEvent(getSelf(), "金银牌俱乐部_圈子信息_圈子成员");
                } else if (circleType == 2) {
                    EventLog.trackEvent(getSelf(), "金牌大讲堂_圈子信息_圈子成员");
                } else if (circleType == 3) {
                    EventLog.trackEvent(getSelf(), "城市圈子_圈子信息_圈子成员");
                } else if (circleType == 4) {
                    EventLog.trackEvent(getSelf(), "项目圈子_圈子信息_圈子成员");
                }
                EventLog.trackEvent(getSelf(), "圈子_圈子信息_圈子成员");
                // 圈子成员
                ACT_ChatCircleMember.start(getSelf(), groupId, circleTitle, circleType);
                break;
        }
    }

    /**
     * Requests the opposite of the current state: pushStatus 1 sends 0, and any other value sends
     * 1 as the last path segment.
     */
    private void togglePush() {
        int status = 1;
        if (pushStatus == 1) {
            status = 0;
        }
        String url = "/agents/" + ImSingleton.getInstance().getUserId() + "/groups/" + groupId + "/push/" + status;
        // Copied into a final local so the callback can apply exactly the status that was
        // requested.
        final int newStatus = status;
        NetJson.getInstance(getSelf()).post(url, "", new I_OnAttachJson() {
            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String json) {
                // pushStatus and the switch change only after the server accepts the change, so a
                // failed request leaves the old state showing.
                pushStatus = newStatus;
                if (newStatus == 1) {
                    pushToggleImage.setSelected(true);
                    pushToggleImage.setBackgroundResource(R.drawable.bg_btn_hint_record_circle_selected);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(pushToggleImage.getLayoutParams());
                    params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                    pushToggleImage.setLayoutParams(params);
                    actionButton.setSelected(true);
                    actionButton.setPadding(getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_10), 0,
                            getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_30), 0);
                } else {
                    pushToggleImage.setSelected(false);
                    pushToggleImage.setBackgroundResource(R.drawable.bg_btn_hint_record_circle_unselected);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(pushToggleImage.getLayoutParams());
                    params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                    pushToggleImage.setLayoutParams(params);
                    actionButton.setSelected(false);
                    actionButton.setPadding(getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_30), 0,
                            getResources().getDimensionPixelSize(R.dimen.btn_hint_padding_10), 0);
                }
            }

            @Override
            public boolean handleError(int errno, String error) {
                // Failures are not reported on this screen; the switch simply keeps its previous
                // state.
                return false;
            }

            @Override
            public void showLoading(boolean isLoading) {

            }
        });
    }

    /**
     * 加入圈
     */
    private void joinCircle(String groupId) {
        // A PUT to the group path joins the current user to the circle.
        String url = "/agents/" + ImSingleton.getInstance().getUserId() + "/groups/" + groupId;
        NetJson.getInstance(getSelf()).put(url, "", new I_OnAttachJson() {
            @Override
            public void onStart() {
                // This progress dialog is dismissed by showLoading below, whatever isLoading flag
                // is passed.
                showProgressDialogOnUi("加入中...");
            }

            @Override
            public void onBody(String json) {
                // After a successful join the screen closes; no result is set here.
                finish();
            }

            @Override
            public boolean handleError(int errno, String error) {
                // 等级不足，无法进入圈子
                if (errno == 90145) {
                    new AlertDialogFragment.Builder(Act_CircleInfo.this)
                            .setMessage("您的等级尚未达到银牌以上，\n还不能进入此圈子哦")
                            .setCancelable(true)
                            .setNegativeButton("默默努力", 0xFF212121, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // Both dialog buttons log events only for circle types 1 and
                                    // 2.
                                    if (circleType == 1) {
                                        EventLog.trackEvent(getSelf(), "金银牌俱乐部_进入圈子_默默努力");
                                    } else if (circleType == 2) {
                                        EventLog.trackEvent(getSelf(), "金牌大讲堂_进入圈子_默默努力");
                                    }
                                }
                            })
                            .setPositiveButton("提高等级", 0xFFF25824, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (circleType == 1) {
                                        EventLog.trackEvent(getSelf(), "金银牌俱乐部_进入圈子_提高等级");
                                    } else if (circleType == 2) {
                                        EventLog.trackEvent(getSelf(), "金牌大讲堂_进入圈子_提高等级");
                                    }
                                    // Besides logging, the positive button opens the agent level
                                    // screen.
                                    ACT_AgentLevel.start(getSelf());
                                }
                            }).create()
                            .show(getSupportFragmentManager(), "dialog");
                    return true;
                }
                return false;
            }

            @Override
            public void showLoading(boolean isLoading) {
                dismissProgressDialogOnUi();
            }
        }, true);
    }
}
