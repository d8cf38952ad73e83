/*
 * Binds a list of ShowModel entries into RecyclerView rows built from the seeall_card layout, each
 * showing a thumbnail and a title. onCreateViewHolder inflates a card and SeeAllHolder caches its
 * title and image views. onBindViewHolder fills those views for one position and attaches a click
 * listener to the image. A tap checks connectivity, then either shows a toast or opens
 * Activity_Show_details with the show's id as a string extra named ShowID. The constructor's list
 * and context are held by reference and read again on every bind.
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

public class SeeAllAdapter extends RecyclerView.Adapter<SeeAllAdapter.SeeAllHolder> {

    private LayoutInflater viewGroup;
    /**
     * Rows the adapter shows, read by position in each bind; getItemCount treats a null list as
     * empty.
     */
    private ArrayList<ShowModel> itemsList;
    /**
     * One context serves the Picasso loads, the connectivity lookup, the toast and the start of
     * the details activity.
     */
    private Context mContext;

    public SeeAllAdapter(Context mContext,ArrayList<ShowModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public SeeAllHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //inflating the card layout which we have create using the xml previously.
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.seeall_card,null);
        SeeAllHolder viewHolder=new SeeAllHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SeeAllHolder holder, int i) {


        //setting the objects to the variables for accessing objects of model class.
        ShowModel objDetail = itemsList.get(i);

        // The id is copied into a final local so the listener created below can still read it
        // after this bind returns, even when the holder is later rebound to another position.
        final long ShowID = objDetail.getShowID();

        // The thumbnail address is a fixed host prefix with the model's relative thumb path
        // appended, so a path /t/5.jpg loads the prefix followed by /t/5.jpg.
        final String imageUrl = "http://media.example"+objDetail.getThumbImageUrl();
        //setting image to the view holder
        Picasso.with(mContext).load(imageUrl)
                .placeholder(R.drawable.logo).resize(200,200).into(holder.img_AllImg);
        Log.i("img",""+imageUrl);

        //setting tittle to the view holder
        holder.tvAll_Title.setText(objDetail.getTitle());
        //On click of the image the show details activity is opened
        holder.img_AllImg.setOnClickListener(new View.OnClickListener() {
            // Connectivity is checked at tap time, not at bind time, so the decision follows the
            // network state when the user actually taps.
            @Override
            public void onClick(View v) {

                ConnectivityManager cm =
                        (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // A null active network and a present but disconnected one both count as offline
                // and lead to the toast.
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnected();
                if (!isConnected){
                    Toast.makeText(mContext,"Network Not Available",Toast.LENGTH_LONG).show();
                }else {
                    final Intent intent = new Intent(mContext, Activity_Show_details.class);
                    // The long id travels as its decimal text, so 42 becomes the String extra "42"
                    // rather than a long extra.
                    intent.putExtra("ShowID", ShowID +"");
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the RecyclerView simply shows no rows.
        return (null != itemsList ? itemsList.size() : 0);
    }

    /**
     * Holds the title and image views of one inflated card, so binds reuse them instead of looking
     * them up again.
     */
    public class SeeAllHolder extends RecyclerView.ViewHolder
    {
        protected TextView tvAll_Title;
        protected ImageView img_AllImg;
        public SeeAllHolder(View v) {
            super(v);

            //setting view holder

            tvAll_Title =(TextView)v.findViewById(R.id.SeeAllTittle);
            img_AllImg =(ImageView)v.findViewById(R.id.SeeAllImage);

        }
    }
}
