// Stand-in for Google's Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown.
package com.google.android.gms.internal.ads;

/**
 * The ad event callbacks that l11 receives.
 */
public interface y51 {

    void O();

    void Z(boolean flag);

    void a();

    void b();

    void c();

    void c0(so value);

    void d();

    void d0(ss2 value);

    void e();

    void f();

    void g0(so value);

    void h0(so value);

    void o0(za0 value);

    void p(pb0 value, String first, String second);

    void q();

    void t();

    void x(boolean flag);
}
