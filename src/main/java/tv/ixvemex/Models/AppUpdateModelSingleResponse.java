/*
 * Wraps the AppUpdate JSON object, so a response holding that key deserializes into one
 * AppUpdateModel. The field stays null when the key is missing.
 */
package tv.ixvemex.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateModelSingleResponse {

    @SerializedName("AppUpdate")
    @Expose
    private AppUpdateModel updateModel=null;

    public AppUpdateModelSingleResponse(AppUpdateModel updateModel) {
        this.updateModel = updateModel;
    }

    public AppUpdateModel getUpdateModel() {
        return updateModel;
    }

    public void setUpdateModel(AppUpdateModel updateModel) {
        this.updateModel = updateModel;
    }
}
