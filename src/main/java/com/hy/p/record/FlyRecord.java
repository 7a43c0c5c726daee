/*
 * Plain mutable holder for one row of the fly_record table. FlyRecordDao copies each field to and
 * from the column of matching name, and no setter checks its value.
 */
package com.hy.p.record;

/**
 * One finished flight: time "mm:ss", distance flown (m), highest altitude (m), top speed (m/s),
 * photos and videos taken, and the take-off location, "lat,lng" until it has been named.
 */
public class FlyRecord {
    /**
     * Stays 0 until FlyRecordDao.insert stores the record and writes the row id back here, or -1
     * if the insert failed.
     */
    private long id;
    /**
     * Stored as given; nothing here checks the mm:ss form.
     */
    private String time;
    private float distance;
    private float maxAltitude;
    private float maxSpeed;
    private int photoCount;
    private int videoCount;
    /**
     * Replaced in storage through FlyRecordDao.updateLocation when the lat,lng text is given a
     * name.
     */
    private String location;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getMaxAltitude() {
        return maxAltitude;
    }

    public void setMaxAltitude(float maxAltitude) {
        this.maxAltitude = maxAltitude;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
