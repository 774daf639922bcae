/*
 * Startup screen that signs the stored account in with the device's FCM push token, then routes to
 * the home or login screen. onCreateView builds a LoadingPresenterImpl and starts the token fetch.
 * On success the token goes to presenter.login, and the presenter answers through the LoadingView
 * callbacks. A rejected login reaches onAccountDeleted, which drops the active account from
 * AccountManager and either shows login or fills the account list. From that list another account
 * can be picked or removed. Picking a row copies that account's credentials into ApiConfig and
 * logs in again with the saved token field.
 */
package app.ui.loading;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.model.User;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import app.home.HomeFragment;
import app.home.UserAccountAdapter;

import app.login.LoginFragment;

import utils.AccountManager;
import utils.ApiConfig;
import utils.AppDialog;
import utils.ImageLoader;

public class LoadingFragment extends Fragment implements LoadingView {
    private View root;
    private ImageView logoImage;
    private ProgressBar progressBar;
    private TextView messageText;
    private Button retryButton;
    private RecyclerView accountsList;

    private UserAccountAdapter accountsAdapter;
    private LoadingPresenter presenter;
    /**
     * Last FCM token received. It stays null until a fetch succeeds, and the account rows log in
     * with whatever it holds at the time of the tap.
     */
    private String token;

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new adapter from AccountManager's current users on each call. Its only callers are
     * confirmLogout and onAccountDeleted, so the list has no adapter, and shows nothing, until an
     * account has been removed.
     */
    private void loadAccounts() {
        final List<User> accounts = AccountManager.getUsers();
        accountsAdapter = new UserAccountAdapter(getContext(),accounts);
        accountsList.setHasFixedSize(false);
        accountsList.setAdapter(accountsAdapter);
        accountsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A row's logout action only opens the confirmation dialog; nothing is removed until its
        // positive button is pressed.
        accountsAdapter.setLogoutListener(new UserAccountAdapter.OnUserClickListener() {
            @Override
            public void onUserSelected(User user) {
                showLogoutDialog(user);
            }
        });

        accountsAdapter.setViewListener(new UserAccountAdapter.OnUserClickListener() {
            @Override
            public void onUserSelected(User user) {


                // Makes the tapped account active, then writes its center, user name and password
                // into the ApiConfig object that edit() returns, because presenter.login reads the
                // center and user name from a fresh ApiConfig.
                AccountManager.setActiveUser(user.getUserName());

                ApiConfig config = new ApiConfig(getContext());
                config = config.edit();
                config.setCenterId(AccountManager.getActiveUser().getCenterId());
                config.setUserName(AccountManager.getActiveUser().getUserName());
                config.setPassword(AccountManager.getActiveUser().getPassword());
                loginWithToken(token);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_loading, container, false);
        logoImage = root.findViewById(R.id.imgLoadingLogo);
        progressBar = root.findViewById(R.id.progressLaoding);
        messageText = root.findViewById(R.id.txtLoadingMessage);
        retryButton = root.findViewById(R.id.btnLoadingRetry);
        accountsList = root.findViewById(R.id.recyclerProgressAccounts);

        // The presenter must exist before the token fetch starts, because the fetch's listener
        // calls loginWithToken, which uses it.
        presenter = new LoadingPresenterImpl(this, getContext());
        // The fetch is asynchronous, so the views are set up before its result is handled.
        fetchFcmToken();
        setupViews();
        return root;
    }

    private void setupViews() {
        // Message and retry stay hidden until onAccountDeleted or onError reveals them.
        this.messageText.setVisibility(View.GONE);
        this.retryButton.setVisibility(View.GONE);
        ImageLoader.loadImage(getContext(), logoImage, R.drawable.img_app_logo);
        this.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying restarts from the token fetch, so a successful fetch also triggers a
                // fresh login.
                fetchFcmToken();
            }
        });
    }

    private void fetchFcmToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // A failed fetch never calls login. onError shows the retry button
                        // instead, and the button fetches the token again.
                        if (!task.isSuccessful()) {
                            Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                            onError();
                            return;
                        }
                        String token = task.getResult();
                        loginWithToken(token);
                        // The field is set after login is launched. The account rows log in
                        // with it.
                        LoadingFragment.this.token=token;
                        Log.d("TAGTOken", "FCM registration token received");

                    }
                });
    }

    /**
     * Runs when the dialog's logout button is pressed, and dismisses the dialog at the end on
     * every branch.
     */
    private void confirmLogout(User user, AppDialog appDialog, View view) {


        // Removing the last stored account also ends the server session and clears local data
        // through presenter.logout, then shows the login screen without rebuilding the list.
        if (AccountManager.getUsers().size() == 1) {
            // only one account login

            AccountManager.removeUser(user);
            presenter.logout();
            showLoginScreen();


        } else {

            // With two or more accounts stored, index 0 still exists after one is removed.
            // Example: accounts a, b, c with b active; removing b makes a active and copies a's
            // center, user name and password into ApiConfig.
            if (AccountManager.getActiveUser().getUserName().equals(user.getUserName())) {
                //delete the activted account
                AccountManager.removeUser(user);
                AccountManager.setActiveUser(AccountManager.getUsers().get(0).getUserName());
                ApiConfig config =new ApiConfig(getContext());
                config= config.edit();
                config.setCenterId(AccountManager.getUsers().get(0).getCenterId());
                config.setUserName(AccountManager.getUsers().get(0).getUserName());
                config.setPassword(AccountManager.getUsers().get(0).getPassword());

            } else {
                // Removing an inactive account leaves the active account and ApiConfig unchanged.
                AccountManager.removeUser(user);

            }
            // The rows show the accounts that remain.
            loadAccounts();
        }
        appDialog.dismiss();
    }

    private static void dismissDialog(AppDialog appDialog, View view) {
        appDialog.dismiss();
    }

    private void loginWithToken(final String token) {
        // presenter.login shows the progress bar and reports back through onLoginSuccess,
        // onAccountDeleted or onError.
        presenter.login(token);
    }

    private void showHomeScreen() {
        // getActivity() supplies the fragment manager, so this needs the fragment to be attached.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayoutMain, new HomeFragment(), "HomeFragment")
                .commit();
    }

    private void showLoginScreen() {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayoutMain, new LoginFragment(), "LoginFragment")
                .commit();
    }

    private void showLogoutDialog(User user) {

        // Both button lambdas capture this dialog so each action can dismiss it.
        AppDialog dialog = new AppDialog(getContext());
        dialog
                .setIcon(R.drawable.ic_logout, R.color.primary_color)
                .setTitle(getString(R.string.logout))
                .setMessage(getString(R.string.logout_confirm_message))
                .setPositiveButton(getString(R.string.logout), view -> confirmLogout(user, dialog, view)).setPositiveButtonColor(R.color.primary_color)
                .setNegativeButton(getString(R.string.cancel), view -> dismissDialog(dialog, view)).show();
    }

    @Override
    public void onLoginSuccess() {
        // The login reply is asynchronous and can arrive after the fragment is detached, when no
        // transaction should be started.
        if (isAdded())
            showHomeScreen();
    }


    @Override
    public void onAccountDeleted() {
        // Like onLoginSuccess and onError: the reply can arrive after the fragment is detached.
        if (!isAdded())
            return;
        // With no account stored (a fresh install) there is none to remove: sign in.
        if (AccountManager.getActiveUser() == null) {
            showLoginScreen();
            return;
        }
        this.messageText.setVisibility(View.VISIBLE);
        // The account removed here is the one AccountManager reports as active.
        User user = AccountManager.getActiveUser();
        // A single stored account is removed outright; a toast is shown and the user is sent to
        // sign in.
        if (AccountManager.getUsers().size() == 1) {
            // only one account login

            AccountManager.removeUser(user);
            Toast.makeText(getContext(),"تم حذف الحساب الذي كنتم تقومون باستعراضه",Toast.LENGTH_SHORT).show();
            showLoginScreen();


        } else {

            // Otherwise the first remaining account becomes active and its credentials go into
            // ApiConfig, as in confirmLogout.
            if (AccountManager.getActiveUser().getUserName().equals(user.getUserName())) {
                //delete the activted account
                AccountManager.removeUser(user);
                AccountManager.setActiveUser(AccountManager.getUsers().get(0).getUserName());
                ApiConfig config =new ApiConfig(getContext());
                config= config.edit();
                config.setCenterId(AccountManager.getUsers().get(0).getCenterId());
                config.setUserName(AccountManager.getUsers().get(0).getUserName());
                config.setPassword(AccountManager.getUsers().get(0).getPassword());

            } else {
                AccountManager.removeUser(user);

            }

        }
        // Shows the remaining accounts so the user can pick one to log in with or remove another.
        loadAccounts();
    }

    @Override
    public void onError() {
        // The toast and retry button appear only while attached; the button restarts the token
        // fetch.
        if (isAdded()) {
            Toast.makeText(getContext(), "حدث خطأ ما", Toast.LENGTH_SHORT).show();
            this.retryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        this.progressBar.setVisibility(View.GONE);
    }


}
