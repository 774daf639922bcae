package api;

import android.content.Context;

import com.ixvotix.almashriq_school.model.Message;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import app.messages.MessagesController;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the conversation with the school from the server URL it is handed and reports it to the
 * attached controller. Replies are kept in the API cache, so the conversation still shows when
 * the server can't be reached; clearCache drops the reply kept for one request.
 */
public class MessageLoader {

    private final Context context;
    private MessagesController controller;

    public MessageLoader(Context context) {
        this.context = context;
    }

    public MessageLoader attach(MessagesController controller) {
        this.controller = controller;
        return this;
    }

    public void loadMessages(String serverUrl, String token, String userId) {
        try {
            request(serverUrl, token, userId).enqueue(new Callback<List<Message>>() {
                @Override
                public void onResponse(Call<List<Message>> call, Response<List<Message>> response) {
                    if (response.isSuccessful())
                        controller.onMessagesLoaded(response.body());
                    else
                        controller.notifyNoConnection();
                }

                @Override
                public void onFailure(Call<List<Message>> call, Throwable t) {
                    controller.notifyNoConnection();
                }
            });
        } catch (IOException e) {
            controller.notifyNoConnection();
        }
    }

    /** Drops the reply that loadMessages keeps for the same arguments, so the next load asks the server. */
    public void clearCache(String serverUrl, String token, String userId) {
        try {
            String url = request(serverUrl, token, userId).request().url().toString();
            Iterator<String> urls = ApiClientBuilder.getCache(context).urls();
            while (urls.hasNext()) {
                if (urls.next().equals(url))
                    urls.remove();
            }
        } catch (IOException ignored) {
            // no cache folder, so nothing is stored
        }
    }

    private Call<List<Message>> request(String serverUrl, String token, String userId) throws IOException {
        return new ApiClientBuilder<>(context, ApiService.class)
                .setBaseUrl(serverUrl)
                .setCacheAge(CacheAge.VeryLongAge)
                .setCachePolicy(CachePolicy.FromCache)
                .build()
                .getMessages(token, userId);
    }
}
