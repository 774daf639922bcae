/*
 * Display callbacks the presenter uses for loading, error and result states.
 */
package attendance;

public interface AttendanceView {

    void showLoading();

    void showError();

    void showAttendance(AttendanceData attendance);

    void hideLoading();
}
