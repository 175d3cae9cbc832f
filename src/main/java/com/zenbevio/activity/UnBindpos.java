/*
 * Screen that shows the device id saved in the account. Tapping its unbind text sends an
 * UnBindPosCallback request carrying that id, "1", the login and the trader id. onUnbindSuccess
 * clears mposId and posMac in the stored account, saves it, shows a success toast and closes the
 * screen.
 */
package com.zenbevio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.model.PayOrder2;
import com.zenbevio.config.SdkPreferences;
import com.zenbevio.utils.ResourceUtil;

/** 
 * 解绑终端
 *
 */ 
public class UnBindpos extends BaseActivity implements View.OnClickListener
{
    static String GROWINGIONAME = "com/zenbevio/activity/UnBindpos";
	private TextView posIdView;
    private TextView unbindButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(this, "ll_business_unbind_bt"));
		setTitle(ResourceUtil.getStringId(this, "ll_title_state_manage"));
		setBackButtonListener(new UnbindCloseListener(this));
		
		initViews();
		setListeners();
	}
	
	private void setListeners()
    {
        unbindButton.setOnClickListener(this);
    }
	
	private void initViews()
    {
	    posIdView = (TextView) findViewById(ResourceUtil.getViewId(this,
            "ll_unbind_pos_id"));
        unbindButton = (TextView) findViewById(ResourceUtil.getViewId(this,
            "ll_unbind_pos_text"));
        // 初始化设备
        posIdView.setText(SdkPreferences.loadAccount(this).mposId);
    }
	
	private void unbindPos()
	{
		// The account is reloaded from SdkPreferences for each field, so every value reflects what
		// is stored at the moment of the click.
		String mposId = SdkPreferences.loadAccount(this).mposId;

        new UnBindPosCallback(this, this, ResourceUtil.getStringId(
            UnBindpos.this, "ll_verifypattern_msg")).execute(mposId, "1",
            SdkPreferences.loadAccount(this).userLogin, SdkPreferences.loadAccount(this).oidTrader);

	}
	
	/**
	 * Clearing posMac matters because SwipingCardNFC treats an empty saved MAC as no device and
	 * starts Bluetooth discovery.
	 */
	final void onUnbindSuccess(){
		PayOrder2 account = SdkPreferences.loadAccount(this);
		account.mposId = "";
		account.posMac = "";
		SdkPreferences.saveAccount(UnBindpos.this, account);
		
		Toast toast = Toast.makeText(UnBindpos.this,
		        ResourceUtil.getStringId(this, "ll_setting_unbind_succsee"), Toast.LENGTH_SHORT);
        if ( !( toast instanceof Toast ) ) { 
            toast.show();
        } else {
            VdsAgent.showToast( toast );
        }
        finish();
	}
	
	

	@Override
	@Instrumented
	public void onClick(View view) {
	    VdsAgent.onClick(this, view);
		// Only the unbind text is wired to this listener, so other views never reach unbindPos.
		if (view == unbindButton) {
			 unbindPos();
		} 
	}

}
