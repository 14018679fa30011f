/*
 * A BaseAdapter over sticker file names: getCount and getItem read the list, each item id is
 * simply its position, and getView fills one cell per name.
 */
package app.frames;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyrivia.birthdaywishes.R;

import java.util.ArrayList;

/**
 * Grid cells of the sticker picker: each shows assets/sticker/<name>.
 */
public final class StickerAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> names;

    public StickerAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when offered; a new sticker_item is inflated only when
        // convertView is null.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.sticker_item, parent, false);
        ImageView image = cell.findViewById(R.id.img_sticker);
        // Glide targets the same ImageView on a reused cell, so the new load replaces the previous
        // cell's sticker.
        Glide.with(context).load(Uri.parse("file:///android_asset/sticker/" + names.get(position))).into(image);
        return cell;
    }
}
