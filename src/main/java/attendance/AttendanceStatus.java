/*
 * Categories the record list can show, passed with each setRecords call.
 */
package attendance;

public enum AttendanceStatus {
    Absent, Late, EarlyLeave
}
