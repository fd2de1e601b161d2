// Stand-in for the Baidu location SDK's indoor position source o: d() is its step count, a is the callback it feeds.
package com.baidu.location.indoor;

public interface o {
    int d();

    interface a {
        void a(double x, double y);
    }
}
