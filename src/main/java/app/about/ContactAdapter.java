/*
 * Shows contact cards from AboutItem entries, each with a title, an address, and two phone numbers
 * with their titles. Tapping a phone row opens the dialer with that number filled in. Tapping the
 * location row opens a map view at the item's coordinates with the app name attached. setItems
 * replaces the list and redraws all cards.
 */
package app.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    /**
     * The click listeners read this field when tapped, not when bound, so after setItems a
     * listener looks up its captured position in the new list.
     */
    private List<AboutItem> items ;
    private Context context ;

    public ContactAdapter(Context context, List<AboutItem> items) {
        this.context = context;
        this.items = items;
    }




    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {

        // A null field shows as empty text, because TextView.setText treats null as an empty
        // string.
        holder.title.setText(items.get(position).getTitle());
        holder.phone1.setText(items.get(position).getPhone1());
        holder.phone2.setText(items.get(position).getPhone2());
        holder.phone1Title.setText(items.get(position).getPhone1Title());
        holder.phone2Title.setText(items.get(position).getPhone2Title());
        holder.address.setText(items.get(position).getAddress());

        //action to phone layout
        holder.phone1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Call phone number
                Intent i = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills in the dialer with the tel: URI; the user still places
                // the call.
                i.setData(Uri.parse("tel:"+ items.get(position).getPhone1()));
                context.startActivity(i);
            }
        });
        holder.phone2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Call phone number
                Intent i = new Intent(Intent.ACTION_DIAL);
                // Same as the first phone row, but with the second number.
                i.setData(Uri.parse("tel:"+ items.get(position).getPhone2()));
                context.startActivity(i);
            }
        });
        //when location layout Clicked
        holder.locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //go to map to show location
                String mapUrl = "http://maps.google.com/maps?q=loc:" + items.get(position).getLatitude() + ","
                        + items.get(position).getLongitude() + " (" + context.getString(R.string.app_name) + ")";
                // The query is built from the stored doubles. Latitude 36.216583 and longitude
                // 37.11165 give loc:36.216583,37.11165, followed by the app name in parentheses.
                Intent map = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(mapUrl));
                context.startActivity(map);
            }
        });

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_about_card,parent , false);
        return new ContactViewHolder(view);
    }
    public void setItems(List<AboutItem> items) {
        // Replaces the list reference and redraws every card, since no finer change is tracked.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the card's views once per holder so binding only sets text and listeners.
     */
    class ContactViewHolder  extends RecyclerView.ViewHolder{
        private TextView title ;
        private MaterialCardView card ;
        private LinearLayout locationLayout ;
        private TextView address ;
        private LinearLayout phone1Layout ;
        private TextView phone1Title ;
        private TextView phone1 ;
        private LinearLayout phone2Layout ;
        private TextView phone2Title ;
        private TextView phone2 ;
        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.txtAboutTitle);
            card = itemView.findViewById(R.id.cardAbout);
            locationLayout = itemView.findViewById(R.id.linearLocation);
            address = itemView.findViewById(R.id.txtAboutMainAddress);
            phone1Layout = itemView.findViewById(R.id.linarPhone1);
            phone1Title = itemView.findViewById(R.id.txtPhone1Title);
            phone1 = itemView.findViewById(R.id.txtAboutMainPhone1);
            phone2Layout = itemView.findViewById(R.id.linearPhone2);
            phone2Title= itemView.findViewById(R.id.txtPhone2Title);
            phone2 = itemView.findViewById(R.id.txtAboutMainPhone2);

        }
    }
}
