/*
 * Applies the chosen language at once and keeps it. which indexes getLanguages(), so that list
 * must match the dialog's entries.
 */
package listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;

import java.util.Locale;

import language.LanguageManager;

import shared.LanguageItem;

/**
 * Single-choice list of the language dialog (kind 2). The chosen code is saved under "language",
 * applied to the app's resources, and the screen is recreated in that language.
 */
public final class LanguageChoiceListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public LanguageChoiceListener(LanguageManager manager, int kind, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String code = ((LanguageItem) LanguageManager.getLanguages().get(which)).code;
        // Saved in the preferences file named after the package, the same file FavouriteStore
        // uses.
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit().putString("language", code).apply();
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        // A copy of the current configuration is edited, so only the locale changes before it is
        // pushed to the resources.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(locale);
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        dialog.dismiss();
        // recreate rebuilds the activity so its views reload their strings in the new locale.
        activity.recreate();
    }
}
