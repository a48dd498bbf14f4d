/*
 * Shows the exit prompt; confirm posts event 9999 on the default EventBus, and both buttons close
 * the screen.
 */
package com.priterel.edu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.priterel.edu.R;
import com.priterel.edu.model.MsgEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks before the app ends: confirm posts MsgEvent(9999), which the main screen ends the app on.
 */
public class ExitActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // EventBus posts aren't sticky, so only subscribers registered when confirm is pressed
        // receive 9999.
        if (view.getId() == R.id.confirm) {
            EventBus.getDefault().post(new MsgEvent(9999));
        }
        // Reached for confirm and cancel alike, so cancel closes the screen and posts nothing.
        finish();
    }
}
