package com.zenbevio.activity;

import java.util.TimerTask;

/**
 * Timer job that starts a new status query for billNo each time it runs.
 */
class QrCodePollTask extends TimerTask {
	final CasherQrCode casherQrCode;

	QrCodePollTask(CasherQrCode casherqrcode) {
		super();
		this.casherQrCode = casherqrcode;
	}

	@Override
	public void run() {
		(new QrCodePayCallback(this, casherQrCode)).execute(new String[] { casherQrCode.billNo });
	}
}
