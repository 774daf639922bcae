/*
 * Robolectric tests of the messages screen opened from home's chat card, checked against the stub
 * server's conversation stored under "501". openMessages signs in and waits until the fragment
 * shows rows. rows() turns each visible row into "school: " or "parent: " text, so the tests can
 * compare it with lists built from the stub's IsFromAdmin and Content fields. The failure tests
 * stop the shared server before a refresh or before the first load and expect the error layout.
 * The date test swaps the JVM's default time zone and restores it in finally.
 */
package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvotix.almashriq_school.R;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import schoolserver.SchoolServer;
import testing.AppTest;

/** The conversation with the school, from home's chat card. */
public class MessagesTest extends AppTest {

    /** Signs in as ahmad.parent (student 501), taps the chat card and waits for the conversation. */
    private void openMessages() {
        signIn("ahmad.parent");
        click(R.id.cardHomeChat);
        waitFor(() -> screen() instanceof MessagesFragment && !rows().isEmpty());
    }

    /** The shown rows, each as "school: text" or "parent: text" by the layout it uses. */
    private List<String> rows() {
        RecyclerView list = view(R.id.recyclerView_messages_content);
        List<String> rows = new ArrayList<>();
        // The loop ends at once while the list is not visible, so a hidden list reads as empty;
        // openMessages waits on exactly that. Only the laid-out children are read, not every
        // adapter item.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            TextView school = list.getChildAt(i).findViewById(R.id.txtv_messages_school_text);
            TextView parent = list.getChildAt(i).findViewById(R.id.txtv_messages_student_text);
            // A row counts as the school's when its layout holds the school text view, and as the
            // parent's otherwise.
            rows.add(school != null ? "school: " + school.getText() : "parent: " + parent.getText());
        }
        return rows;
    }

    @Test
    public void conversationListedAndSentMessageAppears() {
        openMessages();
        List<String> stub = new ArrayList<>();
        // The expected rows keep the stub's order, so the comparison also checks that the screen
        // keeps the server's order.
        for (JsonElement element : SchoolServer.data("messages").getAsJsonObject().getAsJsonArray("501")) {
            JsonObject row = element.getAsJsonObject();
            stub.add((row.get("IsFromAdmin").getAsBoolean() ? "school: " : "parent: ") + row.get("Content").getAsString());
        }
        assertEquals(stub, rows());

        EditText input = view(R.id.messages_edittxt_content);
        input.setText("هل الدوام غداً كالمعتاد؟");
        click(R.id.messages_frame_sendbutton);
        // the reload that follows the stub's answer shows it, newest at the end, once the list's
        // delayed reappearance is due; the list then shows its end
        RecyclerView list = view(R.id.recyclerView_messages_content);
        // Each poll advances the main looper by 10 ms so the list's delayed reappearance comes
        // due. The wait ends only when the adapter holds exactly one item more than the stub and
        // the list is visible again.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return list.getAdapter().getItemCount() == stub.size() + 1 && !rows().isEmpty();
        });
        assertEquals("parent: هل الدوام غداً كالمعتاد؟", rows().get(rows().size() - 1));
        // After a send the input is emptied.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void noConnectionShowsItsMessage() {
        openMessages();
        server.stop();
        // a refresh drops the cached conversation, so it has to ask the server
        ((MessagesFragment) screen()).refreshMessages(app());
        waitFor(() -> view(R.id.linearError).getVisibility() == View.VISIBLE);
        // The error layout holds only the app's error message text, and the loading animation must
        // be gone.
        assertEquals(List.of(app().getString(R.string.error_message)), texts(view(R.id.linearError)));
        assertEquals(View.GONE, view(R.id.relativeMarksAnimation).getVisibility());
    }

    /** East of GMT a row still shows the day its message was sent. */
    @Test
    public void rowShowsTheDayItWasSent() {
        TimeZone zone = TimeZone.getDefault();
        // With a zone east of GMT, the shown date must still equal today minus the message's
        // DaysAgo on the local calendar.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Damascus"));
        try {
            openMessages();
            RecyclerView list = view(R.id.recyclerView_messages_content);
            View row = list.getChildAt(0);
            JsonObject message = SchoolServer.data("messages").getAsJsonObject().getAsJsonArray("501")
                    .get(list.getChildAdapterPosition(row)).getAsJsonObject();
            TextView date = row.findViewById(message.get("IsFromAdmin").getAsBoolean()
                    ? R.id.txtv_messages_school_date : R.id.txtv_messages_student_date);
            LocalDate sent = LocalDate.now().minusDays(message.get("DaysAgo").getAsInt());
            assertEquals(sent.toString(), date.getText().toString());
        } finally {
            // Restoring the default zone keeps the change from leaking into later tests in the
            // same JVM.
            TimeZone.setDefault(zone);
        }
    }

    /** The first load fails; a pull asks again and shows the error again. */
    @Test
    public void pullAfterAFailedFirstLoad() throws Exception {
        signIn("ahmad.parent");
        server.stop();
        click(R.id.cardHomeChat);
        waitFor(() -> screen() instanceof MessagesFragment && view(R.id.linearError).getVisibility() == View.VISIBLE);
        // The swipe layout's private mListener is read by reflection and called directly, which
        // acts as a pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view(R.id.swiperefresh_messages_content))).onRefresh();
        waitFor(() -> view(R.id.linearError).getVisibility() == View.VISIBLE);
    }

    @Test
    public void emptyInputSendsNothing() {
        openMessages();
        List<String> shown = rows();
        ((EditText) view(R.id.messages_edittxt_content)).setText("   ");
        click(R.id.messages_frame_sendbutton);
        // Input of only spaces counts as empty: the warning text appears, no refresh starts and
        // the rows stay as they were.
        assertTrue(texts(view(android.R.id.content)).contains("لايمكن إرسال رسالة فارغة"));
        assertFalse(((SwipeRefreshLayout) view(R.id.swiperefresh_messages_content)).isRefreshing());
        assertEquals(shown, rows());
    }
}
