package attendance;

/**
 * Starts a load of the active student's attendance; the result reaches the AttendanceView.
 */
public interface AttendanceLoader {

    void loadAttendance();
}
