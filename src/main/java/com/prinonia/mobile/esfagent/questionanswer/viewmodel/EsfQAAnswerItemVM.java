/*
 * Holds one answer row's display state for data binding: parseData copies an EsfAnswerVo into
 * observable fields, and each setter calls notifyPropertyChanged so a bound layout refreshes. The
 * answer status sets two derived flags: good-answer for status 2 and deleted for status 3. The
 * agent id is kept so a caller can match the row against another agent id.
 */
package com.prinonia.mobile.esfagent.questionanswer.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfAnswerVo;

/**
 * 回复的单条信息
 */

public class EsfQAAnswerItemVM extends BaseObservable {

    /**
     * This field is not bindable and fires no notification; callers read it to compare against an
     * agent id.
     */
    long agentId;

    String authorAvatar;
    String authorName;
    String answerContent;
    String postTimeString;
    boolean showBottomDivider = false;   //显示分割线
    boolean isDelete = false; //是否已删除
    boolean isGoodAnswter = false; //是否是优秀回答
    int answerStatus = 0;


    public EsfQAAnswerItemVM() {
    }

    /**
     * The divider flag is always set, even when answerVo is null. With a null answerVo every other
     * field keeps its prior value. It returns this, so creating and parsing fit in one expression.
     */
    public EsfQAAnswerItemVM parseData(EsfAnswerVo answerVo, boolean showDivider) {
        setShowBottomDivider(showDivider);

        if (answerVo != null) {
            setAuthorAvatar(answerVo.getAvatarUrl());
            setAuthorName(answerVo.getName());
            setAnswerContent(answerVo.getContent());
            setPostTimeString(answerVo.getCreateTime());
            setAnswerStatus(answerVo.getAnswerStatus());

            // Status 2 sets the good-answer flag and replaces the content just set with the same
            // text after ten leading spaces, so "abc" becomes ten spaces then "abc". Any other
            // status clears the flag and keeps the plain content.
            if (answerVo.getAnswerStatus() == 2) {
                setGoodAnswter(true);
                setAnswerContent("          " + answerVo.getContent());

            } else {
                setGoodAnswter(false);
            }

            // Only status 3 sets the deleted flag, so one answer never has both the good-answer
            // and deleted flags set.
            if (answerVo.getAnswerStatus() == 3) {
                setDelete(true);
            } else {
                setDelete(false);
            }

            setAgentId(answerVo.getAgentId());
        }
        return this;
    }

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    /**
     * Returns a constant drawable id, read through the binding like the other properties. It never
     * changes, so no notification is fired for it.
     */
    @Bindable
    public int getDefaultAvatarId() {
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

        // A null or empty name both yield the fixed placeholder string, so the bound name is never
        // empty. The stored field itself is left unchanged.
        if (!TextUtils.isEmpty(authorName))
            return authorName;
        else
            return "经纪人";

    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
        notifyPropertyChanged(BR.authorName);
    }

    @Bindable
    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
        notifyPropertyChanged(BR.answerContent);
    }

    @Bindable
    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
        notifyPropertyChanged(BR.delete);
    }

    @Bindable
    public boolean isGoodAnswter() {
        return isGoodAnswter;
    }

    public void setGoodAnswter(boolean goodAnswter) {
        isGoodAnswter = goodAnswter;
        notifyPropertyChanged(BR.goodAnswter);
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
    public boolean isShowBottomDivider() {
        return showBottomDivider;
    }

    public void setShowBottomDivider(boolean showBottomDivider) {
        this.showBottomDivider = showBottomDivider;
        notifyPropertyChanged(BR.showBottomDivider);
    }


    @Bindable
    public int getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(int answerStatus) {
        this.answerStatus = answerStatus;
        notifyPropertyChanged(BR.answerStatus);
    }
}
