/*
 * Checks the statistics screen against the stub server as student 501. openStatistics signs in,
 * opens the screen and waits until the month spinner holds more than one entry. The first test
 * finds the month of a missed test, selects it, fetches the same report straight from the stub and
 * compares it with the shown fields. The second test checks the empty-report card and the error
 * shown once the server is stopped.
 */
package com.ixvotix.almashriq_school.features.statistics_feature;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvotix.almashriq_school.R;

import org.junit.Test;

import java.io.IOException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import testing.AppTest;
import utils.ApiConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The statistics screen's month spinner and the chosen month's report. */
public class StatisticsTest extends AppTest {

    /** Opens statistics from home as ahmad.parent (student 501) and waits for the months. */
    private Spinner openStatistics() {
        signIn("ahmad.parent");
        click(R.id.cardHomeStatistics);
        waitFor(() -> screen() instanceof StatisticsFragment);
        Spinner months = view(R.id.spinnerStatisticsMonth);
        // A count above one is needed because the search in chosenMonthShowsItsReport starts at
        // position 1.
        waitFor(() -> months.getVisibility() == View.VISIBLE && months.getCount() > 1);
        return months;
    }

    /** The month of the day so many days from today, in .NET ticks as the stub sends months. */
    private static long ticks(int days) {
        // Epoch milliseconds times 10000 give 100 ns ticks, and the constant adds the ticks at the
        // Unix epoch, so the Unix epoch itself yields 621355968000000000; the month is taken at
        // its first day, local midnight.
        return YearMonth.from(LocalDate.now().plusDays(days)).atDay(1).atStartOfDay(ZoneId.systemDefault())
                .toInstant().toEpochMilli() * 10000 + 621355968000000000L;
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void chosenMonthShowsItsReport() throws IOException {
        Spinner months = openStatistics();
        // the month of test a2 (58 days ago), which student 501 missed
        long month = ticks(-58);
        int position = 1;
        // Items are boxed Longs, so the month is boxed as well before equals compares it.
        while (!Long.valueOf(month).equals(months.getItemAtPosition(position)))
            position++;
        // Selecting the item makes the screen request that month; the wait below ends once the
        // marks list has rows.
        months.setSelection(position);
        RecyclerView marks = view(R.id.recyclerMarksReport);
        waitFor(() -> marks.getAdapter().getItemCount() > 0);

        // The stored token is sent with the request, so the stub answers with the same report the
        // app received.
        String url = server.getBaseUrl() + "api/statistics/report?Month=" + month + "&Token=" + new ApiConfig(app()).getToken();
        JsonObject report;
        // try-with-resources closes the response body after it has been read.
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            report = JsonParser.parseString(answer.body().string()).getAsJsonObject();
        }
        assertEquals(report.get("MonthlyAverage").getAsString(), text(R.id.txtStatisticsMonthlyAverage));
        assertEquals(report.get("AverageAsSum").getAsString(), text(R.id.txtStatisticsMarksSum));
        assertEquals(report.get("AverageAsSumWithOutReligion").getAsString(), text(R.id.withoutreligion));
        assertEquals(report.get("CountOfTotalMark").getAsString(), text(R.id.txtStatisticsFullMark));
        assertEquals(report.get("Rank").getAsString(), text(R.id.txtStatisticsRank));
        // The rate is shown wrapped in parentheses, so the expected text adds them.
        assertEquals("(" + report.get("Rate").getAsString() + ")", text(R.id.txtStatisticsMonthlySchoolRank));
        assertEquals(report.getAsJsonArray("Marks").size(), marks.getAdapter().getItemCount());
        // The RecyclerView has no size in the test, so measuring and laying it out gives it child
        // views for texts() to walk.
        marks.measure(0, 0);
        marks.layout(0, 0, 1000, 3000);
        // At least one laid-out row must show the label expected for the missed test.
        assertTrue(texts(marks).contains("لم يقدم"));
    }

    @Test
    public void monthWithoutReportAndFailedMonth() {
        Spinner months = openStatistics();
        // a month with no marks: the stub answers null and the empty-report card shows
        new StatisticsPresenter((StatisticsFragment) screen(), app()).requestMonthData(ticks(400));
        // The presenter is built by hand so that a month with no spinner entry can be requested.
        waitFor(() -> view(R.id.cardStatisticsEmptyReport).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.cardStatisticsMonthReport).getVisibility());

        // no connection: choosing a month shows the error snackbar
        server.stop();
        // With the server stopped, the request for this month fails, and the screen reports it.
        months.setSelection(1);
        String error = app().getString(R.string.month_data_error);
        // The snackbar is found by walking the texts under the coordinator.
        waitFor(() -> texts(view(R.id.coordinatorStatistics)).contains(error));
    }
}
