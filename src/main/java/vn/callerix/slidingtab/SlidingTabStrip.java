/*
 * Draws the tab row's selected-tab indicator and a bottom border beneath the child tab views.
 * TabPageChangeListener feeds it a position and an offset through setIndicatorPositionData, which
 * stores them and triggers a redraw. onDraw then slides the indicator's bounds and blends its
 * colour from the selected tab toward the next one. Colours come from the custom colorizer when
 * one is set, otherwise from the built-in SimpleTabColorizer.
 */
package vn.callerix.slidingtab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabStrip
    extends LinearLayout {

  private final int defaultBottomBorderColor;
  private final SimpleTabColorizer defaultTabColorizer;
  private final Paint bottomBorderPaint; 
  private final Paint selectedIndicatorPaint;
  private final int bottomBorderThickness;
  private final int selectedIndicatorThickness;
  private int selectedPosition;
  private float positionOffset;
  /**
   * When non-null, onDraw uses this instead of defaultTabColorizer; setSelectedIndicatorColors
   * sets it back to null.
   */
  private TabColorizer customTabColorizer;
  


  SlidingTabStrip(Context context) {
    this(context, null);
  }

  SlidingTabStrip(Context context, AttributeSet attrs) {
    super(context, attrs);
    // A LinearLayout normally skips onDraw, so without this neither the indicator nor the border
    // would be painted.
    this.setWillNotDraw(false);
    float density = this.getResources().getDisplayMetrics().density;
    TypedValue outValue = new TypedValue();
    context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
    // The border uses the theme's foreground colour at alpha 38 of 255, about 15% opacity.
    this.defaultBottomBorderColor = SlidingTabStrip.withAlpha(outValue.data, (byte)38);
    this.defaultTabColorizer = new SimpleTabColorizer();
    this.defaultTabColorizer.setColors(new int[]{-13388315});
    // 0 times any density is 0 px, so the border rectangle drawn in onDraw has no height.
    this.bottomBorderThickness = (int)(0.0f * density);
    this.bottomBorderPaint = new Paint();
    this.bottomBorderPaint.setColor(this.defaultBottomBorderColor);
    // 3 dp converted to pixels: at density 2.0 this gives 6 px.
    this.selectedIndicatorThickness = (int)(3.0f * density);
    // No colour is set here; onDraw sets it before every draw.
    this.selectedIndicatorPaint = new Paint();
  }

  private static int withAlpha(int color, byte alpha) {
    
    return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
  }

  /**
   * ratio weights color1 and 1 - ratio weights color2, for example ratio 0.25 with reds 200 and
   * 100 gives 0.25*200 + 0.75*100 = 125. Alpha is dropped, so the result is opaque.
   */
  private static int blendColors(int color1, int color2, float ratio) {
	  
    float inverseRatio = 1.0f - ratio;
    float red = ratio * (float)Color.red(color1) + inverseRatio * (float)Color.red(color2);
    float green = ratio * (float)Color.green(color1) + inverseRatio * (float)Color.green(color2);
    float blue = ratio * (float)Color.blue(color1) + inverseRatio * (float)Color.blue(color2);
    return Color.rgb((int)red, (int)green, (int)blue);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int right;
    int left;
    int height = this.getHeight();
    int childCount = this.getChildCount();
    
   TabColorizer tabColorizer = this.customTabColorizer != null ? this.customTabColorizer : this.defaultTabColorizer;
    if (childCount > 0) {
      // selectedPosition is expected to be a valid child index; TabPageChangeListener only passes
      // positions inside the child count.
      View selectedTitle = this.getChildAt(this.selectedPosition);
      left = selectedTitle.getLeft();
      right = selectedTitle.getRight();
      int color = tabColorizer.getIndicatorColor(this.selectedPosition);
      // The indicator blends only while scrolling toward an existing next tab; the last tab keeps
      // its own bounds and colour.
      if (this.positionOffset > 0.0f && this.selectedPosition < -1+this.getChildCount()) {
        int nextColor = tabColorizer.getIndicatorColor(1 + this.selectedPosition);
        if (color != nextColor) {
          // nextColor is passed as color1, so offset 0 keeps the current colour and offset 1
          // reaches the next tab's colour.
          color = SlidingTabStrip.blendColors(nextColor, color, this.positionOffset);
        }
        View nextTitle = this.getChildAt(1 + this.selectedPosition);
        // This interpolates linearly between the two tabs, for example left 0, next left 200 and
        // offset 0.5 give 100; right moves the same way.
        left = (int)(this.positionOffset * (float)nextTitle.getLeft() + (1.0f - this.positionOffset) * (float)left);
        right = (int)(this.positionOffset * (float)nextTitle.getRight() + (1.0f - this.positionOffset) * (float)right);
      }
      this.selectedIndicatorPaint.setColor(color);
      canvas.drawRect(left, height - this.selectedIndicatorThickness, right, height, this.selectedIndicatorPaint);
    }
    // The border is drawn across the full width even when there are no tabs.
    canvas.drawRect(0.0f, height - this.bottomBorderThickness, this.getWidth(), height, this.bottomBorderPaint);
  }

  void setCustomTabColorizer(TabColorizer tabColorizer) {
    this.customTabColorizer = tabColorizer;
    this.invalidate();
  }

  void setIndicatorPositionData(int position, float positionOffset) {
    this.selectedPosition = position;
    this.positionOffset = positionOffset;
    this.invalidate();
  }

  void setSelectedIndicatorColors(int ... colors) {
    this.customTabColorizer = null;
    this.defaultTabColorizer.setColors(colors);
    this.invalidate();
  }
}
