package shared;

/**
 * One entry of the language list: its locale code and the name shown for it.
 */
public final class LanguageItem {
    public final String code;

    public LanguageItem(String code, String name) {
        this.code = code;
    }
}
