/*
 * Shows a vehicle's detail screen inside a shared frame layout and reacts to taps on its rows. The
 * plate, VIN, engine-number and purchase-date rows each build an InfoEditFragment. That fragment
 * gets its arguments from setDataBundle, which pairs a type code with stored vehicle and user
 * values read from SpManager. The car-type row goes through the activity's own onClick to
 * showCarTypeDialog, whose confirm button opens car selection through Util.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.SpManager;
import cn.com.quameren.lecheng.carshop.util.Util;
import cn.com.quameren.lecheng.carshop.util.base.FatherActivity;

/**
 * 车辆详细信息页面
 * 
 */
public class CarDetailInfoActivity extends FatherActivity implements
		View.OnClickListener {
	/** 主界面view */
	private View mBodyView;
	/**
	 * Holds the activity itself so the anonymous listeners and the dialog builder can reach a
	 * Context.
	 */
	private Context mContext;
	private RelativeLayout mLicensePlateNumberLayout;
	private RelativeLayout mVinNumberLayout;
	private RelativeLayout mEngineNumberLayout;
	private RelativeLayout mBuyDateLayout;
	private RelativeLayout mCarTypeLayout;
	private TextView mLicensePlateNumberText;
	private TextView mVinNumberText;
	private TextView mEngineNumberText;
	private TextView mcarTypeText;
	private TextView mBuyDateText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    mContext = this;
		setContentView(R.layout.login);
		ViewGroup bodyLayout = (ViewGroup) findViewById(R.id.login_framelayout);
		// Because a root is passed, inflate attaches car_info_main to login_framelayout and
		// returns that root, so the later findViewById calls search the frame layout's children.
		mBodyView = LayoutInflater.from(this)
				.inflate(R.layout.car_info_main, bodyLayout);
		mLicensePlateNumberLayout = (RelativeLayout) mBodyView.findViewById(R.id.license_plate_number_layout);
		mVinNumberLayout = (RelativeLayout) mBodyView.findViewById(R.id.vin_number_layout);
		mEngineNumberLayout = (RelativeLayout) mBodyView.findViewById(R.id.engine_number_layout);
		mBuyDateLayout = (RelativeLayout) mBodyView.findViewById(R.id.buy_date_layout);
		mCarTypeLayout = (RelativeLayout) mBodyView.findViewById(R.id.car_type_layout);
		// Only the car-type row uses the activity as its listener, handled in onClick below; the
		// other rows get their own anonymous listeners.
		mCarTypeLayout.setOnClickListener(this);
		mLicensePlateNumberText = (TextView) mBodyView.findViewById(R.id.license_plate_number_text);
		mVinNumberText = (TextView) mBodyView.findViewById(R.id.vin_number_text);
		mEngineNumberText = (TextView) mBodyView.findViewById(R.id.engine_number_text);
		mcarTypeText = (TextView) mBodyView.findViewById(R.id.private_info_car_type_text);
		mBuyDateText = (TextView) mBodyView.findViewById(R.id.buy_date_text);
		mLicensePlateNumberLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Type code 0 selects the licence plate; the bundle also carries every other
				// stored vehicle and user field alongside it.
				InfoEditFragment mPrivateInfoFragment=new InfoEditFragment();
				mPrivateInfoFragment.setArguments(setDataBundle(0));
					
			}
		});
		mVinNumberLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// The VIN row only builds its edit arguments while the VIN text is empty; once a
				// VIN is displayed, taps on this row do nothing.
				if(TextUtils.isEmpty(mVinNumberText.getText().toString()))
				{
					InfoEditFragment mPrivateInfoFragment=new InfoEditFragment();
					mPrivateInfoFragment.setArguments(setDataBundle(1));
				}
			}
		});
		mEngineNumberLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				InfoEditFragment mPrivateInfoFragment=new InfoEditFragment();
				mPrivateInfoFragment.setArguments(setDataBundle(2));
					
			}
		});
		mBuyDateLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				InfoEditFragment mPrivateInfoFragment=new InfoEditFragment();
				mPrivateInfoFragment.setArguments(setDataBundle(3));
					
				}
		});
	}
	/** type: 0 车牌号, 1 VIN, 2 发动机号, 3 购车日期 */
	private Bundle setDataBundle(int type) {
		// Each call reads current values from SpManager, so the bundle reflects what is stored at
		// tap time rather than what the text views show.
		Bundle bd = new Bundle();
		bd.putInt("Information_Type", type);
		bd.putString("vehicleId",
				SpManager.getInstance().getVehicleId());
		bd.putString("licensePlate",
				SpManager.getInstance().getLicensePlate());
		bd.putString("ein", SpManager.getInstance().getEin());
		bd.putString("vin", SpManager.getInstance().getVin());
		bd.putString("boughtDate", SpManager.getInstance()
				.getBoughtDate());
		bd.putString("styleId", SpManager.getInstance().getStyleId());
		bd.putString("nickname", SpManager.getInstance().getNickname());
		bd.putString("email", SpManager.getInstance().getEmail());
		bd.putString("userId", SpManager.getInstance().getUserId());
		return bd;
	}
	private void showCarTypeDialog()
	{
		final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
		 // show() comes before setContentView so the custom layout set on the window replaces the
		 // default AlertDialog content instead of being replaced by it.
		 dlg.show();
		 Window window = dlg.getWindow();
		 window.setContentView(R.layout.change_style_dialog);
		 Button okButton = (Button) window.findViewById(R.id.ok);
		 Button cancelButton = (Button) window.findViewById(R.id.cancel);				
		 okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                // Confirm passes the activity context and true to Util.startSelectCarActivity,
                // then closes the dialog; cancel below only closes it.
                Util.startSelectCarActivity(mContext, true);	
				dlg.dismiss();
			}
		});
		 cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dlg.dismiss();
			}
		});
	}
	@Override
	public void onClick(View v) {
		// Only car_type_layout is registered with this listener, so any other id falls through the
		// switch without action.
		switch (v.getId()) {
		case R.id.car_type_layout :
			showCarTypeDialog();
			break;
		}
	}
	
}
