/*
 * Bundles ten string fields for a topic log record, all set by one constructor and stored as
 * given, with no checks for null or empty values.
 */
package com.priterel.edu.model;

public class TopicReportModel {

    public String topicid;
    public String topicname;
    public String deviceid;
    public String platid;
    public String brandid;
    public String mac;
    public String logtype;
    public String device_ip;
    public String version;
    public String device_info;

    /**
     * Three parameters are renamed on the way in: platformid goes to platid, macaddress to mac,
     * and deviceip to device_ip; since all are positional Strings, argument order must match.
     */
    public TopicReportModel(String topicid, String topicname, String deviceid,
                            String platformid, String brandid, String macaddress, String logtype,
                            String deviceip, String version, String deviceinfo) {
        this.topicid = topicid;
        this.topicname = topicname;
        this.deviceid = deviceid;
        this.platid = platformid;
        this.brandid = brandid;
        this.mac = macaddress;
        this.logtype = logtype;
        this.device_ip = deviceip;
        this.version = version;
        this.device_info = deviceinfo;
    }

}
