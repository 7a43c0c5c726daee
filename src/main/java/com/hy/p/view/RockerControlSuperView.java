package com.hy.p.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

// SKELETON: to be written.
public class RockerControlSuperView extends FrameLayout {

    public RockerControlSuperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
