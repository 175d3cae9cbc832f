/*
 * Helpers that tolerate null views, for TextView text, HTML-formatted labels and the selected
 * state of plain views.
 */
package com.quavanor.mobile.util;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {

    //===========================================================
    // TextView
    //===========================================================

    public static CharSequence getText(View view) {
        // A null view also fails instanceof, so both null and non-TextView views yield null.
        if (view instanceof TextView) {
            return ((TextView) view).getText();
        }
        return null;
    }

    public static void setText(View view, CharSequence text) {
        if (view != null && view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public static void setHtmlText(TextView textView, String htmlText, String htmlFormat, String text) {
        setHtmlText(textView, htmlText, htmlFormat, text, null);
    }

    /**
     * Appends the formatted text to htmlText, or defText when text is empty; when both are empty,
     * only htmlText is shown. Only htmlText gets &nbsp;, not the formatted part. Example: htmlText
     * "Total: ", htmlFormat "<b>%s</b>", empty text and defText "0" give "Total:&nbsp;<b>0</b>".
     */
    public static void setHtmlText(TextView textView, String htmlText, String htmlFormat, String text, String defText) {
        // htmlText must not be null. Spaces become &nbsp; because Html.fromHtml collapses runs of
        // whitespace.
        htmlText = htmlText.replace(" ", "&nbsp;");

        // A null format becomes "", and String.format of "" yields "", so nothing is appended
        // after htmlText.
        if (htmlFormat == null) {
            htmlFormat = "";
        }

        if (TextUtils.isEmpty(text)) {
            if (TextUtils.isEmpty(defText)) {
                textView.setText(Html.fromHtml(htmlText));
            } else {
                textView.setText(Html.fromHtml(htmlText + String.format(htmlFormat, defText)));
            }
        } else {
            textView.setText(Html.fromHtml(htmlText + String.format(htmlFormat, text)));
        }
    }

    /**
     * Same space-to-&nbsp; substitution as setHtmlText; text must not be null.
     */
    public static String replaceSpace(String text) {
        text = text.replace(" ", "&nbsp;");
        return text;
    }

    //===========================================================
    // Selected
    //===========================================================

    public static void toggleSelect(View view) {
        if (view != null) {
            // Flips the selection, so two calls restore the original state.
            view.setSelected(!view.isSelected());
        }
    }

    /** Back to the unselected state, e.g. a title spinner once its popup closes. */
    public static void resetState(View view) {
        if (view != null) {
            view.setSelected(false);
        }
    }
}
