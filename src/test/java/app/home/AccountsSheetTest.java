/*
 * Drives the accounts sheet on home through the UI: adding a second account via the login screen,
 * switching between accounts, and logging accounts out with a confirmation dialog. Accounts are
 * told apart by the text of home's marks card, which differs between the two students. The
 * last-logout test checks that the credentials, the cached mark reply and both session tokens are
 * gone, and that ServiceStudentData is started. The helpers fetch the most recently shown dialog
 * through Robolectric and click buttons found by their text.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.model.User;
import com.ixvotix.almashriq_school.service.ServiceStudentData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import api.ApiClientBuilder;
import api.ApiService;
import app.login.LoginFragment;
import testing.AppTest;
import utils.AccountManager;
import utils.ApiConfig;

/** The accounts sheet on home, and logout. */
public class AccountsSheetTest extends AppTest {

    @Test
    public void sheetAddsAndSwitchesAccounts() {
        signIn("ahmad.parent");
        // The marks card text of ahmad's student is his fingerprint for the comparisons that
        // follow.
        String ahmadsMark = latestMark();
        click(R.id.imgHomeLogOut);
        // The sheet is the latest dialog, opened by the logout image, and its add button leads to
        // the login screen.
        sheet().findViewById(R.id.btnSheetAccountAdd).performClick();
        waitFor(() -> screen() instanceof LoginFragment);
        ((EditText) view(R.id.edtLoginCenterId)).setText("100");
        ((EditText) view(R.id.edtLoginUserName)).setText("sara.parent");
        ((EditText) view(R.id.edtLoginPassword)).setText("sara-2026");
        click(R.id.btnLoginSignIn);
        waitFor(() -> screen() instanceof HomeFragment);
        // A different card text shows that home now belongs to sara's student.
        assertNotEquals(ahmadsMark, latestMark());

        click(R.id.txtHomeUserName);
        RecyclerView accounts = sheet().findViewById(R.id.recyclerSheetAccounts);
        // Rows follow the order in which the accounts were added.
        assertEquals(List.of("ahmad.parent", "sara.parent"), List.of(name(accounts, 0), name(accounts, 1)));
        Fragment home = screen();
        accounts.getChildAt(0).performClick();
        // Switching builds a new home fragment, so the wait needs an instance other than the one
        // saved above.
        waitFor(() -> screen() instanceof HomeFragment && screen() != home);
        assertEquals("ahmad.parent", AccountManager.getActiveUser().getUserName());
        assertEquals(ahmadsMark, latestMark());

        // logging the active account out signs the other one in, whose cards home then shows
        Fragment ahmadsHome = screen();
        click(R.id.txtHomeUserName);
        ((RecyclerView) sheet().findViewById(R.id.recyclerSheetAccounts)).getChildAt(0)
                .findViewById(R.id.btnRecyclerUserLogout).performClick();
        confirmDialog();
        waitFor(() -> screen() instanceof HomeFragment && screen() != ahmadsHome);
        assertEquals("sara.parent", AccountManager.getActiveUser().getUserName());
        assertNotEquals(ahmadsMark, latestMark());
    }

    /** Logout removes the account; the last one's ends its session and clears the credentials. */
    @Test
    public void lastLogoutEndsTheSessionAndClearsTheCredentials() {
        signIn("ahmad.parent");
        // The token from the first sign-in. After start() the token is read again, and both must
        // be refused at the end.
        String firstSession = new ApiConfig(app()).getToken();
        start();
        String session = new ApiConfig(app()).getToken();
        // Loading the mark card stores the /marks/latest reply in the HTTP cache, which the next
        // line checks.
        latestMark();
        assertTrue(cached("/marks/latest"));
        // Sara is added straight to AccountManager without signing in, so she never becomes the
        // active account.
        AccountManager.addUser(new User("100", "sara.parent", "sara-2026"));
        Fragment home = screen();

        click(R.id.imgHomeLogOut);
        ((RecyclerView) sheet().findViewById(R.id.recyclerSheetAccounts)).getChildAt(1)
                .findViewById(R.id.btnRecyclerUserLogout).performClick();
        confirmDialog();
        assertEquals("ahmad.parent", AccountManager.getUsers().get(0).getUserName());
        assertEquals(1, AccountManager.getUsers().size());
        // Same instance: home was not rebuilt after removing the other account.
        assertTrue(screen() == home);

        click(R.id.imgHomeLogOut);
        ((RecyclerView) sheet().findViewById(R.id.recyclerSheetAccounts)).getChildAt(0)
                .findViewById(R.id.btnRecyclerUserLogout).performClick();
        confirmDialog();
        waitFor(() -> screen() instanceof LoginFragment);
        assertTrue(AccountManager.getUsers().isEmpty());
        ApiConfig config = new ApiConfig(app());
        // All four stored values are null once the last account is gone.
        assertEquals("[null, null, null, null]", Arrays.asList(config.getCenterId(), config.getUserName(),
                config.getPassword(), config.getToken()).toString());
        assertFalse(cached("/marks/latest"));
        // The last logout starts ServiceStudentData, seen as the next started service.
        assertEquals(ServiceStudentData.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
        // waitFor repeats until both tokens, from before and after start(), get 401 from the
        // server.
        waitFor(() -> refused(session) && refused(firstSession));
    }

    private boolean refused(String session) {
        try {
            // A client with the builder's defaults. A 401 code means the server no longer accepts
            // the token, and an IOException fails the test.
            return new ApiClientBuilder<>(app(), ApiService.class).build()
                    .getLatestMark(session, null, null).execute().code() == 401;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean cached(String path) {
        try {
            // Walks every URL stored in the app's HTTP cache and returns true at the first one
            // that contains the path.
            for (Iterator<String> urls = ApiClientBuilder.getCache(app()).urls(); urls.hasNext(); )
                if (urls.next().contains(path))
                    return true;
            return false;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private String latestMark() {
        // The card shows "-" before the mark arrives, so waiting past it makes sure real values
        // are shown.
        waitFor(() -> !"-".equals(((TextView) view(R.id.txtHomeLatestMark)).getText().toString()));
        // All texts of the card, joined into one string, used to compare accounts.
        return texts(view(R.id.cardHomeMarks)).toString();
    }

    private static String name(RecyclerView accounts, int row) {
        return ((TextView) accounts.getChildAt(row).findViewById(R.id.txtRecyclerUserAccountName)).getText().toString();
    }

    private static Dialog sheet() {
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms the logout dialog that is shown. */
    public static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicks the button whose text is the logout string, then waits until the dialog is
        // closed.
        click(dialog.getWindow().getDecorView(), dialog.getContext().getString(R.string.logout));
        waitFor(() -> !dialog.isShowing());
    }

    private static boolean click(View view, String text) {
        // Depth-first search: the first Button whose text matches exactly is clicked, and that
        // ends the search.
        if (view instanceof Button && text.equals(((Button) view).getText().toString()))
            return view.performClick();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (click(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }
}
