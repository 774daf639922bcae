/*
 * Display callbacks the presenter drives: loading state, note list and error.
 */
package notes;

import java.util.List;

public interface NotesView {

    void showError();

    void showLoading();

    void hideLoading();

    void showNotes(List<NoteItem> notes);
}
