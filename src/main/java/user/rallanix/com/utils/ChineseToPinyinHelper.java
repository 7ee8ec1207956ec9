package user.rallanix.com.utils;

import android.icu.text.Transliterator;

/**
 * Spells Chinese text in pinyin (without tones or spaces), for sorting names by letter.
 */
public class ChineseToPinyinHelper {
    private static final ChineseToPinyinHelper instance = new ChineseToPinyinHelper();
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static ChineseToPinyinHelper getInstance() {
        return instance;
    }

    public String getPinyin(String text) {
        return transliterator.transliterate(text).replace(" ", "");
    }
}
