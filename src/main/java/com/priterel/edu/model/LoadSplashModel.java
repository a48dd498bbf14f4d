/*
 * Holds a response whose data carries a picture string, an int res_id and an md5 string.
 */
package com.priterel.edu.model;

public class LoadSplashModel {

    public int code;
    public String msg;
    public int cost;
    public SpalshP data;

    public class SpalshP{
        public String pic;
        public int res_id;
        public String md5;
    }

}
