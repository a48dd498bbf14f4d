/*
 * Grade one's page: the grade_one name, and event type 2098 posted on focus.
 */
package com.priterel.edu.fragment;

import com.priterel.edu.R;

public class GradeOneFragment extends GradeFragment {

    public GradeOneFragment() {
        super(R.string.grade_one, 2098);
    }
}
