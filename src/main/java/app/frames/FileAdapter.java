/*
 * Binds each stored path to a grid cell: onCreateViewHolder inflates frame_file_item, and
 * onBindViewHolder has Glide load that file into the cell's imgFrame and attaches a
 * PreviewClickListener carrying this adapter and the position.
 */
package app.frames;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.frame_module.smarttab.TabActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the frames already downloaded, used while no catalogue is loaded. A tap picks the file.
 */
public final class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
    public TabActivity activity;
    /**
     * Kept by reference, not copied, so it is the same list the calling fragment clears and
     * refills.
     */
    public ArrayList<String> filePaths;

    public FileAdapter(TabActivity activity, ArrayList<String> filePaths) {
        this.activity = activity;
        this.filePaths = filePaths;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_file_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        Glide.with(activity).load(new File(filePaths.get(position))).into(holder.preview);
        // A fresh listener is set on every bind because recycled holders receive new positions;
        // the captured position matches the list only while the list is unchanged.
        holder.itemView.setOnClickListener(new PreviewClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public final ImageView preview;

        public FileViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding never searches the view tree again.
            preview = itemView.findViewById(R.id.imgFrame);
        }
    }
}
