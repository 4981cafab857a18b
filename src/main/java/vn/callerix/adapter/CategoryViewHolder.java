/*
 * Holds the views of one category row: a title, a more button and three book slots, each made of a
 * container, a title and an image. Every lookup happens once in the constructor, so binding code
 * reaches the views through fields instead of searching the row again.
 */
package vn.callerix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vn.callerix.thuvienviolet.R;

class CategoryViewHolder extends RecyclerView.ViewHolder {

    final CategoryAdapter adapter;
    TextView titleText;
    View moreButton;
    View firstBookContainer, secondBookContainer, thirdBookContainer;
    TextView firstBookTitle, secondBookTitle, thirdBookTitle;
    ImageView firstBookImage, secondBookImage, thirdBookImage;

    /**
     * The root must come from a layout that declares every id looked up below; a missing id leaves
     * the matching field null.
     */
    public CategoryViewHolder(CategoryAdapter adapter, View root) {

        super(root);

        this.adapter = adapter;
        this.titleText = (TextView) root.findViewById(R.id.txtView);
        this.moreButton = root.findViewById(R.id.btnMore);
        this.firstBookContainer = root.findViewById(R.id.card_view1);
        this.secondBookContainer = root.findViewById(R.id.card_view2);
        this.thirdBookContainer = root.findViewById(R.id.card_view3);
        this.firstBookTitle = (TextView) root.findViewById(R.id.txtLecture1);
        this.secondBookTitle = (TextView) root.findViewById(R.id.txtLecture2);
        this.thirdBookTitle = (TextView) root.findViewById(R.id.txtLecture3);
        this.firstBookImage = (ImageView) root.findViewById(R.id.imgView1);
        this.secondBookImage = (ImageView) root.findViewById(R.id.imgView2);
        this.thirdBookImage = (ImageView) root.findViewById(R.id.imgView3);
    }
}
