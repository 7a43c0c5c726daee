package com.hy.p.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

// SKELETON: to be written.
public class HomeLayout extends ConstraintLayout {

    public HomeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
