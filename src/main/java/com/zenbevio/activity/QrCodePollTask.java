/*
 * Timer task that, each time it runs, starts a QR payment query for the screen's billNo through a
 * new QrCodePayCallback.
 */
package com.zenbevio.activity;

import java.util.TimerTask;

class QrCodePollTask extends TimerTask {
	final CasherQrCode casherQrCode;

	QrCodePollTask(CasherQrCode casherQrCode) {
		super();
		this.casherQrCode = casherQrCode;
	}

	@Override
	public void run() {
		(new QrCodePayCallback(this, casherQrCode)).execute(new String[] { casherQrCode.billNo });
	}
}
