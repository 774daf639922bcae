/*
 * Gson model for one fund entry in the payments response, each field filled from the JSON key in
 * its annotation. The raw status code is turned into a PaymentStatus on every read.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class FundItem {

    @SerializedName("Id")
    private int id;

    /**
     * Kept as text; PaymentFragment parses it with the pattern yyyy-MM-dd'T'HH:mm:ss.
     */
    @SerializedName("DateTime")
    private String dateTime;

    @SerializedName("InAmount")
    private float inAmount;

    @SerializedName("OutAmount")
    private float outAmount;

    @SerializedName("Details")
    private String details;

    @SerializedName("FundStatus")
    private int fundStatus;

    public String getDateTime() {
        return dateTime;
    }

    public String getDetails() {
        return details;
    }

    public int getId() {
        return id;
    }

    public float getInAmount() {
        return inAmount;
    }

    public float getOutAmount() {
        return outAmount;
    }

    /**
     * Returns null when the code matches no constant, for example 7.
     */
    public PaymentStatus getFundStatus() {
        return PaymentStatus.fromCode(fundStatus);
    }
}
