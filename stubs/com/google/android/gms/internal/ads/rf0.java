// Stand-in for Google's Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown.
package com.google.android.gms.internal.ads;

/**
 * The listener that l11 forwards ad events to.
 */
public interface rf0 {

    String c();

    void d();

    void e();

    void f();

    void g();

    void h(boolean flag);

    void i();

    void j(l1.n4 value);

    void k(Object value);
}
