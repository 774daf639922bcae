package notification;

import json.JsonName;

/**
 * JSON model for one notification. Each field name maps to the server key given in its annotation,
 * and the date is read as a long.
 */
public class Notification {
    @JsonName("Type")
    private String type;

    @JsonName("Text")
    private String text;

    @JsonName("NotifiDate")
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
