package attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ixvotix.almashriq_school.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

import testing.AppTest;

/** Attendance from home against the stub's data/attendance.json; the rules: an unparsable date, an empty list. */
@Config(qualifiers = "h1000dp")
public class AttendanceTest extends AppTest {

    private void openAttendance(String userName) {
        signIn(userName);
        click(R.id.cardHomePresnt);
        waitFor(() -> screen() instanceof AttendanceFragment
                && view(R.id.relativeAttendanceAnimation).getVisibility() == View.GONE);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The card's rows (status, date, both justifications each), after checking that their dates fall. */
    private List<String> rows(int card) {
        click(card);
        List<String> texts = texts(view(R.id.recyclerAttendance));
        for (int date = 5; date < texts.size(); date += 4)
            assertTrue(texts.toString(), texts.get(date - 4).compareTo(texts.get(date)) > 0);
        return texts;
    }

    @Test
    public void totalsAndListsNewestFirst() {
        openAttendance("ahmad.parent");
        // the stub's present days: the school days (not Friday or Saturday) from 80 days ago to today, less 3 absences
        int schoolDays = 0;
        Calendar day = Calendar.getInstance();
        for (int i = 0; i <= 80; i++, day.add(Calendar.DAY_OF_MONTH, -1))
            if (day.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY && day.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY)
                schoolDays++;
        assertEquals(List.of(schoolDays - 3 + "", "3", "2", "1"), List.of(text(R.id.txtAttendancePresentDays),
                text(R.id.txtAttendanceAbsentDays), text(R.id.txtAttendanceLateDays), text(R.id.txtAttendanceEarlyLeaveDays)));

        List<String> absent = rows(R.id.cardAttendanceAbsent);
        assertEquals(List.of("غائب", absent.get(1), "تبرير المدرسة: غياب بعذر", "تبرير ولي الأمر: سفر عائلي",
                "غائب", absent.get(5), "تبرير المدرسة: غياب بعذر طبي", "تبرير ولي الأمر: كان مريضاً وراجع الطبيب",
                "غائب", absent.get(9), "تبرير المدرسة: لا يوجد", "تبرير ولي الأمر: لا يوجد"), absent);
        assertTrue(absent.get(1), absent.get(1).matches("\\d{4}-\\d\\d-\\d\\d"));

        List<String> late = rows(R.id.cardAttendanceLate);
        assertEquals(List.of("متأخر", late.get(1), "تبرير المدرسة: لا يوجد", "تبرير ولي الأمر: ازدحام السير",
                "متأخر", late.get(5), "تبرير المدرسة: تأخر الحافلة", "تبرير ولي الأمر: لا يوجد"), late);
        assertTrue(late.get(1), late.get(1).matches("\\d{4}/\\d\\d/\\d\\d 08:40"));

        List<String> earlyLeave = rows(R.id.cardAttendanceEarlyLeave);
        assertEquals(List.of("إنصراف مبكر", earlyLeave.get(1), "تبرير المدرسة: بإذن من الإدارة",
                "تبرير ولي الأمر: موعد عند طبيب الأسنان"), earlyLeave);
    }

    /** A date that can't be read fails the load like a lost connection, even in a list of one. */
    @Test
    public void unparsableDateShowsTheError() {
        server.setRoute("attendance", request -> JsonParser.parseString(
                "{\"AbsenceList\": [{\"Date\": \"2026-12-14\"}], \"LateList\": [], \"EarlyLeaveList\": []}"));
        openAttendance("ahmad.parent");
        assertEquals(View.VISIBLE, view(R.id.linearError).getVisibility());
        assertEquals(View.GONE, view(R.id.constraintAttendance).getVisibility());
    }

    /** Student 502 has left early on no day. */
    @Test
    public void emptyListShowsNoRows() {
        openAttendance("sara.parent");
        assertEquals("0", text(R.id.txtAttendanceEarlyLeaveDays));
        assertEquals(List.of(), rows(R.id.cardAttendanceEarlyLeave));
    }
}
