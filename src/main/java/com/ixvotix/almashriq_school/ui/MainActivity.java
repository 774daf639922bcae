package com.ixvotix.almashriq_school.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.model.NotificationType;

import app.ui.loading.LoadingFragment;

/**
 * The app's one activity: its screens are fragments in frameLayoutMain, starting with the splash.
 */
public class MainActivity extends AppCompatActivity {

    /** The screen a tapped push notification asks for ("NotificationType" extra); null once opened. */
    private NotificationType notificationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            notificationType = NotificationType.fromId(
                    getIntent().getIntExtra("NotificationType", NotificationType.Main.getId()));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayoutMain, new LoadingFragment(), "LoadingFragment")
                    .commit();
        }
    }

    /**
     * Called by home once its account is signed in: opens the notification's screen, once, by
     * tapping that screen's card on home. Main (or no notification) leaves home as it is.
     */
    public void openNotificationScreen(View home) {
        int card = 0;
        if (notificationType != null) {
            switch (notificationType) {
                case Marks: card = R.id.cardHomeMarks; break;
                case Schedual: card = R.id.cardHomeProgram; break;
                case Exam: card = R.id.cardHomeExam; break;
                case Attendance: card = R.id.cardHomePresnt; break;
                case Notes: card = R.id.cardHomeNotes; break;
                case Message: card = R.id.cardHomeChat; break;
                default: break;
            }
        }
        notificationType = null;
        // Home calls this while it is built, before its cards listen: tap once the view is attached.
        if (card != 0)
            home.post(home.findViewById(card)::performClick);
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
