/*
 * Holds a paged search response: status fields, a totalpage count, and data wrapping a list of
 * SearchResult entries.
 */
package com.priterel.edu.model;

import java.util.ArrayList;

public class SearchInfoModel {

    public int code;
    public String msg;
    public int cost;
    public int expire;
    public SearchData data;
    /**
     * Sits beside data at the top level rather than inside SearchData; when unset, its value is 0.
     */
    public int totalpage;

    public class SearchData {
        public ArrayList<SearchResult> datalist;
    }

    public class SearchResult {
        public String v_id;
        public String v_name;
        public String v_url;
        public String v_type;
        public String v_pic;
    }
}
