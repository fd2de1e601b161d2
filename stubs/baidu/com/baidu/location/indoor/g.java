// Stand-in for the Baidu location SDK's indoor locator g: holds the state LocationCallback reads and writes, turns
// local offsets into latitude/longitude, and keeps the locations handed to it.
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class g {
    boolean a_4;
    boolean b_3;
    boolean af;
    boolean ag;
    boolean r;
    boolean Y;
    double N;
    double M; // latitude of the last accepted point
    double L; // longitude of the last accepted point
    double O; // last heading
    String z; // floor
    String A; // building id
    String C; // building name
    String E; // network location type, when set
    int F; // park available
    int w; // indoor updates seen
    int x; // indoor updates forwarded
    long U;
    BDLocation ad;
    o m;
    c_2 Z;
    List<Float> ah = new ArrayList<>();
    List<g_2> R = new ArrayList<>();
    SimpleDateFormat d_3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    // What sendLocation was handed, in order, with its codes.
    final List<BDLocation> sent = new ArrayList<>();
    final List<Integer> sentCodes = new ArrayList<>();

    /** {lat, lng} of the point x metres north and y metres east of (lat, lng). */
    double[] a(double lat, double lng, double x, double y) {
        return n.b(lat, lng, x, y);
    }

    void sendLocation(BDLocation location, int code) {
        sent.add(location);
        sentCodes.add(code);
    }

    /** One entry of the indoor history: the step count and the local position. */
    class g_2 {
        final int step;
        final double x;
        final double y;

        g_2(int step, double x, double y) {
            this.step = step;
            this.x = x;
            this.y = y;
        }
    }

    /** The fused-location receiver: c() says whether it is ready, a() takes a location. */
    static class c_2 {
        boolean ready;
        final List<BDLocation> received = new ArrayList<>();

        boolean c() {
            return ready;
        }

        void a(BDLocation location) {
            received.add(location);
        }
    }
}
