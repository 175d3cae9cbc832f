/*
 * Shows selectable but non-editable text: an EditText with top gravity, a white background and no
 * context menu, whose touch handler turns finger positions into character offsets and selects from
 * the press point to the current point.
 */
package com.quavanor.app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;

public class MyTextview extends EditText {


    /**
     * Character offset where the current press began; it stays fixed while the other end of the
     * selection follows the finger.
     */
    private int selectionAnchor;


    public MyTextview(Context context) {
        super(context);
        initView();
    }

    public MyTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setGravity(Gravity.TOP);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
        // 不显示上下文菜单
        return;
    }

    @Override
    public boolean getDefaultEditable() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final Layout layout = getLayout();
        int offset;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Event y is relative to the view while the layout works in content coordinates,
                // so the scroll offset is added before finding the line.
                int line = layout.getLineForVertical(getScrollY() + (int) event.getY());
                offset = layout.getOffsetForHorizontal(line, (int) event.getX());
                selectionAnchor = offset;
                Selection.setSelection(getEditableText(), offset);
                break;
            // Each move, like the release, extends the selection from selectionAnchor to the
            // offset under the finger.
            case MotionEvent.ACTION_MOVE:
                // no break;
            case MotionEvent.ACTION_UP:
                int line1 = layout.getLineForVertical(getScrollY() + (int) event.getY());
                int offset1 = layout.getOffsetForHorizontal(line1, (int) event.getX());
                Selection.setSelection(getEditableText(), selectionAnchor, offset1);
                break;
        }
        // Every event is consumed without calling super, so the base class's own touch handling
        // does not run.
        return true;
    }

}
