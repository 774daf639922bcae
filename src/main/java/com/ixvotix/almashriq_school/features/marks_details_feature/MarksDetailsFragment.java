/*
 * Shows one subject's marks as a summary of the average and monthly improvement, a line chart of
 * monthly averages and a list of individual tests. onCreateView binds the views, reads the subject
 * id and name from the arguments, creates MarksDetailsManger with this fragment as its UI callback
 * and requests the data. The manager then calls back into the show and hide methods, and tapping
 * the error view repeats the request. chartHelpers is shared: initChart fills it, and the x-axis
 * formatter reads it whenever labels are drawn.
 */
package com.ixvotix.almashriq_school.features.marks_details_feature;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.features.statistics_feature.ChartHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import utils.ImageLoader;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class MarksDetailsFragment extends Fragment implements MarksDetailUiInterface {

    private View view;
    private RelativeLayout relativeMarksAnimation;
    private LinearLayout linearError;

    private TextView txtMarksDetailsAverageTotal;
    private TextView txtMarksDetailsAverage;
    private TextView txtMarksDetailsImprovment;
    private ImageView imgMarksDetailsImprovment;
    private LineChart chartMarksDetails;
    /**
     * Holds one ChartHelper per plotted point, built from the point's x index and date, and
     * refilled on every initChart call.
     */
    private List<ChartHelper> chartHelpers = new ArrayList<>();
    private RecyclerView recyclerMarks;
    private AdapterRecyclerMarksDetails adapterRecyclerMarksDetails;
    private MarksDetailMangerInterface marksDetailMangerInterface;
    private int subjectId;
    private String subjectName;
    private List<MarkDetails> markDetails;

    private void getData(int subjectId) {
        marksDetailMangerInterface.requestMarksData(subjectId);
    }

    /**
     * Builds one chart point for each month with a usable average, in date order, fills the
     * summary texts and hands the points to the chart. Points get x values 0, 1, 2 and so on
     * rather than their dates, and the formatter maps those indices back through chartHelpers.
     */
    private void initChart(MonthlyAverage monthlyAverage, List<MarkDetails> markDetails) {
        Description description = new Description();
        // Empty text at size zero hides the chart's description label.
        description.setText("");
        description.setTextSize(0.0f);
        chartMarksDetails.setDescription(description);
        XAxis xAxis = chartMarksDetails.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps labels on whole x values, which are the only indices the
        // formatter can look up.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            private final SimpleDateFormat mFormat = new SimpleDateFormat("MM", Locale.ENGLISH);

            @Override
            public String getFormattedValue(float value) {
                try {
                    // "value" represents the position of the label on the axis (x or y)
                    long milliseconds = chartHelpers.get((int) value).getValue();
                    // return formatted string after converting milliseconds to date
                    return mFormat.format(new Date(milliseconds));
                } catch (Exception e) {
                    // A label position with no matching helper, such as an index past the end of
                    // the list, gets no text instead of breaking the draw.
                    return "";
                }
            }
        });


        chartMarksDetails.getAxisRight().setEnabled(false);
        // Both value axes start at zero, so averages are drawn against a zero baseline; the right
        // axis itself is hidden.
        chartMarksDetails.getAxisLeft().setAxisMinimum(0);
        chartMarksDetails.getAxisRight().setAxisMinimum(0);
        ArrayList<Entry> entries = new ArrayList<>();
        List<EnteryHelper> enteryHelpers = new ArrayList<>();

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = new GregorianCalendar(2014, Calendar.MARCH, 11).getTime();
        for (MarksChart marksChart : monthlyAverage.getMarksChartResults()) {
            // Skips months whose average is zero, which includes text that failed to parse, and
            // months whose average is NaN.
            if (marksChart.getAverage() != 0 && !Float.isNaN(marksChart.getAverage())) {

                try {
                    date = formatter.parse(marksChart.getMonth());
                    Log.e("TAG", "initChart: " + date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                enteryHelpers.add(new EnteryHelper(date.getTime(), marksChart.getAverage()));
            }

        }
        // Sorted by date first, so the indices handed out below follow calendar order.
        sortEntryHelperByX(enteryHelpers);
        // A reload replaces the helpers of the earlier one.
        chartHelpers.clear();
        int count = 0;
        for (EnteryHelper entryHelper : enteryHelpers) {
            Log.e("TAG", "initChart:entry " + entryHelper.getDate());
            // The helper and the entry share count as their x index; for three months, x values 0,
            // 1 and 2 map to the oldest, middle and newest month.
            chartHelpers.add(new ChartHelper(count, entryHelper.getDate()));
            entries.add(new Entry(count, entryHelper.getAverage()));
            count++;
        }

        xAxis.setLabelCount(entries.size());
        // The summary texts are filled only when both strings are present; otherwise the three
        // texts are cleared.
        if (monthlyAverage.getMarksAverage() != null && monthlyAverage.getMonthlyImprove() != null) {
            try {
                // For "85/100" this shows "85" and "/100"; text without a slash has no second
                // element, so the catch shows it whole with an empty total.
                String[] averageMax = monthlyAverage.getMarksAverage().split("/");
                txtMarksDetailsAverage.setText(averageMax[0]);
                txtMarksDetailsAverageTotal.setText(String.format("/%s", averageMax[1]));
            } catch (Exception e) {
                txtMarksDetailsAverage.setText(monthlyAverage.getMarksAverage());
                txtMarksDetailsAverageTotal.setText("");
            }

            txtMarksDetailsImprovment.setText(monthlyAverage.getMonthlyImprove());
            // Left-to-right direction keeps a leading minus before the number even inside a
            // right-to-left layout.
            txtMarksDetailsImprovment.setTextDirection(View.TEXT_DIRECTION_LTR);
            // An empty improvement string makes charAt(0) throw; the empty catch then leaves the
            // text set but keeps the earlier colour and arrow.
            try {
                // A leading '-' marks a drop and gets red with a down arrow; anything else, such
                // as "+5" or "5", gets green with an up arrow.
                if (monthlyAverage.getMonthlyImprove().charAt(0) == '-') {
                    txtMarksDetailsImprovment.setTextColor(getResources().getColor(R.color.red_400));
                    ImageViewCompat.setImageTintList(imgMarksDetailsImprovment, ColorStateList.valueOf(getResources().getColor(R.color.red_400)));
                    ImageLoader.loadImage(getContext(), imgMarksDetailsImprovment, R.drawable.img_arrow_down);
                } else {
                    txtMarksDetailsImprovment.setTextColor(getResources().getColor(R.color.green_500));
                    ImageViewCompat.setImageTintList(imgMarksDetailsImprovment, ColorStateList.valueOf(getResources().getColor(R.color.green_500)));
                    ImageLoader.loadImage(getContext(), imgMarksDetailsImprovment, R.drawable.img_arrow_up);

                }
                imgMarksDetailsImprovment.setVisibility(View.VISIBLE);
                // A bare "-" hides the arrow and uses the default text colour, overriding the red
                // set just above.
                if (monthlyAverage.getMonthlyImprove().equals("-")) {
                    imgMarksDetailsImprovment.setVisibility(View.GONE);
                    txtMarksDetailsImprovment.setTextColor(getResources().getColor(R.color.text_color));
                }
            } catch (Exception e) {

            }
        } else {
            txtMarksDetailsImprovment.setText("");
            txtMarksDetailsAverage.setText("");
            txtMarksDetailsAverageTotal.setText("");
        }


        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        // Entries are sorted by x before they are wrapped in the data set; here they were already
        // built in ascending x.
        LineDataSet lineDataSet = new LineDataSet(sortEntryByX(entries), "");
        lineDataSet.setDrawCircles(true);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setColor(getResources().getColor(R.color.accent_color));
        lineDataSet.setCircleColor(getResources().getColor(R.color.primary_color));
        dataSets.add(lineDataSet);
        LineData lineData = new LineData(dataSets);
        chartMarksDetails.setData(lineData);
        chartMarksDetails.invalidate();
    }

    private void initMarksRecycler() {
        markDetails = new ArrayList<>();
        // The adapter gets this same empty list so rows can be bound before data arrives;
        // showMarksData later swaps in the loaded list.
        adapterRecyclerMarksDetails = new AdapterRecyclerMarksDetails(getContext(), markDetails);
        recyclerMarks.setAdapter(adapterRecyclerMarksDetails);
        recyclerMarks.setHasFixedSize(false);
        recyclerMarks.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initStatuesBar() {

        // Resets the system UI flags to a stable layout and colours the status bar with the
        // primary colour while this screen is shown.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getActivity().getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.primary_color));
    }


    private void initToolbar() {
        TextView txtToolbarTitle = view.findViewById(R.id.txtToolbarTitle);
        ImageView imgToolbarBack = view.findViewById(R.id.imgToolbarBack);
        imgToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // subjectName comes from the arguments, so initToolbar must run after they are read in
        // onCreateView.
        txtToolbarTitle.setText(subjectName);
    }


    private List<Entry> sortEntryByX(List<Entry> entryList) {

        Collections.sort(entryList, (o1, o2) -> Double.compare(o1.getX(), o2.getX()));
        return entryList;
    }

    private List<EnteryHelper> sortEntryHelperByX(List<EnteryHelper> enteryList) {
        Collections.sort(enteryList, (o1, o2) -> Double.compare(o1.getDate(), o2.getDate()));
        return enteryList;
    }

    @Override
    public void hideMarksLoading() {
        relativeMarksAnimation.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_marks_details, container, false);
        imgMarksDetailsImprovment = view.findViewById(R.id.imgMarksDetailsImprovment);
        txtMarksDetailsImprovment = view.findViewById(R.id.txtMarksDetailsImprovment);
        txtMarksDetailsAverage = view.findViewById(R.id.txtMarksDetailsAverage);
        txtMarksDetailsAverageTotal = view.findViewById(R.id.txtMarksDetailsAverageTotal);
        recyclerMarks = view.findViewById(R.id.recyclerMarks);
        chartMarksDetails = view.findViewById(R.id.chartMarksDetails);
        relativeMarksAnimation = view.findViewById(R.id.relativeMarksAnimation);
        linearError = view.findViewById(R.id.linearError);
        // The manager calls back into this fragment and getData needs it, so it is created before
        // any request is made.
        marksDetailMangerInterface = new MarksDetailsManger(this, getContext());
        // Without arguments, subjectId stays 0 and the title stays empty.
        if (getArguments() != null) {
            subjectId = getArguments().getInt("MarkId", 0);
            subjectName = getArguments().getString("MarkName", "");
        }
        linearError.setVisibility(View.GONE);
        // Tapping the error view retries with the same subject id; showMarksLoading then hides the
        // error view again.
        linearError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData(subjectId);
            }
        });
        // The recycler and toolbar need the views and arguments bound above, and the request comes
        // last so that callbacks find every view ready.
        initMarksRecycler();
        initToolbar();
        initStatuesBar();
        getData(subjectId);
        return view;
    }


    @Override
    public void showMarksData(List<MarkDetails> markDetails, MonthlyAverage monthlyAverage) {
        // Responses can arrive after the fragment is detached, and the getResources calls in
        // initChart would throw then.
        if (!isAdded())
            return;
        linearError.setVisibility(View.GONE);
        // A null or empty list leaves the previous rows on screen, while the chart and summary
        // below are still rebuilt.
        if (markDetails != null && !markDetails.isEmpty()) {
            this.markDetails = markDetails;
            adapterRecyclerMarksDetails.setMarkDetails(markDetails);
        }
        initChart(monthlyAverage, markDetails);

    }

    @Override
    public void showMarksError() {
        // The manager hides loading separately; this only reveals the tappable retry view.
        linearError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMarksLoading() {
        // A retry first clears an earlier error, then shows the loading overlay.
        linearError.setVisibility(View.GONE);
        relativeMarksAnimation.setVisibility(View.VISIBLE);
    }
}
