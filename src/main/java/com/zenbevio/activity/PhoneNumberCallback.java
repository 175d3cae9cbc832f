/*
 * Takes the phone number typed into the input dialog for CardConsumeSuccess. A number that
 * PhoneUtil accepts starts verification and closes the confirm dialog. Anything else shows a hint
 * toast and leaves the dialog open for another try.
 */
package com.zenbevio.activity;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.dialog.PasswordCallback;
import com.zenbevio.util.DialogUtil;
import com.zenbevio.util.PhoneUtil;
import com.zenbevio.util.ResourceUtil;

class PhoneNumberCallback implements PasswordCallback {
	final CardConsumeSuccess consumeSuccess;
	PhoneNumberCallback(CardConsumeSuccess consumeSuccess) {
		this.consumeSuccess = consumeSuccess;
	}

	@Override
	public void onPasswordInput(String phoneNumber) {
		if (PhoneUtil.isPhoneNumber(phoneNumber)) {
			consumeSuccess.startVerify(phoneNumber);
			DialogUtil.dismissDialog(consumeSuccess.confirmDialog);
		} else {
			Toast toast = Toast.makeText(consumeSuccess,
					ResourceUtil.getStringId(consumeSuccess, "ll_card_print_text_phone"), Toast.LENGTH_SHORT);

			if(toast instanceof Toast){
				VdsAgent.showToast(toast);
			}else{
				toast.show();
			}
		}
	}
}
