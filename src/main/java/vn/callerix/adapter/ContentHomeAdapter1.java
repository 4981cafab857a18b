/*
 * Binds a list of home menu sections to cards in a RecyclerView. Each row shows the section name,
 * up to three lecture thumbnails and a button. Tapping a lecture opens the detail screen. Tapping
 * the button or the name opens an item, lesson or lecture-list screen, passing the menu id and
 * name as Intent extras. The name tap may first query a lesson count over HTTP to pick the target
 * screen. getLectures fetches up to three lectures for a category id and parses them from the JSON
 * reply.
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

import org.json.JSONArray;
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

public class ContentHomeAdapter1 extends RecyclerView.Adapter<ContentHomeAdapter1.MyViewHolder> {

	/**
	 * Replaced by the constructor argument, so row order and count follow the caller's list.
	 */
	private ArrayList<HomeMenu> menus	= new ArrayList<HomeMenu>();
	private Context context;
	/**
	 * Built from the constructor context and used only to inflate row layouts.
	 */
	private LayoutInflater inflater;
	/**
	 * Set only by getLectures; the name click handler creates its own local client instead.
	 */
	private HttpClientHelper httpClient;

	/**
	 * Holds the row's views, looked up once per inflated home_content_item1 layout and reused when
	 * RecyclerView recycles the holder.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {
		TextView name, txtLecture1, txtLecture2, txtLecture3;
		Button btnMore;
		ImageView imgView1, imgView2, imgView3;
		CardView card1, card2, card3;

		public MyViewHolder(View itemView) {
			super(itemView);
			name = (TextView) itemView.findViewById(R.id.txtView);
			card1 = (CardView) itemView.findViewById(R.id.card_view1);
			card2 = (CardView) itemView.findViewById(R.id.card_view2);
			card3 = (CardView) itemView.findViewById(R.id.card_view3);

			imgView1 = (ImageView)itemView.findViewById(R.id.imgView1);
			imgView2 = (ImageView)itemView.findViewById(R.id.imgView2);
			imgView3 = (ImageView)itemView.findViewById(R.id.imgView3);

			txtLecture1 = (TextView)itemView.findViewById(R.id.txtLecture1);
			txtLecture2 = (TextView)itemView.findViewById(R.id.txtLecture2);
			txtLecture3 = (TextView)itemView.findViewById(R.id.txtLecture3);

			//btnMore
			btnMore = (Button)itemView.findViewById(R.id.btnMore);
		}
	}

	//********************************************************************************************//
	public ContentHomeAdapter1(Context context, ArrayList<HomeMenu> menus){
		// Used for Picasso loads and to start every activity launched from a row.
		this.context	= context;
		this.menus		= menus;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		// One row per menu entry.
		return menus.size();
	}

	@Override
	public long getItemId(int position) {
		// The base adapter returns RecyclerView.NO_ID, so rows have no stable ids.
		return super.getItemId(position);
	}

	@Override
	public void onBindViewHolder( final MyViewHolder holder, final int position) {
		final HomeMenu menu = menus.get(position);

		//setting information
		holder.name.setText(menu.getName().toUpperCase());

		// Calling size() on the next line assumes each menu holds a non-null lecture list.
		ArrayList<Lecture> lectures = menu.getLectures();

		int sizeLecture = lectures.size();
		// A card is shown for each lecture, up to three.
		if(sizeLecture > 0){
			// a recycled holder may have had its cards hidden
			holder.card1.setVisibility(View.VISIBLE);
			// For two lectures, card1 and card2 are visible and card3 is GONE.
			holder.card2.setVisibility(sizeLecture > 1 ? View.VISIBLE : View.GONE);
			holder.card3.setVisibility(sizeLecture > 2 ? View.VISIBLE : View.GONE);
			// Only lists of size 1, 2 or 3 fill in texts and images. Slots beyond the list size
			// are hidden above.
			switch (sizeLecture){
				// The launcher icon shows as a placeholder until Picasso finishes loading the
				// thumbnail URL.
				case 1:
					holder.txtLecture1.setText(lectures.get(0).getName());
					Picasso.with(context).load(lectures.get(0).getThumb()).placeholder(R.drawable.ic_launcher).into(holder.imgView1);
					break;
				case 2:
					holder.txtLecture1.setText(lectures.get(0).getName());
					Picasso.with(context).load(lectures.get(0).getThumb()).placeholder(R.drawable.ic_launcher).into(holder.imgView1);

					holder.txtLecture2.setText(lectures.get(1).getName());
					Picasso.with(context).load(lectures.get(1).getThumb()).placeholder(R.drawable.ic_launcher).into(holder.imgView2);
					break;
				case 3:
					holder.txtLecture1.setText(lectures.get(0).getName());
					Picasso.with(context).load(lectures.get(0).getThumb()).placeholder(R.drawable.ic_launcher).into(holder.imgView1);

					holder.txtLecture2.setText(lectures.get(1).getName());
					Picasso.with(context).load(lectures.get(1).getThumb()).placeholder(R.drawable.ic_launcher).into(holder.imgView2);

					holder.txtLecture3.setText(lectures.get(2).getName());
					Picasso.with(context).load(lectures.get(2).getThumb()).placeholder(R.drawable.ic_launcher).into(holder.imgView3);
					break;
			}
		}
		else{
			// A menu with no lectures shows only its name and button.
			holder.card1.setVisibility(View.GONE);
			holder.card2.setVisibility(View.GONE);
			holder.card3.setVisibility(View.GONE);
		}

		//lecture info
		holder.txtLecture1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The index is the position captured at bind time. Index 0 exists whenever card1
				// is visible, because card1 is shown only for a non-empty list.
				Lecture lecture 		= menus.get(position).getLectures().get(0);
				int id 					= lecture.getId();
				String name 			= lecture.getName();

				// The Intent targets the application context, but startActivity is called on the
				// adapter's context.
				Intent intent			= new Intent(context.getApplicationContext(), DetailActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("name", name);
				context.startActivity(intent);
			}
		});
		//lecture info
		holder.imgView1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Lecture lecture 		= menus.get(position).getLectures().get(0);
				int id 					= lecture.getId();
				String name 			= lecture.getName();

				Intent intent			= new Intent(context.getApplicationContext(), DetailActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("name", name);
				context.startActivity(intent);
			}
		});
		//lecture info
		holder.txtLecture2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Second lecture, reachable only when card2 is visible, which means the list has
				// at least two entries.
				Lecture lecture 		= menus.get(position).getLectures().get(1);
				int id 					= lecture.getId();
				String name 			= lecture.getName();

				Intent intent			= new Intent(context.getApplicationContext(), DetailActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("name", name);
				context.startActivity(intent);
			}
		});
		//lecture info
		holder.imgView2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Lecture lecture 		= menus.get(position).getLectures().get(1);
				int id 					= lecture.getId();
				String name 			= lecture.getName();

				Intent intent			= new Intent(context.getApplicationContext(), DetailActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("name", name);
				context.startActivity(intent);
			}
		});
		//lecture info
		holder.txtLecture3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Third lecture, reachable only when card3 is visible, which means the list has at
				// least three entries.
				Lecture lecture 		= menus.get(position).getLectures().get(2);
				int id 					= lecture.getId();
				String name 			= lecture.getName();

				Intent intent			= new Intent(context.getApplicationContext(), DetailActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("name", name);
				context.startActivity(intent);
			}
		});
		//lecture info
		holder.imgView3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Lecture lecture 		= menus.get(position).getLectures().get(2);
				int id 					= lecture.getId();
				String name 			= lecture.getName();

				Intent intent			= new Intent(context.getApplicationContext(), DetailActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("name", name);
				context.startActivity(intent);
			}
		});

		//button lecture
		holder.btnMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button routes on the menu's JSON item. If it contains an "item" key,
				// ItemActivity opens; otherwise AllLecturesActivity opens.
				int id 					= menus.get(position).getId();
				String name 			= menus.get(position).getName();
				JSONObject item 		= menus.get(position).getItem();

				if(item.has("item")){
					Intent intent			= new Intent(context.getApplicationContext(), ItemActivity.class);
					intent.putExtra("id", id);
					intent.putExtra("name", name);
					// The JSON is sent as a string, so the receiving activity must parse it back
					// into an object.
					intent.putExtra("item", item.toString());
					context.startActivity(intent);
				}
				else{
					Intent intent			= new Intent(context.getApplicationContext(), AllLecturesActivity.class);
					intent.putExtra("id", id);
					intent.putExtra("name", name);
					context.startActivity(intent);
				}
			}
		});
		//name
		holder.name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int id 					= menus.get(position).getId();
				String name 			= menus.get(position).getName();
				JSONObject item 		= menus.get(position).getItem();

				if(item.has("item")){
					Intent intent			= new Intent(context.getApplicationContext(), ItemActivity.class);
					intent.putExtra("id", id);
					intent.putExtra("name", name);
					intent.putExtra("item", item.toString());
					context.startActivity(intent);
				}
				else{
					// A fresh client per click; the field set by getLectures is not used here.
					HttpClientHelper httpClient = new HttpClientHelper(context);
					// Asks the lesson endpoint for this category id, page 1.
					String lessonUrl = "http://api1.library.example/resource/listbylesson/cat_id/" + id + "/lesson/1";
					JSONObject lebj;
					int total = 0;
					try {
						lebj = httpClient.getJson(lessonUrl);
						// Reads LIBRARY.total. If the request or parsing throws, total stays 0.
						total = lebj.getJSONObject("LIBRARY").getInt("total");
					} catch (JSONException | InterruptedException | ExecutionException e) {
						e.printStackTrace();
					}
					Intent intent;
					// A total of 0, including the failure case, opens AllLecturesActivity; a total
					// of 5 would open LessonsActivity.
					if (total == 0) {
						 intent = new Intent(context.getApplicationContext(), AllLecturesActivity.class);
					} else {
						 intent = new Intent(context.getApplicationContext(), LessonsActivity.class);
					}

					intent.putExtra("id", id);
					intent.putExtra("name", name);
					context.startActivity(intent);
				}

			}
		});

	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself.
		View view = inflater.inflate(R.layout.home_content_item1, parent, false);
		MyViewHolder holder = new MyViewHolder(view);
		return holder;
	}

	public ArrayList<Lecture> getLectures(Context context, int id){
		// The count of 3 in the query matches the three cards a row can show.
		String catUrl = "http://api.library.example/resource/list/cat_id/" + id + "/count/3";
		// This empty default stays if the request throws. The LIBRARY lookup below then throws
		// JSONException and an empty list is returned.
		JSONObject catObj = new JSONObject();
		// Overwrites the adapter's httpClient field on each call.
		httpClient = new HttpClientHelper(context);
		ArrayList<Lecture> lectures = new ArrayList<Lecture>();
		try {
			catObj = httpClient.getJson(catUrl);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}

		try {
			JSONObject objTree = catObj.getJSONObject("LIBRARY");
			// throws when "total" is missing, skipping the nodes
			objTree.getInt("total");
			if(objTree.has("node")){
				Object value = objTree.get("node");
				// The "node" value may be a single object or an array. A lone object is wrapped in
				// a one-element array so the loop handles both.
				JSONArray nodes = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);
				for(int i = 0; i < nodes.length(); i++){
					Lecture lecture = new Lecture();
					// Each node needs id, label and thumb. A missing key throws, which ends the
					// loop but keeps the lectures already added.
					JSONObject node = nodes.getJSONObject(i);
					lecture.setId(node.getInt("id"));
					lecture.setName(node.getString("label"));
					lecture.setThumbnail(node.getString("thumb"));
					lectures.add(lecture);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Logs the raw reply, or {} if the request failed, to help trace parsing results.
		Log.d("HomeAdapter", "cat obj: " + catObj.toString());
		Log.d("HomeAdapter", "Lecture size: " + lectures.size());
		// Never null; empty when the request, the LIBRARY object or the total field is missing.
		return lectures;
	}

}
