/*
 * Shows a list of comments and lets a comment's author delete it. bindHolder fills each row from a
 * Profile, shows the delete button when userId matches the comment's author id, and links the
 * author name to a profile screen. A delete tap goes through DeleteCommentListener to
 * showConfirmDialog, whose positive button runs ConfirmDeleteListener; DeleteCommentTask posts a
 * body built by encodeParams. loadComments appends items from a server response and refreshes the
 * list.
 */
package vn.callerix.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import vn.callerix.model.Profile;
import vn.callerix.thuvienviolet.R;

public class DeletableCommentAdapter extends RecyclerView.Adapter {

    Context context;
    private LayoutInflater inflater;
    private ArrayList comments = new ArrayList<Profile>();
    /**
     * Id of the current user. When it is null or empty, no row shows a delete button.
     */
    private String userId;

    public DeletableCommentAdapter(Context context, ArrayList comments, String userId) {

        this.context = context;
        this.comments = comments;
        this.inflater = LayoutInflater.from(context);
        this.userId = userId;
    }

    /**
     * Joins entries as key=value pairs separated by &, URL-encoding each side as UTF-8. {cm_id=5,
     * sid=a b} gives cm_id=5&sid=a+b or the same pairs in the other order, since HashMap iteration
     * order is unspecified. An empty map gives an empty string.
     */
    String encodeParams(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    @Override
    public int getItemCount() {

        return this.comments.size();

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Keeps the day, month and year from a "yyyy-MM-dd hh:mm:ss" string and rewrites them day
     * first with dashes. Input that fails to parse, null included, prints the stack trace and
     * returns null.
     */
    public String formatDate(String input) {
        String format = "dd-MM-yyyy", output = null;

        try {
            String inputformat = "yyyy-MM-dd hh:mm:ss";

            SimpleDateFormat inputdf = new SimpleDateFormat(inputformat);
            Date mDate = inputdf.parse(input);
            long timestamp = mDate.getTime();
            Timestamp tStamp = new Timestamp(timestamp);

            SimpleDateFormat outputdf = new SimpleDateFormat(format);
            output = outputdf.format(tStamp);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return output;
    }

    public CommentViewHolder createHolder(ViewGroup parent, int viewType) {

        View root = this.inflater.inflate(R.layout.comment_item, parent, false);

        CommentViewHolder viewHolder = new CommentViewHolder(this, root);

        return viewHolder;
    }

    /**
     * Appends each element read from response.c("comments") to the list, cast to Profile. If
     * reading or casting fails partway, the items already added stay and notifyDataSetChanged
     * still runs.
     */
    public void loadComments(b.b.c response) {

        b.b.a_2 commentsList = new b.b.a_2();
        try {
            commentsList = response.c("comments");

            for (int i = 0; i < commentsList.a(); i++) {
                this.comments.add(((Profile) commentsList.a(i)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyDataSetChanged();
    }

    public void showConfirmDialog(String title, String msg, String commentId) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.context);

        alertDialogBuilder.setTitle(title);

        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // it closes through one of its two buttons.
        alertDialogBuilder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Đồng ý", new ConfirmDeleteListener(this, commentId))
                .setNegativeButton("Hủy", new CancelDialogListener(this));

        alertDialogBuilder.create().show();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((CommentViewHolder) viewHolder, position);
    }

    public void bindHolder(CommentViewHolder viewHolder, int position) {
        // The button is hidden first because holders are recycled. A row that showed it for the
        // user's own comment must not keep it for someone else's.
        viewHolder.deleteButton.setVisibility(View.GONE);
        Profile item = (Profile) this.comments.get(position);
        // Row texts come from these Profile getters: getFullname goes through formatDate for the
        // date, getToken fills the author, getUsername fills the content, and getEmail gives the
        // id compared with userId.
        viewHolder.dateText.setText(formatDate(item.getFullname()));
        viewHolder.authorText.setText(item.getToken());
        viewHolder.contentText.setText(item.getUsername());
        String authorId = item.getEmail();

        int commentId = item.getId();

        if (this.userId != null && !this.userId.equals("")) {

            // Only the author of a comment may delete it
            if (this.userId.equals(authorId)) {
                viewHolder.deleteButton.setVisibility(View.VISIBLE);
                viewHolder.deleteButton.setOnClickListener(new DeleteCommentListener(this, commentId));
            }
        }

        viewHolder.authorText.setOnClickListener(new AuthorClickListener(this, authorId));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }




}
