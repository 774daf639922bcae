package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Map;

/**
 * The school server's answers for notes: from data/notes.json, the signed-in student's notes
 * ("DaysAgo", "Time", "Content", a teacher's "TeacherName" and "SubjectName" or a supervisor's
 * "SupervisorName") of the day the "Date" parameter names ("yyyy-MM-dd").
 */
class NoteRoutes {

    NoteRoutes(Map<String, SchoolServer.Route> routes) {
        routes.put("notes", this::notes);
    }

    private Object notes(SchoolServer.Request request) {
        JsonArray student = SchoolServer.data("notes").getAsJsonObject().getAsJsonArray(request.studentId());
        if (student == null)
            return null;
        JsonArray answer = new JsonArray();
        for (JsonElement element : student) {
            JsonObject note = element.getAsJsonObject();
            Calendar day = DataDates.daysAgo(note.get("DaysAgo").getAsInt());
            if (DataDates.dayText(day).equals(request.params.get("Date")))
                answer.add(DataDates.withDate(note, "DaysAgo", day));
        }
        return answer;
    }
}
