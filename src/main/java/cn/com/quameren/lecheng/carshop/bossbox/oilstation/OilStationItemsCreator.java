/*
 * Rebuilds OilStationItems from a Parcel so station lists can pass through Intents;
 * createFromParcel and newArray hand off to createItem and newItemArray.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilstation;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.quameren.lecheng.carshop.bossbox.oilstation.GeOilStationListRequest.OilStationItems;

final class OilStationItemsCreator implements Parcelable.Creator {

	@Override
	public OilStationItems createFromParcel(Parcel source) {
		return createItem(source);
	}

	@Override
	public OilStationItems[] newArray(int size) {
		return newItemArray(size);
	}

	public OilStationItems createItem(Parcel source) {
		OilStationItems item = new OilStationItems();
		// Reads the six strings in the order writeToParcel wrote them: id, address, name, mapabcx,
		// mapabcy, distance.
		item.id = source.readString();
		item.address = source.readString();
		item.name = source.readString();
		item.mapabcx = source.readString();
		item.mapabcy = source.readString();
		item.distance = source.readString();
		return item;
	}

	public OilStationItems[] newItemArray(int size) {
		return null;
	}

}
