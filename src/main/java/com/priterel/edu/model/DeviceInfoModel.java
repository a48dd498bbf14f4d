/*
 * Bundles fifteen device descriptors as strings, all set in one constructor call; nothing is
 * validated, so any argument may be null or empty and is stored as given.
 */
package com.priterel.edu.model;

public class DeviceInfoModel {

    public String apilevel;
    public String osmodel;
    public String devname;
    public String sn;
    public String imei;
    public String buildboard;
    public String model;
    public String manufacturer;
    public String devicetype;
    public String totalmem;
    public String diskspace;
    public String cpuname;
    public String cpuabi;
    public String carrier;
    public String ua;

    /**
     * Arguments are positional and all of type String, so swapping two of them still compiles;
     * callers must pass them in exactly this order.
     */
    public DeviceInfoModel(String apilevel, String osmodel, String devname, String sn,
                           String imei, String buildboard, String model, String manufacturer,
                           String devicetype, String totalmem, String diskspace, String cpuname,
                           String cpuabi, String carriername, String useragent) {
        this.apilevel = apilevel;
        this.osmodel = osmodel;
        this.devname = devname;
        this.sn = sn;
        this.imei = imei;
        this.buildboard = buildboard;
        this.model = model;
        this.manufacturer = manufacturer;
        this.devicetype = devicetype;
        this.totalmem = totalmem;
        this.diskspace = diskspace;
        this.cpuname = cpuname;
        this.cpuabi = cpuabi;
        // The parameter carriername lands in the field carrier, and useragent in ua, so these
        // fields do not share their parameters' names.
        this.carrier = carriername;
        this.ua = useragent;
    }

}
