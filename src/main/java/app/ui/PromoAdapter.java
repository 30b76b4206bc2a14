/*
 * Shows a list of PromoItem entries, one card each, in a RecyclerView. Each bind sets the title
 * and has Glide load the image URL into the thumbnail. It also attaches a PromoClickListener
 * holding this adapter and the item, and the listener starts its intent from this adapter's
 * context.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.promo.PromoItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.mivavo.hijabmontagephotoframe.R;

import java.util.List;

/**
 * Extends the raw Adapter type, so onBindViewHolder casts each holder to PromoViewHolder, the only
 * type onCreateViewHolder returns.
 */
public class PromoAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<PromoItem> items;

    public PromoAdapter(List<PromoItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promote, parent, false);
        return new PromoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromoViewHolder promoViewHolder         = (PromoViewHolder) holder;
        PromoItem promoItem                     = items.get(position);

        promoViewHolder.title.setText(promoItem.title);

        // Glide.with(context) ties the load to that context's lifecycle, and DiskCacheStrategy.ALL
        // keeps both the downloaded and the transformed image on disk.
        Glide.with(context)
                .load(promoItem.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(promoViewHolder.thumb);

        // A new listener per bind replaces the one left by a previous item on a recycled card.
        promoViewHolder.card.setOnClickListener(new PromoClickListener(this, promoItem));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PromoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public CardView card;
        public TextView title;

        /**
         * Finds the title, thumbnail and card views once per holder.
         */
        public PromoViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            thumb = itemView.findViewById(R.id.ivThumb);
            card = itemView.findViewById(R.id.cardview);
        }
    }

}
