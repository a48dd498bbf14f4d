/*
 * Holds a response whose data has an ad string and two lists, onelist and twolist, that share the
 * ChoicenessBean shape.
 */
package com.priterel.edu.model;

import java.util.ArrayList;

public class HomeChoicnessModel {

    public int code;
    public String msg;
    public int cost;
    public int expire;
    public ChoicesData data;

    public class ChoicesData{
        public String ad;
        public ArrayList<ChoicenessBean> onelist;
        public ArrayList<ChoicenessBean> twolist;
    }

    /**
     * v_width and v_pos are stored as Strings rather than numbers, so any layout arithmetic has to
     * convert them first.
     */
    public class ChoicenessBean {
        public String v_intent_type;
        public String v_intent_value;
        public String v_id;
        public String v_name;
        public String v_pos;
        public String v_width;
        public String v_pic_layer;
        public String v_pic_url;
    }

}
