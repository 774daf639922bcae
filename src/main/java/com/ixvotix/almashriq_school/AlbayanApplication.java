/*
 * Sets up process-wide services when the app starts: onCreate builds the analytics factory,
 * initializes AccountManager, keeps the first Application instance in a static field and, on
 * Android O and later, registers a high-importance notification channel. getGlobalTracker then
 * builds one shared tracker from that factory on first use, so it depends on onCreate having
 * already run.
 */
package com.ixvotix.almashriq_school;

import analytics.Analytics;
import analytics.AnalyticsTracker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import utils.AccountManager;
import utils.ApiConfig;

public class AlbayanApplication extends MultiDexApplication {

    private static AlbayanApplication instance;
    /**
     * Assigned in onCreate and read by getGlobalTracker, so no tracker can be built before
     * onCreate has run.
     */
    private static Analytics trackerFactory;
    private static AnalyticsTracker globalTracker;

    /**
     * Notification channels are only available in OREO and higher.
     * So, add a check on SDK version.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(
                    "Notification",
                    "notification",
                    NotificationManager.IMPORTANCE_HIGH
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            // The channel id "Notification" is what notifications must name to post on this
            // channel on O and later.
            manager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Lazily creates the tracker from R.xml.global_tracker.
     */
    public synchronized AnalyticsTracker getGlobalTracker() {
        // The synchronized check-then-create stops concurrent callers from building two trackers,
        // and every later call returns the same object.
        if (globalTracker == null) {
            globalTracker = trackerFactory.newTracker(R.xml.global_tracker);
        }
        return globalTracker;
    }

    public void initLocalConfig(Context context) {
        new ApiConfig(context).getUserId();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        trackerFactory = Analytics.getInstance(this);
        AccountManager.init(this);
        // Only the first Application object is kept, and later calls leave the static field as it
        // is.
        if (instance == null)
            instance = this;
        createNotificationChannel();
    }

}
