/*
 * Holds the five strings of one ad report, which AdvertModel copies into the adReport body under
 * the same keys.
 */
package com.peldevo.bunny.block.model.request;

/**
 * An ad report: who showed which ad where, and to whom.
 */
public class AdvertRequest {
    /**
     * Fields start null, and JSONObject.put with a null value drops the key, so an unset field is
     * left out of the report.
     */
    private String advertiser;
    private String advertview;
    private String mode;
    private String type;
    private String uid;

    public String getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public String getAdvertview() {
        return advertview;
    }

    public void setAdvertview(String advertview) {
        this.advertview = advertview;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
