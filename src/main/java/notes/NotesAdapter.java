/*
 * Binds a list of NoteItem objects to RecyclerView rows inflated from item_recycler_note.
 * onCreateViewHolder inflates a row and caches its TextViews in a NoteViewHolder. onBindViewHolder
 * fills them for one position and chooses between teacher and leader wording by whether the
 * subject is blank. The adapter keeps the caller's list reference rather than a copy, and setNotes
 * swaps that reference and rebinds every row.
 */
package notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;

import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {

    private List<NoteItem> notes;
    private Context context;

    public NotesAdapter(Context context, List<NoteItem> notes) {
        this.context = context;
        this.notes = notes;
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params from the XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_note, parent, false);
        return new NoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        holder.teacherName.setText(notes.get(position).getName());
        // Notes without a subject come from a supervisor rather than a teacher
        if (notes.get(position).getSubject() == null || notes.get(position).getSubject().trim().isEmpty()) {
            // Blank means null or only whitespace; for example, a subject of three spaces hides
            // both subject views.
            holder.subject.setVisibility(View.GONE);
            holder.subjectLabel.setVisibility(View.GONE);
            holder.teacherNameLabel.setText(R.string.leader_name);
        } else {
            // Holders are reused, so a row that hid these views for an earlier supervisor note
            // must show them again here, or they stay hidden.
            holder.subject.setVisibility(View.VISIBLE);
            holder.subjectLabel.setVisibility(View.VISIBLE);
            holder.subject.setText(notes.get(position).getSubject());
            holder.teacherNameLabel.setText(R.string.teacher_name);
        }
        holder.date.setText(notes.get(position).getDate());
        holder.note.setText(notes.get(position).getText());
    }

    /**
     * Replaces the list wholesale; notifyDataSetChanged rebinds all visible rows because no
     * per-item change is computed.
     */
    public void setNotes(List<NoteItem> notes) {
        this.notes = notes;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // notes must never be null here, so callers of the constructor and setNotes pass a list
        // even when there are no notes.
        return notes.size();
    }

    public class NoteViewHolder extends RecyclerView.ViewHolder {

        private TextView teacherNameLabel;
        private TextView teacherName;
        private TextView subjectLabel;
        private TextView subject;
        private TextView dateLabel;
        private TextView date;
        private TextView noteLabel;
        private TextView note;

        public NoteViewHolder(View itemView) {
            super(itemView);
            teacherNameLabel = itemView.findViewById(R.id.txtRecyclerNoteTeacherNameWord);
            teacherName = itemView.findViewById(R.id.txtRecyclerNoteTeacherName);
            subjectLabel = itemView.findViewById(R.id.txtRecyclerNoteSubjectWord);
            subject = itemView.findViewById(R.id.txtRecyclerNoteSubject);
            dateLabel = itemView.findViewById(R.id.txtRecyclerNoteDateWord);
            date = itemView.findViewById(R.id.txtRecyclerNoteDate);
            noteLabel = itemView.findViewById(R.id.txtRecyclerNoteWord);
            note = itemView.findViewById(R.id.txtRecyclerNote);
        }
    }
}
