/*
 * Serializable holder for a list of GolaxyLiveSGF games; the setter keeps the given list
 * reference, so later changes to that list show here.
 */
package cn.garlavik.aq.crawler.golaxy;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class GolaxyLiveHistoryData implements Serializable {

    private static final long serialVersionUID = 42L;

    private List<GolaxyLiveSGF> matches;

    public List<GolaxyLiveSGF> getMatches() {
        return matches;
    }

    public void setMatches(List<GolaxyLiveSGF> matches) {
        this.matches = matches;
    }
}
