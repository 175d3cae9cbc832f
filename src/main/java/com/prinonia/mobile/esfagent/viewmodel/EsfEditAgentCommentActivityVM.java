/*
 * Declares an observable view model with no members beyond those of BaseObservable.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;

public class EsfEditAgentCommentActivityVM extends BaseObservable{
}
