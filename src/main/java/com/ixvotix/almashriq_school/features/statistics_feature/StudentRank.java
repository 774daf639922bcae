/*
 * Gson model for one rank entry: a title read from the Title key and nested details read from the
 * SortStudents object, whose Rank key holds the integer rank.
 */
package com.ixvotix.almashriq_school.features.statistics_feature;

import com.google.gson.annotations.SerializedName;

public class StudentRank {
    @SerializedName("Title")
    private String title;
    @SerializedName("SortStudents")
    private StudentRankDetails studentRankDetails;

    public StudentRankDetails getStudentRankDetails() {
        return studentRankDetails;
    }

    public String getTitle() {
        return title;
    }

    public void setStudentRankDetails(StudentRankDetails studentRankDetails) {
        this.studentRankDetails = studentRankDetails;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Nested object inside each entry; rank stays 0 when the Rank key is absent.
     */
    class StudentRankDetails{
        @SerializedName("Rank")
        private int rank;


        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }
}
