/*
 * Takes one request and reports its outcome to the callback.
 */
package transport;

import api.ScheduleCallback;

public interface TransportSender {
    void send(SendRequest request, ScheduleCallback callback);
}
