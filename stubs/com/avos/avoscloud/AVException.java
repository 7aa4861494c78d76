/*
 * Stand-in for the LeanCloud SDK's AVException (com.avos.avoscloud): a failed query.
 */
package com.avos.avoscloud;

public class AVException extends Exception {
    public AVException(String message, Throwable cause) {
        super(message, cause);
    }
}
