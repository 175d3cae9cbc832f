package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

/**
 * One comment in the older house comment list.
 */
public class CommentViewModel extends BaseObservable {


}
