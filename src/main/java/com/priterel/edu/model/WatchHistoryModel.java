/*
 * Holds four video strings, v_id, v_name, v_type and v_url, and has only the default constructor.
 */
package com.priterel.edu.model;

public class WatchHistoryModel {

    public String v_id;
    public String v_name;
    public String v_type;
    public String v_url;

}
