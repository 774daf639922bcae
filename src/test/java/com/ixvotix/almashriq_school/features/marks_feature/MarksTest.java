package com.ixvotix.almashriq_school.features.marks_feature;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.features.marks_details_feature.MarksDetailsFragment;
import com.ixvotix.almashriq_school.features.marks_details_feature.MonthlyAverage;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The marks screen lists the subjects; a subject opens its averages and marks. */
public class MarksTest extends AppTest {

    /** Lays a list out so that its rows exist. */
    static void layout(View list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
    }

    /** Opens the marks screen from home as ahmad.parent (student 501, class 7A of data/marks.json). */
    private RecyclerView openMarks() {
        signIn("ahmad.parent");
        click(R.id.cardHomeMarks);
        waitFor(() -> screen() instanceof FragmentSubjectsAndMarks);
        RecyclerView subjects = view(R.id.recyclerMarks);
        waitFor(() -> subjects.getAdapter().getItemCount() == 4);
        layout(subjects);
        return subjects;
    }

    /** Taps a subject's row and waits for its marks. */
    private RecyclerView openDetails(RecyclerView subjects, int row) {
        subjects.getChildAt(row).performClick();
        waitFor(() -> screen() instanceof MarksDetailsFragment);
        RecyclerView marks = view(R.id.recyclerMarks);
        waitFor(() -> marks.getAdapter().getItemCount() > 0);
        layout(marks);
        return marks;
    }

    @Test
    public void subjectShowsItsAveragesAndMarks() {
        RecyclerView subjects = openMarks();
        // Arabic: latest mark a4 16/20, second of the three in 7A
        assertEquals(List.of("اللغة العربية", "16", "80.0%", "2 من 3"), texts(subjects.getChildAt(1)));

        RecyclerView marks = openDetails(subjects, 1);
        // 42 of 70 marks; newest first; a2 was missed (absent)
        assertEquals("60", ((TextView) view(R.id.txtMarksDetailsAverage)).getText().toString());
        assertEquals("/100", ((TextView) view(R.id.txtMarksDetailsAverageTotal)).getText().toString());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < marks.getChildCount(); i++)
            shown.add(((TextView) marks.getChildAt(i).findViewById(R.id.txtRecyclerMarksMark)).getText().toString());
        assertEquals(List.of("16/20", "8/10", "لم يقدم", "18/20"), shown);

        // a chart point for each month's average, oldest first, labelled by its month; a2's month
        // (no other Arabic test) averages 0 and is left out
        List<String> months = new ArrayList<>();
        for (YearMonth month : new TreeSet<>(List.of(month(-90), month(-27), month(-4))))
            months.add(String.format("%02d", month.getMonthValue()));
        ValueFormatter labels = ((LineChart) view(R.id.chartMarksDetails)).getXAxis().getValueFormatter();
        List<String> labelled = new ArrayList<>();
        for (int x = 0; x <= months.size(); x++)
            labelled.add(labels.getFormattedValue(x));
        months.add("");
        assertEquals(months, labelled);
    }

    private static YearMonth month(int days) {
        return YearMonth.from(LocalDate.now().plusDays(days));
    }

    @Test
    public void improvementArrowFollowsItsSign() {
        openDetails(openMarks(), 0);
        MarksDetailsFragment details = (MarksDetailsFragment) screen();
        MonthlyAverage average = new MonthlyAverage();
        average.setMarksAverage("15/20");
        average.setMarksChartResults(new ArrayList<>());

        average.setMonthlyImprove("-4.5");
        details.showMarksData(new ArrayList<>(), average);
        assertArrow(R.color.red_400, R.drawable.img_arrow_down);

        average.setMonthlyImprove("+3");
        details.showMarksData(new ArrayList<>(), average);
        assertArrow(R.color.green_500, R.drawable.img_arrow_up);
    }

    private void assertArrow(int color, int arrow) {
        assertEquals(app().getColor(color), ((TextView) view(R.id.txtMarksDetailsImprovment)).getCurrentTextColor());
        ImageView image = view(R.id.imgMarksDetailsImprovment);
        assertEquals(arrow, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
