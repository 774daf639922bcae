/*
 * Shows the upcoming exams screen. It wires its views, creates an UpcomingExamManger with itself
 * as the UI callback, and requests data at once and again on each tap of the error view. The
 * manager drives the loading overlay, the error view and the list through the four
 * UpcomingExamUiInteface methods. An empty or null result shows the no-date view instead of the
 * list.
 */
package com.ixvotix.almashriq_school.features.upcoming_exam_feature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.almashriq_school.R;

import java.util.List;

public class UpcomginExamsFragment extends Fragment implements UpcomingExamUiInteface {
    private RecyclerView recyclerUpcomingExams;

    private View view;

    /**
     * Created in onCreateView before the first getData call, which depends on it.
     */
    private UpcomingExamMangerInterface upcomingExamMangerInterface;

    private LinearLayout linear_test_noconnection,linear_test_no_date;
    private SwipeRefreshLayout swiperefresh_test_content;
    private RelativeLayout relativeMarksAnimation;
    private LinearLayout linearError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_upcomgin_exams, container, false);
        recyclerUpcomingExams = view.findViewById(R.id.recyclerUpcomingExams);

        linear_test_noconnection = view.findViewById(R.id.linear_test_noconnection);
        linear_test_no_date = view.findViewById(R.id.linear_test_no_date);
        swiperefresh_test_content = view.findViewById(R.id.swiperefresh_test_content);
        relativeMarksAnimation = view.findViewById(R.id.relativeMarksAnimation);
        linearError =  view.findViewById(R.id.linearError);


        // Starts with the overlay and the no-date view hidden; showUpcomingExamLoading turns the
        // overlay on when the request begins.
        relativeMarksAnimation.setVisibility(View.GONE);
        // Pull-to-refresh is disabled, so tapping the error view is the only retry path on this
        // screen.
        swiperefresh_test_content.setEnabled(false);

        linear_test_no_date.setVisibility(View.GONE);
        upcomingExamMangerInterface = new UpcomingExamManger(this, getContext());

        // Retry runs the full request again; showUpcomingExamLoading hides the error view as part
        // of that.
        linearError.setOnClickListener(view -> {
            getData();
        });
        initToolbar();
        initStatuesBar();
        getData();

        return view;
    }

    private void initToolbar() {
        TextView txtToolbarTitle = view.findViewById(R.id.txtToolbarTitle);
        ImageView btnBack = view.findViewById(R.id.imgToolbarBack);
        btnBack.setOnClickListener(v -> {
            // Back pops the activity's fragment back stack rather than finishing the activity.
            getActivity().getSupportFragmentManager().popBackStack();
        });
        txtToolbarTitle.setText(getString(R.string.upcoming_exams));
    }

    private void getData() {
        upcomingExamMangerInterface.requestUpcomingExam();
    }

    private void initExamsRecycler(List<UpcomingExam> upcomingExams) {
        // A new adapter is built on every successful load, replacing the old one together with its
        // list.
        AdapterRecyclerUpcomingExam adapterRecyclerUpcomingExam = new AdapterRecyclerUpcomingExam(getContext(), upcomingExams);
        recyclerUpcomingExams.setAdapter(adapterRecyclerUpcomingExam);
        recyclerUpcomingExams.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerUpcomingExams.setHasFixedSize(true);
    }

    private void initStatuesBar() {
        // Resets the system UI flags to layout-stable and colours the status bar with
        // primary_color each time the view is created.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getActivity().getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.primary_color));
    }

    @Override
    public void showUpcomingExam(List<UpcomingExam> upcomingExams) {
        // The manager sends an empty list when the body is null or cannot be converted, so those
        // cases land here too.
        if (upcomingExams == null || upcomingExams.isEmpty()) {
            linear_test_no_date.setVisibility(View.VISIBLE);
        }else {
            linear_test_no_date.setVisibility(View.GONE);
            initExamsRecycler(upcomingExams);
        }
    }

    @Override
    public void showUpcomingExamLoading() {
        linearError.setVisibility(View.GONE);
        relativeMarksAnimation.setVisibility(View.VISIBLE);
    }
    @Override
    public void hideUpcomingExamLoading() {
        relativeMarksAnimation.setVisibility(View.GONE);
    }
    @Override
    public void showUpcomingExamError() {
        // The error view stays visible until the next loading call hides it; a successful load
        // alone does not hide it.
        linearError.setVisibility(View.VISIBLE);
    }

}
