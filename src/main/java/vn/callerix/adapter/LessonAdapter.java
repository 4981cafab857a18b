/*
 * Shows one row per Cart: an uppercase label with the lecture total, and up to three CardInfo
 * cards taken from the start of its entries. Tapping a card, its title or its image starts
 * DetailActivity with that card's id and name. Tapping the label starts AllLessonsActivity for the
 * whole lesson. All listeners are made in onBindViewHolder, so they close over the Cart and cards
 * of the row being shown.
 */
package vn.callerix.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import vn.callerix.model.CardInfo;
import vn.callerix.model.Cart;
import vn.callerix.thuvienviolet.AllLessonsActivity;
import vn.callerix.thuvienviolet.DetailActivity;
import vn.callerix.thuvienviolet.R;

/**
 * One row per lesson: its name with the lecture count, and up to three lecture cards.
 */
public class LessonAdapter extends RecyclerView.Adapter {
	private Context context;
	private ArrayList lessons = new ArrayList();
	private LayoutInflater inflater;
	int pageNumber;

	public LessonAdapter(Context context, ArrayList lessons, int pageNumber) {
		this.context = context;
		this.lessons = lessons;
		this.pageNumber = pageNumber;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps the three card slots as parallel arrays indexed 0 to 2, so binding fills them in one
	 * loop.
	 */
	static class LessonHolder extends RecyclerView.ViewHolder {
		TextView name;
		View[] cards = new View[3];
		TextView[] titles = new TextView[3];
		ImageView[] images = new ImageView[3];

		LessonHolder(View itemView) {
			super(itemView);
			name = (TextView) itemView.findViewById(R.id.txtView);
			cards[0] = itemView.findViewById(R.id.card_view1);
			cards[1] = itemView.findViewById(R.id.card_view2);
			cards[2] = itemView.findViewById(R.id.card_view3);
			titles[0] = (TextView) itemView.findViewById(R.id.txtLecture1);
			titles[1] = (TextView) itemView.findViewById(R.id.txtLecture2);
			titles[2] = (TextView) itemView.findViewById(R.id.txtLecture3);
			images[0] = (ImageView) itemView.findViewById(R.id.imgView1);
			images[1] = (ImageView) itemView.findViewById(R.id.imgView2);
			images[2] = (ImageView) itemView.findViewById(R.id.imgView3);
		}
	}

	@Override
	public int getItemCount() {
		return lessons.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new LessonHolder(inflater.inflate(R.layout.lesson_content_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		LessonHolder holder = (LessonHolder) viewHolder;
		final Cart lesson = (Cart) lessons.get(position);
		ArrayList cards = lesson.getEntries();
		// A label of "Week 1" with a total of 12 reads "WEEK 1 (12 bài)". The total comes from the
		// Cart, not from how many entries are shown.
		holder.name.setText(lesson.getLabel().toUpperCase() + " (" + lesson.getTotal() + " bài)");
		for (int i = 0; i < 3; i++) {
			if (i < cards.size()) {
				final CardInfo card = (CardInfo) cards.get(i);
				// Set back to visible each time, because a recycled holder may have had this slot
				// hidden for a row with fewer cards.
				holder.cards[i].setVisibility(View.VISIBLE);
				holder.titles[i].setText(card.getName());
				Picasso.with(context).load(card.getThumb()).placeholder(R.drawable.no_pic).into(holder.images[i]);
				View.OnClickListener open = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context.getApplicationContext(), DetailActivity.class);
						intent.putExtra("id", card.getId());
						intent.putExtra("name", card.getName());
						context.startActivity(intent);
					}
				};
				holder.cards[i].setOnClickListener(open);
				holder.titles[i].setOnClickListener(open);
				holder.images[i].setOnClickListener(open);
			} else {
				// With no cards, every slot is GONE and the row collapses. With one or two cards,
				// the rest are INVISIBLE and keep their space, so shown cards sit where they would
				// in a full row.
				holder.cards[i].setVisibility(cards.isEmpty() ? View.GONE : View.INVISIBLE);
			}
		}
		// The lesson name opens all lectures of the lesson.
		holder.name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context.getApplicationContext(), AllLessonsActivity.class);
				intent.putExtra("id", lesson.getCategoryId());
				intent.putExtra("lesson", lesson.getId());
				intent.putExtra("name", lesson.getLabel());
				context.startActivity(intent);
			}
		});
	}
}
