package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

/**
 * 围栏模块的辅助对象，由 ElectricFenceActivity 实现，经 FenceActivityModule 交给注入组件。
 */
public interface FenceHelper {
}
