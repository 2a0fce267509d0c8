/*
 * Declares an empty package-private class with no members or behavior.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection;

class PriceComponentsHolder {
}
