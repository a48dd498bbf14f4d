/*
 * Holds the pay host name as an instance field, so callers need an instance to read it.
 */
package com.priterel.paylibrary.http;

public class InitiaConstants {

    /** The pay host: the socket dials it, and the create and order URLs name it. */
    public final String INITIA_IP_HOSTADDRESS = "qr.paylib.example";
}
