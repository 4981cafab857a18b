/*
 * Downloads one file in the background and reports progress to the hosting activity's dialog and
 * notification. It posts entry_id and sid as a form with redirects off, reads the redirect target,
 * builds a file name from its path and file values, then fetches that target with GET into a
 * folder from getStoragePath. A partial wake lock is held from onPreExecute until
 * onDownloadFinished. The result is null on success and an error text otherwise.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.widget.Toast;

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

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import vn.callerix.api.ApiClient;

/**
 * 
 * Phần download thì như tạo một Object AsyncTask. Hai hàm onDownloadProgress, onDownloadFinished sẽ được gọi ở UI Thread cho nên có thể cập nhật lên UI được.
 *
 */

class FileDownloadTask extends AsyncTask<String, Integer, String> {

	private Context context;
 	private PowerManager.WakeLock wakeLock;
	final DetailLessonUserActivity activity;
	public FileDownloadTask(final DetailLessonUserActivity activity, Context context) {
		super();
		this.activity=activity;		
        this.context = context;
	}
	@Override
	protected String doInBackground(String... sTask) {
		// Expects four arguments in order: post URL, entry id, sid and the folder name for
		// getStoragePath; fewer throws before the try is entered.
		String url=sTask[0];
		String entry_id=sTask[1];
		String sid=sTask[2];
		String folder=sTask[3];
		HttpResponse response=null;

                HttpPost request;
                InputStream input = null;
                OutputStream output = null;
                try {
					HttpClient client = new DefaultHttpClient();
					// redirects are disabled so the Location header can be read
					HttpClientParams.setRedirecting(client.getParams(), false);
					request = new HttpPost(url);
					request.setHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/46.0.2490.86 Safari/537.36");
					request.setHeader("enctype", "multipart/form-data");
					List nvps = new ArrayList();
					nvps.add(new BasicNameValuePair("entry_id", entry_id));
					nvps.add(new BasicNameValuePair("sid", sid));
					try {
						request.setEntity(new UrlEncodedFormEntity(nvps, "utf-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					response = client.execute(request);
					// Only a 302 leads to a download; any other status is returned as an error.
					if (response.getStatusLine().getStatusCode() == 302) {
						url = response.getLastHeader("Location").getValue();
						String decode_url = URLDecoder.decode(url, "UTF-8");

						Map<String, String> mapurl = ApiClient.parseResponse(decode_url);

						// lay path, file, for de download va xu ly file

						String path = mapurl.get("path");
						String file = mapurl.get("file");

						// The extension is the part of path after its last dot; e.g. path
						// "a/b.ppt" and file "Bai 1" give "Bai_1.ppt". A path with no dot gives
						// index -1, so the whole path becomes the extension.
						int i = path.lastIndexOf('.');
						String extension = path.substring(i + 1);
						String filename = file + "." + extension;
						String filename2 = filename.replaceAll(" ", "_");
						String strURL = url;
						// The GET uses the raw Location value, not the decoded one, on a new
						// client with default settings.
						HttpGet request2 = new HttpGet(strURL);
						HttpResponse hResponse = new DefaultHttpClient().execute(request2);
						input = hResponse.getEntity().getContent();
						long fileLength = hResponse.getEntity().getContentLength();


						File yourFile = null;
						String folderNow = DetailLessonUserActivity.getStoragePath(context, folder);
						File folderFile = new File(folderNow);
						folderFile.mkdirs();
						// The folder path is joined without a separator, so getStoragePath's
						// result must end in one.
						String filePath = folderNow + filename2;

						if (yourFile == null) {
							yourFile = new File(filePath);
						}
						// Canonical paths are compared so a name containing ../ cannot resolve
						// outside the folder; such a name throws, and its text becomes the error
						// result.
						String basePath = folderFile.getCanonicalPath() + File.separator;
						if (!yourFile.getCanonicalPath().startsWith(basePath)) {
							throw new IOException("Invalid file name: " + filename2);
						}
						output = new FileOutputStream(filePath);

						byte data[] = new byte[4096];
						long total = 0;
						int count;
						int lastProgress = -1;
						while ((count = input.read(data)) != -1) {
							total += count;
							// Percent of bytes so far over the reported length, e.g. 2048 of 8192
							// gives 25; it is published only when the whole percent changes, not
							// on every 4096-byte read.
							int progress = (int) (total * 100 / fileLength);
							if (lastProgress != progress) {
								lastProgress = progress;
								publishProgress(progress);
							}
							output.write(data, 0, count);
						}
						if (hResponse.getEntity() != null) {
							hResponse.getEntity().consumeContent();
						}

						return null;
					}
		} catch (Exception e) {
			// Any failure, including a missing Location header or path value, returns the
			// exception text as the error.
			String strErr=e.toString();
			return strErr;
		} finally {
			try {
				if (output != null)
					output.close();
				if (input != null)
					input.close();
			} catch (IOException ignored) {
			}
		}
		// Gives e.g. "HTTP 200" when the post was not redirected.
		return "HTTP " + response.getStatusLine().getStatusCode();
	}
	@Override
    protected void onPostExecute(String result) {
        onDownloadFinished(result);
    }
	protected void onDownloadFinished(String strErr)
	{
		super.onPostExecute(strErr);
		// Releases the wake lock taken in onPreExecute.
		wakeLock.release();
        activity.progressDialog.dismiss();
        if (strErr != null) {
            Toast.makeText(context, "Download error: " + strErr, Toast.LENGTH_LONG).show();
        }
        else
        {
        	Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show();
        }
        // The notification text mirrors the toast, and setProgress(0,0,false) removes its progress
        // bar.
        activity.notificationBuilder.setContentText(strErr != null ? "Download error: " + strErr : "Download completed");
        activity.notificationBuilder.setProgress(0,0,false);
        activity.notificationManager.notify(activity.fileId, activity.notificationBuilder.build());
	}
	@Override
    protected void onProgressUpdate(Integer... progress) {
        onDownloadProgress(progress);
    }
	protected void onDownloadProgress(Integer... progress)
	{
		super.onProgressUpdate(progress);
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setMax(100);
		activity.progressDialog.setProgress(progress[0]);
        //notification call for download
        activity.notificationBuilder.setProgress(100,progress[0],false);
        activity.notificationManager.notify(activity.fileId, activity.notificationBuilder.build());


	}
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen may turn off.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        wakeLock.acquire();

        activity.progressDialog.show();
        //Notification when downloading.

        activity.notificationBuilder.setProgress(100,0,false);
        activity.notificationManager.notify(activity.fileId, activity.notificationBuilder.build());

    }

}
