/*
 * Backs an answer-entry screen: the answer text, a counter in the form used/1024, and the question
 * and rule texts it displays.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.prinonia.mobile.esfagent.BR;

public class EsfAnswerActivityVm extends BaseObservable {
    String txtAnswer;
    String textNum;
    String questionStr;
    String ruleStr;

    @Bindable
    public String getTxtAnswer() {
        return txtAnswer;
    }

    public void setTxtAnswer(String txtAnswer) {
        this.txtAnswer = txtAnswer;
        // Derives the counter from the text length; for example, a 12-character answer gives
        // 12/1024. A null answer would throw here.
        setTextNum(txtAnswer.length()+"/1024");
    }

    public void setQuestionStr(String questionStr) {
        this.questionStr = questionStr;
    }
    @Bindable
    public String getQuestionStr() {
        return questionStr;
    }
    @Bindable
    public String getTextNum() {
        // Before any answer is set, the counter reads 0/1024.
        if (TextUtils.isEmpty(textNum)) {
            return "0/1024";
        }
        return textNum;
    }

    public void setTextNum(String textNum) {
        this.textNum = textNum;
        notifyPropertyChanged(BR.textNum);
    }

    public String getRuleStr() {
        return ruleStr;
    }
    @Bindable
    public void setRuleStr(String ruleStr) {
        this.ruleStr = ruleStr;
    }
}
