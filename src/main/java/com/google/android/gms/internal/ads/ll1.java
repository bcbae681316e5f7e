/*
 * Passes each input, cast to gm0, to a.a for its side effect and returns that same object
 * unchanged.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements j83 {
    public final xl1 a;

    public ll1(xl1 a) {
        this.a = a;
    }

    @Override
    public final Object apply(Object obj) {
        gm0 value = (gm0) obj;
        this.a.a(value);
        return value;
    }
}
