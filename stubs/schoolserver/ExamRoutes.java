package schoolserver;

import java.util.Map;

/**
 * The school server's answers for exams, exams/next, exams/schedule.
 */
class ExamRoutes {

    ExamRoutes(Map<String, SchoolServer.Route> routes) {
    }
}
