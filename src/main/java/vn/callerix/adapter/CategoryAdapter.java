/*
 * Binds category results to RecyclerView rows, each with the category title, its item count and up
 * to three book cards with thumbnails. onCreateViewHolder inflates a row into a
 * CategoryViewHolder, and onBindViewHolder casts the holder and hands it to bindHolder. bindHolder
 * fills text and images from the Result at that position and attaches a new listener to each
 * tappable view. Each listener keeps the adapter and the position and reads categories again when
 * clicked, so the list must still hold that entry at click time.
 */
package vn.callerix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import vn.callerix.model.CardInfo;
import vn.callerix.model.Result;
import vn.callerix.thuvienviolet.R;

public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Raw list that this package's listener classes share; they cast each element to Result. The
     * constructor replaces the initial empty list with the caller's list.
     */
    ArrayList categories = new ArrayList<Result>();
    /**
     * Used for Picasso loading and by the listeners to start activities.
     */
    Context context;
    private LayoutInflater inflater;

    public CategoryAdapter(Context context, ArrayList categories) {

        this.context = context;
        // The caller's list is kept by reference, so getItemCount and the listeners see whatever
        // that list holds at the time they run.
        this.categories = categories;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public CategoryViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View root = this.inflater.inflate(R.layout.category_item, parent, false);

        CategoryViewHolder viewHolder = new CategoryViewHolder(this, root);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((CategoryViewHolder) viewHolder, position);
    }

    public void bindHolder(CategoryViewHolder viewHolder, int position) {
        Result item = (Result) this.categories.get(position);
        // A Result named "toán" with total 12 shows "TOÁN (12 bài)". The count comes from
        // getTotal, not from the number of cards.
        viewHolder.titleText.setText(item.getName().toUpperCase() + " (" + item.getTotal() + " bài)");
        ArrayList<CardInfo> listCards = new ArrayList<>();
        listCards = item.getCards();
        // This count decides both which slots are visible and which switch case runs below.
        int totalCards = listCards.size();

        // Up to three books of the category are shown; a recycled row hides the slots it doesn't fill
        if (totalCards > 0) {
            viewHolder.firstBookContainer.setVisibility(View.VISIBLE);
            viewHolder.secondBookContainer.setVisibility(totalCards > 1 ? View.VISIBLE : View.GONE);
            viewHolder.thirdBookContainer.setVisibility(totalCards > 2 ? View.VISIBLE : View.GONE);
            // Each case fills the first totalCards slots with a name and a thumbnail. With two
            // cards, slots one and two are filled and slot three stays hidden by the visibility
            // step above.
            switch (totalCards) {
                case 1:
                    viewHolder.firstBookTitle.setText(listCards.get(0).getName());
                    // Picasso shows the placeholder while the image loads, so a recycled row
                    // doesn't keep showing the picture from its previous binding.
                    Picasso.with(context)
                            .load(listCards.get(0).getThumb())
                            .placeholder(R.drawable.no_pic)
                            .into(viewHolder.firstBookImage);
                    break;
                case 2:
                    viewHolder.firstBookTitle.setText(listCards.get(0).getName());
                    Picasso.with(context)
                            .load(listCards.get(0).getThumb())
                            .placeholder(R.drawable.no_pic)
                            .into(viewHolder.firstBookImage);

                    viewHolder.secondBookTitle.setText(listCards.get(1).getName());
                    Picasso.with(context)
                            .load(listCards.get(1).getThumb())
                            .placeholder(R.drawable.no_pic)
                            .into(viewHolder.secondBookImage);
                    break;
                case 3:
                    viewHolder.firstBookTitle.setText(listCards.get(0).getName());
                    Picasso.with(context)
                            .load(listCards.get(0).getThumb())
                            .placeholder(R.drawable.no_pic)
                            .into(viewHolder.firstBookImage);

                    viewHolder.secondBookTitle.setText(listCards.get(1).getName());
                    Picasso.with(context)
                            .load(listCards.get(1).getThumb())
                            .placeholder(R.drawable.no_pic)
                            .into(viewHolder.secondBookImage);

                    viewHolder.thirdBookTitle.setText(listCards.get(2).getName());
                    Picasso.with(context)
                            .load(listCards.get(2).getThumb())
                            .placeholder(R.drawable.no_pic)
                            .into(viewHolder.thirdBookImage);
                    break;
            }
        } else {
            // With no cards, all three slots are hidden so no book from a recycled row stays
            // visible.
            viewHolder.firstBookContainer.setVisibility(View.GONE);
            viewHolder.secondBookContainer.setVisibility(View.GONE);
            viewHolder.thirdBookContainer.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on every bind because each one captures this row's position. A
        // recycled holder would otherwise open books from the category it showed before.
        viewHolder.firstBookContainer.setOnClickListener(new FirstBookContainerListener(this, position));
        viewHolder.firstBookTitle.setOnClickListener(new FirstBookTitleListener(this, position));
        viewHolder.firstBookImage.setOnClickListener(new FirstBookImageListener(this, position));
        viewHolder.secondBookContainer.setOnClickListener(new SecondBookContainerListener(this, position));
        viewHolder.secondBookTitle.setOnClickListener(new SecondBookTitleListener(this, position));
        viewHolder.secondBookImage.setOnClickListener(new SecondBookImageListener(this, position));
        viewHolder.thirdBookContainer.setOnClickListener(new ThirdBookContainerListener(this, position));
        viewHolder.thirdBookTitle.setOnClickListener(new ThirdBookTitleListener(this, position));
        viewHolder.thirdBookImage.setOnClickListener(new ThirdBookImageListener(this, position));
        // The more button and the title lead to the same category navigation, through
        // CategoryMoreListener and CategoryTitleListener.
        viewHolder.moreButton.setOnClickListener(new CategoryMoreListener(this, position));
        viewHolder.titleText.setOnClickListener(new CategoryTitleListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
