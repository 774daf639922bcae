/*
 * Shows the exams screen. onCreateView inflates and binds the views, logs a Tests screen view to
 * analytics, and starts two ExamsPresenter requests: one for the grouped exam list and one for the
 * next exam. The presenter answers through the ExamsView methods here, which fill the
 * RecyclerView, reveal the upcoming-exam section or show the no-connection panel, and stop the
 * loading spinner. Tapping the upcoming-exam card replaces this fragment with
 * UpcomginExamsFragment and adds that change to the back stack.
 */
package com.ixvotix.almashriq_school.features.exams_feature;

import analytics.AnalyticsBuilder;
import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.almashriq_school.AlbayanApplication;
import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.features.upcoming_exam_feature.UpcomginExamsFragment;

import base.BaseFragment;

import java.util.List;

import app.home.UserProfile;

import utils.ImageLoader;
import utils.ViewUtils;

public class FragmentExam extends BaseFragment implements ExamsView {
    View view;
    SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerExam;
    private AdapterExpandableExam adapterExpandableExam;
    private CardView cardExamShowUpcomingExam;
    private TextView txtExamUpcomingExam,
            txtExamUpcomingContent,
            txtHomeNextExamTime,
            txtHomeNextExamDate,
            txtExamUpcomingDays;
    private LinearLayout linearExamLatest;
    long minimumDays = Long.MAX_VALUE;

    /**
     * Each call builds a new adapter, so a refresh replaces the whole list and loses any groups
     * that were expanded.
     */
    private void initRecyclerExam(List<ExamMain> data) {
        adapterExpandableExam = new AdapterExpandableExam(data);
        recyclerExam.setAdapter(adapterExpandableExam);
        recyclerExam.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerExam.setHasFixedSize(false);
    }

    private void showNoConnection() {
        LinearLayout linearTestNoConnection = view.findViewById(R.id.linear_test_noconnection);
        Animation animationFadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        // The panel only fades in when it is hidden, so repeated failures don't restart the
        // animation.
        if (linearTestNoConnection.getVisibility() == View.GONE) {
            linearTestNoConnection.setVisibility(View.VISIBLE);
            linearTestNoConnection.startAnimation(animationFadeIn);
        }
    }

    private void hideNoConnection() {
        // Hides the panel without animation once data arrives.
        view.findViewById(R.id.linear_test_noconnection).setVisibility(View.GONE);
    }

    private void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    private void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void initToolbar() {
        ImageView imgExamPattern;
        TextView txtToolbarTitle = view.findViewById(R.id.txtToolbarTitle);
        ImageView imgToolbarBack = view.findViewById(R.id.imgToolbarBack);
        imgToolbarBack.setOnClickListener(view -> getActivity().getSupportFragmentManager().popBackStack());
        txtToolbarTitle.setText(getString(R.string.exams));
        imgExamPattern = view.findViewById(R.id.imgExamPattern);
        ImageLoader.loadImage(getContext(), imgExamPattern, R.drawable.img_background_pattern);
    }


    /**
     * Gives the status bar the primary color to match the toolbar and asks for stable layout
     * insets.
     */
    private void initStatuesBar() {
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getActivity().getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.primary_color));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_exam, container, false);
        // Tablets are locked to landscape before any views are bound.
        if (ViewUtils.isTablet(getActivity()))
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setNotificationBarColor(R.color.primary_color);
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        cardExamShowUpcomingExam = view.findViewById(R.id.cardExamShowUpcomingExam);
        linearExamLatest = view.findViewById(R.id.linearExamLatest);
        txtExamUpcomingExam = view.findViewById(R.id.txtExamUpcomingExam);
        txtExamUpcomingContent = view.findViewById(R.id.txtExamUpcomingContent);
        txtHomeNextExamDate = view.findViewById(R.id.txtHomeNextExamDate);
        txtHomeNextExamTime = view.findViewById(R.id.txtHomeNextExamTime);
        txtExamUpcomingDays = view.findViewById(R.id.txtExamUpcomingDays);
        // The upcoming-exam section stays hidden until showUpcomingExam gets a days count that is
        // not negative.
        linearExamLatest.setVisibility(View.GONE);

        recyclerExam = view.findViewById(R.id.recyclerExam);
        cardExamShowUpcomingExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frameLayoutMain, new UpcomginExamsFragment(), UpcomginExamsFragment.class.getSimpleName())
                        .addToBackStack(UpcomginExamsFragment.class.getSimpleName())
                        .commit();
            }
        });
        // Casting the Application to AlbayanApplication gives the shared tracker, which is built
        // the first time it is asked for.
        AnalyticsTracker tracker = ((AlbayanApplication) getActivity().getApplication()).getGlobalTracker();
        tracker.setScreenName("Tests");
        tracker.send(new AnalyticsBuilder().build());
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshExam);
        // The swipe gesture is off, and the refresh spinner serves as a loading indicator until a
        // presenter callback hides it.
        swipeRefreshLayout.setEnabled(false);
        showLoading();
        //refreshListener
        swipeRefreshLayout.setOnRefreshListener(() -> refreshExams(getContext()));
        // One presenter sends both requests, and their callbacks update separate parts of the
        // screen: the list and the upcoming-exam section.
        ExamsPresenter examsPresenter = new ExamsPresenter(this, getContext());
        examsPresenter.getTestsListFromNetwork();
        examsPresenter.requestExamData();
        initStatuesBar();
        initToolbar();
        return view;
    }

    public void refreshExams(Context context) {
        // The spinner stays on until showTests or displayEmptyTestsMessage hides it, and each
        // refresh builds a fresh presenter.
        showLoading();
        new ExamsPresenter(this, context).refreshTestsListFromNetwork();
    }

    @Override
    public void displayEmptyTestsMessage() {
        // A NullPointerException raised while touching the views is swallowed, so the callback
        // ends without further effect.
        try {
            showNoConnection();
            hideLoading();
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void showTests(List<ExamMain> examMainList) {
        initRecyclerExam(examMainList);
        // The list is installed before the no-connection panel is hidden and loading stops, so a
        // successful refresh clears an earlier failure state.
        hideNoConnection();
        hideLoading();
    }

    @Override
    public void showUpcomingExam(UserProfile upcomingExam) {
        if (upcomingExam != null) {
            Log.e("TAG", "showUpcomingExam: ");
            try {
                // A negative days count means the exam has passed, so the section stays hidden. A
                // value that isn't a number is ignored and the exam is still shown.
                if (Integer.parseInt(upcomingExam.getDaysLeft()) < 0)
                    return;
            } catch (Exception ignored) {
            }
            linearExamLatest.setVisibility(View.VISIBLE);
            txtExamUpcomingExam.setText(upcomingExam.getSubject());
            txtExamUpcomingContent.setText(upcomingExam.getDetails());
            txtHomeNextExamDate.setText(upcomingExam.getDate());
            txtExamUpcomingDays.setText(upcomingExam.getDaysLeft());
            // Start and end times share one view, joined by a hyphen.
            txtHomeNextExamTime.setText((upcomingExam.getStartTime()) + "-" + upcomingExam.getEndTime());
        }
    }
}
