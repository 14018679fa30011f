package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.cyrivia.birthdaywishes.LanguageActivity;

import java.util.Locale;

import callbacks.LanguageSelectListener;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter.LanguageViewHolder Holder;
    public final LanguageAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        LanguageAdapter.LanguageViewHolder gotHolder = this.Holder;
        int positionHolder = this.position;
        LanguageAdapter a = this.adapter;

        // The holder's current adapter position can differ from the bound position kept in this
        // listener.
        int adapterPosition = gotHolder.getAdapterPosition();
        a.selectedPosition = adapterPosition != -1 ? adapterPosition : positionHolder;
        a.selectedLangCode = a.languages.get(positionHolder).getLang_code();

        LanguageAdapter.LanguageSelectListener listener = a.listener;

        if (listener != null) {
            String langCode = a.languages.get(a.selectedPosition).getLang_code();
            // Apply the chosen locale to the language screen and remember it
            LanguageActivity activity = (LanguageActivity) ((LanguageSelectListener) listener).activity;
            Locale locale = new Locale(langCode);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
            // The edits to the "is_firstTime" preferences stay in the activity's editor field.
            activity.prefsEditor = activity.getSharedPreferences("is_firstTime", Context.MODE_PRIVATE).edit();
            activity.prefsEditor.putString("language_code", langCode);
        }

        // Rebinding every row moves the selection tick to the clicked language.
        a.notifyDataSetChanged();
    }

    public LanguageClickListener(LanguageAdapter adapter, LanguageAdapter.LanguageViewHolder holder, int position) {
        this.adapter = adapter;
        this.Holder = holder;
        this.position = position;
    }
}
