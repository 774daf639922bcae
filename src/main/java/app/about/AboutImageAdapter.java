/*
 * Feeds the image pager on the about screen, one page per drawable id. Each image is loaded with
 * Glide while a Lottie animation shows until the load ends. Pages report taps through
 * OnImageClickListener, which the fragment registers to open the full-screen view. setImageIds
 * swaps the list and redraws all pages, and getItemCount follows the current list's size.
 */
package app.about;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvotix.almashriq_school.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import utils.ImageLoader;

public class AboutImageAdapter  extends RecyclerView.Adapter<AboutImageAdapter.AboutImageViewHolder> {


    /**
     * Must not be null: binding and getItemCount read it directly.
     */
    private List<Integer> imageIds ;
    private Context context ;

    public AboutImageAdapter(Context context, List<Integer> imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    //view object
    public class AboutImageViewHolder extends RecyclerView.ViewHolder{
        private View itemView ;
        private CardView card ;
        private ImageView image ;
        /**
         * Loading animation, hidden once the image either loads or fails.
         */
        private LottieAnimationView animation ;
        public AboutImageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView ;
            card = itemView.findViewById(R.id.cardPagerAboutSchoolImage);
            image = itemView.findViewById(R.id.imgPagerAboutSchoolImage);
            animation = itemView.findViewById(R.id.lottiePagerAboutImageAnimation);

        }
    }



    @Override
    public void onBindViewHolder(final AboutImageViewHolder holder, int position) {
        try {
            // Returning false from both listener methods lets Glide still place the image, or the
            // error drawable, into the view; the listener only hides the animation.
            Glide.with(context)
                    .load(imageIds.get(position))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.animation.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.animation.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .error(R.drawable.img_note_taking)
                    .into(holder.image);
        } catch (Exception e) {
            // If starting the request throws, the fallback drawable is loaded another way and the
            // animation is hidden so it does not keep playing.
            ImageLoader.loadImage(context, holder.image, R.drawable.img_note_taking);
            holder.animation.setVisibility(View.GONE);
        }
        // The position is the one captured at bind time, and taps are ignored while no listener is
        // registered.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //call when image clicked
                if(listener != null)
                    listener.onImageClick(position);

            }
        });

    }

    @Override
    public AboutImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //make object of view

        View view = LayoutInflater.from(context).inflate(R.layout.item_pager_about_school_images, parent , false);
        return new AboutImageViewHolder(view);
    }
    /**
     * Replaces the list reference and redraws every page, since no finer change is tracked.
     */
    public void setImageIds(List<Integer> imageIds) {
        this.imageIds = imageIds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imageIds.size();
    }
    //image click interface
    public interface OnImageClickListener {
        void onImageClick(int position);
    }
    /**
     * At most one listener is kept; a later call replaces it.
     */
    private OnImageClickListener listener;
    //return position of the clicked item to the fragment
    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

}
