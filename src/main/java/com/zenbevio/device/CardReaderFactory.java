package com.zenbevio.device;

import android.content.Context;

/** Makes the card reader of a kind, reporting its events to the given listener. */
public class CardReaderFactory {
    public static CardReader create(PosMode mode, Context context, CardReaderListener listener) {
        final CardReader[] reader = new CardReader[1];
        // Once open, the reader is asked for its id (the swipe screens sign the terminal in with it),
        // then it can print: the receipt screen prints on onPrintReady.
        reader[0] = LianDiServiceAdapter.create(ReaderType.LIANDI, context, new OpenDeviceAdapter(listener) {
            @Override
            public void openSucc() {
                super.openSucc();
                reader[0].getDeviceInfo();
                listener.onPrintReady();
            }
        });
        reader[0].setCallback(null, listener);
        return reader[0];
    }
}
