/*
 * Shows a dialog with a name, a visit address and a QR code drawn from a content string. The
 * Builder gathers the three strings and links itself to the fragment in create(). initView fills
 * the text views and pads the root view. Only when content is present does it encode that content
 * with ZXing into a 220-by-220 bitmap. A close icon dismisses the dialog.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogBuilder;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QRCodeDialog extends BaseDialogFragment {
    private static final String TAG = "QRCodeDialog";
    /**
     * Bitmap size in pixels; the encoder scales the code to fill this square, and both the pixel
     * loop and createBitmap rely on these two values.
     */
    private static final int QR_WIDTH = 220;
    private static final int QR_HEIGHT = 220;

    private Builder dialogBuilder;

    @Override
    protected int setTheme() {
        return R.style.dialog_alert;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.agent_dialog_qrcode;
    }

    @Override
    protected void initView() {
        ImageView qrCode = (ImageView) baseView.findViewById(R.id.img_qrcode);
        TextView tvName = (TextView) baseView.findViewById(R.id.tv_name);
        TextView tvAddress = (TextView) baseView.findViewById(R.id.tv_address);
        ImageView iv_close = (ImageView) baseView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        tvName.setText(dialogBuilder.name != null ? dialogBuilder.name : "");
        // A null address becomes an empty string, so the label still shows, with empty quotes.
        tvAddress.setText(new StringBuffer().append("到访  “").append(dialogBuilder.address != null ? dialogBuilder.address : "").append("”").toString());
        // Side padding is 7% of the screen width, truncated: on a 1080-pixel-wide screen that is
        // 75.6, giving 75 pixels on each side.
        int padding =(int)( getResources().getDisplayMetrics().widthPixels * 0.07);
        baseView.setPadding(padding, 0, padding, 0);
        // With null or empty content the text is still shown, but the image keeps whatever the
        // layout defines.
        if (dialogBuilder.qrCode == null || "".equals(dialogBuilder.qrCode)) {
            return;
        }
        Bitmap bitmap = createQR(dialogBuilder.qrCode);
        if (bitmap != null) {
            qrCode.setImageBitmap(bitmap);
        }
    }

    @Override
    protected int setStyle() {
        return STYLE_NORMAL;
    }

    private Bitmap createQR(String content) {
        try {
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            // A zero margin drops the quiet zone, so the modules reach the edges of the bitmap.
            hst.put(EncodeHintType.MARGIN, 0);
            QRCodeWriter qrCWriterWriter = new QRCodeWriter();
            BitMatrix maxtrix = qrCWriterWriter.encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
            // Pixels are stored row by row: module (x, y) lands at y * 220 + x, so x = 3, y = 2 is
            // index 443.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for(int y = 0; y < QR_HEIGHT; y++){
                for(int x = 0; x < QR_WIDTH; x++){
                    if (maxtrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xFF000000;
                    }else{
                        // Dark modules are opaque black and light ones are fully transparent, so
                        // the dialog background shows between them.
                        pixels[y * QR_WIDTH + x] = 0x00000000;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure is only logged; returning null leaves the image view unchanged.
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        return null;
    }

    public static class Builder extends BaseDialogBuilder {

        QRCodeDialog dialog;
        String qrCode;
        String name;
        String address;

        public Builder(Context context) {
            super(context);
        }


        @Override
        public BaseDialogFragment create() {
            dialog = new QRCodeDialog();
            dialog.dialogBuilder = this;
            return dialog;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }


        public Builder setQrCode(String qrCode) {
            this.qrCode = qrCode;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }
    }
}
