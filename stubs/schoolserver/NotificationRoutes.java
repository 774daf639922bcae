package schoolserver;

import java.util.Map;

/**
 * The school server's answers for notifications.
 */
class NotificationRoutes {

    NotificationRoutes(Map<String, SchoolServer.Route> routes) {
    }
}
