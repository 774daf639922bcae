/*
 * Gson fills the two integer rates from the JSON keys TotalRate and StudentRate; an absent key
 * leaves 0.
 */
package app.home;

import com.google.gson.annotations.SerializedName;

public class RateConfig {

    @SerializedName("TotalRate")
    private int totalRate;

    @SerializedName("StudentRate")
    private int studentRate;

    public int getStudentRate() {
        return studentRate;
    }

    public int getTotalRate() {
        return totalRate;
    }
}
