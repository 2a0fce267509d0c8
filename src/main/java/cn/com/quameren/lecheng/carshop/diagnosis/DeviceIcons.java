/*
 * Turns a numeric device-type code string into a drawable for a device row, using one switch in
 * which several values often share an icon. A null or empty code gets the generic ico_68 drawable.
 * So does any value that matches no case, and a group of values lists ico_68 explicitly. getIcon
 * only forwards to getDeviceIcon, so both entry points resolve icons identically.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import cn.com.quameren.lecheng.R;

public class DeviceIcons {

	public static Drawable getDeviceIcon(Context context, String code) {
		// id matters only inside the switch; on the empty-code path it stays 0 and is never read.
		int id = 0;
		Drawable img;
		// TextUtils.isEmpty treats null and "" alike, so both skip parsing.
		if (TextUtils.isEmpty(code)) {
			img = context.getResources().getDrawable(R.drawable.ico_68);
		} else {
			// device codes are offset by 9 before being mapped to an icon
			id = Integer.parseInt(code) - 9;
			// Integer.parseInt throws NumberFormatException for text that is not a plain
			// optional-signed integer, such as " 12" or "12a", so callers must pass digits only.
			// Worked case: code "10" gives id 1 and ico_01, while code "9" gives id 0, which no
			// case lists, so it takes the default.
			switch (id) {
			// Ids 1, 17, 33 and 49 (codes "10", "26", "42", "58") all share ico_01.
			case 1:
			case 17:
			case 33:
			case 49:
				img = context.getResources().getDrawable(
						R.drawable.ico_01);
				break;
			case 2:
				img = context.getResources().getDrawable(
						R.drawable.ico_03);
				break;
			case 3:
			case 35:
			case 67:
			case 83:
				img = context.getResources().getDrawable(
						R.drawable.ico_04);
				break;
			case 4:
				img = context.getResources().getDrawable(
						R.drawable.ico_05);
				break;
			case 5:
				img = context.getResources().getDrawable(
						R.drawable.ico_06);
				break;
			// ico_08 covers ids 6, 54, 72, 91 and 102; for instance code "63" gives id 54 and
			// lands here.
			case 6:
			case 54:
			case 72:
			case 91:
			case 102:
				img = context.getResources().getDrawable(
						R.drawable.ico_08);
				break;
			// Ten ids share ico_66, the largest group after the ico_68 one. For example, code "16"
			// gives id 7.
			case 7:
			case 32:
			case 41:
			case 85:
			case 149:
			case 162:
			case 172:
			case 179:
			case 180:
			case 184:
				img = context.getResources().getDrawable(
						R.drawable.ico_66);
				break;
			case 8:
			case 11:
			case 136:
			case 161:
				img = context.getResources().getDrawable(
						R.drawable.ico_11);
				break;
			case 9:
			case 70:
			case 79:
			case 111:
			case 129:
			case 181:
				img = context.getResources().getDrawable(
						R.drawable.ico_12);
				break;
			// These ids name ico_68 explicitly, the same drawable as the default branch and the
			// empty-code path, so their result equals an unmatched value's. Code "19" gives id 10
			// here.
			case 10:
			case 12:
			case 26:
			case 42:
			case 43:
			case 44:
			case 48:
			case 51:
			case 58:
			case 59:
			case 63:
			case 64:
			case 74:
			case 80:
			case 90:
			case 96:
			case 106:
			case 107:
			case 112:
			case 122:
			case 123:
			case 124:
				img = context.getResources().getDrawable(
						R.drawable.ico_68);
				break;
			// Ids 13, 66 and 98 (codes "22", "75", "107") share ico_63.
			case 13:
			case 66:
			case 98:
				img = context.getResources().getDrawable(
						R.drawable.ico_63);
				break;
			case 14:
			case 30:
			case 46:
			case 62:
			case 71:
			case 134:
			case 142:
			case 156:
				img = context.getResources().getDrawable(
						R.drawable.ico_20);
				break;
			case 15:
			case 31:
			case 86:
				img = context.getResources().getDrawable(
						R.drawable.ico_21);
				break;
			case 16:
			case 28:
			case 128:
			case 160:
			case 187:
				img = context.getResources().getDrawable(
						R.drawable.ico_62);
				break;
			// ico_22 is reached only by id 18, i.e. code "27".
			case 18:
				img = context.getResources().getDrawable(
						R.drawable.ico_22);
				break;
			case 19:
			case 27:
			case 68:
			case 100:
			case 133:
			case 144:
			case 183:
				img = context.getResources().getDrawable(
						R.drawable.ico_28);
				break;
			case 20:
			case 76:
			case 101:
				img = context.getResources().getDrawable(
						R.drawable.ico_42);
				break;
			case 21:
				img = context.getResources().getDrawable(
						R.drawable.ico_23);
				break;
			case 22:
				img = context.getResources().getDrawable(
						R.drawable.ico_25);
				break;
			case 23:
			case 126:
				img = context.getResources().getDrawable(
						R.drawable.ico_26);
				break;
			case 24:
			case 125:
				img = context.getResources().getDrawable(
						R.drawable.ico_27);
				break;
			case 25:
			case 39:
			case 40:
			case 78:
			case 94:
			case 132:
				img = context.getResources().getDrawable(
						R.drawable.ico_14);
				break;
			case 29:
				img = context.getResources().getDrawable(
						R.drawable.ico_24);
				break;
			case 34:
			case 143:
			case 185:
				img = context.getResources().getDrawable(
						R.drawable.ico_29);
				break;
			case 36:
			case 89:
				img = context.getResources().getDrawable(
						R.drawable.ico_15);
				break;
			case 37:
				img = context.getResources().getDrawable(
						R.drawable.ico_02);
				break;
			case 38:
			case 56:
			case 110:
			case 139:
			case 148:
				img = context.getResources().getDrawable(
						R.drawable.ico_16);
				break;
			case 45:
				img = context.getResources().getDrawable(
						R.drawable.ico_30);
				break;
			case 47:
			case 87:
				img = context.getResources().getDrawable(
						R.drawable.ico_31);
				break;
			case 50:
			case 182:
			case 191:
				img = context.getResources().getDrawable(
						R.drawable.ico_32);
				break;
			case 52:
				img = context.getResources().getDrawable(
						R.drawable.ico_34);
				break;
			case 53:
				img = context.getResources().getDrawable(
						R.drawable.ico_35);
				break;
			case 55:
			case 171:
				img = context.getResources().getDrawable(
						R.drawable.ico_36);
				break;
			case 57:
			case 155:
				img = context.getResources().getDrawable(
						R.drawable.ico_67);
				break;
			case 60:
			case 92:
			case 186:
				img = context.getResources().getDrawable(
						R.drawable.ico_37);
				break;
			case 61:
				img = context.getResources().getDrawable(
						R.drawable.ico_38);
				break;
			case 65:
				img = context.getResources().getDrawable(
						R.drawable.ico_39);
				break;
			case 69:
			case 108:
			case 157:
			case 166:
				img = context.getResources().getDrawable(
						R.drawable.ico_40);
				break;
			case 73:
				img = context.getResources().getDrawable(
						R.drawable.ico_41);
				break;
			case 75:
				img = context.getResources().getDrawable(
						R.drawable.ico_13);
				break;
			case 77:
				img = context.getResources().getDrawable(
						R.drawable.ico_43);
				break;
			case 81:
			case 97:
			case 113:
			case 154:
				img = context.getResources().getDrawable(
						R.drawable.ico_48);
				break;
			case 82:
			case 114:
			case 120:
			case 137:
				img = context.getResources().getDrawable(
						R.drawable.ico_64);
				break;
			case 84:
				img = context.getResources().getDrawable(
						R.drawable.ico_17);
				break;
			case 88:
				img = context.getResources().getDrawable(
						R.drawable.ico_44);
				break;
			case 95:
			case 117:
				img = context.getResources().getDrawable(
						R.drawable.ico_47);
				break;
			case 99:
			case 115:
				img = context.getResources().getDrawable(
						R.drawable.ico_49);
				break;
			case 103:
				img = context.getResources().getDrawable(
						R.drawable.ico_50);
				break;
			case 104:
				img = context.getResources().getDrawable(
						R.drawable.ico_51);
				break;
			case 105:
				img = context.getResources().getDrawable(
						R.drawable.ico_52);
				break;
			case 109:
				img = context.getResources().getDrawable(
						R.drawable.ico_18);
				break;
			case 116:
			case 145:
			case 167:
				img = context.getResources().getDrawable(
						R.drawable.ico_07);
				break;
			case 118:
			case 140:
				img = context.getResources().getDrawable(
						R.drawable.ico_53);
				break;
			case 119:
			case 178:
				img = context.getResources().getDrawable(
						R.drawable.ico_54);
				break;
			case 121:
			case 174:
				img = context.getResources().getDrawable(
						R.drawable.ico_65);
				break;
			case 127:
				img = context.getResources().getDrawable(
						R.drawable.ico_55);
				break;
			case 130:
			case 175:
				img = context.getResources().getDrawable(
						R.drawable.ico_56);
				break;
			case 131:
				img = context.getResources().getDrawable(
						R.drawable.ico_57);
				break;
			case 135:
			case 177:
			case 190:
				img = context.getResources().getDrawable(
						R.drawable.ico_09);
				break;
			case 138:
			case 170:
				img = context.getResources().getDrawable(
						R.drawable.ico_58);
				break;
			// Two adjacent ids, 146 and 147 (codes "155" and "156"), share ico_45.
			case 146:
			case 147:
				img = context.getResources().getDrawable(
						R.drawable.ico_45);
				break;
			// The run 150 to 153 (codes "159" to "162") all map to ico_46.
			case 150:
			case 151:
			case 152:
			case 153:
				img = context.getResources().getDrawable(
						R.drawable.ico_46);
				break;
			case 159:
				img = context.getResources().getDrawable(
						R.drawable.ico_59);
				break;
			case 163:
				img = context.getResources().getDrawable(
						R.drawable.ico_33);
				break;
			case 164:
			case 169:
				img = context.getResources().getDrawable(
						R.drawable.ico_61);
				break;
			case 168:
				img = context.getResources().getDrawable(
						R.drawable.ico_60);
				break;
			case 176:
				img = context.getResources().getDrawable(
						R.drawable.ico_10);
				break;
			// Ids 188 and 189 (codes "197" and "198") share ico_19. 191 is the highest id with a
			// case of its own.
			case 188:
			case 189:
				img = context.getResources().getDrawable(
						R.drawable.ico_19);
				break;
			// Catches id 0, negative ids, gaps such as 93, 141, 158, 165 and 173, and any id above
			// 191. For example, code "201" gives id 192 and lands here.
			default:
				img = context.getResources().getDrawable(
						R.drawable.ico_68); // 未知类型
				break;
			}
		}

		// img is assigned on every path, since the switch ends in a default branch.
		return img;

	}

	/**
	 * Icon for a row of the scanning list; it is the same icon the result lists show.
	 */
	public static Drawable getIcon(Context context, String code) {
		// Applies exactly the same empty-code, parse and offset rules as getDeviceIcon.
		return getDeviceIcon(context, code);
	}
}
