/*
 * Requests the full show list once, when the screen is created, and hands the shows to a
 * SeeAllAdapter on the recycler. Until a 2xx reply arrives the list has no adapter and stays
 * empty, and a failed call only logs. The callbacks can set the adapter directly because the
 * Application's Retrofit posts every callback to the main looper.
 */
package tv.ixvemex;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.ixvemex.Adapters.SeeAllAdapter;
import tv.ixvemex.Models.ShowModelList;

/**
 * Lists every show, one card each; a tap on a card opens its details.
 */
public class Activity_SeeAll extends AppCompatActivity {

    RecyclerView recyclerSeeAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);
        recyclerSeeAll = (RecyclerView) findViewById(R.id.recycler_seeall);
        recyclerSeeAll.setLayoutManager(new LinearLayoutManager(this));

        // enqueue runs the request off the main thread; onResponse gets any HTTP reply, and
        // onFailure gets calls that got no reply or whose body could not be read.
        globalclass.getApiService().getFullShowList().enqueue(new Callback<ShowModelList>() {
            @Override
            public void onResponse(Call<ShowModelList> call, Response<ShowModelList> response) {
                Log.e("respon", "" + response.message());
                // isSuccessful means a 2xx status; other statuses also come here, not to
                // onFailure, and are only logged.
                if (response.isSuccessful()) {
                    recyclerSeeAll.setAdapter(new SeeAllAdapter(Activity_SeeAll.this, response.body().getShows()));
                }
            }

            @Override
            public void onFailure(Call<ShowModelList> call, Throwable e) {
                Log.e("resperror", "error" + e.getMessage());
            }
        });
    }
}
