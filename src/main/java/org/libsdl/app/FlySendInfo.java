/*
 * Holds one set of aircraft command values: seventeen int flags and settings plus a list of route
 * points. They are read and written only through getters and setters, with no checks or side
 * effects. MainActivityTest reads the command packet as seventeen ints whose indices match these
 * fields by name and order. Route points travel in a separate route packet: a point count, then
 * coordinates.
 */
package org.libsdl.app;

import com.hy.p.model.RoutePoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Command state sent to the aircraft by FlightManager.send. Pulses are set to 1, sent, then set
 * back to 0 and sent again.
 */
public class FlySendInfo {
    /**
     * Field order matches the packet indices MainActivityTest uses: takeOff is 2, emergencyStop 4,
     * speedLevel 7, gpsMode 10, takePhoto 12, recordVideo 13, and circleFly, circleRadius and
     * circleClockwise 14 to 16.
     */
    private int levelCor;
    private int magCor;
    private int takeOff;
    private int landing;
    private int emergencyStop;
    private int returnHome;
    private int unlock;
    /**
     * This is a level, not a pulse: in MainActivityTest, two taps on the speed button give two
     * packets, and the second carries 2 here.
     */
    private int speedLevel;
    private int palmMode;
    private int followMode;
    private int gpsMode;
    private int switchCamera;
    private int takePhoto;
    private int recordVideo;
    private int circleFly;
    /**
     * The circle send in MainActivityTest carries 120 here, with circleFly 1 and circleClockwise
     * 1. A second later circleFly is back to 0.
     */
    private int circleRadius;
    private int circleClockwise;
    /**
     * Starts as an empty list, so getRoutePoints returns null only after setRoutePoints(null). The
     * getter hands out the live list, so adding to it changes this object's state.
     */
    private List<RoutePoint> routePoints = new ArrayList<>();

    public int getLevelCor() {
        return levelCor;
    }

    public void setLevelCor(int levelCor) {
        this.levelCor = levelCor;
    }

    public int getMagCor() {
        return magCor;
    }

    public void setMagCor(int magCor) {
        this.magCor = magCor;
    }

    public int getTakeOff() {
        return takeOff;
    }

    public void setTakeOff(int takeOff) {
        this.takeOff = takeOff;
    }

    public int getLanding() {
        return landing;
    }

    public void setLanding(int landing) {
        this.landing = landing;
    }

    public int getEmergencyStop() {
        return emergencyStop;
    }

    public void setEmergencyStop(int emergencyStop) {
        this.emergencyStop = emergencyStop;
    }

    public int getReturnHome() {
        return returnHome;
    }

    public void setReturnHome(int returnHome) {
        this.returnHome = returnHome;
    }

    public int getUnlock() {
        return unlock;
    }

    public void setUnlock(int unlock) {
        this.unlock = unlock;
    }

    public int getSpeedLevel() {
        return speedLevel;
    }

    public void setSpeedLevel(int speedLevel) {
        this.speedLevel = speedLevel;
    }

    public int getPalmMode() {
        return palmMode;
    }

    public void setPalmMode(int palmMode) {
        this.palmMode = palmMode;
    }

    public int getFollowMode() {
        return followMode;
    }

    public void setFollowMode(int followMode) {
        this.followMode = followMode;
    }

    public int getGpsMode() {
        return gpsMode;
    }

    public void setGpsMode(int gpsMode) {
        this.gpsMode = gpsMode;
    }

    public int getSwitchCamera() {
        return switchCamera;
    }

    public void setSwitchCamera(int switchCamera) {
        this.switchCamera = switchCamera;
    }

    public int getTakePhoto() {
        return takePhoto;
    }

    public void setTakePhoto(int takePhoto) {
        this.takePhoto = takePhoto;
    }

    public int getRecordVideo() {
        return recordVideo;
    }

    public void setRecordVideo(int recordVideo) {
        this.recordVideo = recordVideo;
    }

    public int getCircleFly() {
        return circleFly;
    }

    public void setCircleFly(int circleFly) {
        this.circleFly = circleFly;
    }

    public int getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
    }

    public int getCircleClockwise() {
        return circleClockwise;
    }

    public void setCircleClockwise(int circleClockwise) {
        this.circleClockwise = circleClockwise;
    }

    public List<RoutePoint> getRoutePoints() {
        return routePoints;
    }

    /**
     * Stores the reference without copying it, so the caller's list and this object share any
     * later changes.
     */
    public void setRoutePoints(List<RoutePoint> routePoints) {
        this.routePoints = routePoints;
    }
}
