/*
 * Declares the school server's endpoints as a Retrofit interface whose relative paths are resolved
 * against the builder's base URL. Each @Query value is appended to the URL, and the two login
 * forms and logout send their @Field values as a form-encoded body. Most data calls identify the
 * caller by Token, UserId and StudentId, but the parameter order differs from method to method.
 * Because they are all Strings, the compiler won't catch swapped arguments, so callers must match
 * them by name.
 */
package api;

import app.home.RateConfig;
import app.payment.PaymentSummary;

import com.ixvotix.almashriq_school.features.exams_feature.BEExam;
import com.ixvotix.almashriq_school.features.marks_details_feature.MonthlyAverage;
import com.ixvotix.almashriq_school.features.marks_feature.BEMark;
import com.ixvotix.almashriq_school.features.marks_feature.BESubject;
import com.ixvotix.almashriq_school.features.statistics_feature.StaticsAverage;
import com.ixvotix.almashriq_school.features.statistics_feature.StudentRank;
import com.ixvotix.almashriq_school.features.upcoming_exam_feature.BEExamSchedule;
import com.ixvotix.almashriq_school.model.APKVersion;
import com.ixvotix.almashriq_school.model.BEAttendance;
import com.ixvotix.almashriq_school.model.BEMonthlyReport;
import com.ixvotix.almashriq_school.model.BENote;
import com.ixvotix.almashriq_school.model.BeStatisticsLatest;
import com.ixvotix.almashriq_school.model.Exam;
import com.ixvotix.almashriq_school.model.LoginResponse;
import com.ixvotix.almashriq_school.model.Message;
import com.ixvotix.almashriq_school.model.Schedule;

import java.util.List;

import notification.Notification;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The school server's API, relative to ApiConfig's server URL. The token of a login names the
 * signed-in account and its student.
 */
public interface ApiService {

    /** Login again from the splash, with this install's push token. */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(@Field("CenterId") String centerId, @Field("UserName") String userName,
                              @Field("PushToken") String pushToken);

    /** Sign in from the login screen. */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(@Field("CenterId") String centerId, @Field("UserName") String userName,
                              @Field("Password") String password, @Field("PushToken") String pushToken);

    /**
     * Sends the credentials as form fields and takes the reply as a raw body without conversion.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<ResponseBody> logout(@Field("CenterId") String centerId, @Field("UserName") String userName,
                              @Field("Password") String password);

    /**
     * Takes no arguments, so the reply is the same for every account.
     */
    @GET("version")
    Call<APKVersion> getApkVersion();

    /**
     * Order is token, userId, studentId.
     */
    @GET("schedule")
    Call<List<Schedule>> getSchedules(@Query("Token") String token, @Query("UserId") String userId,
                                      @Query("StudentId") String studentId);

    /**
     * Order here is studentId, userId, token, unlike getSchedules.
     */
    @GET("exams")
    Call<List<BEExam>> getExams(@Query("StudentId") String studentId, @Query("UserId") String userId,
                                @Query("Token") String token);

    /**
     * Returns a single exam rather than a list.
     */
    @GET("exams/next")
    Call<Exam> getNextExam(@Query("Token") String token, @Query("UserId") String userId,
                           @Query("StudentId") String studentId);

    /**
     * Scoped by language and school instead of by user and student.
     */
    @GET("exams/schedule")
    Call<List<BEExamSchedule>> getExamSchedules(@Query("Token") String token, @Query("Language") String language,
                                                @Query("SchoolId") String schoolId);

    /**
     * Order here is userId, token, studentId.
     */
    @GET("marks")
    Call<List<BESubject>> getSubjects(@Query("UserId") String userId, @Query("Token") String token,
                                      @Query("StudentId") String studentId);

    @GET("marks/latest")
    Call<BEMark> getLatestMark(@Query("Token") String token, @Query("UserId") String userId,
                               @Query("StudentId") String studentId);

    /**
     * The int subject id is sent as its decimal text, for example SubjectId=7.
     */
    @GET("marks/average")
    Call<MonthlyAverage> getMonthlyAverage(@Query("Token") String token, @Query("UserId") String userId,
                                           @Query("StudentId") String studentId, @Query("SubjectId") int subjectId);

    /**
     * Same arguments and order as getMonthlyAverage, but it returns the subject's list of marks.
     */
    @GET("marks/subject")
    Call<List<BEMark>> getMarks(@Query("Token") String token, @Query("UserId") String userId,
                                @Query("StudentId") String studentId, @Query("SubjectId") int subjectId);

    /**
     * Order is token, userId, studentId.
     */
    @GET("statistics/latest")
    Call<BeStatisticsLatest> getLatestStatistics(@Query("Token") String token, @Query("UserId") String userId,
                                                 @Query("StudentId") String studentId);

    /**
     * Scoped by language and school, like getRanks.
     */
    @GET("statistics/average")
    Call<StaticsAverage> getAverage(@Query("Token") String token, @Query("Language") String language,
                                    @Query("SchoolId") String schoolId);

    /**
     * Returns a list, which may be empty.
     */
    @GET("statistics/ranks")
    Call<List<StudentRank>> getRanks(@Query("Token") String token, @Query("Language") String language,
                                     @Query("SchoolId") String schoolId);

    /**
     * The long month goes into the URL as its decimal digits, unchanged.
     */
    @GET("statistics/report")
    Call<BEMonthlyReport> getMonthlyReport(@Query("Token") String token, @Query("Language") String language,
                                           @Query("SchoolId") String schoolId, @Query("Month") long month);

    /**
     * Identified by the token alone.
     */
    @GET("attendance")
    Call<BEAttendance> getAttendance(@Query("Token") String token);

    /**
     * Order is token, userId, studentId.
     */
    @GET("attendance/rate")
    Call<RateConfig> getAttendanceRate(@Query("Token") String token, @Query("UserId") String userId,
                                       @Query("StudentId") String studentId);

    /**
     * The date string is passed through as given, apart from Retrofit's URL encoding of query
     * values.
     */
    @GET("notes")
    Call<List<BENote>> getNotes(@Query("Token") String token, @Query("UserId") String userId,
                                @Query("StudentId") String studentId, @Query("Date") String date);

    /**
     * Order here is userId, studentId, token.
     */
    @GET("notifications")
    Call<List<Notification>> getNotifications(@Query("UserId") String userId, @Query("StudentId") String studentId,
                                              @Query("Token") String token);

    /**
     * Takes no StudentId, so the conversation is per account.
     */
    @GET("messages")
    Call<List<Message>> getMessages(@Query("Token") String token, @Query("UserId") String userId);

    /**
     * The token and user id go in the URL, while the message is turned into the JSON body by the
     * Gson converter that ApiClientBuilder adds.
     */
    @POST("messages")
    Call<ResponseBody> sendMessage(@Query("Token") String token, @Query("UserId") String userId,
                                   @Body Message message);

    /**
     * Order here is userId, studentId, token.
     */
    @GET("payments")
    Call<PaymentSummary> getPayments(@Query("UserId") String userId, @Query("StudentId") String studentId,
                                     @Query("Token") String token);
}
