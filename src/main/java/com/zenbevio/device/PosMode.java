package com.zenbevio.device;

/** Kind of card reader behind a CardReader. */
public enum PosMode {
    LIANDI
}
