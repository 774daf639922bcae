package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The school server's answers for notifications: from data/notifications.json, the signed-in
 * student's notifications ("DaysAgo", "Time", "Type", "Text"), newest first, each with its time as
 * "NotifiDate" in epoch milliseconds.
 */
class NotificationRoutes {

    NotificationRoutes(Map<String, SchoolServer.Route> routes) {
        routes.put("notifications", this::notifications);
    }

    private Object notifications(SchoolServer.Request request) {
        JsonArray student = SchoolServer.data("notifications").getAsJsonObject().getAsJsonArray(request.studentId());
        if (student == null)
            return null;
        List<JsonObject> answer = new ArrayList<>();
        for (JsonElement element : student) {
            JsonObject notification = element.getAsJsonObject();
            JsonObject sent = new JsonObject();
            sent.add("Type", notification.get("Type"));
            sent.add("Text", notification.get("Text"));
            sent.addProperty("NotifiDate", DataDates.at(DataDates.daysAgo(notification.get("DaysAgo").getAsInt()), notification));
            answer.add(sent);
        }
        answer.sort(Comparator.comparingLong((JsonObject sent) -> sent.get("NotifiDate").getAsLong()).reversed());
        return answer;
    }
}
