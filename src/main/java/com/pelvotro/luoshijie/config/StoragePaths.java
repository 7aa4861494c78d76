package com.pelvotro.luoshijie.config;

import android.os.Environment;

/**
 * Where pictures are saved: a folder of the app's own name on external storage.
 */
public class StoragePaths {
    public static final String directory = Environment.getExternalStorageDirectory() + "/ExpressMyLove";
}
