/*
 * A plain holder filled through setters. Each getter returns the list it was given, without
 * copying it, and returns null for a list that was never set.
 */
package attendance;

import java.util.List;

/**
 * What the attendance screen shows: the attended days and the records of each list, newest first.
 */
public class AttendanceData {

    private int totalAttend;
    private List<AttendanceRecord> absentList;
    private List<AttendanceRecord> lateList;
    private List<AttendanceRecord> earlyLeaveList;

    public int getTotalAttend() {
        return totalAttend;
    }

    public List<AttendanceRecord> getAbsentList() {
        return absentList;
    }

    public List<AttendanceRecord> getLateList() {
        return lateList;
    }

    public List<AttendanceRecord> getEarlyLeaveList() {
        return earlyLeaveList;
    }

    /**
     * The setters keep the given references, so later changes to those lists show through the
     * getters.
     */
    public void setTotalAttend(int totalAttend) {
        this.totalAttend = totalAttend;
    }

    public void setAbsentList(List<AttendanceRecord> absentList) {
        this.absentList = absentList;
    }

    public void setLateList(List<AttendanceRecord> lateList) {
        this.lateList = lateList;
    }

    public void setEarlyLeaveList(List<AttendanceRecord> earlyLeaveList) {
        this.earlyLeaveList = earlyLeaveList;
    }
}
