/*
 * Maps an upload reply that carries a transaction id, a local id, an upload URL and a message.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

public class UploadResponse {
    @SerializedName("TransactionId")
    public String transactionId;

    @SerializedName("LocalId")
    public String localId;

    @SerializedName("UploadUrl")
    public String uploadUrl;

    @SerializedName("Message")
    public String message;
}
