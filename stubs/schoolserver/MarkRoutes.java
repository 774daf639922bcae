package schoolserver;

import java.util.Map;

/**
 * The school server's answers for marks, marks/latest, marks/average, marks/subject.
 */
class MarkRoutes {

    MarkRoutes(Map<String, SchoolServer.Route> routes) {
    }
}
