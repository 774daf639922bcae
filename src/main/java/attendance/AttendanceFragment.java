/*
 * Displays attendance counts, a present-versus-absent pie chart and a list of dated records,
 * acting as the AttendanceView that an AttendancePresenter drives. onCreateView finds every
 * widget, creates the presenter and asks it to load. The presenter calls showLoading at once, and
 * buildAttendance or notifyError later calls hideLoading followed by showAttendance or showError.
 * showAttendance stores the AttendanceData in a field that bindData and the card click handlers
 * read, so those handlers depend on data having arrived. Tapping the absent, late or early-leave
 * card restyles the cards and swaps the list to that category, and tapping the error area repeats
 * the load.
 */
package attendance;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.AnalyticsBuilder;
import analytics.AnalyticsTracker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.AlbayanApplication;
import com.ixvotix.almashriq_school.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import utils.ImageLoader;

public class AttendanceFragment extends Fragment implements AttendanceView {
    private AttendanceLoader presenter;
    /**
     * Root of the inflated layout, kept so initToolbar can look up widgets after onCreateView
     * assigns it.
     */
    private View view;
    private RelativeLayout loadingLayout;

    private ConstraintLayout contentLayout;
    private ImageView patternImage , reloadImage;
    private MaterialCardView absentCard, presentCard, earlyLeaveCard, lateCard;
    private TextView absentDays , presentDays , lateDays , earlyLeaveDays;
    private LinearLayout absentLayout, presentLayout, earlyLeaveLayout, lateLayout , errorLayout;
    private TextView absentLabel, presentLabel , earlyLeaveLabel, lateLabel , errorMessage , topTitle;
    private AttendanceAdapter adapter;
    /**
     * Null until the first non-null showAttendance; bindData and the three card handlers read it.
     */
    private AttendanceData attendanceData;
    private PieChart pieChart;

    private RecyclerView attendanceRecycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_attendance, container, false);

        // The cast requires the host activity's Application to be AlbayanApplication, otherwise a
        // ClassCastException is thrown here, outside the try block below.
        AlbayanApplication application = (AlbayanApplication)getActivity().getApplication();
        AnalyticsTracker tracker = application.getGlobalTracker();
        // Each call of onCreateView sends one screen hit, so recreating the view records the
        // screen again.
        tracker.setScreenName("attendance");
        tracker.send(new AnalyticsBuilder().build());

        contentLayout = view.findViewById(R.id.constraintAttendance);

        pieChart = view.findViewById(R.id.pieChartAttendancePercetage);

        patternImage = view.findViewById(R.id.imgAttendancePattern);

        absentCard = view.findViewById(R.id.cardAttendanceAbsent);
        absentLayout = view.findViewById(R.id.linearAttendanceAbsent);
        absentDays = view.findViewById(R.id.txtAttendanceAbsentDays);
        absentLabel = view.findViewById(R.id.txtAttendanceAbsent);

        presentCard = view.findViewById(R.id.cardAttendancePresent);
        presentLayout = view.findViewById(R.id.linearAttendancePresent);
        presentDays = view.findViewById(R.id.txtAttendancePresentDays);
        presentLabel = view.findViewById(R.id.txtAttendancePresent);

        lateCard = view.findViewById(R.id.cardAttendanceLate);
        lateLayout = view.findViewById(R.id.linearAttendanceLate);
        lateDays = view.findViewById(R.id.txtAttendanceLateDays);
        lateLabel = view.findViewById(R.id.txtAttendanceLate);

        earlyLeaveCard = view.findViewById(R.id.cardAttendanceEarlyLeave);
        earlyLeaveLayout = view.findViewById(R.id.linearAttendanceEarlyLeave);
        earlyLeaveDays = view.findViewById(R.id.txtAttendanceEarlyLeaveDays);
        earlyLeaveLabel = view.findViewById(R.id.txtAttendanceEarlyLeave);

        errorLayout = view.findViewById(R.id.linearError);
        reloadImage = view.findViewById(R.id.imgErrorReload);
        errorMessage = view.findViewById(R.id.txtErrorMessage);

        topTitle = view.findViewById(R.id.txtAttendanceTopTitle);

        loadingLayout = view.findViewById(R.id.relativeAttendanceAnimation);

        attendanceRecycler = view.findViewById(R.id.recyclerAttendance);

        // Created only after all views are found, because loadAttendance calls straight back into
        // showLoading, which touches loadingLayout and errorLayout.
        presenter = new AttendancePresenter(this, getContext());

        // Any exception during setup is only logged, and the inflated view is still returned,
        // possibly without listeners, adapter or data.
        try {

            initToolbar();

            initStatuesBar();

            setupListeners();

            // The adapter is set up before loadData so it exists by the time bindData hands it
            // records.
            setupAdapter();

            loadData();

        }catch (Exception ex){
            Log.e("Attendance initial",ex.getMessage());
        }

        return view;
    }

    /**
     * The list starts empty, and setRecords replaces its contents when data arrives or a card is
     * tapped; setHasFixedSize tells the RecyclerView its own size does not depend on the adapter
     * contents.
     */
    private void setupAdapter() {
        adapter = new AttendanceAdapter(getContext(),new ArrayList<>());
        attendanceRecycler.setAdapter(adapter);
        attendanceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        attendanceRecycler.setHasFixedSize(true);
    }

    /**
     * Besides wiring taps, this loads the background pattern and hides the error area, so the
     * error area only appears after showError.
     */
    private void setupListeners() {
        ImageLoader.loadImage(getContext(), patternImage, R.drawable.img_background_pattern);
        errorLayout.setVisibility(View.GONE);

        // No listener is set on the present card, whose figure comes from getTotalAttend rather
        // than from a record list.
        absentCard.setOnClickListener(this::showAbsentState);
        lateCard.setOnClickListener(this::showLateState);
        earlyLeaveCard.setOnClickListener(this::showEarlyLeaveState);
        // The whole error area is the retry target, not only reloadImage.
        errorLayout.setOnClickListener(this::onRetryClick);

    }

    /**
     * The three card handlers share one pattern: the chosen card gets the gradient drawable
     * recoloured to its category colour and white text, while the others get the plain card
     * drawable and keep their category colours. It reads attendanceData with no null check, so it
     * relies on showAttendance having stored data first.
     */
    private void showAbsentState(View view) {
        absentLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_red_gradient));
        // SRC_ATOP paints the colour only over the drawable's visible pixels, so the gradient
        // keeps its shape and alpha but turns red_400.
        absentLayout.getBackground().setColorFilter(getResources().getColor(R.color.red_400), PorterDuff.Mode.SRC_ATOP);
        presentLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_home_card_gradient));
        earlyLeaveLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_home_card_gradient));
        lateLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_home_card_gradient));

        absentLabel.setTextColor(getResources().getColor(R.color.white));
        absentDays.setTextColor(getResources().getColor(R.color.white));

        presentLabel.setTextColor(getResources().getColor(R.color.green_500));
        presentDays.setTextColor(getResources().getColor(R.color.green_500));

        lateLabel.setTextColor(getResources().getColor(R.color.yellow_900));
        lateDays.setTextColor(getResources().getColor(R.color.yellow_900));

        earlyLeaveLabel.setTextColor(getResources().getColor(R.color.blue));
        earlyLeaveDays.setTextColor(getResources().getColor(R.color.blue));

        // The detail heading text is the same for every category.
        topTitle.setText(getString(R.string.detalis));

        // display absent list
        adapter.setRecords(attendanceData.getAbsentList(),AttendanceStatus.Absent);

    }

    /**
     * Selects the late card and shows the late records.
     */
    private void showLateState(View view) {
        absentLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_home_card_gradient));
        presentLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_home_card_gradient));
        earlyLeaveLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_home_card_gradient));
        lateLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_red_gradient));
        // The same red gradient drawable is reused here and tinted yellow_900, matching the late
        // text colour used when this card is not selected.
        lateLayout.getBackground().setColorFilter(getResources().getColor(R.color.yellow_900), PorterDuff.Mode.SRC_ATOP);

        absentLabel.setTextColor(getResources().getColor(R.color.red_400));
        absentDays.setTextColor(getResources().getColor(R.color.red_400));

        presentLabel.setTextColor(getResources().getColor(R.color.green_500));
        presentDays.setTextColor(getResources().getColor(R.color.green_500));

        lateLabel.setTextColor(getResources().getColor(R.color.white));
        lateDays.setTextColor(getResources().getColor(R.color.white));

        earlyLeaveLabel.setTextColor(getResources().getColor(R.color.blue));
        earlyLeaveDays.setTextColor(getResources().getColor(R.color.blue));


        topTitle.setText(getString(R.string.detalis));

        // display late list
        adapter.setRecords(attendanceData.getLateList(),AttendanceStatus.Late);

    }

    /**
     * Both the first load and each retry go through here, and the presenter shows the loader
     * before fetching.
     */
    private void loadData() {
        presenter.loadAttendance();
    }

    /**
     * Selects the early-leave card and shows the early-leave records.
     */
    private void showEarlyLeaveState(View view) {
        absentLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_home_card_gradient));
        presentLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_home_card_gradient));
        lateLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_home_card_gradient));
        earlyLeaveLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_red_gradient));
        // The tint is blue, the same colour this card's text uses when not selected.
        earlyLeaveLayout.getBackground().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);

        absentLabel.setTextColor(getResources().getColor(R.color.red_400));
        absentDays.setTextColor(getResources().getColor(R.color.red_400));

        presentLabel.setTextColor(getResources().getColor(R.color.green_500));
        presentDays.setTextColor(getResources().getColor(R.color.green_500));

        lateLabel.setTextColor(getResources().getColor(R.color.yellow_900));
        lateDays.setTextColor(getResources().getColor(R.color.yellow_900));

        earlyLeaveLabel.setTextColor(getResources().getColor(R.color.white));
        earlyLeaveDays.setTextColor(getResources().getColor(R.color.white));


        topTitle.setText(getString(R.string.detalis));

        // display early leave list
        adapter.setRecords(attendanceData.getEarlyLeaveList(),AttendanceStatus.EarlyLeave);
    }

    /**
     * Nothing is cleared first: showLoading hides the error area, and contentLayout stays hidden
     * until showAttendance makes it visible again.
     */
    private void onRetryClick(View view) {
        loadData();
    }

    private void initStatuesBar() {
        // setSystemUiVisibility replaces the decor view's whole flag set, so only LAYOUT_STABLE
        // remains afterwards.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The colour is set on the host activity's window, so it stays after this fragment is
        // popped.
        getActivity().getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.primary_color));
    }

    private void initToolbar() {
        TextView title = view.findViewById(R.id.txtToolbarTitle);
        ImageView imgBack = view.findViewById(R.id.imgToolbarBack);
        // The back arrow pops the activity's fragment back stack rather than finishing the
        // activity.
        imgBack.setOnClickListener(this::onBackClick);
        title.setText(getString(R.string.attendance));
    }

    private void onBackClick(View view) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Fills the screen from attendanceData: it selects the absent card and its list as the default
     * view, writes the four counts and draws the chart. It must run after attendanceData is
     * assigned, and an exception part way through is only logged, leaving the remaining steps
     * undone.
     */
    private void bindData() {
        try{

            absentLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_red_gradient));
            absentLayout.getBackground().setColorFilter(getResources().getColor(R.color.red_400), PorterDuff.Mode.SRC_ATOP);

            presentLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_home_card_gradient));
            lateLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_home_card_gradient));

            absentLabel.setTextColor(getResources().getColor(R.color.white));
            absentDays.setTextColor(getResources().getColor(R.color.white));

            presentLabel.setTextColor(getResources().getColor(R.color.green_500));
            presentDays.setTextColor(getResources().getColor(R.color.green_500));

            lateLabel.setTextColor(getResources().getColor(R.color.yellow_900));
            lateDays.setTextColor(getResources().getColor(R.color.yellow_900));

            earlyLeaveLabel.setTextColor(getResources().getColor(R.color.blue));
            earlyLeaveDays.setTextColor(getResources().getColor(R.color.blue));

            topTitle.setText(getString(R.string.detalis));

            // The absent records are listed first, matching the absent card's selected look set
            // above.
            adapter.setRecords(attendanceData.getAbsentList(),AttendanceStatus.Absent);

            // Locale.ENGLISH keeps the counts in ASCII digits whatever the device locale, so three
            // absent records show as 3. Absent, late and early-leave counts are list sizes, while
            // present comes from getTotalAttend.
            absentDays.setText(String.format(Locale.ENGLISH , "%d",attendanceData.getAbsentList().size()));
            presentDays.setText(String.format(Locale.ENGLISH , "%d",attendanceData.getTotalAttend()));
            lateDays.setText(String.format(Locale.ENGLISH , "%d",attendanceData.getLateList().size()));
            earlyLeaveDays.setText(String.format(Locale.ENGLISH , "%d",attendanceData.getEarlyLeaveList().size()));

            // The chart compares only present against absent, so late and early-leave records get
            // no slice.
            setupChart(attendanceData.getTotalAttend() , attendanceData.getAbsentList().size());

        }catch (Exception ex){
            Log.e("Attendance set data",ex.getMessage());
        }

    }

    /**
     * Restyles the chart and replaces its data on every call. For example, present 18 and absent 2
     * give slices covering nine tenths and one tenth of the circle, each drawn with its value.
     */
    private void setupChart(int present, int absent) {
        pieChart.getDescription().setEnabled(false);
        // The slices animate in over one second with ease-in-out.
        pieChart.animateY(1000, Easing.EaseInOutQuad);
        pieChart.setEntryLabelColor(getResources().getColor(R.color.white));
        pieChart.setEntryLabelTypeface(ResourcesCompat.getFont(getContext(),R.font.cocon_next_arabic));

        // The legend sits centred below the chart, laid out horizontally and outside the drawing
        // area.
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);

        legend.setYOffset(0f);

        List<PieEntry> result = new ArrayList<>();
        // Each map key becomes a slice label: the key given present labels the present slice and
        // the one given absent labels the absent slice.
        Map<String,Integer> chartValues = new HashMap<>();
        chartValues.put("حضور",present);
        chartValues.put("غياب",absent);

        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.green_500));
        colors.add(getResources().getColor(R.color.red_400));

        for (String label : chartValues.keySet()){
            PieEntry entry = new PieEntry(chartValues.get(label),label);
            result.add(entry);
        }

        PieDataSet set = new PieDataSet(result, "");
        set.setValueTextSize(12f);
        set.setColors(colors);

        // Values are drawn inside the slices in white, with the same font as the entry labels set
        // above.
        PieData data = new PieData(set);
        data.setDrawValues(true);
        data.setValueTextColor(getResources().getColor(R.color.white));
        data.setValueTypeface(ResourcesCompat.getFont(getContext(),R.font.cocon_next_arabic));

        pieChart.setData(data);

        // invalidate makes the chart redraw with the new data.
        pieChart.invalidate();
    }

    /**
     * Hides the error area but leaves contentLayout as it is; any exception from these view calls
     * is only logged.
     */
    @Override
    public void showLoading() {
        try {
            loadingLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        }catch (Exception ex){
            Log.e("Attendance show Loading",ex.getMessage());
        }

    }

    /**
     * Swaps the content for the error area. The loader is hidden separately, and notifyError calls
     * hideLoading just before this.
     */
    @Override
    public void showError() {

        try {
            errorLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

        }catch (Exception ex){
            Log.e("Attendance error",ex.getMessage());
        }

    }

    /**
     * A null argument only hides the content and returns, leaving the error area and
     * attendanceData unchanged. Otherwise the data is stored before bindData, because bindData
     * reads the field rather than the argument.
     */
    @Override
    public void showAttendance(AttendanceData attendance) {
        try {
            if (attendance==null){
                contentLayout.setVisibility(View.GONE);
                return;
            }
            errorLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);

            attendanceData = attendance;

            bindData();

        }catch (Exception ex){
            Log.e("Attendance closed",ex.getMessage());
        }

    }

    /**
     * Counterpart of showLoading, called by the presenter before it shows a result or an error.
     */
    @Override
    public void hideLoading() {
        try {
            loadingLayout.setVisibility(View.GONE);
        }catch (Exception ex){
            Log.e("Attendance hide Loading",ex.getMessage());
        }

    }
}
