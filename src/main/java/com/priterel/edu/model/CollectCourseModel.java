/*
 * Holds a paged course-list response: status fields with no expire, a totalpage count, and data
 * wrapping a list of CollCourse entries.
 */
package com.priterel.edu.model;

import java.util.ArrayList;

public class CollectCourseModel {

    public int code;
    public String msg;
    public int cost;
    public int totalpage;
    public CollCourseData data;

    /**
     * Non-static inner class, so creating one directly needs an enclosing CollectCourseModel
     * instance.
     */
    public class CollCourseData {
        public ArrayList<CollCourse> courselist;
    }

    public class CollCourse{
        public String v_id;
        public String v_name;
        public String v_url;
        public String v_pub;
    }
}
