/*
 * Connects the messages screen to the network layer. It builds a MessageSender and a MessageLoader
 * attached to itself. It starts loads, refreshes and sends with values read from a fresh
 * ApiConfig, and passes results back to the MessagesView.
 */
package app.messages;

import android.content.Context;

import com.ixvotix.almashriq_school.model.Message;

import java.util.List;

import api.MessageLoader;
import api.MessageSender;
import utils.ApiConfig;

public class MessagesController {

    private Context context;
    private MessageSender sender;
    private MessageLoader loader;
    private MessagesView view;

    public MessagesController(MessagesView view, Context context) {
        this.context = context;
        this.view = view;
        sender = new MessageSender(context).attach(this);
        loader = new MessageLoader(context).attach(this);
    }

    public void onMessagesLoaded(List<Message> messages) {
        view.showMessages(messages);
    }

    /**
     * ApiConfig is created on each call, so each request reads the current server URL, token and
     * user id from the context.
     */
    public void loadMessages() {
        ApiConfig apiConfig = new ApiConfig(context);
        loader.loadMessages(apiConfig.getServerUrl(), apiConfig.getToken(), apiConfig.getUserId());

    }

    public void refreshMessages() {
        ApiConfig apiConfig = new ApiConfig(context);

        // Calls clearCache before loadMessages with the same three values; that is the only
        // difference from loadMessages.
        loader.clearCache(apiConfig.getServerUrl(),
                apiConfig.getToken(),
                apiConfig.getUserId());

        loader.loadMessages(apiConfig.getServerUrl(), apiConfig.getToken(), apiConfig.getUserId());

    }

    public void sendMessage(Message message) {
        ApiConfig apiConfig = new ApiConfig(context);
        sender.sendMessage(apiConfig.getServerUrl(), apiConfig.getToken(), apiConfig.getUserId(), message);

    }

    public void notifyNoConnection() {
        view.showNoConnectionMessage();
    }

    /**
     * A successful send only empties the input here; the view decides what follows.
     */
    public void onSendSucceeded() { view.clearInput(); }


}
