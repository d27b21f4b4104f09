/*
 * Holds fixed permission name strings used by the app's push messaging setup, grouped as constants
 * in a nested permission class so code can refer to them by name.
 */
package com.nornevan.jiangxiannews;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.nornevan.jiangxiannews.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.nornevan.jiangxiannews.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.nornevan.jiangxiannews.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.nornevan.jiangxiannews.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.nornevan.jiangxiannews.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.nornevan.jiangxiannews.permission.PUSH_WRITE_PROVIDER";
        /**
         * This name is built in a different shape, with a prefix before the package name rather
         * than after it.
         */
        public static final String jiangxiannews = "getui.permission.GetuiService.com.nornevan.jiangxiannews";
    }
}
