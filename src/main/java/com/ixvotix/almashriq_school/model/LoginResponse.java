package com.ixvotix.almashriq_school.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a login: the session token and the ids the other requests carry.
 */
public class LoginResponse {
    @SerializedName("Token")
    private String token;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("StudentId")
    private String studentId;
    @SerializedName("SchoolId")
    private String schoolId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getSchoolId() {
        return schoolId;
    }
}
