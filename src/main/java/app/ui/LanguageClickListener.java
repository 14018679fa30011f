/*
 * Handles a tap on a language row and stores it as the adapter's selection. When the adapter has a
 * listener, it switches the default locale and the activity's resource configuration to that
 * language, then puts the language code into a preferences editor. Finally the whole list is
 * redrawn so the marker moves.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivia.birthdaywishes.LanguageActivity;

import java.util.Locale;

import callbacks.LanguageSelectListener;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter.LanguageViewHolder holder;
    public final LanguageAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        int adapterPosition = holder.getAdapterPosition();
        // getAdapterPosition returns NO_POSITION while the holder has no current place in the
        // list; in that case the position captured at bind time is used.
        adapter.selectedPosition = adapterPosition != RecyclerView.NO_POSITION ? adapterPosition : position;
        // This code comes from the bind-time position, but the code applied below comes from
        // selectedPosition; the two match unless the row moved after binding.
        adapter.selectedLangCode = adapter.languages.get(position).getLang_code();

        LanguageAdapter.LanguageSelectListener listener = adapter.listener;

        if (listener != null) {
            String langCode = adapter.languages.get(adapter.selectedPosition).getLang_code();
            // Apply the chosen locale to the language screen and remember it
            LanguageActivity activity = (LanguageActivity) ((LanguageSelectListener) listener).activity;
            Locale locale = new Locale(langCode);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            // Resources read from this activity after this call resolve strings for the new
            // locale.
            activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
            activity.prefsEditor = activity.getSharedPreferences("is_firstTime", Context.MODE_PRIVATE).edit();
            // The language code is only put into the editor here.
            activity.prefsEditor.putString("language_code", langCode);
        }

        // A full refresh is used because both the previously marked row and the newly marked row
        // need rebinding.
        adapter.notifyDataSetChanged();
    }

    public LanguageClickListener(LanguageAdapter adapter, LanguageAdapter.LanguageViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
