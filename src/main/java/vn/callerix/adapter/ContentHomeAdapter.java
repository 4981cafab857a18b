/*
 * Binds a list of home menu entries into RecyclerView rows. Each row shows the menu title with its
 * total and up to three lecture previews, each a card with a name and a Picasso-loaded thumbnail.
 * onCreateViewHolder inflates the row layout, MyViewHolder finds its views once, and
 * onBindViewHolder fills them from the HomeMenu at that position and attaches click listeners.
 * Tapping a lecture's card, name or image opens DetailActivity for that lecture. Tapping the title
 * or the more button opens ItemActivity when the menu's JSON has an "item" key; otherwise it
 * fetches a lesson total and opens AllLecturesActivity for zero or LessonsActivity for anything
 * else.
 */
package vn.callerix.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

import vn.callerix.beans.HomeMenu;
import vn.callerix.beans.Lecture;
import vn.callerix.httpclient.HttpClientHelper;
import vn.callerix.thuvienviolet.AllLecturesActivity;
import vn.callerix.thuvienviolet.DetailActivity;
import vn.callerix.thuvienviolet.ItemActivity;
import vn.callerix.thuvienviolet.LessonsActivity;
import vn.callerix.thuvienviolet.R;

/**
 * One row per HomeMenu; the holder type is the inner MyViewHolder, so the adapter and holder share
 * the same row layout contract.
 */
public class ContentHomeAdapter extends RecyclerView.Adapter<ContentHomeAdapter.MyViewHolder> {

	/**
	 * The constructor replaces this empty list with the caller's list itself, not a copy, so items
	 * added through add also appear in the caller's list, and changes the caller makes need their
	 * own notify call to show.
	 */
	private ArrayList<HomeMenu> menus = new ArrayList<HomeMenu>();
	private LayoutInflater inflater;
	private Context context;
	private HttpClientHelper httpClient;

	/**
	 * The same context inflates rows, loads thumbnails through Picasso and starts every target
	 * activity from the click handlers.
	 */
	public ContentHomeAdapter(Context context, ArrayList<HomeMenu> menus) {
		this.context = context;
		this.menus = menus;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		// The row count is the number of menus, not the number of lectures inside them.
		return menus.size();
	}

	@Override
	public long getItemId(int position) {
		// Defers to RecyclerView.Adapter, which returns RecyclerView.NO_ID here because stable ids
		// are not in use.
		return super.getItemId(position);
	}

	/**
	 * Appends and notifies only the new index, e.g. with four menus the new one lands at index 4
	 * and only that row is bound.
	 */
	public void add(HomeMenu menu) {
		menus.add(menu);
		notifyItemInserted(menus.size() - 1);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {

		// mỗi 1 holder chứa 1 item
		HomeMenu menu = menus.get(position);
		// The total comes from getTotal, not from the lecture list, so a menu named "Toan" with
		// total 12 shows "TOAN (12 bài)" even if only three cards are filled.
		holder.name.setText(menu.getName().toUpperCase() + " ("
				+ (menu.getTotal()) + " bài)");

		// The new list is replaced at once by the menu's own list; sizeLecture counts only the
		// lectures that menu carries.
		ArrayList<Lecture> lectures = new ArrayList<Lecture>();
		lectures = menu.getLectures();
		int sizeLecture = lectures.size();
		if(sizeLecture>0){
		// Logs the first thumbnail address under the tag "info"; this runs only when at least one
		// lecture exists, so get(0) is in range.
		Log.d("info", lectures.get(0).getThumb());
		// The switch count decides how many of the three slots get a name and a thumbnail. Slots
		// above that count are hidden, also on a recycled holder.
		holder.card1.setVisibility(View.VISIBLE);
		holder.card2.setVisibility(sizeLecture > 1 ? View.VISIBLE : View.GONE);
		holder.card3.setVisibility(sizeLecture > 2 ? View.VISIBLE : View.GONE);
		// For two lectures, card3 was set GONE above and case 2 fills slots one and two; each load
		// shows the launcher icon as a placeholder until the image arrives.
		switch (sizeLecture) {
		case 1:

			holder.txtLecture1.setText(lectures.get(0).getName());
			Picasso.with(context).load(lectures.get(0).getThumb())
					.placeholder(R.drawable.ic_launcher).into(holder.imgView1);

			break;

		case 2:

			holder.txtLecture1.setText(lectures.get(0).getName());
			Picasso.with(context).load(lectures.get(0).getThumb())
					.placeholder(R.drawable.ic_launcher).into(holder.imgView1);

			holder.txtLecture2.setText(lectures.get(1).getName());
			Picasso.with(context).load(lectures.get(1).getThumb())
					.placeholder(R.drawable.ic_launcher).into(holder.imgView2);

			break;

		case 3:

			holder.txtLecture1.setText(lectures.get(0).getName());
			Picasso.with(context).load(lectures.get(0).getThumb())
					.placeholder(R.drawable.ic_launcher).into(holder.imgView1);

			holder.txtLecture2.setText(lectures.get(1).getName());
			Picasso.with(context).load(lectures.get(1).getThumb())
					.placeholder(R.drawable.ic_launcher).into(holder.imgView2);

			holder.txtLecture3.setText(lectures.get(2).getName());
			Picasso.with(context).load(lectures.get(2).getThumb())
					.placeholder(R.drawable.ic_launcher).into(holder.imgView3);

			break;

		default:

			break;
		}}
		else{
			// With no lectures at all, all three cards are hidden.
			holder.card1.setVisibility(View.GONE);
			holder.card2.setVisibility(View.GONE);
			holder.card3.setVisibility(View.GONE);
			
		}

		// su kien khi click vào lecture
		holder.card1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The lecture is looked up again at tap time through the bound position, so it
				// reads whatever menu sits at that index in the list when the tap happens.
				Lecture lecture = menus.get(position).getLectures().get(0);
				int id = lecture.getId();
				String name = lecture.getName();
				// The detail screen gets the lecture's int id under "id" and its name under
				// "name".
				Intent iDetail = new Intent(context.getApplicationContext(),
						DetailActivity.class);
				iDetail.putExtra("id", id);
				iDetail.putExtra("name", name);
				context.startActivity(iDetail);

			}
		});

		// The slot-one name and image repeat the card's handler, so a tap on any of the three
		// opens the lecture at index 0.
		holder.txtLecture1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Lecture lecture = menus.get(position).getLectures().get(0);
				int id = lecture.getId();
				String name = lecture.getName();
				Intent iDetail = new Intent(context.getApplicationContext(),
						DetailActivity.class);
				iDetail.putExtra("id", id);
				iDetail.putExtra("name", name);
				context.startActivity(iDetail);

			}
		});

		holder.imgView1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Lecture lecture = menus.get(position).getLectures().get(0);
				int id = lecture.getId();
				String name = lecture.getName();
				Intent iDetail = new Intent(context.getApplicationContext(),
						DetailActivity.class);
				iDetail.putExtra("id", id);
				iDetail.putExtra("name", name);
				context.startActivity(iDetail);

			}
		});

		// Slot two's card, name and image all read index 1, and slot three's handlers below read
		// index 2, matching the switch above.
		holder.card2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Lecture lecture = menus.get(position).getLectures().get(1);
				int id = lecture.getId();
				String name = lecture.getName();
				Intent iDetail = new Intent(context.getApplicationContext(),
						DetailActivity.class);
				iDetail.putExtra("id", id);
				iDetail.putExtra("name", name);
				context.startActivity(iDetail);

			}
		});

		holder.txtLecture2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Lecture lecture = menus.get(position).getLectures().get(1);
				int id = lecture.getId();
				String name = lecture.getName();
				Intent iDetail = new Intent(context.getApplicationContext(),
						DetailActivity.class);
				iDetail.putExtra("id", id);
				iDetail.putExtra("name", name);
				context.startActivity(iDetail);

			}
		});

		holder.imgView2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Lecture lecture = menus.get(position).getLectures().get(1);
				int id = lecture.getId();
				String name = lecture.getName();
				Intent iDetail = new Intent(context.getApplicationContext(),
						DetailActivity.class);
				iDetail.putExtra("id", id);
				iDetail.putExtra("name", name);
				context.startActivity(iDetail);

			}
		});

		holder.card3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Lecture lecture = menus.get(position).getLectures().get(2);
				int id = lecture.getId();
				String name = lecture.getName();
				Intent iDetail = new Intent(context.getApplicationContext(),
						DetailActivity.class);
				iDetail.putExtra("id", id);
				iDetail.putExtra("name", name);
				context.startActivity(iDetail);

			}
		});

		holder.txtLecture3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Lecture lecture = menus.get(position).getLectures().get(2);
				int id = lecture.getId();
				String name = lecture.getName();
				Intent iDetail = new Intent(context.getApplicationContext(),
						DetailActivity.class);
				iDetail.putExtra("id", id);
				iDetail.putExtra("name", name);
				context.startActivity(iDetail);

			}
		});

		holder.imgView3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Lecture lecture = menus.get(position).getLectures().get(2);
				int id = lecture.getId();
				String name = lecture.getName();
				Intent iDetail = new Intent(context.getApplicationContext(),
						DetailActivity.class);
				iDetail.putExtra("id", id);
				iDetail.putExtra("name", name);
				context.startActivity(iDetail);

			}
		});

		// sự kiên khi click vào more

		holder.btnMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The title and the more button run this same logic, so both lead to the same
				// screen for a given menu.
				int id = menus.get(position).getId();
				String name = menus.get(position).getName();
				JSONObject item = menus.get(position).getItem();
				// When the menu JSON has an "item" key, the whole object travels as a string
				// extra, so ItemActivity gets it without another request.
				if (item.has("item")) {

					Intent i = new Intent(context.getApplicationContext(),
							ItemActivity.class);
					i.putExtra("id", id);
					i.putExtra("name", name);
					i.putExtra("item", item.toString());
					context.startActivity(i);
				} else {
					// A fresh helper is built on each tap; the request path embeds the menu id
					// with lesson 1, and the reply is read as LIBRARY.total.
					HttpClientHelper httpClient = new HttpClientHelper(context);
					String api = "http://api.callerix.vn/resource/listbylesson/cat_id/"
							+ id + "/lesson/1";
					int total = 0;
					// On a JSON, interrupt or execution failure the trace is printed and total
					// stays 0, so a reply without a LIBRARY object opens AllLecturesActivity,
					// while LIBRARY.total of 5 opens LessonsActivity.
					try {
						total = httpClient.getJson(api)
								.getJSONObject("LIBRARY").getInt("total");
					} catch (JSONException | InterruptedException
							| ExecutionException e) {
						e.printStackTrace();
					}
					// Only exactly zero picks AllLecturesActivity; any other value, negative
					// included, picks LessonsActivity, and both get the same id and name extras.
					if (total == 0) {
						Intent allLecture = new Intent(
								context.getApplicationContext(),
								AllLecturesActivity.class);
						allLecture.putExtra("id", id);
						allLecture.putExtra("name", name);
						context.startActivity(allLecture);
					} else {
						Intent allLecture = new Intent(
								context.getApplicationContext(),
								LessonsActivity.class);
						allLecture.putExtra("id", id);
						allLecture.putExtra("name", name);
						context.startActivity(allLecture);
					}
				}

			}
		});

		// The title's handler is identical to the more button's: the "item" key check first, then
		// the total request.
		holder.name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				int id = menus.get(position).getId();
				String name = menus.get(position).getName();
				JSONObject item = menus.get(position).getItem();
				if (item.has("item")) {

					Intent i = new Intent(context.getApplicationContext(),
							ItemActivity.class);
					i.putExtra("id", id);
					i.putExtra("name", name);
					i.putExtra("item", item.toString());
					context.startActivity(i);
				} else {
					HttpClientHelper httpClient = new HttpClientHelper(context);
					String api = "http://api.callerix.vn/resource/listbylesson/cat_id/"
							+ id + "/lesson/1";
					int total = 0;
					try {
						total = httpClient.getJson(api)
								.getJSONObject("LIBRARY").getInt("total");
					} catch (JSONException | InterruptedException
							| ExecutionException e) {
						e.printStackTrace();
					}
					if (total == 0) {
						Intent allLecture = new Intent(
								context.getApplicationContext(),
								AllLecturesActivity.class);
						allLecture.putExtra("id", id);
						allLecture.putExtra("name", name);
						context.startActivity(allLecture);
					} else {
						Intent allLecture = new Intent(
								context.getApplicationContext(),
								LessonsActivity.class);
						allLecture.putExtra("id", id);
						allLecture.putExtra("name", name);
						context.startActivity(allLecture);
					}
				}

			}
		});

	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself; passing the parent
		// still gives the row layout params that fit it.
		View view = inflater.inflate(R.layout.home_content_item, parent, false);
		MyViewHolder holder = new MyViewHolder(view);
		return holder;
	}

	/**
	 * Caches each row's views once at creation, so binding a recycled row only sets values and
	 * listeners.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {
		TextView name;
		ImageView imgView1;
		ImageView imgView2;
		ImageView imgView3;
		TextView txtLecture1;
		TextView txtLecture2;
		TextView txtLecture3;
		Button btnMore;
		CardView card1;
		CardView card2;
		CardView card3;

		public MyViewHolder(View itemView) {
			super(itemView);
			// Each id must exist in home_content_item; a missing one leaves its field null and the
			// first bind that touches it throws.
			name = (TextView) itemView.findViewById(R.id.txtView);

			card1 = (CardView) itemView.findViewById(R.id.card_view1);
			card2 = (CardView) itemView.findViewById(R.id.card_view2);
			card3 = (CardView) itemView.findViewById(R.id.card_view3);

			imgView1 = (ImageView) itemView.findViewById(R.id.imgView1);
			imgView2 = (ImageView) itemView.findViewById(R.id.imgView2);
			imgView3 = (ImageView) itemView.findViewById(R.id.imgView3);
			txtLecture1 = (TextView) itemView.findViewById(R.id.txtLecture1);
			txtLecture2 = (TextView) itemView.findViewById(R.id.txtLecture2);
			txtLecture3 = (TextView) itemView.findViewById(R.id.txtLecture3);
			btnMore = (Button) itemView.findViewById(R.id.btnMore);

		}
	}
}
