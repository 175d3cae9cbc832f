/*
 * Holds the display state of one customer item in the rob-customer list and pushes each change to
 * data binding. parseEntity copies an EsfCustomerDetailVo into bindable fields, formats the counts
 * and intention text, and starts a one-second countdown. Each tick of that countdown rewrites
 * timeCount, and its end marks the item as finished. Button and item clicks are forwarded, with
 * the item's ids and type, to a single OnItemClickListener. setAbTestType picks background and
 * text colour from the current type, so type should already be set when it runs.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfCustomerDetailVo;
import com.prinonia.mobile.esfagent.helper.CustomerListItemHelper;
import com.prinonia.mobile.esfagent.utils.DateUtil;

/**
 *
 * 抢客列表项 ViewModel
 *
 */

public class EsfItemRobCustomerVm extends BaseObservable {


    /**
     * Countdown started by setTimeLong. setTimeDownFinish cancels it and clears this reference, so
     * no later tick or finish callback changes the item.
     */
    private MyCount mc;
    String name;
    String phone;
    String batchId;
    /**
     * Customer id and batch id are set straight from the entity without a change notification;
     * they only travel out through onRoundButtonClick.
     */
    Long customerId;
    String intentionTitle;
    String intention;
    String dynamic;
    String timeCount;
    String authorAvatar;
    String robDesc;
    String integral;
    private int bg;
    private int     textColor;
    long timeLong;
    /**
     * Starts true, and within this class only the countdown's onFinish clears it.
     */
    boolean isTimeCounting = true;
    /**
     * While false, ticks keep running but stop rewriting timeCount; only setVisibile changes it.
     */
    boolean isVisibile = true;
    boolean isFragment = false;

    String robCusTime;
    String browseConut;
    String consultCount;


  /**
   * Filled with the same fddCustId as customerId and sent by onImClick.
   */
  Long userID ;

    /**
     * 抢客状态
     */
    int type;
    /**
     * Value 2 selects the highlighted colours in setAbTestType, and value 3 makes onItemClick
     * ignore the click.
     */
    int abTestType;

    OnItemClickListener listener;

    EsfCustomerDetailVo customerDetailVo;

    public EsfItemRobCustomerVm() {
        setIntentionTitle("买房偏好");
    }


    /**
     * Builds a timer ticking every 1000 ms for timeLong milliseconds and starts it. A timeLong of
     * 0 or less makes CountDownTimer.start call onFinish at once, inside this call.
     */
    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;

        mc = new MyCount(timeLong, 1000);
        mc.start();
    }

    /**
     * A second call does nothing because mc is already null after the first.
     */
    public void setTimeDownFinish() {
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
    }


    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕
            // At zero the item leaves the counting state, switches to type 2 and shows the end
            // text. bg and textColor are not recomputed here, because only setAbTestType sets
            // them.
            setTimeCounting(false);
            setType(2);
            setTimeCount("1积分抢客已结束");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            // Formats the remaining milliseconds with DateUtil.getTimeForViedo about once a
            // second. The update is skipped while isVisibile is false, though the timer keeps
            // running.
            if (isVisibile) {
                setTimeCount("" + DateUtil.getTimeForViedo(millisUntilFinished));
            }

        }
    }

    public EsfItemRobCustomerVm parseEntity(EsfCustomerDetailVo customerDetailVo) {
        customerId = customerDetailVo.getFddCustId();
        batchId = customerDetailVo.getBatchId();
        this.customerDetailVo = customerDetailVo;
        // A null or empty name falls back to the generic buyer label.
        setName(TextUtils.isEmpty(customerDetailVo.getName()) ? "买家" :customerDetailVo.getName());
        setRobCusTime(customerDetailVo.getRobCustTimeStr());
        setPhone(customerDetailVo.getMobile());
        // With a robSurplusTime of 0 or less, onFinish runs here, and the type 2 and end text it
        // sets are then replaced by the setType and setTimeCount calls below.
        setTimeLong(customerDetailVo.getRobSurplusTime());
        setType(customerDetailVo.getRobType());
        setUserID(customerDetailVo.getFddCustId());
        // Counts are turned into strings first so setConsultCount can compare against "0". A count
        // of 0 leaves the consult text empty, while the browse text becomes its prefix plus 0.
        setBrowseConut("" + customerDetailVo.getBrowseConut());
        setConsultCount("" + customerDetailVo.getConsultCount());
        setRobDesc(customerDetailVo.getRobDesc());
        // robDesc is the initial timeCount. Once the timer started above ticks, the tick text
        // replaces it while isVisibile is true.
        if (!TextUtils.isEmpty(customerDetailVo.getRobDesc())) {
            setTimeCount(customerDetailVo.getRobDesc());
        } else {
            setTimeCount("");
        }

        // The house-type string and the intention string from CustomerListItemHelper are joined
        // with no separator.
        setIntention(
                CustomerListItemHelper.getHouseTypeString(customerDetailVo.getNeedHouseTypes())
                        + CustomerListItemHelper.getIntentionString(customerDetailVo.getIntentionBlockList(),customerDetailVo.getIntentionDistrictList(),customerDetailVo.getHouseTypes(),customerDetailVo.getMaxArea(),customerDetailVo.getMaxPrice()));
        setAuthorAvatar(customerDetailVo.getPhoto());


        return this;

    }

    public void setRecommendReason(String data){
        setDynamic(getRecommenReason(data));
    }
    /**
     * Null or empty content becomes "- -", so the dynamic line is never blank.
     */
    private String getRecommenReason(String content) {

        if (TextUtils.isEmpty(content)) {
            return "- -";
        }
        return content;
    }

    public void onRoundButtonClick(View v) {
        if (listener != null) {
            // The listener's processId parameter receives batchId, together with the current type,
            // which onFinish may already have changed to 2.
            listener.onRoundButtonClick(customerId,batchId, type);
        }
    }

    public void onImClick(View view) {
        if (listener != null) {
            listener.onIMButtonClick(userID);
        }
    }

    public void onItemClick(View v) {
        if (listener != null) {
            // abTestType 为 3 时列表项不可点击
            if (abTestType != 3) {
                listener.onItemClick(customerDetailVo);
            }

        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * ***********************************Observable**********************************
     */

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
    public String  getTimeCount() {
        return timeCount;
    }
    public void setTimeCount(String timeCount) {
        this.timeCount = timeCount;
        notifyPropertyChanged(BR.timeCount);
    }

    @Bindable
    public boolean isTimeCounting() {
        return isTimeCounting;
    }

    public void setTimeCounting(boolean timeCounting) {
        isTimeCounting = timeCounting;
        notifyPropertyChanged(BR.timeCounting);
    }

    @Bindable
    public int getType() {
        return type;
    }


    public void setType(int type) {
        this.type = type;

        notifyPropertyChanged(BR.type);
    }

    @Bindable
    public int getAbTestType() {
        return abTestType;
    }

    /**
     * Reads the current type. With abTestType 2, type 5 or 6 gets the search title-bar colour and
     * grey text, and any other type gets the yellow gradient drawable and white text. Any other
     * abTestType gets white with grey text. Example: abTestType 2 with type 1 gives
     * bg_gradient_yellow and 0xffffffff.
     */
    public void setAbTestType(int abTestType) {
        this.abTestType = abTestType;
        if (abTestType == 2) {
            if(type == 5 || type == 6){
                setBg(R.color.bg_titlebar_search);
                setTextColor(0xff999999);
            }else{
                setBg(R.drawable.bg_gradient_yellow);
                setTextColor(0xffffffff);}

        } else {
            setBg(R.color.white);
            setTextColor(0xff999999);
        }
        notifyPropertyChanged(BR.abTestType);
    }

    @Bindable
    public String  getRobCusTime() {
        return robCusTime;
    }

    public void setRobCusTime(String robCusTime) {
        this.robCusTime =robCusTime;
        notifyPropertyChanged(BR.robCusTime);
    }

    public  String getBrowseConut() {
        return browseConut;
    }

    public void  setBrowseConut(String browseConut) {
        // Stores the value with the 30-day browse prefix, so getBrowseConut returns the whole
        // label.
        this.browseConut ="30天浏览房源 "+browseConut;
    }

    public String  getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(String  consultCount) {
        // Only the exact string "0" clears the label; any other value gets the consult prefix, so
        // "3" becomes the prefix followed by 3.
        if(consultCount.equals("0")){
            this.consultCount ="";
        }else{
            this.consultCount = "咨询经纪人 "+consultCount;
        }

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
     * Writes the same field as setOnItemClickListener, so whichever runs last decides where clicks
     * go.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
        notifyPropertyChanged(BR.integral);
    }


    /**
     * ***************************ItemClick********************************
     */
    public interface OnItemClickListener {

        /**
         * Receives userID, which parseEntity fills from fddCustId.
         */
        void onIMButtonClick(Long fddCustId);

        void onRoundButtonClick(Long customerId, String processId, int type);

        void onItemClick(EsfCustomerDetailVo customerDetailVo);
    }

    public boolean isVisibile() {
        return isVisibile;
    }

    /**
     * Read by every countdown tick. Setting it to false stops timeCount updates without stopping
     * the timer.
     */
    public void setVisibile(boolean visibile) {
        isVisibile = visibile;
    }

    public boolean isFragment() {
        return isFragment;
    }

    public void setFragment(boolean fragment) {
        isFragment = fragment;
    }
    @Bindable
    public int getBg() {
        return bg;
    }

    /**
     * Holds either a colour or a drawable resource id, depending on the branch taken in
     * setAbTestType.
     */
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
}
