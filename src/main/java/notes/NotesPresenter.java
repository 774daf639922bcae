/*
 * Turns date changes into note requests and note results into display rows. onDateChanged shows
 * the loading state, stores the date, and calls NotesLoader.loadNotes with the token, user id and
 * student id from a new ApiConfig, the refresh flag and the formatted date. onNotesLoaded,
 * onNotesRefreshed and onError are the public entry points for results, and each hides loading
 * before updating the view.
 */
package notes;

import android.content.Context;

import com.ixvotix.almashriq_school.model.BENote;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import v1.NotesLoader;
import utils.ApiConfig;
import utils.ImageLoader;

public class NotesPresenter implements DateChangeListener {

    private Context context;
    private NotesView view;
    private NotesLoader loader;
    private Date selectedDate;

    public NotesPresenter(NotesView view, Context context) {
        this.context = context;
        this.view = view;
        loader = new NotesLoader(context).setPresenter(this);
    }

    @Override
    public void onDateChanged(Date date, boolean refresh) {
        view.showLoading();
        this.selectedDate = date;
        ApiConfig apiConfig = new ApiConfig(context);
        loader.loadNotes(
                apiConfig.getToken(),
                apiConfig.getUserId(),
                apiConfig.getStudentId(),
                refresh,
                ImageLoader.formatDate(date));
    }

    public void onNotesLoaded(List<BENote> notes) {

        // Each BENote becomes a NoteItem whose name is teacherName, or supervisorName when
        // teacherName is null (teacherName null and supervisorName "A" gives "A"); subject passes
        // through unchanged so the adapter can hide it when blank. notes must not be null.
        List<NoteItem> items = new ArrayList<>();
        // Supervisor notes carry no teacher name
        for (int i = 0; i < notes.size(); i++)
            items.add(new NoteItem(
                    notes.get(i).teacherName == null ?
                            notes.get(i).supervisorName : notes.get(i).teacherName,
                    notes.get(i).subjectName,
                    ImageLoader.formatNoteDate(notes.get(i).stringDate),
                    notes.get(i).note)
            );
        // hideLoading runs before showNotes, so showNotes decides whether the list or the empty
        // layout ends up visible.
        view.hideLoading();
        view.showNotes(items);
    }

    public void onError() {
        view.hideLoading();
        view.showError();
    }

    public void onNotesRefreshed(List<BENote> notes) {

        List<NoteItem> items = new ArrayList<>();
        // Same BENote-to-NoteItem mapping and null rule as onNotesLoaded.
        for (int i = 0; i < notes.size(); i++)
            items.add(new NoteItem(
                    notes.get(i).teacherName == null ?
                            notes.get(i).supervisorName : notes.get(i).teacherName,
                    notes.get(i).subjectName,
                    ImageLoader.formatNoteDate(notes.get(i).stringDate),
                    notes.get(i).note)
            );
        view.hideLoading();
        view.showNotes(items);

    }
}
