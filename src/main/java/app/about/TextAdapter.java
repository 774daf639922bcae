/*
 * Binds one item's heading and body into each row of two text views, keeping the caller's list by
 * reference.
 */
package app.about;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;

import java.util.List;

/**
 * Adapter for the text paragraphs about the school: a heading and its body per row.
 */
public class TextAdapter extends RecyclerView.Adapter<TextAdapter.TextViewHolder> {

    private List<AboutItem> items ;
    private Context context ;

    public TextAdapter(Context context, List<AboutItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        // The heading and the body come from the same item, so one row always shows one paragraph.
        holder.heading.setText(items.get(position).getHeading());
        holder.body.setText(items.get(position).getBody());
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_about_text, parent, false);
        return new TextViewHolder(view);
    }

    /**
     * Replaces the list reference and rebinds every paragraph.
     */
    public void setItems(List<AboutItem> items) {
        this.items = items;
        // Without this call the list would keep showing the old rows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero items means an empty list with no rows.
        return items.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView heading ;
        private TextView body ;
        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are looked up once per holder, not on every bind.
            heading = itemView.findViewById(R.id.txtRecyclerAboutHeading);
            body = itemView.findViewById(R.id.txtRecyclerAboutBody);
        }
    }
}
