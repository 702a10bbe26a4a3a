/*
 * Holds a start and end index and a start and end time, set together through the four-argument
 * constructor and read back through getters. The no-argument constructor leaves all four at zero.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TimeRange {
    private int endIndex;
    private long endTime;
    private int startIndex;
    private long startTime;

    public TimeRange() {
    }

    public TimeRange(int startIndex, int endIndex, long startTime, long endTime) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    public final int getEndIndex() {
        return this.endIndex;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }
}
