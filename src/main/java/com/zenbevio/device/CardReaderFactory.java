package com.zenbevio.device;

import android.content.Context;

/** Makes the card reader of a kind, reporting its events to the given listener. */
public class CardReaderFactory {
    public static CardReader create(PosMode mode, Context context, CardReaderListener listener) {
        CardReader reader = LianDiServiceAdapter.create(ReaderType.LIANDI, context, new OpenDeviceAdapter(listener));
        reader.setCallback(null, listener);
        return reader;
    }
}
