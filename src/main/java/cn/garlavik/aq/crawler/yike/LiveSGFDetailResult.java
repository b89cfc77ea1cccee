/*
 * Pairs one LiveSGF with a LiveSGFDetailBranches map; the map is a separate field here, and
 * nothing in this class copies it into the LiveSGF's own branches.
 */
package cn.garlavik.aq.crawler.yike;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LiveSGFDetailResult implements Serializable {

    private static final long serialVersionUID = 42L;

    private LiveSGF live;

    private LiveSGFDetailBranches branch;

    public LiveSGFDetailBranches getBranch() {
        return branch;
    }

    public void setBranch(LiveSGFDetailBranches branch) {
        this.branch = branch;
    }

    public LiveSGF getLive() {
        return live;
    }

    public void setLive(LiveSGF live) {
        this.live = live;
    }
}
