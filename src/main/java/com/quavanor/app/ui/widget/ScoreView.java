package com.quavanor.app.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.DensityUtils;
import com.quavanor.app.vo.UserBaseVo;

/** The head of the credit page: the agent's picture and name, his credit level icon and his score. */
public class ScoreView extends LinearLayout {

    private final ImageView iconView;
    private final TextView nameView;
    private final LinearLayout levelView;
    private final TextView scoreView;

    public ScoreView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = DensityUtils.dpToPx(context, 16f);
        setPadding(pad, pad, pad, pad);
        iconView = new ImageView(context);
        int size = DensityUtils.dpToPx(context, 64f);
        addView(iconView, new LayoutParams(size, size));
        nameView = new TextView(context);
        addView(nameView);
        levelView = new LinearLayout(context);
        addView(levelView);
        scoreView = new TextView(context);
        scoreView.setTextSize(24);
        addView(scoreView);
        setScore(0);
    }

    public void setLevel(int level) {
        AppUtils.showLevelIcon(levelView, level);
    }

    public void setScore(int score) {
        scoreView.setText("信用分 " + score);
    }

    public void setUserInfo(UserBaseVo user) {
        nameView.setText(user.userName);
        iconView.setImageResource(user.getUserTypeRes());
        if (!TextUtils.isEmpty(user.image)) {
            Glide.with(getContext()).load(user.image).into(iconView);
        }
    }
}
