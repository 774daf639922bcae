package app.schedule;

import com.ixvotix.almashriq_school.model.Schedule;

import java.util.List;

/**
 * What SchedulePresenter shows: the week's lectures, or that the server could not be reached.
 */
public interface ScheduleView {

    void showSchedules(List<Schedule> scheduleList);

    void showNoConnection();
}
