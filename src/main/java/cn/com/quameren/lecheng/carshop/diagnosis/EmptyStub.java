/*
 * Package-private class with no fields, methods or behavior of its own.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

class EmptyStub {}
