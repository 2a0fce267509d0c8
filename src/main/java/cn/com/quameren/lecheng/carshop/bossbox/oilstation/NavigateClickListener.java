/*
 * Handles a tap on a station row's navigate icon by opening RouteSearchActivity with a bundle. The
 * bundle holds the device position as doubles, the station coordinates as strings and the oil
 * station title, and the adapter supplies the context that starts the screen.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilstation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.bossbox.oilstation.GeOilStationListRequest.OilStationItems;
import cn.com.quameren.lecheng.carshop.safe.RouteSearchActivity;
import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;
import cn.com.quameren.util.LogUtil;

class NavigateClickListener implements View.OnClickListener{

	final OilStationListAdapter adapter;
	
	final OilStationItems item;
	
	NavigateClickListener(OilStationListAdapter mAdapter, OilStationItems mItem) {
		adapter = mAdapter;
		item = mItem;
	}
	
	@Override
	public void onClick(View v) {
		LogUtil.log("OilStationListAdapter",item.name);
		Bundle routeStartPiont = new Bundle();
		// Double.valueOf needs DeviceInfo to hold numeric text here; null or unparseable text
		// throws.
		routeStartPiont.putDouble("location_lat", Double.valueOf(DeviceInfo.latitude));
		routeStartPiont.putDouble("location_lng",
	    Double.valueOf(DeviceInfo.longitude));  
	    // The station coordinates are passed on unchanged as strings, longitude from mapabcx and
	    // latitude from mapabcy.
	    routeStartPiont.putString("car_lng", item.mapabcx); 
	    routeStartPiont.putString("car_lat",  item.mapabcy);
		Intent it = new Intent(adapter.context,
				RouteSearchActivity.class);
		routeStartPiont.putString("title",  adapter.context.getString(R.string.oil_station));
		it.putExtra("location", routeStartPiont);
	    adapter.context.startActivity(it);
	}

}
