/*
 * Callbacks the loader uses to report a summary, a failure and completion.
 */
package app.payment;

public interface PaymentView {

    void showSummary(PaymentSummary summary);

    void onNoConnection();

    void onLoadFinished();
}
