/*
 * Shows one row per lesson entry, each with a heading and up to three lecture cards, and can also
 * fetch a short lecture list from a remote JSON service. onCreateViewHolder inflates a row and
 * MyViewHolder caches its views. onBindViewHolder fills the heading and cards from the entry at
 * that position and sets the click handlers. Tapping a lecture's card, title or image opens
 * DetailActivity for that lecture, and tapping the heading opens AllLessonsActivity for the whole
 * entry. getLectures is not called during binding: it builds a request URL, parses the reply into
 * Lecture objects and returns them.
 */
package vn.callerix.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.callerix.beans.Entry;
import vn.callerix.beans.Lecture;
import vn.callerix.httpclient.HttpClientHelper;
import vn.callerix.thuvienviolet.AllLessonsActivity;
import vn.callerix.thuvienviolet.DetailActivity;
import vn.callerix.thuvienviolet.R;

public class ContentLessonAdapter extends RecyclerView.Adapter<ContentLessonAdapter.MyViewHolder>{
	/**
	 * Used to inflate rows, to give Picasso its loader and to start activities from click
	 * handlers.
	 */
	private Context context;
	/**
	 * The constructor replaces this empty list with the caller's list, and click handlers read it
	 * again at click time.
	 */
	private ArrayList<Entry> entries = new ArrayList<Entry>();
    private LayoutInflater inflater;
    int total;
	/**
	 * Created anew on each getLectures call.
	 */
	private HttpClientHelper httpClient;

	
	/**
	 * Looks up every view once per row, so binding never searches the layout again; a row always
	 * has exactly three card slots.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {
		TextView name;
		CardView card1,card2, card3;
		ImageView imgView1,imgView2,imgView3;
		TextView txtLecture1,txtLecture2, txtLecture3;
        public MyViewHolder(View itemView) {
            super(itemView);
            name      = (TextView) itemView.findViewById(R.id.txtView);
            card1   = (CardView) itemView.findViewById(R.id.card_view1);
            card2 = (CardView) itemView.findViewById(R.id.card_view2);
            card3 = (CardView) itemView.findViewById(R.id.card_view3);
            imgView1 = (ImageView) itemView.findViewById(R.id.imgView1);
            imgView2 = (ImageView) itemView.findViewById(R.id.imgView2);
            imgView3 = (ImageView) itemView.findViewById(R.id.imgView3);
            txtLecture1 = (TextView) itemView.findViewById(R.id.txtLecture1);
            txtLecture2 = (TextView) itemView.findViewById(R.id.txtLecture2);
            txtLecture3 = (TextView) itemView.findViewById(R.id.txtLecture3);
        }
    }
	
	/**
	 * Keeps the caller's list itself, not a copy; total is stored, but binding shows each entry's
	 * own getTotal() instead.
	 */
	public ContentLessonAdapter(Context context, ArrayList<Entry> entries, int total){
		this.context = context;
        this.entries = entries;
        inflater = LayoutInflater.from(context);
        this.total = total;
	}

	@Override
	public int getItemCount() {
		return entries.size();
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		
		 // Heading text is the upper-cased name plus the entry's count, e.g. name "Toán" with
		 // total 12 gives "TOÁN (12 bài)".
		 final Entry entry = entries.get(position);
         holder.name.setText(entry.getName().toUpperCase() + " (" + entry.getTotal() + " bài)"); // Name 
     	ArrayList<Lecture> lectures = new ArrayList<Lecture>();
     	lectures = entry.getLectures();
     	
         // The number of lectures decides how many card slots are filled.
         int sizeLecture = lectures.size();
         if(sizeLecture > 0){
        	 // recycled holders may have cards hidden by an earlier bind
        	 holder.card1.setVisibility(View.VISIBLE);
        	 holder.card2.setVisibility(View.VISIBLE);
        	 holder.card3.setVisibility(View.VISIBLE);
 	        	// Example: two lectures fill cards 1 and 2, and card 3 becomes INVISIBLE, which
 	        	// hides it but keeps its space so the row layout does not shift.
 	        	switch (sizeLecture) {
 				case 1:
 					//Lecture 1
 					holder.txtLecture1.setText(lectures.get(0).getName());
 	            	// Picasso loads the thumbnail asynchronously and shows ic_launcher until it
 	            	// arrives.
 	            	Picasso.with(context)
         	          .load(lectures.get(0).getThumb())
         	          .placeholder(R.drawable.ic_launcher)
         	          .into(holder.imgView1);
 					// hide lecture 2,3
 					holder.card2.setVisibility(View.INVISIBLE);
 					holder.card3.setVisibility(View.INVISIBLE);
 					break;
 				case 2:
 					// Lecture 1
 					holder.txtLecture1.setText(lectures.get(0).getName());
 	            	Picasso.with(context)
         	          .load(lectures.get(0).getThumb())
         	          .placeholder(R.drawable.ic_launcher)
         	          .into(holder.imgView1);
 	            	// Lecture 2
 	            	holder.txtLecture2.setText(lectures.get(1).getName());
 	            	Picasso.with(context)
         	          .load(lectures.get(1).getThumb())
         	          .placeholder(R.drawable.ic_launcher)
         	          .into(holder.imgView2);
 	            	
 	            	// hide lecture 3
 	            	holder.card3.setVisibility(View.INVISIBLE);
 					break;
 				case 3:
 					// Lecture 1
 					holder.txtLecture1.setText(lectures.get(0).getName());
 	            	Picasso.with(context)
         	          .load(lectures.get(0).getThumb())
         	          .placeholder(R.drawable.ic_launcher)
         	          .into(holder.imgView1);
 	            	// Lecture 2
 	            	holder.txtLecture2.setText(lectures.get(1).getName());
 	            	Picasso.with(context)
         	          .load(lectures.get(1).getThumb())
         	          .placeholder(R.drawable.ic_launcher)
         	          .into(holder.imgView2);
 	            	
 	            	// Lecture 3
 	            	holder.txtLecture3.setText(lectures.get(2).getName());
 	            	Picasso.with(context)
         	          .load(lectures.get(2).getThumb())
         	          .placeholder(R.drawable.ic_launcher)
         	          .into(holder.imgView3);
 	            	break;
 				default:
 					break;
 				}
         }else{
        	 // With no lectures, GONE removes all three cards from the layout, so the row shrinks
        	 // to just its heading.
        	 holder.card1.setVisibility(View.GONE);
        	 holder.card2.setVisibility(View.GONE);
        	 holder.card3.setVisibility(View.GONE);
         }
         
         // card1, txtLecture1 and imgView1 all open the first lecture. position is fixed when the
         // row is bound, and the lecture is looked up in entries only when the tap happens. Each
         // bind replaces the earlier listener, so a recycled row never keeps handlers from its old
         // position.
         holder.card1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Lecture mLecture = entries.get(position).getLectures().get(0);
				
				int id = mLecture.getId();
				String name = mLecture.getName();
				// The application context is used only to build the Intent; the adapter's own
				// context starts the activity. DetailActivity gets the lecture's "id" and "name"
				// extras.
				Intent intent = new Intent(context.getApplicationContext(), DetailActivity.class);
            	intent.putExtra("id", id);
            	intent.putExtra("name", name);
            	context.startActivity(intent);
			}
		});
         
         holder.txtLecture1.setOnClickListener(new View.OnClickListener() {
        		
 				@Override
 				public void onClick(View v) {
 					Lecture mLecture = entries.get(position).getLectures().get(0);
 					
 					int id = mLecture.getId();
 					String name = mLecture.getName();
 					Intent intent = new Intent(context.getApplicationContext(), DetailActivity.class);
 	            	intent.putExtra("id", id);
 	            	intent.putExtra("name", name);
 	            	context.startActivity(intent);
 				}
 			});
         
         
         holder.imgView1.setOnClickListener(new View.OnClickListener() { 			
				@Override
				public void onClick(View v) {
					Lecture mLecture = entries.get(position).getLectures().get(0);
					
					int id = mLecture.getId();
					String name = mLecture.getName();
					Intent intent = new Intent(context.getApplicationContext(), DetailActivity.class);
	            	intent.putExtra("id", id);
	            	intent.putExtra("name", name);
	            	context.startActivity(intent);
				}
			});
         
         // The three card-2 handlers open the second lecture (index 1).
         holder.card2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Lecture mLecture = entries.get(position).getLectures().get(1);
				
				int id = mLecture.getId();
				String name = mLecture.getName();
				Intent intent = new Intent(context.getApplicationContext(), DetailActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("name", name);
				context.startActivity(intent);
			}
		});
         
         holder.txtLecture2.setOnClickListener(new View.OnClickListener() {
        		
				@Override
				public void onClick(View v) {
					Lecture mLecture = entries.get(position).getLectures().get(1);
					
					int id = mLecture.getId();
					String name = mLecture.getName();
					Intent intent = new Intent(context.getApplicationContext(), DetailActivity.class);
	            	intent.putExtra("id", id);
	            	intent.putExtra("name", name);
	            	context.startActivity(intent);
				}
			});
         
         
         holder.imgView2.setOnClickListener(new View.OnClickListener() { 			
				@Override
				public void onClick(View v) {
					Lecture mLecture = entries.get(position).getLectures().get(1);
					
					int id = mLecture.getId();
					String name = mLecture.getName();
					Intent intent = new Intent(context.getApplicationContext(), DetailActivity.class);
	            	intent.putExtra("id", id);
	            	intent.putExtra("name", name);
	            	context.startActivity(intent);
				}
			});
         
         // The three card-3 handlers open the third lecture (index 2).
         holder.card3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Lecture mLecture = entries.get(position).getLectures().get(2);
				
				int id = mLecture.getId();
				String name = mLecture.getName();
				Intent intent = new Intent(context.getApplicationContext(), DetailActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("name", name);
				context.startActivity(intent);
			}
		});
         
         holder.txtLecture3.setOnClickListener(new View.OnClickListener() {
        		
				@Override
				public void onClick(View v) {
					Lecture mLecture = entries.get(position).getLectures().get(2);
					
					int id = mLecture.getId();
					String name = mLecture.getName();
					Intent intent = new Intent(context.getApplicationContext(), DetailActivity.class);
	            	intent.putExtra("id", id);
	            	intent.putExtra("name", name);
	            	context.startActivity(intent);
				}
			});
         
         
         holder.imgView3.setOnClickListener(new View.OnClickListener() { 			
				@Override
				public void onClick(View v) {
					Lecture mLecture = entries.get(position).getLectures().get(2);
					
					int id = mLecture.getId();
					String name = mLecture.getName();
					Intent intent = new Intent(context.getApplicationContext(), DetailActivity.class);
	            	intent.putExtra("id", id);
	            	intent.putExtra("name", name);
	            	context.startActivity(intent);
				}
			});
         
         // A heading tap opens the full lesson list for this entry, not a single lecture.
         holder.name.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// getID() and getId() are two separate getters: the first becomes the "id" extra
				// and the second the "lesson" extra.
				int id = entries.get(position).getID();
            	int lesson = entries.get(position).getId();
            	String txtName = entries.get(position).getName();
            	
            	Intent intent = new Intent(context.getApplicationContext(), AllLessonsActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("lesson", lesson);
				intent.putExtra("name", txtName);
				
				
				context.startActivity(intent);
			}
		});
         
         
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}


	
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		 // attachToRoot is false because RecyclerView attaches the row itself; the parent is
		 // passed only so layout params are resolved.
		 View view = inflater.inflate(R.layout.lesson_content_item, parent, false);
	     MyViewHolder holder = new MyViewHolder(view);
	     	return holder;
	}
	
	// Get lecture Info
			public ArrayList<Lecture> getLectures(Context mContext, int id){
				JSONObject objReturn = new JSONObject();
				// The id fills the cat_id segment, and the count segment is fixed at 3, the number
				// of card slots in a row.
				String catUrl = "http://api.lessons.example/resource/list/cat_id/" + id + "/count/3";
				JSONObject catObj = new JSONObject();
				httpClient = new HttpClientHelper(mContext);
				ArrayList<Lecture> lectures = new ArrayList<Lecture>();
				// If the fetch throws InterruptedException or ExecutionException, catObj stays the
				// empty object made above. Then getJSONObject("LIBRARY") throws JSONException and
				// the method returns an empty list.
				try {
					catObj = httpClient.getJson(catUrl);
				} catch (InterruptedException e2) {
					e2.printStackTrace();
				} catch (ExecutionException e2) {
					e2.printStackTrace();
				}
				
				try {
					objReturn = catObj.getJSONObject("LIBRARY");
					// The value is not kept, but a missing or non-integer "total" throws
					// JSONException, which skips parsing and gives an empty list.
					objReturn.getInt("total");
					if(objReturn.has("node") == true){
						Object value = objReturn.get("node");
						// The "node" field can be an array or a single object; a single object is
						// wrapped, e.g. node {id:5,...} becomes a one-item array.
						JSONArray array = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);
						for(int i = 0; i < array.length(); i++){
							Lecture mLecture = new Lecture();
							JSONObject item = (JSONObject) array.getJSONObject(i);
							// Each node needs an integer "id" plus "label" and "thumb" strings. If
							// any is missing, the catch below returns the lectures already added,
							// so the list can be partial.
							mLecture.setId(item.getInt("id"));
							mLecture.setName(item.getString("label"));
							mLecture.setThumbnail(item.getString("thumb"));
							lectures.add(mLecture);	
							}
					}
					return lectures;
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				return lectures;
			}
}
