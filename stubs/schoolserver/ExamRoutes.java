package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The school server's answers for exams, exams/next, exams/schedule, from data/exams.json: per
 * student, subjects with their exams, each exam on a day counted from today (Day), from Start to
 * End (times of day). Date is the exam's day at midnight, StartTime and EndTime its times, all in
 * epoch milliseconds; only an exam that is over can have its mark out (HasMark).
 */
class ExamRoutes {

    ExamRoutes(Map<String, SchoolServer.Route> routes) {
        routes.put("exams", this::exams);
        routes.put("exams/next", request -> coming(request).stream().findFirst().orElse(null));
        routes.put("exams/schedule", request -> toArray(coming(request)));
    }

    /** The student's subjects, each with its exams (BEExam). */
    private Object exams(SchoolServer.Request request) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : SchoolServer.data("exams").getAsJsonObject().getAsJsonArray(request.studentId())) {
            JsonObject subject = element.getAsJsonObject();
            List<JsonObject> tests = new ArrayList<>();
            for (JsonElement exam : subject.getAsJsonArray("Exams"))
                tests.add(exam(subject, exam.getAsJsonObject()));
            JsonObject group = new JsonObject();
            group.add("SubjectName", subject.get("SubjectName"));
            group.add("subjectTests", toArray(tests));
            answer.add(group);
        }
        return answer;
    }

    /** The student's exams that have not started yet, the soonest first. */
    private List<JsonObject> coming(SchoolServer.Request request) {
        long now = System.currentTimeMillis();
        List<JsonObject> coming = new ArrayList<>();
        for (JsonElement element : SchoolServer.data("exams").getAsJsonObject().getAsJsonArray(request.studentId())) {
            JsonObject subject = element.getAsJsonObject();
            for (JsonElement data : subject.getAsJsonArray("Exams")) {
                JsonObject exam = exam(subject, data.getAsJsonObject());
                if (exam.get("StartTime").getAsLong() > now)
                    coming.add(exam);
            }
        }
        coming.sort(Comparator.comparingLong(exam -> exam.get("StartTime").getAsLong()));
        return coming;
    }

    /** An exam of the data as the app reads it (model.Exam, BEExamSchedule), dated from today. */
    private static JsonObject exam(JsonObject subject, JsonObject data) {
        LocalDate day = LocalDate.now().plusDays(data.get("Day").getAsInt());
        long end = millis(day, data.get("End").getAsString());
        JsonObject exam = new JsonObject();
        exam.add("SubjectName", subject.get("SubjectName"));
        exam.add("TestType", data.get("TestType"));
        exam.add("Details", data.get("Details"));
        exam.addProperty("Date", day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        exam.addProperty("StartTime", millis(day, data.get("Start").getAsString()));
        exam.addProperty("EndTime", end);
        exam.addProperty("HasMark", data.get("HasMark").getAsBoolean() && end < System.currentTimeMillis());
        return exam;
    }

    private static long millis(LocalDate day, String time) {
        return day.atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static JsonArray toArray(List<JsonObject> exams) {
        JsonArray array = new JsonArray();
        exams.forEach(array::add);
        return array;
    }
}
