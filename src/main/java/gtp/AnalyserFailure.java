package gtp;

import java.io.Serializable;

public final class AnalyserFailure implements Serializable {
    public final int code;
    public final String text;

    public AnalyserFailure(int i, String str) {
        this.code = i;
        this.text = str;
    }

    @Override
    public final String toString() {
        return this.code + ":" + this.text;
    }
}
