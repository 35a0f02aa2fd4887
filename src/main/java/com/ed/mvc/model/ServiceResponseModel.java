/*
 * Record of a service message and its reply, with ids and two date strings.
 */
package com.ed.mvc.model;

public class ServiceResponseModel {

    public int no;
    public String sc_contents;
    public String reply_contents;
    public String sc_dt;
    public String admin_dt;
    public int sc_no;

}
