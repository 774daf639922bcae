package schoolserver;

import java.util.Map;

/**
 * The school server's answers for notes.
 */
class NoteRoutes {

    NoteRoutes(Map<String, SchoolServer.Route> routes) {
    }
}
