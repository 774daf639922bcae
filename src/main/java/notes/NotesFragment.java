/*
 * Shows a student's notes for one selected day, with arrows that step the day back and forward.
 * onCreateView inflates the layout, reports the screen to the application's tracker, finds the
 * views, creates a NotesPresenter with this fragment as its NotesView, and requests the first
 * load. The presenter calls back through showLoading, hideLoading, showNotes and showError, which
 * switch among the loading animation, the list and the empty-state layout. The selected day lives
 * only as text in dateText, which the arrow handlers read, shift and parse before asking the
 * presenter to reload.
 */
package notes;

import analytics.AnalyticsBuilder;
import analytics.AnalyticsTracker;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.AlbayanApplication;
import com.ixvotix.almashriq_school.R;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.view.ViewCompat;
import androidx.core.content.res.ResourcesCompat;
import utils.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotesFragment extends Fragment implements NotesView {

    private View root;
    private CardView dateCard;
    private RecyclerView notesList;
    private TextView dateText;
    private Button showAllButton;
    private RelativeLayout animationLayout;
    private LinearLayout emptyLayout;
    private TextView emptyMessage;
    private ImageView emptyImage;
    private ImageView nextArrow;
    private ImageView previousArrow;
    private ImageView patternImage;
    private NotesAdapter adapter;
    private List<NoteItem> notes;
    private DateChangeListener presenter;
    private boolean loading;

    /**
     * Sets the idle state: the empty layout stays hidden until showNotes receives no notes, the
     * show-all button is hidden, both images and the empty message are loaded, and the arrows are
     * wired to shift the date.
     */
    private void initEmptyState() {
        emptyLayout.setVisibility(View.GONE);
        ImageLoader.loadImage(getContext(), emptyImage, R.drawable.img_note_taking);
        ImageLoader.loadImage(getContext(), patternImage, R.drawable.img_background_pattern);
        emptyMessage.setText(getString(R.string.notes_empty_message));
        showAllButton.setVisibility(View.GONE);
        // dateText holds the selected day as text, and the arrow handlers parse it back, so its
        // format must match what getNextDay, getPreviousDay and parseDate expect.
        dateText.setText(ImageLoader.getCurrentDateText());
        nextArrow.setOnClickListener(view -> onNextDayClick(view));
        previousArrow.setOnClickListener(view -> onPreviousDayClick(view));
    }

    /**
     * The adapter starts on an empty list so the RecyclerView can lay out before the first load
     * answers; setHasFixedSize tells it that adapter changes do not alter the list's own size.
     */
    private void initNotesList() {
        notes = new ArrayList<>();
        adapter = new NotesAdapter(getContext(), notes);
        notesList.setAdapter(adapter);
        notesList.setHasFixedSize(true);
        notesList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * The shifted text is written to dateText first and then parsed back from it, so the date sent
     * to the presenter is exactly the day on screen; refresh is true to mark a user-driven change.
     */
    private void onNextDayClick(View view) {
        if (!loading) {
            String date = ImageLoader.getNextDay(dateText.getText().toString());
            dateText.setText(date);
            Date parsedDate = ImageLoader.parseDate(dateText.getText().toString());
            Log.e("TAG", "initComponent: " + parsedDate);
            presenter.onDateChanged(parsedDate, true);
        }
    }

    /**
     * Same flow as onNextDayClick, one day back.
     */
    private void onPreviousDayClick(View view) {
        if (!loading) {
            String date = ImageLoader.getPreviousDay(dateText.getText().toString());
            dateText.setText(date);
            presenter.onDateChanged(ImageLoader.parseDate(dateText.getText().toString()), true);
        }
    }

    /**
     * Pops the activity's fragment back stack instead of finishing the activity.
     */
    private void onBackClick(View view) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Initial load for the day from ImageLoader.getCurrentDate, with refresh false to tell it
     * apart from arrow-driven reloads.
     */
    private void getData() {
        presenter.onDateChanged(ImageLoader.getCurrentDate(), false);
    }

    /**
     * setSystemUiVisibility replaces every current system UI flag with LAYOUT_STABLE alone, so any
     * flags set elsewhere are cleared.
     */
    private void initStatuesBar() {
        getActivity().getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getActivity().getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.primary_color));
    }

    private void initToolbar() {
        TextView title = root.findViewById(R.id.txtToolbarTitle);
        ImageView back = root.findViewById(R.id.imgToolbarBack);
        back.setOnClickListener(view -> onBackClick(view));
        title.setText(getString(R.string.notes));
    }

    /**
     * Shows a long red error bar anchored to coordinatorNotes; the inner text view is restyled
     * with the app font, and the layout direction is forced right-to-left whatever the device
     * locale.
     */
    private void makeSnakbar(String message) {
        Snackbar snackbar = Snackbar.make(root.findViewById(R.id.coordinatorNotes), message, Snackbar.LENGTH_LONG)
                .setBackgroundTint(getResources().getColor(R.color.red_400))
                .setTextColor(getResources().getColor(R.color.white));
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.el_messiri_medium);
        textView.setTypeface(typeface);
        ViewCompat.setLayoutDirection(snackbar.getView(), View.LAYOUT_DIRECTION_RTL);
        snackbar.show();
    }

    @Override
    public void showError() {
        makeSnakbar(getString(R.string.error_message));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_notes, container, false);
        // The cast throws ClassCastException if the host application is not an AlbayanApplication.
        AlbayanApplication application = (AlbayanApplication) getActivity().getApplication();
        AnalyticsTracker tracker = application.getGlobalTracker();
        tracker.setScreenName("students notes");
        tracker.send(new AnalyticsBuilder()
                .build());
        patternImage = root.findViewById(R.id.imgNotesPattern);
        previousArrow = root.findViewById(R.id.imgNotesArrowPrevious);
        dateCard = root.findViewById(R.id.cardNotesDate);
        dateText = root.findViewById(R.id.txtNoteDate);
        nextArrow = root.findViewById(R.id.imgNotesArrowNext);
        showAllButton = root.findViewById(R.id.btnNotesShowAllNotes);
        animationLayout = root.findViewById(R.id.relativeNotesAnimation);
        emptyLayout = root.findViewById(R.id.linearEmpty);
        emptyImage = root.findViewById(R.id.imgEmptyImage);
        emptyMessage = root.findViewById(R.id.txtEmptyMessage);
        notesList = root.findViewById(R.id.recyclerNotes);
        // Every view lookup and the presenter must exist before these init calls. getData goes
        // last because it starts a load whose results reach showNotes, which needs adapter from
        // initNotesList.
        presenter = new NotesPresenter(this, getContext());
        initStatuesBar();
        initToolbar();
        initNotesList();
        initEmptyState();
        getData();
        return root;
    }

    /**
     * Only the animation stays visible; hideLoading leaves the list and the empty layout hidden,
     * and showNotes then reveals exactly one of them.
     */
    @Override
    public void showLoading() {
        animationLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        notesList.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        animationLayout.setVisibility(View.GONE);
    }

    /**
     * The non-empty branch does not hide emptyLayout, so it relies on showLoading having run
     * first; with a null or empty list, the adapter keeps its previous rows, hidden behind the
     * empty layout.
     */
    @Override
    public void showNotes(List<NoteItem> notes) {
        if (notes == null || notes.isEmpty()) {
            notesList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            this.notes = notes;
            notesList.setVisibility(View.VISIBLE);
            adapter.setNotes(notes);
        }
    }
}
