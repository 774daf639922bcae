/*
 * Immutable row model for the payments list, built by PaymentFragment from a FundItem and read by
 * PaymentAdapter; the amount is widened from float to double, and the status is null when the fund
 * code was unknown.
 */
package app.payment;

import java.util.Date;

public class PaymentItem {

    private int number;
    private double amount;
    private Date date;
    private String details;
    private PaymentStatus status;

    public PaymentItem(int number, double amount, Date date, String details, PaymentStatus status) {
        this.number = number;
        this.amount = amount;
        this.date = date;
        this.details = details;
        this.status = status;
    }

    public double getAmount() {
        return amount;
    }

    public Date getDate() {
        return date;
    }

    public String getDetails() {
        return details;
    }

    public int getNumber() {
        return number;
    }

    public PaymentStatus getStatus() {
        return status;
    }
}
