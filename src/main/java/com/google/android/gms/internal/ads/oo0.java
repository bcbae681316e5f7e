/*
 * Supplies values by delegating each b() call straight to the held ho0.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements t84 {
    private final ho0 a;

    public oo0(ho0 a) {
        this.a = a;
    }

    @Override
    public final Object b() {
        return this.a.b();
    }
}
