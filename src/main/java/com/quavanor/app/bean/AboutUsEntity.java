/*
 * Plain serializable holder for about-us text plus a phone number and an email address.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class AboutUsEntity implements Serializable {

    public String about;
    public String phone;
    public String email;
}
