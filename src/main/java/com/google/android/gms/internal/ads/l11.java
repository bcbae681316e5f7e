/*
 * Receives callbacks from six interfaces and passes some of them on to the held rf0. The others
 * are left as empty no-ops. Each relaying method makes exactly one call on g, apart from d0, which
 * first reads f.b(). No state is kept beyond the two final references set in the constructor.
 */
package com.google.android.gms.internal.ads;

import i2.d_2;

public final class l11 implements y51, l1.a_2, i71, e51, j41, w91 {
    private final d_2 f;
    private final rf0 g;

    public l11(d_2 f, rf0 g) {
        this.f = f;
        this.g = g;
    }

    @Override
    public final void O() {
        this.g.d();
    }

    @Override
    public final void Z(boolean flag) {
    }

    @Override
    public final void a() {
        this.g.e();
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void c0(so value) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void d0(ss2 value) {
        // The ss2 argument is ignored; the value given to g.k is whatever f.b() returns at the
        // moment of the call.
        this.g.k(this.f.b());
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f() {
    }

    public final String g() {
        return this.g.c();
    }

    @Override
    public final void g0(so value) {
        this.g.g();
    }

    @Override
    public final void h0(so value) {
        this.g.i();
    }

    public final void o(l1.n4 value) {
        this.g.j(value);
    }

    @Override
    public final void o0(za0 value) {
    }

    @Override
    public final void p(pb0 value, String first, String second) {
    }

    @Override
    public final void q() {
        this.g.f();
    }

    @Override
    public final void t() {
        this.g.h(true);
    }

    @Override
    public final void x(boolean flag) {
    }
}
