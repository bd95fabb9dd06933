/*
 * Holds one clock log entry: an image URL, a timestamp string and an integer operation type, all
 * set at construction.
 */
package com.quavorio.individual.data.model;

public class ServerLogClockDataItem {

    public String imageUrl;
    public String timeStamp;
    public int operationType;

    public ServerLogClockDataItem(String imageUrl, String timeStamp, int operationType) {
        this.imageUrl = imageUrl;
        this.timeStamp = timeStamp;
        this.operationType = operationType;
    }
}
