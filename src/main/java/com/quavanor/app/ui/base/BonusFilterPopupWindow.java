/*
 * Full-width dropdown offering four filters for a fund list. Clicking a checked option maps its id
 * to an index from 0 to 3 and an action string. It reports a fixed title and the index to the
 * OnSelectListener, then broadcasts the action to receivers registered with createIntentFilter.
 * Any click closes the popup. The base constructor's inflation is disabled, and setupView does
 * that work once the subclass fields exist.
 */
package com.quavanor.app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavanor.app.ui.widget.OnSelectListener;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;

public class BonusFilterPopupWindow extends BasePopWindow {

    /**
     * Index to show as checked: 3, 2 and 1 select those items, and any other value selects item 0.
     */
    private int selectedIndex = 0;

	private OnSelectListener selectListener;
	
	private RadioGroup radioGroup = null;
	
	private RadioButton[] radioButtons = new RadioButton[4];
	
	public static final String ACTION_ALL_FUND = "com.quavanor.agent_ALL_FUND";
	public static final String ACTION_BONUS_PAY_FUND = "com.quavanor.agent_BONUS_PAY_FUND";
    public static final String ACTION_WITHDRAW_APPLICATION = "com.quavanor.agent_WITHDRAW_APPLICATION";
    public static final String ACTION_BONUS_REVOKE_FUND = "com.quavanor.agent_BONUS_REVOKE_FUND";
	
	private View.OnClickListener itemClickListener = new OnClickEventCompat() {
		
		@Override
		public void onClickEvent(View v) {
			// An id not in the four cases keeps the defaults ACTION_ALL_FUND and 0.
			if(v != null && (v instanceof RadioButton)){
				RadioButton radioButton = (RadioButton) v;
				int id = 0;String action = ACTION_ALL_FUND;
				
				final int rbId = radioButton.getId();
				// Unchecked clicks report nothing, but the popup still closes below.
				if(radioButton.isChecked()){
    				if(rbId == R.id.item_0){
    					action = ACTION_ALL_FUND;
    					id = 0;
    				}else if(rbId == R.id.item_1){
    					action = ACTION_BONUS_PAY_FUND;
    					id = 1;
    				}else if(rbId == R.id.item_2){
                        action = ACTION_WITHDRAW_APPLICATION;
                        id = 2;
                    }else if(rbId == R.id.item_3){
                        action = ACTION_BONUS_REVOKE_FUND;
                        id = 3;
                    }
				    // Every option reports the same title; only the index and action differ.
				    onFilterSelected("资金明细", action, id);
				}
			}
			dismiss();
		}
	};
	
    /**
     * selectListener must be non-null. It is notified before the broadcast is sent.
     */
    protected void onFilterSelected(CharSequence title, String action, int value) {
        selectListener.onSelect(title, value);
        sendAction(action);
    }

	public BonusFilterPopupWindow(Context context, OnSelectListener listener, int selectedIndex) {
		super(context);
		this.selectListener = listener;
		this.selectedIndex = selectedIndex;
		setupView();
	}

	/**
	 * Matches all four actions, so one receiver sees every filter choice.
	 */
	public static IntentFilter createIntentFilter(){
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_ALL_FUND);
		filter.addAction(ACTION_BONUS_PAY_FUND);
        filter.addAction(ACTION_WITHDRAW_APPLICATION);
        filter.addAction(ACTION_BONUS_REVOKE_FUND);
		return filter;
	}

	/**
	 * Runs after super() and the field initialisers, so radioButtons, itemClickListener and
	 * selectedIndex are ready when bindViews uses them.
	 */
	private void setupView() {
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(getLayoutId(), null);
		setContentView(view);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(
		        context.getResources().getColor(android.R.color.transparent));
		setBackgroundDrawable(dw);
		bindViews(view);
	}
	
	@Override
	protected void initPopup() {
	    
	}

	@Override
	protected int getLayoutId() {
		return R.layout.agent_view_bonus_reword_filter;
	}
	
	private void bindViews(View view){
		radioGroup = (RadioGroup) view.findViewById(R.id.radiogroup);
		radioButtons[0] = (RadioButton) radioGroup.findViewById(R.id.item_0);
		radioButtons[1] = (RadioButton) radioGroup.findViewById(R.id.item_1);
        radioButtons[2] = (RadioButton) radioGroup.findViewById(R.id.item_2);
        radioButtons[3] = (RadioButton) radioGroup.findViewById(R.id.item_3);
        
		radioButtons[0].setOnClickListener(itemClickListener);
		radioButtons[1].setOnClickListener(itemClickListener);
        radioButtons[2].setOnClickListener(itemClickListener);
        radioButtons[3].setOnClickListener(itemClickListener);
		setSelectedIndex(selectedIndex);
	}

	
	/**
	 * Does nothing until bindViews has set radioGroup. Checking through the group does not trigger
	 * the click listener, so no selection is reported and nothing is broadcast.
	 */
	public void setSelectedIndex(int selectedIndex){
		if(radioGroup != null){
			radioGroup.clearCheck();
			if(selectedIndex == 3){
			    radioGroup.check(R.id.item_3);
            }else if(selectedIndex == 2){
                radioGroup.check(R.id.item_2);
            }else if(selectedIndex == 1){
				radioGroup.check(R.id.item_1);
			}else{
			    radioGroup.check(R.id.item_0);
			}
			radioGroup.postInvalidate();
		}
	}
	
	private void broadcastIntent(Intent intent){
		context.sendBroadcast(intent);
	}

	/**
	 * The intent carries only the action and goes out through context.sendBroadcast.
	 */
	private void sendAction(String actionNeedToRefresh){
		Intent intent = new Intent();
		intent.setAction(actionNeedToRefresh);
		broadcastIntent(intent);
	}
}
