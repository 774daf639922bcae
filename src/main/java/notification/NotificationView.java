/*
 * Callbacks through which the presenter moves the screen between loading, error, empty and list
 * states.
 */
package notification;

import java.util.List;

public interface NotificationView  {
    void showLoading();
    void hideLoading();
    void showError();
    void showNotifications(List<Notification> notifications);
}
