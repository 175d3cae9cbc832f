/*
 * Shows a square, semi-transparent recording dialog. One loop on its Handler repaints a volume
 * image from SpeexRecorder.volume every 50 ms. A second loop starts 50 seconds after start() and
 * shows a countdown icon once per second. When the countdown runs out, it tells the hosting
 * ACT_MutiChat to reset its voice button. stop() cancels both loops, and touches never reach the
 * dialog's views.
 */
package com.quavanor.app.chat.sound;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.chat.mutiuserchat.ACT_MutiChat;
import com.quavanor.mobile.agent.R;

public class VoiceProgressDialog extends BaseDialog {

	public static final int MSG_VOLUME = 1;
	public static final int MSG_COUNTDOWN = 2;

	ImageView voiceImage;
	TextView messageView;

	OnBackPressedListener backPressedListener;

	private Context context;

	public boolean paused, counting;
	private int countdown = 10 + 1;

	/**
	 * Built without a Looper argument, so messages run on the thread that constructed the dialog,
	 * which must have a Looper.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_VOLUME:
				handler.removeMessages(MSG_VOLUME);
				if (!paused && !counting) { // 在暂停状态下 不改变图片
					int power = SpeexRecorder.volume;
					Log.d("VoiceProgress", "powner-" + power);
					// The bands are mostly five wide: for example, power 44 falls in 41 to 45 and
					// shows icon_voice4, anything below 32 shows icon_voice1, and 81 or more shows
					// icon_voice12.
					if (power < 32) {
						voiceImage.setImageResource(R.drawable.icon_voice1);
					} else if (power >= 32 && power < 37) {
						voiceImage.setImageResource(R.drawable.icon_voice2);
					} else if (power >= 37 && power < 41) {
						voiceImage.setImageResource(R.drawable.icon_voice3);
					} else if (power >= 41 && power < 46) {
						voiceImage.setImageResource(R.drawable.icon_voice4);
					} else if (power >= 46 && power < 51) {
						voiceImage.setImageResource(R.drawable.icon_voice5);
					} else if (power >= 51 && power < 56) {
						voiceImage.setImageResource(R.drawable.icon_voice6);
					} else if (power >= 56 && power < 61) {
						voiceImage.setImageResource(R.drawable.icon_voice7);
					} else if (power >= 61 && power < 66) {
						voiceImage.setImageResource(R.drawable.icon_voice8);
					} else if (power >= 66 && power < 71) {
						voiceImage.setImageResource(R.drawable.icon_voice9);
					} else if (power >= 71 && power < 76) {
						voiceImage.setImageResource(R.drawable.icon_voice10);
					} else if (power >= 76 && power < 81) {
						voiceImage.setImageResource(R.drawable.icon_voice11);
					} else if (power >= 81) {
						voiceImage.setImageResource(R.drawable.icon_voice12);
					}
				}

				// Reposts itself even when the image is left unchanged, so polling lasts until
				// stop() removes the message.
				handler.sendEmptyMessageDelayed(MSG_VOLUME, 50);
				break;

			case MSG_COUNTDOWN:
				// With countdown starting at 11, successive ticks show countdownIcons[10] down to
				// countdownIcons[0]. The twelfth tick finds 0 and takes the else branch. context
				// must be an ACT_MutiChat there, or the cast throws.
				if (countdown > 0) {
					if (messageView.getVisibility() == View.GONE) {
						messageView.setVisibility(View.VISIBLE);
					}

					// 倒计时
					counting = true;
					voiceImage.setImageResource(countdownIcons[countdown - 1]);
					handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
					countdown--;
				} else {
					((ACT_MutiChat) context).resetVoiceButton();

					messageView.setText("手指上滑，取消录音");
				}
				break;
			default:
				break;
			}

		}

	};

	public VoiceProgressDialog(Context context) {
		super(context, R.style.VoiceFddProgressDialog);

		this.context = context;

		initView();
	}

	private void initView() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.voice_progress_dialog);

		voiceImage = (ImageView) findViewById(R.id.iv_voice);
		messageView = (TextView) findViewById(android.R.id.message);

		DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
		Window win = getWindow();

		WindowManager.LayoutParams lp = win.getAttributes();
		lp.alpha = 0.8f;
		// Height copies width, giving a square half the screen width.
		lp.width = metrics.widthPixels / 2;
		lp.height = lp.width;
		win.setAttributes(lp);

		setCanceledOnTouchOutside(false);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return false;
	}

	public void start() {
		handler.sendEmptyMessage(MSG_VOLUME);

		countdown = 10 + 1;
		// countdown is 11, so the delay is 1000 * (60 - 11 + 1) = 50000 ms; the last icon shows at
		// about 60 s and the reset at about 61 s.
		handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000 * (60 - countdown + 1)); // 录音开始后50秒执行倒计时
	}

	public void stop() {
		handler.removeMessages(MSG_VOLUME);
		handler.removeMessages(MSG_COUNTDOWN);
	}

	public void showCancelIcon() {
		voiceImage.setImageResource(R.drawable.icon_quxiaofasong);
	}

	public void showWarningIcon() {
		voiceImage.setImageResource(R.drawable.icon_tanhao);
	}

	public void setMessage(CharSequence msg) {
		// Only an exact match of this literal turns the text red; any other text is white.
		if ("松开手指，取消发送".equals(msg)) {
			messageView.setTextColor(context.getResources().getColor(R.color.quavanor_red));
		} else {
			messageView.setTextColor(context.getResources().getColor(uk.co.senab.photoview.R.color.white));
		}
		messageView.setText(msg);
	}

	public void setMessageResource(int msg) {
		messageView.setText(msg);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		if (backPressedListener != null) {
			backPressedListener.onBackPressed();
		}
	}

	public void setOnBackPressedListener(OnBackPressedListener l) {
		backPressedListener = l;
	}

	private static final int[] countdownIcons = new int[] { R.drawable.icon_0, R.drawable.icon_1, R.drawable.icon_2,
			R.drawable.icon_3, R.drawable.icon_4, R.drawable.icon_5, R.drawable.icon_6, R.drawable.icon_7,
			R.drawable.icon_8, R.drawable.icon_9, R.drawable.icon_10 };
}
