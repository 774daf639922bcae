/*
 * Renders exams as an expandable list in which each group row shows an ExamMain title and each
 * child row shows one ExamInfo: its date, its subject and a released or not-released label. The
 * expandable RecyclerView library's base adapter flattens groups and children into list positions
 * and calls the create and bind methods here. Group view holders rotate an arrow icon when the
 * library expands or collapses them. The Context used to resolve tint colors in child binding is
 * captured when a group view holder is created.
 */
package com.ixvotix.almashriq_school.features.exams_feature;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvotix.almashriq_school.R;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

import androidx.core.content.ContextCompat;

public class AdapterExpandableExam extends ExpandableRecyclerViewAdapter<AdapterExpandableExam.ViewHolderExamParent, AdapterExpandableExam.ViewHolderExamChild> {

    /**
     * Captured in onCreateGroupViewHolder and read in onBindChildViewHolder to resolve tint
     * colors, so child binding relies on a group holder having been created first.
     */
    private Context context;

    public AdapterExpandableExam(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public void onBindChildViewHolder(ViewHolderExamChild holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast assumes every group given to the constructor is an ExamMain, and childIndex
        // indexes that group's own item list rather than the flat position.
        final ExamInfo examInfo = ((ExamMain) group).getItems().get(childIndex);
        holder.txtRecyclerExamDate.setText(examInfo.getDate());
        holder.txtRecyclerExamSubjcet.setText(examInfo.getSubject());
        // Both branches set the label text and the icon tint, so a recycled holder never keeps the
        // state of the exam it showed before: a green tint when a mark exists, red otherwise.
        if (examInfo.isHasMark()) {
            holder.txtRecyclerExamReleased.setText("صدرت");
            holder.imgRecyclerReleased.setColorFilter(ContextCompat.getColor(context, R.color.green_500), PorterDuff.Mode.SRC_IN);
        } else {
            holder.txtRecyclerExamReleased.setText("لم تصدر");
            holder.imgRecyclerReleased.setColorFilter(ContextCompat.getColor(context, R.color.red_400), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onBindGroupViewHolder(ViewHolderExamParent holder, int flatPosition, ExpandableGroup group) {
        // Only ExamMain groups get their title set here.
        if (group instanceof ExamMain) {
            holder.txtRecyclerExamName.setText(group.getTitle());
        }
    }

    @Override
    public ViewHolderExamChild onCreateChildViewHolder(ViewGroup parent, int childIndex) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_expandable_recycler_exam_child, parent, false);
        return new ViewHolderExamChild(view);
    }

    @Override
    public ViewHolderExamParent onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is stored for child binding before the view is inflated.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_expandable_recycler_exam_parent, parent, false);
        return new ViewHolderExamParent(view);
    }


    class ViewHolderExamParent extends GroupViewHolder {
        private TextView txtRecyclerExamName;
        private ImageView imgRecyclerArrow;

        public ViewHolderExamParent(View itemView) {
            super(itemView);
            txtRecyclerExamName = itemView.findViewById(R.id.txtRecyclerExamName);
            imgRecyclerArrow = itemView.findViewById(R.id.imgRecyclerArrow);
        }

        /**
         * Rotates the arrow from 180 back to 360 degrees about its center over 300 ms, and
         * fill-after keeps the end angle once the animation stops.
         */
        private void animateCollapse() {
            Animation animation = new RotateAnimation(180f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(300);
            animation.setFillAfter(true);
            imgRecyclerArrow.setAnimation(animation);
        }

        /**
         * Mirror of animateCollapse: it turns the arrow from 360 to 180 degrees so that an
         * expanded group points the other way.
         */
        private void animateExpand() {
            Animation animation = new RotateAnimation(360, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(300);
            animation.setFillAfter(true);
            imgRecyclerArrow.setAnimation(animation);
        }

        /**
         * The library calls this hook when the group collapses, and here only the arrow is
         * animated.
         */
        @Override
        public void collapse() {
            animateCollapse();
        }

        @Override
        public void expand() {
            animateExpand();
        }
    }

    class ViewHolderExamChild extends ChildViewHolder {
        private TextView txtRecyclerExamDate, txtRecyclerExamSubjcet, txtRecyclerExamReleased;
        private ImageView imgRecyclerReleased;

        public ViewHolderExamChild(View itemView) {
            super(itemView);
            txtRecyclerExamDate = itemView.findViewById(R.id.txtRecyclerExamDate);
            txtRecyclerExamSubjcet = itemView.findViewById(R.id.txtRecyclerExamSubjcet);
            txtRecyclerExamReleased = itemView.findViewById(R.id.txtRecyclerExamReleased);
            imgRecyclerReleased = itemView.findViewById(R.id.imgRecyclerReleased);
        }
    }
}
