/*
 * Validates the three fields, asks Firebase for a push token, and only then sends the login. Both
 * the token and the login reply arrive asynchronously, so every step first checks that the
 * fragment is still attached. On an accepted reply, the account and its credentials are stored,
 * the session is saved, the whole back stack is cleared, and home replaces it. A refused login and
 * a network failure each show their own toast.
 */
package app.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.model.LoginResponse;
import com.ixvotix.almashriq_school.model.User;

import java.io.IOException;

import api.ApiClientBuilder;
import api.ApiService;
import app.home.HomeFragment;
import app.ui.loading.LoadingPresenterImpl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AccountManager;
import utils.ApiConfig;
import utils.ViewUtils;

/**
 * Sign in: center id, user name and password, sent with this install's push token. An accepted
 * account is stored and made active, ApiConfig gets its credentials and session, and home opens.
 */
public class LoginFragment extends Fragment {

    /**
     * Bound in onCreateView and read only on a click.
     */
    private EditText centerIdEdit, userNameEdit, passwordEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_login, container, false);
        centerIdEdit = root.findViewById(R.id.edtLoginCenterId);
        userNameEdit = root.findViewById(R.id.edtLoginUserName);
        passwordEdit = root.findViewById(R.id.edtLoginPassword);
        Button signInButton = root.findViewById(R.id.btnLoginSignIn);
        signInButton.setOnClickListener(this::onSignInClick);
        return root;
    }

    private void onSignInClick(View view) {
        // The center id and user name are trimmed, but the password is kept exactly as typed.
        String centerId = centerIdEdit.getText().toString().trim();
        String userName = userNameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        // Any empty field stops here, before a token is requested or anything is sent.
        if (centerId.isEmpty() || userName.isEmpty() || password.isEmpty()) {
            ViewUtils.showToast(getActivity(), getString(R.string.login_empty_field));
            return;
        }
        // Without a push token the server still signs in; the splash then can't sign in again.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task ->
                login(new User(centerId, userName, password), task.isSuccessful() ? task.getResult() : null));
    }

    private void login(User user, String pushToken) {
        // The token can arrive after the user has left this screen, and then nothing is sent.
        if (!isAdded())
            return;
        try {
            // A default builder uses NoCache and ApiConfig's server URL, so a login is never
            // answered from a stored reply.
            ApiService api = new ApiClientBuilder<>(getContext(), ApiService.class).build();
            api.login(user.getCenterId(), user.getUserName(), user.getPassword(), pushToken)
                    .enqueue(new Callback<LoginResponse>() {
                        @Override
                        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                            // The reply can come back after the fragment was detached, and
                            // getString would need an attached context.
                            if (!isAdded())
                                return;
                            // Only a 2xx reply with a body counts as accepted; a server error also
                            // shows the refused message.
                            if (response.isSuccessful() && response.body() != null)
                                onLoggedIn(user, response.body());
                            else
                                ViewUtils.showToast(getActivity(), getString(R.string.login_refused));
                        }

                        @Override
                        public void onFailure(Call<LoginResponse> call, Throwable t) {
                            if (isAdded())
                                ViewUtils.showToast(getActivity(), getString(R.string.error_message));
                        }
                    });
        } catch (IOException e) {
            // Same message as a network failure.
            ViewUtils.showToast(getActivity(), getString(R.string.error_message));
        }
    }

    private void onLoggedIn(User user, LoginResponse session) {
        // The account is added before it is made active by its user name.
        AccountManager.addUser(user);
        AccountManager.setActiveUser(user.getUserName());
        // The typed credentials are written to the config, and saveSession then stores the reply's
        // session on the same config object.
        ApiConfig config = new ApiConfig(getContext()).edit();
        config.setCenterId(user.getCenterId());
        config.setUserName(user.getUserName());
        config.setPassword(user.getPassword());
        LoadingPresenterImpl.saveSession(config, session);
        // Home replaces every screen before it, so Back leaves the app.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The tag lets home be found later by name; commit only schedules the transaction, so it
        // runs after this method returns.
        manager.beginTransaction()
                .replace(R.id.frameLayoutMain, new HomeFragment(), "HomeFragment")
                .commit();
    }
}
