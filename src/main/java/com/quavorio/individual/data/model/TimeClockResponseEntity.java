/*
 * Carries a local transaction ID beside a second transaction ID, a message and an upload URL, all
 * strings set at construction.
 */
package com.quavorio.individual.data.model;

public class TimeClockResponseEntity {

	public String localTransactionId;
	public String message;
	public String transactionId;
	public String uploadUrl;

	public TimeClockResponseEntity(String localTransactionId, String message, String transactionId, String uploadUrl) {
		this.localTransactionId = localTransactionId;
		this.message = message;
		this.transactionId = transactionId;
		this.uploadUrl = uploadUrl;
	}
}
