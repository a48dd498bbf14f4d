/*
 * Holds a response whose data lists PayItem entries that carry fewer fields than
 * PayInfoModel.PayItem.
 */
package com.priterel.edu.model;

import java.util.ArrayList;

public class PayStatusModel {
    public int code;
    public String msg;
    public int cost;
    public int expire;
    public PayData data;

    public class PayData{
        public ArrayList<PayItem> datalist;
    }

    /**
     * This class is distinct from PayInfoModel.PayItem despite the same simple name, so the two
     * types are not interchangeable.
     */
    public static class PayItem{
        public String p_id;
        public String p_name;
        public String p_price;
        public String p_type;
        public String p_end;
    }
}
