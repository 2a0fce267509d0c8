/*
 * Joins ce with both operation interfaces into one type and adds no members.
 */
package cn.com.quameren.babel.base.generated;

import a.ce;

public interface DIceCommStation
    extends
        ce,
        _DIceCommStationOperations,
        _DIceCommStationOperationsNC
{
}
