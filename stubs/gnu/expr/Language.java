// Stand-in for the Kawa runtime's Language: keeps the current language.
package gnu.expr;

public class Language {
    static Language current;

    public static void setDefaults(Language language) {
        current = language;
    }
}
