/*
 * Draws every row with one status that applies to the whole list. setRecords swaps the list and
 * the status together. That status picks both the text colour and the date format, while each
 * row's status text comes from its own record. A missing justification shows a placeholder string
 * instead.
 */
package attendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;

import java.util.List;

import utils.ImageLoader;

/**
 * Lists the records of the chosen card: status in the card's colour, the date (with the time for a
 * late arrival or an early leave) and both justifications.
 */
public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.RecordViewHolder> {

    private Context context;
    private List<AttendanceRecord> records;
    /**
     * Starts as Absent, so rows bound before the first setRecords are red and show only the date.
     */
    private AttendanceStatus status = AttendanceStatus.Absent;

    public AttendanceAdapter(Context context, List<AttendanceRecord> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Keeps the given list by reference and rebinds every row.
     */
    public void setRecords(List<AttendanceRecord> records, AttendanceStatus status) {
        this.records = records;
        this.status = status;
        notifyDataSetChanged();
    }

    /**
     * Returns a colour resource id, not a colour value: Late gives yellow, EarlyLeave gives blue,
     * and Absent or any other status gives red.
     */
    private int colorForStatus() {
        switch (status) {
            case Late:
                return R.color.yellow_900;
            case EarlyLeave:
                return R.color.blue;
            default:
                return R.color.red_400;
        }
    }

    /**
     * label is a string resource with one format argument. A justification that is null, empty or
     * only whitespace, such as "  ", is replaced by the no-justification text.
     */
    private String justificationText(int label, String justification) {
        return context.getString(label, justification == null || justification.trim().isEmpty()
                ? context.getString(R.string.attendance_no_justification) : justification);
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent's layout params apply while the RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_attendance, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        AttendanceRecord record = records.get(position);
        holder.status.setText(record.getStatus());
        // colorForStatus gives a resource id, which is resolved here to the actual colour.
        holder.status.setTextColor(context.getResources().getColor(colorForStatus()));
        // The list's shared status picks the format, not the record's own status text.
        holder.date.setText(status == AttendanceStatus.Absent
                ? ImageLoader.formatDate(record.getDate()) : ImageLoader.formatNoteDate(record.getDate()));
        holder.justification.setText(justificationText(R.string.attendance_justification, record.getJustification()));
        holder.parentJustification.setText(justificationText(R.string.attendance_parent_justification, record.getParentJustification()));
    }

    @Override
    public int getItemCount() {
        // Counts the list held by reference, so outside changes to it appear only after a notify.
        return records.size();
    }

    /**
     * Looks up the four text views once per inflated row, so binding does not search the row
     * again.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {

        private TextView status;
        private TextView date;
        private TextView justification;
        private TextView parentJustification;

        public RecordViewHolder(View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.txtRecyclerAttendanceStatus);
            date = itemView.findViewById(R.id.txtRecyclerAttendanceDate);
            justification = itemView.findViewById(R.id.txtRecyclerAttendanceJustification);
            parentJustification = itemView.findViewById(R.id.txtRecyclerAttendanceParentJustification);
        }
    }
}
