/*
 * Binds a list of BgJsonDataClass entries to a RecyclerView. Each row inflates house_ad_item, and
 * Glide loads the entry's icon into its image view. A tap on the image opens the entry's URL with
 * an ACTION_VIEW intent. The adapter holds the list by reference, so the item count follows
 * whatever the list contains when the RecyclerView asks.
 */
package app.houseads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrivia.birthdaywishes.Model.BgJsonDataClass;
import com.cyrivia.birthdaywishes.R;

import java.util.ArrayList;

/**
 * House-ads grid: each cell shows the app's image and opens its store link.
 */
public final class HouseAdsAdapter extends RecyclerView.Adapter<HouseAdsAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<BgJsonDataClass> ads;

    public HouseAdsAdapter(Context context, ArrayList<BgJsonDataClass> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.house_ad_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BgJsonDataClass ad = ads.get(position);
        Glide.with(context).load(ad.getIcon()).into(holder.image);
        // The listener captures this position's entry, so a recycled holder gets a fresh listener
        // on each bind.
        holder.image.setOnClickListener(v -> {
            // The adapter holds the application context, so the store opens in a new task.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getUrl()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.house_ad_image);
        }
    }
}
