/*
 * Holds one notification as Gson reads it from JSON, mapping the Type, Text and NotifiDate keys
 * onto read-only fields.
 */
package notification;

import com.google.gson.annotations.SerializedName;

public class Notification {
    @SerializedName("Type")
    private String type;

    @SerializedName("Text")
    private String text;

    /**
     * Read as epoch milliseconds when the adapter formats it.
     */
    @SerializedName("NotifiDate")
    private long date;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public long getDate() {
        return date;
    }
}
