/*
 * Holds a response whose data wraps a list of name and courseid pairs, alongside code, msg, cost
 * and expire.
 */
package com.priterel.edu.model;

import java.util.ArrayList;

public class CourseEditionModel {

    public int code;
    public String msg;
    public int cost;
    public int expire;
    public CourseEditionData data;

    public class CourseEditionData{
        public ArrayList<Editiondata> datalist;
    }

    public class Editiondata{
        public String name;
        public String courseid;
    }
}
