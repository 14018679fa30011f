// Replacement for the rating dialog library's dialog (not served by any registry), under the compiled name
// the app uses: shows five stars with a note for the chosen one; submit hands the rating to the host activity
// (a rating.RatingListener), the negative button and dismissal tell it too.
package ad;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import rating.RatingListener;

public final class b_2 extends DialogFragment {
    /** The library's companion object; the app only checks it is there. */
    public static final Object I0 = new Object();
    private boolean answered;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        a_2.a_3 data = (a_2.a_3) requireArguments().getSerializable("data");
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);

        TextView title = new TextView(requireContext());
        title.setText(data.u.resolve(requireContext()));
        title.setTextSize(20);
        if (data.B != 0) {
            title.setTextColor(ContextCompat.getColor(requireContext(), data.B));
        }
        content.addView(title);
        TextView description = new TextView(requireContext());
        description.setText(data.v.resolve(requireContext()));
        content.addView(description);
        RatingBar stars = new RatingBar(requireContext());
        stars.setNumStars(5);
        stars.setStepSize(1);
        if (data.z != 0) {
            stars.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), data.z)));
        }
        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        content.addView(stars, wrap);
        TextView note = new TextView(requireContext());
        content.addView(note);
        stars.setOnRatingBarChangeListener((bar, value, fromUser) -> {
            int index = Math.round(value) - 1;
            note.setText(index >= 0 && index < data.notes.size() ? data.notes.get(index) : "");
        });

        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setView(content)
                .setPositiveButton(data.r.resolve(requireContext()), (d, which) -> {
                    answered = true;
                    RatingListener listener = listener();
                    if (listener != null && stars.getRating() >= 1) {
                        listener.onRatingSelected(Math.round(stars.getRating()));
                    }
                })
                .setNegativeButton(data.s.resolve(requireContext()), (d, which) -> {
                    answered = true;
                    RatingListener listener = listener();
                    if (listener != null) {
                        listener.onCancelled();
                    }
                })
                .create();
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        RatingListener listener = listener();
        if (!answered && listener != null) {
            listener.onDismissed();
        }
    }

    private RatingListener listener() {
        return getActivity() instanceof RatingListener ? (RatingListener) getActivity() : null;
    }
}
