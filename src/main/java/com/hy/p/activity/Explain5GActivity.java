/*
 * Shows the activity_explain_5g layout; ButterKnife.bind routes taps on iv_back to onViewClicked,
 * which finishes the activity so the user returns to the previous screen.
 */
package com.hy.p.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hy.app.R;

/**
 * Guide screen; its back button closes it.
 */
public class Explain5GActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain_5g);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
