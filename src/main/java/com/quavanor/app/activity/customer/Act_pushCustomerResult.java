/*
 * Shows the result screen after a customer has been recommended, reading the detail object from
 * the launching intent into recommendDetail, which getEventName, onClick and showShareDialog read
 * later. It fills a customer line from the name, gender and mobile. When the detail carries a QR
 * string, it also shows a QR image drawn locally with ZXing, a protect-day notice and a coupon
 * section; without one, those views are hidden. Tapping the coupon text calls the coupon-send
 * endpoint for the customer's mobile, parses the reply as a list and opens a share dialog with it.
 */
package com.quavanor.app.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.AgentRecommendDetailDto;
import com.quavanor.app.bean.RecommendCustSendMsgResponse;
import com.quavanor.app.fragment.ShareDialog2Fragment;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.lang.reflect.Type;
import java.util.Hashtable;
import java.util.List;

public class Act_pushCustomerResult extends BaseActivity implements View.OnClickListener {

	/**
	 * Stores the dto under "recommend_detail_dto", the same key initViews reads back with
	 * getSerializableExtra, so the two key strings must stay identical.
	 */
	public static void start(Activity activity, AgentRecommendDetailDto dto) {
		Intent intent = new Intent(activity, Act_pushCustomerResult.class);
		intent.putExtra("recommend_detail_dto", dto);
		activity.startActivity(intent);
		EventLog.trackEvent(activity, "客户_推客结果");
	}

	private AgentRecommendDetailDto recommendDetail;

	private TextView customerInfoText;
	private TextView protectDayText;
	private ImageView qrCodeImage;
	private TextView couponContentText;
	private TextView sendCouponText;
	private ImageView bottomPointImage;
	private View middleLine;

	@Override
	protected Integer getLayoutId() {
		return R.layout.activity_push_customer_result;
	}

	@Override
	protected void initViews() {
		super.initViews();
		this.setTitle("推客结果");
		this.setLeftVisible(false);
		this.setRightVisible(true);
		// The right button is looked up through an id from the support design library's R, not
		// this app's. Both the text and its container call finish, so a tap anywhere in that area
		// closes the screen.
		TextView rightBtn = (TextView) findViewById(android.support.design.R.id.right);
		rightBtn.setText("完成");
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		this.rightContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		customerInfoText = (TextView) findViewById(R.id.tv_customer_info);
		protectDayText = (TextView) findViewById(R.id.tv_protect_day_descripe);
		qrCodeImage = (ImageView) findViewById(R.id.iv_qr_code);
		couponContentText = (TextView) findViewById(R.id.tv_coupon_content);
		sendCouponText = (TextView) findViewById(R.id.tv_send_coupon);
		middleLine = findViewById(R.id.v_line_middle);
		bottomPointImage = (ImageView) findViewById(R.id.iv_point_bottom);
		if (this.getIntent() != null) {
			recommendDetail =
					(AgentRecommendDetailDto) this.getIntent().getSerializableExtra("recommend_detail_dto");
			if (recommendDetail != null) {
				// Example: name "张", gender 1 and a mobile give "客户：张先生", then three spaces and
				// the number. A gender other than 0 or 1 adds no title. An empty name skips the
				// gender, so only the spaced mobile remains.
				StringBuffer sBuffer = new StringBuffer();
				if (!TextUtils.isEmpty(recommendDetail.getCustName())) {
					sBuffer.append("客户：" + recommendDetail.getCustName());
					if (recommendDetail.getCustGender() == 0) {
						sBuffer.append("女士");
					} else if (recommendDetail.getCustGender() == 1) {
						sBuffer.append("先生");
					}
				}

				if (!TextUtils.isEmpty(recommendDetail.getCustMobile())) {
					sBuffer.append("   " + recommendDetail.getCustMobile());
				}
				customerInfoText.setText(sBuffer.toString());

				// A null or empty QR string hides the whole QR and coupon group. The six views are
				// toggled together in both branches, so any view added to that section must be
				// handled in both.
				if (TextUtils.isEmpty(recommendDetail.getQrCode())) {
					protectDayText.setVisibility(View.GONE);
					qrCodeImage.setVisibility(View.GONE);
					couponContentText.setVisibility(View.GONE);
					sendCouponText.setVisibility(View.GONE);
					middleLine.setVisibility(View.GONE);
					bottomPointImage.setVisibility(View.GONE);
				} else {
					protectDayText.setVisibility(View.VISIBLE);
					qrCodeImage.setVisibility(View.VISIBLE);
					couponContentText.setVisibility(View.VISIBLE);
					sendCouponText.setVisibility(View.VISIBLE);
					middleLine.setVisibility(View.VISIBLE);
					bottomPointImage.setVisibility(View.VISIBLE);

					// A protect day of zero or less leaves the layout's own text in place.
					if (recommendDetail.getProtectDay() > 0) {
						protectDayText.setText("您还需要让客户扫描二维码，获得客户"
								+ recommendDetail.getProtectDay() + "天保护期");
					}

					if (!TextUtils.isEmpty(recommendDetail.getQrCode())) {
						// createQrCodeBitmap returns null when encoding fails, and the ImageView
						// then keeps whatever image it already had.
						Bitmap bitmap = createQrCodeBitmap(recommendDetail.getQrCode());
						if (bitmap != null) {
							qrCodeImage.setImageBitmap(bitmap);
						}
					}

					// The balance is shown in orange between dark text. A balance of 500 reads as
					// "安家购房500元通用券".
					couponContentText.setText(Html.fromHtml("<font color=#212121>安家购房</font>"
							+ "<font color=#ff6340>" + recommendDetail.getTicketBalance() + "</font>"
							+ "<font color=#212121>元通用券</font>"));
					sendCouponText.setOnClickListener(this);
				}
			}
		}
	}

	@Override
	public String getEventName() {
		return "app://agent.a.xf/customerPushOffResult?customer=" + recommendDetail.getCustMobile();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only the coupon text is registered with this listener, and only in the branch where
			// a QR string exists.
			case R.id.tv_send_coupon:
				if (recommendDetail != null) {
					sendCouponTicket(recommendDetail.getCustMobile());
					EventLog.trackEvent(getSelf(), "推客结果_发送通用券");
				}
				break;
		}
	}

	private ShareDialog2Fragment shareDialog = null;

	private void sendCouponTicket(String mobile) {
		// The customer's mobile is inserted into the path as it is, between the agent id and
		// "/send".
		String url = "/agents/" + getAgentId() + "/recommendcusts/ticket/" + mobile + "/send";
		NetJson.getInstance(getSelf()).get(url, null, new I_OnAttachJson() {

			@Override
			public void onStart() {
				showProgressDialogOnUi("正在获取");
			}

			@Override
			public void onBody(String body) {
				Gson gson = new Gson();
				Type type =
						new TypeToken<List<RecommendCustSendMsgResponse>>() { }.getType();
				// TypeToken keeps the List element type, which a plain class literal would lose.
				// The body must therefore be a JSON array of RecommendCustSendMsgResponse objects.
				List<RecommendCustSendMsgResponse> recommends = gson.fromJson(body, type);
				showShareDialog(recommends);
			}

			@Override
			public boolean handleError(int errorno, String data) {
				return false;
			}

			@Override
			public void showLoading(boolean isShow) {
				// Whatever isShow is, this only dismisses the progress dialog opened in onStart.
				dismissProgressDialogOnUi();
			}
		}, true);
	}

	private void showShareDialog(List<RecommendCustSendMsgResponse> recommendations) {
		// Any earlier dialog is dismissed before a new one is created, so repeated taps leave one
		// share dialog from this screen on view.
		if (shareDialog != null) {
			shareDialog.dismiss();
		}
		shareDialog = new ShareDialog2Fragment();
		shareDialog.setRecommendations(recommendations);
		shareDialog.setPhone(recommendDetail.getCustMobile());
		shareDialog.show(getSupportFragmentManager(), "share_dialog");
	}

	private static final String TAG = Act_pushCustomerResult.class.getSimpleName();

	public Bitmap createQrCodeBitmap(String contents) {
		int imageSize = DensityUtil.dip2px(getSelf(), 190);
		int imageWidth = imageSize;
		int imageHeight = imageSize;
		int margin = 0;

		Bitmap bitmap = null;
		BitMatrix bitMatrix;
		try {
			Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
			hints.clear();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
			// A margin of 0 asks ZXing for no quiet zone, so the code reaches the bitmap edges.
			hints.put(EncodeHintType.MARGIN, margin);
			// QRCodeWriter scales its module grid up to the requested size, so the matrix is
			// imageWidth by imageHeight and can be read pixel for pixel.
			bitMatrix =
					new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, imageWidth, imageHeight,
							hints);
			// The pixels are stored row by row at y * width + x. With a width of 570, the point
			// (2, 1) lands at index 572.
			int[] pixels = new int[imageWidth * imageHeight];

			for (int y = 0; y < imageHeight; y++) {
				for (int x = 0; x < imageWidth; x++) {
					if (bitMatrix.get(x, y)) {
						// Set modules become opaque black, and the rest become fully transparent
						// so the layout background shows through.
						pixels[y * imageWidth + x] = 0xff000000;
					} else {
						pixels[y * imageWidth + x] = 0x00000000;
					}
				}

			}
			bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
		} catch (WriterException e) {
			LogUtils.d(TAG, Log.getStackTraceString(e));
		}
		return bitmap;
	}
}
