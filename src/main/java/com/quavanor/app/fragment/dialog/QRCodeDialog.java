/*
 * Shows a QR code with a name and a visit-address line. Builder stores the QR content, name and
 * address. initView fills both text views with empty-string fallbacks and pads the root view
 * sideways by 7% of the screen width. It then encodes the content with ZXing into a fixed 220×220
 * bitmap, but only when the content is non-empty. If encoding throws, the error is logged,
 * createQrBitmap returns null, and the image view is left as the layout defines it.
 */
package com.quavanor.app.fragment.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.fragment.base.BaseDialogFragment;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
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
     * The size is in raw pixels and does not scale with screen density.
     */
    private static final int QR_WIDTH = 220;
    private static final int QR_HEIGHT = 220;


    private Builder builder;

    @Override
    protected int getStyleId() {
        return STYLE_NORMAL;
    }

    @Override
    protected int getThemeId() {
        return R.style.dialog_alert;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.agent_dialog_qrcode;
    }

    @Override
    protected void initView() {
        ImageView imgQR = (ImageView) view.findViewById(R.id.img_qrcode);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvAddr = (TextView) view.findViewById(R.id.tv_address);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);

        ivClose.setOnClickListener((v) -> {
            dismissDialog();
        });

        tvName.setText(builder.name != null ? builder.name : "");
        // The address is wrapped in the "到访  “…”" frame. A null address gives "到访  “”".
        tvAddr.setText(new StringBuffer().append("到访  “").append(builder.address != null ? builder.address : "").append("”").toString());
        // The padding is truncated to an int. On a 1080 px wide screen, 1080 × 0.07 = 75.6 becomes
        // 75 px on each side.
        int margin = (int) (getResources().getDisplayMetrics().widthPixels * 0.07);
        view.setPadding(margin, 0, margin, 0);

        // Null or empty content skips encoding entirely.
        if (builder.qrContent != null && !"".equals(builder.qrContent)) {
            Bitmap bitmap = createQrBitmap(builder.qrContent);
            if (bitmap != null) {
                imgQR.setImageBitmap(bitmap);
            }
        }
    }


    private Bitmap createQrBitmap(String content) {
        Bitmap qrImage = null;
        try {
            // QRCodeWriter scales the code to fill the requested 220×220 matrix. The hints are
            // passed in an anonymous Hashtable subclass filled by an instance initializer.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, new Hashtable<EncodeHintType, Object>() {{
                // 使用 UTF-8 编码方式
                put(EncodeHintType.CHARACTER_SET, "utf-8");
                // 使用 M 纠错等级
                put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
                // 边距为 0
                put(EncodeHintType.MARGIN, 0);
            }});

            // Pixels are stored row by row. For example, x = 5, y = 2 lands at index 2 × 220 + 5 =
            // 445.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];

            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Set modules are opaque black and unset ones are fully transparent, so
                        // whatever is behind the ImageView shows through the light areas.
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0x00000000;
                    }
                }
            }

            // ARGB_8888 keeps the alpha channel that the transparent pixels need.
            qrImage = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            qrImage.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
        } catch (WriterException e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        return qrImage;
    }


    public static class Builder extends BaseDialogBuilder {

        QRCodeDialog fragment;
        String qrContent;

        String name;

        String address;

        public Builder(Context context) {
            super(context);
        }



        @Override
        public BaseDialogFragment build() {
            fragment = new QRCodeDialog();
            fragment.builder = this;
            return fragment;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setQrContent(String qrContent) {
            this.qrContent = qrContent;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }
    }

}
