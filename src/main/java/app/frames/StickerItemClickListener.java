package app.frames;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.cyrivia.birthdaywishes.frame_module.StickerActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Returns the tapped sticker to the editor: the sticker names and the tapped index go into
 * AppConstants, which the editor reads in onActivityResult.
 */
public final class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final StickerActivity activity;

    public StickerItemClickListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppConstants.frameFolders = new ArrayList<>(Arrays.asList(activity.sticker));
        AppConstants.selectedIndex = position;
        AppConstants.selectedCount = 0;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
