/*
 * Value object for one exam row that holds a formatted date, a label and whether a mark has been
 * released, and can travel between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR is the entry point Android uses to
 * rebuild instances.
 */
package com.ixvotix.almashriq_school.features.exams_feature;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamInfo implements Parcelable {

    private String date;
    private String subject;
    private boolean hasMark;

    public ExamInfo(String date, String subject, boolean hasMark) {
        this.date = date;
        this.subject = subject;
        this.hasMark = hasMark;
    }

    public String getDate() {
        return date;
    }

    public String getSubject() {
        return subject;
    }

    public boolean isHasMark() {
        return hasMark;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHasMark(boolean hasMark) {
        this.hasMark = hasMark;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.subject);
        // The boolean is stored as a single byte, 1 for true and 0 for false, and the reader
        // treats any non-zero byte as true.
        dest.writeByte((byte) (this.hasMark ? 1 : 0));
    }

    protected ExamInfo(Parcel in) {
        // Reads in exactly the order writeToParcel wrote them (date, subject, then the mark flag);
        // changing one side without the other puts values in the wrong fields.
        this.date = in.readString();
        this.subject = in.readString();
        this.hasMark = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ExamInfo> CREATOR = new Parcelable.Creator<ExamInfo>() {
        @Override
        public ExamInfo createFromParcel(Parcel source) {
            return new ExamInfo(source);
        }

        @Override
        public ExamInfo[] newArray(int size) {
            return new ExamInfo[size];
        }
    };
}
