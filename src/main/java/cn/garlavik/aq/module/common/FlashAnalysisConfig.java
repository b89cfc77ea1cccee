/*
 * Serializable settings pairing an Engine with an int po that starts at 10 and has no range check
 * in its setter. @Keep stops code shrinking from removing or renaming the class, which Java
 * serialization relies on because it reads classes and fields by name.
 */
package cn.garlavik.aq.module.common;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class FlashAnalysisConfig implements Serializable {
    private static final long serialVersionUID = 87L;

    public static final Companion Companion = new Companion();
    private Engine engine;
    private int po = 10;
    public final Engine getEngine() {
        return this.engine;
    }

    public final int getPo() {
        return this.po;
    }

    public final void setEngine(Engine engine) {
        this.engine = engine;
    }

    public final void setPo(int po) {
        this.po = po;
    }

    public static final class Companion {
    }

}
