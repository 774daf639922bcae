/*
 * Opens notifications from home as ahmad.parent and checks that the list shows each title and then
 * its date, newest first. Expected dates are computed relative to the day the test runs.
 */
package notification;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ixvotix.almashriq_school.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import testing.AppTest;

/** Notifications from home against the stub's data/notifications.json. */
public class NotificationTest extends AppTest {

    private static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        // English locale and the yyyy-MM-dd pattern match the dates the list shows; days = 0 gives
        // today.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime());
    }

    @Test
    public void notificationsListedNewestFirst() {
        signIn("ahmad.parent");
        click(R.id.imgHomeNotification);
        waitFor(() -> screen() instanceof NotificationFragment
                && view(R.id.relativeTransportationAnimation).getVisibility() == View.GONE);
        // Entries alternate title, date, with the date offsets rising from 0 to 10 days ago.
        assertEquals(List.of("ملاحظة جديدة من مدرس الرياضيات", daysAgo(0), "صدرت علامة مذاكرة العلوم", daysAgo(1),
                "تم تسجيل غياب أحمد", daysAgo(3), "تعديل موعد مذاكرة اللغة العربية", daysAgo(6),
                "رسالة جديدة من إدارة المدرسة", daysAgo(10)), texts(view(R.id.recyclerNotification)));
    }
}
