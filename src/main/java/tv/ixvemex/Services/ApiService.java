/*
 * Declares Retrofit GET endpoints; each method returns an unexecuted Call that the caller must
 * execute or enqueue to receive the parsed model.
 */
package tv.ixvemex.Services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import tv.ixvemex.Models.AppUpdateModelSingleResponse;
import tv.ixvemex.Models.ShowModelList;
import tv.ixvemex.Models.ShowModelSingleResponse;
import tv.ixvemex.Models.TimeModelList;

public interface ApiService {

    /**
     * Week is sent as the "Week" query parameter.
     */
    @GET("timings")
    Call<TimeModelList> timings(@Query("Week") String Week);


    @GET("getshows")
    Call<ShowModelList> getFullShowList();

    @GET("gettopshows")
    Call<ShowModelList> getTopShowList();

    /**
     * ShowID is sent as a numeric query parameter.
     */
    @GET("showdetails")
    Call<ShowModelSingleResponse> getShowdetails(@Query("ShowID") long ShowID);

    /**
     * The caller's integer version is sent as "version".
     */
    @GET("CheckForAppUpdate")
    Call<AppUpdateModelSingleResponse> CheckForAppUpdate(@Query("version") int version);
}
