/*
 * Stand-in for the obfuscated name android.support.v7.a.a_2: the support library's (23.1.1)
 * ActionBar, with only the members the app calls; each call is handed on to the real class.
 */
package android.support.v7.a;

import android.support.v7.app.ActionBar;

public class a_2 {
    private final ActionBar actionBar;

    a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setHomeButtonEnabled */
    public void a(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }

    /** setDisplayShowHomeEnabled */
    public void b(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }

    /** setDisplayHomeAsUpEnabled */
    public void c(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
