/*
 * Binds a list of CategoryModel entries to a RecyclerView grid. onCreateViewHolder inflates
 * category_item and keeps its image and name views in a ViewHolder, and onBindViewHolder fills
 * those views for a position and sets the row's tap handler. The constructor keeps the list
 * reference, and every count and bind reads that same list, so a change to it shows only once the
 * caller notifies the adapter.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrivia.birthdaywishes.Model.CategoryModel;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.bdayquote.SpacificCatagory;

import java.util.ArrayList;

/**
 * Grid of quote categories. A tap opens the category's quotes with the extras SpacificCatagory
 * reads: link (the quotes JSON URL) and Name.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    public Context context;
    public ArrayList<CategoryModel> categories;

    public CategoryAdapter(Context context, ArrayList<CategoryModel> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.category_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        CategoryModel category = categories.get(position);
        // Glide loads the image off the main thread and then sets it on this holder's ImageView; a
        // recycled holder gets a new load for its new position.
        Glide.with(context).load(category.getImage()).into(holder.imageView);
        holder.nameView.setText(category.getName());
        // The lambda captures this position's category, so each row opens its own link and name;
        // rebinding a recycled holder replaces the listener.
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(context, SpacificCatagory.class)
                .putExtra("link", category.getCat_url())
                .putExtra("Name", category.getName())));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.category_image);
            nameView = itemView.findViewById(R.id.category_name);
        }
    }
}
