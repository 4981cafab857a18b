/*
 * Shows one library entry: its metadata, a pager of preview slides, slide and download controls,
 * and a paged comment list with a send box. onCreate either hands off to NoNetworkActivity or
 * loads the entry and the first comment page, waiting on background work for both. It then builds
 * the views and attaches listener objects that each receive this activity. currentSlide is static,
 * so the slide position is shared by every instance until onDestroy resets it. The remaining
 * methods format sizes and dates, choose a storage folder, offer a folder picker, start a download
 * and show login or message dialogs.
 */
package vn.callerix.thuvienviolet;

import android.annotation.SuppressLint;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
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
import vn.callerix.util.HeightWrappingViewPager;

public class DetailActivity extends AppCompatActivity {
    /**
     * String fields start empty, so the views show blanks for any value the entry data could not
     * supply.
     */
    String entryName, extraText = "", source = "", authorName = "", uploadDate = "", sizeDisplay = "", hitCount = "", likeCount = "";
    int entryId, authorId;
    RecyclerView commentList;
    Button loadMoreButton;
    /**
     * Static: shared by all instances, read in onCreate for the page counter and reset to 0 in
     * onDestroy.
     */
    static int currentSlide = 0;
    /**
     * Evaluated when the instance is constructed, so MainActivity.sessionManager must already be
     * set by then.
     */
    HashMap credentials = MainActivity.sessionManager.getSessionData();
    /**
     * Base URLs; the entry id is appended directly, e.g. fileUrl + 42 ends in ".../entry_id/42".
     */
    private String fileUrl = "http://api.docshare.example/resource/getfile/entry_id/";
    private String commentListUrl = "http://api.docshare.example/resource/listcomment/entry_id/";
    private String commentInsertUrl = "http://api.docshare.example/resource/insertcomment/entry_id/";
    /**
     * commentPage is the page last loaded, starting at 1; totalComments is the server's total, not
     * the number of comments held.
     */
    int totalComments, commentPage = 1;
    ArrayList slides = new ArrayList(), comments = new ArrayList();
    TextView sourceText, authorText, dateText, sizeText, hitsText, likesText, pageCounter, commentsHeader;
    ProgressDialog progressDialog;
    int pageIndex = 1;
    EditText commentInput;
    Button sendButton;
    private Toolbar toolbar;
    DeletableCommentAdapter commentAdapter;
    ApiClient api;
    ImagePagerAdapter pagerAdapter;
    HeightWrappingViewPager imagePager;
    ImageButton firstImageButton, secondImageButton, thirdImageButton,
            fourthImageButton, fifthImageButton, sixthImageButton, seventhImageButton;
    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;

    /**
     * Picks the largest unit that keeps the value at least 1. exp is the floor of log base unit of
     * size, and it picks the prefix letter. Example: 1536 with si false uses unit 1024.
     * ln1536/ln1024 is about 1.06, so exp is 1 and the prefix is K, giving "1.5 KB". Any size
     * below the unit, including 0 or a negative value, returns "<size> B".
     */
    public static String formatSize(long size, boolean si) {
        int unit = si ? 1000 : 1024;
        String formattedSize = size < unit ? size + " B" : null;
        if (formattedSize == null) {
            int exp = (int) (Math.log(size) / Math.log(unit));
            String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
            return String.format("%.1f %sB", size / Math.pow(unit, exp), pre);
        }

        return formattedSize;
    }

    /**
     * Joins URL-encoded key=value pairs with &, with no leading separator. Pair order follows
     * HashMap iteration and is not fixed. URLEncoder turns a space into +, so {q: "a b"} gives
     * "q=a+b".
     */
    private String buildQueryString(HashMap params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean firstEntry = true;

        for(Map.Entry<String, String> entry : (Iterable<Map.Entry<String, String>>)params.entrySet()) {
            if (firstEntry) {
                firstEntry = false;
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
     * Returns a map holding either "error" with a message to show or "path" with the folder to
     * write to. The sdCardArg "false" means the default folder violet/vn under baseDir. Any other
     * value means a memory card location is wanted.
     */
    public static Map getStoragePath(Context context, String baseDir, String sdCardArg) {
        Map result = new HashMap();
        String customPath = sdCardArg;

        if (customPath.equals("false")) {
            customPath = baseDir + File.separator + "violet" + File.separator + "vn";
        } else { // not default folder
            // Takes the first download directory whose absolute path contains "Card", "card" or
            // "sd"; the test is on the path text only. No match leaves customPath null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                File[] storages = context.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS);
                customPath = null;
                for (int i = 0; i < storages.length; i++) {
                    File f = storages[i];
                    if (f.getAbsolutePath().contains("Card") || f.getAbsolutePath().contains("card") || f.getAbsolutePath().contains("sd")) {
                        customPath = f.getAbsolutePath();
                        break;
                    }
                }
            } else {
                File storage = Environment.getExternalStorageDirectory();
                customPath = storage.getAbsolutePath() + File.separator + "violet" + File.separator + "vn";
            }
        }

        // Reached with null only from the memory card search above.
        if (customPath == null) {
            result.put("error", "Máy không có thẻ nhớ, hãy kiểm tra lại");
            return result;
        }

        File targetFolder = new File(customPath);
        // A missing folder is created only when external storage is mounted writable; read-only or
        // any other state returns an error instead.
        if (!targetFolder.exists()) {
            String state = Environment.getExternalStorageState();

            if (Environment.MEDIA_MOUNTED.equals(state)) {
                targetFolder.mkdirs();
            } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                result.put("error", "Thiết bị lưu trữ trên máy không cho phép ghi, hãy kiểm tra lại");
                return result;
            }  else {
                result.put("error", "Máy không có thẻ nhớ, hãy kiểm tra lại");
                return result;
            }
        }

        // The path always ends with a separator, so a file name can be appended directly.
        result.put("path", customPath + File.separator);
        return result;
    }

    /**
     * Lists one radio button per folder, in the order getFolders returns them, inside a dialog
     * built from folder_picker.
     */
    void showFolderPicker(String name, String url, String fileId) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(DetailActivity.this);
        DocumentUtils documentUtils = new DocumentUtils();
        List folderList = documentUtils.getFolders();
        LayoutInflater inflater = DetailActivity.this.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.folder_picker, null);
        dialogBuilder.setView(dialogLayout);
        RadioGroup folderGroup = (RadioGroup) dialogLayout.findViewById(R.id.folderGroup);

        for (int i = 0; i < folderList.size(); ++i) {
            RadioButton folderBtn = new RadioButton(DetailActivity.this);
            folderBtn.setText(((ChoiceItem)folderList.get(i)).getName());
            folderGroup.addView(folderBtn);
        }

        AlertDialog folderDialog = dialogBuilder.create();
        folderDialog.show();
        // Set after the dialog is shown; the listener receives the folder list, the file name, URL
        // and id, and the dialog itself.
        folderGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, folderList, name, url, fileId, folderDialog));
    }

    /**
     * Fills the notificationManager and notificationBuilder fields before the task starts. The
     * builder is titled with entryName and opens an empty broadcast PendingIntent.
     */
    final void startDownload(String fileName, String url, String fileId, String downloadPath, boolean ftpDownload) {
        Intent dummyIntent = new Intent();
        PendingIntent contentIntent = PendingIntent.getBroadcast(DetailActivity.this, 0, dummyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        this.notificationBuilder = new NotificationCompat.Builder(DetailActivity.this);
        this.notificationBuilder.setContentTitle(this.entryName).setContentText("Download in progress").setContentIntent(contentIntent).setSmallIcon(R.drawable.app_icon);
        // AsyncTask parameters here are all strings, so the flag is passed as "true" or "false".
        new DownloadFileTask(DetailActivity.this, this).execute(url, fileId, downloadPath, fileName, Boolean.toString(ftpDownload));
    }

    /**
     * Loads one page of comments, five per page, e.g. id 42 page 2 requests
     * ".../entry_id/42/page/2/count/5". It returns an object with "total" and "comments". A failed
     * fetch leaves response as a new empty b.b.c. A b.b.b_2 while reading leaves totalComments at
     * 0 and keeps the comments built so far.
     */
    public b.b.c fetchComments(int fileId, int page) {
        b.b.c result = new b.b.c();
        ArrayList commentList = new ArrayList();
        b.b.c response = new b.b.c();
        String url = this.commentListUrl + fileId + "/page/" + page + "/count/5";
        this.api = new ApiClient(this);

        try {
            FetchTextTask fetchTextTask = new FetchTextTask();
            String fetchResult = null;
            // Before API 11 execute already uses a thread pool; from 11 on it is serial, so the
            // pool executor is named. get() blocks the caller until the text arrives.
            if (Build.VERSION.SDK_INT < 11) {
                fetchResult = (String) fetchTextTask.execute(new String[]{url}).get();
            } else {
                fetchResult = (String) fetchTextTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] {url}).get();
            }

            response = b.b.h.b(fetchResult);
        } catch (Exception e) {
            e.printStackTrace();
        }

        b.b.a_2 commentsCollection = new b.b.a_2();
        int totalComments = 0;

        try {
            b.b.c library = response.d("LIBRARY");
            totalComments = library.b("total");

            if (library.f("node")) {
                // node may hold several comments or a single one; both branches fill a Profile the
                // same way.
                if (library.a("node") instanceof b.b.a_2) {
                    b.b.a_2 comments = library.c("node");

                    for (int i = 0; i < comments.a(); ++i) {
                        Profile comment = new Profile();
                        b.b.c commentObj = comments.b(i);

                        if (commentObj.e("content") != null || commentObj.e("content") != "") {
                            // Fields are stored as: comment id in id, content in username,
                            // user_name in token, user_id in email, user_avatar in phone, date in
                            // fullname. Code reading these Profiles must follow the same mapping.
                            comment.setId(commentObj.b("id"));
                            comment.setUsername(commentObj.a("content") + "");
                            comment.setToken(commentObj.a("user_name") + "");
                            comment.setEmail(Integer.toString(commentObj.b("user_id")));
                            comment.setPhone(commentObj.e("user_avatar"));
                            comment.setFullname(commentObj.e("date"));
                            commentsCollection.a(comment);
                            commentList.add(comment);
                        }
                    }
                } else {
                    b.b.c commentObj = library.d("node");
                    Profile comment = new Profile();
                    comment.setId(commentObj.b("id"));
                    comment.setUsername(commentObj.a("content") + "");
                    comment.setToken(commentObj.a("user_name") + "");
                    comment.setEmail(Integer.toString(commentObj.b("user_id")));
                    comment.setPhone(commentObj.e("user_avatar"));
                    comment.setFullname(commentObj.e("date"));
                    commentList.add(comment);
                    commentsCollection.a(comment);
                }
            }
        } catch (b.b.b_2 e) {
            e.printStackTrace();
        }

        try {
            // Both keys are set on every path, even when reading the response failed.
            result.a("total", totalComments);
            result.b("comments", commentsCollection);
        } catch (b.b.b_2 e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Turns "yyyy-MM-dd hh:mm:ss" text into "dd-MM-yyyy", e.g. "2015-03-07 10:20:30" gives
     * "07-03-2015". Unparsable or null input returns null, which onCreate shows as the text
     * "null".
     */
    public String formatDate(String data) {
        String dateStr = null;

        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date date = parser.parse(data);
            java.sql.Timestamp timeStampDate = new Timestamp(date.getTime());
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            dateStr = formatter.format(timeStampDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateStr;
    }

    /**
     * Not cancelable, so the dialog closes only through its login or cancel button, each handled
     * by a listener given this activity.
     */
    public void showLoginDialog(String title, String message) {
        AlertDialog.Builder loginDialog = new AlertDialog.Builder(this);
        loginDialog.setTitle(title);
        loginDialog.setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Đăng nhập", new OpenLoginListener(this))
            .setNegativeButton("Hủy", new CancelDialogListener(this))
        ;
        AlertDialog dialogBox = loginDialog.create();
        dialogBox.show();
    }

    /**
     * Plain dialog whose single OK button is handled by DismissDialogListener.
     */
    public void showMessageDialog(String title, String message) {
        AlertDialog.Builder messageDialog = new AlertDialog.Builder(this);
        messageDialog.setTitle(title);
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("OK", new DismissDialogListener(this));
        messageDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without extras entryId stays 0 and entryName stays null.
        if (getIntent().getExtras() != null){
            this.entryId = getIntent().getExtras().getInt("id");
            this.entryName = getIntent().getExtras().getString("name");
        }

        // Finishes at once and passes the entry id and name, with "detail" as the activity key, to
        // NoNetworkActivity; nothing else in onCreate runs.
        if (!AppUtils.isNetworkAvailable(this)) {
            Intent noNetworkIntent = new Intent(this, NoNetworkActivity.class);
            noNetworkIntent.putExtra("activity", "detail");
            noNetworkIntent.putExtra("name", this.entryName);
            noNetworkIntent.putExtra("id", this.entryId);
            this.finish();
            this.startActivity(noNetworkIntent);
        } else {
            this.setContentView(R.layout.detail_activity);
            this.toolbar = (Toolbar) this.findViewById(R.id.app_bar);
            this.setSupportActionBar(this.toolbar);
            toolbar.setNavigationIcon(R.drawable.back_icon);
            pageCounter = (TextView) this.findViewById(R.id.pageCounter);
            this.getSupportActionBar().setTitle(entryName);
            api = new ApiClient(this);
            b.b.c responseObj = new b.b.c();

            // fetchCardInfo can throw the exceptions of a waited-on background result; on either
            // one responseObj stays a new empty b.b.c.
            try {
                responseObj = api.fetchCardInfo(fileUrl + this.entryId);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }

            try {
                b.b.c data = responseObj.d("node");
                int slideCount = 0;

                if (data.f("previewCount")) {
                    slideCount =  data.b("previewCount");
                }

                String fileId = data.e("previewPath");

                // One path per preview slide, numbered from 1: a previewCount of 3 gives
                // Slide1.JPG, Slide2.JPG and Slide3.JPG under previewPath. Without previewCount
                // there are no slides.
                for (int i = 1; i <= slideCount; ++i) {
                    Token path = new Token();
                    path.setPath(fileId + "/Slide" + i + ".JPG");
                    slides.add(path);
                }

                // Fields are set in this order, so a b.b.b_2 part way through leaves the later
                // ones at their defaults.
                this.source = data.e("source");
                this.authorName = data.e("author_name");
                this.authorId = data.b("author_id");
                this.uploadDate = data.e("date");
                // Shown in 1024-based units, e.g. 2048 becomes "2.0 KB".
                this.sizeDisplay = formatSize(data.b("size"), false);
                this.hitCount = String.valueOf(data.b("hit"));
                this.likeCount = String.valueOf(data.b("like"));
            } catch (b.b.b_2 e) {
                e.printStackTrace();
            }

            sourceText = (TextView) this.findViewById(R.id.fileSourceDisplay);
            authorText = (TextView) this.findViewById(R.id.fileAuthorDisplay);
            authorText.setOnClickListener(new OpenMemberInfoListener(this));
            dateText = (TextView) this.findViewById(R.id.fileDateDisplay);
            sizeText = (TextView) this.findViewById(R.id.fileSizeDisplay);
            hitsText = (TextView) this.findViewById(R.id.fileHitDisplay);
            likesText = (TextView) this.findViewById(R.id.fileLikeDisplay);
            sourceText.setText("Nguồn: " + this.source);
            authorText.setText(this.authorName);
            dateText.setText("Ngày gửi: " + formatDate(this.uploadDate));
            sizeText.setText("Dung lượng: " + this.sizeDisplay);
            hitsText.setText("Số lượt tải: " + this.hitCount);
            likesText.setText("Số lượt thích: " + this.likeCount);

            imagePager = (HeightWrappingViewPager) this.findViewById(R.id.slidePager);
            pagerAdapter = new ImagePagerAdapter(this, slides);
            imagePager.setAdapter(pagerAdapter);
            DetailPageChangeListener changeListener = new DetailPageChangeListener(this);
            imagePager.a(changeListener);
            // set current slide
            pageCounter.setText((currentSlide + 1) + "/" + slides.size());

            // open slide controls
            firstImageButton = (ImageButton) this.findViewById(R.id.nextSlideBtn);
            secondImageButton = (ImageButton) this.findViewById(R.id.previousSlideBtn);
            thirdImageButton = (ImageButton) this.findViewById(R.id.lastSlideBtn);
            fourthImageButton = (ImageButton) this.findViewById(R.id.firstSlideBtn);

            firstImageButton.setOnClickListener(new NextImageListener(this));
            secondImageButton.setOnClickListener(new PreviousImageListener(this));
            fourthImageButton.setOnClickListener(new FirstImageListener(this));
            thirdImageButton.setOnClickListener(new LastImageListener(this));

            fifthImageButton = (ImageButton) this.findViewById(R.id.fullScreenBtn);
            fifthImageButton.setOnClickListener(new OpenFullImageListener(this));

            this.toolbar.setNavigationOnClickListener(new FinishActivityListener(this));

            this.sixthImageButton = (ImageButton) this.findViewById(R.id.rotateSlideBtn);
            this.sixthImageButton.setOnClickListener(new OpenRotatedFullImageListener(this));

            seventhImageButton = (ImageButton) this.findViewById(R.id.downloadFileBtn);
            seventhImageButton.setOnClickListener(new DownloadClickListener(this));

            this.commentInput = (EditText) this.findViewById(R.id.commentText);
            this.sendButton = (Button) this.findViewById(R.id.sendCommentBtn);
            this.sendButton.setOnClickListener(new CommentSubmitListener(this));

            // Only page 1 is loaded here; the items are copied into comments, the list the adapter
            // is built on.
            b.b.c commentResult = this.fetchComments(this.entryId, this.commentPage);
            b.b.a_2 commentsCollection = new b.b.a_2();

            try {
                commentsCollection = commentResult.c("comments");

                for (int i = 0; i < commentsCollection.a(); i++) {
                    comments.add((Profile)commentsCollection.a(i));
                }

                this.totalComments = commentResult.b("total");
            } catch (b.b.b_2 e) {
                e.printStackTrace();
            }

            // Build the comments section
            this.commentsHeader = (TextView) this.findViewById(R.id.commentsHead);
            this.commentsHeader.setText("Bình luận (" + totalComments + ")");
            // Empty when no user id is in the session; the adapter receives it along with the
            // comments.
            String currentUserId = (this.credentials.containsKey("userid") && this.credentials.get("userid") != null) ? ((String) this.credentials.get("userid")) : "";
            commentList = (RecyclerView) this.findViewById(R.id.commentsList);
            CommentLayoutManager layoutManager = new CommentLayoutManager(this);
            commentList.setLayoutManager(layoutManager);
            commentAdapter = new DeletableCommentAdapter(this, comments, currentUserId);
            commentList.setAdapter(commentAdapter);
            commentList.setItemAnimator(new DefaultItemAnimator());
            DividerDecoration dividerDecoration = new DividerDecoration(this, 1);
            this.commentList.addItemDecoration(dividerDecoration);
            loadMoreButton = (Button) this.findViewById(R.id.nextPage);
            loadMoreButton.setVisibility(View.GONE);

            // Five is the page size asked for in fetchComments, so the button appears only when
            // more than one page exists.
            if (totalComments > 5) {
                loadMoreButton.setVisibility(View.VISIBLE);
                loadMoreButton.setOnClickListener(new NextPageClickListener(this));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the shared slide position so the next detail screen starts its counter at 1.
        this.currentSlide = 0;
        super.onDestroy();
    }
}
