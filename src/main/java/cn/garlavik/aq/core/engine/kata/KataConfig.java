/*
 * Holds one named configuration option, read from the JSON keys name and description, and renders
 * it as text.
 */
package cn.garlavik.aq.core.engine.kata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class KataConfig implements Serializable {
    @SerializedName("name")
    private String name = "";
    @SerializedName("description")
    private String description;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String toString() {
        // Shows "name (description)" only when the description is non-empty; otherwise it shows
        // the bare name, with a null name turned into an empty string.
        return description != null && (description.length() != 0) ? this.name + " (" + description + ")" : (name != null ? name : "");
    }
}
