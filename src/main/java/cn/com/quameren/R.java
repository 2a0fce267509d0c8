package cn.com.quameren;

public final class R {
}
