/*
 * Fills a RecyclerView with languages. Each row shows the language, its name in parentheses, a
 * flag loaded with Glide, and a marker on the selected row. Selection lives in two public fields,
 * selectedPosition and selectedLangCode. A LanguageClickListener created for each bound row
 * updates these fields and then redraws the whole list. The initial language code comes from the
 * constructor.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrivia.birthdaywishes.Model.LanguageModelClass;
import com.cyrivia.birthdaywishes.R;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<LanguageModelClass> languages;
    public int selectedPosition;
    public String selectedLangCode;
    public LanguageSelectListener listener;


    @Override
    public final int getItemCount() {
        // The language list must not be null.
        return this.languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        LanguageViewHolder h = (LanguageViewHolder) holder;
        h.titleText.setText(this.languages.get(position).getLanguage());
        // A name X is shown as " ( X )".
        h.nameText.setText(" ( " + this.languages.get(position).getName() + " )");
        Glide.with(this.context).load(this.languages.get(position).getImage()).into(h.flagImage);
        if (this.selectedPosition == position) {
            h.downloadImage.setVisibility(View.VISIBLE);
        } else {
            h.downloadImage.setVisibility(View.GONE);
        }

        // This check runs after the position check, so the marker's final visibility depends only
        // on the language code match. selectedLangCode must not be null, or equals throws.
        if (this.selectedLangCode.equals(this.languages.get(position).getLang_code())) {
            h.downloadImage.setVisibility(View.VISIBLE);
        } else {
            h.downloadImage.setVisibility(View.GONE);
        }

        // A new listener is made on each bind and captures this holder and the position at bind
        // time.
        h.itemView.setOnClickListener(new LanguageClickListener(this, h, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new LanguageViewHolder(
                LayoutInflater.from(this.context).inflate(R.layout.language_item, parent, false));
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameText;
        public AppCompatTextView titleText;
        public AppCompatImageView flagImage;
        public AppCompatImageView downloadImage;

        public LanguageViewHolder(View view) {
            // Child views are looked up once per holder and reused each time the holder is
            // rebound.
            super(view);
            this.nameText = view.findViewById(R.id.tv_langNM);
            this.titleText = view.findViewById(R.id.tv_language);
            RelativeLayout relativeLayout = view.findViewById(R.id.rl_main);
            this.flagImage = view.findViewById(R.id.flag_image);
            this.downloadImage = view.findViewById(R.id.download);
            View view1 = view.findViewById(R.id.view);

        }
    }

    /**
     * Declares no methods; the click listener casts it to a different type to reach an activity.
     */
    public interface LanguageSelectListener {
    }
    public LanguageAdapter(Context context, ArrayList<LanguageModelClass> languageModels, String langCode) {
        this.context = context;
        this.languages = languageModels;
        // selectedPosition stays at its default of 0 until a row is clicked.
        this.selectedLangCode = langCode;
    }
}
