package com.hy.p.util;

import android.app.Activity;

/**
 * Ties page-level helpers to the screen that asked for them.
 */
public class PageHelper {
    private final Activity activity;

    private PageHelper(Activity activity) {
        this.activity = activity;
    }

    public static PageHelper getInstance(Activity activity) {
        return new PageHelper(activity);
    }
}
