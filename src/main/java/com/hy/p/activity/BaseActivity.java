package com.hy.p.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.hy.p.sound.SoundPoolHelper;

/**
 * Common base of the app's AppCompat screens. Each screen loads the click sound into
 * soundPoolHelper in onCreate and plays it from its click handler.
 */
public class BaseActivity extends AppCompatActivity {
    protected SoundPoolHelper soundPoolHelper;
}
