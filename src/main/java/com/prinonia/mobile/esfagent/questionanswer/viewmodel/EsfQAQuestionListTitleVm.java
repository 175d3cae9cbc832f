/*
 * Holds the tab and tag selection state for the question list header, along with the count-bearing
 * titles shown on each tab and tag. The click handlers update the selection, notify bound views
 * and forward the choice to an OnTabClickListener. The set*Num methods format counts into those
 * titles. The answered tab has its own tag filter, remembered in overTag, so switching to that tab
 * through setChooseTab replays the last tag chosen. The waiting tab can be hidden at construction,
 * and then both paths into it refuse to switch.
 */
package com.prinonia.mobile.esfagent.questionanswer.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.BR;

/**
 * description：经纪人问答页面问题列表标题VM
 */

public class EsfQAQuestionListTitleVm extends BaseObservable{

    /**
     * These are the tab values for chooseTab. setChooseTab dispatches on them; any other value is
     * still stored and notified but triggers no callback.
     */
    public static final int  TAB_ALL = 0;   //全部问题
    public static final int  TAB_WAIT_QUESTION = 1;   //待回答问题
    public static final int  TAB_OVER_QUESTION = 2;   //已回答问题

    /**
     * These are the tag values for chooseTag and overTag, passed unchanged to onClickTag.
     */
    public static final int TAG_ALL = 0;
    public static final int TAG_GOOD = 1;
    public static final int TAG_USER = 2;
    public static final int TAG_DELETE = 3;

    String overAnswerTitle;
    String allTitle;
    String waitAnswerTitle;

    String TagAllStr;   //全部
    String TagGoodStr;  //被采纳
    String TagUserStr;  //优质
    String TagDeleteStr;  //被删除

    int chooseTab = TAB_ALL;  //当前选中的tab
    int chooseTag = TAG_ALL;  //当前选中的标签

    /**
     * This is replayed by setChooseTab(TAB_OVER_QUESTION). It starts at TAG_ALL and is written
     * only while a listener is set.
     */
    int overTag = TAG_ALL;   //已回答问的tab，标签选择

    boolean showWaitQuestion = true;

    OnTabClickListener onTabClickListener;


    /**
     * Seeds the all and waiting titles with a zero count. The answered title and the four tag
     * strings stay null until their set*Num methods run.
     */
    public  EsfQAQuestionListTitleVm(boolean showWaitQuestion){
        setAllTitle("全部问题(0)");
        setWaitAnswerTitle("待回答问题(0)");
        setShowWaitQuestion(showWaitQuestion);
    }




    /**
     * 选择全部问题
     * @param view
     */
    public void chooseAll(View view){
        // Only the tab state changes here; the direct callback below notifies the listener once.
        this.chooseTab = TAB_ALL;
        notifyPropertyChanged(BR.chooseTab);
        if(onTabClickListener!=null){
            onTabClickListener.onClickAll();
        }

        AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_Q&A_expert_All");
    }


    /**
     * 选择待回答
     * @param view
     */
    public void chooseWaitAnswer(View view){
        // When the waiting tab is hidden, the switch, callback and event below are all skipped.
        if (!showWaitQuestion) {
            return;
        }
        this.chooseTab = TAB_WAIT_QUESTION;
        notifyPropertyChanged(BR.chooseTab);
        if(onTabClickListener!=null){
            onTabClickListener.onClickWaitQuestion();
        }

        AnalysisUtil.onEvent("ESF_V9_4_ESF_Event_Q&A_expert_ToAnswer");
    }



    /**
     * 选择已回答
     * @param view
     */
    public void chooseOverAnswer(View view){
        // Going through setChooseTab means the listener first receives onClickTag(overTag) and
        // then onClickOverQuestion below, so one click produces two callbacks.
        setChooseTab(TAB_OVER_QUESTION);
        if(onTabClickListener!=null){
            onTabClickListener.onClickOverQuestion();
        }

        AnalysisUtil.onEvent("ESF_V10_3_ESF_Event_Answered");
    }


    public void chooseAllTAG(View view){
        // The bound tag updates even without a listener, but overTag is written only when a
        // listener is set. Without one, a later return to the answered tab replays the older tag;
        // the other three tag handlers behave the same way.
        setChooseTag(TAG_ALL);
        if(onTabClickListener!=null){
            overTag = TAG_ALL;
            onTabClickListener.onClickTag(TAG_ALL);
        }
    }

    public void chooseGoodTAG(View view){
        setChooseTag(TAG_GOOD);
        if(onTabClickListener!=null){
            overTag = TAG_GOOD;
            onTabClickListener.onClickTag(TAG_GOOD);
        }
    }

    public void chooseUserTAG(View view){
        setChooseTag(TAG_USER);
        if(onTabClickListener!=null){
            overTag = TAG_USER;
            onTabClickListener.onClickTag(TAG_USER);
        }
    }

    public void chooseDeleteTAG(View view){
        setChooseTag(TAG_DELETE);
        if(onTabClickListener!=null){
            overTag = TAG_DELETE;
            onTabClickListener.onClickTag(TAG_DELETE);
        }
    }


    /**
     * 设置全部问题数量
     */
    public void setAllTitleNum(int num){
        // Formats the count into the title, so 5 gives 全部问题(5). Any int, including a negative one,
        // is shown as given.
        setAllTitle("全部问题("+num+")");
    }

    public void setWaitAnswerTitleNum(int num){
        setWaitAnswerTitle("待回答("+num+")");
    }

    public void setOverAnswerTitleNum(int num){
        setOverAnswerTitle("已回答("+num+")");
    }

    public void setTagAllNum(int num){
        setTagAllStr("全部("+num+")");
    }

    public void setTagGoodNum(int num){
        setTagGoodStr("被采纳("+num+")");
    }

    public void setTagUserNum(int num){
        setTagUserStr("优质("+num+")");
    }

    public void setTagDeleteNum(int num){
        setTagDeleteStr("被删除("+num+")");
    }


    @Bindable
    public String getOverAnswerTitle() {
        return overAnswerTitle;
    }

    public void setOverAnswerTitle(String overAnswerTitle) {
        this.overAnswerTitle = overAnswerTitle;
        notifyPropertyChanged(BR.overAnswerTitle);
    }

    @Bindable
    public String getAllTitle() {
        return allTitle;
    }

    public void setAllTitle(String allTitle) {
        this.allTitle = allTitle;
        notifyPropertyChanged(BR.allTitle);
    }

    @Bindable
    public String getWaitAnswerTitle() {
        return waitAnswerTitle;
    }

    public void setWaitAnswerTitle(String waitAnswerTitle) {
        this.waitAnswerTitle = waitAnswerTitle;
        notifyPropertyChanged(BR.waitAnswerTitle);
    }


    @Bindable
    public String getTagAllStr() {
        return TagAllStr;
    }

    public void setTagAllStr(String tagAllStr) {
        TagAllStr = tagAllStr;
        notifyPropertyChanged(BR.tagAllStr);
    }

    @Bindable
    public String getTagGoodStr() {
        return TagGoodStr;
    }

    public void setTagGoodStr(String tagGoodStr) {
        TagGoodStr = tagGoodStr;
        notifyPropertyChanged(BR.tagGoodStr);
    }

    @Bindable
    public String getTagUserStr() {
        return TagUserStr;
    }

    public void setTagUserStr(String tagUserStr) {
        TagUserStr = tagUserStr;
        notifyPropertyChanged(BR.tagUserStr);
    }

    @Bindable
    public String getTagDeleteStr() {
        return TagDeleteStr;
    }

    public void setTagDeleteStr(String tagDeleteStr) {
        TagDeleteStr = tagDeleteStr;
        notifyPropertyChanged(BR.tagDeleteStr);
    }

    @Bindable
    public boolean isShowWaitQuestion() {
        return showWaitQuestion;
    }

    public void setShowWaitQuestion(boolean showWaitQuestion) {
        this.showWaitQuestion = showWaitQuestion;
        notifyPropertyChanged(BR.showWaitQuestion);
    }

    @Bindable
    public int getChooseTag() {
        return chooseTag;
    }

    public void setChooseTag(int chooseTag) {
        this.chooseTag = chooseTag;
        notifyPropertyChanged(BR.chooseTag);
    }

    @Bindable
    public int getChooseTab() {
        return chooseTab;
    }

    public void setChooseTab(int chooseTab) {

        //不显示待回答时，不可切换至待回答页
        if (chooseTab == TAB_WAIT_QUESTION && !showWaitQuestion) {
            return;
        }

        this.chooseTab = chooseTab;
        notifyPropertyChanged(BR.chooseTab);

        // TAB_OVER_QUESTION reports the remembered tag through onClickTag rather than calling
        // onClickOverQuestion.
        if(onTabClickListener!=null){
            if(chooseTab == TAB_ALL){
                onTabClickListener.onClickAll();
            }else if(chooseTab == TAB_WAIT_QUESTION){
                onTabClickListener.onClickWaitQuestion();
            }else if(chooseTab == TAB_OVER_QUESTION){
                onTabClickListener.onClickTag(overTag);
            }
        }
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }


    /***
     * 问答标题tab点击回调
     */
    public interface OnTabClickListener {
        void onClickAll();
        void onClickWaitQuestion();
        void onClickOverQuestion();
        void onClickTag(int tagType);
    }

}
