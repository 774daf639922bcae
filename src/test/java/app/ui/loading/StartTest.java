package app.ui.loading;

import static org.junit.Assert.assertTrue;

import app.login.LoginFragment;

import org.junit.Test;

import testing.AppTest;

/** With no account stored, the splash hands over to the login screen. */
public class StartTest extends AppTest {

    @Test
    public void freshInstallEndsOnLogin() {
        start();
        assertTrue(screen() instanceof LoginFragment);
    }
}
