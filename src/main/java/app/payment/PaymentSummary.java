package app.payment;

import java.util.List;

/**
 * Education and transport totals next to the amounts paid. Remaining amounts are not stored here;
 * the fragment computes them.
 */
public class PaymentSummary {

    @k6.c_2("TotalEducation")
    private float totalEducation;

    @k6.c_2("TotalTransport")
    private float totalTransport;

    @k6.c_2("TotalInAmountEducation")
    private float totalInAmountEducation;

    @k6.c_2("TotalInAmountTransports")
    private float totalInAmountTransports;

    @k6.c_2("AllFunds")
    private List<FundItem> allFunds;

    /**
     * The fragment loops over this without a null check, so it must be non-null.
     */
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
