package schoolserver;

import java.util.Map;

/**
 * The school server's answers for attendance, attendance/rate.
 */
class AttendanceRoutes {

    AttendanceRoutes(Map<String, SchoolServer.Route> routes) {
    }
}
