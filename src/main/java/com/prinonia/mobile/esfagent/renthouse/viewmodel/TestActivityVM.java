package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;

/**
 * TestActivity的视图数据
 */
public class TestActivityVM extends BaseObservable{
}
