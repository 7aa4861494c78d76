/*
 * Stand-in for ShareSDK's WeChat message (cn.sharesdk.b.a.b, obfuscated), which no registry serves:
 * e is its media object.
 */
package cn.sharesdk.b.a;

public class b {
    public Object e;
}
