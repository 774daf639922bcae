/*
 * Feeds a RecyclerView the mixed list built by UpcomingExamManger, made of exam rows and free-days
 * gap rows. getItemViewType picks the layout from each item's isEmpty flag, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then fills the row, choosing its branch by holder
 * class. Exam rows split a formatted date string into day, month and start time; gap rows show
 * only the day count.
 */
package com.ixvotix.almashriq_school.features.upcoming_exam_feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;

import java.util.List;

import utils.ImageLoader;

public class AdapterRecyclerUpcomingExam extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two values only need to differ; onCreateViewHolder treats any type other than
     * VIEW_TYPE_DETAILS as the days layout.
     */
    private static final int VIEW_TYPE_DETAILS = 1;
    private static final int VIEW_TYPE_DAYS = 2;

    private List<UpcomingExam> upcomingExams;
    private Context context;
    public AdapterRecyclerUpcomingExam(Context context, List<UpcomingExam> upcomingExams) {
        this.upcomingExams=upcomingExams;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return upcomingExams.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Gap entries carry isEmpty true, for example the entry inserted between two exams two
        // days apart, and get the compact days row.
        if (upcomingExams.get(position).isEmpty()){
            return VIEW_TYPE_DAYS;
        }else{
            return VIEW_TYPE_DETAILS;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof ViewHolderUpcomingExamDay){
            ViewHolderUpcomingExamDay holder=(ViewHolderUpcomingExamDay) viewHolder;
            // Puts the gap length into a fixed Arabic label; the manager stores this count through
            // Math.abs.
            holder.txtRecyclerUpcomingExamDays.setText(String.format("%d أيام فراغ", upcomingExams.get(position).getDays()));
        }
        else{
            ViewHolderUpcomingExam holder=(ViewHolderUpcomingExam)viewHolder;
            try {
                // Expects at least four dash-separated segments, using index 1 as the month, 2 as
                // the day and 3 as the start time; the end time comes from the item itself.
                String date = ImageLoader.formatDate(upcomingExams.get(position).getDate());
                String[] dateSegmentsArray = date.split("-");
                holder.txtRecyclerUpcomingExamDay.setText(dateSegmentsArray[2]);
                holder.txtRecyclerUpcomingExamMonth.setText(dateSegmentsArray[1]);
                String time = dateSegmentsArray[3] + " - " + upcomingExams.get(position).getEndTime();
                holder.txtRecyclerUpcomingExamTime.setText(time);
            }catch (Exception ignored){}
            // Material and subject are set outside the try, so they show even when the date cannot
            // be split.
            holder.txtRecyclerUpcomingExamMaterial.setText(upcomingExams.get(position).getMaterial());
            holder.txtRecyclerUpcomingExamSubject.setText(upcomingExams.get(position).getSubject());
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DETAILS) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_upcoming_exam, parent, false);
            return new ViewHolderUpcomingExam(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_upcoming_exam_days, parent, false);
            return new ViewHolderUpcomingExamDay(view);
        }
    }

    /**
     * Holder for gap rows, with a single text view for the day count.
     */
    public class ViewHolderUpcomingExamDay extends RecyclerView.ViewHolder{
        private TextView txtRecyclerUpcomingExamDays;
        public ViewHolderUpcomingExamDay(View itemView) {
            super(itemView);
            txtRecyclerUpcomingExamDays=itemView.findViewById(R.id.txtRecyclerUpcomingExamDays);
        }
    }

    /**
     * Holder for exam rows; its five views are looked up once here and reused on every rebind.
     */
    public class ViewHolderUpcomingExam extends RecyclerView.ViewHolder{
        private TextView txtRecyclerUpcomingExamDay,txtRecyclerUpcomingExamMonth,txtRecyclerUpcomingExamMaterial,txtRecyclerUpcomingExamSubject,txtRecyclerUpcomingExamTime;
        public ViewHolderUpcomingExam(View itemView) {
            super(itemView);
            txtRecyclerUpcomingExamDay=itemView.findViewById(R.id.txtRecyclerUpcomingExamDay);
            txtRecyclerUpcomingExamMonth=itemView.findViewById(R.id.txtRecyclerUpcomingExamMonth);
            txtRecyclerUpcomingExamMaterial=itemView.findViewById(R.id.txtRecyclerUpcomingExamMaterial);
            txtRecyclerUpcomingExamSubject=itemView.findViewById(R.id.txtRecyclerUpcomingExamSubject);
            txtRecyclerUpcomingExamTime=itemView.findViewById(R.id.txtRecyclerUpcomingExamTime);
        }
    }
}
