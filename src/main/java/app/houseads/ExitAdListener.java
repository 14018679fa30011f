package app.houseads;

import android.app.AlertDialog;
import android.view.View;

import com.cyrivia.birthdaywishes.houseAdd.HouseAds;

/**
 * Cancel button of the house-ads exit dialog: closes the dialog and stays.
 */
public final class ExitAdListener implements View.OnClickListener {
    public final HouseAds activity;
    public final AlertDialog dialog;

    public ExitAdListener(HouseAds activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
