/*
 * Stand-in for ShareSDK's WeChat media object (cn.sharesdk.b.a.a, obfuscated), which no registry
 * serves: a is the extInfo that WeChat hands over.
 */
package cn.sharesdk.b.a;

public class a {
    public String a;
}
