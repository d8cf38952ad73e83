/*
 * Reads a show id from the starting intent and requests that show's details. From the single reply
 * it fills the title, description and image, wires the YouTube button and binds the timings list.
 * Until a 2xx reply arrives the views stay empty and the button has no listener, so a tap does
 * nothing. Failures are only logged.
 */
package tv.ixvemex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.ixvemex.Adapters.TimingAdapter;
import tv.ixvemex.Models.ShowDetailsModel;
import tv.ixvemex.Models.ShowModel;
import tv.ixvemex.Models.ShowModelSingleResponse;

/**
 * Shows one show, given as text in the "ShowID" extra: its title, description, image, YouTube
 * link and weekly timings.
 */
public class Activity_Show_details extends AppCompatActivity {

    TextView txtTitle, txtDescription;
    ImageView imgShow;
    Button btnYoutube;
    RecyclerView recyclerTimings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_details);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtDescription = (TextView) findViewById(R.id.txt_description);
        imgShow = (ImageView) findViewById(R.id.img_show);
        btnYoutube = (Button) findViewById(R.id.btn_youtube);
        recyclerTimings = (RecyclerView) findViewById(R.id.recycler_timings);
        recyclerTimings.setLayoutManager(new LinearLayoutManager(this));

        // The extra must be the id as decimal text that fits a long, e.g. "2" gives 2L; the list
        // screens put it there as a string.
        long showId = Long.parseLong(getIntent().getStringExtra("ShowID"));
        globalclass.getApiService().getShowdetails(showId).enqueue(new Callback<ShowModelSingleResponse>() {
            @Override
            public void onResponse(Call<ShowModelSingleResponse> call, Response<ShowModelSingleResponse> response) {
                Log.e("respon", "" + response.message());
                if (response.isSuccessful()) {
                    // The reply nests twice: the body wraps a details object, which holds both the
                    // show and its timings.
                    ShowDetailsModel details = response.body().getShow();
                    final ShowModel show = details.getShow();
                    txtTitle.setText(show.getTitle());
                    txtDescription.setText(show.getDescription());
                    // Picasso loads in the background and shows the logo until the image arrives.
                    // The show's image value is appended to a fixed host prefix, so it is a path
                    // on that host, not a full URL.
                    Picasso.with(Activity_Show_details.this).load("http://media.example" + show.getImageUrl())
                            .placeholder(R.drawable.logo).into(imgShow);
                    btnYoutube.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // show is final so the listener can capture it; the URL is parsed at
                            // tap time and handed to whichever app handles ACTION_VIEW for it.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(show.getYoutubeUrl())));
                        }
                    });
                    // The timings come from the same reply as the show, so the list and the header
                    // always describe the same show.
                    recyclerTimings.setAdapter(new TimingAdapter(Activity_Show_details.this, details.getTimings()));
                }
            }

            @Override
            public void onFailure(Call<ShowModelSingleResponse> call, Throwable e) {
                Log.e("resperror", "error" + e.getMessage());
            }
        });
    }
}
