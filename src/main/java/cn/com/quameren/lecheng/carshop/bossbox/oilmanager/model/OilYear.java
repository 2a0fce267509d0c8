/*
 * Parsed reply of GetOilListRequest. It holds the yearly cost, count and volume as strings, plus
 * monthItems, a list of OilMonth entries.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

import java.util.List;

public class OilYear extends BaseResponse {
	public String costYear;
	public String countYear;
	public List<OilMonth> monthItems;
	public String volumeYear;
}
