package notes;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.ixvotix.almashriq_school.R;

import org.junit.Test;

import java.util.List;

import testing.AppTest;

/**
 * Notes from home against the stub's data/notes.json (student 502: a teacher's note today, a supervisor's
 * yesterday, none tomorrow); the rule: the supervisor-name fallback.
 */
public class NotesTest extends AppTest {

    /** Waits for the shown day's notes; returns the day as a note's date begins ("2026/12/18"). */
    private String waitForNotes() {
        waitFor(() -> screen() instanceof NotesFragment && view(R.id.relativeNotesAnimation).getVisibility() == View.GONE);
        return ((TextView) view(R.id.txtNoteDate)).getText().toString().replace('-', '/');
    }

    private String openNotes() {
        signIn("sara.parent");
        click(R.id.cardHomeNotes);
        return waitForNotes();
    }

    @Test
    public void dayWithNotesThenEmptyDay() {
        String today = openNotes();
        assertEquals(List.of("المعلم", "أ. لينا منصور", "المادة", "اللغة الإنكليزية", "التاريخ", today + " 10:45",
                "الملاحظة", "سارة قدمت عرضاً رائعاً عن البيئة"), texts(view(R.id.recyclerNotes)));

        click(R.id.imgNotesArrowNext);
        waitForNotes();
        assertEquals(List.of(), texts(view(R.id.recyclerNotes)));
        assertEquals(List.of(app().getString(R.string.notes_empty_message)), texts(view(R.id.linearEmpty)));
    }

    /** A note with no teacher is a supervisor's: it shows the supervisor's name and no subject. */
    @Test
    public void supervisorNoteShowsSupervisorName() {
        openNotes();
        click(R.id.imgNotesArrowPrevious);
        String yesterday = waitForNotes();
        assertEquals(List.of("المشرف", "أ. ريم العلي", "التاريخ", yesterday + " 08:50", "الملاحظة",
                "تأخرت سارة عن الطابور الصباحي"), texts(view(R.id.recyclerNotes)));
    }
}
