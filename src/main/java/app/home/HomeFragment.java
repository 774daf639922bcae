/*
 * Runs the home dashboard screen. onCreateView inflates the layout, binds every view, creates a
 * HomePresenter bound to this fragment, then styles the status bar, wires tap handlers and asks
 * the presenter for six data sets. Results come back through the SchoolView callbacks (show*,
 * hide*), each of which fills one card on its own. Two flags, isLoggedIn and isLogoutInProgress,
 * decide whether a card tap opens its feature screen in frameLayoutMain or sends the user to
 * login. The profile icon and user name open an accounts sheet for switching, adding or removing
 * accounts through AccountManager and ApiConfig, and a version check can raise an update dialog.
 */
package app.home;

import analytics.AnalyticsBuilder;
import analytics.AnalyticsTracker;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.about.AboutFragment;
import app.messages.MessagesFragment;
import app.payment.PaymentFragment;
import app.schedule.ScheduleFragment;
import attendance.AttendanceFragment;
import com.ixvotix.almashriq_school.AlbayanApplication;
import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.features.exams_feature.FragmentExam;
import com.ixvotix.almashriq_school.features.marks_feature.BEMark;
import com.ixvotix.almashriq_school.features.marks_feature.FragmentSubjectsAndMarks;
import com.ixvotix.almashriq_school.features.statistics_feature.StatisticsFragment;
import com.ixvotix.almashriq_school.model.APKVersion;
import com.ixvotix.almashriq_school.model.ApkVersionManager;
import com.ixvotix.almashriq_school.model.BeStatisticsLatest;
import com.ixvotix.almashriq_school.model.User;
import com.ixvotix.almashriq_school.ui.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.view.ViewCompat;
import app.login.LoginFragment;
import app.ui.loading.LoadingFragment;
import notes.NotesFragment;
import notification.NotificationFragment;
import androidx.core.content.res.ResourcesCompat;
import utils.AccountManager;
import utils.ApiConfig;
import utils.AppConfig;
import utils.AppDialog;
import utils.ImageLoader;

import java.util.List;
import java.util.Locale;

/**
 * Implements SchoolView so the presenter can push results and state changes back into the cards
 * without knowing the layout.
 */
public class HomeFragment extends Fragment implements SchoolView {

    /**
     * The inflated layout. It anchors snackbars and is handed to MainActivity when a signed-in
     * result arrives.
     */
    private View rootView;
    /**
     * All view fields are bound once in onCreateView, and the presenter callbacks assume they are
     * already set.
     */
    private ImageView logoImage, bottomBackgroundImage, logoutImage, programImage, examImage, marksImage, chatImage, statisticsImage, notificationImage, poweredByLogoImage;
    private TextView programText, nextExamText, nextExamSubjectText, userNameText
            , nextExamDateText, nextExamTimeText, latestMarkText,
            chatText, attendanceText, attendanceDashText, attendanceTotalText,
             nextExamTimeLeftText, markTotalText, markNameText, markDashText, versionText,
            monthlyReportText, fullMarksText, fullMarksWordText, statisticsDateText;
    private MaterialCardView programCard, examCard, marksCard, chatCard, statisticsCard, notesCard, attendanceCard, paymentCard;
    private ProgressBar examProgress;
    /**
     * Exam detail views switched as one unit, in turn with examLargeImage, the placeholder shown
     * while the exam card is loading.
     */
    private Group examGroup;
    private ImageView examLargeImage;

    /**
     * Created in onCreateView with this fragment as its view, so every load request and logout
     * step goes through it.
     */
    private SchoolPresenter presenter;

    /**
     * isLoggedIn is set only by showResult and showLoggedOut. While isLogoutInProgress is true,
     * gated cards ignore taps instead of opening login.
     */
    private boolean isLoggedIn, isLogoutInProgress;
    /**
     * Overlay shown by showLogoutInProgress and hidden again by setupViews, hideLogoutLoading and
     * showLogoutFinished.
     */
    private LinearLayout logoutLoadingLayout;
    private View bottomSheetView;
    /**
     * Bound to the sheet container in the layout, and used only to collapse that sheet before the
     * accounts dialog opens.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Replaced each time showAccountsSheet runs. The sheet's listeners dismiss whichever dialog
     * was created last.
     */
    private BottomSheetDialog bottomSheetDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Sends one analytics hit under the "homepage" screen name each time the view is created.
        AlbayanApplication application = (AlbayanApplication) getActivity().getApplication();
        AnalyticsTracker t = application.getGlobalTracker();
        t.setScreenName("homepage");
        t.send(new AnalyticsBuilder().build());
        logoImage = rootView.findViewById(R.id.imgHomeLogo);
        bottomBackgroundImage = rootView.findViewById(R.id.imgHomeBottomBackground);
        programCard = rootView.findViewById(R.id.cardHomeProgram);
        programImage = rootView.findViewById(R.id.imgHomeProgram);
        programText = rootView.findViewById(R.id.txtHomeProgram);
        examCard = rootView.findViewById(R.id.cardHomeExam);
        examLargeImage = rootView.findViewById(R.id.imgHomeExamLarge);
        examProgress = rootView.findViewById(R.id.progressHomeExam);
        examGroup = rootView.findViewById(R.id.groupHomeExam);
        nextExamText = rootView.findViewById(R.id.txtHomeNextExam);
        nextExamSubjectText = rootView.findViewById(R.id.txtHomeNextExamSubject);
        nextExamDateText = rootView.findViewById(R.id.txtHomeNextExamDate);
        nextExamTimeText = rootView.findViewById(R.id.txtHomeNextExamTime);
        nextExamTimeLeftText = rootView.findViewById(R.id.txtHomeNextExamTimeLeft);
        examImage = rootView.findViewById(R.id.imgHomeExam);
        marksCard = rootView.findViewById(R.id.cardHomeMarks);
        latestMarkText = rootView.findViewById(R.id.txtHomeLatestMark);
        markTotalText = rootView.findViewById(R.id.txtHomeLatestMarkTotal);
        markNameText = rootView.findViewById(R.id.txtHomeMarkName);
        markDashText = rootView.findViewById(R.id.txtHomeLatestMarkDash);
        marksImage = rootView.findViewById(R.id.imgHomeMarks);
        statisticsCard = rootView.findViewById(R.id.cardHomeStatistics);
        statisticsImage = rootView.findViewById(R.id.imgHomeStatistics);
        monthlyReportText = rootView.findViewById(R.id.text_home_Monthly_report);
        fullMarksText = rootView.findViewById(R.id.text_home_Full_marks);
        statisticsDateText = rootView.findViewById(R.id.txtdateStatisticsWord);
        fullMarksWordText = rootView.findViewById(R.id.text_home_Full_marks_word);
        attendanceCard = rootView.findViewById(R.id.cardHomePresnt);
        attendanceText = rootView.findViewById(R.id.txtHomeLatestPresent);
        attendanceDashText = rootView.findViewById(R.id.txtHomeLatestPresentDash);
        attendanceTotalText = rootView.findViewById(R.id.txtHomeLatestPresntTotal);
        notesCard = rootView.findViewById(R.id.cardHomeNotes);
        chatCard = rootView.findViewById(R.id.cardHomeChat);
        chatImage = rootView.findViewById(R.id.imgHomeChat);
        paymentCard = rootView.findViewById(R.id.cardHomePayment);
        chatText = rootView.findViewById(R.id.txtHomeChat);
        poweredByLogoImage = rootView.findViewById(R.id.imgHomeIxvotixLogo);
        logoutImage = rootView.findViewById(R.id.imgHomeLogOut);
        userNameText = rootView.findViewById(R.id.txtHomeUserName);
        notificationImage = rootView.findViewById(R.id.imgHomeNotification);
        logoutLoadingLayout = rootView.findViewById(R.id.linearHomeLogoutLoadingAnimation);
        versionText = rootView.findViewById(R.id.version);
        bottomSheetView = rootView.findViewById(R.id.frameHomeBottomSheetContainer);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        // Must exist before getData runs, since every load request goes through it.
        presenter = new HomePresenter(this, getContext());
        try {
            initStatuesBar();
            setupViews();
            getData();
        } catch (Exception e) {
            Log.e("home initial", e.getMessage());
        }
        return rootView;
    }

    /**
     * Fires six independent requests. Their callbacks may arrive in any order the presenter
     * delivers them, and each one touches only its own card.
     */
    private void getData() {
        presenter.loadNextExam();
        presenter.loadProgram();
        presenter.loadAttendanceRate();
        presenter.loadApkVersion();
        presenter.loadStatistics();
        presenter.loadLatestMark();
    }

    /**
     * Lets the layout draw behind the status bar and makes the bar transparent. onChatClick later
     * gives the bar a solid color.
     */
    private void initStatuesBar() {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getActivity().getWindow().getDecorView().setSystemUiVisibility(flags);
        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Builds an orange snackbar on the home container with white text in the app font. Any
     * failure, for example getResources throwing once the fragment is detached, is logged instead
     * of raised.
     */
    private void makeSnakbar(String error) {
        try {
            Snackbar mySnackbar = Snackbar.make(rootView.findViewById(R.id.constraintHome), error, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(getResources().getColor(R.color.orange))
                    .setTextColor(getResources().getColor(R.color.white));
            View snackBarView = mySnackbar.getView();
            TextView snackBartextView = snackBarView.findViewById(R.id.snackbar_text);
            snackBartextView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.el_messiri_medium));
            // Forces right-to-left layout on the snackbar whatever the device locale is.
            ViewCompat.setLayoutDirection(snackBarView, View.LAYOUT_DIRECTION_RTL);
            mySnackbar.show();
        } catch (Exception e) {
            Log.e("snakbar error", e.getMessage());
        }
    }

    /**
     * Loads the static card images and attaches one handler to each tappable view.
     */
    private void setupViews() {
        versionText.setText("v1.3.0");
        logoutLoadingLayout.setVisibility(View.GONE);
        ImageLoader.loadImage(getContext(), bottomBackgroundImage, R.drawable.img_home_bottom_background);
        ImageLoader.loadImage(getContext(), programImage, R.drawable.img_schedule);
        ImageLoader.loadImage(getContext(), examImage, R.drawable.img_exam);
        ImageLoader.loadImage(getContext(), marksImage, R.drawable.img_marks);
        ImageLoader.loadImage(getContext(), chatImage, R.drawable.img_contact);
        ImageLoader.loadImage(getContext(), statisticsImage, R.drawable.img_statictics);
        ImageLoader.loadImage(getContext(), poweredByLogoImage, R.drawable.img_power_by_edunix);
        programCard.setOnClickListener(this::onScheduleClick);
        examCard.setOnClickListener(this::onExamClick);
        marksCard.setOnClickListener(this::onMarksClick);
        statisticsCard.setOnClickListener(this::onStatisticsClick);
        chatCard.setOnClickListener(this::onChatClick);
        notificationImage.setOnClickListener(this::onNotificationClick);
        // AppConfig.paymentEnabled decides whether the payment card is visible. Its listener is
        // attached either way, but a GONE card receives no taps.
        if (AppConfig.paymentEnabled) {
            paymentCard.setVisibility(View.VISIBLE);
        } else {
            paymentCard.setVisibility(View.GONE);
        }
        paymentCard.setOnClickListener(this::onPaymentClick);
        attendanceCard.setOnClickListener(this::onAttendanceClick);
        notesCard.setOnClickListener(this::onNotesClick);
        logoImage.setOnClickListener(this::onAboutClick);
        ImageLoader.loadImage(getContext(), logoImage, R.drawable.img_app_logo);
        // The profile icon and the user name behave the same way: they open the accounts sheet
        // when signed in and login otherwise.
        logoutImage.setOnClickListener(this::onProfileClick);
        userNameText.setOnClickListener(this::onUserNameClick);
        poweredByLogoImage.setOnClickListener(this::onPoweredByLogoClick);

    }

    /**
     * Every gated card follows this pattern. When signed in, the feature fragment replaces
     * frameLayoutMain and a back-stack entry with the same name as its tag is added, so Back
     * returns home. When signed out, the user goes to login unless a logout is still running, in
     * which case the tap is ignored.
     */
    private void onStatisticsClick(View view) {
        if (isLoggedIn) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayoutMain, new StatisticsFragment(), "StatisticsFragment")
                    .addToBackStack("StatisticsFragment")
                    .commit();
        } else {
            if (!isLogoutInProgress) {
                navigateToLogin();
            }
        }
    }

    private void onChatClick(View view) {
        // The status bar is recolored before the login check, so it changes on the login path as
        // well.
        getActivity().getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.primary_color));
        if (isLoggedIn) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayoutMain, new MessagesFragment(), "FragmentMessages")
                    .addToBackStack("FragmentMessages")
                    .commit();
        } else {
            if (!isLogoutInProgress)
                navigateToLogin();
        }
    }

    /**
     * Same gate as the cards: the notification list opens only when signed in.
     */
    private void onNotificationClick(View view) {
        if (isLoggedIn) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayoutMain, new NotificationFragment(), "NotificationFragment")
                    .addToBackStack("NotificationFragment")
                    .commit();
        } else {
            if (!isLogoutInProgress) {
                navigateToLogin();
            }
        }
    }

    /**
     * Same gate. Reachable only when the payment card is visible.
     */
    private void onPaymentClick(View view) {
        if (isLoggedIn) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayoutMain, new PaymentFragment(), "PaymentFragment")
                    .addToBackStack("PaymentFragment")
                    .commit();
        } else {
            if (!isLogoutInProgress) {
                navigateToLogin();
            }
        }
    }

    /**
     * Same gate, opening the attendance screen.
     */
    private void onAttendanceClick(View view) {
        if (isLoggedIn) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayoutMain, new AttendanceFragment(), "AttendanceFragment")
                    .addToBackStack("AttendanceFragment")
                    .commit();
        } else {
            if (!isLogoutInProgress) {
                navigateToLogin();
            }
        }
    }

    /**
     * Same gate, opening the notes screen.
     */
    private void onNotesClick(View view) {
        if (isLoggedIn) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayoutMain, new NotesFragment(), "NotesFragment")
                    .addToBackStack("NotesFragment")
                    .commit();
        } else {
            if (!isLogoutInProgress) {
                navigateToLogin();
            }
        }
    }

    /**
     * Not gated: the about screen opens whatever the sign-in state.
     */
    private void onAboutClick(View view) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayoutMain, new AboutFragment(), "AboutFragment")
                .addToBackStack("AboutFragment")
                .commit();
    }

    /**
     * Same gate, opening the schedule screen.
     */
    private void onScheduleClick(View view) {
        if (isLoggedIn) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayoutMain, new ScheduleFragment(), "FragmentSchedule")
                    .addToBackStack("FragmentSchedule")
                    .commit();
        } else {
            if (!isLogoutInProgress) {
                navigateToLogin();
            }
        }
    }

    /**
     * Same gate, opening the exams screen.
     */
    private void onExamClick(View view) {
        if (isLoggedIn) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayoutMain, new FragmentExam(), "FragmentExam")
                    .addToBackStack("FragmentExam")
                    .commit();
        } else {
            if (!isLogoutInProgress) {
                navigateToLogin();
            }
        }
    }

    /**
     * Same gate, opening the subjects and marks screen.
     */
    private void onMarksClick(View view) {
        if (isLoggedIn) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayoutMain, new FragmentSubjectsAndMarks(),
                            "FragmentSubjectsAndMarks")
                    .addToBackStack("FragmentSubjectsAndMarks")
                    .commit();
        } else {
            if (!isLogoutInProgress) {
                navigateToLogin();
            }
        }
    }

    /**
     * Unlike the cards, this does not check isLogoutInProgress, so login opens even while a logout
     * is running.
     */
    private void onProfileClick(View view) {
        if (isLoggedIn) {
            showAccountsSheet(AccountManager.getUsers());
        } else {
            navigateToLogin();
        }
    }

    private void onUserNameClick(View view) {
        if (isLoggedIn) {
            showAccountsSheet(AccountManager.getUsers());
        } else {
            navigateToLogin();
        }
    }

    /**
     * Hands the vendor web address to whichever app handles ACTION_VIEW.
     */
    private void onPoweredByLogoClick(View view) {
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://school-vendor.example"));
        startActivity(webIntent);
    }

    /**
     * The splash signs the active account in again: its session replaces the one in ApiConfig.
     */
    private void showLoadingScreen() {
        // Not added to the back stack, unlike the feature screens and login.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayoutMain, new LoadingFragment(), "LoadingFragment")
                .commit();
    }

    /**
     * Added to the back stack, so Back from login returns to home.
     */
    private void navigateToLogin() {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayoutMain, new LoginFragment(), "LoginFragment")
                .addToBackStack("LoginFragment")
                .commit();
    }

    /**
     * Handles three cases. With one account, it removes the account, clears the session through
     * the presenter and opens login. If the removed account is the active one, the first remaining
     * account becomes active and is signed in through the splash. For example, with [A, B] and A
     * active, removing A makes B active. If another account is removed, for example B while A is
     * active, it is only dropped from the list and the screen is not refreshed.
     */
    private void onLogoutConfirmed(User user, AppDialog logoutDialog, View dialogView) {
        if (AccountManager.getUsers().size() == 1) {
            AccountManager.removeUser(user);
            presenter.clearSession();
            navigateToLogin();
        } else {
            // Accounts are matched by user name, not by object identity.
            if (AccountManager.getActiveUser().getUserName().equals(user.getUserName())) {
                AccountManager.removeUser(user);
                // The list held two or more accounts before the removal, so index 0 is the first
                // account still left.
                AccountManager.setActiveUser(AccountManager.getUsers().get(0).getUserName());
                ApiConfig config = new ApiConfig(getContext()).load();
                config.setCenterId(AccountManager.getUsers().get(0).getCenterId());
                config.setUserName(AccountManager.getUsers().get(0).getUserName());
                config.setPassword(AccountManager.getUsers().get(0).getPassword());
                showLoadingScreen();
            } else {
                AccountManager.removeUser(user);
            }
        }
        // Runs after every branch, so the dialog closes after the navigation has been queued.
        logoutDialog.dismiss();

    }

    /**
     * Static because it touches only the dialog passed to it.
     */
    private static void onCancelClick(AppDialog logoutDialog, View dialogView) {
        logoutDialog.dismiss();

    }

    /**
     * The required-update dialog cannot be cancelled, so this button is its only way out. It ends
     * the app's own process after closing the dialog.
     */
    private static void onUpdateRequiredOk(AppDialog majorUpdateDialog, View dialogView) {
        majorUpdateDialog.dismiss();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Tries the store app's market URI first. If no app handles it, the ActivityNotFoundException
     * leads to the store's web page for the same package id.
     */
    private void onUpdateClick(AppDialog updateDialog, View dialogView) {
        updateDialog.dismiss();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getApplicationContext().getPackageName())));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getApplicationContext().getPackageName() + "&hl=en&gl=US")));
        }
    }

    /**
     * Closes the optional-update dialog and takes no other action.
     */
    private static void onUpdateCancelClick(AppDialog updateDialog, View dialogView) {
        updateDialog.dismiss();
    }

    /**
     * Collapses the layout's own sheet if it is expanded, then builds a new dialog listing the
     * given accounts. The logout icon on a row asks for confirmation, tapping a row switches to
     * that account, Add opens login and Cancel just closes the sheet.
     */
    private void showAccountsSheet(List<User> users) {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // Inflated without a parent, because the dialog supplies the container in setContentView.
        View dialogView = getLayoutInflater().inflate(R.layout.bottom_sheet_accounts, null);
        final RecyclerView recyclerViewAccounts = dialogView.findViewById(R.id.recyclerSheetAccounts);
        Button cancelButton = dialogView.findViewById(R.id.btnSheetAccountCancel);
        Button addButton = dialogView.findViewById(R.id.btnSheetAccountAdd);
        final UserAccountAdapter recyclerAccountsAdapter = new UserAccountAdapter(getContext(), users);
        recyclerViewAccounts.setHasFixedSize(false);
        recyclerViewAccounts.setAdapter(recyclerAccountsAdapter);
        recyclerViewAccounts.setLayoutManager(new LinearLayoutManager(getContext()));
        // Opens the confirmation first and then closes the sheet. The removal itself waits for the
        // confirm button in showLogoutDialog.
        recyclerAccountsAdapter.setLogoutListener(new UserAccountAdapter.OnUserClickListener() {
            @Override
            public void onUserSelected(User user) {
                showLogoutDialog(user);
                bottomSheetDialog.dismiss();
            }
        });
        // Switches the current account, copies its credentials into ApiConfig, and signs it in
        // again through the splash, which reopens home with its cards, before closing the sheet.
        recyclerAccountsAdapter.setViewListener(new UserAccountAdapter.OnUserClickListener() {
            @Override
            public void onUserSelected(User user) {
                AccountManager.setActiveUser(user.getUserName());
                ApiConfig config = new ApiConfig(getContext()).load();
                config.setCenterId(AccountManager.getActiveUser().getCenterId());
                config.setUserName(AccountManager.getActiveUser().getUserName());
                config.setPassword(AccountManager.getActiveUser().getPassword());
                showLoadingScreen();
                bottomSheetDialog.dismiss();
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToLogin();
                bottomSheetDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // Assigned before show, so when the row and button listeners run later, they dismiss this
        // dialog.
        bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
    }

    /**
     * The positive button runs onLogoutConfirmed for the chosen user, and the negative button only
     * closes the dialog.
     */
    private void showLogoutDialog(User user) {
        AppDialog logoutDialog = new AppDialog(getContext());
        logoutDialog.setIcon(R.drawable.ic_logout, R.color.primary_color)
                .setTitle(getString(R.string.logout))
                .setMessage(getString(R.string.logout_confirm_message))
                .setPositiveButton(getString(R.string.logout), (view) -> onLogoutConfirmed(user, logoutDialog, view))
                .setPositiveButtonColor(R.color.primary_color)
                .setNegativeButton(getString(R.string.cancel), (view) -> onCancelClick(logoutDialog, view))
                .show();
    }

    /**
     * Hides the logout overlay but leaves isLogoutInProgress as it is. Only showLogoutFinished
     * resets that flag.
     */
    @Override
    public void hideLogoutLoading() {
        logoutLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * Hides only the spinner. The details and placeholder stay as showProgress or showNextExam
     * left them.
     */
    @Override
    public void hideExamProgress() {
        examProgress.setVisibility(View.GONE);
    }

    @Override
    public void showLatestStatistics(BeStatisticsLatest latest) {
        // The month value is formatted through ImageLoader.formatDate and split on "-". Only a
        // value with exactly three parts sets the label, using the middle part as the month
        // number, so a middle part of "4" gives getMonthName(4). Any other shape leaves the label
        // unchanged. isAdded guards the getContext call.
        String date = String.format(Locale.getDefault(), "%s", ImageLoader.formatDate(latest.getMonth()));
        String[] dateParts = date.split("-");
        if (dateParts.length == 3 && isAdded())
            statisticsDateText.setText(String.format(Locale.ENGLISH, "%s", ImageLoader.getMonthName(Integer.parseInt(dateParts[1]), getContext())));

        // Restores the word hidden by showNoStatistics.
        fullMarksWordText.setVisibility(View.VISIBLE);
        monthlyReportText.setText(latest.getMonthlyAverage());
        fullMarksText.setText(latest.getCountOfTotalMark());
    }

    /**
     * The mark is parsed as a double and printed with no decimals in English digits, so "17.5"
     * becomes "18". Any exception, such as a missing test, stops filling at that point, and the
     * fields already set keep their new text.
     */
    @Override
    public void showMarks(BEMark mark) {
        try {
            latestMarkText.setText(String.format(Locale.ENGLISH,"%.0f",Double.valueOf(mark.getMark())));
            // Prepending "" turns the grade into text, so setText never treats a number as a
            // resource id.
            markTotalText.setText("" + mark.getBeTest().getMaxGrade());
            markNameText.setText(mark.getBeTest().getSubjectName());
            markDashText.setText("/");
        } catch (Exception ignored) {
        }

    }

    /**
     * Does nothing. The exam spinner is hidden through hideExamProgress instead.
     */
    @Override
    public void hideProgress() {

    }

    /**
     * Loading state for the exam card: details hidden, placeholder image and spinner shown.
     * showNextExam restores the details, and hideExamProgress hides only the spinner.
     */
    @Override
    public void showProgress() {
        examGroup.setVisibility(View.INVISIBLE);
        examLargeImage.setVisibility(View.VISIBLE);
        examProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the attendance card as "rate / total". Concatenating with "" keeps numeric values from
     * being read as resource ids. A failure is logged and leaves the remaining fields as they
     * were.
     */
    @Override
    public void showRates(RateConfig config) {
        Log.e("TAG", "showHomeAttendanceRate: ");
        try {
            attendanceText.setText("" + config.getStudentRate());
            attendanceDashText.setText("/");
            attendanceTotalText.setText("" + config.getTotalRate());
        } catch (Exception e) {
            Log.e("TAG", "showHomeAttendanceRate: ", e);
        }
    }

    /**
     * Clears the greeting and turns off the card gate. The profile icon keeps its current image.
     */
    @Override
    public void showLoggedOut() {
        userNameText.setText("");
        isLoggedIn = false;
    }

    /**
     * Hides the overlay and resets the flag, so taps on signed-out cards lead to login again.
     */
    @Override
    public void showLogoutFinished() {
        logoutLoadingLayout.setVisibility(View.GONE);
        isLogoutInProgress = false;
    }

    @Override
    public void showResult(NamedFlag result) {
        // The flag from the result decides whether the cards open their screens. Both branches
        // load the same profile icon.
        isLoggedIn = result.isEnabled();
        if (isLoggedIn) {
            ImageLoader.loadImage(getContext(), logoutImage, R.drawable.ic_profile);
            userNameText.setText(String.format("%s %s", getString(R.string.hello), result.getName()));
            // Signed in on home: a tapped push notification now opens its screen.
            ((MainActivity) getActivity()).openNotificationScreen(rootView);
        } else {
            ImageLoader.loadImage(getContext(), logoutImage, R.drawable.ic_profile);
            userNameText.setText("");
        }
    }

    /**
     * While the flag is set, signed-out card taps are ignored instead of opening login.
     */
    @Override
    public void showLogoutInProgress() {
        logoutLoadingLayout.setVisibility(View.VISIBLE);
        isLogoutInProgress = true;
    }

    /**
     * getString throws if the fragment is detached. That error is caught here, since makeSnakbar
     * only guards its own body.
     */
    @Override
    public void showProgramError() {
        try {
            makeSnakbar(getString(R.string.home_program_error));
        } catch (Exception e) {
            Log.e("snakbar error", e.getMessage());
        }
    }

    /**
     * Shows the dialog only if ApkVersionManager's flag is still false, and sets the flag before
     * building the dialog, so a later failure still counts as shown. A major update gives a
     * non-cancellable dialog whose only button ends the process. Any other update offers a store
     * link or Cancel.
     */
    @Override
    public void showUpdateDialog(APKVersion version) {
        try {
            ApkVersionManager manager = new ApkVersionManager(getContext());
            if (!manager.getIsUpdate()) {
                manager.setIsUpdate(true);
                AppDialog appDialog = new AppDialog(getContext());

                if (version.isMajor_update()) {
                    appDialog.setCanceledOnTouchOutside(false);
                    appDialog.setCancelable(false);
                    appDialog.setIcon(R.drawable.ic_info, R.color.primary_color)
                            .setLarge()
                            .setTitle(getString(R.string.version_update))
                            .setMessage(getString(R.string.version_update_major_message))
                            .setPositiveButton(getString(R.string.dialog_signin_advantages_ok), (view) -> onUpdateRequiredOk(appDialog, view))
                            .setPositiveButtonColor(R.color.primary_color)
                            .show();
                } else {
                    appDialog.setIcon(R.drawable.ic_info, R.color.primary_color)
                            .setTitle(getString(R.string.version_update))
                            .setMessage(getString(R.string.version_update_message))
                            .setPositiveButton(getString(R.string.version_update), (view) -> onUpdateClick(appDialog, view))
                            .setPositiveButtonColor(R.color.primary_color)
                            .setNegativeButton(getString(R.string.cancel), (view) -> onUpdateCancelClick(appDialog, view))
                            .show();
                }
            }
        } catch (Exception e) {
            Log.e("dialog context error", e.getMessage());
        }
    }

    /**
     * Fills the exam card. A days-left value that parses to a negative number leaves the card in its
     * loading state. A non-numeric one is ignored and the card is filled. For example, "-1" skips,
     * while "3" or "abc" fill it.
     */
    @Override
    public void showNextExam(UserProfile userProfile) {
        // A null profile is ignored, and the card stays in whatever state showProgress left it.
        if (userProfile != null) {
            try {
                // The parse only decides whether to skip. The raw string is still shown below.
                int daysLeft=Integer.parseInt(userProfile.getDaysLeft());
                if(daysLeft<0){
                    return;
                }
            } catch (Exception ignored) {

            }
            examGroup.setVisibility(View.VISIBLE);
            examLargeImage.setVisibility(View.GONE);
            nextExamText.setText(userProfile.getSubject());
            nextExamSubjectText.setText(userProfile.getDetails());
            nextExamDateText.setText(userProfile.getDate());
            // Shows the raw days-left string, including a non-numeric value that passed the check
            // above.
            nextExamTimeLeftText.setText(userProfile.getDaysLeft());
            // The time field shows the start and end times joined by "-".
            nextExamTimeText.setText(userProfile.getStartTime() + "-" + userProfile.getEndTime());
        }
    }

    /**
     * Same guarded snackbar pattern, used for a failed next-exam load.
     */
    @Override
    public void showNextExamError() {
        try {
            makeSnakbar(getString(R.string.home_exam_error));
        } catch (Exception e) {
            Log.e("snakbar error", e.getMessage());
        }
    }

    /**
     * Same guarded snackbar pattern, used for a failed latest-mark load.
     */
    @Override
    public void showLatestMarkError() {
        try {
            makeSnakbar(getString(R.string.home_marks_error));
        } catch (Exception e) {
            Log.e("snakbar error", e.getMessage());
        }
    }

    /**
     * Same guarded snackbar pattern, used for a failed version check.
     */
    @Override
    public void showApkVersionError() {
        try {
            makeSnakbar(getString(R.string.home_apk_version_error));
        } catch (Exception e) {
            Log.e("snakbar error", e.getMessage());
        }
    }

    /**
     * Required by SchoolView and does nothing here, like the other empty callbacks below.
     */
    @Override
    public void showDashboard() {

    }

    @Override
    public void showStudentList(HomeMessage message) {

    }

    /**
     * Shows "-" in the date and both values, and hides the word next to the full-marks value until
     * showLatestStatistics restores it.
     */
    @Override
    public void showNoStatistics() {
        statisticsDateText.setText("-");
        monthlyReportText.setText("-");
        fullMarksText.setText("-");
        fullMarksWordText.setVisibility(View.GONE);
    }

    @Override
    public void showReportParams(ReportParams params) {

    }

    @Override
    public void showStatistics() {

    }


}
