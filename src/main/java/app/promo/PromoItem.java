/*
 * Plain holder for a promoted app's title, image URL and package name, read by PromoAdapter and
 * PromoClickListener.
 */
package app.promo;

public class PromoItem {
    public String title;
    public String imageUrl;
    public String packageName;

    public PromoItem(String title, String imageUrl, String packageName)
    {
        this.title      = title;
        this.imageUrl   = imageUrl;
        this.packageName= packageName;
    }
}
