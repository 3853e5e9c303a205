package net.valmedex;

/**
 * Video ad events that VASTActivity reports to the tracking URLs it is started with, one extra
 * per event under the event's name.
 */
public enum TrackingEvent {
    start, firstQuartile, midpoint, thirdQuartile, complete, close
}
