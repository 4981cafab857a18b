/*
 * Drawer toggle that links the toolbar's navigation icon to the DrawerLayout for MainActivity.
 * Each override only calls super, so it behaves exactly like the base ActionBarDrawerToggle. The
 * activity reference is stored but not read here.
 */
package vn.callerix.thuvienviolet;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class MainDrawerToggle extends ActionBarDrawerToggle {
  final MainActivity activity;

  /**
   * value4 and value5 go straight to the base constructor in its open and close
   * content-description resource slots.
   */
  MainDrawerToggle(MainActivity target, Activity value1, DrawerLayout value2, Toolbar value3, int value4, int value5) {
    super(value1, value2, value3, value4, value5);
    activity=target;
  }

  @Override
  public void onDrawerOpened(View p1) {
    super.onDrawerOpened(p1);
  }

  @Override
  public void onDrawerSlide(View p1, float p2) {
    super.onDrawerSlide(p1, p2);
  }

  @Override
  public void onDrawerClosed(View p1) {
    super.onDrawerClosed(p1);
  }

}
