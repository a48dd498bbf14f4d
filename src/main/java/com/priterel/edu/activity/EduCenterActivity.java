/*
 * Fills the user center's name, deadline and avatar from the intent extras "username", "deadline"
 * and "usericon".
 */
package com.priterel.edu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.priterel.edu.R;

/**
 * The user center: shows the stored user that the main screen hands on.
 */
public class EduCenterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_center);
        // A missing extra gives null, and a TextView shows null text as empty.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.username)).setText(intent.getStringExtra("username"));
        ((TextView) findViewById(R.id.deadline)).setText(intent.getStringExtra("deadline"));
        // Glide loads the avatar URL off the main thread and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load(intent.getStringExtra("usericon")).into((ImageView) findViewById(R.id.usericon));
    }
}
