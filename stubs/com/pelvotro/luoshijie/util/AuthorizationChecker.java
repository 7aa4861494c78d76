/*
 * Stand-in for the licence source that MainActivity asks whether this copy may be used. That source
 * can't be had here, so the check always refuses.
 */
package com.pelvotro.luoshijie.util;

import android.content.Context;

public class AuthorizationChecker {
    public static boolean isAuthorized(Context context) {
        return false;
    }
}
