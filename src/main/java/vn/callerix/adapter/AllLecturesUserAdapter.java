/*
 * Shows a list of LectureUser objects in a RecyclerView, reusing the list_item_file row with a
 * name label and a Picasso-loaded thumbnail. The RecyclerView inflates rows through
 * onCreateViewHolder and fills them by position in onBindViewHolder, and getItemCount decides how
 * many positions exist.
 */
package vn.callerix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import vn.callerix.beans.LectureUser;
import vn.callerix.thuvienviolet.R;

public class AllLecturesUserAdapter extends RecyclerView.Adapter<AllLecturesUserAdapter.MyViewHolder> {

    private ArrayList<LectureUser> lectures = new ArrayList<LectureUser>();
    private Context context;
    private LayoutInflater inflater;

    public AllLecturesUserAdapter(Context context, ArrayList<LectureUser> lectures) {
        this.context = context;
        // The list passed in is shared by reference rather than copied, so the caller must call a
        // notify method after changing it.
        this.lectures = lectures;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.lectures.size();
    }

    @Override
    public long getItemId(int position) {
        // Falls back to the base class, which returns RecyclerView.NO_ID, so no stable ids are
        // reported.
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        final LectureUser lecture = this.lectures.get(i);
        holder.txtLecture1.setText(lecture.getName());
        // Picasso loads the thumbnail off the main thread into this row's ImageView and binds the
        // request to that view, which matters once holders are recycled.
        Picasso.with(this.context).load(lecture.getThumb()).into(holder.imgView1);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.list_item_file, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtLecture1;
        ImageView imgView1;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Each lookup runs only when a holder is created, not on every bind.
            imgView1 = (ImageView) itemView.findViewById(R.id.item_image);
            txtLecture1 = (TextView) itemView.findViewById(R.id.item_textview);
        }
    }
}
