/*
 * Holds a home-page response in three levels: RecomData has two ad strings and a list of MRecome
 * blocks, and each block has template and name strings plus a list of RecomeItemData items.
 */
package com.priterel.edu.model;

import java.util.ArrayList;

public class HomeAlbumModel {

    public int code;
    public String msg;
    public int cost;
    public int expire;
    public RecomData data;

    public class RecomData {
        public String ad;
        public String ad_dangbei;
        public ArrayList<MRecome> datalist;
    }

    public class MRecome {
        public String template;
        public String block_name;
        public String visible_name;
        public ArrayList<RecomeItemData> item;

        /**
         * Nested inside the non-static MRecome, so each instance is tied to an MRecome, which is
         * in turn tied to a HomeAlbumModel.
         */
        public class RecomeItemData {
            public String v_intent_type;
            public String v_intent_value;
            public String v_id;
            public String v_name;
            public String v_pos;
            public String v_pic_layer;
            public String v_pic_url;
            public String v_islogin;
            public String v_type;
        }
    }

}
