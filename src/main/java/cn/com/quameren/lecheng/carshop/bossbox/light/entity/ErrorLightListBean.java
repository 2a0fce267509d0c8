/*
 * One page of fault lights from the server, with paging counts kept as strings that callers parse
 * themselves.
 */
package cn.com.quameren.lecheng.carshop.bossbox.light.entity;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

import java.util.List;

/**
 * 一页故障灯；分页数字都是字符串，page从0开始
 */
public class ErrorLightListBean extends BaseResponse {
    public String count;
    public String page;
    public String totalCount;
    public String totalPage;
    public List<ErrorLightDetailBean> items;
}
