/*
 * One connected group of same-coloured stones: the Candidates placed in it and the empty points
 * next to it, kept current by Board as stones are added, merged, captured or taken back. Chain
 * keeps Object's identity equality, so Board's sets and maps tell chains apart by object.
 */
package go.engine;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class Chain implements Cloneable, Serializable {
    public boolean alive = true;
    public final byte color;
    public LinkedHashSet<Candidate> stones;
    public LinkedHashSet liberties;

    public Chain(byte b) {
        this.color = b;
        this.stones = new LinkedHashSet();
        this.liberties = new LinkedHashSet();
    }

    /**
     * Builds new sets with cloned stones and copied points, so adding to or removing from the
     * copy's sets leaves the original's unchanged.
     */
    @Override
    public final Chain clone() throws CloneNotSupportedException {
        Chain chain = (Chain) super.clone();
        chain.stones = new LinkedHashSet();
        Iterator it = this.stones.iterator();
        while (it.hasNext()) {
            chain.stones.add(((Candidate) it.next()).clone());
        }
        chain.liberties = new LinkedHashSet();
        Iterator it2 = this.liberties.iterator();
        while (it2.hasNext()) {
            chain.liberties.add(((BoardPoint) it2.next()).copy());
        }
        return chain;
    }

    /**
     * True only when the point is the chain's single liberty, that is, the chain is in atari
     * there.
     */
    public final boolean hasOnlyLiberty(BoardPoint boardPoint) {
        return this.liberties.size() == 1 && this.liberties.contains(boardPoint);
    }

    @Override
    public final String toString() {
        return "Chain{" + hashCode() + " mColor=" + ((int) this.color) + ", mStones=" + this.stones + ", mLiberties=" + this.liberties + '}';
    }
}
