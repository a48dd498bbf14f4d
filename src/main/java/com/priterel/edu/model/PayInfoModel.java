/*
 * Holds a response whose data has a p_bkg string and a list of PayItem entries, each a set of
 * product strings.
 */
package com.priterel.edu.model;

import java.util.ArrayList;

public class PayInfoModel {

    public int code;
    public String msg;
    public int cost;
    public int expire;
    public PayData data;

    public class PayData{
        public ArrayList<PayItem> datalist;
        public String p_bkg;
    }

    /**
     * Static, unlike PayData, so a PayItem can be created on its own; p_price is a String, not a
     * number.
     */
    public static class PayItem{
        public String p_id;
        public String p_name;
        public String p_price;
        public String p_desc;
        public String p_type;
        public String p_end;
        public String p_msg;
        public String p_normal;
        public String p_des_pic;
        public String p_focus;
    }
}
