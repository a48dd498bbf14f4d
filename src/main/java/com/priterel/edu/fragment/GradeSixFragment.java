/*
 * Grade six's page: the grade_six name, and event type 2400 posted on focus.
 */
package com.priterel.edu.fragment;

import com.priterel.edu.R;

public class GradeSixFragment extends GradeFragment {

    public GradeSixFragment() {
        super(R.string.grade_six, 2400);
    }
}
