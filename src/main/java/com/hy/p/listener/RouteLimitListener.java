package com.hy.p.listener;

/**
 * Told by MapActivity when a map tap would add a point beyond the route's maximum.
 */
public interface RouteLimitListener {
    void onMaxPointsReached();
}
