/*
 * Supplies an adapter view with one GalleryImageView per card template name. Glide loads each
 * cell's image from the app's assets under bdaycard. An item's id is its position, and getItem
 * returns the file name.
 */
package cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyrivia.birthdaywishes.gallerylib.GalleryImageView;

import java.util.ArrayList;

/** The card templates of assets/bdaycard, one square cell each. */
public final class CardAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> cardNames;

    public CardAdapter(Context context, ArrayList<String> cardNames) {
        this.context = context;
        this.cardNames = cardNames;
    }

    @Override
    public int getCount() {
        return cardNames.size();
    }

    @Override
    public Object getItem(int position) {
        return cardNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a GalleryImageView. Any other convertView, or
        // null on the first draw, gets a new cell.
        ImageView cell = convertView instanceof GalleryImageView ? (ImageView) convertView : new GalleryImageView(context);
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load("file:///android_asset/bdaycard/" + cardNames.get(position)).into(cell);
        return cell;
    }
}
