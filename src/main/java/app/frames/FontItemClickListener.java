package app.frames;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.cyrivia.birthdaywishes.frame_module.TextActivity;

/**
 * Applies the tapped font to the sample and keeps its asset path in the sample's tag, which Done
 * returns.
 */
public final class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final TextActivity activity;

    public FontItemClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FontAdapter.ViewHolder holder = (FontAdapter.ViewHolder) view.getTag();
        String path = holder.label.getTag().toString();
        activity.txtSample.setTypeface(Typeface.createFromAsset(activity.getAssets(), path));
        activity.txtSample.setTag(path);
    }
}
