/*
 * An AppCompatEditText that wraps the input method's connection so that text committed by the
 * keyboard is filtered, one char at a time, before it reaches the editor.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class LimitEditText extends AppCompatEditText {

    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The wrapper is built non-mutable around whatever connection the superclass creates, so
        // every connection handed to an input method carries the filter.
        return new mInputConnecttion(super.onCreateInputConnection(outAttrs), false);
    }

    /** Keeps emoji out: committed text loses its characters beyond the basic plane and its symbols. */
    private static class mInputConnecttion extends InputConnectionWrapper {

        mInputConnecttion(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            StringBuilder kept = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                // Both halves of a surrogate pair are dropped, which removes any character outside
                // the basic plane, and OTHER_SYMBOL chars such as © go too; for example "a©b"
                // commits as "ab".
                if (!Character.isSurrogate(c) && Character.getType(c) != Character.OTHER_SYMBOL) {
                    kept.append(c);
                }
            }
            // When every char was filtered out, an empty string is still committed to the target.
            return super.commitText(kept, newCursorPosition);
        }
    }
}
