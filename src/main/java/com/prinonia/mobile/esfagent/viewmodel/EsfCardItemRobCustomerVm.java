/*
 * Holds the display state of one grab-able customer card for data binding. parseEntity copies an
 * EsfCustomerDetailVo into properties and starts two countdowns. MyCount runs over the grab time,
 * showing the remaining time and button text on each tick. When it ends, it switches the card to
 * type 2 with the point price and "立即抢". MyCountInTime runs separately over the expiry time and
 * rewrites robCustSurplusTime until it reads "已失效". Clicks from the layout go through
 * onRoundButtonClick, onImClick and onItemClick to one shared OnItemClickListener. Both timers run
 * until they finish or setTimeDownFinish and setTimeDownInTimeFinish cancel them.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.entity.EsfCustomerDetailVo;
import com.prinonia.mobile.esfagent.helper.CustomerListItemHelper;
import com.prinonia.mobile.esfagent.utils.DateUtil;

import java.util.List;

public class EsfCardItemRobCustomerVm extends BaseObservable {
    private String robPoint;
    private String robCustSurplusTime;
    /**
     * Full grab countdown length in milliseconds, as last passed to setTimeLong.
     */
    long timeLong;
    private long millisUntilFinished;
    /**
     * Timers owned by this item. Each is cancelled and replaced whenever its duration setter runs,
     * so at most one of each runs per item.
     */
    private MyCount mc;
    private MyCountInTime myCountInTime;
    /**
     * Starts empty. parseEntity fills it with the point price, and MyCount rewrites it on each
     * visible tick and at the end.
     */
    String timeCount = "";
    private String buttonTex;
    String name;
    private String followStr;
    private String browseStr;
    private long robCustSurplusTimelong;
    private int bg;
    /**
     * Grab type from the entity. MyCount.onFinish sets it to 2, and onRoundButtonClick reports
     * whichever value is current at click time.
     */
    int type;
    String phone,intention,dynamic,robDesc,integral,robCusTime,browseConut,consultCount, authorAvatar,newBrowseCount,followCount,newFollowCount;

    Long userID;
    private int activeDataType;

    private int textColor;
    /**
     * When false, MyCount ticks stop updating the countdown text and millisUntilFinished, but
     * onFinish still runs.
     */
    boolean isVisibile = true;
    boolean connectAfterRob = false;
    String batchId, intentionTitle;
    private List<String> guidance;

    /**
     * Sets the intention row title, which parseEntity leaves unchanged.
     */
    public EsfCardItemRobCustomerVm() {
        setIntentionTitle("买房偏好");
    }

    /**
     * Cancels any running MyCount first, so a repeated call, for example on a rebound item, never
     * leaves two timers writing the same fields. millisUntilFinished is reset to the full length,
     * and ticks come every 1000 ms. CountDownTimer calls onFinish at once for a zero or negative
     * length, so the card then switches to type 2 immediately. Its callbacks are posted through a
     * Handler created on the constructing thread, so this must run on a thread with a Looper, such
     * as the main thread.
     */
    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
        setMillisUntilFinished(timeLong);
        setTimeDownFinish();//记得销毁
        mc = new MyCount(timeLong, 1000);
        mc.start();
    }

    public long getTimeLong() {
        return timeLong;
    }

    /**
     * Does nothing when no timer exists. A running CountDownTimer keeps calling back into this
     * item, so call this when the item is discarded.
     */
    public void setTimeDownFinish() {
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
    }

    /**
     * Same as setTimeDownFinish, for the expiry timer.
     */
    public void setTimeDownInTimeFinish() {
        if (myCountInTime != null) {
            myCountInTime.cancel();
            myCountInTime = null;
        }
    }

    /**
     * Remaining grab time from the latest visible tick, or the full length right after
     * setTimeLong. onFinish leaves it unchanged.
     */
    public long getMillisUntilFinished() {
        return millisUntilFinished;
    }

    public void setMillisUntilFinished(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
    }

    /**
     * Callbacks through which the host screen handles the card's three click targets.
     */
    public interface OnItemClickListener {
        void onRoundButtonClick(Long brokerId, String batchId, int type);

        void onIMButtonClick(Long brokerId);

        void onItemClick(EsfCustomerDetailVo customerDetailVo);
    }

    /**
     * Kept so onItemClick can hand the whole entity back.
     */
    EsfCustomerDetailVo customerDetailVo;

    /**
     * 从EsfCustomerDetailVo到EsfCardItemRobCustomerVm的实体转换
     */
    public EsfCardItemRobCustomerVm parseEntity(EsfCustomerDetailVo customerDetailVo) {
        // Starts the expiry timer first; the grab timer starts later from getRobSurplusTime.
        // customerId and userID both come from getFddCustId, so they hold the same id after
        // parsing.
        setRobCustSurplusTimelong(customerDetailVo.getRobCustSurplusTime());
        setRobPoint(customerDetailVo.getRobPoint() + "积分");
        customerId = customerDetailVo.getFddCustId();
        batchId = customerDetailVo.getBatchId();
        this.customerDetailVo = customerDetailVo;
        // TextUtils.isEmpty treats null and "" alike, so either shows "买家".
        setName(TextUtils.isEmpty(customerDetailVo.getName()) ? "买家" : customerDetailVo.getName());
        setRobCusTime(customerDetailVo.getRobCustTimeStr());
        setPhone(customerDetailVo.getMobile());
        setTimeLong(customerDetailVo.getRobSurplusTime());
        // Overwrites the suffixed value set above, so robPoint ends up as the bare number, e.g.
        // "5", and setTimeCount below makes it "5积分".
        setRobPoint(customerDetailVo.getRobPoint() + "");
        setType(customerDetailVo.getRobType());
        setUserID(customerDetailVo.getFddCustId());
        setActiveDataType(customerDetailVo.getActiveDataType());

        // activeDataType 0 picks the "房源" labels with browseConut and followCount; any other value
        // picks the "楼盘" labels with newBrowseCount and newFollowCount. The checks below copy
        // every positive count again whatever the branch. So with activeDataType 1 and a browse
        // count of 5, browseConut still becomes "5".
        if(customerDetailVo.getActiveDataType()==0){
            setBrowseStr("浏览房源数量");
            setFollowStr("关注房源数量");
            setBrowseConut(customerDetailVo.getBrowseConut() + "");
            setFollowCount(customerDetailVo.getFollowCount() + "");
        } else {
            setBrowseStr("浏览楼盘数量");
            setFollowStr("关注楼盘数量");
            setNewBrowseCount(customerDetailVo.getNewBrowseCount() + "");
            setNewFollowCount(customerDetailVo.getNewFollowCount() + "");
        }

        if (customerDetailVo.getBrowseConut() != null && customerDetailVo.getBrowseConut() > 0) {
            setBrowseConut(customerDetailVo.getBrowseConut() + "");
        }

        if (customerDetailVo.getFollowCount() != null && customerDetailVo.getFollowCount() > 0) {
            setFollowCount(customerDetailVo.getFollowCount() + "");
        }

        // Consult and guide counts only need to be non-null, so a zero shows as "0", unlike the
        // four counts that must be positive.
        if (customerDetailVo.getConsultCount() != null) {
            setConsultCount(customerDetailVo.getConsultCount() + "");
        }

        if (customerDetailVo.getNewBrowseCount() != null && customerDetailVo.getNewBrowseCount() > 0) {
            setNewBrowseCount(customerDetailVo.getNewBrowseCount() + "");
        }

        if (customerDetailVo.getNewFollowCount() != null && customerDetailVo.getNewFollowCount() > 0) {
            setNewFollowCount(customerDetailVo.getNewFollowCount() + "");
        }
        if (customerDetailVo.getGuideCount() != null) {
            setGuideCount(customerDetailVo.getGuideCount() + "");
        }

        setRobDesc(customerDetailVo.getRobDesc());
        // Initial text of the countdown slot, shown until the first visible tick replaces it.
        setTimeCount(getRobPoint() + "积分");

        // House type text and intention text from CustomerListItemHelper are joined with no
        // separator.
        setIntention(CustomerListItemHelper.getHouseTypeString(customerDetailVo.getNeedHouseTypes()) + CustomerListItemHelper.getIntentionString(customerDetailVo.getIntentionBlockList(), customerDetailVo.getIntentionDistrictList(), customerDetailVo.getHouseTypes(), customerDetailVo.getMaxArea(), customerDetailVo.getMaxPrice()));
        setAuthorAvatar(customerDetailVo.getPhoto());

        setConnectAfterRob(customerDetailVo.isConnectAfterRob());

        setCellName(customerDetailVo.getCellName());
        setGuidance(customerDetailVo.getGuidance());
        return this;
    }

    String guideCount;

    public String getNewBrowseCount() {
        return newBrowseCount;
    }

    public void setNewBrowseCount(String newBrowseCount) {
        this.newBrowseCount = newBrowseCount;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public String getNewFollowCount() {
        return newFollowCount;
    }

    public void setNewFollowCount(String newFollowCount) {
        this.newFollowCount = newFollowCount;
    }

    public String getGuideCount() {
        return guideCount;
    }

    public void setGuideCount(String guideCount) {
        this.guideCount = guideCount;
    }

    /**
     * 在出现没有详细推荐信息的时候，显示成 "- -"
     */
    public void setRecommendReason(String recommendReason) {
        setDynamic(getRecommenReason(recommendReason));
    }

    /**
     * TextUtils.isEmpty covers both null and "".
     */
    private String getRecommenReason(String reason) {
        if (TextUtils.isEmpty(reason)) {
            return "- -";
        } else {
            return reason;
        }
    }

    Long customerId;

    /**
     * 点击事件回调
     *
     * @param view
     */
    public void onRoundButtonClick(View view) {
        // Each handler does nothing while no listener is set. type is read at click time, so after
        // MyCount finishes the listener receives 2.
        if (listener != null) {
            listener.onRoundButtonClick(customerId, batchId, type);
        }
    }

    public void onImClick(View view) {
        if (listener != null) {
            // userID carries the same getFddCustId value as customerId.
            listener.onIMButtonClick(userID);
        }
    }

    public void onItemClick(View view) {
        if (listener != null) {
            listener.onItemClick(customerDetailVo);
        }
    }

    /**
     * Written by both setOnItemClickListener and setListener; whichever runs last wins.
     */
    OnItemClickListener listener;

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public String getIntentionTitle() {
        return intentionTitle;
    }

    public void setIntentionTitle(String intentionTitle) {
        this.intentionTitle = intentionTitle;
        notifyPropertyChanged(BR.intentionTitle);
    }

    @Bindable
    public String getIntention() {
        return intention;
    }

    public void setIntention(String intention) {
        this.intention = intention;
        notifyPropertyChanged(BR.intention);
    }

    @Bindable
    public String getDynamic() {
        return dynamic;
    }

    @Bindable
    public String getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(String timeCount) {
        this.timeCount = timeCount;
        notifyPropertyChanged(BR.timeCount);
    }

    /**
     * Starts true and only MyCount.onFinish sets it false; setTimeLong does not set it back.
     */
    boolean isTimeCounting = true;

    @Bindable
    public boolean isTimeCounting() {
        return isTimeCounting;
    }

    public void setTimeCounting(boolean timeCounting) {
        isTimeCounting = timeCounting;
        notifyPropertyChanged(BR.timeCounting);//提醒
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(BR.type);//提醒
    }

    @Bindable
    public String getRobCusTime() {
        return robCusTime;
    }

    public void setRobCusTime(String robCusTime) {
        this.robCusTime = robCusTime;
        notifyPropertyChanged(BR.robCusTime);
    }

    public String getBrowseConut() {
        return browseConut;
    }

    public void setBrowseConut(String browseConut) {
        this.browseConut = browseConut;
    }

    public String getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(String consultCount) {
        this.consultCount = consultCount;
    }

    public Long getUserID() {
        return userID;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    @Bindable
    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
        notifyPropertyChanged(BR.authorAvatar);
    }

    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
        notifyPropertyChanged(BR.dynamic);
    }

    @Bindable
    public String getRobDesc() {
        return robDesc;
    }

    public void setRobDesc(String robDesc) {
        this.robDesc = robDesc;
        notifyPropertyChanged(BR.robDesc);
    }

    @Bindable
    public String getIntegral() {
        return integral;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    /**
     * 设置监听，传递
     *
     * @param listener
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
        notifyPropertyChanged(BR.integral);
    }

    /**
     * Read only by MyCount.onTick, and its setter sends no notification.
     */
    public boolean isVisibile() {
        return isVisibile;
    }

    public void setVisibile(boolean visibile) {
        isVisibile = visibile;
    }

    @Bindable
    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
        notifyPropertyChanged(BR.bg);
    }

    @Bindable
    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        notifyPropertyChanged(BR.textColor);
    }

    @Bindable
    public String getButtonTex() {
        return buttonTex;
    }

    public void setButtonTex(String buttonTex) {
        this.buttonTex = buttonTex;
        notifyPropertyChanged(BR.buttonTex);
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
        notifyPropertyChanged(BR.customerId);
    }

    @Bindable
    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
        notifyPropertyChanged(BR.batchId);

    }

    @Bindable
    public String getBrowseStr() {
        return browseStr;
    }

    public void setBrowseStr(String browseStr) {
        this.browseStr = browseStr;
        notifyPropertyChanged(BR.browseStr);
    }

    @Bindable
    public String getFollowStr() {
        return followStr;
    }

    public void setFollowStr(String followStr) {
        this.followStr = followStr;
        notifyPropertyChanged(BR.followStr);
    }

    @Bindable
    public String getRobCustSurplusTime() {
        return robCustSurplusTime;
    }

    public void setRobCustSurplusTime(String robCustSurplusTime) {
        this.robCustSurplusTime = robCustSurplusTime;
        notifyPropertyChanged(BR.robCustSurplusTime);
    }

    public long getRobCustSurplusTimelong() {
        return robCustSurplusTimelong;
    }

    /**
     * Each call cancels any running MyCountInTime and starts a new one. A zero or negative
     * value shows "已失效" at once.
     */
    public void setRobCustSurplusTimelong(long robCustSurplusTimelong) {
        this.robCustSurplusTimelong = robCustSurplusTimelong;
        setTimeDownInTimeFinish();
        myCountInTime = new MyCountInTime(robCustSurplusTimelong, 1000);
        myCountInTime.start();
    }

    /**
     * Expiry countdown, ticking every 1000 ms. As an inner class it writes straight into this
     * item's robCustSurplusTime: remaining time from DateUtil.getTimeForViedo plus "后失效" while
     * running, then "已失效".
     */
    class MyCountInTime extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountInTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            setRobCustSurplusTime("已失效");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            setRobCustSurplusTime(DateUtil.getTimeForViedo(millisUntilFinished) + "后失效");
        }
    }

    @Bindable
    public String getRobPoint() {
        return robPoint;
    }

    public void setRobPoint(String robPoint) {
        this.robPoint = robPoint;
        notifyPropertyChanged(BR.robPoint);
    }

    public int getActiveDataType() {
        return activeDataType;
    }

    public void setActiveDataType(int activeDataType) {
        this.activeDataType = activeDataType;
    }

    @Bindable
    public boolean isConnectAfterRob() {
        return connectAfterRob;
    }

    public void setConnectAfterRob(boolean connectAfterRob) {
        this.connectAfterRob = connectAfterRob;
        notifyPropertyChanged(BR.connectAfterRob);//提醒
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    String cellName;

    public List<String> getGuidance() {
        return guidance;
    }

    public void setGuidance(List<String> guidance) {
        this.guidance = guidance;
    }

    /**
     * Grab countdown. Each visible tick writes the remaining time with "后结束" and the "1积分抢" button
     * text. The finish sets timeCounting false, type 2, the point text and "立即抢", whether or not
     * the item is visible.
     */
    class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p/>
         *                          例如 millisInFuture=10000 表示10秒
         * @param countDownInterval 表示 间隔 毫秒
         *                          <p/>
         *                          例如: countDownInterval = 1000; 表示每 1000 毫秒减一
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            setTimeCounting(false);
            setType(2);
            // getRobPoint holds the bare number here, so this gives e.g. "5积分", the same text
            // parseEntity set at the start.
            setTimeCount(getRobPoint() + "积分");
            setButtonTex("立即抢");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Hidden items skip updates while the timer keeps counting, so once visible again the
            // text catches up at the next tick.
            if (isVisibile) {
                setMillisUntilFinished(millisUntilFinished);
                setTimeCount(DateUtil.getTimeForViedo(millisUntilFinished) + "后结束");
                setButtonTex("1积分抢");
            }
        }
    }
}
