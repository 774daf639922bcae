package com.ixvotix.almashriq_school.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.features.marks_feature.FragmentSubjectsAndMarks;
import com.ixvotix.almashriq_school.ui.MainActivity;

import app.home.HomeFragment;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

import testing.AppTest;

/** A push message becomes a notification whose tap opens the app on the screen its title names. */
public class PushNotificationServiceTest extends AppTest {

    /**
     * Signs in, delivers a push message to the service as the messaging stand-in does, checks the
     * notification's icon and type, and starts MainActivity with its intent (as a tap does).
     */
    private void tapPushed(String title, int icon, int type) {
        signIn("ahmad.parent");
        push(title);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("Notification"));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Notification", notification.getChannelId());
        assertEquals(icon, notification.getSmallIcon().getResId());
        Intent tap = tap(notification);
        assertEquals(type, tap.getIntExtra("NotificationType", -1));

        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class, tap).setup();
        waitFor(() -> screen() instanceof HomeFragment || screen() instanceof FragmentSubjectsAndMarks);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Delivers a push message to the service as the messaging stand-in does. */
    private static void push(String title) {
        Intent message = new Intent(app(), PushNotificationService.class)
                .putExtra("title", title).putExtra("body", "نص");
        Robolectric.buildService(PushNotificationService.class, message).create().startCommand(0, 1);
    }

    private static Intent tap(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** A marks message and then a message one, both still shown: each opens its own screen. */
    @Test
    public void eachNotificationOpensItsOwnScreen() {
        push("علامات");
        push("رسالة");
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Set<Integer> types = new HashSet<>();
        for (Notification notification : shadowOf(manager).getAllNotifications())
            types.add(tap(notification).getIntExtra("NotificationType", -1));
        assertEquals(Set.of(2, 7), types);
    }

    @Test
    public void marksMessageOpensMarksScreen() {
        tapPushed("علامات", R.drawable.img_marks, 2);
        assertTrue(screen() instanceof FragmentSubjectsAndMarks);
    }

    @Test
    public void unknownTitleOpensHome() {
        tapPushed("إعلان", R.drawable.img_notification, 0);
        assertTrue(screen() instanceof HomeFragment);
    }
}
