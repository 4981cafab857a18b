/*
 * Shows the details of one library resource. onCreate reads the "id" and "name" extras, fetches
 * the resource by id, fills the info labels and builds one preview slide URL per page for the
 * pager. It then loads the first page of comments into a RecyclerView and shows a load-more button
 * when the server total is above the page size. Without a network it hands the same id and name to
 * NoNetworkActivity and closes itself. Button clicks go to listener classes that receive this
 * activity. currentPageIndex is static, so every instance shares it until onDestroy resets it.
 */
package vn.callerix.thuvienviolet;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import vn.callerix.adapter.DeletableCommentAdapter;
import vn.callerix.adapter.ImagePagerAdapter;
import vn.callerix.api.ApiClient;
import vn.callerix.model.Profile;
import vn.callerix.model.Token;
import vn.callerix.util.AppUtils;
import vn.callerix.util.ChoiceItem;
import vn.callerix.util.CommentLayoutManager;
import vn.callerix.util.DividerDecoration;
import vn.callerix.util.DocumentUtils;

public class DetailLessonUserActivity extends AppCompatActivity
{
    /**
     * The field initializer dereferences MainActivity.sessionManager, so that field must already
     * be non-null when this activity is constructed. The map is read once here; onCreate uses it
     * only to choose the commenter id it gives to the comment adapter.
     */
    HashMap<String, String> userInfo = MainActivity.sessionManager.getUserDetails();
    // Adapter for the preview slides
    ImagePagerAdapter slideAdapter;
    // Pager showing the preview slides
    ViewPager viewPager;
    // current page index
    static int currentPageIndex = 0;
    // image counter text view
    TextView pageCounter;
    // Toolbar for screen
    private Toolbar toolbar;
    // File options
    int fileId;
    /**
     * These are null until startDownload assigns them, and each call replaces the previous
     * instances.
     */
    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;
    ApiClient apiClient;
    ProgressDialog progressDialog;
    /**
     * The resource id is appended as is, so id "123" gives ".../getfile/123". A missing "id" extra
     * makes Java's concatenation append the text "null".
     */
    private String fileUrl = "http://api.library.example/resource/getfile/";
    /**
     * loadComments appends "<id>/page/<n>/count/5", so each request asks for at most 5 comments.
     */
    private String commentListUrl = "http://api.library.example/resource/listcomment/entry_id/";
    private String insertCommentUrl = "https://api.library.example/resource/insertcomment/entry_id/";
    String resourceId, title;
    int startIndex = 1;

    // Preview slide images
    ArrayList previewSlides = new ArrayList<>();
    /**
     * These default to "" so that labels still get a value when parsing the response stops part
     * way and later fields are never assigned.
     */
    String  fileNames = "", source = "", authorName = "", date = "", sizeText = "", hitCount = "", likeCount = "";

    // references to information TextView
    TextView sourceView, authorView, dateView, sizeView, hitCountView, likeCountView;
    // ArrayList for comments
    ArrayList comments = new ArrayList();
    // comment currentPage
    int commentPage = 1;
    /**
     * This is the total the server reports, not the number loaded so far. It drives both the
     * header count and whether the load-more button appears.
     */
    int totalComments;
    // View reference to the comment views
    RecyclerView commentList;
    // Comment input
    EditText commentInput;
    // Send button for comment
    Button sendButton, loadMoreButton;
    /**
     * The header shows totalComments, so it can be larger than the number of rows in the list.
     */
    TextView commentHeader;
    // Comment adapter
    DeletableCommentAdapter commentAdapter;
    // Image button views
    ImageButton fullScreenButton, downloadButton, rotatedFullScreenButton, nextButton, previousButton, lastButton, firstButton;
    // Id of the user who created the resource
    int authorId;

    /**
     * The order of steps matters. fileId must be parsed from the fetched resource before
     * loadComments runs, because comments are requested by that numeric id and not by the
     * resourceId extra. If parsing fails, fileId stays 0.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null)
        {
            resourceId = this.getIntent().getExtras().getString("id");
            title = this.getIntent().getExtras().getString("name");
        }
        if (!AppUtils.isNetworkAvailable(this))
        {
            Intent intent = new Intent(this, NoNetworkActivity.class);
            intent.putExtra("activity", "detailUser");
            intent.putExtra("name", title);
            intent.putExtra("id", resourceId);
            // finish() keeps this screen out of the back stack behind the no-network screen. The
            // "detailUser" tag, name and id are passed along in the extras.
            finish();
            startActivity(intent);
        }
        else
        {
            setContentView(R.layout.detail);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            pageCounter = (TextView) findViewById(R.id.txtCurrent);
            getSupportActionBar().setTitle(title);
            apiClient = new ApiClient(this);
            // If the fetch throws, response keeps this fresh instance instead of null, and the
            // parsing block below still runs against it.
            b.b.c response = new b.b.c();
            try
            {
                String url = fileUrl + resourceId;
                response = apiClient.fetchCardInfo(url);
            }
            catch (InterruptedException | ExecutionException e1)
            {
                e1.printStackTrace();
            }
            try
            {
                b.b.c node = response.d("node");
                int previewCount;
                // When node.f("previewCount") is false the count is 0, which leaves the slide list
                // empty and the pager without pages.
                if (node.f("previewCount"))
                {
                    previewCount = node.b("previewCount");
                }
                else
                {
                    previewCount = 0;
                }
                fileNames = node.e("filename");
                fileId = node.b("id");

                String previewPath = node.e("previewPath");
                // Slides are numbered from 1 with an upper-case extension. For example,
                // previewCount 3 with previewPath "p" yields p/Slide1.JPG, p/Slide2.JPG and
                // p/Slide3.JPG, in that order.
                for (int i = 1; i <= previewCount; i++){
                    Token token = new Token();
                    String slideUrl = previewPath + "/Slide" + i + ".JPG";
                    token.setUrl(slideUrl);
                    previewSlides.add(token);
                }
                source = node.e("source");
                authorName = node.e("author_name");
                authorId = node.b("author_id");
                date = node.e("date");
                // Binary units are used (si is false), so 1536 becomes "1.5 KB".
                sizeText = formatSize(node.b("size"), false);

                hitCount = String.valueOf(node.b("hit"));

                likeCount = String.valueOf(node.b("like"));


            }
            catch (b.b.b_2 e)
            {
                e.printStackTrace();
            }

            sourceView = (TextView) findViewById(R.id.source);
            authorView = (TextView) findViewById(R.id.authorFile);
            authorView.setOnClickListener(new OpenMemberInfoListener2(this));
            dateView = (TextView) findViewById(R.id.date);
            sizeView = (TextView) findViewById(R.id.capacity);
            hitCountView = (TextView) findViewById(R.id.totalDownload);
            likeCountView = (TextView) findViewById(R.id.totalLike);
            sourceView.setText("Ngu\u1ed3n: " + source);
            authorView.setText(authorName);
            dateView.setText("Ng\u00e0y g\u1eedi: " + formatDate(date));
            sizeView.setText("Dung l\u01b0\u1ee3ng: " + sizeText);
            hitCountView.setText("S\u1ed1 l\u01b0\u1ee3t t\u1ea3i: " + hitCount);
            likeCountView.setText("S\u1ed1 l\u01b0\u1ee3t th\u00edch: " + likeCount);
            viewPager = (ViewPager) findViewById(R.id.pager);
            slideAdapter = new ImagePagerAdapter(this, previewSlides);
            viewPager.setAdapter(slideAdapter);
            LessonPageChangeListener pageListener = new LessonPageChangeListener(this);
            viewPager.setOnPageChangeListener(pageListener);

            // The counter is 1-based over the slide count. With 3 slides and index 0 it reads
            // "1/3", and with no slides it reads "1/0".
            pageCounter.setText(String.valueOf(currentPageIndex + 1) + "/" + String.valueOf(previewSlides.size()));

            // Listeners for image control buttons
            nextButton = (ImageButton) findViewById(R.id.next);
            previousButton = (ImageButton) findViewById(R.id.previous);
            lastButton = (ImageButton) findViewById(R.id.last);
            firstButton = (ImageButton) findViewById(R.id.first);

            nextButton.setOnClickListener(new NextImageListener2(this));
            previousButton.setOnClickListener(new PreviousImageListener2(this));
            firstButton.setOnClickListener(new FirstImageListener2(this));
            lastButton.setOnClickListener(new LastImageListener2(this));

            fullScreenButton = (ImageButton) findViewById(R.id.btnFull);
            fullScreenButton.setOnClickListener(new OpenFullScreenListener(this));
            toolbar.setNavigationOnClickListener(new FinishActivityListener2(this));
            rotatedFullScreenButton = (ImageButton) findViewById(R.id.btnFullPortrait);
            rotatedFullScreenButton.setOnClickListener(new OpenRotatedFullScreenListener(this));
            downloadButton = (ImageButton) findViewById(R.id.download);
            downloadButton.setOnClickListener(new DownloadClickListener2(this));

            commentInput = (EditText) findViewById(R.id.edit_comment);

            sendButton = (Button) findViewById(R.id.btnComment);
            sendButton.setOnClickListener(new CommentSubmitListener2(this));

            // This call waits for the comment text before the screen is built further. The
            // returned object carries "total" and "comments" even when the request failed, in
            // which case the total is 0 and the array is empty.
            b.b.c commentsJson = loadComments(fileId, commentPage);
            b.b.a_2 commentArray = new b.b.a_2();
            try
            {
                commentArray = commentsJson.c("comments");
                // Comments are copied into the list that backs the adapter before the adapter is
                // created below, so the first page is present when the list is attached.
                for (int si = 0; si < commentArray.a(); si++)
                {
                    comments.add((Profile)commentArray.a(si));
                }
                totalComments = commentsJson.b("total");
            }
            catch (b.b.b_2 e)
            {
                e.printStackTrace();
            }
            commentHeader = (TextView) findViewById(R.id.txtComment);
            commentHeader.setText("Bình luận (" + totalComments + ")");
            // The adapter receives "" when the session has no non-null "userid" entry.
            String commenterId = "";
            if (userInfo.containsKey("userid") && userInfo.get("userid") != null)
            {
                commenterId = (String) userInfo.get("userid");
            }
            // Create recyclerview
            commentList = (RecyclerView) findViewById(R.id.comment_view);
            CommentLayoutManager layoutManager = new CommentLayoutManager(this);
            commentList.setLayoutManager(layoutManager);
            commentAdapter = new DeletableCommentAdapter(this, comments, commenterId);
            commentList.setAdapter(commentAdapter);
            commentList.setItemAnimator(new DefaultItemAnimator());
            DividerDecoration horizontalDecoration = new DividerDecoration(this, 1);
            commentList.addItemDecoration(horizontalDecoration);

            loadMoreButton = (Button) findViewById(R.id.btnMore);
            // The button starts hidden and gets its listener only when the total exceeds the page
            // size of 5 used in loadComments. For example, a total of 5 keeps it hidden and a
            // total of 6 shows it.
            loadMoreButton.setVisibility(View.GONE);
            if (totalComments > 5)
            {
                loadMoreButton.setVisibility(View.VISIBLE);
                loadMoreButton.setOnClickListener(new NextPageListener(this));
            }
        }
    }

    /**
     * The unit exponent is floor(log(size)/log(unit)), and letter exp-1 of the prefix string is
     * used. For example, 1536 with si false gives exp 1, letter "K" and 1536/1024 = 1.5, so the
     * result is "1.5 KB". A long value stays below 1024^7, so exp never passes 6 and the index
     * stays inside the six letters. String.format uses the default locale, so the decimal
     * separator can be a comma.
     */
    public static String formatSize(long size, boolean si)
    {
        int unit = si ? 1000 : 1024;
        if (size < unit)
        {
            // Values below one unit skip the logarithm. For example, 1023 with si false returns
            // "1023 B".
            return size + " B";
        }
        int exp = (int) (Math.log(size) / Math.log(unit));
        String pre = new String((si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "");
        return String.format("%.1f %sB", size / Math.pow(unit, exp), pre);
    }

    /**
     * A path without "sdcard" is used as given, with violet/vn appended. A path containing
     * "sdcard" selects removable storage: on KitKat and later it uses the first app download
     * directory whose absolute path contains "sdcard", and on older versions it uses the external
     * storage root plus violet/vn. The context is cast to DetailLessonUserActivity to show error
     * dialogs, so it must be that activity. The result always ends with a separator, and every
     * failure ends in IOException.
     */
    public static String getStoragePath(Context c, String path) throws IOException
    {
        String filePath = null;
        File myFolder;
        if (!path.contains("sdcard"))
        {
            filePath = path + File.separator + "violet" + File.separator + "vn";
        }
        else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
        {
            // Look for a removable card among the app's download directories
            File[] dirlist = c.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS);
            // When the array has a single entry there is no second, removable volume to choose
            // from.
            if (dirlist.length == 1)
            {
                ((DetailLessonUserActivity)c).showMessageDialog("Lỗi cài đặt", "External device is not mounted");
                // filePath can be null from here on; the check below ends with IOException.
                filePath = null;
            }
            else
            {
                boolean success = false;
                for (int i = 0; i < dirlist.length; i++)
                {
                    File f = dirlist[i];
                    if (f.getAbsolutePath().contains("sdcard"))
                    {
                        // On this branch the path is the app's own download directory itself, with
                        // no violet/vn suffix.
                        filePath = f.getAbsolutePath();
                        success = true;
                        break;
                    }
                }
                if (!success)
                {
                    filePath = null;
                }
            }
        }
        else
        {
            File storage = Environment.getExternalStorageDirectory();
            filePath = storage.getAbsolutePath() + File.separator + "violet"
                    + File.separator + "vn";
        }
        if (filePath == null)
        {
            throw new IOException();
        }
        // Check to make sure the directory exists.
        // create a File object for the parent directory
        myFolder = new File(filePath);
        // The storage state is checked only when the folder is missing. An existing folder is
        // returned without any mount check.
        if (!myFolder.exists())
        { // test for existence
            String state = Environment.getExternalStorageState();
            // Are we allowed to read or write?
            if (Environment.MEDIA_MOUNTED.equals(state))
            {
                // We can read and write the media
                myFolder.mkdirs();
            }
            else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
            {
                // We can only read the media
                ((DetailLessonUserActivity)c).showMessageDialog("Lỗi cài đặt",
                        "Thẻ nhớ của bạn không cho phép ghi, hãy kiểm tra lại");
                throw new IOException();
            }
            else
            {
                // Something else is wrong. It may be one of many other states, but all we need
                //  to know is we can neither read nor write
                ((DetailLessonUserActivity)c).showMessageDialog("Lỗi cài đặt",
                        "File sẽ được tải lên thẻ nhớ. Máy của bạn không có thẻ nhớ, hãy cắm thêm thẻ nhớ");
                throw new IOException();
            }
        }
        return filePath + File.separator;
    }

    /**
     * Entries are joined as key=value with "&", and both sides are URL-encoded as UTF-8. For
     * example, {"a": "x y"} gives "a=x+y", and an empty map gives "". The order follows HashMap
     * iteration, not insertion order. Keys and values must be Strings or the cast fails.
     */
    private String buildQueryString(HashMap params) throws UnsupportedEncodingException
    {
        StringBuilder sb = new StringBuilder();
        Iterator it = params.entrySet().iterator();
        boolean first = true;
        while (it.hasNext())
        {
            if (first)
            {
                first = false;
            }
            else
            {
                sb.append("&");
            }
            Map.Entry pairs = (Map.Entry) it.next();
            sb.append(URLEncoder.encode((String)pairs.getKey(), "UTF-8"));
            sb.append("=");
            sb.append(URLEncoder.encode((String)pairs.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * One radio button is added per document choice, in list order. The change listener is
     * attached after the dialog is shown and receives the same list, the three path arguments and
     * the dialog.
     */
    void showDownloadOptions(String mission, String storagePath, String linksPath)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DocumentUtils documentUtils = new DocumentUtils();
        List documents = documentUtils.getDocuments();
        View view = this.getLayoutInflater().inflate(R.layout.radiobutton_dialog, null);
        builder.setView(view);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        for (int i = 0; i < documents.size(); i++)
        {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(((ChoiceItem)documents.get(i)).getName());
            radioGroup.addView(radioButton);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        radioGroup.setOnCheckedChangeListener(new ResourceChoiceListener(this, documents, mission, storagePath, linksPath, dialog));
    }

    /**
     * Each call builds a new progress dialog and notification builder in fields before the task
     * starts. The cancel listener on the dialog is given the running task.
     */
    void startDownload(String linkDowload, String baseLocation, String directoryName, String fileName){
        progressDialog = new ProgressDialog(this);

        progressDialog.setMessage("Library Download");

        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        // The wrapped Intent is empty, so it names no component or action.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        // Creating an next NotificationCompat.Builder
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setContentTitle(title)
                .setContentText("Download in progress")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_launcher);
        FileDownloadTask downloadTask = new FileDownloadTask(DetailLessonUserActivity.this, this);
        // Arguments are passed positionally in the order base location, directory name, file name,
        // link, so the task depends on this order.
        downloadTask.execute(baseLocation, directoryName, fileName, linkDowload);
        progressDialog.setOnCancelListener(new CancelTaskListener(this, downloadTask));
    }

    /**
     * Convenience method for loading comments
     *
     * @param targetResourceId
     *            Id of the source
     * @param requestedPage
     *            Page of result to load
     * @return object holding the total count and the loaded comments
     */
    public b.b.c loadComments(int targetResourceId, int requestedPage)
    {

        b.b.c output = new b.b.c();
        ArrayList<Profile> commentList = new ArrayList<Profile>();

        b.b.a_2 commentArray = new b.b.a_2();
        b.b.c commentObject = new b.b.c();
        String url = commentListUrl + targetResourceId + "/page/" + requestedPage +
                "/count/5";
        apiClient = new ApiClient(this);
        try
        {
            // On Honeycomb and later the task runs on the thread pool executor. task.get() then
            // blocks the calling thread until the text arrives. Any failure leaves commentObject
            // as the empty instance created above.
            TextFetchTask task = new TextFetchTask();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
            }
            else
            {
                task.execute(url);
            }
            commentObject = b.b.h.b(task.get());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        int total = 0;
        try
        {
            // The total and the comment node are both read under "LIBRARY". A failure before the
            // total is read leaves total at 0.
            b.b.c returnObject = commentObject.d("LIBRARY");
            total = returnObject.b("total");
            if (returnObject.f("node"))
            {
                // "node" may be an array or a single object, and both shapes are mapped into
                // Profile with the same field layout.
                if (returnObject.a("node") instanceof b.b.a_2)
                {
                    b.b.a_2 nodeArray = returnObject.c("node");
                    for (int ci = 0; ci < nodeArray.a(); ci++)
                    {
                        Profile bufferComment = new Profile();
                        b.b.c commentDetails = nodeArray.b(ci);
                        // Skip comments without content
                        if (commentDetails.e("content") != null && !"".equals(commentDetails.e("content")))
                        {
                            // Profile's setters are reused for comment fields: content goes in
                            // username, user name in token, user id in email, avatar in phone and
                            // date in fullname. Code that reads these comments must use the
                            // matching getters.
                            bufferComment.setId(commentDetails.b("id"));
                            // Concatenating with "" turns a null value into the text "null"
                            // instead of leaving the field null.
                            bufferComment.setUsername("" + commentDetails.a("content"));
                            bufferComment.setToken("" + commentDetails.a("user_name"));
                            bufferComment.setEmail(Integer.toString(commentDetails.b("user_id")));
                            bufferComment.setPhone(commentDetails.e("user_avatar"));
                            bufferComment.setFullname(commentDetails.e("date"));
                            commentArray.a(bufferComment);
                            commentList.add(bufferComment);
                        }
                    }
                }
                else
                {
                    // The single-object branch has no empty-content check, unlike the array
                    // branch, so a lone comment is added even when its content is blank.
                    b.b.c commentDetails = returnObject.d("node");
                    Profile bufferComment = new Profile();
                    bufferComment.setId(commentDetails.b("id"));
                    bufferComment.setUsername("" + commentDetails.a("content"));
                    bufferComment.setToken("" + commentDetails.a("user_name"));
                    bufferComment.setEmail(Integer.toString(commentDetails.b("user_id")));
                    bufferComment.setPhone(commentDetails.e("user_avatar"));
                    bufferComment.setFullname(commentDetails.e("date"));
                    commentList.add(bufferComment);
                    commentArray.a(bufferComment);
                }
            }
        }
        catch (b.b.b_2 e)
        {
            e.printStackTrace();
        }
        try
        {
            // The result always carries both keys. On failure it holds total 0 and whatever
            // comments were mapped before the error.
            output.a("total", total);
            output.b("comments", commentArray);
        }
        catch (b.b.b_2 e)
        {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * The input is parsed with the pattern "yyyy-MM-dd hh:mm:ss" and printed back as "dd-MM-yyyy",
     * which keeps only the day, month and year. A null or unparseable input is caught and the
     * method returns null.
     */
    public String formatDate(String startDate) {
        Date d;
        Timestamp t;
        String dateString = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            d = sdf.parse(startDate);
            t = new Timestamp(d.getTime());
            sdf = new SimpleDateFormat("dd-MM-yyyy");
            dateString = sdf.format(t);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * The dialog is not cancelable, so only the login button or the cancel button can close it.
     */
    public void showLoginDialog(String dialogTitle, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(dialogTitle);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Đăng nhập", new LoginRedirectListener(this))
                .setNegativeButton("Hủy", new CancelDialogListener2(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * getStoragePath uses this method to report storage errors. builder.show() creates and shows
     * the dialog in one call.
     */
    public void showMessageDialog(String dialogTitle, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(dialogTitle);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DismissDialogListener2(this));
        builder.show();
    }

    /**
     * Because currentPageIndex is static, resetting it here makes the next instance start at the
     * first slide.
     */
    protected void onDestroy()
    {
        currentPageIndex = 0;
        super.onDestroy();
    }

}
