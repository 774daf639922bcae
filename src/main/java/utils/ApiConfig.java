package utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;

import api.ApiClientBuilder;

/**
 * The active account's credentials, what its login gave, and the server's address, kept in the
 * app's preferences. Every setter stores at once.
 */
public class ApiConfig {

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    private static final String ENDPOINT = "api/";

    private final Context context;
    private final SharedPreferences preferences;

    public ApiConfig(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
    }

    /** The config whose setters store. */
    public ApiConfig edit() {
        return this;
    }

    /** The config as stored, ready to read or change. */
    public ApiConfig load() {
        return this;
    }

    private String get(String key) {
        return preferences.getString(key, null);
    }

    private void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getCenterId() { return get("CenterId"); }

    public String getUserName() { return get("UserName"); }

    public String getPassword() { return get("Password"); }

    public String getToken() { return get("Token"); }

    public String getUserId() { return get("UserId"); }

    public String getStudentId() { return get("StudentId"); }

    public String getSchoolId() { return get("SchoolId"); }

    public String getLanguage() {
        return preferences.getString("Language", "ar");
    }

    /** The server's address, a setting. */
    public String getBaseUrl() {
        return preferences.getString("BaseUrl", DEFAULT_BASE_URL);
    }

    /** The API's path on the server. */
    public String getEndpoint() {
        return ENDPOINT;
    }

    public String getServerUrl() {
        return getBaseUrl() + getEndpoint();
    }

    public void setCenterId(String centerId) { set("CenterId", centerId); }

    public void setUserName(String userName) { set("UserName", userName); }

    public void setPassword(String password) { set("Password", password); }

    public void setToken(String token) { set("Token", token); }

    public void setUserId(String userId) { set("UserId", userId); }

    public void setStudentId(String studentId) { set("StudentId", studentId); }

    public void setSchoolId(String schoolId) { set("SchoolId", schoolId); }

    public void setBaseUrl(String baseUrl) { set("BaseUrl", baseUrl); }

    /** Forgets the account and its session; the server's address stays. */
    public void clearData() {
        String baseUrl = preferences.getString("BaseUrl", null);
        SharedPreferences.Editor editor = preferences.edit().clear();
        if (baseUrl != null)
            editor.putString("BaseUrl", baseUrl);
        editor.apply();
    }

    /**
     * Drops the stored replies that hold these kinds of data: a reply belongs to a kind when its
     * path names it, as "marks" and "marks/subject" hold Mark.
     */
    public void deleteTables(Class<?>... tables) {
        try {
            Iterator<String> urls = ApiClientBuilder.getCache(context).urls();
            while (urls.hasNext()) {
                String url = urls.next();
                for (Class<?> table : tables) {
                    if (url.contains("/" + table.getSimpleName().toLowerCase(Locale.ENGLISH))) {
                        urls.remove();
                        break;
                    }
                }
            }
        } catch (IOException ignored) {
            // no cache folder, so nothing is stored
        }
    }
}
