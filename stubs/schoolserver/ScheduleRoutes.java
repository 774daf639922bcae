package schoolserver;

import java.util.Map;

/**
 * The school server's answers for schedule.
 */
class ScheduleRoutes {

    ScheduleRoutes(Map<String, SchoolServer.Route> routes) {
    }
}
