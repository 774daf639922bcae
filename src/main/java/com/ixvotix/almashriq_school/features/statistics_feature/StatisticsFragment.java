/*
 * Shows a student's statistics screen: a line chart of averages with an improvement arrow, class
 * and school ranks, and a month spinner that loads one month's report into a list. onCreateView
 * binds the views, creates a StatisticsPresenter with this fragment as its callback, and calls
 * getData. Results come back through the StatisticsUiInterface methods implemented below, which
 * fill the chart, spinner and report and switch the loading, error and card views. chartHelpers is
 * shared between initAverageChart, which fills it, and the x-axis formatter, which reads it to
 * turn a point index into a month label. The spinner's first position is a null hint that
 * showMonthList inserts; every later position requests that month's data.
 */
package com.ixvotix.almashriq_school.features.statistics_feature;

import analytics.AnalyticsBuilder;
import analytics.AnalyticsTracker;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.AlbayanApplication;
import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.features.marks_details_feature.MarkDetails;
import com.ixvotix.almashriq_school.features.marks_details_feature.MarksChart;
import com.ixvotix.almashriq_school.features.marks_feature.BEMark;
import com.ixvotix.almashriq_school.model.BEMonthlyReport;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.view.ViewCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import utils.ImageLoader;

import androidx.core.content.res.ResourcesCompat;

/**
 * Owns every view reference and acts as the UI side of the presenter, so all of these fields are
 * only valid after onCreateView has run.
 */
public class StatisticsFragment extends Fragment implements StatisticsUiInterface {


    private View view;
    private TextView txtStatisticsAverage, txtStatisticsAverageTotal, txtMarksDetailsImprovment, txtStatisticsClassRank, txtStatisticsSchoolRank, txtStatisticsClassRankWord, txtStatisticsMonthlyAverage, txtStatisticsRank, txtStatisticsMonthlySchoolRank, txtStatisticsFullMark, txtStatisticsMarksSum, withoutreligion;
    private LineChart chartStatisticsAverage;
    private ImageView imgStatisticsImprovment;
    private Spinner spinnerStatisticsMonth;
    /**
     * Backing list for the month spinner; after showMonthList, index 0 is null and the later
     * indexes hold month timestamps.
     */
    private ArrayList<Long> months;
    private AdapterSpinnerMonth adapterSpinnerMonth;
    private LinearLayout linearStatisticsMonthLoadingAnimation, linearError;
    private StatisticsMangerInterface statisticsMangerInterface;
    private ArrayList<Long> monthsWithHint;
    private CardView cardStatisticsMonthAverage, cardStatisticsMonthReport, cardStatisticsEmptyReport;
    private RecyclerView recyclerMarksReport;
    private AdapterRecyclerMarksDetails_report adapterRecyclerMarksDetailsReport;
    private RelativeLayout relativeMarksAnimation;
    /**
     * The same list instance is given to the report adapter and refilled by showMonthData.
     */
    private List<MarkDetails> markDetails;
    /**
     * Maps each chart x index to the month in milliseconds, so entry i on the chart and
     * chartHelpers.get(i) describe the same month.
     */
    private List<ChartHelper> chartHelpers = new ArrayList<>();

    public StatisticsFragment() {
        // Required empty public constructor
    }


    // get initial data
    private void getData() {
        // Only the month list is requested here; the error view's click handler calls this again
        // to retry.
        statisticsMangerInterface.requestMonthList();
    }


    // init average chart
    private void initAverageChart(StaticsAverage staticsAverage) {

        //Default desc for chart
        Description desc = new Description();
        // An empty description with text size 0 hides the chart's default description label.
        desc.setText("");
        desc.setTextSize(0);
        chartStatisticsAverage.setDescription(desc);
        XAxis xAxis = chartStatisticsAverage.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        // A step of 1 keeps x labels on whole indexes, which the formatter below needs because it
        // uses the value as a list index.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setAvoidFirstLastClipping(true);

        // x axis labels show the month of each chart point
        xAxis.setValueFormatter(new ValueFormatter() {
            private final SimpleDateFormat mFormat = new SimpleDateFormat("MM", Locale.ENGLISH);

            @Override
            public String getFormattedValue(float value) {

                try {
                    long milliseconds = chartHelpers.get((int) value).getValue();
                    return mFormat.format(new Date(milliseconds));
                } catch (Exception e) {
                    return "";
                }
            }
        });


        chartStatisticsAverage.getAxisRight().setEnabled(false);
        // The left axis starts at 0 so average bars of the line are read from a common baseline;
        // the right axis is hidden above.
        chartStatisticsAverage.getAxisLeft().setAxisMinimum(0f);
        chartStatisticsAverage.getAxisRight().setAxisMinimum(0f);

        //Data for chart
        ArrayList<Entry> values = new ArrayList<>();
        int i = 0;
        // Month strings are expected in this timestamp pattern with no time zone, so they are read
        // in the device's default zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Fallback date used if the first month string fails to parse; after a later failure, the
        // last successfully parsed month is reused instead.
        Date monthDate = new GregorianCalendar(2014, Calendar.MARCH, 11).getTime();

        // A reload replaces the helpers of the earlier one.
        chartHelpers.clear();

        for (MarksChart marksChart : staticsAverage.getStaticsAverage()) {


            // Points with an average of 0 or NaN are dropped, and i only advances for kept points,
            // so x indexes stay dense; e.g. averages [0, 72.5, NaN, 80] become entries (0, 72.5)
            // and (1, 80).
            if (marksChart.getAverage() != 0 && !Float.isNaN(marksChart.getAverage())) {
                try {
                    monthDate = format.parse(marksChart.getMonth());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                chartHelpers.add(new ChartHelper(i, monthDate.getTime()));
                values.add(new Entry(i, marksChart.getAverage()));
                i++;
            }
        }
        // One label per kept point, so each point gets its month under it.
        xAxis.setLabelCount(values.size());

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        // Entries are sorted by x before they reach the chart, which expects line entries in
        // ascending x order.
        LineDataSet set1 = new LineDataSet(sortEntryByX(values), "");
        set1.setDrawCircles(true);
        set1.setCircleRadius(3f);
        set1.setDrawValues(true);
        set1.setValueTextSize(10f);
        set1.setLineWidth(2f);
        set1.setMode(LineDataSet.Mode.LINEAR);


        set1.setColor(getResources().getColor(R.color.accent_color));
        set1.setCircleColor(getResources().getColor(R.color.accent_color));

        dataSets.add(set1);

        LineData data = new LineData(dataSets);

        chartStatisticsAverage.setData(data);

        chartStatisticsAverage.invalidate();

        if (staticsAverage.getAverage() != null && staticsAverage.getMonthlyImprove() != null) {
            try {
                // An average such as "85/100" is split into "85" and "/100"; a value with no slash
                // throws on averageValue[1], and the catch shows the whole string with no total.
                String averageValue[] = staticsAverage.getAverage().split("/");
                txtStatisticsAverage.setText(averageValue[0]);
                txtStatisticsAverageTotal.setText(String.format("/%s", averageValue[1]));
            } catch (Exception e) {
                txtStatisticsAverage.setText(staticsAverage.getAverage());
                txtStatisticsAverageTotal.setText("");
            }

            txtMarksDetailsImprovment.setText(staticsAverage.getMonthlyImprove());
            txtMarksDetailsImprovment.setTextDirection(View.TEXT_DIRECTION_LTR);

            try {
                // A leading minus sign means a drop and gets a red down arrow; anything else gets
                // a green up arrow, and an empty string throws and is swallowed, leaving the text
                // without a colour or arrow change.
                if (staticsAverage.getMonthlyImprove().charAt(0) == '-') {
                    txtMarksDetailsImprovment.setTextColor(getResources().getColor(R.color.red_400));
                    ImageViewCompat.setImageTintList(imgStatisticsImprovment, ColorStateList.valueOf(getResources().getColor(R.color.red_400)));
                    ImageLoader.loadImage(getContext(), imgStatisticsImprovment, R.drawable.img_arrow_down);
                } else {
                    txtMarksDetailsImprovment.setTextColor(getResources().getColor(R.color.green_500));
                    ImageViewCompat.setImageTintList(imgStatisticsImprovment, ColorStateList.valueOf(getResources().getColor(R.color.green_500)));
                    ImageLoader.loadImage(getContext(), imgStatisticsImprovment, R.drawable.img_arrow_up);
                }
                imgStatisticsImprovment.setVisibility(View.VISIBLE);

                // A bare "-" first takes the red branch above and is then overridden here: no
                // arrow and the normal text colour.
                if (staticsAverage.getMonthlyImprove().equals("-")) {
                    imgStatisticsImprovment.setVisibility(View.GONE);
                    txtMarksDetailsImprovment.setTextColor(getResources().getColor(R.color.text_color));
                }
            } catch (Exception e) {

            }
        } else {
            // Only the average and improvement texts are cleared here; the total text and arrow
            // keep their earlier state.
            txtStatisticsAverage.setText("");
            txtMarksDetailsImprovment.setText("");
        }


    }

    // init month's spinner
    private void initMonthsSpinner() {
        // The spinner starts hidden behind the loading view, with the month cards hidden, until a
        // list arrives.
        showMonthListLoading();
        months = new ArrayList<>();
        adapterSpinnerMonth = new AdapterSpinnerMonth(getContext(), months);
        spinnerStatisticsMonth.setAdapter(adapterSpinnerMonth);
        spinnerStatisticsMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the null hint, so it only restores the spinner; the months field
                // is read at selection time, so the list set later by showMonthList is the one
                // used.
                if (position == 0) {
                    linearStatisticsMonthLoadingAnimation.setVisibility(View.GONE);
                    spinnerStatisticsMonth.setVisibility(View.VISIBLE);
                } else {
                    // Passes the selected month's timestamp to the presenter, which reports back
                    // through the month loading and data callbacks.
                    statisticsMangerInterface.requestMonthData(months.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    // init month's report recycler
    private void initReportRecycler() {
        // The adapter keeps this list, so later updates must refill or pass this same instance.
        markDetails = new ArrayList<>();
        adapterRecyclerMarksDetailsReport = new AdapterRecyclerMarksDetails_report(getContext(), markDetails);
        recyclerMarksReport.setAdapter(adapterRecyclerMarksDetailsReport);
        recyclerMarksReport.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerMarksReport.setHasFixedSize(false);
    }


    // init status bar flags and colour
    private void initStatuesBar() {
        // setSystemUiVisibility replaces all earlier system UI flags with just LAYOUT_STABLE.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getActivity().getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.primary_color));
    }

    // init toolbar elements
    private void initToolbar() {
        TextView txtToolbarTitle = view.findViewById(R.id.txtToolbarTitle);
        ImageView imgToolbarBack = view.findViewById(R.id.imgToolbarBack);

        imgToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns to the previous fragment on the activity's back stack.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        txtToolbarTitle.setText(getString(R.string.statistics));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_statistics, container, false);


        chartStatisticsAverage = view.findViewById(R.id.chartStatisticsAverage);
        txtStatisticsClassRank = view.findViewById(R.id.txtStatisticsClassRank);
        txtStatisticsClassRankWord = view.findViewById(R.id.txtStatisticsClassRankWord);
        txtStatisticsSchoolRank = view.findViewById(R.id.txtStatisticsSchoolRank);
        txtStatisticsAverage = view.findViewById(R.id.txtStatisticsAverage);
        txtStatisticsAverageTotal = view.findViewById(R.id.txtStatisticsAverageTotal);
        txtMarksDetailsImprovment = view.findViewById(R.id.txtMarksDetailsImprovment);
        imgStatisticsImprovment = view.findViewById(R.id.imgStatisticsImprovment);
        spinnerStatisticsMonth = view.findViewById(R.id.spinnerStatisticsMonth);
        linearStatisticsMonthLoadingAnimation = view.findViewById(R.id.linearStatisticsMonthLoadingAnimation);
        txtStatisticsMonthlyAverage = view.findViewById(R.id.txtStatisticsMonthlyAverage);
        txtStatisticsMonthlySchoolRank = view.findViewById(R.id.txtStatisticsMonthlySchoolRank);
        txtStatisticsRank = view.findViewById(R.id.txtStatisticsRank);
        txtStatisticsFullMark = view.findViewById(R.id.txtStatisticsFullMark);
        txtStatisticsMarksSum = view.findViewById(R.id.txtStatisticsMarksSum);
        withoutreligion = view.findViewById(R.id.withoutreligion);

        cardStatisticsMonthAverage = view.findViewById(R.id.cardStatisticsMonthAverage);
        cardStatisticsEmptyReport = view.findViewById(R.id.cardStatisticsEmptyReport);
        cardStatisticsMonthReport = view.findViewById(R.id.cardStatisticsMonthReport);

        recyclerMarksReport = view.findViewById(R.id.recyclerMarksReport);
        relativeMarksAnimation = view.findViewById(R.id.relativeMarksAnimation);
        linearError = view.findViewById(R.id.linearError);

        // The cast assumes the app's Application class is AlbayanApplication.
        AlbayanApplication application = (AlbayanApplication) getActivity().getApplication();

        // report the screen view to analytics
        AnalyticsTracker mTracker = application.getGlobalTracker();
        mTracker.setScreenName("statistics");
        mTracker.send(new AnalyticsBuilder().build());

        // The error view starts hidden and works as a retry button.
        linearError.setVisibility(View.GONE);
        linearError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });


        // The presenter, spinner adapter and report list are all set up before getData so that any
        // result delivered finds them ready.
        statisticsMangerInterface = new StatisticsPresenter(this, getContext());
        initStatuesBar();
        initToolbar();
        initMonthsSpinner();
        initReportRecycler();
        getData();

        return view;
    }

    // hide data loading that will show with recycler view item when getting data
    @Override
    public void hideDataLoading() {
        // Hides only the report loading view; the error view is left as it is.
        relativeMarksAnimation.setVisibility(View.GONE);
    }

    // hide month list loading
    @Override
    public void hideMonthListLoading() {
        // Unlike hideMonthLoading, this also reveals the month cards, because it ends the first
        // load of the screen.
        linearStatisticsMonthLoadingAnimation.setVisibility(View.GONE);
        spinnerStatisticsMonth.setVisibility(View.VISIBLE);


        cardStatisticsMonthAverage.setVisibility(View.VISIBLE);
        cardStatisticsMonthReport.setVisibility(View.VISIBLE);
    }

    // hide month's loading
    @Override
    public void hideMonthLoading() {
        // Ends a single month's load; the cards keep their current visibility.
        linearStatisticsMonthLoadingAnimation.setVisibility(View.GONE);
        spinnerStatisticsMonth.setVisibility(View.VISIBLE);
    }

    // show data error
    @Override
    public void showDataError() {
        linearError.setVisibility(View.VISIBLE);
    }

    // show data loading that will show with recycler view item when getting data
    @Override
    public void showDataLoading() {
        // A new load hides any earlier error first, so the error and loading views are not shown
        // together.
        linearError.setVisibility(View.GONE);
        relativeMarksAnimation.setVisibility(View.VISIBLE);
    }

    // month report
    @Override
    public void showMonthData(BEMonthlyReport bemonthlyreport) {

        // Any exception while filling the report, such as a null report, mark list or test, falls
        // to the catch, which shows the empty-report card instead of the month cards.
        try{
            cardStatisticsEmptyReport.setVisibility(View.GONE);
            cardStatisticsMonthReport.setVisibility(View.VISIBLE);
            cardStatisticsMonthAverage.setVisibility(View.VISIBLE);
            txtStatisticsMonthlyAverage.setText(bemonthlyreport.getMonthlyAverage());
            txtStatisticsFullMark.setText(bemonthlyreport.getCountOfTotalMark());
            txtStatisticsMarksSum.setText(bemonthlyreport.getAverageAsSum());
            txtStatisticsRank.setText(bemonthlyreport.getSpecialtyRank());
            withoutreligion.setText(bemonthlyreport.getWithoutreligion());

            // The rate is wrapped in parentheses, e.g. "3" is shown as "(3)".
            txtStatisticsMonthlySchoolRank.setText(String.format("(%s)", bemonthlyreport.getRate()));
            // The shared list is cleared so the new month replaces the old marks rather than
            // adding to them.
            markDetails.clear();
            for (BEMark bemark : bemonthlyreport.getMarks()) {

                // Each mark becomes one MarkDetails row; the test date is parsed and reformatted
                // through ImageLoader before display.
                markDetails.add(new MarkDetails(ImageLoader.formatDate(ImageLoader.parseDate(bemark.getBeTest().getDate())),
                        bemark.getBeTest().getDetails(),
                        bemark.getBeTest().getTestType(),
                        bemark.getMark(),
                        bemark.getBeTest().getMaxGrade(),
                        bemark.isAbsent(), bemark.getBeTest().getSubjectName()));

            }
            // Passes the same list instance the adapter was built with, now holding this month's
            // marks.
            adapterRecyclerMarksDetailsReport.setMarkDetails(markDetails);
        }catch (Exception e){
            Log.e("TAG", "showMonthData: ", e);
            txtStatisticsMonthlyAverage.setText("-");
            txtStatisticsMonthlySchoolRank.setText("-");
            cardStatisticsEmptyReport.setVisibility(View.VISIBLE);
            cardStatisticsMonthReport.setVisibility(View.GONE);
            cardStatisticsMonthAverage.setVisibility(View.GONE);
        }

    }

    // show month data error
    @Override
    public void showMonthError() {
        try {
            // getString throws if the fragment is no longer attached, which is caught and logged
            // below.
            makeSnakbar(getString(R.string.month_data_error));
        } catch (Exception e) {
            Log.e("snakbar error", e.getMessage());
        }
    }


    // month's spinner
    @Override
    public void showMonthList(ArrayList<Long> monthsList) {
        // The caller's list is changed in place: a null hint goes in at index 0, so real months
        // start at spinner position 1. A null list throws here.
        monthsList.add(0, null);
        months = monthsList;
        adapterSpinnerMonth.setMonths(months);

    }

    // show month list error
    @Override
    public void showMonthListError() {
        try {
            makeSnakbar(getString(R.string.month_list_error));
        } catch (Exception e) {
            Log.e("not attached context", e.getMessage());
        }
    }

    @Override
    public void showMonthListLoading() {
        linearStatisticsMonthLoadingAnimation.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the spinner's space in the layout while the loading view shows, so the
        // screen does not jump.
        spinnerStatisticsMonth.setVisibility(View.INVISIBLE);

        cardStatisticsMonthAverage.setVisibility(View.GONE);
        cardStatisticsMonthReport.setVisibility(View.GONE);
    }

    // month's loading
    @Override
    public void showMonthLoading() {
        linearStatisticsMonthLoadingAnimation.setVisibility(View.VISIBLE);
        // Same spinner swap as showMonthListLoading, but the month cards stay as they are.
        spinnerStatisticsMonth.setVisibility(View.INVISIBLE);
    }

    // data show
    @Override
    public void showStaticsData(StaticsAverage staticsAverage, List<StudentRank> studentRankList) {
        // Results that arrive after the fragment is detached are ignored, since the chart and
        // texts need resources from an attached fragment.
        if (isAdded()) {

            initAverageChart(staticsAverage);
            // The month list for the spinner comes with the averages, not from a separate
            // callback.
            showMonthList(staticsAverage.getMonths());
            if (studentRankList != null) {
                try {

                    // Index 1 holds the class rank and index 0 the school rank; a class rank above
                    // 10 hides its text and label, e.g. rank 12 is hidden and rank 7 is shown.
                    if (studentRankList.get(1).getStudentRankDetails().getRank() > 10) {
                        txtStatisticsClassRankWord.setVisibility(View.GONE);
                        txtStatisticsClassRank.setVisibility(View.GONE);

                    } else {
                        txtStatisticsClassRankWord.setVisibility(View.VISIBLE);
                        txtStatisticsClassRank.setVisibility(View.VISIBLE);
                    }


                    // The text is set even when hidden; a list with fewer than two ranks throws
                    // before either rank is set, and the catch leaves both unchanged.
                    txtStatisticsClassRank.setText("" + studentRankList.get(1).getStudentRankDetails().getRank());
                    txtStatisticsSchoolRank.setText("" + studentRankList.get(0).getStudentRankDetails().getRank());
                } catch (Exception e) {
                }
            }

        }
    }

    /**
     * Sorts the list in place by x and returns the same instance.
     */
    private List<Entry> sortEntryByX(List<Entry> entries) {
        Collections.sort(entries, (entry, t1) ->
                Double.compare(entry.getX(), t1.getX()));
        return entries;
    }

    /**
     * Shows a long red error snackbar with white text, the app font and right-to-left layout,
     * anchored to the screen's coordinator layout; any failure is only logged.
     */
    private void makeSnakbar(String msg) {
        try {
            Snackbar snackbar = Snackbar
                    .make(view.findViewById(R.id.coordinatorStatistics), msg, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(getResources().getColor(R.color.red_400))
                    .setTextColor(getResources().getColor(R.color.white));

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.el_messiri_medium));
            ViewCompat.setLayoutDirection(sbView, View.LAYOUT_DIRECTION_RTL);
            snackbar.show();
        } catch (Exception e) {
            Log.e("snakbar error", e.getMessage());
        }
    }

}
