/*
 * Grade three's page: the grade_three name, and event type 2100 posted on focus.
 */
package com.priterel.edu.fragment;

import com.priterel.edu.R;

public class GradeThreeFragment extends GradeFragment {

    public GradeThreeFragment() {
        super(R.string.grade_three, 2100);
    }
}
