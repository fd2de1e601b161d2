/*
 * Feeds pairs of numbers to a LocationCallback built around a hand-made owner, then checks what
 * ends up in the owner's sent and sentCodes lists and in its fields.
 */
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An indoor position update becomes a location handed to the owner; rejected ones are dropped. */
public class LocationCallbackTest {

    /**
     * Each test builds its own owner, so the sent lists start empty and the fields the callback
     * reads hold only the values set here.
     */
    private static g owner(double lat, double lng) {
        g owner = new g();
        owner.M = lat;
        owner.L = lng;
        owner.r = true;
        owner.m = () -> 3;
        return owner;
    }

    @Test
    public void updateBecomesLocationForOwner() {
        g owner = owner(34.75, 113.62);
        new LocationCallback(owner).a(100, 200);
        // The expected coordinates come from n.b with the same four arguments as the call, so the
        // test checks the hand-off rather than the arithmetic.
        double[] expected = n.b(34.75, 113.62, 100, 200);
        assertEquals(1, owner.sent.size());
        assertEquals(21, (int) owner.sentCodes.get(0));
        BDLocation sent = owner.sent.get(0);
        assertEquals(expected[0], sent.getLatitude(), 1e-9);
        assertEquals(expected[1], sent.getLongitude(), 1e-9);
        assertEquals(200f, sent.getDirection(), 0);
        assertEquals(15f, sent.getRadius(), 0);
        assertEquals(BDLocation.TypeNetWorkLocation, sent.getLocType());
        assertEquals("dr2", sent.getNetworkLocationType());
        assertTrue(sent.isIndoorLocMode());
        assertEquals(expected[0], owner.M, 1e-9);
    }

    @Test
    public void belowOneOrTooFarIsDropped() {
        g owner = owner(1.0005, 113.62);
        LocationCallback callback = new LocationCallback(owner);
        callback.a(-100, 0);
        callback.a(0, 20000);
        assertTrue(owner.sent.isEmpty());
        // Neither of the two ignored calls changed the owner's field. The third call shows the
        // callback still sends after them.
        assertEquals(1.0005, owner.M, 0);
        callback.a(100, 0);
        assertEquals(1, owner.sent.size());
    }
}
