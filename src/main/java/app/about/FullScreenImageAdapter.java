/*
 * Feeds the full-screen image pager, one zoomable page per drawable id. Each image is loaded with
 * Glide while a Lottie animation plays. Unlike the pager adapter on the about screen, it has no
 * click handling and no setter, so the list given at construction is used for the adapter's whole
 * life.
 */
package app.about;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvotix.almashriq_school.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jsibbold.zoomage.ZoomageView;

import java.util.List;

import utils.ImageLoader;

public class FullScreenImageAdapter extends RecyclerView.Adapter<FullScreenImageAdapter.FullScreenViewHolder> {


    /**
     * Read on every bind and by getItemCount, so it must not be null.
     */
    private List<Integer> imageIds ;
    private Context context ;

    public FullScreenImageAdapter(Context context, List<Integer> imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    //view object
    public class FullScreenViewHolder extends RecyclerView.ViewHolder{
        private ZoomageView image ;
        /**
         * Loading animation, hidden when the load either succeeds or fails.
         */
        private LottieAnimationView animation ;
        public FullScreenViewHolder(@NonNull View itemView) {
            super(itemView);
            //init views
            image = itemView.findViewById(R.id.zoomagePagerFullScreenImage);
            animation = itemView.findViewById(R.id.lottiePagerFullImageAnimation);

        }
    }



    @Override
    public void onBindViewHolder(final FullScreenViewHolder holder, int position) {
        try {
            // Returning false leaves Glide to set the image or the error drawable into the zoom
            // view; the listener only hides the animation on either outcome.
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


    }

    @Override
    public FullScreenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //make object of view

        View view = LayoutInflater.from(context).inflate(R.layout.item_pager_full_screen_image, parent , false);
        return new FullScreenViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // The page count always matches the list given at construction.
        return imageIds.size();
    }
}
