/*
 * Stand-in for the obfuscated name android.support.v4.app.v: the support library's (23.1.1)
 * FragmentActivity, with only the members the app calls; each call is handed on to the real class.
 */
package android.support.v4.app;

public class v extends FragmentActivity {

    /** getSupportFragmentManager */
    public ac f() {
        return new ac(getSupportFragmentManager());
    }
}
