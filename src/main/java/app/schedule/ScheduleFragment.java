/*
 * Draws a weekly timetable as seven horizontally scrolling day rows, each a RelativeLayout that
 * gets one colored text view per lecture. onCreateView binds the views, computes the pixel offset
 * of the current time, grays today's label and asks a SchedulePresenter to load data. The
 * presenter answers through showSchedules or showNoConnection. showSchedules places every lecture
 * by turning its start time and duration into pixels, marks overlaps, stretches today's time line
 * over a running lecture and scrolls there after layout. Tapping a lecture toggles its tooltip and
 * closes the others, and any scroll closes all tooltips.
 */
package app.schedule;

import analytics.AnalyticsBuilder;
import analytics.AnalyticsTracker;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.almashriq_school.AlbayanApplication;
import com.ixvotix.almashriq_school.R;
import com.ixvotix.almashriq_school.model.Schedule;
import com.ixvotix.almashriq_school.tooltips.ToolTipRelativeLayout;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import tooltip.ToolTip;
import tooltip.ToolTipBuilder;
import utils.ImageLoader;
import utils.ViewUtils;

/**
 * Acts as the click listener for every lecture view and as the view the presenter reports back to.
 */
public class ScheduleFragment extends BaseFragment implements View.OnClickListener, ScheduleView {

    private View rootView;
    /**
     * Filled by bindViews from the first nine entries of dayTextIds, index for index; only these
     * nine can get the low-density text size.
     */
    private TextView[] dayTextViews = new TextView[9];
    /**
     * Label ids in grid order; bindViews looks up only as many of them as dayTextViews holds.
     */
    private int[] dayTextIds = new int[]{
    R.id.txtv_schedule_saturday,
    R.id.txtv_schedule_sunday,
    R.id.txtv_schedule_monday,
    R.id.txtv_schedule_tuesday,
    R.id.txtv_schedule_wednesday,
    R.id.txtv_schedule_thursday,
    R.id.txtv_schedule_friday,
    R.id.txtv_schedule_eight,
    R.id.txtv_schedule_nine,
    R.id.txtv_schedule_ten,
    R.id.txtv_schedule_eleven,
    R.id.txtv_schedule_twelve,
    R.id.txtv_schedule_onepm,
    R.id.txtv_schedule_twopm,
    R.id.txtv_schedule_threepm,
    R.id.txtv_schedule_fourpm,
    R.id.txtv_schedule_fivepm,
    R.id.txtv_schedule_sixpm,
    R.id.txtv_schedule_sevenpm,
    R.id.txtv_schedule_eightpm,
    R.id.txtv_schedule_ninepm,
    R.id.txtv_schedule_tenpm,
    };

    /**
     * Row containers, one per day; addLecture adds each lecture view to its day's row, with a left
     * margin taken from its start time.
     */
    private RelativeLayout saturdayLayout;
    private RelativeLayout sundayLayout;
    private RelativeLayout mondayLayout;
    private RelativeLayout tuesdayLayout;
    private RelativeLayout wednesdayLayout;
    private RelativeLayout thursdayLayout;
    private RelativeLayout fridayLayout;

    /**
     * Per-day line views; getCurrentTimeLine picks today's, and showCurrentTimeLine stretches it
     * over the lecture running now.
     */
    private View saturdayLine;
    private View sundayLine;
    private View mondayLine;
    private View tuesdayLine;
    private View wednesdayLine;
    private View thursdayLine;
    private View fridayLine;

    /**
     * Day labels; highlightToday recolors the one for today.
     */
    private TextView saturdayLabel;
    private TextView sundayLabel;
    private TextView mondayLabel;
    private TextView tuesdayLabel;
    private TextView wednesdayLabel;
    private TextView thursdayLabel;
    private TextView fridayLabel;
    /**
     * Bound only when ViewUtils.isLargeScreen is true, and null otherwise.
     */
    private TextView elevenPmLabel;
    private TextView twelvePmLabel;

    /**
     * Passed to showCurrentTimeLine as its third argument, so it gets the same margin, width and
     * opacity as today's line.
     */
    private View currentTimeView;
    private View activeLineView;

    /**
     * Host that shows the lecture tooltips; while it is null, taps show nothing.
     */
    private ToolTipRelativeLayout toolTipLayout;
    private HorizontalScrollView scrollView;
    /**
     * Created in onCreateView, added to the observer on the first touch and removed in
     * onDestroyView; the removal only matches if it is the same instance.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * Lecture views per day in insertion order. A view's position in its list, counted from one,
     * forms the tail of its id, and markOverlaps checks a new lecture only against those already
     * here.
     */
    private ArrayList<LectureTextView> saturdayLectures = new ArrayList<>();
    private ArrayList<LectureTextView> sundayLectures = new ArrayList<>();
    private ArrayList<LectureTextView> mondayLectures = new ArrayList<>();
    private ArrayList<LectureTextView> tuesdayLectures = new ArrayList<>();
    private ArrayList<LectureTextView> wednesdayLectures = new ArrayList<>();
    private ArrayList<LectureTextView> thursdayLectures = new ArrayList<>();
    private ArrayList<LectureTextView> fridayLectures = new ArrayList<>();

    /**
     * Pixel distance of the current time from the grid's left edge, set in onCreateView.
     * showCurrentTimeLine can move it back to a running lecture's left edge, and the layout
     * listener scrolls by whatever value it holds then.
     */
    private float currentTimeOffset;

    /**
     * Builds one lecture view, sizes its text, places it by start time and duration, and adds it
     * to its day's row. Overlap checking runs before the add, so the new lecture is compared only
     * with the lectures added earlier that day.
     */
    private void addLecture(String newLecture, String roomname, String teacherName, int dayNumber, long startime, int minutes) {
        String lectureTXT = newLecture;
        LectureTextView lectureTextView = new LectureTextView(getActivity())
                ;

        // Picks a text size from the name's length band (1 to 5, 6 to 10, 11 to 15, over 15) and
        // from whether the lecture runs more than 45 minutes: 17/10, 12/10, 13/10 and 12/9 for
        // long/short. Each band also puts every word on its own line. An empty name matches no
        // branch, so it keeps the default size and its text unchanged.
        if (newLecture.length() > 0 && newLecture.length() <= 5 && minutes > 45) {
            if (newLecture.contains(" "))
                lectureTXT = newLecture.replaceAll(" ", "\n");
            lectureTextView.setTextSize(17);
        } else if (newLecture.length() > 0 && newLecture.length() <= 5 && minutes <= 45) {
            if (newLecture.contains(" "))
                lectureTXT = newLecture.replaceAll(" ", "\n");
            lectureTextView.setTextSize(10);
        } else if (5 < newLecture.length() && newLecture.length() <= 10 && minutes > 45) {
            if (newLecture.contains(" "))
                lectureTXT = newLecture.replaceAll(" ", "\n");
            lectureTextView.setTextSize(12);
        } else if (5 < newLecture.length() && newLecture.length() <= 10 && minutes <= 45) {
            if (newLecture.contains(" "))
                lectureTXT = newLecture.replaceAll(" ", "\n");
            lectureTextView.setTextSize(10);
        } else if (10 < newLecture.length() && newLecture.length() <= 15 && minutes <= 45) {
            if (newLecture.contains(" "))
                lectureTXT = newLecture.replaceAll(" ", "\n");
            lectureTextView.setTextSize(10);
        } else if (10 < newLecture.length() && newLecture.length() <= 15 && minutes > 45) {
            if (newLecture.contains(" "))
                lectureTXT = newLecture.replaceAll(" ", "\n");
            lectureTextView.setTextSize(13);
        } else if (newLecture.length() > 15 && minutes <= 45) {
            if (newLecture.contains(" "))
                lectureTXT = newLecture.replaceAll(" ", "\n");
            lectureTextView.setTextSize(9);

        } else if (newLecture.length() > 15 && minutes > 45) {
            if (newLecture.contains(" "))
                lectureTXT = newLecture.replaceAll(" ", "\n");
            lectureTextView.setTextSize(12);
        }

        // lectureName keeps the text with the inserted line breaks, and the tooltip later shows
        // that text.
        lectureTextView.setText(lectureTXT);
        lectureTextView.roomName = roomname;
        lectureTextView.teacherName = teacherName;
        lectureTextView.lectureName = lectureTXT;
        lectureTextView.durationMinutes = minutes;
        // With horizontal scrolling on, the text is not wrapped to the view's width, so only the
        // inserted line breaks split it.
        lectureTextView.setHorizontallyScrolling(true);
        lectureTextView.setOnClickListener(this);
        lectureTextView.setTextColor(getResources().getColor(R.color.white));
        lectureTextView.setGravity(Gravity.CENTER);
        int[] colors = {getResources().getColor(R.color.primary_color),
                getResources().getColor(R.color.blue_600),
                getResources().getColor(R.color.red_500),
                getResources().getColor(R.color.yellow_900)};
        // A new Random per lecture picks one of the four colors, so colors can differ on each
        // load; markOverlaps may replace the color afterwards.
        Random random = new Random();
        lectureTextView.setBackgroundColor(colors[random.nextInt(colors.length)]);
        lectureTextView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/DROIDSANSARABIC.TTF"));

        Calendar beginTime = Calendar.getInstance();
        beginTime.setTimeInMillis(startime);
        // Calendar.HOUR runs 0 to 11, so noon and 1 PM arrive as 0 and 1 with AM_PM set to PM.
        // hourToPosition adds 4 to them, which gives 4 and 5 hours past 8 AM. The device's default
        // time zone applies.
        int hours = beginTime.get(Calendar.HOUR);
        int beginMinutes = beginTime.get(Calendar.MINUTE);
        boolean am = (beginTime.get(Calendar.AM_PM) == Calendar.AM);
        // The width depends on the start minute within the hour, not only on the duration, because
        // the gaps a lecture crosses depend on where in the hour it begins.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(computeLectureWidth(beginMinutes, minutes), ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // The float position is truncated to whole pixels and stored as the left edge, so the
        // overlap and time-line checks use the same value as the margin.
        int position = (int) hourToPosition(hours, beginMinutes, am);
        lp.leftMargin = position;
        lectureTextView.leftPosition = position;
        // Recomputed with the same arguments as the width above, so the right edge equals the left
        // edge plus the layout width.
        lectureTextView.rightPosition = position + computeLectureWidth(beginMinutes, minutes);
        // Layout param margins are in pixels.
        lp.topMargin = 4;
        lp.bottomMargin = 4;

        // day numbers: 1 = Saturday ... 7 = Friday
        switch (dayNumber) {
            // A day number outside 1 to 7 matches no case in either switch, so the lecture is
            // built but is never checked or shown.
            case 2:
                markOverlaps(sundayLectures, lectureTextView);
                Log.d("day", dayNumber + "");
                break;
            case 3:
                markOverlaps(mondayLectures, lectureTextView);
                Log.d("day", dayNumber + "");
                break;
            case 4:
                markOverlaps(tuesdayLectures, lectureTextView);
                Log.d("day", dayNumber + "");
                break;
            case 5:
                markOverlaps(wednesdayLectures, lectureTextView);
                Log.d("day", dayNumber + "");
                break;
            case 6:
                markOverlaps(thursdayLectures, lectureTextView);
                Log.d("day", dayNumber + "");
                break;
            case 7:
                markOverlaps(fridayLectures, lectureTextView);
                Log.d("day", dayNumber + "");
                break;
            case 1:
                markOverlaps(saturdayLectures, lectureTextView);
                Log.d("day", dayNumber + "");
                break;
        }

        // view id is the day number followed by the lecture's index in that day
        switch (dayNumber) {
            // Adding to the list before setId makes a day's first lecture end in 1. Example: the
            // third Monday lecture joins 3 and 3 into id 33, and the twelfth Saturday lecture gets
            // 112. updateTooltips uses these ids to tell which lecture was tapped.
            case 2:
                sundayLectures.add(lectureTextView);
                lectureTextView.setId(Integer.parseInt(2 + "" + (sundayLectures.size())));
                sundayLayout.addView(lectureTextView, lp);
                Log.d("day", dayNumber + "");
                break;

            case 3:
                mondayLectures.add(lectureTextView);
                lectureTextView.setId(Integer.parseInt(3 + "" + (mondayLectures.size())));
                mondayLayout.addView(lectureTextView, lp);
                Log.d("day", dayNumber + "");
                break;

            case 4:
                tuesdayLectures.add(lectureTextView);
                lectureTextView.setId(Integer.parseInt(4 + "" + (tuesdayLectures.size())));
                tuesdayLayout.addView(lectureTextView, lp);
                Log.d("day", dayNumber + "");
                break;

            case 5:
                wednesdayLectures.add(lectureTextView);
                lectureTextView.setId(Integer.parseInt(5 + "" + (wednesdayLectures.size())));
                wednesdayLayout.addView(lectureTextView, lp);
                Log.d("day", dayNumber + "");
                break;

            case 6:
                thursdayLectures.add(lectureTextView);
                lectureTextView.setId(Integer.parseInt(6 + "" + (thursdayLectures.size())));
                thursdayLayout.addView(lectureTextView, lp);
                Log.d("day", dayNumber + "");
                break;

            case 7:
                fridayLectures.add(lectureTextView);
                lectureTextView.setId(Integer.parseInt(7 + "" + (fridayLectures.size())));
                fridayLayout.addView(lectureTextView, lp);
                Log.d("day", dayNumber + "");
                break;

            case 1:
                saturdayLectures.add(lectureTextView);
                lectureTextView.setId(Integer.parseInt(1 + "" + (saturdayLectures.size())));
                saturdayLayout.addView(lectureTextView, lp);
                Log.d("day", dayNumber + "");
                break;
        }
    }

    /**
     * Returns a one-shot listener. It removes itself on the first global layout, once the lecture
     * views are measured, and scrolls by currentTimeOffset a single time. The TargetApi mark is
     * there because removeOnGlobalLayoutListener exists from API 16.
     */
    private ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(final View view) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {

            @TargetApi(16)
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollView.scrollBy((int) currentTimeOffset, 0);
            }
        };
    }

    /**
     * Gives a listener that closes every open tooltip on any scroll change reported by the
     * observer it is added to.
     */
    private ViewTreeObserver.OnScrollChangedListener createScrollListener() {
        return () -> dismissAllTooltips();
    }

    /**
     * Adds the scroll listener lazily on the first touch of the scroll view. It returns false, so
     * the touch still reaches the scroll view and scrolling works as usual.
     */
    private View.OnTouchListener createTouchListener(final ViewTreeObserver.OnScrollChangedListener scrollListener) {
        return new View.OnTouchListener() {

            // Observer the listener was last added to; null until the first touch.
            private ViewTreeObserver vto;


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (vto == null) {
                    // Once a view is attached, its observer is the window's shared one, which is
                    // why onDestroyView can remove the listener through the decor view.
                    vto = scrollView.getViewTreeObserver();
                    vto.addOnScrollChangedListener(scrollListener);
                } else if (!vto.isAlive()) {
                    // A dead observer takes no calls; its listeners went to the current one.
                    vto = scrollView.getViewTreeObserver();
                    // Removing before adding leaves a single copy of the listener on the current
                    // observer.
                    vto.removeOnScrollChangedListener(scrollListener);
                    vto.addOnScrollChangedListener(scrollListener);
                }
                return false;
            }
        };
    }

    /**
     * Maps a start time to a pixel offset in the grid, which starts at 8 AM like
     * computeCurrentTimeOffset. AM hours count from 8 and PM hours get 4 added. Example: 1 PM gives
     * HOUR = 1, so 5 hours, which is 300 minutes.
     */
    private float hourToPosition(int hours, int minutes, boolean am) {
        float totalMinutes = 0;
        // Before 8 AM the result is negative: 7 AM gives -60 minutes, which places the time left
        // of the grid start. hours 12 with PM gives 12 - 8 = 4 hours, the same as the else branch
        // gives for hours 0 with PM.
        if (am || (!am && hours == 12)) {
            totalMinutes = hours - 8;
        } else {
            totalMinutes += hours + 4;
        }
        totalMinutes *= 60;
        totalMinutes += minutes;

        // Every quarter up to and including the one holding the time adds a gap after it. Example:
        // 9:30 AM gives 90 minutes and 6 quarters. Loop i = 1..7 counts hours1 = 3 (2, 4, 6), half
        // = 2 (3, 7) and oldQuaters = 2 (1, 5). Extra is 8 + 6 + 6 = 20, so toPixels(110) before
        // the rounding correction.
        int quaters = (int) totalMinutes / 15;
        int half = 0;
        int hours1 = 0;
        int oldQuaters = 0;

        for (int i = 1; i <= quaters + 1; i++) {
            if (isHourBoundary(i)) {
                hours1++;
            } else if (isHalfHourMark(i)) {
                half++;
            } else {
                oldQuaters++;
            }
        }
        // Gap widths in dp are 4 at indices 1, 5, 9 and so on, 3 at indices 3, 7, 11 and so on,
        // and 2 at every even index. So each hour of four quarters adds 4 + 2 + 3 + 2 = 11 dp.
        int additional2dp = oldQuaters * 4 + half * 3 + hours1 * 2;

        // pixel offset plus the rounding error of each grid gap converted from dp
        float distance = ViewUtils.toPixels((int) (totalMinutes + additional2dp)) +
                ((Math.round(ViewUtils.toPixels(4)) - ViewUtils.toPixels(4)) * oldQuaters +
                        (Math.round(ViewUtils.toPixels(3)) - ViewUtils.toPixels(3)) * half +
                        (Math.round(ViewUtils.toPixels(2)) - ViewUtils.toPixels(2)) * hours1 +
                        (Math.round(ViewUtils.toPixels(15)) - ViewUtils.toPixels(15)) * quaters);
        // The result stays a float; addLecture truncates it to int for the margin.
        return distance;
    }


    /**
     * Turns a duration into a pixel width, using the same minute-per-dp scale and gap widths as
     * hourToPosition but counting only the gaps inside the lecture. minutes is the start minute
     * within the hour (0 to 59). The quarter count is truncated, so a 50-minute lecture counts as
     * 3 quarters.
     */
    private int computeLectureWidth(int minutes, int lengthInMin) {

        int quaters = lengthInMin / 15;
        int hours = 0;
        int half = 0;
        int quaters2 = 0;

        // Each branch walks gap indices k + 2 through quaters + k, where k is the start's quarter
        // within the hour (0 to 3). These are the quaters - 1 gaps after the ones hourToPosition
        // already counted for the start. Example: 60 minutes from :00 walks 2, 3 and 4, giving two
        // 2 dp gaps and one 3 dp gap, 7 dp in all.
        if (minutes >= 0 && minutes < 15) {
            for (int i = 2; i <= quaters; i++) {
                if (isHourBoundary(i)) {
                    hours++;
                } else if (isHalfHourMark(i)) {
                    half++;
                } else {
                    quaters2++;

                }
            }
        } else if (minutes >= 15 && minutes < 30) {
            // Inside this loop the counters hold other kinds: half counts even indices, quaters2
            // the 3-mod-4 ones and hours the rest. The swap below moves them back so each name
            // means what it does in the first branch. Example: 60 minutes from :15 walks 3, 4 and
            // 5 and ends with one gap of each kind, 9 dp.
            for (int i = 3; i <= quaters + 1; i++) {
                if (isHourBoundary(i)) {
                    half++;
                } else if (isHalfHourMark(i)) {
                    quaters2++;
                } else {
                    hours++;
                }
            }
            int temp = quaters2;
            quaters2 = hours;
            hours = half;
            half = temp;
        } else if (minutes >= 30 && minutes < 45) {
            // Same renaming and swap as above. Example: 45 minutes from :30 is 3 quarters and
            // walks 4 and 5, ending with hours 1 and quaters2 1, which is 6 dp.
            for (int i = 4; i <= quaters + 2; i++) {
                if (isHourBoundary(i)) {
                    half++;
                } else if (isHalfHourMark(i)) {
                    quaters2++;
                } else {
                    hours++;
                }
            }
            int temp = quaters2;
            quaters2 = hours;
            hours = half;
            half = temp;
        } else {
            // Start minutes 45 to 59 land here. Indices 1 to quaters - 1 have the same residues
            // mod 4 as 5 to quaters + 3, so no shift is needed. Example: 60 minutes from :45 walks
            // 1, 2 and 3 for 4 + 2 + 3 = 9 dp.
            for (int i = 1; i < quaters; i++) {
                if (isHourBoundary(i)) {
                    hours++;
                } else if (isHalfHourMark(i)) {
                    half++;
                } else {
                    quaters2++;

                }
            }
        }
        // A lecture under 30 minutes has at most one quarter and crosses no gap, so every counter
        // stays zero and no extra dp is added.
        int additional2dp = (quaters2) * 4 + half * 3 + hours * 2;
        float total = ViewUtils.toPixels(lengthInMin + additional2dp) +
                ((Math.round(ViewUtils.toPixels(4))) - ViewUtils.toPixels(4)) * quaters2 +
                (Math.round(ViewUtils.toPixels(3)) - ViewUtils.toPixels(3)) * half +
                (Math.round(ViewUtils.toPixels(2)) - ViewUtils.toPixels(2)) * hours +
                (Math.round(ViewUtils.toPixels(15)) - ViewUtils.toPixels(15)) * quaters;
        // Truncated to whole pixels.
        return (int) (total);
    }

    /**
     * Applies the same pixel mapping as hourToPosition to the given time. Example: 2:45 PM gives 6
     * hours and 405 minutes, which is 27 quarters. Indices 1 to 28 hold 14 even, 7 three-mod-four
     * and 7 one-mod-four, so 28 + 21 + 28 = 77 dp and toPixels(482) before the rounding
     * correction.
     */
    private float computeCurrentTimeOffset(Calendar now) {

        int hours = now.get(Calendar.HOUR);
        float minutes = now.get(Calendar.MINUTE);
        float totalMinutes;
        int am = now.get(Calendar.AM_PM);

        // Noon arrives as HOUR 0 with PM and becomes 4 hours. Before 8 AM the offset is negative,
        // and seconds are ignored because only the minute is read.
        if (am == Calendar.AM) {//am
            hours -= 8;
        } else {//pm
            hours += 4;
        }
        totalMinutes = hours;
        totalMinutes *= 60;
        totalMinutes += minutes;
        int quaters = (int) totalMinutes / 15;
        int half = 0;
        int hours1 = 0;
        int oldQuaters = 0;

        for (int i = 1; i <= quaters + 1; i++) {
            if (isHourBoundary(i)) {
                hours1++;
            } else if (isHalfHourMark(i)) {
                half++;
            } else {
                oldQuaters++;
            }
        }
        int additionedPixels = oldQuaters * 4 + half * 3 + hours1 * 2;

        // pixel offset plus the rounding error of each grid gap converted from dp
        float distance = ViewUtils.toPixels((int) (totalMinutes + additionedPixels)) +
                ((Math.round(ViewUtils.toPixels(4)) - ViewUtils.toPixels(4)) * oldQuaters +
                        (Math.round(ViewUtils.toPixels(3)) - ViewUtils.toPixels(3)) * half +
                        (Math.round(ViewUtils.toPixels(2)) - ViewUtils.toPixels(2)) * hours1 +
                        (Math.round(ViewUtils.toPixels(15)) - ViewUtils.toPixels(15)) * quaters);

        return distance;
    }

    /**
     * Sets the stable-layout flag and paints the status bar in the primary color;
     * setStatusBarColor needs API 21.
     */
    private void initStatuesBar() {
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getActivity().getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.primary_color));

    }

    /**
     * Needs rootView to be inflated; the back arrow pops this fragment off the back stack.
     */
    private void initToolbar() {
        TextView toolbarTitle = rootView.findViewById(R.id.txtToolbarTitle);
        ImageView toolbarBack = rootView.findViewById(R.id.imgToolbarBack);
        toolbarBack.setOnClickListener(view -> onBackClicked(view));
        toolbarTitle.setText(getString(R.string.schedual_txtv_actionbar));
        ImageView imgPattern = rootView.findViewById(R.id.imgSchedulePattern);
        ImageLoader.loadImage(getContext(), imgPattern, R.drawable.img_background_pattern);
    }

    /**
     * Maps the day of week to that day's line. Every weekday has a case, so the result is null
     * only if that line was not found in the layout.
     */
    private View getCurrentTimeLine(Calendar cal) {
        View currentLineView = null;

        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SATURDAY:
                currentLineView = saturdayLine;
                break;
            case Calendar.FRIDAY:
                currentLineView = fridayLine;
                break;
            case Calendar.THURSDAY:
                currentLineView = thursdayLine;
                break;
            case Calendar.WEDNESDAY:
                currentLineView = wednesdayLine;
                break;
            case Calendar.TUESDAY:
                currentLineView = tuesdayLine;
                break;
            case Calendar.MONDAY:
                currentLineView = mondayLine;
                break;
            case Calendar.SUNDAY:
                currentLineView = sundayLine;
                break;
        }

        return currentLineView;
    }

    /**
     * Same day mapping for the lecture lists. It never returns null, because all seven days have a
     * case and each list is created with the fragment.
     */
    private ArrayList<LectureTextView> getLecturesForDay(Calendar cal) {

        ArrayList<LectureTextView> lectures = null;
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SATURDAY:
                lectures = saturdayLectures;
                break;
            case Calendar.FRIDAY:
                lectures = fridayLectures;
                break;
            case Calendar.THURSDAY:
                lectures = thursdayLectures;
                break;
            case Calendar.WEDNESDAY:
                lectures = wednesdayLectures;
                break;
            case Calendar.TUESDAY:
                lectures = tuesdayLectures;
                break;
            case Calendar.MONDAY:
                lectures = mondayLectures;
                break;
            case Calendar.SUNDAY:
                lectures = sundayLectures;
                break;
        }

        return lectures;
    }

    /**
     * Builds a tooltip in the lecture tooltip colors but does not show it; updateTooltips shows it
     * anchored to the tapped view.
     */
    private ToolTipBuilder createTooltip(String text) {
        return new ToolTipBuilder()
                .text(text)
                .backgroundColor(getResources().getColor(R.color.lecture_tooltip_backround))
                .anchor(ToolTipBuilder.Anchor.FROM_MASTER_VIEW)
                .textColor(getResources().getColor(R.color.lecture_tooltip_text));
    }

    /**
     * Looks up every view the fragment uses; it must run before any other method touches these
     * fields.
     */
    private void bindViews(View rootView) {
        scrollView = rootView.findViewById(R.id.scroll_schedule_horizontal);
        toolTipLayout = rootView.findViewById(R.id.tooltiprelativelayout_schedule_tooltip);

        saturdayLine = rootView.findViewById(R.id.v_schedule_currentlecture_satline);
        sundayLine = rootView.findViewById(R.id.v_schedule_currentlecture_sunline);
        mondayLine = rootView.findViewById(R.id.v_schedule_currentlecture_monline);
        tuesdayLine = rootView.findViewById(R.id.v_schedule_currentlecture_tueline);
        wednesdayLine = rootView.findViewById(R.id.v_schedule_currentlecture_wedline);
        thursdayLine = rootView.findViewById(R.id.v_schedule_currentlecture_thuline);
        fridayLine = rootView.findViewById(R.id.v_schedule_currentlecture_friline);

        currentTimeView = rootView.findViewById(R.id.v_schedule_currentlecture_currenttime);
        activeLineView = rootView.findViewById(R.id.v_schedule_currentlecture_activeline);

        saturdayLayout = rootView.findViewById(R.id.relativelayout_schedule_saturday);
        sundayLayout = rootView.findViewById(R.id.relativelayout_schedule_sunday);
        mondayLayout = rootView.findViewById(R.id.relativelayout_schedule_monday);
        tuesdayLayout = rootView.findViewById(R.id.relativelayout_schedule_tuesday);
        wednesdayLayout = rootView.findViewById(R.id.relativelayout_schedule_wednesday);
        thursdayLayout = rootView.findViewById(R.id.relativelayout_schedule_thursday);
        fridayLayout = rootView.findViewById(R.id.relativelayout_schedule_friday);

        saturdayLabel = rootView.findViewById(R.id.txtv_schedule_saturday);
        sundayLabel = rootView.findViewById(R.id.txtv_schedule_sunday);
        mondayLabel = rootView.findViewById(R.id.txtv_schedule_monday);
        tuesdayLabel = rootView.findViewById(R.id.txtv_schedule_tuesday);
        wednesdayLabel = rootView.findViewById(R.id.txtv_schedule_wednesday);
        thursdayLabel = rootView.findViewById(R.id.txtv_schedule_thursday);
        fridayLabel = rootView.findViewById(R.id.txtv_schedule_friday);

        if (ViewUtils.isLargeScreen(getActivity())) {
            elevenPmLabel = rootView.findViewById(R.id.txtv_schedule_elevenpm);
            twelvePmLabel = rootView.findViewById(R.id.txtv_schedule_twelvepm);
        }


        for (int i = 0; i < dayTextViews.length; i++) {
            dayTextViews[i] = rootView.findViewById(dayTextIds[i]);
            // At a system density of 0.75 the first nine labels get size 12 in portrait and 10 in
            // landscape, and other densities keep the layout's sizes. The density is read from the
            // system resources, not from the activity's.
            if (Resources.getSystem().getDisplayMetrics().density == 0.75 && i < dayTextViews.length) {
                if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                    dayTextViews[i].setTextSize(12);
                else
                    dayTextViews[i].setTextSize(10);
            }
        }
    }

    /**
     * True for every even index, since any multiple of 4 is also even. In each cycle of four, 2
     * and 4 count here, 3 goes to isHalfHourMark and 1 to the callers' else branch; callers test
     * this first.
     */
    private boolean isHourBoundary(int i) {
        return (i % 4 == 0) || (i % 2 == 0);
    }

    /**
     * True for indices 3, 7, 11 and so on.
     */
    private boolean isHalfHourMark(int i) {
        return (i + 1) % 4 == 0;
    }

    /**
     * Closes open tooltips in all seven rows.
     */
    private void dismissAllTooltips() {

        hideTooltips(saturdayLectures);
        hideTooltips(sundayLectures);
        hideTooltips(mondayLectures);
        hideTooltips(tuesdayLectures);
        hideTooltips(wednesdayLectures);
        hideTooltips(thursdayLectures);
        hideTooltips(fridayLectures);
    }

    private void onBackClicked(View v) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Toggles the tooltip of the lecture whose id matches the tapped view and closes every other
     * tooltip in this day's list. Because onClick calls this for all seven days, tapping one
     * lecture also closes open tooltips in other rows.
     */
    private void updateTooltips(View view, ArrayList<LectureTextView> dayLecture) {

        for (int i = 0; i < dayLecture.size(); i++) {
            if (dayLecture.get(i).getId() != view.getId()) {
                if (dayLecture.get(i).toolTip != null) {
                    dayLecture.get(i).toolTip.dismiss();
                    dayLecture.get(i).toolTip = null;
                }
            } else {
                if (dayLecture.get(i).toolTip == null) {
                    String lectureTeacher = "";
                    // The fixed prefix is added only when a teacher name is present; otherwise the
                    // tooltip text ends with an empty line.
                    if (dayLecture.get(i).teacherName != null && !dayLecture.get(i).teacherName.equals(""))
                        lectureTeacher = "أ." + dayLecture.get(i).teacherName;

                    String lectureName = dayLecture.get(i).lectureName;
                    ToolTipBuilder builder = createTooltip(lectureName+"\n"+lectureTeacher);
                    if (toolTipLayout != null) {
                        int finalI = i;
                        // The anchor is looked up by id across the whole activity, so lecture ids
                        // must stay unique for the tooltip to attach to the tapped view.
                        dayLecture.get(i).toolTip = toolTipLayout.showToolTip(builder, getActivity().findViewById(view.getId()));

                        dayLecture.get(i).toolTip.setOnToolTipViewClickedListener(new ToolTip.OnToolTipViewClickedListener() {
                            @Override
                            public void onToolTipViewClicked(ToolTip toolTip) {
                                // Clears the field only if it still holds this tooltip, so a late
                                // callback from an old tooltip leaves a newer one alone.
                                if (dayLecture.get(finalI).toolTip == toolTip)
                                    dayLecture.get(finalI).toolTip = null;

                            }
                        });
                    }
                } else {
                    // A second tap on the same lecture closes its tooltip.
                    dayLecture.get(i).toolTip.dismiss();
                    dayLecture.get(i).toolTip = null;
                }
            }
        }

    }

    /**
     * Dismisses each open tooltip in the list and clears its field, so the next tap creates a new
     * tooltip.
     */
    private void hideTooltips(ArrayList<LectureTextView> dayLectures) {
        for (int i = 0; i < dayLectures.size(); i++) {
            if (dayLectures.get(i).toolTip != null) {
                dayLectures.get(i).toolTip.dismiss();
                dayLectures.get(i).toolTip = null;
            }
        }
    }

    /**
     * Grays the label of the device's current weekday; does nothing when the fragment has no
     * activity.
     */
    private void highlightToday(Calendar cal) {
        int currentDay = cal.get(Calendar.DAY_OF_WEEK);
        Context c = getActivity();
        if (c != null) {

            switch (currentDay) {
                case Calendar.SATURDAY:
                    saturdayLabel.setTextColor(c.getResources().getColor(R.color.text_gray));
                    break;
                case Calendar.SUNDAY:
                    sundayLabel.setTextColor(c.getResources().getColor(R.color.text_gray));
                    break;
                case Calendar.MONDAY:
                    mondayLabel.setTextColor(c.getResources().getColor(R.color.text_gray));
                    break;
                case Calendar.TUESDAY:
                    tuesdayLabel.setTextColor(c.getResources().getColor(R.color.text_gray));
                    break;
                case Calendar.WEDNESDAY:
                    wednesdayLabel.setTextColor(c.getResources().getColor(R.color.text_gray));
                    break;
                case Calendar.THURSDAY:
                    thursdayLabel.setTextColor(c.getResources().getColor(R.color.text_gray));
                    break;
                case Calendar.FRIDAY:
                    fridayLabel.setTextColor(c.getResources().getColor(R.color.text_gray));
                    break;
            }
        }
    }

    /**
     * Marks lt when its left or right edge lies strictly inside an earlier lecture on the same
     * day. Edges that only touch do not count, and only the new lecture changes its look. Example:
     * with an earlier lecture at 100 to 200, a new one at 150 to 250 is marked, while one at 200
     * to 300 is not.
     */
    private void markOverlaps(ArrayList<LectureTextView> lecturesList, LectureTextView lt) {
        for (int i = 0; i < lecturesList.size(); i++) {

            if ((lt.leftPosition > lecturesList.get(i).leftPosition && lt.leftPosition < lecturesList.get(i).rightPosition)
                    || (lt.rightPosition > lecturesList.get(i).leftPosition && lt.rightPosition < lecturesList.get(i).rightPosition)) {
                lt.overlapping = true;
                lt.setBackgroundColor(getResources().getColor(R.color.lecture_textv_interrupt));
                // A zero-length alpha animation with fill-after holds the view at 70 percent
                // opacity.
                Animation anim = new AlphaAnimation(0.7f, 0.7f);
                anim.setDuration(0);
                anim.setFillAfter(true);
                lt.startAnimation(anim);
            }
        }
    }

    /**
     * Finds a lecture among today's that is running now and draws the two lines from its left edge
     * to the current time. Example: an offset of 500 inside a lecture spanning 450 to 560 gives
     * both lines margin 450 and width 50. The offset then becomes 450, so the later scroll lands
     * on the lecture's start.
     */
    private void showCurrentTimeLine(ArrayList<LectureTextView> lectures, View currentTimeLine, View activeLineView) {
        for (int i = 0; i < lectures.size(); i++) {
            LectureTextView lecture = lectures.get(i);
            RelativeLayout.LayoutParams lp = null;
            if (currentTimeOffset > lecture.leftPosition && currentTimeOffset < lecture.rightPosition) {
                int nowOffset = (int) currentTimeOffset;
                // Moving the offset changes the test for later lectures in this loop, which now
                // compare against this lecture's left edge.
                currentTimeOffset = lecture.leftPosition;

                lp = (RelativeLayout.LayoutParams) currentTimeLine.getLayoutParams();
                lp.leftMargin = lecture.leftPosition;
                // The width is the distance from the lecture's start to now, in whole pixels.
                lp.width = nowOffset - (int) currentTimeOffset;
                currentTimeLine.setLayoutParams(lp);
                currentTimeLine.bringToFront();
                Animation anim = new AlphaAnimation(0.6f, 0.6f);
                anim.setDuration(0);
                anim.setFillAfter(true);
                currentTimeLine.startAnimation(anim);

                lp = (RelativeLayout.LayoutParams) activeLineView.getLayoutParams();
                lp.leftMargin = lecture.leftPosition;
                lp.width = nowOffset - (int) currentTimeOffset;
                activeLineView.setLayoutParams(lp);
                // Reuses the animation above, so both views sit at 60 percent opacity.
                activeLineView.startAnimation(anim);
            }

        }
    }

    /**
     * Called by the presenter with the loaded list. It must run after onCreateView, because it
     * uses the bound rows, rootView and currentTimeOffset. Lectures added before a
     * NullPointerException stay on screen, while the rest of the list, the time line and the
     * scroll are skipped.
     */
    @Override
    public void showSchedules(List<Schedule> scheduleList) {
        try {
            for (int i = 0; i < scheduleList.size(); i++) {
                String lectureName = scheduleList.get(i).getLecture_name();
                String roomName = scheduleList.get(i).getRoom_name();
                String teacherName = scheduleList.get(i).getTeacher_name();
                int day = scheduleList.get(i).getDay();
                // A null begin time fails when it is unboxed for addLecture and ends the loop
                // through the catch below.
                Long begin_time = scheduleList.get(i).getBegin_date();
                int duration = scheduleList.get(i).getLecture_duration();
                addLecture(lectureName, roomName, teacherName, day, begin_time, duration);
            }
            // today's lectures are known only now, so the current-time line is drawn here
            Calendar now = Calendar.getInstance();
            View currentLineView = getCurrentTimeLine(now);
            ArrayList<LectureTextView> todaysLectures = getLecturesForDay(now);
            showCurrentTimeLine(todaysLectures, currentLineView, currentTimeView);
            // scrolls once the lectures are laid out, to the running lecture's start if one runs now
            ViewTreeObserver.OnGlobalLayoutListener layoutListener = createLayoutListener(rootView);
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } catch (NullPointerException ex) {

        }
    }

    /**
     * Shows a fixed message as a toast; a NullPointerException here is swallowed.
     */
    @Override
    public void showNoConnection() {
        try {
            ViewUtils.showToast(getActivity(), "لايوجد اتصال");
        } catch (NullPointerException ex) {

        }
    }

    /**
     * Receives taps on lecture views only, and runs updateTooltips over all days so the tapped
     * lecture's tooltip toggles and every other closes.
     */
    @Override
    public void onClick(View v) {
        updateTooltips(v, saturdayLectures);
        updateTooltips(v, sundayLectures);
        updateTooltips(v, mondayLectures);
        updateTooltips(v, tuesdayLectures);
        updateTooltips(v, wednesdayLectures);
        updateTooltips(v, thursdayLectures);
        updateTooltips(v, fridayLectures);
    }

    /**
     * Order matters here. Views are bound before the toolbar, listeners and labels use them, and
     * currentTimeOffset is set before loadSchedules, whose answer reads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_schedule, container, false);

        bindViews(rootView);
        setNotificationBarColor(R.color.primary_color);
        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        initStatuesBar();
        initToolbar();

        // Get tracker.
        AnalyticsTracker t = ((AlbayanApplication) (getActivity().getApplication())).getGlobalTracker();
        // Set screen name.
        t.setScreenName("schedule");
        // Send a screen view.
        t.send(new AnalyticsBuilder().build());
        if (ViewUtils.isTablet(getActivity()))
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        scrollListener = createScrollListener();
        // The scroll listener is not added here; the touch listener adds it on the first touch.
        scrollView.setOnTouchListener(createTouchListener(scrollListener));
        Calendar now = Calendar.getInstance();


        // Computed once, so the time line shows the time at which the view was created.
        currentTimeOffset = computeCurrentTimeOffset(now);
        highlightToday(now);

        // The presenter gets this fragment as its view and answers through showSchedules or
        // showNoConnection.
        SchedulePresenter presenter = new SchedulePresenter(this, getContext());
        presenter.loadSchedules();

        return rootView;
    }

    /**
     * The first touch puts the scroll listener on the window's observer, which outlives this view.
     */
    @Override
    public void onDestroyView() {
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDestroyView();
    }


}
