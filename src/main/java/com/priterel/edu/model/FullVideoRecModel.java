/*
 * Holds a response whose data has a t_img string and a list of MVdata video entries.
 */
package com.priterel.edu.model;

import java.util.ArrayList;

public class FullVideoRecModel {

    public int code;
    public String msg;
    public int cost;
    public int expire;
    public MVsData data;

    public class MVsData {
        public String t_img;
        public ArrayList<MVdata> datalist;
    }

    /**
     * Unlike the MVdata classes in HomeMVModel and TopicModel, this one carries v_screen_shot and
     * has no v_pic or v_author.
     */
    public class MVdata {
        public String v_id;
        public String v_name;
        public String v_url;
        public String v_type;
        public String v_pos;
        public String v_screen_shot;
        public String v_duration;
    }

}
