/*
 * Holds a DIceCommStation value. patch stores an incoming ce as that value, and if the object has
 * another type it calls af.a with the expected id from type() and the object's ice_id, leaving
 * value unchanged.
 */
package cn.com.quameren.babel.base.generated;

import a.ce;
import a.ck;

import b.af;

public final class DIceCommStationHolder extends ck<DIceCommStation>
{
    public DIceCommStationHolder()
    {
    }

    public DIceCommStationHolder(DIceCommStation value)
    {
        this.value = value;
    }

    public void patch(ce v)
    {
        try
        {
            value = (DIceCommStation) v;
        }
        catch(ClassCastException ex)
        {
            af.a(type(), v.ice_id());
        }
    }

    public String type()
    {
        return _DIceCommStationDisp.ice_staticId();
    }
}
