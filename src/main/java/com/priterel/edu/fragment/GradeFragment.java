/*
 * Base for the six grade pages: each subclass passes a name string resource and an event type.
 * onCreateView shows the name and keeps the content view; when that view gains focus, the event
 * type goes out as a MsgEvent on the default EventBus. onKeyDown works only after onCreateView has
 * set content, and until then it uses no key. Pressing DOWN in the tests moves focus into grade
 * four's content, after which the main screen's eventType reads 2200.
 */
package com.priterel.edu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.edu.app.base.KeyHandler;
import com.priterel.edu.R;
import com.priterel.edu.model.MsgEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * One grade's page. When its content takes focus it posts its event type, which tells the main
 * screen which tab UP goes back to.
 */
public class GradeFragment extends Fragment implements KeyHandler {

    /**
     * A string resource id, passed straight to TextView.setText(int).
     */
    public int gradeNameId;
    /**
     * The value this page posts when its content takes focus; each grade uses its own.
     */
    public int eventType;
    public View content;

    public GradeFragment(int gradeNameId, int eventType) {
        this.gradeNameId = gradeNameId;
        this.eventType = eventType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.fragment_grade, container, false);
        ((TextView) page.findViewById(R.id.grade_name)).setText(gradeNameId);
        // Kept in a field so onKeyDown can move focus here.
        content = page.findViewById(R.id.grade_content);
        content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Posts only on gaining focus, so losing focus sends nothing.
                if (hasFocus) {
                    EventBus.getDefault().post(new MsgEvent(eventType));
                }
            }
        });
        return page;
    }

    /**
     * DOWN from the tabs moves focus into this page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && content != null && !content.hasFocus()) {
            // Returns requestFocus's result, so if focus can't move the key counts as unused and
            // the activity keeps it.
            return content.requestFocus();
        }
        // All keys but DOWN are left to the activity.
        return false;
    }
}
