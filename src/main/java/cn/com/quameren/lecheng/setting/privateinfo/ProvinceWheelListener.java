/*
 * Keeps the city wheel in step with the province wheel in the area dialog. On each province
 * change, it loads that province's cities and moves the city wheel to the first one.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import cn.com.quameren.lecheng.setting.privateinfo.wheel.ArrayWheelAdapter;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelChangedListener;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;

		class ProvinceWheelListener implements WheelChangedListener {
			
			final PrivateInformationFragment fragment;
			final WheelView cityWheel;
			
			ProvinceWheelListener(PrivateInformationFragment fragment, WheelView cityWheel) {
				this.fragment = fragment;
				this.cityWheel = cityWheel;
			}

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// getCities falls back to province 0 for any index outside 0..34.
				WheelView.setWheelAdapter(cityWheel, new ArrayWheelAdapter(fragment.getCities(newValue)));
				// Reset to 0 because the old city position may not exist in the new list.
				cityWheel.setCurrentItem(0);
			}
		}
