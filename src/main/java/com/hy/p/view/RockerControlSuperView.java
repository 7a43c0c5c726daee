package com.hy.p.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Holds the flight screen's sticks and the trail pad.
 */
public class RockerControlSuperView extends FrameLayout {

    public RockerControlSuperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
