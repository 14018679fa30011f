package cardedit;

import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;

/** The first tutorial prompt: a tap on its target goes on with the rest of the sequence. */
public final class TargetCallback extends TapTargetView.Listener {
    public final TapTargetSequence sequence;

    public TargetCallback(TapTargetSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public void onTargetClick(TapTargetView view) {
        super.onTargetClick(view);
        sequence.start();
    }
}
