/*
 * Holds a serializable video detail response: status fields plus a VideoDetail with descriptive
 * strings and two lists, vcountlist of CountData and reclist of RecData.
 */
package com.priterel.edu.model;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoDetailModel implements Serializable {

    public int code;
    public String msg;
    public int cost;
    public int expire;
    public VideoDetail data;

    /**
     * Non-static inner classes keep a hidden reference to their VideoDetailModel, so serializing
     * any of them also writes that outer object; this works only because the outer class is
     * Serializable too.
     */
    public class VideoDetail implements Serializable {
        public String v_id;
        public String v_name;
        public String v_bkg;
        public String v_info;
        public String v_pic;
        public String v_type;
        public String v_playurl;
        public String v_cur;
        public ArrayList<CountData> vcountlist;
        public ArrayList<RecData> reclist;
    }

    public class CountData implements Serializable {
        public String v_id;
        public String v_url;
        public String v_name;
        public String v_type;
    }

    //推荐数据
    public class RecData implements Serializable {
        public String v_id;
        public String v_name;
        public String v_pic;
        public String v_url; //播放路径
        public String v_duration; //播放时长
        /**
         * grade, unitname, courseid, courseedition and course are all plain Strings, stored as
         * received.
         */
        public String grade;
        public String unitname;
        public String courseid;
        public String courseedition;
        public String course;
        public String v_type;
        public String v_pos;
    }

}
