package com.hy.p.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Side view of the flight screen; the layout keeps it hidden.
 */
public class SensoryLeftView extends View {

    public SensoryLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
