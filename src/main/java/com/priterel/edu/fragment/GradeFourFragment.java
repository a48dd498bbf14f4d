/*
 * Grade four's page: the grade_four name, and event type 2200 posted on focus.
 */
package com.priterel.edu.fragment;

import com.priterel.edu.R;

public class GradeFourFragment extends GradeFragment {

    public GradeFourFragment() {
        super(R.string.grade_four, 2200);
    }
}
