/*
 * Shows a thread of comments in a RecyclerView and lets the signed-in user delete their own
 * comments. Binding a row fills in the date, author and text, shows a delete icon when the
 * comment's user id matches the one given to the constructor, and makes the author name open that
 * member's profile. Tapping delete opens a confirmation dialog. Confirming logs in again to get a
 * session id, posts the comment id and session id from a background AsyncTask, waits for the
 * reply, and restarts the hosting activity so the list reloads.
 */
package vn.callerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.XML;

import vn.callerix.beans.Comment;
import vn.callerix.httpclient.HttpClientHelper;
import vn.callerix.thuvienviolet.MainActivity;
import vn.callerix.thuvienviolet.MemberInfoActivity;
import vn.callerix.thuvienviolet.R;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyViewHolder> {

    private ArrayList<Comment> comments = new ArrayList<Comment>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Id of the signed-in user, compared with each comment's author id. Null or empty means no row
     * shows a delete icon.
     */
    private String userId;


    public CommentAdapter(Context context, ArrayList<Comment> comments, String userId) {
        this.context = context;
        this.comments = comments;
        this.inflater = LayoutInflater.from(context);
        this.userId = userId;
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
     * Appends every element of the "comments" array and then redraws the whole list. Any exception
     * is printed and the items added before it stay, and notifyDataSetChanged still runs.
     */
    public void add(JSONObject commentObj) {
        JSONArray ja = new JSONArray();
        try {
            ja = (JSONArray) commentObj.getJSONArray("comments");
            for (int i = 0; i < ja.length(); i++) {
                this.comments.add((Comment) ja.get(i));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        // Holders are recycled, so the icon is hidden before each bind. Without this, a row that
        // once held the user's own comment would keep showing delete for someone else's.
        holder.btnDelete.setVisibility(View.GONE);
        final Comment comment = this.comments.get(i);
        holder.dateComment.setText(getDate(comment.getDate()));
        holder.userComment.setText(comment.getFullname());
        holder.content.setText(comment.getContent());
        final String userID = comment.getUserId();
        // The id is captured in a final local so the click listener deletes the comment this row
        // was bound to.
        final int id = comment.getId();
        // only the author of a comment may delete it
        if ((this.userId != null && !this.userId.equals("")) && this.userId.equals(userID)) {
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = "Thông báo";
                    String message = "Quý vị có chắc chắn muốn xóa?";
                    showDialog(title, message, String.valueOf(id));
                }
            });
        }
        holder.userComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MemberInfoActivity.class);
                // The author id is stored as a String but passed to the profile screen as an int,
                // so it has to be numeric text or parseInt throws.
                intent.putExtra("authorId", Integer.parseInt(userID));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.item_comment, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView userComment;
        TextView dateComment;
        ImageView btnDelete;
        Button btnMore;

        public MyViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.comment);
            userComment = (TextView) itemView.findViewById(R.id.user_comment);
            btnDelete = (ImageView) itemView.findViewById(R.id.delete_comment);
            dateComment = (TextView) itemView.findViewById(R.id.date_comment);

        }
    }

    /**
     * Builds a non-cancelable confirmation dialog, so it can only be closed with one of its two
     * buttons. Only the positive button does any network work.
     */
    public void showDialog(String title, String message, final String cm_id) {
        AlertDialog.Builder alertDialogBuilder;
        AlertDialog alertDialog;
        alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Đồng ý",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                HttpClientHelper httpClient = new HttpClientHelper(context);
                                HashMap<String, String> user = MainActivity.sessionManager.getUserDetails();
                                // A fresh login with the stored username and password supplies the
                                // session id that the delete request needs.
                                HashMap<String, String> info = httpClient.getLoginInfo(user.get("username"), user.get("password"));
                                String sid = (String) info.get("session");
                                String xml = "";
                                String data = "https://api.library.example/resource/deletecomment";
                                CommentDeleteAsynctask xmlAsyncTask = new CommentDeleteAsynctask();
                                try {
                                    if (Build.VERSION.SDK_INT >= 11) {
                                        // get() blocks until the background task returns its
                                        // response. On API 11 and later the task runs on the
                                        // thread pool executor rather than the default serial
                                        // executor.
                                        xml = xmlAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{data, cm_id, sid}).get();
                                    } else {
                                        xml = xmlAsyncTask.execute(new String[]{data, cm_id, sid}).get();
                                    }
                                    // throws on a malformed response, skipping the reload below
                                    XML.toJSONObject(xml);
                                    // The context has to be an Activity, because finishing it and
                                    // starting the same intent again is how the list reloads after
                                    // a delete.
                                    Activity activity = (Activity) context;
                                    Intent intent = activity.getIntent();
                                    activity.finish();
                                    context.startActivity(intent);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                .setNegativeButton("Hủy",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private class CommentDeleteAsynctask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            String response = "";
            try {
                String requestURL = params[0];
                String cm_id = params[1];
                String sid = params[2];
                HashMap<String, String> postDataParams = new HashMap<String, String>();
                postDataParams.put("cm_id", cm_id);
                postDataParams.put("sid", sid);

                URL url = new URL(requestURL);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Both the connect and read timeouts are 15000 ms, so a stalled server makes the
                // request fail after about 15 seconds at each stage.
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                // Sends cm_id and sid as a form-encoded body built by getPostDataString.
                writer.write(getPostDataString(postDataParams));
                writer.flush();
                writer.close();
                os.close();
                int responseCode = conn.getResponseCode();

                // Only HTTP 200 produces a body. Any other status returns an empty string.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    String line;
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    while ((line = br.readLine()) != null) {
                        // Lines are joined with no separators, so line breaks in the XML reply are
                        // dropped.
                        response += line;
                    }
                } else {
                    response = "";
                }
            } catch (Exception e) {
                // On an I/O failure the response built so far is returned, which is usually empty.
                e.printStackTrace();
            }

            return response;
        }
    }

    /**
     * Joins the entries as key=value pairs separated by '&' and URL-encodes every key and value as
     * UTF-8. For example, cm_id 42 and sid "a b" give "cm_id=42&sid=a+b", though the order follows
     * HashMap iteration.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        // The flag keeps '&' off the front, so an empty map yields an empty string.
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first) {
                first = false;
            } else {
                result.append("&");
            }
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }

    /**
     * Parses a "yyyy-MM-dd hh:mm:ss" string and returns only its date part reordered as
     * day-month-year, with the time dropped. If parsing fails it returns null, and setText then
     * shows an empty label.
     */
    public String getDate(String d) {
        String d_final = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date parsedDate = dateFormat.parse(d);
            Timestamp timestamp = new Timestamp(parsedDate.getTime());
            // The Timestamp holds the same milliseconds as parsedDate, so formatting it gives the
            // same calendar day.
            SimpleDateFormat formatDate = new SimpleDateFormat("dd-MM-yyyy");
            d_final = formatDate.format(timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d_final;
    }
}
