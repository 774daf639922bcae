package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the school's server, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the app's API (api.ApiService) from the data files in data/, for the account that the
 * request's token names. Each answer is computed from that data and the request.
 */
public class SchoolServer {

    /** One answer of the API; null means "not found". */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    /**
     * What a route gets: the signed-in account (null for login and version), the HTTP method, the
     * parameters and the body.
     */
    public static class Request {
        public final JsonObject account;
        public final String method;
        public final Map<String, String> params;
        public final String body;

        Request(JsonObject account, String method, Map<String, String> params, String body) {
            this.account = account;
            this.method = method;
            this.params = params;
            this.body = body;
        }

        public String studentId() {
            return account.get("StudentId").getAsString();
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> openRoutes = new HashMap<>();
    private final JsonArray accounts = data("accounts").getAsJsonArray();
    /** Session token -> the account's user name. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** User name -> the push token its password login registered. */
    private final Map<String, String> pushTokens = new ConcurrentHashMap<>();

    public SchoolServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handle);
        openRoutes.put("login", this::login);
        openRoutes.put("version", request -> data("version"));
        routes.put("logout", this::logout);
        new ScheduleRoutes(routes);
        new ExamRoutes(routes);
        new MarkRoutes(routes);
        new StatisticsRoutes(routes);
        new AttendanceRoutes(routes);
        new NoteRoutes(routes);
        new NotificationRoutes(routes);
        new MessageRoutes(routes);
        new PaymentRoutes(routes);
    }

    public SchoolServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL to give ApiConfig, e.g. "http://127.0.0.1:8080/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Removes an account from the data, as the school does when a student leaves. */
    public synchronized void removeAccount(String userName) {
        for (int i = 0; i < accounts.size(); i++)
            if (accounts.get(i).getAsJsonObject().get("UserName").getAsString().equals(userName))
                accounts.remove(i--);
    }

    /** Answers the path with the given route in place of its own (a test's control of an answer). */
    public void setRoute(String path, Route route) {
        routes.put(path, route);
    }

    /** Reads data/NAME.json. */
    public static JsonElement data(String name) {
        InputStream in = SchoolServer.class.getResourceAsStream("data/" + name + ".json");
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    private synchronized JsonObject findAccount(String centerId, String userName) {
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("CenterId").getAsString().equals(centerId)
                    && account.get("UserName").getAsString().equals(userName))
                return account;
        }
        return null;
    }

    /**
     * With a password (the login screen) the password must match and the push token is kept; without
     * one (the splash) the push token must be the one kept for the account.
     */
    private Object login(Request request) {
        JsonObject account = findAccount(request.params.get("CenterId"), request.params.get("UserName"));
        if (account == null)
            return null;
        String userName = account.get("UserName").getAsString();
        String password = request.params.get("Password");
        String pushToken = request.params.get("PushToken");
        if (password != null) {
            if (!password.equals(account.get("Password").getAsString()))
                return null;
            if (pushToken != null)
                pushTokens.put(userName, pushToken);
        } else if (pushToken == null || !pushToken.equals(pushTokens.get(userName))) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, userName);
        JsonObject answer = new JsonObject();
        answer.addProperty("Token", token);
        for (String key : new String[]{"UserId", "StudentId", "SchoolId"})
            answer.add(key, account.get(key));
        return answer;
    }

    private Object logout(Request request) {
        sessions.values().remove(request.account.get("UserName").getAsString());
        pushTokens.remove(request.account.get("UserName").getAsString());
        return new JsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded"))
            parse(body, params);
        int status = 404;
        Object answer = null;
        try {
            Route route = openRoutes.get(path);
            JsonObject account = null;
            if (route == null) {
                route = routes.get(path);
                account = accountOf(params);
                if (route != null && account == null)
                    status = 401;
            }
            if (route != null && status != 401) {
                answer = route.answer(new Request(account, exchange.getRequestMethod(), params, body));
                if (answer != null)
                    status = 200;
            }
        } catch (Exception e) {
            status = 500;
            answer = e.toString();
        }
        byte[] reply = answer == null ? new byte[0] : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The account whose session the Token parameter names, or, for logout, the one its credentials name. */
    private JsonObject accountOf(Map<String, String> params) {
        String userName = params.get("Token") == null ? null : sessions.get(params.get("Token"));
        if (userName == null) {
            JsonObject account = findAccount(params.get("CenterId"), params.get("UserName"));
            String password = params.get("Password");
            return account != null && password != null
                    && password.equals(account.get("Password").getAsString()) ? account : null;
        }
        synchronized (this) {
            for (JsonElement element : accounts)
                if (element.getAsJsonObject().get("UserName").getAsString().equals(userName))
                    return element.getAsJsonObject();
        }
        return null;
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty())
            return;
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0)
                into.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
    }

    /** Runs the server on the port given (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        SchoolServer server = new SchoolServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("school server at " + server.getBaseUrl());
    }
}
