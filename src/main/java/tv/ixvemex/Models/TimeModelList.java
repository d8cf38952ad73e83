/*
 * Wraps the Shows JSON array of schedule entries as TimeModel objects. Despite their different
 * names, getShowTime and setShowTiming both read and write that same Shows list.
 */
package tv.ixvemex.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TimeModelList {

    @SerializedName("Shows")
    @Expose
    private ArrayList<TimeModel> Shows = null;


    public TimeModelList(ArrayList<TimeModel> shows) {
        this.Shows = shows;
    }



    public ArrayList<TimeModel> getShowTime() {
        return Shows;
    }

    public void setShowTiming(ArrayList<TimeModel> shows) {
        this.Shows = shows;
    }
}
