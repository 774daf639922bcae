package schoolserver;

import java.util.Map;

/**
 * The school server's answers for statistics/latest, statistics/average, statistics/ranks, statistics/report.
 */
class StatisticsRoutes {

    StatisticsRoutes(Map<String, SchoolServer.Route> routes) {
    }
}
