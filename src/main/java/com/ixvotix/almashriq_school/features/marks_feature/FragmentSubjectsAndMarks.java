/*
 * Shows the student's marks screen. On creation it locks tablets to landscape, styles the system
 * bars, reports the screen to the analytics tracker and starts a fetch through a new
 * MarksPresenter. The presenter answers through the MarksView methods: displayMarks turns each
 * subject's first mark into a row for AdapterRecyclerMarks or shows the empty state, and
 * showNoConnectionMessage fades in a banner. The SwipeRefreshLayout spinner serves as the loading
 * indicator; it is switched on before each request and off when either callback runs. Tapping a
 * row replaces the main frame with MarksDetailsFragment on the back stack.
 */
package com.ixvotix.almashriq_school.features.marks_feature;

import analytics.AnalyticsBuilder;
import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.almashriq_school.AlbayanApplication;
import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.features.marks_details_feature.MarksDetailsFragment;

import iammert.com.expandablelib.ExpandableLayout;
import iammert.com.expandablelib.Section;

import base.BaseFragment;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import utils.ViewUtils;

public class FragmentSubjectsAndMarks extends BaseFragment implements MarksView {

    /**
     * Root of the inflated layout. The toolbar and no-connection lookups search inside it, so they
     * only work after onCreateView has assigned it.
     */
    View view;

    private SwipeRefreshLayout swipeRefreshLayout;

    private ExpandableLayout listView_grades_main;

    private RecyclerView recyclerMarks;
    private AdapterRecyclerMarks adapterRecyclerMarks;
    private LinearLayout linearEmpty;
    private LinearLayout linearError;

    private List<MarkView> marksViews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_marks, container, false);

        if (ViewUtils.isTablet(getActivity())) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setNotificationBarColor(R.color.primary_color);

        // make navigation bar icons dark
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        initStatuesBar();
        initToolbar();

        // Sends one screen view named Marks each time the view is created. The screen name is set
        // before the built event is sent.
        AlbayanApplication albayanApplication = ((AlbayanApplication) getActivity().getApplication());
        AnalyticsTracker mTracker = albayanApplication.getGlobalTracker();

        mTracker.setScreenName("Marks");
        mTracker.send(new AnalyticsBuilder().build());


        swipeRefreshLayout = view.findViewById(R.id.swiperRefreshMarks);
        // Pull-to-refresh is disabled, so the spinner appears only through showLoading. The
        // refresh listener below stays wired to refreshMarks.
        swipeRefreshLayout.setEnabled(false);
        showLoading();
        listView_grades_main = view.findViewById(R.id.listView_grades_main);
        recyclerMarks = view.findViewById(R.id.recyclerMarks);
        linearEmpty = view.findViewById(R.id.linearEmpty);
        linearEmpty.setVisibility(View.GONE);

        swipeRefreshLayout.setOnRefreshListener(() -> refreshMarks(getContext()));

        // Renderer for the expandable list. Parents show the subject name; children show the mark
        // type, the formatted date and the mark text.
        listView_grades_main.setRenderer(
                new ExpandableLayout.Renderer<Subject, GradeInstance>() {
                    @Override
                    public void renderParent(View view, Subject model, boolean isExpanded, int parentPosition) {
                        ((TextView) view.findViewById(R.id.txtv_examslistitem_title)).setText(model.subjectName);
                    }

                    @Override
                    public void renderChild(View view, GradeInstance model, int parentPosition, int childPosition) {
                        ((TextView) view.findViewById(R.id.subjectName)).setText(model.markType);
                        ((TextView) view.findViewById(R.id.subjectDate)).setText(calculateDate(model.dateTime));
                        ((TextView) view.findViewById(R.id.subjectDay)).setText(calculateStudentMark(model.mark, model.maxGrade));

                        // The details view is made visible only for a non-null, non-empty string;
                        // otherwise its visibility is left as it was.
                        if (model.details != null && !model.details.equals("")) {
                            view.findViewById(R.id.details).setVisibility(View.VISIBLE);
                            ((TextView) view.findViewById(R.id.details)).setText(model.details);
                        }

                    }
                }
        );

        // displayMarks uses adapterRecyclerMarks, which initMarksRecycler creates on the next
        // line. The fetch's result therefore has to be delivered after that call.
        setMarks(getContext());

        initMarksRecycler();

        return view;
    }

    private void initStatuesBar() {
        Window window = getActivity().getWindow();

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // finally change the color
        window.setStatusBarColor(getContext().getResources().getColor(R.color.primary_color));
    }

    private void initToolbar() {
        TextView txtToolbarTitle = view.findViewById(R.id.txtToolbarTitle);
        ImageView imgToolbarBack = view.findViewById(R.id.imgToolbarBack);
        imgToolbarBack.setOnClickListener(v -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });
        txtToolbarTitle.setText(getString(R.string.marks));
        ImageView imgMarksPattern = view.findViewById(R.id.imgMarksPattern);
    }

    private void initMarksRecycler() {
        // The adapter starts on an empty list and gets real rows only from displayMarks.
        marksViews = new ArrayList<>();
        adapterRecyclerMarks = new AdapterRecyclerMarks(getContext(), marksViews);
        recyclerMarks.setAdapter(adapterRecyclerMarks);
        recyclerMarks.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerMarks.setHasFixedSize(true);

        adapterRecyclerMarks.setOnMarksClickListener(new AdapterRecyclerMarks.OnMarksClickListener() {
            @Override
            public void onMarkClick(MarkView markView) {
                // Passes the row's subject id and name under the keys MarkId and MarkName. The
                // transaction replaces frameLayoutMain and is added to the back stack, so going
                // back returns to this list.
                Fragment marksDetailsFragment = new MarksDetailsFragment();

                Bundle bundle = new Bundle();
                bundle.putInt("MarkId", markView.getId());
                bundle.putString("MarkName",markView.getName());
                marksDetailsFragment.setArguments(bundle);

                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutMain, marksDetailsFragment, "MarksDetailsFragment").addToBackStack("MarksDetailsFragment").commit();
            }
        });
    }

    /**
     * Returns a fixed Arabic label when the mark is exactly 0. Otherwise it returns the whole part
     * of the mark over the maximum: 17.5 out of 20 gives "17/20", because the cast truncates
     * rather than rounds.
     */
    private String calculateStudentMark(double mark, int maxGrade) {
        String markText;
        if (mark == 0) {
            markText = "صفر أو لم يقدم";
        } else {
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.ENGLISH);
            decimalFormat.setMaximumFractionDigits(0);
            decimalFormat.setMinimumFractionDigits(0);
            markText = (int) mark + "/" + maxGrade;
        }
        return markText;
    }

    /**
     * Formats epoch milliseconds as yyyy/MM/dd with English digits. It uses the device's default
     * time zone, since both Calendar.getInstance and SimpleDateFormat use it.
     */
    private String calculateDate(long dateTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy/MM/dd", Locale.ENGLISH
        );
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dateTime);
        return simpleDateFormat.format(c.getTime());
    }

    /**
     * Each call builds a new MarksPresenter bound to this fragment. The presenter's showMarks and
     * showNoConnectionMessage lead back to displayMarks and showNoConnectionMessage here.
     */
    public void setMarks(Context marksContext) {
        MarksPresenter marksPresenter = new MarksPresenter(this, marksContext);
        marksPresenter.getMarksListFromNetwork();
    }

    private boolean contains(List<Subject> subjects, Subject subject) {
        for (Subject course : subjects) {
            if (course.subjectName.contains(subject.subjectName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps a subject as an expandable section, with the subject as parent and its grades as
     * children in list order.
     */
    public Section<Subject, GradeInstance> getSection(Subject course) {
        Section<Subject, GradeInstance> section = new Section<>();
        section.parent = course;

        for (int i = 0; i < course.subjectGrades.size(); i++) {
            section.children.add(course.subjectGrades.get(i));
        }
        return section;
    }

    /**
     * Same as setMarks, but it turns the spinner on first and calls the presenter's refresh path
     * instead of the plain fetch.
     */
    public void refreshMarks(Context marksContext) {
        showLoading();
        MarksPresenter marksPresenter = new MarksPresenter(this, marksContext);
        marksPresenter.refreshMarksListFromNetwork();
    }

    @Override
    public void displayMarks(List<BESubject> subjectsMarks) {
        hideLoading();
        // A null or empty response shows the empty state and leaves the adapter's current rows
        // untouched.
        if (subjectsMarks == null || subjectsMarks.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
            // Each subject adds at most one row; subjects whose mark list is null, empty or starts
            // with null are skipped. The average is the first mark as a percentage of its test's
            // maximum: for 18 out of 20, 18 * 100.0 / 20 = 90.0. The rank text comes from that
            // mark's rate.
            marksViews = new ArrayList<>();
            for (BESubject subject : subjectsMarks) {
                // only the latest mark of each subject is shown
                if (subject.getBeMarks() != null && !subject.getBeMarks().isEmpty()
                        && subject.getBeMarks().get(0) != null)
                    marksViews.add(new MarkView(subject.getSubjectId(),
                            subject.getSubjectName(),
                            subject.getBeMarks().get(0).getMark(),
                            subject.getBeMarks().get(0).getBeTest().getMaxGrade(),
                            (subject.getBeMarks().get(0).getMark() * 100.0) /
                                    subject.getBeMarks().get(0).getBeTest().getMaxGrade(),
                            subject.getBeMarks().get(0).getRate()));
            }
            adapterRecyclerMarks.setMarkViews(marksViews);
        }
    }

    @Override
    public void showNoConnectionMessage() {
        // Any NullPointerException raised while showing the banner or stopping the spinner is
        // swallowed. If showNoConnection throws, hideLoading is skipped and the spinner keeps
        // running.
        try {
            showNoConnection();
            hideLoading();
        } catch (NullPointerException nullPointerException) {
            // do nothing
        }
    }

    private void showNoConnection() {
        LinearLayout linear = view.findViewById(R.id.linear_marks_noconnection);
        //Load the Animation
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        // The banner is shown and animated only when it is GONE, so repeated calls do not restart
        // the fade-in. A banner that is already visible, or INVISIBLE, is left as it is.
        if (linear.getVisibility() == View.GONE) {
            //Set the View to visible
            linear.setVisibility(View.VISIBLE);
            //Start the Animation
            linear.startAnimation(animation);
        }
    }

    private void hideNoConnection() {
        LinearLayout linear = view.findViewById(R.id.linear_marks_noconnection);
        linear.setVisibility(View.GONE);
    }

    private void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    private void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Parent model for the expandable list. subjectGrades starts empty, and getSection copies it
     * into the section's children.
     */
    class Subject {
        Long subjectId;
        private String subjectName;
        private String courseName;
        private ArrayList<GradeInstance> subjectGrades;

        public Subject(Long subjectId, String subjectName, String courseName) {
            this.subjectGrades = new ArrayList<>();
            this.subjectId = subjectId;
            this.courseName = courseName;
            this.subjectName = subjectName;
        }
    }

    /**
     * Child model for the expandable list. dateTime goes to calculateDate as epoch milliseconds,
     * and mark goes with maxGrade to calculateStudentMark.
     */
    class GradeInstance {
        Long subjectId;
        Long dateTime;
        double mark;
        int maxGrade;
        String markType;
        String details;

        public GradeInstance(Long subjectId, Long dateTime, double mark, int maxGrade, String markType, String details) {
            this.subjectId = subjectId;
            this.dateTime = dateTime;
            this.mark = mark;
            this.maxGrade = maxGrade;
            this.markType = markType;
            this.details = details;
        }

    }
}
