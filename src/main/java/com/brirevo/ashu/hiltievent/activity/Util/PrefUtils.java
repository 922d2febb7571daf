/*
 * Wraps the private "profile" SharedPreferences file. setProfile writes the employee ID under
 * EMP_ID and each top-level key of the login answer as a string, all in one apply. The getters
 * read those keys back by name and return "" when a key is absent. getInstance builds a new
 * wrapper on each call, and all wrappers share the same preferences file.
 */
package com.brirevo.ashu.hiltievent.activity.Util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The logged-in employee's profile, kept in SharedPreferences under the keys that login's answer
 * gives. A value never stored reads as "".
 */
public class PrefUtils {

    private static final String EMP_ID = "EMP_ID";
    private final SharedPreferences preferences;

    private PrefUtils(Context context) {
        preferences = context.getSharedPreferences("profile", Context.MODE_PRIVATE);
    }

    public static PrefUtils getInstance(Context context) {
        return new PrefUtils(context);
    }

    /**
     * Stores the employee ID and every field of the profile that login returned.
     */
    public void setProfile(String empId, JSONObject profile) {
        SharedPreferences.Editor editor = preferences.edit().putString(EMP_ID, empId);
        for (Iterator<String> keys = profile.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns numbers and booleans into their text form, and nested objects or
            // arrays into their JSON text.
            editor.putString(key, profile.optString(key));
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after setProfile already sees them.
        editor.apply();
    }

    private String get(String key) {
        // Because of the "" default, an absent key and an empty stored value read the same.
        return preferences.getString(key, "");
    }

    private void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getEmpId() {
        return get(EMP_ID);
    }

    public String getUsername() {
        return get("Name");
    }

    /**
     * Writes only the Name key; the other fields keep what login stored.
     */
    public void setUsername(String username) {
        set("Name", username);
    }

    public String getUserEmail() {
        return get("Email");
    }

    public void setUserEmail(String email) {
        set("Email", email);
    }

    public String getempMbl() {
        return get("Mobile");
    }

    public String getempDob() {
        return get("DOB");
    }

    public String getLocation() {
        return get("Location");
    }

    /**
     * Returns the same value as getLocation.
     */
    public String getLoc() {
        return getLocation();
    }

    public String getgrp0() {
        return get("Group0");
    }

    public String getgrp1() {
        return get("Group1");
    }

    public String getgrp2() {
        return get("Group2");
    }

    public String getgrp3() {
        return get("Group3");
    }

    public String getempteam() {
        return get("Team");
    }

    public String getempcat() {
        return get("Category");
    }

    public String getEmpPosition() {
        return get("Position");
    }
}
