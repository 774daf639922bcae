// Stand-in for Firebase's RemoteMessage (Firebase messaging is not served here): a push message
// as it reaches FirebaseMessagingService, with its notification's title and body.
package com.google.firebase.messaging;

public class RemoteMessage {

    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    private final Notification notification;

    RemoteMessage(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }
}
