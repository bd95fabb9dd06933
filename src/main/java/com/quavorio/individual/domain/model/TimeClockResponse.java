/*
 * Holds the result of a time-clock submission: local and server transaction IDs, a message and an
 * upload URL, all set by the constructor.
 */
package com.quavorio.individual.domain.model;

public class TimeClockResponse {

    public String localTransactionId;

    public String message;

    public String transactionId;

    public String uploadUrl;

    public TimeClockResponse(String localTransactionId, String message,
                             String transactionId, String uploadUrl) {
        this.localTransactionId = localTransactionId;
        this.message = message;
        this.transactionId = transactionId;
        this.uploadUrl = uploadUrl;
    }

}
