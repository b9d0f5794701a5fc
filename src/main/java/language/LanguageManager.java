/*
 * Builds a fresh list of code and display-name pairs on each call. The list index is what the
 * language dialog passes back, so this order must change only together with the dialog's entries.
 */
package language;

import java.util.ArrayList;

import shared.LanguageItem;

/**
 * The languages the app is translated into, in the order of R.array.languages, which the language
 * dialog lists by index.
 */
public final class LanguageManager {
    public LanguageManager(Object owner) {
    }

    public static ArrayList getLanguages() {
        ArrayList<LanguageItem> languages = new ArrayList<>();
        languages.add(new LanguageItem("en", "English"));
        languages.add(new LanguageItem("es", "Español"));
        languages.add(new LanguageItem("fr", "Français"));
        languages.add(new LanguageItem("de", "Deutsch"));
        return languages;
    }
}
