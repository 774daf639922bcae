/*
 * Signs in as ahmad.parent on the stub server and checks home. The card test compares fixed exam
 * and mark texts, and for attendance and statistics the values the stub itself returns, fetched
 * directly with OkHttp. The version test changes the stub's version between reloads, expects a
 * dialog only for a newer version, and expects confirming a major update to kill the process. The
 * last test stops the server and expects the version error snackbar. reloadHome brings home back
 * by opening about and popping the back stack, which makes home load again.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.features.exams_feature.FragmentExam;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import testing.AppTest;
import utils.ApiConfig;
import utils.ImageLoader;

/** The home cards after sign-in, the version check and a failed load. */
public class HomeTest extends AppTest {

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Waits until the exam, mark, statistics and attendance cards are filled. */
    private void waitForCards() {
        // All four must hold: exam subject and mark total are non-empty, full marks is no longer
        // "-", and the attendance total is non-empty.
        waitFor(() -> !text(R.id.txtHomeNextExamSubject).isEmpty() && !text(R.id.txtHomeLatestMarkTotal).isEmpty()
                && !text(R.id.text_home_Full_marks).equals("-") && !text(R.id.txtHomeLatestPresntTotal).isEmpty());
    }

    /** Opens the about screen and goes back: home loads its cards and the version again. */
    private void reloadHome() {
        click(R.id.imgHomeLogo);
        waitFor(() -> !(screen() instanceof HomeFragment));
        // Popping the activity's back stack leaves about and returns to home.
        controller.get().getSupportFragmentManager().popBackStack();
        waitFor(() -> screen() instanceof HomeFragment);
    }

    /** The stub server's answer to a request of the signed-in student. */
    private JsonObject stub(String path) throws IOException {
        // Same base URL and path the app uses, with the signed-in token as the Token query
        // parameter.
        Request request = new Request.Builder()
                .url(server.getBaseUrl() + "api/" + path + "?Token=" + new ApiConfig(app()).getToken()).build();
        // try-with-resources closes the response once the body is read and parsed as a JSON
        // object.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void cardsShowTheStudentsValuesAndOpenTheirScreens() throws IOException {
        signIn("ahmad.parent");
        waitForCards();
        assertEquals(app().getString(R.string.hello) + " ahmad.parent", text(R.id.txtHomeUserName));
        // student 501: the soonest exam to come is Arabic's in two days; the latest mark Arabic's 16 of 20
        assertEquals("اللغة العربية", text(R.id.txtHomeNextExam));
        assertEquals("القراءة والتعبير", text(R.id.txtHomeNextExamSubject));
        assertEquals("08:00-09:30", text(R.id.txtHomeNextExamTime));
        assertEquals("16", text(R.id.txtHomeLatestMark));
        assertEquals("20", text(R.id.txtHomeLatestMarkTotal));
        assertEquals("اللغة العربية", text(R.id.txtHomeMarkName));
        // Attendance and statistics values are taken from the stub's own reply rather than written
        // into the test.
        JsonObject rate = stub("attendance/rate");
        assertEquals(rate.get("StudentRate").getAsString(), text(R.id.txtHomeLatestPresent));
        assertEquals(rate.get("TotalRate").getAsString(), text(R.id.txtHomeLatestPresntTotal));
        JsonObject statistics = stub("statistics/latest");
        assertEquals(statistics.get("MonthlyAverage").getAsString(), text(R.id.text_home_Monthly_report));
        assertEquals(statistics.get("CountOfTotalMark").getAsString(), text(R.id.text_home_Full_marks));
        // Characters 5 to 7 of a month text such as "2026-12" give "12", and the label must show
        // that month's name.
        int month = Integer.parseInt(statistics.get("Month").getAsString().substring(5, 7));
        assertEquals(ImageLoader.getMonthName(month, app()), text(R.id.txtdateStatisticsWord));

        click(R.id.cardHomeExam);
        waitFor(() -> screen() instanceof FragmentExam);
    }

    @Test
    public void onlyANewerVersionShowsTheUpdateDialogAndAMajorOneEndsTheApp() {
        // compared number by number: 1.2.10 is older than the app's 1.3.0, 1.10.0 newer
        server.setVersion("1.2.10", false);
        signIn("ahmad.parent");
        waitForCards();
        // An older version shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        // The second argument true marks this update as major.
        server.setVersion("1.10.0", true);
        reloadHome();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A major update dialog can be closed neither with back nor by touching outside it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        String ok = app().getString(R.string.dialog_signin_advantages_ok);
        // The dialog shows exactly these three texts, in this order: title, major message and the
        // OK button.
        assertEquals(List.of(app().getString(R.string.version_update),
                app().getString(R.string.version_update_major_message), ok), texts(dialog.getWindow().getDecorView()));
        ArrayList<View> buttons = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(buttons, ok, View.FIND_VIEWS_WITH_TEXT);
        // Pressing OK closes the dialog and kills the app's process.
        buttons.get(0).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void aFailedLoadShowsItsSnackbar() {
        signIn("ahmad.parent");
        waitForCards();
        // without the server the cards come from the cache; the version check asks the server only
        server.stop();
        reloadHome();
        // Waits until a snackbar text view exists on screen.
        waitFor(() -> view(R.id.snackbar_text) != null);
        assertEquals(app().getString(R.string.home_apk_version_error), text(R.id.snackbar_text));
    }
}
