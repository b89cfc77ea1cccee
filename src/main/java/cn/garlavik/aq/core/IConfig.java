/*
 * Engine settings that are serializable and expose a public clone.
 */
package cn.garlavik.aq.core;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public interface IConfig extends Serializable, Cloneable {

    IConfig clone() throws CloneNotSupportedException;
}
