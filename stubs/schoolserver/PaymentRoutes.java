package schoolserver;

import java.util.Map;

/**
 * The school server's answers for payments.
 */
class PaymentRoutes {

    PaymentRoutes(Map<String, SchoolServer.Route> routes) {
    }
}
