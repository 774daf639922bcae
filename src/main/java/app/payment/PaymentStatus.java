/*
 * Fund status codes sent by the server, each tied to a colour for the amount text. fromCode finds
 * the constant by a linear search over all values and returns null for an unknown code;
 * getColorRes picks the colour resource for a status.
 */
package app.payment;

import com.ixvotix.almashriq_school.R;

public enum PaymentStatus {

    Paid(0),
    Due(1),
    Discount(2),
    Throwback(3),
    Rival(4),
    UnDefined(5);

    private final int code;
    PaymentStatus(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }
    public static PaymentStatus fromCode(int statusCode) {
        for(PaymentStatus s: PaymentStatus.values()) {
            if(s.getCode() == statusCode) return s;
        }
        // Reached for any code outside 0 to 5, for example -1.
        return null;
    }
    public static int getColorRes(PaymentStatus paymentStatus) {
        switch (paymentStatus) {
            case Paid:
                return R.color.green_500;
            case Due:
                return R.color.red_400;
            case Discount:
                return R.color.yellow;
            case Throwback:
                return R.color.teal_700;
            case Rival:
                return R.color.blue_600;
            case UnDefined:
                return R.color.text_color;
        }
        return 0;
    }
}
