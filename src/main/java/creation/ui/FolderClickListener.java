/*
 * Opens the photo grid for the tapped album row. It takes the album at that position in
 * activity.albums and collects the path of every entry in activity.fileAlbums with the same id. It
 * passes the album name as "Name" and the path list as "imglist" to MyPhotoCreationActivity.
 */
package creation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyrivia.birthdaywishes.Model.MyAlbum;
import com.cyrivia.birthdaywishes.creation_module.MyCreationActivity;
import com.cyrivia.birthdaywishes.creation_module.MyPhotoCreationActivity;

import java.util.ArrayList;

/** An album row: opens its photo grid with the album's name and the paths of every file with its id. */
public final class FolderClickListener implements AdapterView.OnItemClickListener {
    public final MyCreationActivity activity;

    public FolderClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyAlbum album = activity.albums.get(position);
        ArrayList<String> paths = new ArrayList<>();
        for (MyAlbum file : activity.fileAlbums) {
            // An album with no matching entries opens the grid with an empty list.
            if (file.getId() == album.getId()) {
                paths.add(file.getPath());
            }
        }
        Intent intent = new Intent(activity, MyPhotoCreationActivity.class);
        intent.putExtra("Name", album.getName());
        intent.putStringArrayListExtra("imglist", paths);
        activity.startActivity(intent);
    }
}
