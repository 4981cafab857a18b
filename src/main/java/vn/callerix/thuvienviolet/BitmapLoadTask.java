/*
 * Loads one image as a Bitmap off the UI thread from the URL given as the first execute argument.
 * An empty URL, or a reply whose content type contains text/html, falls back to a bundled asset,
 * so an HTML page is not decoded as an image. Any exception leaves the result null, and the
 * streams are closed afterwards in either case. The post-execute and progress hooks forward to
 * overridable methods that by default just call the base class.
 */
package vn.callerix.thuvienviolet;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class BitmapLoadTask extends AsyncTask<String, Integer, Bitmap> {

	final FullActivity activity;
	
	BitmapLoadTask(final FullActivity activity) {
		super();
		this.activity=activity;
	}
	
	@ Override
	protected Bitmap doInBackground(String... sTask) {
		String url=sTask[0];
		InputStream in = null;
   		BufferedInputStream buf = null;
    	Bitmap bMap = null;
    	try {
    		if (url.equals("")) {
    			in = activity.getResources().getAssets().open("no_image_found.jpg");
    		} else {
				URLConnection conn = new URL(url).openConnection();
				conn.connect();
				if (conn.getContentType().contains("text/html")) {
					in = activity.getResources().getAssets().open("no_image_found.jpg");
				} else {
					in = conn.getInputStream();
				}  			
    		}

    		// 8192 is the buffer size in bytes used for BitmapFactory's reads.
    		buf = new BufferedInputStream(in, 8192);
    		bMap = BitmapFactory.decodeStream(buf);
    	} 
    	catch (Exception ex){
    		ex.printStackTrace();
    		Log.e("AsyncTask", "exception");
    	} finally {
            if (buf != null) {
                try {
                	buf.close();
                } catch(IOException e) {
                	e.printStackTrace();
                }
            }
            
            if (in != null) {
                try {
                	in.close();
                } catch(IOException e) {
                	e.printStackTrace();
                }
            }	
    	}
        
        // Null when an exception was caught; BitmapFactory.decodeStream also returns null for data
        // it cannot decode.
        return bMap;
	}
	
	@Override
    protected void onPostExecute(Bitmap result) {
        onBitmapLoaded(result);
    }
	
    protected void onBitmapLoaded(Bitmap result)
	{
		super.onPostExecute(result);
	}
    
    @Override
    protected void onProgressUpdate(Integer... progress) {
        onLoadProgress(progress);
    }
    
    protected void onLoadProgress(Integer... progress)
	{
		super.onProgressUpdate(progress);
	}
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}
