package com.ixvotix.almashriq_school.http;

import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.model.NotificationType;
import com.ixvotix.almashriq_school.ui.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.n0_2;

import t.c0_2;
import t.l_2;

/**
 * Handles incoming push messages. notificationIcon and notificationType are per-instance state
 * that each message overwrites before it is read.
 */
public class PushNotificationService extends FirebaseMessagingService {

    private int notificationIcon;
    private NotificationType notificationType;

    /**
     * Each message gets an icon and a tap target chosen from its title before the superclass
     * handler runs.
     */
    @Override
    public void q(n0_2 remoteMessage) {

        n0_2.b_2 notification = remoteMessage.m();
        Log.e("TAGTOken", "onMessageReceived: " + notification.c());
        String title = notification.c();
        String body = notification.a();

        notificationIcon = R.drawable.img_notification;
        // Must run before the intent is built, because it sets notificationType, which both the
        // extra and the id below read.
        resolveNotificationType(title);
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is required to start an activity from a service context. CLEAR_TASK makes
        // MainActivity the root of a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Carries the type id, e.g. 2 for Marks, or 0 when the title matched no case.
        intent.putExtra("NotificationType", notificationType.getId());
        // An explicit mutability flag is required when targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE);

        l_2.e_2 notify = new l_2.e_2(this, "Notification")
                .u(notificationIcon)
                .k(title)
                .j(body)
                .i(pendingIntent)
                .s(0)
                .f(true);

        // Passes the same type id as the extra, so messages of one type share one id value.
        c0_2.a(this)
                .c(notificationType.getId(), notify.b());

        super.q(remoteMessage);
    }

    @Override
    public void s(String token) {
        super.s(token);
    }

    // Picks the icon and the target screen from the notification title
    private void resolveNotificationType(String title){
        // Titles must match exactly, character for character. A null title makes the String switch
        // throw NullPointerException.
        switch (title) {
            // Both of these titles lead to Marks.
            case "علامات":
            case "علامة جديدة":
                notificationIcon = R.drawable.img_marks;
                notificationType = NotificationType.Marks;
                break;
            case "تعديل برنامج الدوام":
                notificationIcon = R.drawable.img_schedule;
                notificationType = NotificationType.Schedual;
                break;
            case "تعديل برنامج المذاكرات":
                notificationIcon = R.drawable.img_exam;
                notificationType = NotificationType.Exam;
                break;
            case "سجل الحضور":
                notificationIcon = R.drawable.img_present;
                notificationType = NotificationType.Attendance;
                break;
            case "ملاحظة":
                notificationIcon = R.drawable.img_notes;
                notificationType = NotificationType.Notes;
                break;
            case "رسالة":
                notificationIcon = R.drawable.img_contact;
                notificationType = NotificationType.Message;
                break;
            // No title selects Transportation, so that type is never produced here.
            default:
                notificationIcon = R.drawable.img_notification;
                notificationType = NotificationType.Main;
                break;
        }
    }
}
