/*
 * Holds a response whose data has a t_img string and a list of MVdata entries; this MVdata has no
 * v_author.
 */
package com.priterel.edu.model;

import java.util.ArrayList;

public class TopicModel {

    public int code;
    public String msg;
    public int cost;
    public int expire;
    public MVsData data;

    public class MVsData {
        public String t_img;
        public ArrayList<MVdata> datalist;
    }

    public class MVdata {
        public String v_id;
        public String v_name;
        public String v_url;
        public String v_pic;
        /**
         * v_type is a String here, as in HomeMVModel.
         */
        public String v_type;
        public String v_pos;
        public String v_duration;
    }
}
