package com.hy.p.locale;

import android.content.Context;

import java.util.Locale;

public class LocaleUtil {

    /**
     * True when the app's current configuration asks for Chinese.
     */
    public static boolean isChinese(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage());
    }
}
