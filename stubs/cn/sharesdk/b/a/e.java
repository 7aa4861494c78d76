/*
 * Stand-in for ShareSDK's WeChat handler activity (cn.sharesdk.b.a.e, obfuscated), which no
 * registry serves. It plays the part that WeChat's SDK plays: the Intent extra "wx_action" says what
 * WeChat asks for ("get_message": the app is to give a message, a(b); "show_message": the app is to
 * show one, b(b)), and "wx_ext_info" carries the extInfo of the message's media object.
 */
package cn.sharesdk.b.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class e extends Activity {
    public static final String EXTRA_ACTION = "wx_action";
    public static final String EXTRA_EXT_INFO = "wx_ext_info";
    public static final String GET_MESSAGE = "get_message";
    public static final String SHOW_MESSAGE = "show_message";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        b message = new b();
        if (intent.hasExtra(EXTRA_EXT_INFO)) {
            a media = new a();
            media.a = intent.getStringExtra(EXTRA_EXT_INFO);
            message.e = media;
        }
        String action = intent.getStringExtra(EXTRA_ACTION);
        if (GET_MESSAGE.equals(action)) {
            a(message);
        } else if (SHOW_MESSAGE.equals(action)) {
            b(message);
        }
        finish();
    }

    /** WeChat asks the app for a message. */
    public void a(b message) {
    }

    /** WeChat asks the app to show a message. */
    public void b(b message) {
    }
}
