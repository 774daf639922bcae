package schoolserver;

import java.util.Map;

/**
 * The school server's answers for messages.
 */
class MessageRoutes {

    MessageRoutes(Map<String, SchoolServer.Route> routes) {
    }
}
