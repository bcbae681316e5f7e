/*
 * Drives l11, ll1 and oo0 directly, without Android, and checks what reaches the callbacks given
 * to their constructors. Each call on the anonymous rf0 listener appends one entry to calls, so
 * the list's order is the order in which the forwarder reached the listener. JUnit makes a new
 * instance for each test method, so each test starts with an empty calls list.
 */
package com.veldalia.punjabicalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.gm0;
import com.google.android.gms.internal.ads.l11;
import com.google.android.gms.internal.ads.ll1;
import com.google.android.gms.internal.ads.oo0;
import com.google.android.gms.internal.ads.pb0;
import com.google.android.gms.internal.ads.rf0;
import com.google.android.gms.internal.ads.so;
import com.google.android.gms.internal.ads.ss2;
import com.google.android.gms.internal.ads.za0;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AdsInternalsTest {

    /**
     * Strings record the plain callbacks; j and k store the passed object itself, so assertEquals
     * can match the exact event instance.
     */
    private final List<Object> calls = new ArrayList<>();

    private final rf0 listener = new rf0() {
        public String c() { calls.add("c"); return "listener's c"; }
        public void d() { calls.add("d"); }
        public void e() { calls.add("e"); }
        public void f() { calls.add("f"); }
        public void g() { calls.add("g"); }
        public void h(boolean flag) { calls.add("h " + flag); }
        public void i() { calls.add("i"); }
        public void j(l1.n4 value) { calls.add(value); }
        public void k(Object value) { calls.add(value); }
    };

    private final l11 forwarder = new l11(() -> "value of f", listener);

    @Test
    public void adEventsReachTheirListener() {
        l1.n4 event = new l1.n4();
        forwarder.O();
        forwarder.a();
        forwarder.d0(new ss2());
        forwarder.g0(new so());
        forwarder.h0(new so());
        forwarder.o(event);
        forwarder.q();
        forwarder.t();
        assertEquals("listener's c", forwarder.g());
        // Each forwarder call is expected to give one entry, in order: O gives d, a gives e, d0
        // passes the supplier's string to k (the only method that accepts it), g0 gives g, h0
        // gives i, o passes event to j, q gives f, t gives h true, and g returns c's result.
        assertEquals(Arrays.asList("d", "e", "value of f", "g", "i", event, "f", "h true", "c"), calls);

        List<gm0> received = new ArrayList<>();
        gm0 value = new gm0();
        // assertSame requires the very argument back, not an equal copy, after it is passed to the
        // callback.
        assertSame(value, new ll1(received::add).apply(value));
        assertEquals(Arrays.asList(value), received);

        AtomicInteger made = new AtomicInteger();
        // made counts each supplier call, so 1 then 2 shows b() asks the supplier again each time
        // instead of keeping the first result.
        oo0 provider = new oo0(made::incrementAndGet);
        assertEquals(1, provider.b());
        assertEquals(2, provider.b());
    }

    @Test
    public void theOtherAdEventsDoNothing() {
        // None of these ten callbacks is expected to reach the listener; calls must stay empty.
        forwarder.Z(true);
        forwarder.b();
        forwarder.c();
        forwarder.c0(new so());
        forwarder.d();
        forwarder.e();
        forwarder.f();
        forwarder.o0(new za0());
        forwarder.p(new pb0(), "first", "second");
        forwarder.x(true);
        assertTrue(calls.isEmpty());
    }
}
