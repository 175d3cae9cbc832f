// Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by any registry): a plain in-memory
// version with only the members this project calls; nothing goes over the network.
package com.avos.avoscloud;

import java.util.List;

public abstract class FindCallback<T extends AVObject> extends AVCallback<List<T>> {
    public abstract void done(List<T> list, AVException avException);

    @Override
    protected final void internalDone0(List<T> list, AVException avException) {
        done(list, avException);
    }
}
