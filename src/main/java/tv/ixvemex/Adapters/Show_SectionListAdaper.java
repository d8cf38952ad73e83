/*
 * Fills a RecyclerView with show_list_card rows from a list of ShowModel items, showing each
 * show's title with a 120 by 120 thumbnail. It follows the same path as SeeAllAdapter. Creation
 * inflates the card and caches its views in SingleItemRowHolder. Each bind loads the image with
 * Picasso, sets the title and attaches a listener to the image. A tap opens Activity_Show_details
 * with the id as a ShowID string extra, or shows a long toast when no network is connected.
 */
package tv.ixvemex.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import tv.ixvemex.Activity_Show_details;
import tv.ixvemex.Models.ShowModel;
import tv.ixvemex.R;

public class Show_SectionListAdaper  extends RecyclerView.Adapter<Show_SectionListAdaper.SingleItemRowHolder> {

    private LayoutInflater viewGroup;
    /**
     * Items bound by position; a null list is reported as zero rows.
     */
    private ArrayList<ShowModel> itemsList;
    /**
     * Context used for image loading, the connectivity service, the toast and starting the details
     * screen.
     */
    private Context mContext;

    public Show_SectionListAdaper(Context mContext,ArrayList<ShowModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //inflating the card layout which we have create using the xml previously.
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.show_list_card,null);
        SingleItemRowHolder viewHolder=new SingleItemRowHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {


        //setting the objects to the variables for accessing objects of model class.
        ShowModel objDetail = itemsList.get(i);

        // Kept final so the anonymous click listener captures this position's id at bind time.
        final long ShowID = objDetail.getShowID();

        // A fixed host prefix is joined with the model's relative thumbnail path to form the
        // address Picasso loads; the logo placeholder shows until the resized image arrives.
        final String imageUrl = "http://media.example"+objDetail.getThumbImageUrl();

        //setting image to the view holder
        Picasso.with(mContext).load(imageUrl)
                .placeholder(R.drawable.logo).resize(120,120).into(holder.itemImage);
        Log.i("img",""+imageUrl);

        //setting tittle to the view holder
        holder.tvTitle.setText(objDetail.getTitle());
        //On click of the image the show details activity is opened
        holder.itemImage.setOnClickListener(new View.OnClickListener() {
            // Each tap queries the connectivity service afresh, so a row bound while offline still
            // opens once a network is connected.
            @Override
            public void onClick(View v) {

                ConnectivityManager cm =
                        (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // The show counts as reachable only when an active network exists and reports
                // itself connected.
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnected();


                if (!isConnected){
                    Toast.makeText(mContext,"Network Not Available",Toast.LENGTH_LONG).show();
                }else {
                    final Intent intent = new Intent(mContext, Activity_Show_details.class);
                    // The id is stored as text, so 7 becomes "7" under the ShowID key.
                    intent.putExtra("ShowID", ShowID+"");
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields 0 instead of a size lookup.
        return (null != itemsList ? itemsList.size() : 0);
    }

    /**
     * Caches the tvTitle and itemImage views of one inflated card for reuse across binds.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder
    {
        protected TextView tvTitle;
        protected ImageView itemImage;
        public SingleItemRowHolder(View v) {
            super(v);

            //setting view holder

            tvTitle =(TextView)v.findViewById(R.id.tvTitle);
            itemImage =(ImageView)v.findViewById(R.id.itemImage);

        }
    }
}
