/*
 * Drives a status bar for appointment and viewing tasks. Each handle method decides which icon,
 * texts and buttons are visible and sets their labels and click listeners; the timed ones also
 * start a countdown through startTask. The countdown redraws the first text every 100 ms as hours,
 * minutes and seconds with a tenths digit. When it ends, the handler's callback replaces the
 * countdown with a follow-up message. The end moment is kept on the elapsed-realtime clock, so
 * cancelling on detach and rebuilding on attach resume from the real remaining time rather than
 * the original duration.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;

import java.util.ArrayList;
import java.util.List;

public class EsfLayoutAppointEditView extends LinearLayout {
    /**
     * Both shorter constructors chain here, so init runs once per instance whichever constructor
     * is used.
     */
    public EsfLayoutAppointEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public EsfLayoutAppointEditView(Context context) {
        this(context, null);
    }

    public EsfLayoutAppointEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayout esfLlClock;
    public ImageView esfIvIcon;
    public TextView esfTvText2;
    public TextView esfTvText1;
    public TextView esfBtn1;
    public TextView esfBtn2;
    CountDownTimer countDownTimer;
    /**
     * These are millisecond sizes that format uses to split the remaining time into units.
     */
    int hourInMilli = 1000 * 60 * 60;
    int minInMilli = 1000 * 60;
    int secInMilli = 1000;
    /**
     * Duration passed to the latest startTask; the running timer is built from it.
     */
    long mLeftTime;
    /**
     * Absolute end time on SystemClock.elapsedRealtime, which keeps counting during deep sleep and
     * ignores wall-clock changes. This lets the remaining time be recomputed after a detach.
     */
    private long mEndTime;
    /**
     * Kept so that a restart from onAttachedToWindow reuses the callback of the last startTask.
     */
    private Callback mCallback;

    private void init() {
        inflate(getContext(), R.layout.esf_layout_appoint_edit, this);
        esfLlClock = findViewById(R.id.esf_ll_clock);
        esfIvIcon = findViewById(R.id.esf_iv_icon);
        esfTvText1 = findViewById(R.id.esf_tv_text1);
        esfTvText2 = findViewById(R.id.esf_tv_text2);
        esfBtn1 = findViewById(R.id.esf_tv_btn1);
        esfBtn2 = findViewById(R.id.esf_tv_btn2);
        viewList.add(esfIvIcon);
        viewList.add(esfBtn1);
        viewList.add(esfBtn2);
        viewList.add(esfTvText1);
        viewList.add(esfTvText2);
    }

    //自己的约带时间
    public void startTask(long shiCha, Callback callback) {
        // shiCha is the remaining time in milliseconds. It is stored both as a duration and as an
        // end time so a later reattach can work out what is left. Cancelling any previous timer
        // first means repeated calls never leave two timers writing to the same text.
        mLeftTime = shiCha;
        mEndTime = SystemClock.elapsedRealtime() + shiCha;
        mCallback = callback;
        if (this.countDownTimer != null) countDownTimer.cancel();
        // The 100 ms interval matches the tenths digit produced by format. The callback's onTick
        // receives whole seconds, so 5,350 ms left reports 5.
        countDownTimer = new CountDownTimer(mLeftTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                esfTvText1.setText(format(millisUntilFinished));
                if (callback != null) callback.onTick(millisUntilFinished / 1000);
            }

            // Nulling the field marks the countdown as finished, so onAttachedToWindow neither
            // restarts it nor fires onFinish a second time.
            @Override
            public void onFinish() {
                EsfLayoutAppointEditView.this.countDownTimer = null;
                if (callback != null) callback.onFinish();
            }
        };
        countDownTimer.start();
    }

    /**
     * A non-null timer means a countdown was started and has not finished. If time remains, the
     * timer is rebuilt from the end time; if time ran out while the view was detached, the finish
     * callback runs now instead. A timer started before the view was first attached is recreated
     * here with its remaining time.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownTimer != null) {
            long left = mEndTime - SystemClock.elapsedRealtime();
            if (left > 0) {
                startTask(left, mCallback);
            } else {
                countDownTimer = null;
                if (mCallback != null) mCallback.onFinish();
            }
        }
    }

    /**
     * Cancels without clearing the field, which is how onAttachedToWindow recognises an unfinished
     * countdown and resumes it.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * When startTask calls this interface, onTick receives whole seconds remaining rather than
     * milliseconds.
     */
    public interface Callback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    List<View> viewList = new ArrayList<>();

    //约带
    public void handleAppoint(long diff, OnClickListener agreeListener, OnClickListener rejectListener) {
        // Shows the full two-button layout: countdown icon and text, message, and both buttons,
        // with the reject action on the first button. diff is the remaining time in milliseconds.
        // At zero or below the countdown is skipped and the follow-up message is shown at once;
        // otherwise the same collapse happens in the timer's onFinish.
        esfLlClock.setVisibility(View.VISIBLE);
        esfIvIcon.setVisibility(VISIBLE);
        esfTvText1.setVisibility(VISIBLE);
        esfTvText2.setVisibility(VISIBLE);
        esfBtn1.setVisibility(VISIBLE);
        esfBtn2.setVisibility(VISIBLE);
        esfTvText2.setText("内处理，享额外积分");
        esfBtn1.setText("业主拒绝");
        esfBtn2.setText("业主同意");
        // The first button's text colour and outline are reset here because handleEditAppointTime
        // restyles that same button red.
        esfBtn1.setTextColor(getResources().getColor(R.color.esf_text_title));
        esfBtn1.setBackgroundResource(R.drawable.esf_shap_3dp_black_storke_transparent);
        esfBtn1.setOnClickListener(rejectListener);
        esfBtn2.setOnClickListener(agreeListener);
        if (diff <= 0) {
            esfIvIcon.setVisibility(GONE);
            esfTvText1.setVisibility(GONE);
            esfTvText2.setText("马上跟进处理，享积分收益");
        } else {
            startTask(diff, new Callback() {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    esfIvIcon.setVisibility(GONE);
                    esfTvText1.setVisibility(GONE);
                    esfTvText2.setText("马上跟进处理，享积分收益");
                }
            });
        }
    }


    //补充带看
    public void handleCompleteAppointTime(long diff, OnClickListener completeTimeListener) {
        // Works like handleAppoint but with a single action: the first button is hidden and only
        // the second button gets a listener, with the same expiry handling for diff.
        esfLlClock.setVisibility(View.VISIBLE);
        esfIvIcon.setVisibility(VISIBLE);
        esfTvText1.setVisibility(VISIBLE);
        esfTvText2.setVisibility(VISIBLE);
        esfBtn1.setVisibility(GONE);
        esfBtn2.setVisibility(VISIBLE);
        esfTvText2.setText("内补充，享额外积分");
        esfBtn2.setText("补充看房时间");
        esfBtn2.setOnClickListener(completeTimeListener);
        if (diff <= 0) {
            esfIvIcon.setVisibility(GONE);
            esfTvText1.setVisibility(GONE);
            esfTvText2.setText("马上跟进处理，享积分收益");
        } else {
            startTask(diff, new Callback() {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    esfIvIcon.setVisibility(GONE);
                    esfTvText1.setVisibility(GONE);
                    esfTvText2.setText("马上跟进处理，享积分收益");
                }
            });
        }
    }

    //修改带看时间
    public void handleEditAppointTime(OnClickListener agreeListener, OnClickListener changeListener, boolean isShowRefuse) {
        // Hides the whole clock block and reuses the first button as the change-time action with
        // red styling. No countdown is started here.
        esfLlClock.setVisibility(View.GONE);
        esfBtn1.setVisibility(VISIBLE);
        esfBtn2.setVisibility(GONE);
        esfBtn1.setText("修改时间");
        esfBtn1.setTextColor(getResources().getColor(R.color.esf_text_red));
        esfBtn1.setBackgroundResource(R.drawable.esf_shap_3dp_red_storke_transparent);
        esfBtn2.setOnClickListener(agreeListener);
        esfBtn1.setOnClickListener(changeListener);
    }

    //带看
    public void handleLead(long diff, OnClickListener agreeListener, OnClickListener rejectListener) {
        // Uses the same visibility, first-button styling and countdown handling as handleAppoint,
        // with its own button labels and message.
        esfLlClock.setVisibility(View.VISIBLE);
        esfIvIcon.setVisibility(VISIBLE);
        esfTvText1.setVisibility(VISIBLE);
        esfTvText2.setVisibility(VISIBLE);
        esfBtn1.setVisibility(VISIBLE);
        esfBtn2.setVisibility(VISIBLE);
        esfTvText2.setText("内补充，享额外积分");
        esfBtn1.setText("带看失败");
        esfBtn2.setText("带看成功");
        esfBtn1.setTextColor(getResources().getColor(R.color.esf_text_title));
        esfBtn1.setBackgroundResource(R.drawable.esf_shap_3dp_black_storke_transparent);
        esfBtn1.setOnClickListener(rejectListener);
        esfBtn2.setOnClickListener(agreeListener);
        if (diff <= 0) {
            esfIvIcon.setVisibility(GONE);
            esfTvText1.setVisibility(GONE);
            esfTvText2.setText("马上跟进处理，享积分收益");
        } else {
            startTask(diff, new Callback() {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    esfIvIcon.setVisibility(GONE);
                    esfTvText1.setVisibility(GONE);
                    esfTvText2.setText("马上跟进处理，享积分收益");
                }
            });
        }
    }

    /**
     * Splits the milliseconds by successive division and remainder. For 3,725,350 ms, 1 hour
     * leaves 125,350, 2 minutes leave 5,350, 5 seconds leave 350, and 350 / 100 gives a tenths
     * digit of 3. The result is shown as "1小时2分钟5.3秒" with the unit words shrunk, and the numbers
     * are not zero-padded.
     */
    private CharSequence format(long millisUntilFinished) {
        long hour = millisUntilFinished / hourInMilli;
        long hourMod = millisUntilFinished - hour * hourInMilli;
        long min = hourMod / minInMilli;
        long minMod = hourMod - min * minInMilli;
        long sec = minMod / secInMilli;
        long secMod = minMod - sec * secInMilli;
        long mill = secMod / 100;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(String.valueOf(hour)).append(getSizeSpan("小时")).append(String.valueOf(min)).append(getSizeSpan("分钟")).append(String.valueOf(sec)).append(".").append(String.valueOf(mill)).append(getSizeSpan("秒"));
        return ssb;
    }

    /**
     * Wraps a unit word in an 80% RelativeSizeSpan so the numbers stand out. A new span is created
     * on each call so that each unit word carries its own span.
     */
    private CharSequence getSizeSpan(String s) {
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
        SpannableString sp = new SpannableString(s);
        sp.setSpan(sizeSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }
}
