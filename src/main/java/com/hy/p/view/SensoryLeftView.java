package com.hy.p.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// SKELETON: to be written.
public class SensoryLeftView extends View {

    public SensoryLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
