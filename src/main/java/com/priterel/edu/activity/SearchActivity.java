/*
 * Shows the search layout; it has no logic beyond inflating activity_search.
 */
package com.priterel.edu.activity;

import android.app.Activity;
import android.os.Bundle;

import com.priterel.edu.R;

public class SearchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }
}
