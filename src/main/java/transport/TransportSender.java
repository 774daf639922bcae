package transport;

import api.ScheduleCallback;

public interface TransportSender {
    void send(SendRequest transportContext, ScheduleCallback callback);
}
