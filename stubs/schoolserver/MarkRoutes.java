package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * The school server's answers for marks, marks/latest, marks/average, marks/subject, from
 * data/marks.json: each class's subjects with their tests (Day = days from today, the test at
 * 09:00), and each student's class and marks by test id (null = absent, counted as 0). A mark's
 * Rate is the student's place in the class in that test; averages are the marks' sum over the
 * tests' grades, as a percentage; months are the local calendar months of the tests.
 */
class MarkRoutes {

    private static final long TICKS_AT_EPOCH = 621355968000000000L;
    private static final DateTimeFormatter SERVER_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    MarkRoutes(Map<String, SchoolServer.Route> routes) {
        routes.put("marks", this::subjects);
        routes.put("marks/latest", request -> {
            JsonObject data = SchoolServer.data("marks").getAsJsonObject();
            List<Mark> marks = marksOf(data, request.studentId());
            return marks.isEmpty() ? null : toJson(data, marks.get(0));
        });
        routes.put("marks/subject", request -> {
            JsonObject data = SchoolServer.data("marks").getAsJsonObject();
            return toJson(data, subjectMarks(data, request));
        });
        routes.put("marks/average", this::average);
    }

    /** One student's mark in one test. */
    static class Mark {
        String studentId;
        int subjectId;
        String subjectName;
        boolean religion;
        String testId;
        JsonObject test;
        int maxGrade;
        long date;
        double mark;
        boolean absent;

        YearMonth month() {
            return YearMonth.from(Instant.ofEpochMilli(date).atZone(ZoneId.systemDefault()));
        }
    }

    /** The student's subjects, each with its marks, latest first. */
    private Object subjects(SchoolServer.Request request) {
        JsonObject data = SchoolServer.data("marks").getAsJsonObject();
        Map<Integer, JsonObject> subjects = new TreeMap<>();
        for (Mark mark : marksOf(data, request.studentId())) {
            JsonObject subject = subjects.get(mark.subjectId);
            if (subject == null) {
                subject = new JsonObject();
                subject.addProperty("SubjectId", mark.subjectId);
                subject.addProperty("SubjectName", mark.subjectName);
                subject.add("Marks", new JsonArray());
                subjects.put(mark.subjectId, subject);
            }
            subject.getAsJsonArray("Marks").add(toJson(data, mark));
        }
        JsonArray answer = new JsonArray();
        subjects.values().forEach(answer::add);
        return answer;
    }

    /** The marks of the SubjectId parameter, or null when the student has no such subject. */
    private static List<Mark> subjectMarks(JsonObject data, SchoolServer.Request request) {
        int subjectId = Integer.parseInt(request.params.get("SubjectId"));
        List<Mark> marks = filter(marksOf(data, request.studentId()), mark -> mark.subjectId == subjectId);
        return marks.isEmpty() ? null : marks;
    }

    /** The subject's average, its change over the last month and its monthly averages. */
    private Object average(SchoolServer.Request request) {
        List<Mark> marks = subjectMarks(SchoolServer.data("marks").getAsJsonObject(), request);
        if (marks == null)
            return null;
        JsonObject answer = new JsonObject();
        answer.addProperty("MonthlyImprove", improve(marks));
        answer.addProperty("MarksAverage", number(average(marks)) + "/100");
        answer.add("MarksChartResults", chart(marks));
        return answer;
    }

    /** The student's marks that have been given, latest first. */
    static List<Mark> marksOf(JsonObject data, String studentId) {
        List<Mark> marks = new ArrayList<>();
        JsonObject student = data.getAsJsonObject("Students").getAsJsonObject(studentId);
        if (student == null)
            return marks;
        JsonObject given = student.getAsJsonObject("Marks");
        for (JsonElement s : data.getAsJsonObject("Classes").getAsJsonArray(student.get("Class").getAsString())) {
            JsonObject subject = s.getAsJsonObject();
            for (JsonElement t : subject.getAsJsonArray("Tests")) {
                JsonObject test = t.getAsJsonObject();
                String testId = test.get("TestId").getAsString();
                if (!given.has(testId))
                    continue;
                Mark mark = new Mark();
                mark.studentId = studentId;
                mark.subjectId = subject.get("SubjectId").getAsInt();
                mark.subjectName = subject.get("SubjectName").getAsString();
                mark.religion = subject.has("Religion") && subject.get("Religion").getAsBoolean();
                mark.testId = testId;
                mark.test = test;
                mark.maxGrade = test.get("MaxGrade").getAsInt();
                mark.date = LocalDate.now().plusDays(test.get("Day").getAsInt()).atTime(9, 0)
                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                mark.absent = given.get(testId).isJsonNull();
                mark.mark = mark.absent ? 0 : given.get(testId).getAsDouble();
                marks.add(mark);
            }
        }
        marks.sort((a, b) -> Long.compare(b.date, a.date));
        return marks;
    }

    static List<Mark> filter(List<Mark> marks, Predicate<Mark> keep) {
        List<Mark> kept = new ArrayList<>();
        for (Mark mark : marks)
            if (keep.test(mark))
                kept.add(mark);
        return kept;
    }

    static double sum(List<Mark> marks) {
        double sum = 0;
        for (Mark mark : marks)
            sum += mark.mark;
        return sum;
    }

    static int sumOfGrades(List<Mark> marks) {
        int sum = 0;
        for (Mark mark : marks)
            sum += mark.maxGrade;
        return sum;
    }

    /** The marks' sum over their tests' grades, in percent. */
    static double average(List<Mark> marks) {
        return sum(marks) * 100 / sumOfGrades(marks);
    }

    /** The marks by month, oldest first. */
    static TreeMap<YearMonth, List<Mark>> byMonth(List<Mark> marks) {
        TreeMap<YearMonth, List<Mark>> months = new TreeMap<>();
        for (Mark mark : marks)
            months.computeIfAbsent(mark.month(), month -> new ArrayList<>()).add(mark);
        return months;
    }

    /** The average of each month as a chart point, oldest first. */
    static JsonArray chart(List<Mark> marks) {
        JsonArray chart = new JsonArray();
        byMonth(marks).forEach((month, monthMarks) -> {
            JsonObject point = new JsonObject();
            point.addProperty("Average", number(average(monthMarks)));
            point.addProperty("Month", monthText(month));
            point.addProperty("SubjectMaxMark", "100");
            chart.add(point);
        });
        return chart;
    }

    /** The last month's average less the one before, signed; "-" with fewer than two months. */
    static String improve(List<Mark> marks) {
        TreeMap<YearMonth, List<Mark>> months = byMonth(marks);
        if (months.size() < 2)
            return "-";
        double change = average(months.lastEntry().getValue())
                - average(months.lowerEntry(months.lastKey()).getValue());
        return (change < 0 ? "-" : "+") + number(Math.abs(change));
    }

    /**
     * The student's place among the students in the data (those of the student's class only, when
     * inClass) by the average of the marks that keep accepts; students with no such mark are left
     * out.
     */
    static int rank(JsonObject data, String studentId, boolean inClass, Predicate<Mark> keep) {
        JsonObject students = data.getAsJsonObject("Students");
        String classId = students.getAsJsonObject(studentId).get("Class").getAsString();
        double own = average(filter(marksOf(data, studentId), keep));
        int rank = 1;
        for (String other : students.keySet()) {
            if (inClass && !students.getAsJsonObject(other).get("Class").getAsString().equals(classId))
                continue;
            List<Mark> marks = filter(marksOf(data, other), keep);
            if (!marks.isEmpty() && average(marks) > own)
                rank++;
        }
        return rank;
    }

    /** The mark as BEMark: its test, the mark, the place in the class in that test, absent. */
    static JsonObject toJson(JsonObject data, Mark mark) {
        JsonObject test = new JsonObject();
        test.addProperty("MaxGrade", mark.maxGrade);
        test.addProperty("TestType", mark.test.get("TestType").getAsString());
        test.addProperty("SubjectName", mark.subjectName);
        test.addProperty("Date", mark.date);
        test.addProperty("Details", mark.test.get("Details").getAsString());
        JsonObject json = new JsonObject();
        json.add("Test", test);
        json.addProperty("Mark", mark.mark);
        int classSize = 0;
        int place = 1;
        JsonObject students = data.getAsJsonObject("Students");
        for (String other : students.keySet()) {
            JsonObject student = students.getAsJsonObject(other);
            if (!student.get("Class").equals(students.getAsJsonObject(mark.studentId).get("Class")))
                continue;
            classSize++;
            JsonElement otherMark = student.getAsJsonObject("Marks").get(mark.testId);
            if (otherMark != null && !otherMark.isJsonNull() && otherMark.getAsDouble() > mark.mark)
                place++;
        }
        json.addProperty("Rate", mark.absent ? "-" : place + " من " + classSize);
        json.addProperty("IsAbsent", mark.absent);
        return json;
    }

    static JsonArray toJson(JsonObject data, List<Mark> marks) {
        if (marks == null)
            return null;
        JsonArray array = new JsonArray();
        for (Mark mark : marks)
            array.add(toJson(data, mark));
        return array;
    }

    /** A number with at most one decimal, e.g. "87.5" or "90". */
    static String number(double value) {
        return new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value);
    }

    /** The month as a server date text, "2026-12-01T00:00:00". */
    static String monthText(YearMonth month) {
        return month.atDay(1).atStartOfDay().format(SERVER_DATE);
    }

    /** The month's first moment, local time, as .NET ticks. */
    static long ticks(YearMonth month) {
        return month.atDay(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() * 10000 + TICKS_AT_EPOCH;
    }

    static YearMonth fromTicks(long ticks) {
        return YearMonth.from(Instant.ofEpochMilli((ticks - TICKS_AT_EPOCH) / 10000).atZone(ZoneId.systemDefault()));
    }
}
