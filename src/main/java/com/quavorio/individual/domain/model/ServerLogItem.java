/*
 * One server clock log entry: an image URL, a timestamp string and an int operation type.
 */
package com.quavorio.individual.domain.model;

public class ServerLogItem {
  public  String imageUrl,timeStamp;
  public int operationType;

    /**
     * Leaves both strings null and operationType at 0.
     */
    public ServerLogItem() {
    }

    public ServerLogItem(String imageUrl, String timeStamp, int operationType) {
        this.imageUrl = imageUrl;
        this.timeStamp = timeStamp;
        this.operationType = operationType;
    }
}
