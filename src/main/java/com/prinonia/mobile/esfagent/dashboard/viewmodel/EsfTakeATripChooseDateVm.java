/*
 * Holds the state of a five-choice date picker (former, yesterday, today, tomorrow, future) for
 * data binding. Each choice has one count string and one selected flag, and every setter notifies
 * the bound layout. The constructor turns a 1–5 type code into a layout view id and raises that
 * choice's flag, and parseEntity fills the five counts from a summary object. A click routed to
 * onDateClick moves the raised flag from the old id to the clicked view's id, then tells an
 * optional listener. seletedId is the state that onDateClick, setSelected and cancelSelected
 * share, so after each click only one flag is raised.
 */
package com.prinonia.mobile.esfagent.dashboard.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfTakeATripSummaryVo;

public class EsfTakeATripChooseDateVm extends BaseObservable{

    String formerNum;
    String yesterdayNum;
    String todayNum;
    String tomorrowNum;
    String futureNum;
    boolean formerSelected;
    boolean yesterdaySelected;
    boolean todaySelected;
    boolean tomorrowSelected;
    boolean futureSelected;
    /**
     * The type constants are layout view ids, not the 1–5 codes, so they can be compared directly
     * with View.getId() in onDateClick.
     */
    public static int TYPE_FORMER=R.id.ll_former;
    public static int TYPE_YESTERDAY=R.id.ll_yesterday;
    public static int TYPE_TODAY=R.id.ll_today;
    public static int TYPE_TOMORROW=R.id.ll_tomorrow;
    public static int TYPE_FUTURE=R.id.ll_future;


    OnChooseDateListener chooseDateListener;
    /**
     * Field initializers run before the constructor body, so a type code outside 1–5 leaves today
     * selected.
     */
    int seletedId=TYPE_TODAY;
    public EsfTakeATripChooseDateVm(int seletedType){
        setSelectedId(seletedType);
    }

    /**
     * Each count becomes a string by concatenation with an empty string. A null summary leaves
     * earlier counts untouched. The method returns this so creating and filling can be chained.
     */
    public EsfTakeATripChooseDateVm parseEntity(EsfTakeATripSummaryVo data){
        if (data==null)return this;
        setFormerNum(""+data.getFormer());
        setYesterdayNum(""+data.getYesterday());
        setTodayNum(""+data.getToday());
        setTomorrowNum(""+data.getTomorrow());
        setFutureNum(""+data.getFuture());
        return this;
    }

    public void onDateClick(View view){
        // Clicking the choice that is already selected does nothing and does not call the
        // listener.
        if (view.getId()==seletedId)return;
        // The old flag must be cleared before seletedId is overwritten, because cancelSelected
        // finds the flag by that id. For example, going from today to tomorrow sets todaySelected
        // to false, sets seletedId to the tomorrow id, then sets tomorrowSelected to true.
        cancelSelected(seletedId);
        seletedId=view.getId();
        setSelected(seletedId);
        // The listener is optional and is called only after the flags are updated; it receives the
        // clicked view and its id.
        if (chooseDateListener!=null){
            chooseDateListener.onChoose(view,seletedId);
        }
    }

    /**
     * 设置选中
     * @param seletedType
     */
    private void setSelectedId(int seletedType){
        // Maps code 1 to former, 2 to yesterday, 3 to today, 4 to tomorrow and 5 to future. Any
        // other code keeps the current id, which from the constructor is today's.
        if (seletedType==1){
            seletedId=TYPE_FORMER;
        }else if (seletedType==2){
            seletedId=TYPE_YESTERDAY;
        }else if (seletedType==3){
            seletedId=TYPE_TODAY;
        }else if (seletedType==4){
            seletedId=TYPE_TOMORROW;
        }else if (seletedType==5){
            seletedId=TYPE_FUTURE;
        }
        setSelected(seletedId);
    }

    /**
     * Only raises the flag that matches the id, and an id outside the five changes nothing. It
     * never lowers other flags, which is why onDateClick calls cancelSelected first.
     */
    private void setSelected(int selectedId){
        if (selectedId==R.id.ll_former){
            setFormerSelected(true);
        }else if (selectedId==R.id.ll_yesterday){
            setYesterdaySelected(true);
        }else if (selectedId==R.id.ll_today){
            setTodaySelected(true);
        }else if (selectedId==R.id.ll_tomorrow){
            setTomorrowSelected(true);
        }else if (selectedId==R.id.ll_future){
            setFutureSelected(true);
        }
    }

    /**
     * Mirror of setSelected that lowers the flag for the given id.
     */
    private void cancelSelected(int selectedId){
        if (selectedId==R.id.ll_former){
            setFormerSelected(false);
        }else if (selectedId==R.id.ll_yesterday){
            setYesterdaySelected(false);
        }else if (selectedId==R.id.ll_today){
            setTodaySelected(false);
        }else if (selectedId==R.id.ll_tomorrow){
            setTomorrowSelected(false);
        }else if (selectedId==R.id.ll_future){
            setFutureSelected(false);
        }
    }

    @Bindable
    public String getFormerNum() {
        return formerNum;
    }

    public void setFormerNum(String formerNum) {
        this.formerNum = formerNum;
        notifyPropertyChanged(BR.formerNum);
    }

    @Bindable
    public String getYesterdayNum() {
        return yesterdayNum;
    }

    public void setYesterdayNum(String yesterdayNum) {
        this.yesterdayNum = yesterdayNum;
        notifyPropertyChanged(BR.yesterdayNum);
    }

    @Bindable
    public String getTodayNum() {
        return todayNum;
    }

    public void setTodayNum(String todayNum) {
        this.todayNum = todayNum;
        notifyPropertyChanged(BR.todayNum);
    }

    @Bindable
    public String getTomorrowNum() {
        return tomorrowNum;
    }

    public void setTomorrowNum(String tomorrowNum) {
        this.tomorrowNum = tomorrowNum;
        notifyPropertyChanged(BR.tomorrowNum);
    }

    @Bindable
    public String getFutureNum() {
        return futureNum;
    }

    public void setFutureNum(String futureNum) {
        this.futureNum = futureNum;
        notifyPropertyChanged(BR.futureNum);
    }

    @Bindable
    public boolean isFormerSelected() {
        return formerSelected;
    }

    public void setFormerSelected(boolean formerSelected) {
        this.formerSelected = formerSelected;
        notifyPropertyChanged(BR.formerSelected);
    }

    @Bindable
    public boolean isYesterdaySelected() {
        return yesterdaySelected;
    }

    public void setYesterdaySelected(boolean yesterdaySelected) {
        this.yesterdaySelected = yesterdaySelected;
        notifyPropertyChanged(BR.yesterdaySelected);
    }

    @Bindable
    public boolean isTodaySelected() {
        return todaySelected;
    }

    public void setTodaySelected(boolean todaySelected) {
        this.todaySelected = todaySelected;
        notifyPropertyChanged(BR.todaySelected);
    }

    @Bindable
    public boolean isTomorrowSelected() {
        return tomorrowSelected;
    }

    public void setTomorrowSelected(boolean tomorrowSelected) {
        this.tomorrowSelected = tomorrowSelected;
        notifyPropertyChanged(BR.tomorrowSelected);
    }

    @Bindable
    public boolean isFutureSelected() {
        return futureSelected;
    }

    public void setFutureSelected(boolean futureSelected) {
        this.futureSelected = futureSelected;
        notifyPropertyChanged(BR.futureSelected);
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setChooseDateListener(OnChooseDateListener chooseDateListener) {
        this.chooseDateListener = chooseDateListener;
    }

    /**
     * Callback for a changed choice. vid is the view id of the new selection, which equals one of
     * the TYPE_ constants when the click came from one of the five layouts.
     */
    public interface OnChooseDateListener{
        void onChoose(View view,int vid);
    }
}
