/*
 * Signs in against the stub server, then reads a latest mark with FromCache so that the reply is
 * stored. It stops the server and checks the outcome for three settings. FromCache with the very
 * long age still answers with the same mark, while the RealConnection age or NoCache fails with
 * IOException.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.io.IOException;

import testing.AppTest;

/** FromCache answers from a stored reply within its age when the server can't be reached. */
public class ApiClientBuilderTest extends AppTest {

    @Test
    public void onlyFromCacheWithinItsAgeAnswersWithoutTheServer() throws IOException {
        // The token comes from a real login with no cache, and it is used by every mark request
        // below.
        String token = api(CachePolicy.NoCache, CacheAge.RealConnection)
                .login("100", "ahmad.parent", "ahmad-2026", null).execute().body().getToken();
        // This call stores the reply while the server is still up.
        double mark = api(CachePolicy.FromCache, CacheAge.VeryLongAge)
                .getLatestMark(token, "11", "501").execute().body().getMark();
        server.stop();
        assertEquals(mark, api(CachePolicy.FromCache, CacheAge.VeryLongAge)
                .getLatestMark(token, "11", "501").execute().body().getMark(), 0);
        // With RealConnection as the age, the same stored reply does not answer, so the call
        // fails.
        assertThrows(IOException.class, () -> api(CachePolicy.FromCache, CacheAge.RealConnection)
                .getLatestMark(token, "11", "501").execute());
        assertThrows(IOException.class, () -> api(CachePolicy.NoCache, CacheAge.VeryLongAge)
                .getLatestMark(token, "11", "501").execute());
    }

    /**
     * Builds a fresh client for each call; the test relies on all of them seeing the same stored
     * replies.
     */
    private static ApiService api(CachePolicy policy, CacheAge age) throws IOException {
        return new ApiClientBuilder<>(app(), ApiService.class).setCachePolicy(policy).setCacheAge(age).build();
    }
}
