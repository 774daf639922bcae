package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Map;

/**
 * The school server's answers for attendance, attendance/rate: from data/attendance.json, per
 * student the first day of the term ("TermStartDaysAgo") and the absences, late arrivals and early
 * leaves ("SchoolDaysAgo", "Time", both justifications). A day of the term is attended unless it
 * holds an absence.
 */
class AttendanceRoutes {

    private static final String[] LISTS = {"AbsenceList", "LateList", "EarlyLeaveList"};

    AttendanceRoutes(Map<String, SchoolServer.Route> routes) {
        routes.put("attendance", this::attendance);
        routes.put("attendance/rate", this::rate);
    }

    private static JsonObject studentData(SchoolServer.Request request) {
        return SchoolServer.data("attendance").getAsJsonObject().getAsJsonObject(request.studentId());
    }

    /** The school days from the term's first day up to today. */
    private static int schoolDays(JsonObject student) {
        int days = 0;
        for (int ago = student.get("TermStartDaysAgo").getAsInt(); ago >= 0; ago--)
            if (DataDates.isSchoolDay(DataDates.daysAgo(ago)))
                days++;
        return days;
    }

    private Object attendance(SchoolServer.Request request) {
        JsonObject student = studentData(request);
        if (student == null)
            return null;
        JsonObject answer = new JsonObject();
        for (String list : LISTS) {
            JsonArray records = new JsonArray();
            for (JsonElement element : student.getAsJsonArray(list)) {
                JsonObject record = element.getAsJsonObject();
                Calendar day = DataDates.schoolDaysAgo(record.get("SchoolDaysAgo").getAsInt());
                records.add(DataDates.withDate(record, "SchoolDaysAgo", day));
            }
            answer.add(list, records);
        }
        int absences = answer.getAsJsonArray("AbsenceList").size();
        answer.addProperty("TotalAttend", schoolDays(student) - absences);
        answer.addProperty("TotalAbsence", absences);
        answer.addProperty("TotalLate", answer.getAsJsonArray("LateList").size());
        answer.addProperty("TotalEarlyLeave", answer.getAsJsonArray("EarlyLeaveList").size());
        return answer;
    }

    /** TotalRate: the school days so far; StudentRate: the days the student attended. */
    private Object rate(SchoolServer.Request request) {
        JsonObject student = studentData(request);
        if (student == null)
            return null;
        int schoolDays = schoolDays(student);
        JsonObject answer = new JsonObject();
        answer.addProperty("TotalRate", schoolDays);
        answer.addProperty("StudentRate", schoolDays - student.getAsJsonArray("AbsenceList").size());
        return answer;
    }
}
