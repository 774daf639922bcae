/*
 * Callbacks the presenter uses to report login progress and outcome to the screen.
 */
package app.ui.loading;

public interface LoadingView {
    void onLoginSuccess();
    void onAccountDeleted();
    void onError();
    void hideLoading();
    void showLoading();
}
