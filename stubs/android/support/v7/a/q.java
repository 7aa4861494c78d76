/*
 * Stand-in for the obfuscated name android.support.v7.a.q: the support library's (23.1.1)
 * AppCompatActivity, with only the members the app calls; each call is handed on to the real class.
 */
package android.support.v7.a;

import android.support.v7.app.AppCompatActivity;

public class q extends AppCompatActivity {

    /** Requests a window feature (supportRequestWindowFeature). */
    public boolean b(int featureId) {
        return supportRequestWindowFeature(featureId);
    }

    /** The support action bar (getSupportActionBar). */
    public a_2 g() {
        return new a_2(getSupportActionBar());
    }
}
