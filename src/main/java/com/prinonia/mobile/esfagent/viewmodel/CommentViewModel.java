package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;

/**
 * One comment in the older house comment list (CommentListViewModel); no layout or file reads a
 * property of it, so it holds none.
 */
public class CommentViewModel extends BaseObservable {
}
