/*
 * Holds one schedule entry as Gson reads it: show id, title, description, thumbnail path and air
 * time, each under the capitalised JSON key of the same name. Unlike ShowModel it has no full
 * image or video fields. It adds ShowTime, which TimeAdapter shows as text beside the thumbnail.
 */
package tv.ixvemex.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeModel {

    @SerializedName("ShowID")
    @Expose
    private Long ShowID;

    @SerializedName("Title")
    @Expose
    private String Title;

    @SerializedName("Description")
    @Expose
    private String Description;


    @SerializedName("ThumbImageUrl")
    @Expose
    private String ThumbImageUrl;


    /**
     * Kept as the raw JSON string; nothing here parses it or checks its format.
     */
    @SerializedName("ShowTime")
    @Expose
    private String ShowTime;


    public Long getShowID() {
        return ShowID;
    }

    public void setShowID(Long showId) {
        ShowID = showId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }


    public String getThumbImageUrl() {
        return ThumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        ThumbImageUrl = thumbImageUrl;
    }

    public String getShowTime() {
        return ShowTime;
    }

    public void setShowTime(String showTime) {
        ShowTime = showTime;
    }

}
