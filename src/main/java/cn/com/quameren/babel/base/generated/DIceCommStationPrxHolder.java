/*
 * Mutable box for one DIceCommStationPrx in the public value field; it holds null when built with
 * no argument.
 */
package cn.com.quameren.babel.base.generated;

public final class DIceCommStationPrxHolder
{
	public DIceCommStationPrxHolder()
	{
	}

	public DIceCommStationPrxHolder(DIceCommStationPrx value)
	{
		this.value = value;
	}

	public DIceCommStationPrx value;
}
