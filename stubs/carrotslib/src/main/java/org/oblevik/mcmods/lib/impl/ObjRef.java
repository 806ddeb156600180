// Stand-in for the support library's ObjRef: a holder of one value that a callee may set.
package org.oblevik.mcmods.lib.impl;

import javax.annotation.Nullable;

public final class ObjRef<T> {
    private T _value;

    /** A holder with no value yet. */
    public static <T> ObjRef<T> empty() { return new ObjRef<>(); }

    @Nullable
    public T getValue() { return _value; }

    public void setValue(@Nullable T value) { _value = value; }
}
