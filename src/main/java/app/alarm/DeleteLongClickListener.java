/*
 * On a long press of a reminder row, shows a custom confirmation dialog; its yes button deletes
 * the reminder at this row's position through DeleteClickListener, and its no button gets a
 * MultiScreenClickListener holding the same dialog.
 */
package app.alarm;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.clicklisteners.MultiScreenClickListener;

import com.cyrivia.birthdaywishes.R;

public final class DeleteLongClickListener implements View.OnLongClickListener {
    public final ReminderAdapter adapter;
    public final int position;

    public DeleteLongClickListener(ReminderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        ReminderAdapter adapter = this.adapter;
        final int position = this.position;

        LayoutInflater inflater = LayoutInflater.from(adapter.context);
        View view = inflater.inflate(R.layout.delete_dilog, null);
        Button yes = view.findViewById(R.id.del_yes);
        Button no = view.findViewById(R.id.del_no);
        AlertDialog.Builder alert = new AlertDialog.Builder(adapter.context);
        alert.setView(view);
        alert.setCancelable(true);
        AlertDialog dialog = alert.create();

        // Clearing the window background lets the inflated layout draw its own background in place
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The yes listener receives the dialog so it can dismiss it after deleting.
        yes.setOnClickListener(new DeleteClickListener(adapter, position, dialog));
        no.setOnClickListener(new MultiScreenClickListener(4, dialog));
        // Returning false leaves the long press unconsumed, so the view can still handle it
        // further.
        return false;
    }
}
