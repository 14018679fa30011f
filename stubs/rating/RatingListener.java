// Replacement for the rating dialog library's listener (not served by any registry); one interface for the
// names the app gives it (rating.RatingListener, ratedialog.RateDialogListener, cd.b_2).
package rating;

public interface RatingListener {
    /** The user submitted this many stars (1 to 5). */
    void onRatingSelected(int rating);

    /** The dialog went away without a choice. */
    void onDismissed();

    /** The user pressed the negative button. */
    void onCancelled();
}
