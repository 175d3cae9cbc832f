/*
 * Reports the resumed fragment to a hosting activity that implements BackHandledInterface.
 * onCreate keeps such an activity; onResume then registers this fragment as selected and onPause
 * clears the selection to null, so between one fragment pausing and the next resuming nothing is
 * selected. handleBackPressed answers false unless a subclass overrides it.
 */
package com.quavanor.app.fragment.base;

import android.os.Bundle;

public class BackHandledFragment extends BaseTaskFragment{

    protected BackHandledInterface backHandledInterface;


    /**
     * 子类重写此方法处理物理Back键，返回true表示已消费该事件
     */

    public boolean handleBackPressed(){
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BackHandledInterface){
            this.backHandledInterface = (BackHandledInterface) getActivity();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        //告诉FragmentActivity，当前Fragment在栈顶
        if (backHandledInterface!=null){
            backHandledInterface.setSelectedFragment(this);
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        //告诉FragmentActivity,当前Fragment已经离开栈顶
        if (backHandledInterface!=null){
            backHandledInterface.setSelectedFragment(null);
        }
    }

    public interface BackHandledInterface{
        public void setSelectedFragment(BackHandledFragment selectedFragment);
    }
}
