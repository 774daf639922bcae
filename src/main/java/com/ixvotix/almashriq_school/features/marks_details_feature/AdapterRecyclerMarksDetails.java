/*
 * Binds a list of MarkDetails to RecyclerView rows, each showing a test's date, content text, type
 * and score. The fragment creates the adapter with an empty list, then setMarkDetails swaps in the
 * loaded list and redraws all rows. onBindViewHolder reads the list at the row's position, so the
 * list must not change size without another notify call.
 */
package com.ixvotix.almashriq_school.features.marks_details_feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;

import java.util.List;
import java.util.Locale;

public class AdapterRecyclerMarksDetails extends RecyclerView.Adapter<AdapterRecyclerMarksDetails.ViewHolderMarkDetails> {

    private Context context;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder both read whichever list
     * was passed in last.
     */
    private List<MarkDetails> markDetails;

    public AdapterRecyclerMarksDetails(Context context, List<MarkDetails> markDetails) {
        this.context = context;
        this.markDetails = markDetails;
    }

    @Override
    public int getItemCount() {
        return markDetails.size();
    }

    public void setMarkDetails(List<MarkDetails> markDetails) {
        this.markDetails = markDetails;
        // A full refresh, because the new list may differ from the old one in both length and
        // order.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolderMarkDetails holder, int position) {
        holder.txtRecyclerMarksContenet.setText(markDetails.get(position).getContent());
        holder.txtRecyclerMarksDate.setText(markDetails.get(position).getDate());
        holder.txtRecyclerMarksType.setText(markDetails.get(position).getType());
        // An absent student's row shows a fixed label instead of the score, so mark and maxMark
        // are not shown for that row.
        if (markDetails.get(position).isAbsent()) {
            holder.txtRecyclerMarksMark.setText("لم يقدم");
        } else {
            // Rounds the mark to whole units and uses the English locale so digits stay ASCII
            // whatever the device locale; for example, mark 17.6 with maxMark 20 shows as "18/20".
            holder.txtRecyclerMarksMark.setText(String.format(Locale.ENGLISH, "%.0f/%d", markDetails.get(position).getMark(), markDetails.get(position).getMaxMark()));
        }
    }

    @Override
    public ViewHolderMarkDetails onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_marks_details, parent, false);
        return new ViewHolderMarkDetails(view);
    }

    public class ViewHolderMarkDetails extends RecyclerView.ViewHolder {
        private TextView txtRecyclerMarksDate, txtRecyclerMarksContenet, txtRecyclerMarksType, txtRecyclerMarksMark;

        public ViewHolderMarkDetails(View view) {
            super(view);
            txtRecyclerMarksDate = view.findViewById(R.id.txtRecyclerMarksDate);
            txtRecyclerMarksContenet = view.findViewById(R.id.txtRecyclerMarksContenet);
            txtRecyclerMarksType = view.findViewById(R.id.txtRecyclerMarksType);
            txtRecyclerMarksMark = view.findViewById(R.id.txtRecyclerMarksMark);
        }
    }
}
