/*
 * The three values are set only in the constructor and have no setters, so a User keeps its login
 * fields for its whole life.
 */
package com.ixvotix.almashriq_school.model;

/**
 * A stored account: what the login screen asked for.
 */
public class User {
    private String centerId;
    private String userName;
    private String password;

    public User(String centerId, String userName, String password) {
        this.centerId = centerId;
        this.userName = userName;
        this.password = password;
    }

    public String getCenterId() {
        return centerId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
