/*
 * Tests of the exams screen, its upcoming-exam card and the upcoming exams screen, against the
 * stub's "exams" data for student 501. The first test builds its expectations from that data: the
 * subject names, and the exams with a positive day offset, sorted by Day and then Start. It then
 * expands and collapses the first subject and follows the card to the upcoming list. The second
 * test routes "exams/next" to a generated exam some hours ahead. It drives ExamsPresenter through
 * a view that records what is shown and forwards it to the real fragment.
 */
package com.ixvotix.almashriq_school.features.exams_feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.features.upcoming_exam_feature.UpcomginExamsFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.home.UserProfile;
import schoolserver.SchoolServer;
import testing.AppTest;

/** The exams by subject, the upcoming-exam card and the upcoming exams screen, from the stub's data. */
public class ExamsTest extends AppTest {

    private RecyclerView list(int id) {
        return view(id);
    }

    private FragmentExam openExams() {
        signIn("ahmad.parent");
        click(R.id.cardHomeExam);
        // The wait needs the fragment and at least one laid-out subject row.
        waitFor(() -> screen() instanceof FragmentExam && list(R.id.recyclerExam).getChildCount() > 0);
        return (FragmentExam) screen();
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void subjectsExpandToTheirExamsAndUpcomingExamsAreListed() {
        LocalDate today = LocalDate.now();
        openExams();
        JsonArray subjects = SchoolServer.data("exams").getAsJsonObject().getAsJsonArray("501");
        List<String> names = new ArrayList<>();
        List<JsonObject> coming = new ArrayList<>();
        for (JsonElement subject : subjects) {
            names.add(subject.getAsJsonObject().get("SubjectName").getAsString());
            for (JsonElement exam : subject.getAsJsonObject().getAsJsonArray("Exams"))
                if (exam.getAsJsonObject().get("Day").getAsInt() > 0) {
                    // Each upcoming exam is given its subject's name, so the sorted list can be
                    // checked on its own.
                    exam.getAsJsonObject().add("SubjectName", subject.getAsJsonObject().get("SubjectName"));
                    coming.add(exam.getAsJsonObject());
                }
        }
        RecyclerView exams = list(R.id.recyclerExam);
        assertEquals(names, texts(exams));

        JsonArray first = subjects.get(0).getAsJsonObject().getAsJsonArray("Exams");
        exams.getChildAt(0).performClick();
        // Expanding inserts the first subject's exams right after its row: the item count grows by
        // their number, and exam i is child i + 1.
        waitFor(() -> exams.getAdapter().getItemCount() == names.size() + first.size());
        for (int i = 0; i < first.size(); i++) {
            JsonObject exam = first.get(i).getAsJsonObject();
            List<String> row = texts(exams.getChildAt(i + 1));
            assertEquals(exam.get("TestType").getAsString(), row.get(0));
            assertDay(today, exam.get("Day").getAsInt(), "yyyy-MM-dd", row.get(1));
            // HasMark chooses between the two labels for a mark issued or not yet issued.
            assertEquals(exam.get("HasMark").getAsBoolean() ? "صدرت" : "لم تصدر", row.get(2));
        }
        // A second tap collapses the subject back to the plain subject list.
        exams.getChildAt(0).performClick();
        waitFor(() -> exams.getAdapter().getItemCount() == names.size());

        coming.sort(Comparator.comparing((JsonObject exam) -> exam.get("Day").getAsInt())
                .thenComparing(exam -> exam.get("Start").getAsString()));
        assertEquals(View.VISIBLE, view(R.id.linearExamLatest).getVisibility());
        // The card shows the earliest upcoming exam, and its first text is that exam's subject.
        assertEquals(coming.get(0).get("SubjectName").getAsString(),
                texts(view(R.id.linearExamLatest)).get(0));
        click(R.id.cardExamShowUpcomingExam);
        waitFor(() -> screen() instanceof UpcomginExamsFragment
                && list(R.id.recyclerUpcomingExams).getChildCount() > 0);
        List<List<String>> rows = new ArrayList<>();
        RecyclerView upcoming = list(R.id.recyclerUpcomingExams);
        // Children without the subject text view are skipped, so only exam rows are compared.
        for (int i = 0; i < upcoming.getChildCount(); i++)
            if (upcoming.getChildAt(i).findViewById(R.id.txtRecyclerUpcomingExamSubject) != null)
                rows.add(texts(upcoming.getChildAt(i)));
        assertEquals(coming.size(), rows.size());
        for (int i = 0; i < coming.size(); i++) {
            JsonObject exam = coming.get(i);
            List<String> row = rows.get(i);
            // The day and month texts are joined with a space to match the "dd MM" pattern.
            assertDay(today, exam.get("Day").getAsInt(), "dd MM", row.get(0) + " " + row.get(1));
            assertEquals(List.of(exam.get("SubjectName").getAsString(), exam.get("Details").getAsString(),
                    exam.get("Start").getAsString() + " - " + exam.get("End").getAsString()), row.subList(2, 5));
        }
    }

    /**
     * ExamsPresenter's day count for the next exam: hours cut toward zero, then days rounded up (25 h
     * gives 2, 23 h gives 1, -23 h gives 0, -30 h gives -1); below zero, an exam that is past, the
     * card stays hidden.
     */
    @Test
    public void daysLeftRoundUpAndAPastNextExamHidesTheCard() {
        // A one-element array lets the route lambda see values set later; while it holds NaN the
        // route answers null.
        double[] hoursAhead = {Double.NaN};
        server.setRoute("exams/next", request -> Double.isNaN(hoursAhead[0]) ? null : nextExam(hoursAhead[0]));
        FragmentExam screen = openExams();
        UserProfile[] shown = {null};
        // The view records each profile it is given, so the loop can wait for the presenter's
        // answer before checking the card.
        ExamsView view = new ExamsView() {
            public void showTests(List<ExamMain> examMainList) {
            }

            public void displayEmptyTestsMessage() {
            }

            public void showUpcomingExam(UserProfile userProfile) {
                shown[0] = userProfile;
                screen.showUpcomingExam(userProfile);
            }
        };
        // Hours cut toward zero, then divided by 24 and rounded up: −30.5 → −30 → −1.25 → −1;
        // −23.5 → −23 → 0; 23.5 → 23 → 1; 25.5 → 25 → 2.
        double[] hours = {-30.5, -23.5, 23.5, 25.5};
        String[] days = {"-1", "0", "1", "2"};
        for (int i = 0; i < hours.length; i++) {
            hoursAhead[0] = hours[i];
            shown[0] = null;
            new ExamsPresenter(view, app()).requestExamData();
            waitFor(() -> shown[0] != null);
            assertEquals(days[i], shown[0].getDaysLeft());
            // Only −1, the past exam, hides the card; a count of 0 still shows it.
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, view(R.id.linearExamLatest).getVisibility());
        }
    }

    /** The next exam as the server sends it, the given hours from now. */
    private static JsonObject nextExam(double hoursAhead) {
        // The multiplication by 3,600,000 ms per hour happens before the cast to long, so half
        // hours survive: −30.5 h gives −109,800,000 ms.
        long date = System.currentTimeMillis() + (long) (hoursAhead * 3_600_000);
        JsonObject exam = new JsonObject();
        exam.addProperty("SubjectName", "الرياضيات");
        // Date, start and end are all set to the same instant.
        exam.addProperty("Date", date);
        exam.addProperty("StartTime", date);
        exam.addProperty("EndTime", date);
        return exam;
    }

    /** The day shown for a day offset of the data: from today when the test began, or from now. */
    private static void assertDay(LocalDate today, int offset, String pattern, String shown) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern(pattern);
        // Accepting either the test's starting day or the current day keeps a run that crosses
        // midnight from failing.
        assertTrue(shown, shown.equals(today.plusDays(offset).format(format))
                || shown.equals(LocalDate.now().plusDays(offset).format(format)));
    }
}
