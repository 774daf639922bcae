package com.ixvotix.almashriq_school.features.statistics_feature;

import k6.c_2;

/**
 * One titled rank entry from the getRanks response; the nested details hold only an integer rank.
 */
public class StudentRank {
    @c_2("Title")
    private String title;
    @c_2("SortStudents")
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
     * An inner (non-static) class, so each instance keeps a reference to an enclosing StudentRank.
     */
    class StudentRankDetails{
        @c_2("Rank")
        private int rank;


        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }
}
