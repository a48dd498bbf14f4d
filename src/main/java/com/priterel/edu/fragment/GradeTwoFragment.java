/*
 * Grade two's page: the grade_two name, and event type 2099 posted on focus.
 */
package com.priterel.edu.fragment;

import com.priterel.edu.R;

public class GradeTwoFragment extends GradeFragment {

    public GradeTwoFragment() {
        super(R.string.grade_two, 2099);
    }
}
