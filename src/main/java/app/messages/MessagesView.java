/*
 * Callbacks through which the controller updates the messages screen.
 */
package app.messages;

import com.ixvotix.almashriq_school.model.Message;

import java.util.List;

public interface MessagesView {

    void showMessages(List<Message> messages);

    void showNoConnectionMessage();

    void clearInput();

}
