/*
 * Abstract subclass of cu that adds no members of its own.
 */
package cn.com.quameren.babel.base.generated;

import a.cu;

public abstract class Callback_DIceCommStation_touch extends cu
{
}
