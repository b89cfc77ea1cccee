package gtp;

import java.io.Serializable;

public final class AnalyserFailure implements Serializable {
    public final int code;
    public final String text;
    /** The failure's message (text), as the duel screen's error dialog names it. */
    public final String mErrorMessage;

    public AnalyserFailure(int i, String str) {
        this.code = i;
        this.text = str;
        this.mErrorMessage = str;
    }

    @Override
    public final String toString() {
        return this.code + ":" + this.text;
    }
}
