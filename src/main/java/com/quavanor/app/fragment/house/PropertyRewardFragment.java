/*
 * Shows a bottom sheet listing the reward packages of the house detail held by the hosting
 * Act_property activity, one inflated row per bonus, followed by a fixed rule text. onCreateView
 * builds the window and close handlers, pulls the bonus list from the activity, then fills the
 * rows through showBonuses, addBonusView and setBalanceText. The fields dismissListener and
 * dismissNotified are shared by dismiss and onDestroy so the listener hears of each closing once.
 * Page views are reported to FddEvent on resume and on destroy.
 */
package com.quavanor.app.fragment.house;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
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
import com.quavanor.app.bean.FontEntity;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.interfaces.I_dismissView;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class PropertyRewardFragment extends DialogFragment {

    private View rootView;
    private LinearLayout contentLayout;
    private TextView ruleView;
    private ImageButton closeButton;
    private View overlayView;
    private List<HouseDetailResponse.Bonus> bonuses = new ArrayList<>();
    private I_dismissView dismissListener;
    private boolean dismissNotified;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super.onCreateDialog so the dialog it builds already uses the
        // bottom theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_bottom);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.f_property_reward, container, false);

        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_reward_content);
        ruleView = (TextView) rootView.findViewById(R.id.tv_reward_rule);
        closeButton = (ImageButton) rootView.findViewById(R.id.ib_reward_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        overlayView = rootView.findViewById(R.id.v_property_reward);
        overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // Full-width dialog anchored to the bottom of the screen
        Window window = getDialog().getWindow();
        // The dialog's current attributes are copied first, so only width, height and gravity
        // change and other window settings survive.
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;

        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);

        // Bonuses load only when the host is Act_property; with any other host, or a null
        // response, the list stays empty and no rows are shown.
        if (getActivity() instanceof Act_property) {
            HouseDetailResponse response = ((Act_property) getActivity()).getHouseDetail();
            if(null != response)
                bonuses = response.getBonuses();
            showBonuses();
        }

        return rootView;
    }

    /**
     * No listener is set on a dialog the system recreated.
     */
    @Override
    public void dismiss() {
        // The flag is raised before super.dismiss() so that onDestroy for this same closing skips
        // its own call. Closings that bypass this method, such as a back press or an outside
        // touch, leave it false and are reported from onDestroy instead.
        dismissNotified = true;
        super.dismiss();
        if (dismissListener != null)
            dismissListener.onDismiss();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Notifies only when dismiss() has not already done so.
        if (dismissListener != null && !dismissNotified)
            dismissListener.onDismiss();
        // The caller shows this dialog again on the next tap.
        dismissNotified = false;
        // Reports a page view when the dialog is torn down, separate from the one sent in
        // onResume.
        FddEvent.trackPage("app://agent.a.xf/\u623f\u6e90\u8be6\u60c5");
    }

    @Override
    public void onResume() {
        super.onResume();
        FddEvent.trackPage("app://agent.a.xf/\u6210\u4ea4\u5956\u8be6\u60c5");
    }

    private void showBonuses() {
        // With no view yet or an empty list, nothing is added and the rule text keeps its layout
        // default.
        if(null == rootView || bonuses.isEmpty())
            return;
        int len = bonuses.size();
        for(int i = 0; i < len; i++) {
            addBonusView(bonuses.get(i));
        }

        ruleView.setText("在您导入的客户成功认购或者签约特定户型后，7天后系统将自动发放奖金至您的账户，可随时提现。");
    }


    private void addBonusView(HouseDetailResponse.Bonus bonus) {
        if(null == bonus)
            return;
        View item = View.inflate(getActivity(), R.layout.item_property_reward, null);
        TextView balance = (TextView)item.findViewById(R.id.tv_reward_package);
        TextView name = (TextView)item.findViewById(R.id.tv_house_reward_name);
        TextView time = (TextView)item.findViewById(R.id.tv_house_reward_time);

        View v = item.findViewById(R.id.buttomView);

        LinearLayout.LayoutParams layoutParams= (LinearLayout .LayoutParams) v.getLayoutParams();
        // The bottom view's height follows the screen width; on a 1080-pixel-wide screen it
        // becomes 810 pixels.
        layoutParams.height=(int) (AppContext.screenWidth * 0.75);

        setBalanceText(balance, bonus);
        name.setText(bonus.getApplyScope());
        // Shown as "start - end", joining the two values as returned.
        time.setText(bonus.getStartTime() + " - " + bonus.getEndTime());
        contentLayout.addView(item, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The balance and its currency sign are built in one buffer, with one FontEntity per part
     * giving its pixel size and character count. For a balance of "500", three characters get the
     * 17dp size and the single "元" gets 13dp. An empty balance adds neither part and leaves the
     * text blank.
     */
    private void setBalanceText(TextView balanceText, HouseDetailResponse.Bonus bonus) {
        List<FontEntity> entities = new ArrayList<FontEntity>();
        StringBuffer stringBuffer = new StringBuffer();
        if(!TextUtils.isEmpty(bonus.getBalance())) {
            stringBuffer.append(bonus.getBalance());
            entities.add(FontEntity.initDate(DensityUtil.dp2px(getActivity(), 17.0F), bonus.getBalance().length(), stringBuffer));

            stringBuffer.append("元");
            entities.add(FontEntity.initDate(DensityUtil.dp2px(getActivity(), 13.0F), 1, stringBuffer));
        }
        balanceText.setText(FontEntity.spannable(stringBuffer, entities));
    }

    /**
     * The listener set here serves both dismiss and onDestroy. It must be set on each new
     * instance.
     */
    public void setDismissListener(I_dismissView dismissListener) {
        this.dismissListener = dismissListener;
    }

}
