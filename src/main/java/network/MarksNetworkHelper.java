/*
 * Both public calls funnel into requestMarks and differ only in the cache age and cache policy
 * they pass. Each request builds a fresh API client and queues the call, then returns before any
 * answer arrives. Every outcome calls the presenter, so setPresenter must come before the first
 * request.
 */
package network;

import android.content.Context;

import com.ixvotix.almashriq_school.features.marks_feature.BESubject;
import com.ixvotix.almashriq_school.features.marks_feature.MarksPresenter;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ApiClientBuilder;
import api.ApiService;
import api.CacheAge;
import api.CachePolicy;

/**
 * Asks the server for the student's subjects with their tests and marks and hands them to
 * MarksPresenter. fetchMarks falls back to the stored reply when the server can't be reached;
 * refreshMarks asks the server only, so a failed refresh shows the no-connection message.
 */
public class MarksNetworkHelper {

    /**
     * Used only to build the API client on each request.
     */
    private Context context;
    /**
     * Stays null until setPresenter; a request made before then has nowhere to report.
     */
    private MarksPresenter marksPresenter;

    public MarksNetworkHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns this so construction and presenter setting can be chained.
     */
    public MarksNetworkHelper setPresenter(MarksPresenter marksPresenter) {
        this.marksPresenter = marksPresenter;
        return this;
    }

    public void fetchMarks(String userId, String token, String studentId) {
        // refreshMarks differs only in these two arguments.
        requestMarks(userId, token, studentId, CacheAge.VeryLongAge, CachePolicy.FromCache);
    }

    public void refreshMarks(String userId, String token, String studentId) {
        requestMarks(userId, token, studentId, CacheAge.RealConnection, CachePolicy.NoCache);
    }

    /**
     * All three failure routes end in showNoConnectionMessage: a client build error, a reply with
     * an error status, and a transport failure.
     */
    private void requestMarks(String userId, String token, String studentId, CacheAge cacheAge, CachePolicy cachePolicy) {
        try {
            ApiService apiService = new ApiClientBuilder<>(context, ApiService.class)
                    .setCacheAge(cacheAge)
                    .setCachePolicy(cachePolicy)
                    .build();
            apiService.getSubjects(userId, token, studentId).enqueue(new Callback<List<BESubject>>() {
                @Override
                public void onResponse(Call<List<BESubject>> call, Response<List<BESubject>> response) {
                    // A reply with an error status counts the same as no connection at all.
                    if (response.isSuccessful()) {
                        marksPresenter.showMarks(response.body());
                    } else {
                        marksPresenter.showNoConnectionMessage();
                    }
                }

                @Override
                public void onFailure(Call<List<BESubject>> call, Throwable t) {
                    marksPresenter.showNoConnectionMessage();
                }
            });
        } catch (IOException e) {
            // The client build itself can throw; no request is sent, and the presenter still hears
            // about it.
            marksPresenter.showNoConnectionMessage();
        }
    }
}
