/*
 * Fills the Birthday tab of the TabActivity screen whenever its view is created. The catalogue
 * path turns the shared JSON array, which the Splash request listener keeps in AppConstants, into
 * FrameItem records for FrameAdapter. The offline path hands the absolute paths of stored files to
 * FileAdapter. Both paths use the same two-column grid, and the Mobile Ads SDK is initialized
 * afterwards.
 */
package app.frames2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.frames.AppConstants;
import app.frames.FileAdapter;
import app.frames.FrameAdapter;
import app.frames.FrameItem;

import com.google.android.gms.ads.MobileAds;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.frame_module.smarttab.TabActivity;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Grid of "Birthday" frames in two columns, built from AppConstants.jsonFrames when that list is
 * non-empty, otherwise from files saved under root_directory/Frame/Birthday.
 */
public class BirthdayFragment extends Fragment {

    public static final int DEFAULT_INDEX;
    /**
     * Shown only when the stored folder exists but is empty; nothing in this class hides it again.
     */
    public RelativeLayout emptyLayout;


    public RecyclerView frameGrid;
    public FrameAdapter gridAdapter;
    /**
     * Survives between view creations and is cleared before each parse, so a recreated view does
     * not repeat frames.
     */
    public ArrayList<FrameItem> items = new ArrayList<FrameItem>();
    public ArrayList<String> filePaths = new ArrayList<String>();

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);

        frameGrid = view.findViewById(R.id.Frame_Grid);
        emptyLayout = view.findViewById(R.id.rvvis);
        // Every catalogue entry adds all items of its Birthday data array. For example, entries
        // with 4 and 2 items give 6 cells, shown as 3 rows of 2.
        if (AppConstants.jsonFrames != null && AppConstants.jsonFrames.length() > 0) {
            JSONArray jsonArray = AppConstants.jsonFrames;
            if (items != null) {
                items.clear();
            }
            // One try covers every entry: the first one missing "Birthday", "title", "data" or an item
            // key ends parsing, and items added before it are kept.
            try {
                for (int position = 0; position < jsonArray.length(); position++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(position);
                    JSONObject birthdayObject = jsonObj.optJSONObject("Birthday");
                    String title = birthdayObject.getString("title");
                    JSONArray dataArray = birthdayObject.optJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject jsonObject = dataArray.getJSONObject(i);
                        String thumbnail = jsonObject.getString("thumbnail");
                        String imageUrl = jsonObject.getString("image_url");
                        // The value is dropped, but getString still throws when the key is
                        // missing, which ends parsing like the other required keys.
                        jsonObject.getString("Is_Lock");
                        FrameItem frameItem = new FrameItem();
                        // The thumbnail becomes imageUrl, image_url becomes fileName and the
                        // category title becomes folderName.
                        frameItem.imageUrl = thumbnail;
                        frameItem.fileName = imageUrl;
                        frameItem.folderName = title;
                        items.add(frameItem);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Exceptions are swallowed here, such as a host that is not a TabActivity, and the
                // grid then has no adapter.
                gridAdapter = new FrameAdapter(((TabActivity) requireActivity()), items);
                frameGrid.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                frameGrid.setAdapter(gridAdapter);


            } catch (Exception e) {

            }
        } else {
            // No frame list loaded: show the frames already stored on the device

            if (filePaths != null) {
                filePaths.clear();

            }
            File rootPath = new File(requireActivity().getFilesDir().getAbsolutePath(), "root_directory/Frame/Birthday");
            // If the folder is absent, no adapter is set and the empty layout keeps its inflated
            // visibility.
            if (rootPath.isDirectory()) {

                File[] files = rootPath.listFiles();
                for (int i = 0; i < files.length; i++) {
                    filePaths.add(files[i].getAbsolutePath());
                }
                // An empty folder still gets a FileAdapter with no paths, so the grid is blank
                // behind the empty layout.
                if(filePaths.size()==0){
                     emptyLayout.setVisibility(View.VISIBLE);

                }
                FileAdapter fileAdapter = new FileAdapter(((TabActivity) requireActivity()), filePaths);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);

                frameGrid.setAdapter(fileAdapter);
                frameGrid.setLayoutManager(gridLayoutManager);
            }


        }
        // This runs on each view creation, on both paths, and passes a new BirthdayAdListener
        // every time.
        MobileAds.initialize(requireContext(), new BirthdayAdListener());
        return view;
    }


}
