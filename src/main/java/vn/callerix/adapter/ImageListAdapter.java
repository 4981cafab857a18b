package vn.callerix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import vn.callerix.model.Contact;
import vn.callerix.thuvienviolet.R;

/**
 * Adapter for a RecyclerView of images with titles.
 * @see android.support.v7.widget.RecyclerView.Adapter
 *
 */
public class ImageListAdapter extends RecyclerView.Adapter {
	private LayoutInflater inflater;
	private ArrayList items = new ArrayList();
	private Context context;

	/**
	 * Default constructor 
	 * @param context {@link Context}: Activity context
	 * @param items {@link ArrayList}
	 */
	public ImageListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		// No stable ids are provided; the superclass default is used.
		return super.getItemId(position);
	}

	/**
	 * Khởi tạo mới {@link ItemHolder}
	 * @param parent {@link ViewGroup}
	 * @param viewType {@link Integer}
	 * @return {@link ItemHolder}
	 */
	public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
		// Every row uses the same layout, whatever viewType is passed.
		View itemView = inflater.inflate(R.layout.item_image3, parent, false);
		return new ItemHolder(this, itemView);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItemHolder((ItemHolder) holder, position);
	}
	
	/**
	 * Gán thông tin của {@link ItemHolder} cho phần tử tại vị trí positon
	 * @param holder {@link ItemHolder}
	 * @param position {@link Integer}
	 */
	public void bindItemHolder(final ItemHolder holder, final int position) {

		// Every entry in items must be a Contact, or the cast throws.
		final Contact contact = (Contact) items.get(position);

		// Hiển thị tên hình ảnh
		holder.title.setText(contact.getTitle());
		
		// The image is loaded asynchronously into the holder's view from the contact's URL.
		Picasso.with(context).load((contact.getImageUrl())).into(holder.image);

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int pos) {
		// The second argument is the view type, despite its name, and it does not change the
		// layout.
		return createItemHolder(p, pos);
	}
}
