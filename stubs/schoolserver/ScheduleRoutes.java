package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.Map;

/**
 * The school server's answers for schedule: the signed-in student's lectures of this week, from
 * data/schedule.json (keyed by StudentId). Day counts from 1 = Saturday, the first day of the
 * school week, to 7 = Friday; StartDate is the lecture's start on that day of this week, in epoch
 * milliseconds, from the data's time of day.
 */
class ScheduleRoutes {

    ScheduleRoutes(Map<String, SchoolServer.Route> routes) {
        routes.put("schedule", this::schedule);
    }

    private Object schedule(SchoolServer.Request request) {
        JsonElement lectures = SchoolServer.data("schedule").getAsJsonObject().get(request.studentId());
        if (lectures == null)
            return new JsonArray();
        LocalDate saturday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY));
        for (JsonElement element : lectures.getAsJsonArray()) {
            JsonObject lecture = element.getAsJsonObject();
            LocalDate day = saturday.plusDays(lecture.get("Day").getAsInt() - 1);
            LocalTime time = LocalTime.parse(lecture.remove("Time").getAsString());
            lecture.addProperty("StartDate", day.atTime(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        return lectures;
    }
}
