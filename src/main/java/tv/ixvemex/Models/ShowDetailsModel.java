/*
 * Holds one show's details as Gson reads them: the show object under the key show and its weekly
 * timings under the key timings. Its keys are lowercase, unlike the capitalised keys in ShowModel.
 * The timings have the same element type that TimingAdapter binds.
 */
package tv.ixvemex.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShowDetailsModel {

    @SerializedName("show")
    @Expose
    private ShowModel show;

    @SerializedName("timings")
    @Expose
    private ArrayList<TimingModel> timings;


    public ShowModel getShow() {
        return show;
    }

    public void setShow(ShowModel show) {
        this.show = show;
    }

    public ArrayList<TimingModel> getTimings() {
        return timings;
    }

    public void setTimings(ArrayList<TimingModel> timings) {
        this.timings = timings;
    }
}
