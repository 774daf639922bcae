/*
 * Gson model of the payments response: per-category totals due, amounts paid in, and the list of
 * fund entries. PaymentFragment derives each remaining amount by subtracting paid from total, for
 * education, transport and both combined.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentSummary {

    @SerializedName("TotalEducation")
    private float totalEducation;

    @SerializedName("TotalTransport")
    private float totalTransport;

    @SerializedName("TotalInAmountEducation")
    private float totalInAmountEducation;

    @SerializedName("TotalInAmountTransports")
    private float totalInAmountTransports;

    /**
     * Each entry becomes one row in the payments list.
     */
    @SerializedName("AllFunds")
    private List<FundItem> allFunds;

    public List<FundItem> getAllFunds() {
        return allFunds;
    }

    public float getTotalEducation() {
        return totalEducation;
    }

    public float getTotalInAmountEducation() {
        return totalInAmountEducation;
    }

    public float getTotalInAmountTransports() {
        return totalInAmountTransports;
    }

    public float getTotalTransport() {
        return totalTransport;
    }

}
