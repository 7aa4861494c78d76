/*
 * Stand-in for the LeanCloud SDK's AVObject (com.avos.avoscloud): one row of a table, read from its
 * JSON object; only the members the app calls.
 */
package com.avos.avoscloud;

import org.json.JSONObject;

public class AVObject {
    private final JSONObject fields;

    AVObject(JSONObject fields) {
        this.fields = fields;
    }

    /** The field's value, or null when the row has no such field. */
    public Object get(String key) {
        return fields.isNull(key) ? null : fields.opt(key);
    }

    /** The field as a string, or null when the row has no such field. */
    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }
}
