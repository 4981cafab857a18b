package vn.callerix.thuvienviolet;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Drawer toggle for the main screen; each override only calls the parent, so behaviour is
 * unchanged.
 */
class MainDrawerToggle extends android.support.v7.a.e {
  final MainActivity activity;

  MainDrawerToggle(MainActivity target, Activity value1, DrawerLayout value2, Toolbar value3, int value4, int value5) {
    super(value1, value2, value3, value4, value5);
    activity=target;
  }

  @Override
  public void a(View p1) {
    super.a(p1);
  }

  @Override
  public void a(View p1, float p2) {
    super.a(p1, p2);
  }

  @Override
  public void b(View p1) {
    super.b(p1);
  }

}
