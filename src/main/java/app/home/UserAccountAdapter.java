/*
 * Shows one row per user in a RecyclerView. onCreateViewHolder inflates the row layout, and
 * UserViewHolder looks up its name text and logout button once per row view. onBindViewHolder then
 * fills in the name and wires two clicks: a tap on the row goes to the view listener and a tap on
 * the button goes to the logout listener, each handed the User at the row's current position.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.model.User;

import java.util.List;

public class UserAccountAdapter extends RecyclerView.Adapter<UserAccountAdapter.UserViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; rows index into it by adapter position, so its order is the
     * row order and getItemCount reports its size at each call.
     */
    private List<User> users;


    public interface OnUserClickListener {
        void onUserSelected(User user);
    }

    private OnUserClickListener viewListener;
    private OnUserClickListener logoutListener;

    public UserAccountAdapter(Context context, List<User> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, final int position) {
        // Reads the user at the bound position only for the label; the click handlers look the
        // user up again when clicked.
        holder.nameText.setText(users.get(position).getUserName());
        // Each listener and the row's position are read at click time, so one set after binding
        // still applies and a moved row gives its own user; an unset listener makes the click do
        // nothing.
        holder.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(logoutListener != null) {
                    logoutListener.onUserSelected(users.get(holder.getBindingAdapterPosition()));
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(viewListener != null) {
                    viewListener.onUserSelected(users.get(holder.getBindingAdapterPosition()));
                }
            }
        });
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches row views itself; the parent is
        // passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_user_account, parent, false);
        return new UserViewHolder(view);
    }

    public void setViewListener(OnUserClickListener listener) {
        viewListener = listener;
    }

    public void setLogoutListener(OnUserClickListener listener) {
        logoutListener = listener;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        /**
         * Refers to the same view that the superclass stores, kept as this class's own field.
         */
        private View itemView;
        private TextView nameText;
        private Button logoutButton;

        public UserViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.nameText = itemView.findViewById(R.id.txtRecyclerUserAccountName);
            this.logoutButton = itemView.findViewById(R.id.btnRecyclerUserLogout);
        }
    }
}
