/*
 * Stand-in for the obfuscated name android.support.v7.a.p: the support library's (23.1.1)
 * AlertDialog.Builder, with only the members the app calls; each call is handed on to the real
 * class.
 */
package android.support.v7.a;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class p {
    private final AlertDialog.Builder builder;

    public p(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** setTitle */
    public p a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** setMessage */
    public p b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /** setIcon */
    public p a(int iconId) {
        builder.setIcon(iconId);
        return this;
    }

    /** setPositiveButton */
    public p a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** show */
    public AlertDialog c() {
        return builder.show();
    }
}
