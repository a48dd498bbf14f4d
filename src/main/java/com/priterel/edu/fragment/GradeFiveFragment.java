/*
 * Grade five's page: the grade_five name, and event type 2300 posted on focus.
 */
package com.priterel.edu.fragment;

import com.priterel.edu.R;

public class GradeFiveFragment extends GradeFragment {

    public GradeFiveFragment() {
        super(R.string.grade_five, 2300);
    }
}
