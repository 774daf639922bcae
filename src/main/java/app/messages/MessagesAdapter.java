/*
 * Shows chat messages in two row layouts: one for messages with fromAdmin set and one for all
 * others. getItemViewType maps each message to 0 or 1, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder fills it with the content and a day-only date string.
 * The list given to the constructor is kept by reference and read directly for every count, type
 * and bind.
 */
package app.messages;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.model.Message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import utils.ImageLoader;

public class MessagesAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<Message> messages;

    public MessagesAdapter(Activity activity, List<Message> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    class SchoolMessageHolder extends RecyclerView.ViewHolder {

        private TextView messageText, dateText;
        private ImageView logoImage;

        public SchoolMessageHolder(View view) {
            super(view);

            messageText = view.findViewById(R.id.txtv_messages_school_text);
            dateText = view.findViewById(R.id.txtv_messages_school_date);
            logoImage = view.findViewById(R.id.img_message_school);
        }

        /**
         * Sets both texts and passes the fixed app-logo drawable to ImageLoader, so every school
         * row shows the same image.
         */
        private void bind(String message, String date) {
            messageText.setText(message);
            dateText.setText(date);
            ImageLoader.loadImage(activity, logoImage, R.drawable.img_app_logo);
        }
    }

    class StudentMessageHolder extends RecyclerView.ViewHolder {

        private TextView messageText, dateText;
        private ImageView avatarImage;

        public StudentMessageHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.txtv_messages_student_text);
            dateText = view.findViewById(R.id.txtv_messages_student_date);
            avatarImage = view.findViewById(R.id.img_message_student);
        }

        /**
         * Same steps as the school holder, but with the profile drawable for every student row.
         */
        private void bind(String message, String date) {
            messageText.setText(message);
            dateText.setText(date);
            ImageLoader.loadImage(activity, avatarImage, R.drawable.ic_profile);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            // Type 0 comes from getItemViewType for fromAdmin messages, and onBindViewHolder casts
            // to SchoolMessageHolder on the same test, so the two checks must stay in step.
            case 0:
                view = LayoutInflater.from(activity).inflate(R.layout.item_recycler_message_school, parent, false);
                return new SchoolMessageHolder(view);

            case 1:
                view = LayoutInflater.from(activity).inflate(R.layout.item_recycler_message_student, parent, false);
                return new StudentMessageHolder(view);
            // getItemViewType only returns 0 or 1, so this branch is not reached by this adapter's
            // own types.
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (messages.get(position).fromAdmin) {
            return 0; // Message from school
        } else {
            return 1; // Message from student
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // This is the fallback value: the numeric date field, taken by Date as epoch milliseconds,
        // is what gets formatted if sentAt cannot be parsed.
        Date date = new Date(messages.get(position).date);

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Parsing and formatting both use GMT and the same pattern, so the shown day is the day
        // written in sentAt, unaffected by the device time zone, and any time of day is dropped.
        inputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        try {

            // DateFormat.parse(String) only needs the start of the text to match, so a date
            // followed by a time still parses and keeps only the day.
            date = inputFormat.parse(messages.get(position).sentAt);

            System.out.println(date);

        } catch (ParseException pe) {

            // On failure, date keeps the value built from the numeric field.
            pe.printStackTrace();

        }


        String formattedDate = inputFormat.format(date);

        if (messages.get(position).fromAdmin) {

            String content = messages.get(position).content;

            SchoolMessageHolder schoolHolder = (SchoolMessageHolder) holder;

            schoolHolder.bind(content, formattedDate);

        } else {

            String content = messages.get(position).content;

            StudentMessageHolder studentHolder = (StudentMessageHolder) holder;

            studentHolder.bind(content, formattedDate);

        }

    }

}
