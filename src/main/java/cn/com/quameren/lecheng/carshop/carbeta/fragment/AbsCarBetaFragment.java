/*
 * Empty base type that the pager adapter's fragment list is typed on.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import cn.com.quameren.lecheng.carshop.util.base.MobFragment;

public class AbsCarBetaFragment extends MobFragment {
}
