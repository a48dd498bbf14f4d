/*
 * Flat holder of user login fields; every one, including level, exp, balance and deadline, is kept
 * as a String.
 */
package com.priterel.edu.model;

public class LoginResponModel {

    public String id;
    public String avatarurl;
    public String nickname;
    public String token;
    public String level;
    public String exp;
    public String maxexp;
    public String balance;
    public String discount;
    public String deadline;

}
