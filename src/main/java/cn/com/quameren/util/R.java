package cn.com.quameren.util;

public final class R {
}
