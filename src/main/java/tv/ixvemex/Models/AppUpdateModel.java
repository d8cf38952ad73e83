/*
 * Holds the update flags that Gson reads from the JSON keys updateavailable and mustupdate.
 * @Expose keeps both when Gson is set to use only exposed fields. A missing key leaves its flag
 * false, the boolean default.
 */
package tv.ixvemex.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateModel {

    @SerializedName("updateavailable")
    @Expose
    private boolean updateavailable;

    @SerializedName("mustupdate")
    @Expose
    private boolean mustupdate;

    public boolean isUpdateavailable() {
        return updateavailable;
    }

    public void setUpdateavailable(boolean updateavailable) {
        this.updateavailable = updateavailable;
    }

    public boolean isMustupdate() {
        return mustupdate;
    }

    public void setMustupdate(boolean mustupdate) {
        this.mustupdate = mustupdate;
    }
}
