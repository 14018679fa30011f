/*
 * Builds one list row per font name, showing the row's text in that font. Each row is a font_text
 * layout whose img_preview view gets the typeface loaded from assets at font/english/ plus the
 * name, and is tagged with that asset path. Inflated rows are reused through a ViewHolder kept in
 * the view's tag.
 */
package app.frames;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyrivia.birthdaywishes.R;

public final class FontAdapter extends ArrayAdapter {
    public Context context;
    public String[] fontNames;
    public String fontBasePath;
    public int layoutId = R.layout.font_text;

    public FontAdapter(Context context, String[] fontNames) {
        super(context, R.layout.font_text, fontNames);
        this.context = context;
        this.fontNames = fontNames;
        context.getAssets();
        fontBasePath = "font/english/";
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        View inflate;

        if (convertView == null) {
            // The context must be an Activity, or this cast throws.
            inflate = ((Activity) this.context).getLayoutInflater().inflate(this.layoutId, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.label = inflate.findViewById(R.id.img_preview);
            inflate.setTag(viewHolder);
        } else {
            inflate = convertView;
            viewHolder = (ViewHolder) inflate.getTag();
        }

        try {
            Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), this.fontBasePath + this.fontNames[i]);
            viewHolder.label.setTypeface(typeface);
            viewHolder.label.setTag(this.fontBasePath + this.fontNames[i]);
        } catch (Exception e) {
            // A missing or bad font asset only prints a trace, so a reused row keeps its previous
            // font and tag.
            e.printStackTrace();
        }
        return inflate;
    }

    public static final class ViewHolder {
        public TextView label;
    }

}
