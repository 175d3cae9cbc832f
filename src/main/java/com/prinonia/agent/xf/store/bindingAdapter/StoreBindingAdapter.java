package com.prinonia.agent.xf.store.bindingAdapter;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/** Binding adapters of the store screens. */
public class StoreBindingAdapter {

    /** Shows the picked WeChat QR code picture; no file leaves the view as it is. */
    @BindingAdapter("wechat_qr_code")
    public static void setQRCode(ImageView qrCode, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        Glide.with(qrCode.getContext()).load(file).into(qrCode);
    }
}
