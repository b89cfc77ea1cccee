/*
 * Serializable wrapper around a single GolaxyLiveSGF, one per element of the list in
 * GolaxyLiveHomeResponse; the field is null until set.
 */
package cn.garlavik.aq.crawler.golaxy;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GolaxyLiveMatch implements Serializable {

    private static final long serialVersionUID = 42L;

    private GolaxyLiveSGF liveMatch;

    public GolaxyLiveSGF getLiveMatch() {
        return liveMatch;
    }

    public void setLiveMatch(GolaxyLiveSGF liveMatch) {
        this.liveMatch = liveMatch;
    }
}
