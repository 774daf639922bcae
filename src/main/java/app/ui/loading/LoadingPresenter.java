/*
 * Actions the loading screen asks for: signing in with a push token, or signing out.
 */
package app.ui.loading;

public interface LoadingPresenter {
    void logout();

    void login(String token);

}
