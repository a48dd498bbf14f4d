/*
 * Holds a response shaped like HomeMVModel, except that MVdata is static and its v_type is an int.
 */
package com.priterel.edu.model;

import java.util.ArrayList;

public class HomeMVTopicModel {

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
     * Being static, MVdata can be created without a HomeMVTopicModel instance; an unset v_type
     * defaults to 0.
     */
    public static class MVdata {
        public String v_id;
        public String v_name;
        public String v_url;
        public String v_pic;
        public int v_type;
        public String v_pos;
        public String v_duration;
        public String v_author;
    }

}
