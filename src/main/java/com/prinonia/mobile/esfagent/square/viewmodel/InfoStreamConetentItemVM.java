/*
 * Backs one row of an info stream detail list as a data-binding observable, where each setter
 * stores its field and notifies the matching BR id so bound views refresh. The two static createVm
 * factories fill an instance from either a SquareCommentEntity or a SquareGoodEntity. Clicking the
 * bound report control builds a RadioGroupDialog of report reasons and shows it on the
 * FragmentActivity found by unwrapping the clicked view's context.
 */
package com.prinonia.mobile.esfagent.square.viewmodel;

import android.content.Context;
import android.content.ContextWrapper;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.square.entity.SquareCommentEntity;
import com.prinonia.mobile.esfagent.square.entity.SquareGoodEntity;
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class InfoStreamConetentItemVM extends BaseObservable {
    String content;
    String agentName;
    String agentUrl;
    String time;
    /**
     * Rebuilt on every report click; the button callbacks read this field to dismiss the dialog.
     */
    RadioGroupDialog radioGroupDialog;
    /**
     * Exposed to bindings as the property first; both factories leave it false.
     */
    boolean isFirst;


    /**
     * Click handler bound from the layout; it passes the clicked view along so the dialog can find
     * the hosting activity.
     */
    public void onClickGuideRanking(View view){
        reportDialog(view);
    }

    private void reportDialog(final View view){
        radioGroupDialog = new RadioGroupDialog();
        radioGroupDialog.title("举报理由");

        radioGroupDialog.highlightOnRight(false);
        // The order of this array gives each reason its position from 0 to 5 in the dialog's radio
        // group.
        String[] llChecks = {"垃圾营销","不实信息","违法信息","淫秽色情","抄袭内容","其它原因"};
        radioGroupDialog.setEditTextHint("请简要指出描述不当之处");
        radioGroupDialog.checkLitContentArray(llChecks);
        radioGroupDialog.leftBtn("取消", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                radioGroupDialog.dismiss();
            }
        });
        // Confirming shows a success toast and closes the dialog.
        radioGroupDialog.sumbitBtn("确定", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(RadioGroupDialog dialog, int selectedPosition, String note) {
                ToastUtil.showMsg("举报成功");
                radioGroupDialog.dismiss();
            }
        });


        DialogFragment frg = radioGroupDialog;
        // getActivity throws IllegalStateException when no FragmentActivity wraps the view's
        // context, so the dialog is never shown in that case.
        FragmentManager fm = getActivity(view).getSupportFragmentManager();
        String tag = "radioGroupDialog";
        if(!(frg instanceof DialogFragment)){
            frg.show(fm,tag);
            return;
        }
        // Shows the dialog under the tag radioGroupDialog through the analytics agent's wrapper.
        VdsAgent.showDialogFragment(frg,fm,tag);
    }
    @Bindable
    public String getContent(){
        return content;
    }

    @Bindable
    public int getDefaultAvatarId(){
        // Always returns the same mipmap resource, so it is never notified as a change.
        return R.mipmap.esf_icon_agent_expert;
    }


    public void setContent(String content){
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    @Bindable
    public String getAgentName(){
        return agentName;
    }

    public void setAgentName(String agentName){
        this.agentName = agentName;
        notifyPropertyChanged(BR.agentName);
    }

    @Bindable
    public String getAgentUrl(){
        return agentUrl;
    }

    public void setAgentUrl(String agentUrl){
        this.agentUrl = agentUrl;
        notifyPropertyChanged(BR.agentUrl);
    }

    @Bindable
    public String getTime(){
        return time;
    }

    public void setTime(String time){
        this.time = time;
        notifyPropertyChanged(BR.time);
    }

    @Bindable
    public boolean isFirst(){
        return isFirst;
    }

    public void setFirst(boolean isFirst){
        this.isFirst = isFirst;
        // The bindable name is first, not isFirst, because data binding drops the is prefix from
        // boolean getters.
        notifyPropertyChanged(BR.first);
    }


    /**
     * A null comment yields an instance whose strings are all null and whose isFirst is false.
     */
    public static InfoStreamConetentItemVM createVm(SquareCommentEntity comment){
        if (comment == null){
            return new InfoStreamConetentItemVM();
        }
        InfoStreamConetentItemVM vm = new InfoStreamConetentItemVM();
        vm.setAgentUrl(comment.avatar);
        vm.setAgentName(comment.nick_name);
        vm.setContent(comment.content);
        vm.setFirst(false);
        // updateTime is turned into display text by DateUtils before binding; the raw value is not
        // stored.
        vm.setTime(DateUtils.getMsgDateTimeString(comment.updateTime));
        return vm;
    }

    /**
     * Only the avatar and user name are filled here, so content and time stay null for these rows.
     */
    public static InfoStreamConetentItemVM createVm(SquareGoodEntity good){
        if (good == null){
            return new InfoStreamConetentItemVM();
        }
        InfoStreamConetentItemVM vm = new InfoStreamConetentItemVM();
        vm.setAgentUrl(good.avatar);
        vm.setAgentName(good.userName);
        return vm;
    }

    /**
     * Walks down the ContextWrapper chain through getBaseContext until a FragmentActivity appears;
     * if the chain ends at a context that is not a wrapper, it throws IllegalStateException.
     */
    protected FragmentActivity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }

        throw new IllegalStateException("The MediaRouteButton's Context is not an Activity.");
    }
}
