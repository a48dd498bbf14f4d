/*
 * Holds a response in three levels: data wraps a list of FormVideo groups, and each group has a
 * typename, a formtype and a vedioslist of VideoData.
 */
package com.priterel.edu.model;

import java.util.ArrayList;

public class RecomedVideoModel {

    public int code;
    public String msg;
    public int cost;
    public VideosData data;

    public class VideosData {
        public ArrayList<FormVideo> datalist;
    }

    public class FormVideo {
        public String typename;
        public String formtype;
        public ArrayList<VideoData> vedioslist;

        /**
         * Nested in the non-static FormVideo, so each VideoData needs a FormVideo instance;
         * position and the ids are Strings.
         */
        public class VideoData{
            public String iconurl;
            public String topurl;
            public String class_param;
            public String playpath;
            public String videoname;
            public String position;
            public String videoid;
            public String class_id;
            public String class_value;
        }
    }
}
