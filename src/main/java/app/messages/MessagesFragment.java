/*
 * Runs the messages screen: it sets up the toolbar, the pull-to-refresh list, the retry panel and
 * the send box, then asks a MessagesController to load messages and reacts through the
 * MessagesView callbacks. Each load, refresh or send creates a new controller bound to this
 * fragment. Two progress indicators are kept apart: the animation layout covers loading and
 * refreshing, while the swipe layout's spinner marks a send. The list is hidden while a refresh or
 * send runs and is shown again after showMessages sets a new adapter.
 */
package app.messages;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.AlbayanApplication;
import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.model.Message;
import com.ixvotix.almashriq_school.ui.MainActivity;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import analytics.AnalyticsBuilder;
import analytics.AnalyticsTracker;

import base.BaseFragment;

import utils.ViewUtils;

import java.util.List;

public class MessagesFragment extends BaseFragment implements MessagesView {

    View rootView;
    EditText messageInput;
    /**
     * Created in onCreateView with the no-argument constructor, so it posts to the thread that ran
     * onCreateView; showMessages uses it to reveal the list.
     */
    Handler handler;

    private SwipyRefreshLayout refreshLayout;
    private RecyclerView messagesList;
    private LinearLayout errorLayout;
    private MessagesAdapter adapter;
    private RelativeLayout animationLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Pan mode keeps the focused input in view when the keyboard opens, and the keyboard
        // starts hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        handler = new Handler();

        rootView = inflater.inflate(R.layout.fragment_messages, container, false);

        setNotificationBarColor(R.color.primary_color);

        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        AlbayanApplication application = (AlbayanApplication) getActivity().getApplication();

        AnalyticsTracker tracker = application.getGlobalTracker();

        tracker.setScreenName("Messages");

        tracker.send(new AnalyticsBuilder().build());

        initStatuesBar();

        initToolbar();

        errorLayout = rootView.findViewById(R.id.linearError);

        animationLayout = rootView.findViewById(R.id.relativeMarksAnimation);

        refreshLayout = rootView.findViewById(R.id.swiperefresh_messages_content);

        messagesList = rootView.findViewById(R.id.recyclerView_messages_content);

        refreshLayout.setEnabled(true);

        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                // The list stays hidden until showMessages posts showMessageList.
                messagesList.setVisibility(View.GONE);

                refreshMessages(getContext());

            }
        });

        // The animation starts hidden; loadMessages below shows it again for the first load.
        hideAnimation();
        errorLayout.setOnClickListener(this::onRetryClicked);

        messageInput = rootView.findViewById(R.id.messages_edittxt_content);

        AppCompatCheckBox includeBasmala = rootView.findViewById(R.id.switch_item);
        FrameLayout sendButton = rootView.findViewById(R.id.messages_frame_sendbutton);

        sendButton.setOnClickListener(view -> onSendClicked(includeBasmala, view));

        // The first load calls the controller on the calling thread, unlike refreshMessages, which
        // moves that work to a new thread.
        loadMessages(getContext());


        return rootView;
    }

    public void loadMessages(Context context) {

        showAnimation();

        MessagesController controller = new MessagesController(this, context);

        controller.loadMessages();

    }

    public void refreshMessages(Context context) {

        hideNoConnection();

        showAnimation();

        // A new thread is started on every call, so repeated refreshes can run at the same time.
        Thread refreshThread = new Thread(() -> loadMessagesInBackground(context));
        refreshThread.start();

    }

    private void loadMessagesInBackground(Context context) {

        // Any NullPointerException from building or running the controller is swallowed, and the
        // thread ends without a result.
        try {
            MessagesController controller = new MessagesController(this, context);
            controller.refreshMessages();
        } catch (NullPointerException e) {
        }
    }

    private void onSendClicked(AppCompatCheckBox addBasmala, View view) {

        // The trimmed text only decides whether to send; the text actually sent is the untrimmed
        // input.
        String message = messageInput.getText().toString().trim();

        if (!message.equals("")) {

            sendMessageToServer(getContext(), messageInput.getText().toString(), addBasmala.isChecked());

            // The swipe spinner marks the send in progress; hideLoading in showMessages or
            // handleNoConnection turns it off.
            showLoading();

            MainActivity.hideKeyboard(getContext(), messageInput);

            messagesList.setVisibility(View.GONE);

        } else {

            ViewUtils.showMessage(getActivity(), "لايمكن إرسال رسالة فارغة");

        }


    }

    @Override
    public void showMessages(List<Message> messages) {
        try {
            // Every call replaces the adapter with a new one over the given list rather than
            // updating the existing one.
            hideAnimation();
            messagesList = rootView.findViewById(R.id.recyclerView_messages_content);
            adapter = new MessagesAdapter(getActivity(), messages);
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            // Stacking from the end opens the list at its last message, at the bottom of the chat.
            llm.setStackFromEnd(true);
            messagesList.setLayoutManager(llm);
            messagesList.setAdapter(adapter);
            // The list becomes visible 10 ms later through the handler, after the new adapter and
            // layout manager are set.
            handler.postDelayed(this::showMessageList, 10);
            hideLoading();
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void showNoConnectionMessage() {
        try {

            // runOnUiThread moves the view changes to the main thread, so this callback can arrive
            // from the refresh thread. If getActivity() returns null, the NullPointerException is
            // swallowed.
            getActivity().runOnUiThread(this::handleNoConnection);

        } catch (
                NullPointerException ignore) {
        }
    }

    @Override
    public void clearInput() {

        try {

            // Called after a successful send: the input is emptied and the list reloaded, which
            // also hides the retry panel and shows the animation.
            messageInput.setText("");
            refreshMessages(getContext());

        } catch (NullPointerException ignored) {
        }

    }

    private void showMessageList() {

        messagesList.setVisibility(View.VISIBLE);

    }

    private void onRetryClicked(View view) {

        refreshMessages(getContext());

    }

    /**
     * Shows the retry panel and stops both progress indicators, so neither keeps spinning after a
     * failed load.
     */
    private void handleNoConnection() {

        showNoConnection();

        hideAnimation();

        hideLoading();

    }

    private void showNoConnection() {

        errorLayout.setVisibility(View.VISIBLE);

    }

    private void hideNoConnection() {

        errorLayout.setVisibility(View.GONE);

    }

    private void initStatuesBar() {
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getActivity().getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.primary_color));
    }

    private void initToolbar() {
        TextView title = rootView.findViewById(R.id.txtToolbarTitle);
        ImageView back = rootView.findViewById(R.id.imgToolbarBack);
        back.setOnClickListener(this::onBackClicked);
        title.setText(getString(R.string.messages_txtv_actionbar));
    }

    private void onBackClicked(View view) {
        // Back pops the top entry of the activity's fragment back stack.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    public void showAnimation() { animationLayout.setVisibility(View.VISIBLE); }

    public void hideAnimation() { animationLayout.setVisibility(View.GONE); }

    private void sendMessageToServer(Context context, String message, boolean addBasmala) {
        MessagesController messageController = new MessagesController(this, context);
        // The checkbox state goes with the message as the last constructor argument, after the
        // text, 0L and false.
        Message messageToSend = new Message(message, 0L, false, addBasmala);
        messageController.sendMessage(messageToSend);
    }

}
