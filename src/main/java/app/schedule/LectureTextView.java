package app.schedule;

import android.content.Context;
import android.widget.TextView;

import tooltip.ToolTip;

/**
 * One lecture in a day row of the schedule, with what ScheduleFragment keeps about it: its texts,
 * its length, its left and right edges in pixels, whether it overlaps an earlier lecture, and its
 * open tooltip (null when none is shown).
 */
public class LectureTextView extends TextView {
    public String lectureName;
    public String roomName;
    public String teacherName;
    public int durationMinutes;
    public int leftPosition;
    public int rightPosition;
    public boolean overlapping;
    public ToolTip toolTip;

    public LectureTextView(Context context) {
        super(context);
    }
}
