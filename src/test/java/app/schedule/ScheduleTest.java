package app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvotix.almashriq_school.R;

import org.junit.Test;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import schoolserver.SchoolServer;
import testing.AppTest;
import utils.ViewUtils;

/** The week's lectures of the stub's data, laid out per day and time, and their tooltips. */
public class ScheduleTest extends AppTest {

    /** The day rows, 1 = Saturday to 7 = Friday as the data counts days. */
    private static final int[] ROWS = {R.id.relativelayout_schedule_saturday, R.id.relativelayout_schedule_sunday,
            R.id.relativelayout_schedule_monday, R.id.relativelayout_schedule_tuesday,
            R.id.relativelayout_schedule_wednesday, R.id.relativelayout_schedule_thursday,
            R.id.relativelayout_schedule_friday};

    /** The hour labels from 8 AM. */
    private static final int[] HOURS = {R.id.txtv_schedule_eight, R.id.txtv_schedule_nine, R.id.txtv_schedule_ten,
            R.id.txtv_schedule_eleven, R.id.txtv_schedule_twelve, R.id.txtv_schedule_onepm};

    private List<LectureTextView> lectures(int day) {
        List<LectureTextView> lectures = new ArrayList<>();
        ViewGroup row = view(ROWS[day - 1]);
        for (int i = 0; i < row.getChildCount(); i++)
            if (row.getChildAt(i) instanceof LectureTextView)
                lectures.add((LectureTextView) row.getChildAt(i));
        return lectures;
    }

    /** Signs in, opens the schedule from home and returns the student's lectures in the stub's data. */
    private JsonArray openSchedule(String userName, String studentId) {
        signIn(userName);
        click(R.id.cardHomeProgram);
        JsonArray week = SchoolServer.data("schedule").getAsJsonObject().getAsJsonArray(studentId);
        waitFor(() -> screen() instanceof ScheduleFragment && !lectures(2).isEmpty());
        return week;
    }

    @Test
    public void lectureShowsItsNameAndItsTooltip() {
        JsonObject first = openSchedule("ahmad.parent", "501").get(0).getAsJsonObject();
        LectureTextView lecture = lectures(first.get("Day").getAsInt()).get(0);
        assertEquals(first.get("SubjectName").getAsString(), lecture.getText().toString());

        lecture.performClick();
        String tooltip = String.join("\n", texts(view(R.id.tooltiprelativelayout_schedule_tooltip)));
        assertTrue(tooltip, tooltip.contains(first.get("SubjectName").getAsString())
                && tooltip.contains(first.get("TeacherName").getAsString()));
    }

    /**
     * The x of a time of day in the grid: its hour's label (71 dp an hour) plus its minutes and the
     * gaps of 4, 2, 3 and 2 dp that come before the hour's quarters, counted at a lecture's start
     * (the gap before the time's quarter included) or at its end (not included).
     */
    private int x(int minutes, boolean start) {
        int[] gaps = start ? new int[]{4, 6, 9, 11} : new int[]{0, 4, 6, 9};
        return view(HOURS[minutes / 60 - 8]).getLeft()
                + (int) ViewUtils.toPixels(minutes % 60 + gaps[minutes % 60 / 15]);
    }

    /**
     * hourToPosition and computeLectureWidth: each lecture stands from its start to its end in the
     * grid, morning and afternoon, whatever quarter it starts in; only a lecture that starts or ends
     * inside another one is marked as overlapping.
     */
    @Test
    public void lecturesStandAtTheirTimes() {
        JsonArray week = openSchedule("sara.parent", "502");
        for (int day = 1; day <= 7; day++) {
            List<JsonObject> data = new ArrayList<>();
            for (JsonElement lecture : week)
                if (lecture.getAsJsonObject().get("Day").getAsInt() == day)
                    data.add(lecture.getAsJsonObject());
            List<LectureTextView> shown = lectures(day);
            assertEquals(data.size(), shown.size());
            for (int i = 0; i < shown.size(); i++) {
                int start = LocalTime.parse(data.get(i).get("Time").getAsString()).toSecondOfDay() / 60;
                int end = start + data.get(i).get("Duration").getAsInt();
                LectureTextView lecture = shown.get(i);
                assertEquals(x(start, true), lecture.leftPosition, 1);
                assertEquals(x(end, false), lecture.rightPosition, 1);
                boolean inside = false;
                for (int j = 0; j < i; j++) {
                    int otherStart = LocalTime.parse(data.get(j).get("Time").getAsString()).toSecondOfDay() / 60;
                    int otherEnd = otherStart + data.get(j).get("Duration").getAsInt();
                    inside |= otherStart < start && start < otherEnd || otherStart < end && end < otherEnd;
                }
                assertEquals(lecture.getText().toString(), inside, lecture.overlapping);
            }
        }
    }
}
