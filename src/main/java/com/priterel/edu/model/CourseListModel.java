/*
 * Holds a serializable response: status fields plus a VideoDetail that carries a name and a list
 * of CourseData entries.
 */
package com.priterel.edu.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseListModel implements Serializable {

    public int code;
    public String msg;
    public int cost;
    public int expire;
    public VideoDetail data;

    /**
     * As a non-static inner class, each VideoDetail keeps a hidden reference to its
     * CourseListModel, so serializing it also writes that outer object.
     */
    public class VideoDetail implements Serializable {
        public String v_name;
        public ArrayList<CourseData> vcountlist;
    }

    public class CourseData implements Serializable {
        public String v_id;
        public String v_url;
        public String v_name;
        public String v_type;
    }

}
