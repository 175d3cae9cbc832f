/*
 * Turns one question entity into observable properties for a data-bound list item and handles that
 * item's clicks. parseData copies the entity's fields through setters, and each setter calls
 * notifyPropertyChanged with a BR id so bound views refresh. The click handlers use the activity
 * and entity that parseData stored. They log an analytics event when one is configured, then open
 * the answer screen, the question detail screen or a web page. Because of this, parseData must run
 * before any click handler fires.
 */
package com.prinonia.mobile.esfagent.questionanswer.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfQAAnswerActivity;
import com.prinonia.mobile.esfagent.entity.EsfQuestionVo;
import com.prinonia.mobile.esfagent.event.AnalysisEvent;
import com.prinonia.mobile.esfagent.questionanswer.activity.EsfQAQuestionDetailsActivity;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;

public class EsfQAQuestionVM extends BaseObservable {

    /**
     * Only parseData sets activity and questionVo, and the click handlers read them, so they stay
     * null until parseData has run.
     */
    FragmentActivity activity;
    EsfQuestionVo questionVo;
    String redirectUrl;
    String authorAvatar;
    String authorName;
    String questionContent;
    String postTimeString;
    int readCount;
    int answerCount;
    AnalysisEvent itemClickEvent;
    AnalysisEvent miniBtnReplyEvent;

    boolean showMiniReply = false;
    boolean canClickItem = false;


    String addressStr;
    boolean isShowLocation;
    boolean isShowBitName;
    public EsfQAQuestionVM() {

    }

    /**
     * Sets showMiniReply even when item is null. In that case every other property keeps its
     * earlier value. Returns this so creation and filling can be chained.
     */
    public EsfQAQuestionVM parseData(FragmentActivity activity, EsfQuestionVo item, boolean showMiniReply) {
        this.activity = activity;
        this.questionVo = item;
        setShowMiniReply(showMiniReply);
        if(item != null) {
            setAuthorAvatar(item.getAvatarUrl());
            setAuthorName(item.getCpCustName());
            setQuestionContent(item.getContent());
            setPostTimeString(item.getCreateTimeStr());
            setReadCount(item.getViewCount());
            setAnswerCount(item.getAnswerCount());
            StringBuilder addressStr = new StringBuilder();
            // Both flags are reset before the checks, so a reused instance does not keep true from
            // an earlier item.
            setShowLocation(false);
            setShowBitName(false);
            if(!TextUtils.isEmpty(item.getCityName())){
                addressStr.append(item.getCityName());
                setShowLocation(true);
            }
            // Example: city "A" and biz "B" give "A·B" with both flags true. Only biz gives "·B"
            // with both flags true. Neither gives "" with both flags false.
            if(!TextUtils.isEmpty(item.getBizName())){
                addressStr.append("·"+item.getBizName());
                setShowLocation(true);
                setShowBitName(true);
            }
            setRedirectUrl(item.getRedirectUrl());
            setAddressStr(addressStr.toString());
        }
        return this;
    }

    public boolean isCanClickItem() {
        return canClickItem;
    }

    public void setCanClickItem(boolean canClickItem) {
        this.canClickItem = canClickItem;
    }

    @Bindable
    public boolean isShowMiniReply() {
        return showMiniReply;
    }

    public void setShowMiniReply(boolean showMiniReply) {
        this.showMiniReply = showMiniReply;
        notifyPropertyChanged(BR.showMiniReply);
    }


    @Bindable
    public int getDefaultAvatarId(){
        return R.mipmap.esf_icon_agent_expert;
    }

    @Bindable
    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
        notifyPropertyChanged(BR.authorAvatar);
    }

    @Bindable
    public String getAuthorName() {
       // A null or empty name is shown as the fixed label "买家" instead of a blank.
       if(!TextUtils.isEmpty(authorName)){
           return authorName;
       }else {
           return "买家";
       }

    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
        notifyPropertyChanged(BR.authorName);
    }

    @Bindable public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
        notifyPropertyChanged(BR.questionContent);
    }

    @Bindable
    public String getPostTimeString() {
        return postTimeString;
    }

    public void setPostTimeString(String postTimeString) {
        this.postTimeString = postTimeString;
        notifyPropertyChanged(BR.postTimeString);
    }

    @Bindable
    public String getReadCountString() {
        // Example: readCount 12 gives "12人浏览". For this reason setReadCount notifies
        // BR.readCountString, the formatted property the view binds to, and not a raw count.
        return readCount + "人浏览";
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
        notifyPropertyChanged(BR.readCountString);
    }

    @Bindable
    public String getAnswerCountString() {
        return answerCount + "人回答";
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
        notifyPropertyChanged(BR.answerCountString);
    }

    @Bindable
    public AnalysisEvent getItemClickEvent() {
        return itemClickEvent;
    }

    public void setItemClickEvent(AnalysisEvent itemClickEvent) {
        this.itemClickEvent = itemClickEvent;
        notifyPropertyChanged(BR.itemClickEvent);
    }

    @Bindable
    public AnalysisEvent getMiniBtnReplyEvent() {
        return miniBtnReplyEvent;
    }

    public void setMiniBtnReplyEvent(AnalysisEvent miniBtnReplyEvent) {
        this.miniBtnReplyEvent = miniBtnReplyEvent;
        notifyPropertyChanged(BR.miniBtnReplyEvent);
    }

    @Bindable
    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
        notifyPropertyChanged(BR.addressStr);
    }

    @Bindable
    public boolean isShowLocation() {
        return isShowLocation;
    }

    public void setShowLocation(boolean showLocation) {
        isShowLocation = showLocation;
        notifyPropertyChanged(BR.showLocation);
    }
    @Bindable
    public boolean isShowBitName() {
        return isShowBitName;
    }

    public void setShowBitName(boolean showBitName) {
        isShowBitName = showBitName;
        notifyPropertyChanged(BR.showBitName);
    }

    @Bindable
    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        notifyPropertyChanged(BR.redirectUrl);
    }

    public void onMiniReplyBtnClick(View view){
        // The analytics event is sent only when an event with a non-empty name was set. The answer
        // screen opens in every case, with request code -1 and the stored entity.
        if(miniBtnReplyEvent != null && !TextUtils.isEmpty(miniBtnReplyEvent.getEventName())){
            AnalysisUtil.onEvent(miniBtnReplyEvent.getEventName(),miniBtnReplyEvent.getParams());
        }
        EsfQAAnswerActivity.startActivityForResult(activity,-1, questionVo);
    }

    public void onItemClick(View view){
        // When canClickItem is false the click does nothing, so no event is logged and no screen
        // opens.
        if(canClickItem){
            if(itemClickEvent != null && !TextUtils.isEmpty(itemClickEvent.getEventName())){
                AnalysisUtil.onEvent(itemClickEvent.getEventName(),itemClickEvent.getParams());
            }
            EsfQAQuestionDetailsActivity.startActivity(activity,questionVo.getQuestionId());
        }
    }

    public void onLocationClick(View view){
        // The fixed event is logged on every location click, before the URL check.
        AnalysisUtil.onEvent("ESF_V10_3_ESF_Event_Q&A_Link");
        // A non-empty redirectUrl opens a web page titled "地址". Otherwise only a toast is shown.
        if(!TextUtils.isEmpty(redirectUrl)){
            NewHouseAPIImpl.gotoWebviewPage(activity, redirectUrl, "地址", true);
        }else{
            ToastUtil.showMsg("暂不支持跳转，敬请期待~");
        }
    }


}
