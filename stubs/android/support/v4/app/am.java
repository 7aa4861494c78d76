/*
 * Stand-in for the obfuscated name android.support.v4.app.am: the support library's (23.1.1)
 * FragmentTransaction, with only the members the app calls; each call is handed on to the real
 * class.
 */
package android.support.v4.app;

public class am {
    private final FragmentTransaction transaction;

    am(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** add */
    public am a(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    /** hide */
    public am b(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    /** show */
    public am c(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    /** commit */
    public int a() {
        return transaction.commit();
    }
}
