package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import schoolserver.MarkRoutes.Mark;

/**
 * The school server's answers for statistics/latest, statistics/average, statistics/ranks,
 * statistics/report, computed from the marks of data/marks.json (see MarkRoutes). A month's Rank
 * is the student's place in the class by that month's average and its Rate the place in the
 * school; CountOfTotalMark counts the full marks; months are sent as .NET ticks.
 */
class StatisticsRoutes {

    StatisticsRoutes(Map<String, SchoolServer.Route> routes) {
        routes.put("statistics/average", this::average);
        routes.put("statistics/ranks", this::ranks);
        routes.put("statistics/report", this::report);
        routes.put("statistics/latest", this::latest);
    }

    /** The overall average, its change over the last month, the monthly averages and the months. */
    private Object average(SchoolServer.Request request) {
        List<Mark> marks = MarkRoutes.marksOf(SchoolServer.data("marks").getAsJsonObject(), request.studentId());
        JsonObject answer = new JsonObject();
        JsonArray months = new JsonArray();
        for (YearMonth month : MarkRoutes.byMonth(marks).keySet())
            months.add(MarkRoutes.ticks(month));
        answer.addProperty("Average", marks.isEmpty() ? null : MarkRoutes.number(MarkRoutes.average(marks)) + "/100");
        answer.addProperty("MonthlyImprove", MarkRoutes.improve(marks));
        answer.add("StaticsAverage", MarkRoutes.chart(marks));
        answer.add("CourseMonths", months);
        return answer;
    }

    /** The student's place in the school, then in the class, by the average of all marks. */
    private Object ranks(SchoolServer.Request request) {
        JsonObject data = SchoolServer.data("marks").getAsJsonObject();
        if (MarkRoutes.marksOf(data, request.studentId()).isEmpty())
            return new JsonArray();
        JsonArray answer = new JsonArray();
        answer.add(rank("الترتيب على المدرسة", MarkRoutes.rank(data, request.studentId(), false, mark -> true)));
        answer.add(rank("الترتيب على الصف", MarkRoutes.rank(data, request.studentId(), true, mark -> true)));
        return answer;
    }

    private static JsonObject rank(String title, int rank) {
        JsonObject details = new JsonObject();
        details.addProperty("Rank", rank);
        JsonObject answer = new JsonObject();
        answer.addProperty("Title", title);
        answer.add("SortStudents", details);
        return answer;
    }

    /** The report of the Month parameter; JSON null for a month without marks. */
    private Object report(SchoolServer.Request request) {
        JsonObject data = SchoolServer.data("marks").getAsJsonObject();
        YearMonth month = MarkRoutes.fromTicks(Long.parseLong(request.params.get("Month")));
        String studentId = request.studentId();
        List<Mark> marks = MarkRoutes.filter(MarkRoutes.marksOf(data, studentId), mark -> mark.month().equals(month));
        if (marks.isEmpty())
            return JsonNull.INSTANCE;
        List<Mark> withoutReligion = MarkRoutes.filter(marks, mark -> !mark.religion);
        JsonObject answer = summary(marks);
        answer.addProperty("AverageAsSum", sumText(marks));
        answer.addProperty("AverageAsSumWithOutReligion", withoutReligion.isEmpty() ? "-" : sumText(withoutReligion));
        answer.addProperty("Rank", String.valueOf(MarkRoutes.rank(data, studentId, true, mark -> mark.month().equals(month))));
        answer.addProperty("Rate", String.valueOf(MarkRoutes.rank(data, studentId, false, mark -> mark.month().equals(month))));
        answer.add("Marks", MarkRoutes.toJson(data, marks));
        return answer;
    }

    /** The latest month with marks: its average and its count of full marks. */
    private Object latest(SchoolServer.Request request) {
        List<Mark> marks = MarkRoutes.marksOf(SchoolServer.data("marks").getAsJsonObject(), request.studentId());
        if (marks.isEmpty())
            return null;
        TreeMap<YearMonth, List<Mark>> months = MarkRoutes.byMonth(marks);
        JsonObject answer = summary(months.lastEntry().getValue());
        answer.addProperty("Month", MarkRoutes.monthText(months.lastKey()));
        return answer;
    }

    /** A month's average in percent and its count of full marks. */
    private static JsonObject summary(List<Mark> marks) {
        int fullMarks = 0;
        for (Mark mark : marks)
            if (!mark.absent && mark.mark >= mark.maxGrade)
                fullMarks++;
        JsonObject answer = new JsonObject();
        answer.addProperty("MonthlyAverage", MarkRoutes.number(MarkRoutes.average(marks)) + "%");
        answer.addProperty("CountOfTotalMark", String.valueOf(fullMarks));
        return answer;
    }

    /** "174/200": the marks' sum over their tests' grades. */
    private static String sumText(List<Mark> marks) {
        return MarkRoutes.number(MarkRoutes.sum(marks)) + "/" + MarkRoutes.sumOfGrades(marks);
    }
}
