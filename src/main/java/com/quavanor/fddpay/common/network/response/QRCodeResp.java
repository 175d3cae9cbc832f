/*
 * Response envelope whose payload is a QR code result.
 */
package com.quavanor.fddpay.common.network.response;

import com.google.gson.annotations.SerializedName;

public class QRCodeResp extends BaseResp<QRCodeResp.QRCode> {

    public class QRCode  {
        public String tranId;
        public String token;
        /**
         * Gson fills img from qrcodeImageUrl or from either alternate key; if several of them
         * appear, the last one in the JSON wins.
         */
        @SerializedName(value = "qrcodeImageUrl", alternate = {"qrcode_base64", "barcodeBase64"})
        public String img;
        public String qrurl;

        @Override
        public String toString() {
            return "QRCode{" +
                    "tranId='" + tranId + '\'' +
                    ", token='" + token + '\'' +
                    ", img='" + img + '\'' +
                    ", qrurl='" + qrurl + '\'' +
                    '}';
        }
    }

}
