/*
 * Feeds a RecyclerView from a mixed list in which every fourth position, starting at 0, holds a g
 * item and the rest hold frame Bitmaps. getItemViewType picks the holder kind, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder either shows the bitmap with a
 * click handler or moves the g item into the holder's container. Tapping a frame stores its bitmap
 * on the application object and starts EditorActivity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.c.b.a.a.g;

import com.mivavo.hijabmontagephotoframe.EditorActivity;
import com.mivavo.hijabmontagephotoframe.R;
import com.mivavo.hijabmontagephotoframe.YunnikahApplication;

import java.util.List;

/**
 * Using the base ViewHolder type lets one adapter return both holder classes.
 */
public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    /**
     * Must hold a g at each index divisible by 4 and a Bitmap elsewhere, or the casts in
     * onBindViewHolder throw ClassCastException.
     */
    public List<Object> items;
    public YunnikahApplication application;


    public FrameAdapter(List<Object> items, Context context) {

        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The application object is kept in a field because frame click handlers store the chosen
        // bitmap on it; loadInterstitial runs for every holder created.
        application = (YunnikahApplication) context.getApplicationContext();
        application.loadInterstitial();

        // Any nonzero type is a g position; type 0 is a frame.
        if (viewType != 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_container, parent, false);
            return new AdViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);
        return new FrameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        /* Check the view holder type to determine which view to bind. */
        if (getItemViewType(position) == 0) {
            FrameViewHolder frmHolder = (FrameViewHolder) holder;
            // Final so the click listener below captures this position's bitmap rather than
            // whatever the holder shows later.
            final Bitmap bitmap = (Bitmap) items.get(position);

            // The same bitmap goes to both the background and the foreground image view.
            frmHolder.thumbnailBackground.setImageBitmap(bitmap);
            frmHolder.thumbnail.setImageBitmap(bitmap);

            frmHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    application.cachedBitmap = bitmap;
                    // The editor is started with no extras; the chosen bitmap reaches it only
                    // through the application field set just before.
                    context.startActivity(new Intent(context, EditorActivity.class));
                }
            });
        } else {
            AdViewHolder adHolder = (AdViewHolder) holder;
            g adView = (g) items.get(position);
            ViewGroup adCardView = (ViewGroup) adHolder.itemView;

            // The AdViewHolder recycled by the RecyclerView may be a different
            // instance than the one used previously for this position.
            // Clear it out for the updated view.
            if (adCardView.getChildCount() > 0) {
                adCardView.removeAllViews();
            }
            // The ad view may still sit in a recycled holder's container.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            // Add the ad view to the container.
            adCardView.addView(adView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 4, 8 and so on are type 1; position 5 gives 5 % 4 = 1, so it is type 0, a
        // frame.
        return position % 4 == 0 ? 1 : 0;
    }

    // Holds a frame thumbnail item view.
    public class FrameViewHolder extends RecyclerView.ViewHolder  {
        public ImageView thumbnailBackground;
        public ImageView thumbnail;

        /**
         * Looks up both image views once per holder, so binding does no id searches.
         */
        public FrameViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivThumbnails);
            thumbnailBackground = itemView.findViewById(R.id.ivThumbnailsBG);
        }
    }

    /**
     * Has no fields, because the g item is added straight to its itemView at bind time.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View view) {
            super(view);
        }
    }
}
