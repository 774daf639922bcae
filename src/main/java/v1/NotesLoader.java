/*
 * Builds a client that may answer from its cache for a very long age, then enqueues the notes
 * request for one day. The reply goes to exactly one presenter method: onError on any failure,
 * onNotesRefreshed when refresh is true, and onNotesLoaded otherwise. setPresenter must run before
 * loadNotes, because the callbacks call the presenter field directly.
 */
package v1;

import android.content.Context;
import android.util.Log;

import com.ixvotix.almashriq_school.model.BENote;

import java.io.IOException;
import java.util.List;

import notes.NotesPresenter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ApiClientBuilder;
import api.ApiService;
import api.CacheAge;
import api.CachePolicy;

/**
 * Asks the server for the active student's notes of one day ("yyyy-MM-dd") and hands them to the
 * presenter: as a refresh when the user moved the date, as the first load otherwise.
 */
public class NotesLoader {

    private Context context;
    private NotesPresenter presenter;

    public NotesLoader(Context context) {
        this.context = context;
    }

    public NotesLoader setPresenter(NotesPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    /**
     * refresh only picks which presenter method gets the list; the cache policy is FromCache
     * either way.
     */
    public void loadNotes(String token, String userId, String studentId, boolean refresh, String date) {
        try {
            ApiService apiService = new ApiClientBuilder<>(context, ApiService.class)
                    .setCacheAge(CacheAge.VeryLongAge)
                    .setCachePolicy(CachePolicy.FromCache)
                    .build();
            apiService.getNotes(token, userId, studentId, date).enqueue(new Callback<List<BENote>>() {
                @Override
                public void onResponse(Call<List<BENote>> call, Response<List<BENote>> response) {
                    // This check comes first, so an error reply never reaches either list
                    // callback, even when refresh is true.
                    if (!response.isSuccessful() || response.body() == null) {
                        presenter.onError();
                    } else if (refresh) {
                        presenter.onNotesRefreshed(response.body());
                    } else {
                        presenter.onNotesLoaded(response.body());
                    }
                }

                @Override
                public void onFailure(Call<List<BENote>> call, Throwable t) {
                    // The throwable is logged before the presenter is told of the failure.
                    Log.e("TAG11", "onFailure: ", t);
                    presenter.onError();
                }
            });
        } catch (IOException e) {
            // Reached only when building the client fails; request failures go to onFailure.
            e.printStackTrace();
            presenter.onError();
        }
    }
}
