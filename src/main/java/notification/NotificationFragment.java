/*
 * Shows the notification list screen and switches between its loading, error, empty and list
 * layouts as the presenter calls back. onCreateView looks up the views, sets up the toolbar,
 * status bar, adapter and error view, then starts a fetch. A tap on the error layout fetches
 * again, and showLoading hides the error and empty layouts before the next result arrives. A
 * non-empty result replaces the adapter's list; an empty or null one only reveals the empty
 * layout.
 */
package notification;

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

import com.ixvotix.almashriq_school.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends Fragment implements NotificationView {
    private Presenter presenter;
    private View rootView;
    private RecyclerView recyclerView;
    private List<Notification> notifications;

    private RelativeLayout loadingLayout;
    private LinearLayout errorLayout;
    private LinearLayout emptyLayout;

    private NotificationAdapter adapter;

    /**
     * Both layouts start hidden; the error layout doubles as a retry button.
     */
    private void setupErrorView() {
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    /**
     * The adapter starts on an empty list, so the list stays blank until a result replaces it.
     */
    private void setupAdapter() {
        notifications = new ArrayList<>();
        adapter = new NotificationAdapter(getContext(), notifications);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Leaves the screen by popping the fragment back stack.
     */
    private void onBackClicked(View v) {
        (getActivity()).getSupportFragmentManager().popBackStack();
    }

    private void getData() {
        presenter.fetchNotifications();
    }

    /**
     * Sets a stable system UI layout and paints the status bar in the primary color.
     */
    private void initStatuesBar() {
        (getActivity()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        (getActivity()).getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.primary_color));
    }

    private void initToolbar() {
        TextView toolbarTitle = rootView.findViewById(R.id.txtToolbarTitle);
        ImageView toolbarBack = rootView.findViewById(R.id.imgToolbarBack);
        toolbarBack.setOnClickListener(v -> onBackClicked(v));
        toolbarTitle.setText(getString(R.string.notification));
    }

    @Override
    public void showError() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotifications(List<Notification> notifications) {
        // The empty layout is shown without hiding the error layout, and the old list stays in the
        // adapter.
        if (notifications == null || notifications.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        this.notifications = notifications;
        this.adapter.setItems(notifications);
    }

    @Override
    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The views must be found before the setup methods below, which use them.
        rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerNotification);
        loadingLayout = rootView.findViewById(R.id.relativeTransportationAnimation);
        errorLayout = rootView.findViewById(R.id.linearError);
        emptyLayout = rootView.findViewById(R.id.linearEmpty);

        // The presenter must exist before getData() runs.
        presenter = new NotificationPresenter(this, getContext());

        initToolbar();
        initStatuesBar();
        setupAdapter();
        setupErrorView();
        // Runs last so the adapter exists when a response is delivered.
        getData();

        return rootView;
    }

    @Override
    public void showLoading() {
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }
}
