/*
 * While resumed, this fragment hands itself to a host activity that implements
 * BackHandledInterface, and it clears that reference on pause. The host can then reach the
 * foreground fragment, whose onBackPressed returns false unless a subclass overrides it.
 */
package com.prinonia.agent.xf.ui.base.fragment;

import android.os.Bundle;

public class BackHandledFragment extends BaseTaskFragment {

    protected BackHandledInterface mBackHandledInterface;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // The cast happens only when the host implements the interface. Otherwise
        // mBackHandledInterface stays null and the resume and pause callbacks do nothing.
        if(getActivity() instanceof BackHandledInterface){
            this.mBackHandledInterface = (BackHandledInterface)getActivity();
        }
    }

    /**
     * 如果你想在回退事件真正传递到 Activity 之前做一些操作，可以重写此方法并返回 true
     * @return
     */
    public boolean onBackPressed(){
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(this.mBackHandledInterface != null){
            this.mBackHandledInterface.setSelectedFragment(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(this.mBackHandledInterface != null){
            // Passing null on pause means the host is not left holding a fragment that has left
            // the foreground.
            this.mBackHandledInterface.setSelectedFragment(null);
        }
    }

    public interface BackHandledInterface{
        public abstract void setSelectedFragment(BackHandledFragment selectedFragment);
    }


}
