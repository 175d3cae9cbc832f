/*
 * Role picker popup over the role_pop layout. After construction, init must be called to look up
 * its views, set the role text and wire the clicks. Tapping the role forwards the tap to the outer
 * listener and closes the popup; tapping the container only closes it.
 */
package com.quavanor.rent.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @Description:$ 角色选择信息弹窗
 */
public class RolePopupWindow extends BasePopupBuyWindow implements View.OnClickListener {


    TextView tv_role;
    LinearLayout content_container;

    public RolePopupWindow(Context context) {
        super(context);
    }

    public RolePopupWindow(Context context, View.OnClickListener listener) {
        super(context, listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.role_pop;
    }

    /**
     * Must run before showing, since tv_role and content_container stay null until this looks them
     * up; it replaces any click listener the container had.
     */
    public void init(String role) {

        tv_role = (TextView) contentView.findViewById(R.id.tv_role);
        content_container = (LinearLayout) contentView.findViewById(R.id.content_container);
        tv_role.setText(role);

        tv_role.setOnClickListener(this);
        content_container.setOnClickListener(this);

    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v == tv_role) {

            // With the one-argument constructor clickListener is null, so the tap only dismisses.
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            dismiss();
        }
        if (v.getId() == R.id.content_container) {
            dismiss();
        }
    }
}
