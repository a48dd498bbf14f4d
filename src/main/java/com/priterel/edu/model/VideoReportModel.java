/*
 * Bundles fifteen string fields for a video log record through two constructors that differ only
 * in topicid. Both store each argument as given, with no checks, and rename a few parameters on
 * the way in.
 */
package com.priterel.edu.model;

public class VideoReportModel {

    public String videoid;
    public String duration;
    public String totaltime;
    public String topicid;
    public String topicname;
    public String position;
    public String deviceid;
    public String platid;
    public String brandid;
    public String mac;
    public String logtype;
    public String videoname;
    public String device_ip;
    public String version;
    public String device_info;

    /**
     * Has no topicid parameter, so topicid stays null; because the fourteen Strings are
     * positional, the fourth argument goes into topicname.
     */
    public VideoReportModel(String videoid, String duration,
                            String totaltime, String topicname, String position, String deviceid,
                            String platformid, String brandid, String macaddress, String logtype,
                            String videoname, String deviceip, String version, String sysversion) {
        this.videoid = videoid;
        this.duration = duration;
        this.totaltime = totaltime;
        this.topicname = topicname;
        this.position = position;
        this.deviceid = deviceid;
        this.platid = platformid;
        this.brandid = brandid;
        this.mac = macaddress;
        this.logtype = logtype;
        this.videoname = videoname;
        this.device_ip = deviceip;
        this.version = version;
        // The argument named sysversion is stored in device_info, not in version.
        this.device_info = sysversion;
    }

    /**
     * Takes topicid as the fourth argument and otherwise sets the same fields as the other
     * constructor. Since every parameter is a String, a 14-argument call resolves to the first
     * constructor and a 15-argument call to this one.
     */
    public VideoReportModel(String videoid, String duration,
                            String totaltime, String topicid, String topicname, String position,
                            String deviceid, String platformid, String brandid, String macaddress,
                            String logtype, String videoname, String deviceip, String version, String sysversion) {
        this.videoid = videoid;
        this.duration = duration;
        this.totaltime = totaltime;
        this.topicid = topicid;
        this.topicname = topicname;
        this.position = position;
        this.deviceid = deviceid;
        this.platid = platformid;
        this.brandid = brandid;
        this.mac = macaddress;
        this.logtype = logtype;
        this.videoname = videoname;
        this.device_ip = deviceip;
        this.version = version;
        this.device_info = sysversion;
    }

}
