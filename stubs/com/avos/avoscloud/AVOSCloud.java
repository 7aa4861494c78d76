/*
 * Stand-in for the LeanCloud SDK's AVOSCloud (com.avos.avoscloud), which no registry serves: only
 * the member the app calls. The cloud's tables are read from local JSON files, see AVQuery, so
 * there is nothing to connect to; the start-up is logged.
 */
package com.avos.avoscloud;

import android.content.Context;
import android.util.Log;

public class AVOSCloud {
    public static void initialize(Context context, String applicationId, String clientKey) {
        Log.i("AVOSCloud", "initialized " + applicationId + ", tables in " + System.getProperty(AVQuery.DATA_PROPERTY));
    }
}
