/*
 * Describes what a server reports: its version, its default weight, name and config, and the lists
 * of weights, names and configs it supports. All of these are read from the JSON keys given in the
 * annotations.
 */
package cn.garlavik.aq.core.engine.kata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class KataServer implements Serializable {
    @SerializedName("serverVersion")
    private String version = "";
    @SerializedName("defaultKataWeight")
    private String defaultKataWeight;
    @SerializedName("defaultKataName")
    private String defaultKataName;
    @SerializedName("defaultKataConfig")
    private String defaultKataConfig;
    @SerializedName("supportKataWeights")
    private List<KataWeight> supportKataWeights = new ArrayList<>();
    @SerializedName("supportKataNames")
    private List<KataName> supportKataNames = new ArrayList<>();
    @SerializedName("supportKataConfigs")
    private List<KataConfig> supportKataConfigs = new ArrayList<>();

    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public final List<KataConfig> getSupportKataConfigs() {
        return this.supportKataConfigs;
    }

    public final List<KataName> getSupportKataNames() {
        return this.supportKataNames;
    }

    public final List<KataWeight> getSupportKataWeights() {
        return this.supportKataWeights;
    }
}
