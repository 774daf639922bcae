/*
 * Shows a list of MarkDetails as rows of a RecyclerView, one row per entry, each showing a
 * shortened date, content, type, score and subject. onCreateViewHolder inflates a row and its
 * holder looks up the five text views once, so onBindViewHolder only fills them from the entry at
 * the given position. setMarkDetails swaps in a new list and redraws every row. getItemCount reads
 * the same list, so the list must never be null.
 */
package com.ixvotix.almashriq_school.features.statistics_feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.features.marks_details_feature.MarkDetails;

import java.util.List;
import java.util.Locale;

public class AdapterRecyclerMarksDetails_report extends RecyclerView.Adapter<AdapterRecyclerMarksDetails_report.ViewHolderMarkDetails> {

    /**
     * Held by reference, not copied, so changes made by the caller show up after the next refresh.
     */
    private List<MarkDetails> markDetails;
    private Context context;

    public class ViewHolderMarkDetails extends RecyclerView.ViewHolder {

        private TextView txtRecyclerMarksContenet;
        private TextView txtRecyclerMarksDate;
        private TextView txtRecyclerMarksMark;
        private TextView txtRecyclerMarksSubject;
        private TextView txtRecyclerMarksType;

        /**
         * The view lookups run once per inflated row; a recycled holder reuses them on every later
         * bind.
         */
        public ViewHolderMarkDetails(View itemView) {
            super(itemView);

            txtRecyclerMarksDate = itemView.findViewById(R.id.txtRecyclerMarksDate);
            txtRecyclerMarksContenet = itemView.findViewById(R.id.txtRecyclerMarksContenet);
            txtRecyclerMarksType = itemView.findViewById(R.id.txtRecyclerMarksType);
            txtRecyclerMarksMark = itemView.findViewById(R.id.txtRecyclerMarksMark);
            txtRecyclerMarksSubject = itemView.findViewById(R.id.txtRecyclerMarksSubject);
        }
    }

    public AdapterRecyclerMarksDetails_report(Context context, List<MarkDetails> markDetails) {
        this.context = context;
        this.markDetails = markDetails;
    }

    @Override
    public int getItemCount() {
        return markDetails.size();
    }

    /**
     * notifyDataSetChanged rebinds all visible rows, since no finer change information is
     * available.
     */
    public void setMarkDetails(List<MarkDetails> markDetails) {
        this.markDetails = markDetails;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolderMarkDetails viewHolder, int position) {

        // The date must be non-null, because split is called on it directly.
        String date_str = markDetails.get(position).getDate();

        // Only a value with exactly three dash-separated parts is shown, as its last two parts:
        // "A-B-C" becomes "B-C". Otherwise the date view is cleared.
        String data_arr[] = date_str.split("-");

        if (data_arr.length == 3) {

            viewHolder.txtRecyclerMarksDate.setText(data_arr[1] + "-" + data_arr[2]);
        } else {
            viewHolder.txtRecyclerMarksDate.setText("");
        }

        viewHolder.txtRecyclerMarksContenet.setText(markDetails.get(position).getContent());

        viewHolder.txtRecyclerMarksType.setText(markDetails.get(position).getType());

        // An absent entry shows a fixed label in place of the score.
        if (markDetails.get(position).isAbsent()) {
            viewHolder.txtRecyclerMarksMark.setText("لم يقدم");
        } else {
            // The mark is rounded to a whole number, so 17.6 out of 20 prints as "18/20";
            // Locale.ENGLISH keeps Western digits whatever the device locale.
            viewHolder.txtRecyclerMarksMark.setText(String.format(Locale.ENGLISH, "%.0f/%d",
                    markDetails.get(position).getMark(),
                    markDetails.get(position).getMaxMark()));
        }

        viewHolder.txtRecyclerMarksSubject.setText(markDetails.get(position).getSubjectName());
    }

    @Override
    public ViewHolderMarkDetails onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater layoutinflater = LayoutInflater.from(context);

        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving it to the RecyclerView to attach.
        View listItem = layoutinflater.inflate(R.layout.item_recycler_marks_details_report, viewGroup, false);

        return new ViewHolderMarkDetails(listItem);
    }
}
