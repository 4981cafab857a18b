/*
 * Draws its image clipped to a circle. onDraw builds a circular path inside the padded content
 * area and clips the canvas to it. It then lets ImageView draw and restores the canvas afterwards.
 */
package vn.callerix.circleimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView vẽ ảnh trong khung tròn (ảnh đại diện).
 */
public class CircleImageView extends ImageView {

	/**
	 * Reused and reset on every draw, so onDraw allocates no new path.
	 */
	private final Path clipPath = new Path();

	public CircleImageView(Context context) {
		super(context);
		init();
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// CENTER_CROP scales the image to fill the view while keeping its aspect ratio, so the
		// circle shows no empty bands.
		setScaleType(ScaleType.CENTER_CROP);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth() - getPaddingLeft() - getPaddingRight();
		int h = getHeight() - getPaddingTop() - getPaddingBottom();
		clipPath.reset();
		// Centred in the content box with a radius of half its shorter side. A 100x60 content area
		// gives radius 30, centred at (paddingLeft+50, paddingTop+30).
		clipPath.addCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
		int saved = canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		// Restoring to the saved count removes the clip, so later drawing on the canvas is not
		// confined to the circle.
		canvas.restoreToCount(saved);
	}
}
