package cn.com.quameren.sync.getmessage;
