/*
 * Stand-in for Tencent MTA's StatService (com.tencent.stat), which no registry serves: events are
 * only logged, as there is no analytics server here.
 */
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class StatService {
    public static void trackCustomEvent(Context context, String eventId, String... args) {
        Log.i("StatService", eventId + " " + Arrays.toString(args));
    }
}
