/*
 * Supplies indicator colours by cycling through a set list, using the tab position modulo the list
 * length.
 */
package vn.callerix.slidingtab;

class SimpleTabColorizer
    implements TabColorizer {
  private int[] colors;

  @Override
  public final int getIndicatorColor(int n) {
  return this.colors[n % this.colors.length];
  }

  void setColors(int ... colors) {
    this.colors = colors;
  }
}
