/*
 * Downloads one library resource in the background and reports progress on the detail screen. A
 * form POST carrying the entry id, session and a fixed source tag must come back as a 302. The
 * file name and extension are read from the redirect's Location, and the file is streamed from
 * that address into the folder given by DetailActivity.getStoragePath. Whole-percent progress
 * drives both the activity's ProgressDialog and its notification, which is keyed by
 * activity.entryId. A wake lock is taken in onPreExecute and released in onPostExecute, where a
 * null result means success and any other value is the error shown to the user.
 */
package vn.callerix.thuvienviolet;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.widget.Toast;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vn.callerix.api.ApiClient;

/**
 * Runs against a live DetailActivity whose progressDialog, notificationBuilder,
 * notificationManager and entryId fields it reads and writes from the UI-thread callbacks.
 */
class DownloadFileTask extends AsyncTask<String, Integer, String> {
	final DetailActivity activity;
	private Context context;
    private PowerManager.WakeLock wakeLock;

    public DownloadFileTask(DetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected String doInBackground(String... sUrl) {
    	// Arguments are positional: url, resource id, session, resource type, file name; all five
    	// must be passed, since these reads sit outside the try block.
    	String url = sUrl[0];
    	String resourceId = sUrl[1];
    	String session = sUrl[2];
    	String resourceType = sUrl[3];
    	String fileName = sUrl[4];
        InputStream input = null;
        OutputStream output = null;
        try {
        	HttpClient httpClient = new DefaultHttpClient();
            // Redirects are switched off so the 302 and its Location header reach this code
            // instead of being followed automatically.
            HttpClientParams.setRedirecting(httpClient.getParams(), false);
        	HttpPost postRequest = new HttpPost(url);
        	postRequest.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/46.0.2490.86 Safari/537.36");
        	postRequest.addHeader("enctype", "multipart/form-data");
        	List <NameValuePair> nvps = new ArrayList <NameValuePair>();
        	nvps.add(new BasicNameValuePair("entry_id", resourceId));
        	nvps.add(new BasicNameValuePair("sid", session));
        	nvps.add(new BasicNameValuePair("src", "EDULIB_APP"));
        	try {
        		postRequest.setEntity(new UrlEncodedFormEntity(nvps, "utf-8"));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
        	HttpResponse response = httpClient.execute(postRequest);
        	response.getAllHeaders();
        	// Only a 302 counts as success; any other status, even 200, returns a message such as
        	// "HTTP 200".
        	if(response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY) {
        		String location = response.getFirstHeader("Location").getValue();
    			// The decoded Location goes to ApiClient.parseResponse for its "path" and "file"
    			// entries, while the GET below uses the raw, undecoded value.
    			String query = URLDecoder.decode(location, "UTF-8");
    			Map <String, String> map = ApiClient.parseResponse(query);
    			String filePath = map.get("path");
    			String fileTitle = map.get("file");
    			int dotIndex = filePath.lastIndexOf('.');
    			// Example: path "x/y/lesson.pdf" gives extension "pdf", and file "Bai giang"
    			// becomes "Bai_giang.pdf" after the replace below.
    			String extension = filePath.substring(dotIndex + 1);
    			fileTitle = fileTitle + "." + extension;
    			fileTitle = fileTitle.replaceAll(" ", "_");
    			// Checked before any folder or file is created, so a rejected name leaves nothing
    			// on disk.
    			if (!isPlainFileName(fileTitle)) {
    				return "Tên file không hợp lệ";
    			}
    	    	HttpGet httpGet = new HttpGet(location);
    			// A fresh client with default redirect handling fetches the actual file.
    			HttpResponse httpResponse = new DefaultHttpClient().execute(httpGet);
    			input = httpResponse.getEntity().getContent();
    		    // Per the HttpEntity contract this is -1 when the server sends no length.
    		    long fileSize = httpResponse.getEntity().getContentLength();
                Map <String, String> returnMap = DetailActivity.getStoragePath(context, resourceType, fileName);
                // An "error" entry ends the task with that text as the result.
                if(returnMap.containsKey("error") == true) {
                	return returnMap.get("error");
                }
                String storagePath = returnMap.get("path");
				File apkStorage = null;
				apkStorage = new File(storagePath);
				boolean isEx = false;
				isEx = apkStorage.mkdirs();
            	// Plain concatenation, so the storage path must already end with a separator for
            	// the file to land inside that folder.
            	storagePath = storagePath + fileTitle;
        		File fileInput = new File(storagePath);
        		// Opening the stream truncates any existing file with the same name.
        		output = new FileOutputStream(storagePath);
        		byte[] data = new byte[1024];
        		long total = 0;
        		int count;
        		int percent = -1;
        		while ((count = input.read(data)) != -1) {
        			total += count;
        			// publishing the progress....
        			int currentPercent = (int) (total * 100 / fileSize);
        			if (percent != currentPercent) {
        				percent = currentPercent;
        				publishProgress(percent);
        			}
        			output.write(data, 0, count);
        		}
        		// release the download connection once the whole file is read
        		if (httpResponse.getEntity() != null) {
        			// Finishes the entity so the connection behind it is released.
        			httpResponse.getEntity().consumeContent();
        		}
        	} else {
        		return "HTTP " + response.getStatusLine().getStatusCode();
        	}
        } catch (Exception e) {
            e.printStackTrace();
            return e.toString();
        } finally {
            // Runs on every return path; a stream that was never opened is still null and is
            // skipped.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }
        }
		return null;
    }

    /**
     * Rejects empty, ".", "..", and names with a slash, backslash or NUL. The final check fails
     * for any name the platform would split into a parent part.
     */
    private static boolean isPlainFileName(String name) {
        if (name == null || name.length() == 0 || name.equals(".") || name.equals("..")) {
            return false;
        }
        if (name.indexOf('/') >= 0 || name.indexOf('\\') >= 0 || name.indexOf('\0') >= 0) {
            return false;
        }
        return new File(name).getName().equals(name);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // take CPU lock to prevent CPU from going off if the user 
        // presses the power button during download
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        wakeLock.acquire();
        // Stored on the activity so the later callbacks can update and dismiss it.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("EduLib Download");
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setProgress(0);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.show();
        // for notification builder
        activity.notificationBuilder.setProgress(100, 0, false);
        activity.notificationManager.notify(activity.entryId, activity.notificationBuilder.build());
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // if we get here, length is known, now set indeterminate to false
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setMax(100);
        activity.progressDialog.setProgress(progress[0]);
		// for notification builder
        activity.notificationBuilder.setProgress(100, progress[0], false);
        activity.notificationManager.notify(activity.entryId, activity.notificationBuilder.build());
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Pairs with the acquire in onPreExecute.
        wakeLock.release();
        activity.progressDialog.dismiss();
        if (result != null)
            Toast.makeText(context,"Lỗi tải về: " + result, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(context,"File downloaded", Toast.LENGTH_SHORT).show();
		// for notification builder
        activity.notificationBuilder.setContentText(result != null ? "Lỗi tải về: " + result : "Download completed");
        // A max of 0 with indeterminate false removes the progress bar, leaving only the result
        // text.
        activity.notificationBuilder.setProgress(0, 0, false);
        activity.notificationManager.notify(activity.entryId, activity.notificationBuilder.build());
    }
}
