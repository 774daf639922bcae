/*
 * Chat message. Gson fills content, fromAdmin, sentAt and isParent from the keys Content,
 * IsFromAdmin, SentAt and IsParent.
 */
package com.ixvotix.almashriq_school.model;

import com.google.gson.annotations.SerializedName;

public class Message {

    @SerializedName("Content")
    public String content;
    /**
     * Has no annotation; the constructor sets it, while the JSON SentAt text lands in sentAt.
     */
    public long date;
    @SerializedName("IsFromAdmin")
    public boolean fromAdmin;
    @SerializedName("SentAt")
    public String sentAt;
    @SerializedName("IsParent")
    public boolean isParent;

    public Message(String content, long date, boolean fromAdmin, boolean isParent) {
        this.content = content;
        this.date = date;
        this.fromAdmin = fromAdmin;
        this.isParent = isParent;
    }
}
