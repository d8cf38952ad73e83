/*
 * Holds one weekly slot of a show as Gson reads it: its own ID, the ShowID of the show it belongs
 * to, a Week label, and FromTime and ToTime. TimingAdapter displays only Week and the two times.
 * The values are kept as given in the JSON, the ids as boxed Longs and the rest as text, with no
 * parsing.
 */
package tv.ixvemex.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimingModel {

    @SerializedName("ID")
    @Expose
    private Long ID;

    @SerializedName("ShowID")
    @Expose
    private Long ShowID;

    @SerializedName("Week")
    @Expose
    private String Week;

    @SerializedName("FromTime")
    @Expose
    private String FromTime;

    @SerializedName("ToTime")
    @Expose
    private String ToTime;


    public Long getID() {
        return ID;
    }

    public void setID(Long id) {
        ID = id;
    }

    public Long getShowID() {
        return ShowID;
    }

    public void setShowID(Long showId) {
        ShowID = showId;
    }

    public String getWeek() {
        return Week;
    }

    public void setWeek(String week) {
        Week = week;
    }

    public String getFromTime() {
        return FromTime;
    }

    public void setFromTime(String fromTime) {
        FromTime = fromTime;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }
}
