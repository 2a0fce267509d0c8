/*
 * Declares a package-private class with no state and only an empty constructor.
 */
package cn.com.quameren.lecheng.carshop.main.view;

class EmptyMarker {

    EmptyMarker() {
    }
}
