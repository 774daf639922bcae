/*
 * Binds a list of notifications to recycler rows, each showing the notification text, its date and
 * an icon chosen from its type. The list is held by reference and replaced through setItems, which
 * redraws every row. For each position onBindViewHolder reads text, date and type from the same
 * item and hands the chosen drawable to ImageLoader with the stored context.
 */
package notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import utils.ImageLoader;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    private Context context;
    private List<Notification> items;

    public NotificationAdapter(Context context, List<Notification> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Maps known type labels to drawables, with two labels sharing the marks icon and any unknown
     * label falling back to the generic notification icon; the type must not be null, since a
     * switch on a null String throws NullPointerException.
     */
    private int iconForType(String type) {
        switch (type) {
            case "سجل الحضور":
                return R.drawable.img_present;
            case "رسالة":
                return R.drawable.img_contact;
            case "ملاحظة":
                return R.drawable.img_notes;
            case "علامة جديدة":
            case "علامات":
                return R.drawable.img_marks;
            case "تعديل برنامج الدوام":
                return R.drawable.img_schedule;
            case "تعديل برنامج المذاكرات":
                return R.drawable.img_exam;
            default:
                return R.drawable.img_notification;
        }
    }

    /**
     * Keeps the given list by reference, so the caller's list becomes the adapter's data; every
     * row is rebound because notifyDataSetChanged reports no finer change.
     */
    public void setItems(List<Notification> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Formats in the device's default time zone, while the English locale keeps the digits Latin;
     * for example 0 gives 1970-01-01 in UTC but 1969-12-31 in a zone west of UTC.
     */
    public String formatDate(long date) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(date);
        Date time = calendar.getTime();

        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        return sdf.format(time);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, since the RecyclerView attaches the row
        // itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_recycler_notification, parent, false);
        return new NotificationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).getText());
        holder.timeView.setText(formatDate(items.get(position).getDate()));
        ImageLoader.loadImage(context, holder.iconView, iconForType(items.get(position).getType()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Caches the three row views once per inflated row so binding does no view lookups.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleView;
        private TextView timeView;

        public NotificationViewHolder(View v) {
            super(v);
            iconView = v.findViewById(R.id.imgRecyclerNotification);
            titleView = v.findViewById(R.id.txtRecyclerNotificationText);
            timeView = v.findViewById(R.id.txtRecyclerNotificationTime);
        }
    }
}
