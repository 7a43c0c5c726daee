package com.hy.p.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Virtual stick of the flight screen; MainActivity shows and hides it.
 */
public class RockerControlView extends View {

    public RockerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
