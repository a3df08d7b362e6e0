package com.valrotia.radiationdetector;

/**
 * One radiation measurement: when it was taken, its counts per minute and dose rate, and where.
 */
public class Rad {
    private long millis;
    private int cpm;
    private double usvh;
    private double lat;
    private double lng;

    public Rad(long millis, int cpm, double usvh, double lat, double lng) {
        this.millis = millis;
        this.cpm = cpm;
        this.usvh = usvh;
        this.lat = lat;
        this.lng = lng;
    }

    public long getMillis() {
        return millis;
    }

    public int getCpm() {
        return cpm;
    }

    public double getUsvh() {
        return usvh;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
