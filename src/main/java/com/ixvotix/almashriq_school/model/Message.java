package com.ixvotix.almashriq_school.model;

import k6.c_2;

/**
 * sentAt is the text time. date is a separate long that only the constructor sets.
 */
public class Message {

    @c_2("Content")
    public String content;
    public long date;
    @c_2("IsFromAdmin")
    public boolean fromAdmin;
    @c_2("SentAt")
    public String sentAt;
    @c_2("IsParent")
    public boolean isParent;

    /**
     * sentAt is not a parameter, so it stays null for messages built here.
     */
    public Message(String content, long date, boolean fromAdmin, boolean isParent) {
        this.content = content;
        this.date = date;
        this.fromAdmin = fromAdmin;
        this.isParent = isParent;
    }
}
