/*
 * HashMap from String keys to LiveSGFDetailBranch lists, adding nothing of its own; null values
 * are allowed.
 */
package cn.garlavik.aq.crawler.yike;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

@Keep
public class LiveSGFDetailBranches extends HashMap<String, List<LiveSGFDetailBranch>> implements Serializable {

    private static final long serialVersionUID = 42L;

}
