/*
 * Subclasses e and overrides two callbacks. a(b) starts this app's own launch intent, and b(b)
 * shows a short toast built from resp.e.
 */
package com.pelvotro.luoshijie.expressmylove.wxapi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.sharesdk.b.a.a;
import cn.sharesdk.b.a.b;
import cn.sharesdk.b.a.e;

public class WXEntryActivity extends e {
    @Override
    public void a(b resp) {
        PackageManager manager = getPackageManager();
        Intent intent = manager.getLaunchIntentForPackage(getPackageName());
        startActivity(intent);
    }

    @Override
    public void b(b resp) {
        // Returns quietly unless resp and its field e are non-null and e is an a, so the cast
        // below cannot fail.
        if (resp == null || resp.e == null || !(resp.e instanceof a)) return;
        a message = (a) resp.e;
        Toast.makeText(this, message.a, Toast.LENGTH_SHORT).show();

    }
}
