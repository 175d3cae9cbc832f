// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud;

/** Results arrive through internalDone, which hands them to the subclass. */
public abstract class AVCallback<T> {
    protected abstract void internalDone0(T t, AVException avException);

    public void internalDone(T t, AVException avException) {
        internalDone0(t, avException);
    }

    public void internalDone(AVException avException) {
        internalDone0(null, avException);
    }
}
