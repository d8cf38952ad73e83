/*
 * Takes a day name from the starting intent and uses it both as the screen title and as the query
 * for that day's programs. The reply's show-time list is bound to a TimeAdapter. The string is
 * passed on unchanged, spelling included (the home buttons send WENDSDAY), so the title and the
 * query always agree.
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

import tv.ixvemex.Adapters.TimeAdapter;
import tv.ixvemex.Models.TimeModelList;

/**
 * Lists the programs of the day given in the "Week" extra, as the day buttons name it.
 */
public class Activity_programTiming extends AppCompatActivity {

    RecyclerView recyclerPrograms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_timing);
        String week = getIntent().getStringExtra("Week");
        setTitle(week);
        recyclerPrograms = (RecyclerView) findViewById(R.id.recycler_programs);
        recyclerPrograms.setLayoutManager(new LinearLayoutManager(this));

        globalclass.getApiService().timings(week).enqueue(new Callback<TimeModelList>() {
            @Override
            public void onResponse(Call<TimeModelList> call, Response<TimeModelList> response) {
                Log.e("respon", "" + response.message());
                if (response.isSuccessful()) {
                    // A day with no programs gives an adapter with zero rows and an empty screen,
                    // not an error; the Sunday check in ScreensTest expects exactly that.
                    recyclerPrograms.setAdapter(new TimeAdapter(Activity_programTiming.this, response.body().getShowTime()));
                }
            }

            @Override
            public void onFailure(Call<TimeModelList> call, Throwable e) {
                Log.e("resperror", "error" + e.getMessage());
            }
        });
    }
}
