/*
 * Stand-in for the LeanCloud SDK's AVQuery (com.avos.avoscloud), which no registry serves. The
 * cloud's table <className> is the file <className>.json, a JSON array of objects, in the folder
 * that the system property avoscloud.data names. Only the members the app calls.
 */
package com.avos.avoscloud;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AVQuery<T extends AVObject> {
    static final String DATA_PROPERTY = "avoscloud.data";

    private final String className;
    private int skip = 0;
    private int limit = -1;
    private String descendingKey = null;

    public AVQuery(String className) {
        this.className = className;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void limit(int limit) {
        this.limit = limit;
    }

    public void orderByDescending(String key) {
        descendingKey = key;
    }

    /**
     * The table's rows, ordered by the descending key (ISO-8601 timestamps order as strings; rows
     * without the key come last), then skipped and limited.
     */
    @SuppressWarnings("unchecked")
    public List<T> find() throws AVException {
        String folder = System.getProperty(DATA_PROPERTY);
        if (folder == null) {
            throw new AVException("system property " + DATA_PROPERTY + " is not set", null);
        }
        ArrayList<T> rows = new ArrayList<T>();
        try {
            File table = new File(folder, className + ".json");
            JSONArray array = new JSONArray(new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                rows.add((T) new AVObject(array.getJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            throw new AVException("cannot read table " + className, e);
        }
        if (descendingKey != null) {
            Collections.sort(rows, Comparator.comparing((T row) -> row.getString(descendingKey),
                    Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed());
        }
        int from = Math.min(skip, rows.size());
        int to = limit < 0 ? rows.size() : Math.min(from + limit, rows.size());
        return new ArrayList<T>(rows.subList(from, to));
    }
}
