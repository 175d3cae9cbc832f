// Stand-in for the GrowingIO analytics SDK (not served by any registry): only the members this project calls.
package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

/**
 * The hooks that the GrowingIO plugin writes into the code. The "show/start/load" hooks replace the
 * original call, so they perform it; the event hooks only report to the agent, which here records nothing.
 */
public class VdsAgent {

    // ---- hooks that stand for the original call ----

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void showToast(Toast toast) {
        toast.show();
    }

    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    public static void showDialogFragment(android.support.v4.app.DialogFragment fragment,
                                          android.support.v4.app.FragmentManager manager, String tag) {
        fragment.show(manager, tag);
    }

    public static int showDialogFragment(android.support.v4.app.DialogFragment fragment,
                                         android.support.v4.app.FragmentTransaction transaction, String tag) {
        return fragment.show(transaction, tag);
    }

    public static void showDialogFragment(android.app.DialogFragment fragment,
                                          android.app.FragmentManager manager, String tag) {
        fragment.show(manager, tag);
    }

    public static int showDialogFragment(android.app.DialogFragment fragment,
                                         android.app.FragmentTransaction transaction, String tag) {
        return fragment.show(transaction, tag);
    }

    public static void showAsDropDown(PopupWindow window, View anchor) {
        window.showAsDropDown(anchor);
    }

    public static void showAsDropDown(PopupWindow window, View anchor, int xOff, int yOff) {
        window.showAsDropDown(anchor, xOff, yOff);
    }

    public static void showAsDropDown(PopupWindow window, View anchor, int xOff, int yOff, int gravity) {
        window.showAsDropDown(anchor, xOff, yOff, gravity);
    }

    public static void showAtLocation(PopupWindow window, View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void loadUrl(WebView webView, String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    /** Returns the field's text, as the plain getText() call it replaced. */
    public static Editable trackEditTextSilent(TextView view) {
        if (view instanceof EditText) {
            return ((EditText) view).getText();
        }
        CharSequence text = view.getText();
        return text instanceof Editable ? (Editable) text : Editable.Factory.getInstance().newEditable(text);
    }

    // ---- event hooks: reported to the agent only ----

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean isChecked) {
    }

    public static void onCheckedChanged(Object listener, RadioGroup group, int checkedId) {
    }

    public static void onStopTrackingTouch(Object listener, SeekBar seekBar) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void onLocationChanged(Object listener, Object location) {
    }

    public static void onReceiveLocation(Object listener, Object location) {
    }
}
