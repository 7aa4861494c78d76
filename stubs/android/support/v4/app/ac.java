/*
 * Stand-in for the obfuscated name android.support.v4.app.ac: the support library's (23.1.1)
 * FragmentManager, with only the members the app calls; each call is handed on to the real class.
 */
package android.support.v4.app;

public class ac {
    private final FragmentManager manager;

    ac(FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public am a() {
        return new am(manager.beginTransaction());
    }
}
