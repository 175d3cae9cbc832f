package com.quavanor.app.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanor.app.utils.DensityUtils;
import com.quavanor.app.vo.UserBaseVo;

/**
 * The head of a person's detail page (RoleDetailsFragment): the picture, the name, the role and, for an
 * agent, the store.
 */
public class HeaderView extends LinearLayout {

    private final ImageView iconView;
    private final TextView nameView;
    private final TextView roleView;
    private final TextView storeView;

    public HeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = DensityUtils.dpToPx(context, 16f);
        setPadding(pad, pad, pad, pad);
        iconView = new ImageView(context);
        int size = DensityUtils.dpToPx(context, 64f);
        addView(iconView, new LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setTextSize(18);
        addView(nameView);
        roleView = new TextView(context);
        addView(roleView);
        storeView = new TextView(context);
        addView(storeView);
    }

    /** Shows the person; the user type's picture stands in until his own is loaded. */
    public void setUser(UserBaseVo user) {
        if (user == null) {
            return;
        }
        iconView.setImageResource(user.getUserTypeRes());
        if (!TextUtils.isEmpty(user.image)) {
            Glide.with(getContext()).load(user.image).into(iconView);
        }
        nameView.setText(user.userName);
        roleView.setText(TextUtils.isEmpty(user.roleName) ? user.getUserTypeStr() : user.roleName);
        String store = user.agentBaseInfo == null ? null : user.agentBaseInfo.storeName;
        storeView.setText(store);
        storeView.setVisibility(TextUtils.isEmpty(store) ? GONE : VISIBLE);
    }

    public TextView getNameView() {
        return nameView;
    }
}
