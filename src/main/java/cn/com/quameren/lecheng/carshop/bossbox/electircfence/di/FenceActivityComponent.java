/*
 * Declares the single entry point that fills an ElectricFenceActivity's injected dependencies.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.di;

import cn.com.quameren.lecheng.carshop.bossbox.electircfence.ElectricFenceActivity;

/**
 * 围栏模块各view的注入
 */
public interface FenceActivityComponent {
    public void inject(ElectricFenceActivity activity);
}
