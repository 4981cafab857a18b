/*
 * Supplies page textures to the page-curl view from a list of image URLs. For a requested index,
 * createPageBitmap runs a BitmapLoadTask and blocks on its result, scales the image to fit inside
 * a margin, draws a grey frame behind it on a white bitmap and writes a page number at the bottom.
 * updatePage fills the front and back textures of a page. Each download is also stored in the
 * activity's pageBitmap field, which later calls overwrite.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import fi.harism.curl.CurlPage;
import fi.harism.curl.CurlView;

class CurlPageProvider implements CurlView.PageProvider {

	final FullActivity activity;
	
	private List<String>pageUrls;

    public ArrayList cache;

    public Context context;

    public CurlPageProvider(final FullActivity activity, final Context context, final List<String>pageUrls) {
    	this.activity = activity;
		cache = new ArrayList();
		this.context = context;
		this.pageUrls = pageUrls;
    }
    
    private Bitmap createPageBitmap(int width, int height, int pageNo) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFFFFFF);
        Canvas c = new Canvas(b);
        final int MARGIN = 7;
        TextView textView = new TextView(activity);
        textView.setText((pageNo + 1) + " of " + pageUrls.size());
		textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		textView.setTextColor(Color.BLACK);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        textView.setLayoutParams(new ViewGroup.LayoutParams(c.getWidth(), c.getHeight()));
        
        BitmapLoadTask bLoad = new BitmapLoadTask(activity);

		try {
			// get() blocks this thread until the download finishes; if it is interrupted or fails,
			// pageBitmap keeps whatever the previous call left there.
			activity.pageBitmap = bLoad.execute(pageUrls.get(pageNo)).get();      
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		} catch (ExecutionException e1) {
			e1.printStackTrace();
		}

        Drawable d = new BitmapDrawable(activity.getResources(), activity.pageBitmap);

        Rect r = new Rect(MARGIN, MARGIN, width - MARGIN, height - MARGIN);

        // Calculate scaled rect size.
        int pw = r.width() - 2 * 3;
        // Fits the image into the inner rect, 6 pixels narrower than r: take full width and derive
        // the height from the aspect ratio; if too tall, take full height and derive the width.
        // E.g. a 494-wide inner area and a 1000x500 image give pw 494, ph 247.
        int ph = d.getIntrinsicHeight() * pw / d.getIntrinsicWidth();
        if (ph > (r.height()-2*3)) {
            ph = r.height()-2*3;
            pw = d.getIntrinsicWidth() * ph / d.getIntrinsicHeight();
        }

        // Draw page content.
        r.left += ((r.width() - pw) / 2) - 3;
        // With the line above, centres the picture in r and grows the box by 3 pixels per side;
        // that box becomes the grey frame drawn next.
        r.right = r.left + pw + 3 + 3;
        r.top += ((r.height() - ph) / 2) - 3;
        r.bottom = r.top + ph + 3 + 3;
        
        Paint p = new Paint();
        p.setColor(0xffc0c0c0);
        c.drawRect(r, p);
    
        // Shrinks back to the picture area so the image covers the frame's inside and leaves a
        // 3-pixel grey border.
        r.left += 3;
        r.right -= 3;
        r.top  += 3;
        r.bottom -= 3;
        d.setBounds(r);
        d.draw(c);
		p.setColor(0xFF000000);
		p.setStyle(Paint.Style.FILL);
        p.setTextSize(20);
        p.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        //Add page number
        c.drawText((pageNo + 1) + " / " +  pageUrls.size(), c.getWidth() / 2, c.getHeight() - 30, p);
        return b;
    }

    /**
     * Reports one page per URL.
     */
    @Override
    public int getPageCount() {
    	final DisplayMetrics metrics = new DisplayMetrics();
    	activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		return pageUrls.size();
    }

    @Override
    public void updatePage(CurlPage page, int width, int height, int index) {
    	final DisplayMetrics metrics = new DisplayMetrics();
    	activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        // In landscape the back face is mirrored horizontally; on the last page it shows the
        // previous page, or the page itself when there is a single page.
        if(metrics.widthPixels > metrics.heightPixels){
        	System.out.println("case landscape orientation...");
        	Bitmap b1;
        	Bitmap b2;
        	if (index == pageUrls.size() - 1) {
				b1 = createPageBitmap(width, height, index);
				b2 = createPageBitmap(width, height, Math.max(index - 1, 0)); //replace for last page
			} else {
				b1 = createPageBitmap(width, height, index);
				b2 = createPageBitmap(width, height, index);
			}
				
			Matrix matrix = new Matrix();
			matrix.preScale(-1.0f, 1.0f);
			Bitmap b3 = Bitmap.createBitmap(b2, 0, 0, b2.getWidth(), b2.getHeight(), matrix, false);
			page.setTexture(b1, 1);
			page.setTexture(b3, 2);
		}
		else{
				// Portrait renders the same page for both faces, downloading it twice, with no
				// mirroring.
				Bitmap b1 = createPageBitmap(width, height, index);
				Bitmap b2 = createPageBitmap(width, height, index);
				page.setTexture(b1, 1);
				page.setTexture(b2, 2);
		}

    }
    
}
