/*
 * Lists storage volumes as cards and opens a file browser for the tapped one. Each card shows the
 * volume's display name and an icon: the phone icon when the name contains "Bộ nhớ máy", the SD
 * card icon otherwise. A tap starts ListFileActivity with that volume's display name and path.
 */
package vn.callerix.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import vn.callerix.thuvienviolet.ListFileActivity;
import vn.callerix.thuvienviolet.R;
import vn.callerix.util.StorageUtils;

public class DocumentManagerAdapter extends RecyclerView.Adapter<DocumentManagerAdapter.MyViewHolder> {
	
	/**
	 * Replaced by the constructor's argument; the row count and click handlers read from it.
	 */
	private List<StorageUtils.StorageInfo> storageInfos = new ArrayList<StorageUtils.StorageInfo>();
	private Context context;
    private LayoutInflater inflater;
	
    class MyViewHolder extends RecyclerView.ViewHolder {
		TextView txtStorage;
		ImageView imgStorage;
		CardView cardView;
		
        public MyViewHolder(View itemView) {
            super(itemView);
            txtStorage   = (TextView) itemView.findViewById(R.id.storage);
            imgStorage   = (ImageView) itemView.findViewById(R.id.ic_storage);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
        }
    }
    
	/**
	 * Keeps the caller's list itself rather than a copy.
	 */
	public DocumentManagerAdapter(Context context, List<StorageUtils.StorageInfo> storageInfos){
		this.context = context;
		this.storageInfos = storageInfos;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getItemCount() {
		return storageInfos.size();
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtStorage.setText(storageInfos.get(position).getDisplayName());
        // The icon is picked by a substring of the display name, so any name without "Bộ nhớ máy"
        // gets the SD card icon.
        if(storageInfos.get(position).getDisplayName().contains("Bộ nhớ máy")){
        	holder.imgStorage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_phone));
        }else{
        	holder.imgStorage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sd_card));
        }
        
        // position is fixed at bind time, and storageInfos is read again when the tap happens.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(context, ListFileActivity.class);
            	// ListFileActivity gets the display name as "pathName" and the volume's path field
            	// as "path".
            	mIntent.putExtra("pathName", storageInfos.get(position).getDisplayName());
            	mIntent.putExtra("path", storageInfos.get(position).path);
            	context.startActivity(mIntent);
				
			}
		});
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		 // attachToRoot is false because RecyclerView adds the row to the parent itself.
		 View view = inflater.inflate(R.layout.item_storages, parent, false);
	     MyViewHolder holder = new MyViewHolder(view);
	     return holder;
	}

}
