/*
 * Attaches one click listener to three child views once inflation is done. On a click, it starts
 * the guide activity that matches the clicked id, using the layout's own context.
 */
package com.hy.p.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hy.app.R;
import com.hy.p.activity.Explain5GActivity;
import com.hy.p.activity.ExplainAppActivity;
import com.hy.p.activity.ExplainControlActivity;

/**
 * Holds the three guide entries of the flight screen (home_guide_app, home_guide_control,
 * home_guide_5g, its children in the layout); each opens its guide screen.
 */
public class HomeLayout extends ConstraintLayout implements View.OnClickListener {

    public HomeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation finishes, so the lookups happen here. If an id is
        // missing, findViewById returns null and this call throws.
        findViewById(R.id.home_guide_app).setOnClickListener(this);
        findViewById(R.id.home_guide_control).setOnClickListener(this);
        findViewById(R.id.home_guide_5g).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any id other than the app and control entries falls through to Explain5GActivity.
        Class<?> guide = view.getId() == R.id.home_guide_app ? ExplainAppActivity.class
                : view.getId() == R.id.home_guide_control ? ExplainControlActivity.class : Explain5GActivity.class;
        getContext().startActivity(new Intent(getContext(), guide));
    }
}
