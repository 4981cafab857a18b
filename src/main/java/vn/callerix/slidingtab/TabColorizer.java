/*
 * Tells the tab strip which indicator colour to draw for a given tab position.
 */
package vn.callerix.slidingtab;

public interface TabColorizer {
  int getIndicatorColor(int position);
  
  
}
