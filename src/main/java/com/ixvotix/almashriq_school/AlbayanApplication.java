package com.ixvotix.almashriq_school;

import a3.d_2;
import a3.j_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import n0.b_2;

import y1.ApiConfig;

/**
 * Application subclass that sets up the shared tracker factory and the notification channel at
 * process start.
 */
public class AlbayanApplication extends b_2 {

    private static AlbayanApplication instance;
    private static d_2 trackerFactory;
    private static j_2 globalTracker;

    /**
     * Notification channels are only available in OREO and higher.
     * So, add a check on SDK version.
     */
    private void createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(
                    "Notification",
                    "notification",
                    NotificationManager.IMPORTANCE_HIGH
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            // Creating a channel that already exists with the same id is allowed, so running this
            // on every start does not fail.
            manager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Lazily creates the tracker from R.xml.global_tracker.
     */
    public synchronized j_2 getGlobalTracker() {
        if (globalTracker == null) {
            // trackerFactory is only set in onCreate, so calling this before then throws
            // NullPointerException.
            globalTracker = trackerFactory.m(R.xml.global_tracker);
        }
        return globalTracker;
    }

    public void initLocalConfig(Context context) {
        new ApiConfig(context).e();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        trackerFactory = d_2.k(this);
        // Only the first created instance is kept; a later onCreate leaves it unchanged.
        if (instance == null)
            instance = this;
        createNotificationChannel2();
    }

}
