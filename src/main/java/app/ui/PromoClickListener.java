/*
 * Opens the Google Play details page for the clicked promo's package through an ACTION_VIEW intent
 * started from the adapter's context.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.promo.PromoItem;

public class PromoClickListener implements View.OnClickListener {
    public final PromoItem item;
    public final PromoAdapter adapter;

    public PromoClickListener(PromoAdapter adapter, PromoItem item) {
        this.adapter    = adapter;
        this.item       = item;
    }

    @Override
    public void onClick(View view) {
        // The package name becomes the id query parameter; if no app handles the intent,
        // startActivity throws ActivityNotFoundException.
        adapter.context.startActivity(new Intent(
                Intent.ACTION_VIEW
                ,Uri.parse("https://play.google.com/store/apps/details?id="+item.packageName)));

    }
}
