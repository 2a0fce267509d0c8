/*
 * Empty package-private class with no members or behavior.
 */
package cn.com.quameren.lecheng.carshop.login.guide;

class GuidePlaceholder {

}
