/*
 * Lists the weekly slots of one show, binding each TimingModel into a timing_item row with a week
 * label and a time range. It has no click handling or image loading. Its SeeAllHolder is its own
 * inner class, separate from the class of the same name in SeeAllAdapter.
 */
package tv.ixvemex.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import tv.ixvemex.Models.TimingModel;
import tv.ixvemex.R;

public class TimingAdapter extends RecyclerView.Adapter<TimingAdapter.SeeAllHolder> {

    private LayoutInflater viewGroup;
    private ArrayList<TimingModel> itemsList;
    private Context mContext;

    public TimingAdapter(Context mContext,ArrayList<TimingModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public SeeAllHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.timing_item,null);
        SeeAllHolder viewHolder=new SeeAllHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SeeAllHolder holder, int i) {
        TimingModel objDetail = itemsList.get(i);


        holder.txtWeek.setText(objDetail.getWeek());
        // The range joins the two times with a spaced dash, so 18:00 and 19:00 appear as 18:00 -
        // 19:00.
        holder.txtTime.setText(objDetail.getFromTime() +" - "+ objDetail.getToTime() );

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than a size call on null.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SeeAllHolder extends RecyclerView.ViewHolder
    {
        /**
         * The two text views are found once, in the holder's constructor, and reused on every
         * bind.
         */
        protected TextView txtWeek;
        protected TextView txtTime;
        public SeeAllHolder(View v) {
            super(v);

            //setting view holder

            txtWeek =(TextView)v.findViewById(R.id.txtWeek);
            txtTime =(TextView)v.findViewById(R.id.txtTime);

        }
    }
}
