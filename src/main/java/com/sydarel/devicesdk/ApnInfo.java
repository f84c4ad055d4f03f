/*
 * A plain mutable holder: fields start as null or 0 and setters store any value unchecked. The
 * tests set the long form with authtype 2 and expect p4gGetApn2 to return all four values
 * unchanged.
 */
package com.sydarel.devicesdk;

/**
 * APN settings read back by p4gGetApn2: the four values that p4gSetApn's long form sets.
 */
public final class ApnInfo {

    private String apn;
    private String username;
    private String password;
    private int authtype;

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getAuthtype() {
        return authtype;
    }

    public void setAuthtype(int authtype) {
        this.authtype = authtype;
    }
}
