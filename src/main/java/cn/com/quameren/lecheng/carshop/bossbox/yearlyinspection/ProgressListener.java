/*
 * Callback through which the checklist reports how many of max items are checked.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

public interface ProgressListener {
  public void updateProgress(int current, int max);
}
