/*
 * Mediates between the screen and AttendanceRemoteSource, which is given this presenter as its
 * callback. loadAttendance shows the loader and sends base URL, endpoint and token from ApiConfig
 * to the source. buildAttendance turns a BEAttendance into AttendanceData with three record lists
 * sorted newest first, and notifyError reports failure; both hide the loader before showing their
 * outcome.
 */
package attendance;

import android.content.Context;
import android.util.Log;

import com.ixvotix.almashriq_school.model.BEAttendance;
import com.ixvotix.almashriq_school.model.BEAttendanceDetails;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import remote.AttendanceRemoteSource;
import utils.ApiConfig;

public class AttendancePresenter implements AttendanceLoader {

    private AttendanceView view;
    private Context context;

    private AttendanceRemoteSource remoteSource;

    public AttendancePresenter(AttendanceView view, Context context){
        this.view = view;
        this.context = context;
        remoteSource = new AttendanceRemoteSource(context).setCallback(this);
    }

    /**
     * Sorts in place, newest first, because the comparator compares rhs's date with lhs's. A date
     * that does not fit yyyy-MM-dd'T'HH:mm:ss raises ParseException, rethrown as
     * IllegalArgumentException, which ends the sort and leaves buildAttendance. Both sides are
     * parsed in the same default time zone, so the zone does not change the order.
     */
    private void sortByDateDesc(List<AttendanceRecord> records){
        Collections.sort(records, new Comparator<AttendanceRecord>() {

            DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            @Override
            public int compare(AttendanceRecord lhs, AttendanceRecord rhs) {
                try {
                    return f.parse(rhs.getDate()).compareTo(f.parse(lhs.getDate()));
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        });
    }

    @Override
    public void loadAttendance() {

        view.showLoading();

        ApiConfig config = new ApiConfig(context);

        remoteSource.fetch(config.getBaseUrl() , config.getEndpoint() , config.getToken());

    }

    /**
     * Each detail becomes an AttendanceRecord with a fixed Arabic status caption for its category,
     * its date and both justifications. The total attended count is passed through unchanged.
     */
    public void buildAttendance(BEAttendance attendance) {
        AttendanceData result = new AttendanceData();

        int totalAttend = attendance.getTotalAttend();

        List<AttendanceRecord> absentList = new ArrayList<>();
        List<AttendanceRecord> lateList = new ArrayList<>();
        List<AttendanceRecord> earlyLeaveList = new ArrayList<>();

        for (BEAttendanceDetails absence : attendance.getAbsenceList()){
            absentList.add(new AttendanceRecord("غائب",absence.getDate(),absence.getParentJustification(),absence.getJustification()));
        }

        for (BEAttendanceDetails late : attendance.getLateList()){
            lateList.add(new AttendanceRecord("متأخر",late.getDate(),late.getParentJustification(),late.getJustification()));
        }


        Log.e("TAG", "showAttendances: "+attendance.getEarlyLeaveList().size());
        for (BEAttendanceDetails early : attendance.getEarlyLeaveList()){
            earlyLeaveList.add(new AttendanceRecord("إنصراف مبكر",early.getDate(),early.getParentJustification(),early.getJustification()));
        }


        sortByDateDesc(absentList);
        sortByDateDesc(lateList);
        sortByDateDesc(earlyLeaveList);

        result.setAbsentList(absentList);
        result.setLateList(lateList);
        result.setEarlyLeaveList(earlyLeaveList);
        result.setTotalAttend(totalAttend);


        // The loader is hidden before the view shows the result.
        view.hideLoading();
        view.showAttendance(result);
    }

    /**
     * Same order as on success: the loader is hidden, then the error is shown.
     */
    public void notifyError() {
        view.hideLoading();
        view.showError();
    }
}
