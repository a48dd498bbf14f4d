/*
 * Holds a response whose data splits units into two lists, basicslist and enhancedlist, both of
 * the same Unitdata shape.
 */
package com.priterel.edu.model;

import java.util.ArrayList;

public class CourseUnitModel {

    public int code;
    public String msg;
    public int cost;
    public int expire;
    public CourseData data;

    public class CourseData{
        public ArrayList<Unitdata> basicslist;
        public ArrayList<Unitdata> enhancedlist;
    }

    public class Unitdata {
        public String unit_name;
        public String unit_id;
        public String unit_pic;
    }

}
