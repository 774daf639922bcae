/*
 * One test signs in through the shared helper, then checks the active account and every stored
 * ApiConfig field. The other starts on the login screen and makes three attempts. A wrong password
 * is refused, a blank password gives the empty-field message, and the correct one opens home. The
 * final toast count shows that the blank attempt sent no request.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixvotix.almashriq_school.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.home.HomeFragment;
import testing.AppTest;
import utils.AccountManager;
import utils.ApiConfig;

/** Sign in through the login screen. */
public class LoginFragmentTest extends AppTest {

    @Test
    public void acceptedSignInStoresTheActiveAccountAndOpensHome() {
        signIn("sara.parent");
        assertEquals("sara.parent", AccountManager.getActiveUser().getUserName());
        ApiConfig config = new ApiConfig(app());
        // User id 12, student id 502 and school id 7 are stored alongside the three typed values.
        assertEquals("100 sara.parent sara-2026 12 502 7",
                String.join(" ", config.getCenterId(), config.getUserName(), config.getPassword(),
                        config.getUserId(), config.getStudentId(), config.getSchoolId()));
        // Only the token's presence is checked, not its value.
        assertNotNull(config.getToken());
    }

    /** A wrong password: a message, the screen stays; an empty field: a message and no request. */
    @Test
    public void refusedOrIncompleteSignInStaysOnLogin() {
        start();
        fill("100", "ahmad.parent", "wrong");
        click(R.id.btnLoginSignIn);
        // The refusal is the first toast, shown once the server has answered.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(app().getString(R.string.login_refused), ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof LoginFragment);
        // A refused sign-in stores no account.
        assertTrue(AccountManager.getUsers().isEmpty());

        fill("100", "ahmad.parent", "");
        click(R.id.btnLoginSignIn);
        // Read without waiting, because no server reply is involved.
        assertEquals(app().getString(R.string.login_empty_field), ShadowToast.getTextOfLatestToast());
        // a request sent for the empty field would be answered (refused) before this later one
        fill("100", "ahmad.parent", "ahmad-2026");
        click(R.id.btnLoginSignIn);
        waitFor(() -> screen() instanceof HomeFragment);
        // Exactly two toasts: the refusal and the empty-field message.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    private void fill(String centerId, String userName, String password) {
        ((EditText) view(R.id.edtLoginCenterId)).setText(centerId);
        ((EditText) view(R.id.edtLoginUserName)).setText(userName);
        ((EditText) view(R.id.edtLoginPassword)).setText(password);
    }
}
