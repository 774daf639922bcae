package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The school server's answers for messages. GET "messages": the signed-in student's conversation
 * with the school, oldest first (data/messages.json, whose rows hold DaysAgo and Time; SentAt is
 * computed from now). POST "messages": a parent's message (JSON body, as model.Message) joins that
 * conversation, sent now; an empty one is refused (no answer).
 */
class MessageRoutes {

    /** StudentId -> its conversation, read on first use and kept, with what was sent, while the server runs. */
    private final Map<String, JsonArray> conversations = new HashMap<>();

    MessageRoutes(Map<String, SchoolServer.Route> routes) {
        routes.put("messages", this::messages);
    }

    private synchronized Object messages(SchoolServer.Request request) {
        JsonArray conversation = conversations.computeIfAbsent(request.studentId(), MessageRoutes::read);
        if (!request.method.equals("POST"))
            return conversation.deepCopy();
        JsonObject sent = JsonParser.parseString(request.body).getAsJsonObject();
        JsonElement content = sent.get("Content");
        if (content == null || content.isJsonNull() || content.getAsString().trim().isEmpty())
            return null;
        JsonObject message = message(content.getAsString(), false, sent.get("IsParent").getAsBoolean(),
                Calendar.getInstance());
        conversation.add(message);
        return message;
    }

    private static JsonArray read(String studentId) {
        JsonArray conversation = new JsonArray();
        for (JsonElement element : SchoolServer.data("messages").getAsJsonObject().getAsJsonArray(studentId)) {
            JsonObject row = element.getAsJsonObject();
            String[] time = row.get("Time").getAsString().split(":");
            Calendar sentAt = Calendar.getInstance();
            sentAt.add(Calendar.DAY_OF_MONTH, -row.get("DaysAgo").getAsInt());
            sentAt.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
            sentAt.set(Calendar.MINUTE, Integer.parseInt(time[1]));
            sentAt.set(Calendar.SECOND, 0);
            conversation.add(message(row.get("Content").getAsString(), row.get("IsFromAdmin").getAsBoolean(),
                    row.get("IsParent").getAsBoolean(), sentAt));
        }
        return conversation;
    }

    private static JsonObject message(String content, boolean fromAdmin, boolean parent, Calendar sentAt) {
        JsonObject message = new JsonObject();
        message.addProperty("Content", content);
        message.addProperty("IsFromAdmin", fromAdmin);
        message.addProperty("SentAt",
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(sentAt.getTime()));
        message.addProperty("IsParent", parent);
        return message;
    }
}
