/*
 * Turns each (loc_x, loc_y) callback into an indoor BDLocation built from owner g's state.
 * Coordinates come from the floor map or from owner.a, and implausible ones are dropped. Accepted
 * ones are written back to owner.M and owner.L and become the base for the next call. In indoor
 * mode some results are also copied and passed to owner.Z or owner.sendLocation.
 */
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import java.util.Date;

class LocationCallback implements o.a {
    final g owner;

    LocationCallback(g owner) {
        this.owner = owner;
    }

    @Override
    public synchronized void a(double loc_x, double loc_y) {
        // These flags and N are set on every call, even when the guard below stops all further
        // work.
        owner.a_4 = true;
        owner.b_3 = true;
        owner.N = 0.4d;
        // Nothing is computed unless L or M already exceeds 0.1.
        if ((owner.L > 0.1d || owner.M > 0.1d)) {
            double[] xys = null;
            boolean fromFloorMap = false;
            // Prefer the floor map correction when both map flags are set
            if (owner.af && owner.ag) {
                xys = com.baidu.location.indoor.mapversion.a.a.a(owner.z, loc_x, loc_y);
                if (xys != null) {
                    fromFloorMap = true;
                }
            }

            // Falls back to owner.a when either flag is off or the floor map returned null.
            if (!owner.af || !owner.ag || !fromFloorMap) {
                xys = owner.a(owner.M, owner.L, loc_x, loc_y);
            }

            // These are recorded before validation, so rejected results still update ah and O.
            owner.ah.add((float) loc_y);
            owner.O = loc_y;

            try {
                double cen_x = owner.M;
                double cen_y = owner.L;
                // The distance check measures from ad's position when ad is set, and otherwise
                // from the last accepted M and L.
                if (owner.ad != null) {
                    cen_x = owner.ad.getLatitude();
                    cen_y = owner.ad.getLongitude();
                }

                // For example, an xys of (0.5, 116.3) is dropped because its first value is below
                // 1. Any exception thrown in this block is swallowed by the catch below, so
                // nothing is published.
                if (xys[0] < 1.0d || xys[1] < 1.0d || n.a(xys[0], xys[1], cen_x, cen_y) > 10000.0d) {
                    //noinspection UnnecessaryReturnStatement
                    return;
                } else {
                    BDLocation bl = new BDLocation();
                    bl.setLocType(BDLocation.TypeNetWorkLocation);
                    bl.setLatitude(xys[0]);
                    bl.setLongitude(xys[1]);
                    bl.setRadius(15.0f);

                    if (owner.Y) {
                        bl.setRadius(8.0f);
                    }

                    bl.setDirection((float) loc_y);
                    bl.setTime(owner.d_3.format(new Date()));
                    owner.M = xys[0];
                    owner.L = xys[1];

                    if (owner.z != null) {
                        bl.setFloor(owner.z);
                    }

                    if (owner.A != null) {
                        bl.setBuildingID(owner.A);
                    }

                    if (owner.C != null) {
                        bl.setBuildingName(owner.C);
                    }

                    bl.setParkAvailable(owner.F);
                    bl.setNetworkLocationType((owner.E != null ? owner.E : (owner.Y ? "ble" : "wf")));

                    if (owner.r) {
                        bl.setIndoorLocMode(true);
                        owner.w++;

                        // Clearing once the size exceeds 50 keeps R at 51 entries at most.
                        if (owner.R.size() > 50) {
                            owner.R.clear();
                        }

                        owner.R.add(owner.new g_2(owner.m.d(), loc_x, loc_y));

                        // w rises once per indoor result, so copies go out only while w is below
                        // 60, and then only when m.d() is a multiple of 3, such as 0, 3 or 6.
                        if (owner.w < 60) {
                            if ((owner.m.d() % 3) == 0) {
                                owner.x++;
                                bl.setNetworkLocationType("dr");
                                BDLocation b2 = new BDLocation(bl);
                                b2.setNetworkLocationType("dr2");
                                // The copy goes to Z.a when Z exists, Z.c() is true and U exceeds
                                // 2. With Z usable but U at most 2 it is sent with code 29, and
                                // otherwise with code 21.
                                if (owner.Z != null && owner.Z.c()) {
                                    if (owner.U > 2l) {
                                        owner.Z.a(b2);
                                    } else {
                                        owner.sendLocation(b2, 29);
                                    }
                                } else {
                                    owner.sendLocation(b2, 21);
                                }
                            }
                        }
                    }
                }
            } catch (Exception ee) {
            }
        }
    }
}
