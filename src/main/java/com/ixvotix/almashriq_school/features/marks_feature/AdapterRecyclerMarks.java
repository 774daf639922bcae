/*
 * Lists MarkView rows in a RecyclerView and reports taps on a row's details area to an optional
 * listener. onCreateViewHolder inflates item_recycler_mark and ViewHolderMarks caches its views,
 * then onBindViewHolder fills them from the entry at that position. setMarkViews swaps the whole
 * list and redraws every row.
 */
package com.ixvotix.almashriq_school.features.marks_feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;

import java.util.List;
import java.util.Locale;

public class AdapterRecyclerMarks extends RecyclerView.Adapter<AdapterRecyclerMarks.ViewHolderMarks> {

    private Context context;
    private List<MarkView> markViews;

    public interface OnMarksClickListener {
        void onMarkClick(MarkView markView);
    }

    private OnMarksClickListener onMarksClickListener;

    /**
     * Keeps the given list reference. It must be non-null, because getItemCount calls size on it.
     */
    public AdapterRecyclerMarks(final Context context, List<MarkView> markViews) {
        this.context = context;
        this.markViews = markViews;
    }

    @NonNull
    @Override
    public ViewHolderMarks onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_recycler_mark, parent, false);
        return new ViewHolderMarks(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderMarks holder, final int position) {

        holder.txtRecyclerMarkName.setText(markViews.get(position).getName());
        holder.txtRecyclerMarkRate.setText(markViews.get(position).getRank());

        // Locale.ENGLISH keeps Western digits and a dot separator on any device locale. An average
        // of 90.0 shows as "90.0%", and a latest mark of 17.6 rounds to "18".
        holder.txtRecyclerMarkAverage.setText(String.format(Locale.ENGLISH, "%.1f%%", markViews.get(position).getAverage()));
        holder.txtRecyclerMarkLatest.setText(String.format(Locale.ENGLISH, "%.0f", markViews.get(position).getLatestMark()));

        // Each bind attaches a new listener, replacing the one left on a recycled row. The
        // listener reads getAdapterPosition at tap time, so it reports the row's current entry. It
        // does nothing until setOnMarksClickListener has been called.
        holder.linearRecyclerMarksDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMarksClickListener != null) {
                    onMarksClickListener.onMarkClick(markViews.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return markViews.size();
    }

    public void setMarkViews(List<MarkView> markViews) {
        this.markViews = markViews;
        notifyDataSetChanged();
    }

    public void setOnMarksClickListener(OnMarksClickListener onMarksClickListener) {
        this.onMarksClickListener = onMarksClickListener;
    }

    /**
     * Looks up the row's views once per holder, so each bind reuses them.
     */
    public class ViewHolderMarks extends RecyclerView.ViewHolder {

        private LinearLayout linearRecyclerMarksDetails;
        private TextView txtRecyclerMarkName;
        private TextView txtRecyclerMarkAverage;
        private TextView txtRecyclerMarkLatest;
        private TextView txtRecyclerMarkRate;

        public ViewHolderMarks(@NonNull View itemView) {
            super(itemView);

            txtRecyclerMarkName = itemView.findViewById(R.id.txtRecyclerMarkName);
            txtRecyclerMarkLatest = itemView.findViewById(R.id.txtRecyclerMarkLatest);
            txtRecyclerMarkAverage = itemView.findViewById(R.id.txtRecyclerMarkAverage);
            txtRecyclerMarkRate = itemView.findViewById(R.id.txtRecyclerMarkRate);

            linearRecyclerMarksDetails = itemView.findViewById(R.id.linearRecyclerMarksDetails);
        }
    }
}
