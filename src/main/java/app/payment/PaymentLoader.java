package app.payment;

/**
 * Loads the payment summary for the active account and reports it to a PaymentView.
 */
public interface PaymentLoader {

    void load();
}
