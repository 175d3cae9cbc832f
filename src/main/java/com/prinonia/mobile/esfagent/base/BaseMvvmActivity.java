/*
 * Base AppCompat activity for MVVM screens. onCreate applies the status bar colour, and onResume
 * and onPause report the page to FddAnalysis. getViewModel lazily obtains the subclass's view
 * model type from ViewModelProviders and caches it in mViewModel.
 */
package com.prinonia.mobile.esfagent.base;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.quavanor.analysis.FddAnalysis;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.TranslucentBarUtil;

/**
 * Activity 基类
 */
public abstract class BaseMvvmActivity<T extends BaseViewModel> extends AppCompatActivity {

    /**
     * Filled on the first getViewModel call and null until then.
     */
    private T mViewModel;

    /*-------------------------------------------- Activity 生命周期方法 -------------------------------------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; subclasses can override setBarColor to change or skip it.
        setBarColor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 页面统计
        FddAnalysis.onResume(getActivity(), "4");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 页面统计
        FddAnalysis.onPause(getActivity(), "4");
    }

    protected void setBarColor(){
        TranslucentBarUtil.setBarColor(this, ContextCompat.getColor(this,R.color.transparent_40));
    }

    /*-------------------------------------------- Mvvm -------------------------------------*/

    /**
     * 获取该Activity的ViewModel的Class
     *
     * @return 该Activity的ViewModel的Class
     */
    public abstract Class<T> getViewModelType();

    public T getViewModel() {
        if (mViewModel == null) {
            // ViewModelProviders scopes the instance to this activity, so it survives
            // configuration changes and repeated lookups return the same object.
            mViewModel = ViewModelProviders.of(this).get(getViewModelType());
        }
        return mViewModel;
    }

    /*-------------------------------------------- Getter/Setter方法 -------------------------------------*/

    public AppCompatActivity getActivity() {
        return this;
    }

}
