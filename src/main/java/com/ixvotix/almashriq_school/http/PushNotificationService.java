/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification that
 * opens MainActivity. onMessageReceived reads the title and body from the message's notification
 * part. It passes the title to resolveNotificationType, which sets the two shared fields
 * notificationIcon and notificationType. Those fields then supply the small icon, the intent
 * extra, the PendingIntent request code and the notification id, so resolveNotificationType must
 * run before any of them is read. Because the notification id is the type id, a new push of the
 * same type replaces the one already shown instead of adding another.
 */
package com.ixvotix.almashriq_school.http;

import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.model.NotificationType;
import com.ixvotix.almashriq_school.ui.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class PushNotificationService extends FirebaseMessagingService {

    /**
     * Shared state between the two methods: resolveNotificationType rewrites both fields for each
     * message, and onMessageReceived reads them straight afterwards.
     */
    private int notificationIcon;
    private NotificationType notificationType;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Log.e("TAGTOken", "onMessageReceived: " + notification.getTitle());
        String title = notification.getTitle();
        String body = notification.getBody();

        // This default is overwritten by resolveNotificationType, whose default branch sets the
        // same drawable.
        notificationIcon = R.drawable.img_notification;
        resolveNotificationType(title);
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and clears any
        // activities already in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // MainActivity receives the numeric id, e.g. 2 for Marks, which NotificationType.fromId
        // maps back to the constant.
        intent.putExtra("NotificationType", notificationType.getId());
        // An explicit mutability flag is required when targeting Android 12 and later. The request
        // code is the type id: intents that differ only in extras would share one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                notificationType.getId(),
                intent,
                PendingIntent.FLAG_IMMUTABLE);

        // setAutoCancel(true) removes the notification from the shade once the user taps it.
        NotificationCompat.Builder notify = new NotificationCompat.Builder(this, "Notification")
                .setSmallIcon(notificationIcon)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true);

        NotificationManagerCompat.from(this)
                .notify(notificationType.getId(), notify.build());

        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    // Picks the icon and the target screen from the notification title
    private void resolveNotificationType(String title){
        // Titles must match one of these fixed Arabic strings exactly, including whitespace. Two
        // titles both map to Marks, and any other title falls through to Main with the generic
        // icon. Transportation has no case, so this method never chooses it.
        switch (title) {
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
            default:
                notificationIcon = R.drawable.img_notification;
                notificationType = NotificationType.Main;
                break;
        }
    }
}
