/*
 * Shows one row per folder in a RecyclerView, each with the folder's name and a thumbnail loaded
 * through Glide. Names and thumbnail paths are parallel lists read at the same position, and the
 * row count comes from the names list alone.
 */
package app.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrivia.birthdaywishes.R;

import java.util.ArrayList;
import java.util.List;

public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
    public Activity activity;
    public List<String> folderNames;
    public List<String> thumbnailPaths;

    public FolderAdapter(android.app.Activity activity, ArrayList<String> folderNames, ArrayList<String> thumbnails) {
        this.folderNames = folderNames;
        thumbnailPaths = thumbnails;
        this.activity=activity;
    }

    @Override
    public FolderAdapter.FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_folder, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(FolderAdapter.FolderViewHolder holder, int pos) {
        holder.titleView.setText(folderNames.get(pos));

        Glide.with(activity.getApplicationContext())
                .load("file://"+thumbnailPaths.get(pos))
                .centerCrop()
                .into(holder.thumbView);
    }

    @Override
    public int getItemCount() {
        // The count follows folderNames, so a shorter thumbnailPaths list would throw when the
        // extra rows are bound.
        return folderNames.size();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView thumbView;

        public FolderViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            TextView countView = itemView.findViewById(R.id.tv_count);
            thumbView = itemView.findViewById(R.id.iv_thumb);

        }
    }
}
