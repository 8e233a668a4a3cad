/*
 * Holds one ad log entry as plain strings, with no checks: the slot id and ad format, then either
 * the shown ad's show id, eCPM and extension, or an error's info and event. Every field starts as
 * null and is set through its setter.
 */
package com.solsavio.sdk.net.model;

/**
 * One ad log: the slot and format, and either the show (show id, eCPM, extension) or the error
 * (info, event).
 */
public class GrADSlot {

    private String slotID;
    private String adFormat;
    /**
     * The eCPM is held as text, not as a number, and is not parsed here.
     */
    private String ecpm;
    private String showID;
    private String extension;
    private String info;
    private String event;

    public String getSlotID() {
        return slotID;
    }

    public void setSlotID(String slotID) {
        this.slotID = slotID;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public void setAdFormat(String adFormat) {
        this.adFormat = adFormat;
    }

    public String getEcpm() {
        return ecpm;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getShowID() {
        return showID;
    }

    public void setShowID(String showID) {
        this.showID = showID;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
