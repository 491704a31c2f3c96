// Small working replacement of the app's server, the AppGallery Connect cloud functions that
// ServiceUtil calls; it keeps its data in memory for as long as the process runs.
package com.huawei.agconnect.function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Dispatches each call by function name: user lookups, child edits, record saves, deletes and
 * month queries, and feedback appends all work on static maps that one synchronized run call at a
 * time touches. A uid seen for the first time gets an empty profile, saving a child replaces the
 * entry with the same child id or else appends one, and a month query groups matching records by
 * day in sorted order. An unknown function gives error 404, and an unknown action or bad JSON
 * gives 400.
 */
public class CloudFunctions {
    /** Users by uid, each with its children. */
    private static final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** Records by record id. */
    private static final Map<String, JSONObject> records = new LinkedHashMap<>();
    /** Feedback and account-cancellation entries, in the order they came. */
    public static final List<JSONObject> feedback = new ArrayList<>();

    static synchronized String run(String name, Map<?, ?> request) throws AGCFunctionException {
        try {
            JSONObject in = new JSONObject(request);
            switch (name) {
                case "user-get-$latest":
                    return user(in);
                case "user-record-$latest":
                    return record(in);
                case "user-feedback-$latest":
                    feedback.add(in);
                    return "{}";
                default:
                    throw new AGCFunctionException(404, "no function " + name);
            }
        } catch (JSONException e) {
            throw new AGCFunctionException(400, e.getMessage());
        }
    }

    private static String user(JSONObject in) throws JSONException, AGCFunctionException {
        String uid = in.getString("uid");
        JSONObject user = users.get(uid);
        if (user == null) {
            user = new JSONObject().put("uid", uid).put("uid_provider", "").put("name", "").put("phone", "")
                    .put("children", new JSONArray());
            users.put(uid, user);
        }
        String action = in.optString("action");
        if (action.equals("save_child") || action.equals("remove_child")) {
            String childId = in.getString("uid_child_detail");
            JSONArray children = user.getJSONArray("children");
            JSONArray kept = new JSONArray();
            boolean replaced = false;
            for (int i = 0; i < children.length(); i++) {
                JSONObject child = children.getJSONObject(i);
                if (!childId.equals(child.getString("uid_child_detail"))) {
                    kept.put(child);
                } else if (action.equals("save_child")) {
                    kept.put(child(in));
                    replaced = true;
                }
            }
            if (action.equals("save_child") && !replaced) {
                kept.put(child(in));
            }
            user.put("children", kept);
        } else if (!action.equals("get_user")) {
            throw new AGCFunctionException(400, "no action " + action);
        }
        return user.toString();
    }

    private static JSONObject child(JSONObject in) throws JSONException {
        return new JSONObject().put("uid_child_detail", in.getString("uid_child_detail"))
                .put("gender", in.getInt("gender")).put("birthday", in.getString("birthday"))
                .put("nick_name", in.getString("nick_name"));
    }

    private static String record(JSONObject in) throws JSONException, AGCFunctionException {
        String action = in.optString("action");
        switch (action) {
            case "save_record":
                JSONObject record = new JSONObject(in.toString());
                record.remove("action");
                // count, shape and color come as JSON text and are kept as objects.
                for (String key : new String[]{"count", "shape", "color"}) {
                    record.put(key, new JSONObject(in.getString(key)));
                }
                records.put(in.getString("id"), record);
                return "{}";
            case "delete_record":
                records.remove(in.getString("id"));
                return "{}";
            case "get_record":
                return month(in.getString("id_record"), in.getString("date_in_month")).toString();
            default:
                throw new AGCFunctionException(400, "no action " + action);
        }
    }

    /** The month's records of one baby, grouped by day, days and times in order. */
    private static JSONObject month(String idRecord, String month) throws JSONException {
        TreeMap<String, TreeMap<String, JSONObject>> days = new TreeMap<>();
        for (JSONObject record : records.values()) {
            if (idRecord.equals(record.getString("id_record")) && month.equals(record.getString("date_in_month"))) {
                days.computeIfAbsent(record.getString("day"), day -> new TreeMap<>())
                        .put(record.getString("time") + record.getString("id"), record);
            }
        }
        JSONArray dayList = new JSONArray();
        for (Map.Entry<String, TreeMap<String, JSONObject>> day : days.entrySet()) {
            dayList.put(new JSONObject().put("date_in_month", month).put("day", day.getKey())
                    .put("record_list", new JSONArray(day.getValue().values())));
        }
        return new JSONObject().put("date", month).put("record_list", dayList);
    }
}
