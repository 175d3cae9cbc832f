/*
 * Keeps one lazily created instance holding one Toast, so repeated showToast calls reuse and
 * retext the same toast instead of creating new ones; cancelToast hides it.
 */
package com.quavanor.mobile.util;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

/********
 *  toast 提示
 */
public class ToastFactory {

    private static ToastFactory instance;
    private Toast toast = null;
    private TextView textView = null;


    private ToastFactory() {


    }

    public static ToastFactory getInstance() {
        if (instance == null) {
            instance = new ToastFactory();
        }
        return instance;
    }


    public void showToast(Context context, String content) {
        if (toast == null) {
            // The reused toast keeps the context of this first call for every later call.
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);   /**连续提示的时候 需要修改提示的内容及最常显示时间 */
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        VdsAgent.showToast(toast);
    }


    public void cancelToast() {
        if (toast != null)
            toast.cancel();
    }
}
