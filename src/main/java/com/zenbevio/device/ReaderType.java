package com.zenbevio.device;

/** Reader kinds that LianDiServiceAdapter.create accepts. */
public enum ReaderType {
    LIANDI
}
