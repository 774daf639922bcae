package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvotix.almashriq_school.model.User;

import java.util.List;

/**
 * The signed-in accounts and which one is active, kept in the app's preferences across restarts.
 * The application hands it its context at start.
 */
public class AccountManager {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("Accounts", Context.MODE_PRIVATE);
    }

    public static List<User> getUsers() {
        return new Gson().fromJson(preferences.getString("Users", "[]"),
                new TypeToken<List<User>>() {}.getType());
    }

    private static void saveUsers(List<User> users) {
        preferences.edit().putString("Users", new Gson().toJson(users)).apply();
    }

    /** Stores the account, replacing one of the same user name. */
    public static void addUser(User user) {
        List<User> users = getUsers();
        users.removeIf(stored -> stored.getUserName().equals(user.getUserName()));
        users.add(user);
        saveUsers(users);
    }

    public static void removeUser(User user) {
        List<User> users = getUsers();
        users.removeIf(stored -> stored.getUserName().equals(user.getUserName()));
        saveUsers(users);
    }

    public static void setActiveUser(String userName) {
        preferences.edit().putString("ActiveUser", userName).apply();
    }

    /** The active account, or null when it is not among the stored ones. */
    public static User getActiveUser() {
        String userName = preferences.getString("ActiveUser", null);
        for (User user : getUsers())
            if (user.getUserName().equals(userName))
                return user;
        return null;
    }
}
