/*
 * Holds one show as Gson reads it: id, title, description, full and thumbnail image paths, and a
 * video link. Each is bound to the capitalised JSON key of the same name. The adapters read the
 * id, the title and the thumbnail path, which they treat as relative and prefix with a host before
 * loading. The id is a boxed Long, so an absent key leaves it null.
 */
package tv.ixvemex.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowModel {

    @SerializedName("ShowID")
    @Expose
    private Long ShowID;

    @SerializedName("Title")
    @Expose
    private String Title;

    @SerializedName("Description")
    @Expose
    private String Description;

    @SerializedName("ImageUrl")
    @Expose
    private String ImageUrl;

    @SerializedName("ThumbImageUrl")
    @Expose
    private String ThumbImageUrl;

    @SerializedName("YoutubeUrl")
    @Expose
    private String YoutubeUrl;

    /**
     * The only constructor sets just the id; every other field stays null until a setter fills it.
     */
    public ShowModel(Long showId)
    {
        this.ShowID =showId;
    }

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

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getThumbImageUrl() {
        return ThumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        ThumbImageUrl = thumbImageUrl;
    }

    public String getYoutubeUrl() {
        return YoutubeUrl;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        YoutubeUrl = youtubeUrl;
    }
}
