package com.quavanor.house.tools.ui.dialogframent;

import android.content.Context;
import android.os.Bundle;

/**
 * Second step of the push-property introduction: a guide layer whose tip sits just below the
 * point (the screen title's window position) given to the builder.
 */
public class PushPropertyIntroduceDialogFragment extends GuideDialogFragment {

    @Override
    protected String getTip() {
        return "点击这里，切换查看推房库中的房源\n\n我知道了";
    }

    public static class Builder {
        private int positionX;
        private int positionY;

        public Builder(Context context) {
        }

        public Builder setPositionX(int x) {
            positionX = x;
            return this;
        }

        public Builder setPositionY(int y) {
            positionY = y;
            return this;
        }

        public PushPropertyIntroduceDialogFragment create() {
            PushPropertyIntroduceDialogFragment fragment = new PushPropertyIntroduceDialogFragment();
            Bundle args = new Bundle();
            args.putInt(KEY_X, positionX);
            args.putInt(KEY_Y, positionY + 120);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
