/*
 * Bundles user, device and client strings with a list of VideoRecData entries, all set through the
 * constructors.
 */
package com.priterel.edu.model;

import java.util.ArrayList;

public class VideoBrowseModel {

    public String userid;
    public String devid;
    public String display;
    public String client_status;
    public ArrayList<VideoRecData> data;
    public String rec_type;
    public String platformid;
    public String brandid;
    public String version;

    public VideoBrowseModel(String userid, String devid, String display,
                            String client_status, ArrayList<VideoRecData> data, String rec_type,
                            String platformid, String brandid, String version) {
        this.userid = userid;
        this.devid = devid;
        this.display = display;
        this.client_status = client_status;
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // here; a null list is stored as null.
        this.data = data;
        this.rec_type = rec_type;
        this.platformid = platformid;
        this.brandid = brandid;
        this.version = version;
    }

    /**
     * Static, so entries can be built and collected into a list before the VideoBrowseModel
     * constructor is called.
     */
    public static class VideoRecData {
        public String vid;
        public String position;
        public String typename;
        public String imgurl;
        public String rec_class;

        public VideoRecData(String vid, String position, String typename, String imgurl, String rec_class) {
            this.vid = vid;
            this.position = position;
            this.typename = typename;
            this.imgurl = imgurl;
            this.rec_class = rec_class;
        }
    }

}
