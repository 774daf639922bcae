/*
 * Builds a NoCache client for each send, posts the message, and maps the outcome to the attached
 * controller. Success goes to onSendSucceeded, and every other outcome goes to notifyNoConnection.
 */
package api;

import android.content.Context;

import com.ixvotix.almashriq_school.model.Message;

import java.io.IOException;

import app.messages.MessagesController;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts a parent's message to the server URL it is handed and tells the attached controller
 * whether the server took it.
 */
public class MessageSender {

    private final Context context;
    /**
     * Every outcome below calls the controller, so attach must come before sendMessage.
     */
    private MessagesController controller;

    public MessageSender(Context context) {
        this.context = context;
    }

    public MessageSender attach(MessagesController controller) {
        this.controller = controller;
        return this;
    }

    public void sendMessage(String serverUrl, String token, String userId, Message message) {
        try {
            // The builder's default NoCache policy means a send is never stored or answered from a
            // stored reply.
            new ApiClientBuilder<>(context, ApiService.class)
                    .setBaseUrl(serverUrl)
                    .build()
                    .sendMessage(token, userId, message)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // A reply outside 2xx is reported the same way as an unreachable
                            // server.
                            if (response.isSuccessful())
                                controller.onSendSucceeded();
                            else
                                controller.notifyNoConnection();
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            controller.notifyNoConnection();
                        }
                    });
        } catch (IOException e) {
            controller.notifyNoConnection();
        }
    }
}
