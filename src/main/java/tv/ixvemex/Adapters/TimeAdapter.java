/*
 * Renders a schedule list of TimeModel entries as programtime_card rows, each with a thumbnail, a
 * title and a show time. Rows are inflated with the constructor's context rather than the
 * parent's, and TimeViewHolder caches the card, both text views and the image. Each bind attaches
 * a listener to the whole card. A tap opens Activity_Show_details with the show id as a string
 * extra when a network is connected, and otherwise shows a toast.
 */
package tv.ixvemex.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import tv.ixvemex.Activity_Show_details;
import tv.ixvemex.Models.TimeModel;
import tv.ixvemex.R;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeViewHolder> {

    //this context we will use to inflate the layout
    private Context mCtx;

    //we are storing all the Show Program in a list
    private ArrayList<TimeModel> timeModelList;

    //getting the context and show program list with constructor
    public TimeAdapter(Context mCtx, ArrayList<TimeModel> timeModelList) {
        this.mCtx = mCtx;
        this.timeModelList = timeModelList;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the stored context, so that context must be set before the RecyclerView
        // first asks for a holder.
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.programtime_card, null);
        TimeViewHolder holder = new TimeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, int position) {
        //getting the show program of the specified position
        TimeModel timeModel = timeModelList.get(position);

        // The thumbnail is addressed by appending the entry's relative path to a fixed host
        // prefix, as in the other show adapters.
        String imageUrl = "http://media.example"+timeModel.getThumbImageUrl();

        // A final copy of the id lets the card's click listener use this entry's id after the bind
        // finishes.
        final long ShowID = timeModel.getShowID();

        //binding the data with the viewholder views
        Picasso.with(mCtx).load(imageUrl).placeholder(R.drawable.logo).resize(120,120).into(holder.img_Program);

        holder.txtTittle.setText(timeModel.getTitle());
        // String.valueOf turns a null show time into the text null instead of throwing; any other
        // value is shown exactly as received.
        holder.txtTime.setText(String.valueOf(timeModel.getShowTime()));


        // Here the whole card is the tap target, whereas the other show adapters listen on the
        // image only.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConnectivityManager cm =
                        (ConnectivityManager)mCtx.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // Offline means either no active network at all or one that is not connected; both
                // show the toast.
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnected();


                if (!isConnected){
                    Toast.makeText(mCtx,"Network Not Available",Toast.LENGTH_LONG).show();
                }else {
                Intent intent = new Intent(mCtx, Activity_Show_details.class);
                // The id is passed as decimal text, so 15 is sent as the String extra "15".
                intent.putExtra("ShowID", ShowID+"");
                mCtx.startActivity(intent);
            }

            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since its size is read directly with no null check.
        return timeModelList.size();
    }

    /**
     * Keeps references to the card, title, time and image views found once when the row is
     * inflated.
     */
    public class TimeViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        TextView txtTittle, txtTime;
        ImageView img_Program;

        public TimeViewHolder(View itemView) {
            super(itemView);

            card=(CardView)itemView.findViewById(R.id.card);
            txtTittle =(TextView) itemView.findViewById(R.id.txt_tittle);
            txtTime =(TextView) itemView.findViewById(R.id.txt_time);
            img_Program=(ImageView)itemView.findViewById(R.id.img_program);
        }
    }
}
