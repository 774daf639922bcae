package notification;

/**
 * Starts a load of the active student's notifications; the result reaches the NotificationView.
 */
public interface Presenter {

    void fetchNotifications();
}
