// Stand-in for fi.harism.curl.CurlView (an OpenGL page-curl view, not served): a plain view that shows the current page from the provider and turns pages without the curl animation.
package fi.harism.curl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * No touch handling here: pages change only by setCurrentIndex, unlike the library view, which
 * curls them on drag.
 */
public class CurlView extends View {
    /** Hands the view its pages. */
    public interface PageProvider {
        int getPageCount();

        void updatePage(CurlPage page, int width, int height, int index);
    }

    /** Told the view's new size. */
    public interface SizeChangedObserver {
        void onSizeChanged(int width, int height);
    }

    private PageProvider provider;
    private SizeChangedObserver observer;
    private int index;
    private int viewMode = 1;
    private float left, top, right, bottom;
    private final CurlPage page = new CurlPage();
    private boolean stale = true;

    public CurlView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setPageProvider(PageProvider provider) {
        this.provider = provider;
        index = 0;
        refresh();
    }

    public void setSizeChangedObserver(SizeChangedObserver observer) { this.observer = observer; }

    public void setCurrentIndex(int index) {
        this.index = provider == null || index < 0 ? 0 : Math.min(index, provider.getPageCount() - 1);
        refresh();
    }

    /** 1 shows one page, 2 two; this stand-in always shows the current page alone. */
    public void setViewMode(int viewMode) { this.viewMode = viewMode; }

    /** Margins as fractions of the view's width and height. */
    public void setMargins(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        stale = true;
        invalidate();
    }

    /**
     * Empty here. The library's GLSurfaceView pauses and resumes its render thread.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (observer != null) observer.onSizeChanged(w, h);
        refresh();
    }

    private Rect pageRect() {
        int w = getWidth(), h = getHeight();
        return new Rect((int) (w * left), (int) (h * top), w - (int) (w * right), h - (int) (h * bottom));
    }

    private void refresh() {
        stale = true;
        load();
        invalidate();
    }

    /** Asks the provider for the current page once the size is known. */
    private void load() {
        Rect r = pageRect();
        if (provider != null && provider.getPageCount() > 0 && r.width() > 0 && r.height() > 0) {
            page.front = page.back = null;
            provider.updatePage(page, r.width(), r.height(), index);
            stale = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stale) load();
        Bitmap b = page.front;
        if (b != null) canvas.drawBitmap(b, null, pageRect(), null);
    }
}
