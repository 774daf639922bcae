// Stand-in for Firebase's FirebaseMessagingService (Firebase messaging is not served here; no push
// server is rebuilt): a push message reaches the service as an Intent that starts it, with the
// extras "title" and "body", and is handed to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_BODY = "body";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessageReceived(new RemoteMessage(new RemoteMessage.Notification(
                    intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_BODY))));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A push message arrived; subclasses show it. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** This install got a new push token; subclasses may send it on. */
    public void onNewToken(String token) {
    }
}
