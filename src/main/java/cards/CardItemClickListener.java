/*
 * On a tap, replaces the shared AppConstants.frameFolders with the activity's asset names, records
 * the tapped position as selectedIndex, resets selectedCount and closes CardActivity with
 * RESULT_OK.
 */
package cards;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.cyrivia.birthdaywishes.bdaycard.CardActivity;

import java.util.Arrays;

import app.frames.AppConstants;

/** A card template: hands its name (frameFolders at selectedIndex) back to the card editor. */
public final class CardItemClickListener implements AdapterView.OnItemClickListener {
    public final CardActivity activity;

    public CardItemClickListener(CardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing first leaves the list holding only this activity's names, so selectedIndex
        // counts from the first of them.
        AppConstants.frameFolders.clear();
        AppConstants.frameFolders.addAll(Arrays.asList(activity.assetNames));
        AppConstants.selectedIndex = position;
        AppConstants.selectedCount = 0;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
