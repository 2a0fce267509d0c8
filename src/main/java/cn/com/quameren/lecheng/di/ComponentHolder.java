/*
 * Declares an empty package-private class with no fields or methods.
 */
package cn.com.quameren.lecheng.di;

class ComponentHolder {
}
