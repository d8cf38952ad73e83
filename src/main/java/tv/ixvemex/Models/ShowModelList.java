/*
 * Wraps the Shows JSON array as a list of ShowModel, the element type that SeeAllAdapter and
 * Show_SectionListAdaper bind. The list is null when the key is absent.
 */
package tv.ixvemex.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShowModelList {

    @SerializedName("Shows")
    @Expose
    private ArrayList<ShowModel> Shows = null;

    public ShowModelList(ArrayList<ShowModel> shows) {
        this.Shows = shows;
    }

    public ArrayList<ShowModel> getShows() {
        return Shows;
    }

    public void setShows(ArrayList<ShowModel> shows) {
        this.Shows = shows;
    }
}
