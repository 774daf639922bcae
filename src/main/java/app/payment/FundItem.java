package app.payment;

/**
 * One entry in the list of funds. Either inAmount or outAmount holds the amount; the fragment
 * takes outAmount only when inAmount is exactly 0.
 */
public class FundItem {

    @k6.c_2("Id")
    private int id;

    @k6.c_2("DateTime")
    private String dateTime;

    @k6.c_2("InAmount")
    private float inAmount;

    @k6.c_2("OutAmount")
    private float outAmount;

    @k6.c_2("Details")
    private String details;

    @k6.c_2("FundStatus")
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
     * Returns null for any status code outside 0..5.
     */
    public PaymentStatus getFundStatus() {
        return PaymentStatus.fromCode(fundStatus);
    }
}
