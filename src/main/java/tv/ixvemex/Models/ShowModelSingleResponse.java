/*
 * Maps a response whose Show key holds one ShowDetailsModel, which is a show together with its
 * weekly timings.
 */
package tv.ixvemex.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowModelSingleResponse {

    @SerializedName("Show")
    @Expose
    private ShowDetailsModel Show = null;

    public ShowModelSingleResponse(ShowDetailsModel show) {
        this.Show = show;
    }

    public ShowDetailsModel getShow() {
        return Show;
    }

    public void setShow(ShowDetailsModel show) {
        this.Show = show;
    }
}
