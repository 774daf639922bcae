/*
 * Binds each link item's icon into a row and opens the item's URL with a view intent when the icon
 * is tapped.
 */
package app.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;

import java.util.List;

import utils.ImageLoader;

/**
 * Adapter for the access links: each row shows the link's icon, and a tap opens its URL.
 */
public class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.LinkViewHolder> {

    /**
     * Held by reference, so changes made to the caller's list show only after a notify call.
     */
    private List<AboutItem> items ;
    private Context context ;

    public LinkAdapter(Context context, List<AboutItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(LinkViewHolder holder, int position) {
        // The icon comes from the item's resource id through ImageLoader.
        ImageLoader.loadImage(context, holder.icon, items.get(position).getIconResId());
        // A new listener is set on every bind, so a recycled row never keeps the previous item's
        // click.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //open the link
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(position).getUrl()));
                // ACTION_VIEW leaves the choice of app for the URL to the system.
                context.startActivity(i);
            }
        });
    }

    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_about_link, parent, false);
        return new LinkViewHolder(view);
    }

    /**
     * Replaces the list reference and rebinds every link.
     */
    public void setItems(List<AboutItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list's size, so an empty list shows no icons.
        return items.size();
    }

    class LinkViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon ;
        public LinkViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder looks up the icon view once, and binds reuse it.
            icon = itemView.findViewById(R.id.imgRecyclerAboutLink);
        }
    }
}
