/*
 * Persists one "is update" boolean in the private SharedPreferences file "ApkVersion" under the
 * key "is_update". getIsUpdate returns false until setIsUpdate has stored a value.
 */
package com.ixvotix.almashriq_school.model;

import android.content.Context;
import android.content.SharedPreferences;

public class ApkVersionManager {

    private SharedPreferences sharedPreferences;

    public ApkVersionManager(Context context) {
        sharedPreferences = context.getSharedPreferences("ApkVersion", Context.MODE_PRIVATE);

    }

    public boolean getIsUpdate() {
        return sharedPreferences.getBoolean(isUpdateKey, false);
    }

    public void setIsUpdate(boolean update) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(isUpdateKey, update);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getIsUpdate already sees the new value.
        editor.apply();
    }

    private final String isUpdateKey = "is_update";

}
