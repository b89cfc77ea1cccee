package go.engine;

import java.io.Serializable;
import java.util.Set;

// One move of the history: the stone played, the chains it captured and the ko point it made
public final class KoState implements Serializable {
    public final Candidate candidate;
    public final Set<Chain> chains;
    public BoardPoint koPoint;

    public KoState(Candidate candidate, Set<Chain> chains) {
        this.candidate = candidate;
        this.chains = chains;
    }
}
