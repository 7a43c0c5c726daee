package com.hy.p.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pad of the flight screen's trail mode; MainActivity shows it while trail mode is on.
 */
public class TrailLayoutView extends View {

    public TrailLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
