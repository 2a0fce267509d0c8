/*
 * Adds nothing to BaseFragment2; CarBetaHomeFragment extends it.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;

public class CarBetaBaseFragment extends BaseFragment2 {
}
