/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.evvodex.bt.qipa;

public final class Manifest {
    public static final class permission {
        public static final String DEVICE_STATE="com.ut.permission.DEVICE_STATE";
    }
}
