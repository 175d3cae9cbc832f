/*
 * Bottom dialog that shows a project's viewing rules, taken from the hosting activity's house
 * detail. It records page views on resume and destroy. dismissNotified makes sure the dismiss
 * listener hears of a close only once, whether dismiss() or onDestroy runs first.
 */
package com.quavanor.app.fragment.house;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.AppContext;
import com.quavanor.app.activity.house.Act_property;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.interfaces.I_dismissView;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;

public class GuideRuleFragment extends DialogFragment {
    private View rootView;
    private ImageButton closeButton;
    private TextView descView;
    private View ruleView;
    private int projectId;
    /**
     * Arguments key for the project id. The arguments bundle must be set before showing, and a
     * missing key reads as 0.
     */
    public static final String KEY_PROJECT_ID = "bundle_key_project_id";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before the base class builds the dialog so the bottom-dialog theme
        // applies.
        super.setStyle(STYLE_NORMAL, R.style.dialog_bottom);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        projectId = getArguments().getInt(KEY_PROJECT_ID);
        rootView = inflater.inflate(R.layout.f_guide_rule, container, false);
        closeButton = (ImageButton) rootView.findViewById(R.id.ib_reward_close);
        descView = (TextView) rootView.findViewById(R.id.desc);

        View buttomLayout = rootView.findViewById(R.id.buttomView);
        LinearLayout.LayoutParams params =  (LinearLayout.LayoutParams)buttomLayout.getLayoutParams();
        // The bottom area takes 60% of the screen height, e.g. 1920 px gives 1152 px, matching the
        // window height set below.
        params.height = (int)(0.6* AppContext.screenHeight);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GuideRuleFragment.this.dismiss();
            }
        });
        ruleView = rootView.findViewById(R.id.v_guide_rule);
        ruleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GuideRuleFragment.this.dismiss();
            }
        });
        //底部弹窗
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // getDialog() is already available here because DialogFragment builds the dialog before
        // the view. The window spans the full width, is anchored to the bottom and is 60% of the
        // screen high.
        Window window = getDialog().getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (ViewUtil.getScreenHeight(getActivity()) * 0.6);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setLayout(ViewUtil.getScreenWidth(getActivity()), (int) (ViewUtil.getScreenHeight(getActivity()) * 0.6));
        getDialog().setCanceledOnTouchOutside(true);
        // Rules text is filled only when the host is Act_property and its detail is loaded;
        // otherwise the layout's own text stays.
        if (getActivity() instanceof Act_property) {
            HouseDetailResponse response = ((Act_property) getActivity()).getHouseDetail();
            if (response != null) {
                descView.setText(response.daikanRules);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recorded on each resume with the project id.
        FddEvent.trackPage("app://agent.a.xf/houseGuideRule?houseId=" + projectId);
    }

    @Override
    public void dismiss() {
        // Set before closing so a following onDestroy does not notify the listener a second time.
        dismissNotified = true;
        super.dismiss();
        // No listener is set on a dialog the system recreated.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    private I_dismissView dismissListener;
    private boolean dismissNotified;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also notified here when the dialog was closed without dismiss(), so the listener hears
        // of the close once.
        if (dismissListener != null && !dismissNotified) {
            dismissListener.onDismiss();
        }
        // Reset so a reused instance notifies again on its next close.
        dismissNotified = false;
        // Records the house detail page again as the dialog goes away.
        FddEvent.trackPage("app://agent.a.xf/houseDetail?houseId=" + projectId);
    }

    /**
     * The listener is not saved with the fragment's state, so it must be set again on each new
     * instance.
     */
    public void setDismissListener(I_dismissView dismissListener) {
        this.dismissListener = dismissListener;
    }
}
