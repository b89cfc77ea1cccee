/*
 * Go board state and rules. The chains set and a point-to-chain index track the stones, and
 * history holds each move with the chains it captured and any ko point, which undo uses to reverse
 * the move. playMove captures opposing chains left without liberties, refuses ko retakes and
 * suicide, places the stone through addStone and pushes a KoState. undo and removeChainAt lift a
 * whole chain and re-add its other stones through addStone, so split groups come back as separate
 * chains. Neighbour queries go through Neighbors.collectNeighbors with a visitor that picks what
 * to collect, and the ladder methods search on clones with a shared AtomicInteger that bounds the
 * search.
 */
package go.engine;

import android.util.Log;

import app.imageutil.BoardCoords;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class Board implements Cloneable, Serializable {
    /**
     * Null until a result is set; clone copies it into a new GameResult.
     */
    public GameResult result;
    public final GameInfo info;
    public final int boardSize;
    public final float komi;
    /**
     * When nonzero and no move is recorded, nextPlayerColor gives white the first move.
     */
    public int handicap;
    /**
     * Every chain on the board; each stone's point maps in chainAt to the same Chain object that
     * is held here, and the methods below keep both in step.
     */
    public LinkedHashSet<Chain> chains;
    /**
     * Point to Chain; a point is empty exactly when it has no key here, which colorAt and
     * EmptyNeighborPoints rely on.
     */
    public LinkedHashMap chainAt;
    /**
     * One KoState per move, with the chains it captured and any ko point; undo moves its count
     * back rather than removing the entry.
     */
    public AnalyticsEvent<KoState> history;
    /**
     * When nonzero, overrides alternation in nextPlayerColor.
     */
    public byte forcedColor;
    /**
     * Number of black stones captured; see adjustCaptures for how colours are counted.
     */
    public int blackCaptures;
    public int whiteCaptures;
    /**
     * With handicap 0 and no move yet, decides whether black (1) or white (-1) starts.
     */
    public boolean blackFirst;

    public Board() {
        this(19);
    }

    public Board(int i) {
        this(i, 7.5f, 0);
    }

    /**
     * Starts with no stones, an empty history and zero capture counts.
     */
    public Board(int i, float f, int i2) {
        this.info = new GameInfo();
        this.forcedColor = (byte) 0;
        this.blackFirst = true;
        this.chains = new LinkedHashSet();
        this.chainAt = new LinkedHashMap();
        this.history = new AnalyticsEvent<>();
        this.boardSize = i;
        this.komi = f;
        this.handicap = i2;
        this.blackCaptures = 0;
        this.whiteCaptures = 0;
    }

    /**
     * Null when the point is empty.
     */
    public final Chain getChainAt(BoardPoint boardPoint) {
        return (Chain) this.chainAt.get(boardPoint);
    }

    /**
     * 0 for an empty point, else the chain's colour, 1 for black and -1 for white.
     */
    public final byte colorAt(BoardPoint boardPoint) {
        Chain chain = (Chain) this.chainAt.get(boardPoint);
        if (chain == null) {
            return (byte) 0;
        }
        return chain.color;
    }

    /**
     * The entry at the history cursor; callers treat null as no move played yet.
     */
    public final KoState lastMove() {
        return (KoState) this.history.current();
    }

    /**
     * Counts are kept by the colour of the stones taken. With z true, b is the captured chain's
     * colour: taking a 3-stone black chain (1) adds 3 to blackCaptures, and any other colour goes
     * to whiteCaptures.
     */
    public final void adjustCaptures(byte b, int i, boolean z) {
        if (z) {
            if (b == 1) {
                this.blackCaptures += i;
                return;
            } else {
                this.whiteCaptures += i;
                return;
            }
        }
        // On undo the color is the mover's, so the captured stones were of the other color
        if (b == 1) {
            this.whiteCaptures -= i;
        } else {
            this.blackCaptures -= i;
        }
    }

    /**
     * Appends an entry with an empty capture set without placing or capturing any stone;
     * nextPlayerColor then alternates from its colour.
     */
    public final void recordMove(Candidate candidate) {
        this.history.add(new KoState(candidate, new LinkedHashSet()));
    }

    /**
     * Plays candidate under the capture, ko and suicide rules, filling hashSet with the captured
     * chains; the set should start empty because the ko test counts it. It doesn't check that the
     * point is free, which isSuicide does.
     */
    public final boolean playMove(Candidate candidate, HashSet hashSet) {
        // A ko retake is refused before anything on the board changes.
        if (isKo(candidate.point)) {
            return false;
        }
        // Captures come first: every opposing neighbour whose only liberty is this point loses all
        // its stones, which are counted and leave both chainAt and chains.
        Iterator it = neighborChains(candidate.point, BoardCoords.invertSign(candidate.color)).iterator();
        while (it.hasNext()) {
            Chain chain = (Chain) it.next();
            if (chain.hasOnlyLiberty(candidate.point)) {
                hashSet.add(chain);
                LinkedHashSet linkedHashSet = chain.stones;
                adjustCaptures(chain.color, linkedHashSet.size(), true);
                Iterator it2 = linkedHashSet.iterator();
                while (it2.hasNext()) {
                    Candidate candidate2 = (Candidate) it2.next();
                    this.chainAt.remove(candidate2.point);
                    // Each freed point becomes a liberty again of the adjacent chains of the
                    // capturing colour.
                    restoreLiberties(candidate2);
                }
                this.chains.remove(chain);
            }
        }
        LinkedHashSet neighborChains2 = neighborChains(candidate.point, candidate.color);
        LinkedHashSet emptyNeighbors = emptyNeighbors(candidate.point);
        // Index of the single captured stone when this move creates a ko, else -1
        int koIndex = -1;
        // A ko arises when the new stone touches no friendly chain, has one empty neighbour (the
        // point just emptied) and took exactly one single-stone chain; on 19x19 a stone taken at
        // (3,4) gives 4*19+3 = 79.
        if (neighborChains2.isEmpty() && emptyNeighbors.size() == 1 && hashSet.size() == 1) {
            Chain chain2 = (Chain) hashSet.iterator().next();
            if (chain2.stones.size() == 1) {
                BoardPoint boardPoint = ((Candidate) chain2.stones.iterator().next()).point;
                koIndex = boardPoint.y * this.boardSize + boardPoint.x;
            }
        }
        // Checked after captures so a capturing move counts its freed points. A stone still
        // without liberties captured nothing, since any capture empties an adjacent point, so this
        // false return leaves the board unchanged.
        if (hasNoLiberties(candidate)) {
            return false;
        }
        addStone(candidate);
        KoState koState = new KoState(candidate, hashSet);
        // Decoding 79 gives 79 % 19 = 3 and 79 / 19 = 4, the point (3,4), which isKo forbids while
        // this entry is current.
        if (koIndex != -1) {
            int i3 = this.boardSize;
            koState.koPoint = new BoardPoint(koIndex % i3, koIndex / i3);
        }
        this.history.add(koState);
        return true;
    }

    /**
     * Gives candidate's point back as a liberty to each adjacent chain of the other colour when
     * that stone leaves the board; same-colour neighbours are left to the callers, which rebuild
     * them.
     */
    public final void restoreLiberties(Candidate candidate) {
        Iterator it = neighborChains(candidate.point, BoardCoords.invertSign(candidate.color)).iterator();
        while (it.hasNext()) {
            ((Chain) it.next()).liberties.add(candidate.point);
        }
    }

    /**
     * Deep copy for trial moves. Each chain is cloned once and found again through an old-to-new
     * map, so chains, chainAt and history in the copy share the same new Chain objects as the
     * original shares its own; Chain keeps identity equality, so the map keys by object. info is
     * shared, since super.clone copies the reference.
     */
    @Override
    public final Board clone() throws CloneNotSupportedException {
        Board board = (Board) super.clone();
        board.chains = new LinkedHashSet();
        board.chainAt = new LinkedHashMap();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = this.chains.iterator();
        while (it.hasNext()) {
            Chain chain = (Chain) it.next();
            Chain clone = chain.clone();
            linkedHashMap.put(chain, clone);
            board.chains.add(clone);
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.chainAt.entrySet()) {
            Chain chain2 = (Chain) entry.getValue();
            Chain chain3 = (Chain) linkedHashMap.get(chain2);
            // A chain not found in chains gets its own separate clone.
            if (chain3 == null) {
                chain3 = chain2.clone();
            }
            board.chainAt.put(((BoardPoint) entry.getKey()).copy(), chain3);
        }
        board.history = new AnalyticsEvent<>();
        Iterator it2 = this.history.iterator();
        while (it2.hasNext()) {
            KoState koState = (KoState) it2.next();
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            Iterator it3 = koState.chains.iterator();
            while (it3.hasNext()) {
                Chain chain4 = (Chain) it3.next();
                Chain chain5 = (Chain) linkedHashMap.get(chain4);
                // Captured chains have left chains, so they are normally cloned here one by one.
                if (chain5 == null) {
                    chain5 = chain4.clone();
                }
                linkedHashSet.add(chain5);
            }
            Candidate clone2 = koState.candidate.clone();
            KoState koState2 = new KoState(clone2, linkedHashSet);
            BoardPoint boardPoint = koState.koPoint;
            if (boardPoint != null) {
                koState2.koPoint = boardPoint.copy();
            }
            board.history.add(koState2);
        }
        // The original's count is set on the rebuilt history so both point at the same entry.
        board.history.count = this.history.count;
        GameResult gameResult = this.result;
        if (gameResult != null) {
            // The result is rebuilt rather than shared.
            board.result = new GameResult(gameResult.resultCode, gameResult.score);
        }
        return board;
    }

    /**
     * Takes the stone at candidate.point off the board and returns its colour, or 0 for an empty
     * point. The whole chain is lifted and every other stone re-added through addStone, so
     * removing the middle of three stones in a row leaves two one-stone chains.
     */
    public final byte removeChainAt(Candidate candidate) {
        Chain chain = (Chain) this.chainAt.get(candidate.point);
        if (chain == null) {
            return (byte) 0;
        }
        // a removal by point (stepping back over added stones, AE) names no colour: it is the chain's
        if (candidate.color == 0) candidate.color = chain.color;
        // The freed point returns to the opposing neighbours' liberties; the remaining stones get
        // theirs again from addStone.
        restoreLiberties(candidate);
        this.chains.remove(chain);
        LinkedHashSet linkedHashSet = chain.stones;
        Iterator it = linkedHashSet.iterator();
        while (it.hasNext()) {
            this.chainAt.remove(((Candidate) it.next()).point);
        }
        Iterator it2 = linkedHashSet.iterator();
        while (it2.hasNext()) {
            Candidate candidate2 = (Candidate) it2.next();
            if (!candidate2.equals(candidate)) {
                addStone(candidate2);
            }
        }
        return chain.color;
    }

    /**
     * Only boardSize and the chains set are compared; komi, handicap, captures, history and result
     * are not.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Board.class != obj.getClass()) {
            return false;
        }
        Board board = (Board) obj;
        return this.boardSize == board.boardSize && Objects.equals(this.chains, board.chains);
    }

    @Override
    public final int hashCode() {
        LinkedHashSet linkedHashSet = this.chains;
        return (linkedHashSet != null ? linkedHashSet.hashCode() : 0) * 31 + this.boardSize;
    }

    /**
     * Chains of colour b with exactly one liberty that touch any stone of chain, merged without
     * duplicates; the ladder code uses it to find ataried groups around a chain.
     */
    public final LinkedHashSet adjacentChains(Chain chain, byte b) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = chain.stones.iterator();
        while (it.hasNext()) {
            linkedHashSet.addAll(chainsWithLibertyCount(((Candidate) it.next()).point, b, 1));
        }
        return linkedHashSet;
    }

    /**
     * Chains of colour b on the up to four orthogonal neighbours of the point, each listed once.
     */
    public final LinkedHashSet neighborChains(BoardPoint boardPoint, byte b) {
        return Neighbors.collectNeighbors(new SameColorNeighborChains(this), boardPoint, Byte.valueOf(b), this.boardSize, 1);
    }

    /**
     * Like neighborChains, but only chains with exactly i liberties.
     */
    public final LinkedHashSet chainsWithLibertyCount(BoardPoint boardPoint, byte b, int i) {
        return Neighbors.collectNeighbors(new SameColorNeighborChainsWithLiberties(this, i), boardPoint, Byte.valueOf(b), this.boardSize, 1);
    }

    /**
     * Empty orthogonal neighbours, copied into a fresh set.
     */
    public final LinkedHashSet emptyNeighbors(BoardPoint boardPoint) {
        return new LinkedHashSet(Neighbors.collectNeighbors(new EmptyNeighborPoints(this), boardPoint, null, this.boardSize, 1));
    }

    /**
     * A nonzero forcedColor wins. With no move yet, black (1) starts only when handicap is 0 and
     * blackFirst holds, so handicap 2 gives white (-1); after that the colour alternates from the
     * last entry's mover.
     */
    public final byte nextPlayerColor() {
        byte b = this.forcedColor;
        if (b != 0) {
            return b;
        }
        KoState lastMove = lastMove();
        return lastMove == null ? (this.handicap == 0 && this.blackFirst) ? (byte) 1 : (byte) -1 : BoardCoords.invertSign(lastMove.candidate.color);
    }

    /**
     * Flattens every chain's stones into one list and sets isLast true only on the stone equal to
     * the current entry's candidate; the list holds the chains' own Candidate objects, so the flag
     * changes on them.
     */
    public final ArrayList getStones() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.chains.iterator();
        while (it.hasNext()) {
            arrayList.addAll(((Chain) it.next()).stones);
        }
        KoState lastMove = lastMove();
        Candidate candidate = lastMove == null ? null : lastMove.candidate;
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Candidate candidate2 = (Candidate) it2.next();
            candidate2.isLast = candidate2.equals(candidate);
        }
        return arrayList;
    }

    /**
     * Places the stone without any capture or suicide check. Same-colour neighbour chains are
     * merged into the first one found: their stones, liberties and chainAt entries move over, and
     * the merged chains leave chains.
     */
    public final void addStone(Candidate candidate) {
        Chain chain;
        Iterator it = neighborChains(candidate.point, candidate.color).iterator();
        if (!it.hasNext()) {
            chain = new Chain(candidate.color);
            this.chains.add(chain);
        } else {
            chain = (Chain) it.next();
            while (it.hasNext()) {
                Chain chain2 = (Chain) it.next();
                byte b = chain2.color;
                byte b2 = chain.color;
                if (b2 != b) {
                    throw new IllegalArgumentException("Can not merge chain of color " + ((int) chain2.color) + " to chain of color " + ((int) b2));
                }
                LinkedHashSet linkedHashSet = chain.stones;
                linkedHashSet.addAll(chain2.stones);
                LinkedHashSet linkedHashSet2 = chain.liberties;
                linkedHashSet2.addAll(chain2.liberties);
                Iterator it2 = chain2.stones.iterator();
                while (it2.hasNext()) {
                    this.chainAt.put(((Candidate) it2.next()).point, chain);
                }
                this.chains.remove(chain2);
            }
        }
        LinkedHashSet emptyNeighbors = emptyNeighbors(candidate.point);
        byte b3 = chain.color;
        byte b4 = candidate.color;
        if (b3 != b4) {
            throw new IllegalArgumentException("Can not add stone of color " + ((int) candidate.color) + " to chain of color " + ((int) b3));
        }
        // The new point was a liberty of each merged chain and is dropped here before the empty
        // neighbours are added.
        chain.liberties.remove(candidate.point);
        chain.liberties.addAll(emptyNeighbors);
        chain.stones.add(candidate);
        // Opposing neighbours lose this point as a liberty; capturing them is left to playMove.
        Iterator it3 = neighborChains(candidate.point, BoardCoords.invertSign(candidate.color)).iterator();
        while (it3.hasNext()) {
            ((Chain) it3.next()).liberties.remove(candidate.point);
        }
        this.chainAt.put(candidate.point, chain);
    }

    /**
     * Heuristic test of candidate, worked out on clones. If it touches a friendly chain with one
     * or two liberties, the move is played on a clone. A joined chain left with one liberty is
     * good only above 7 stones. With two liberties, two adjacent ataried opposing chains, or one
     * of more than one stone, give false, and an opposing reply on a non-ko liberty that passes
     * isLadderEscape gives true if the chain has over 5 stones or the search took over 16 calls.
     * Otherwise isLadderCapture decides.
     */
    public final boolean isGoodMove(Candidate candidate) {
        try {
            if (!chainsWithLibertyCount(candidate.point, candidate.color, 1).isEmpty() || !chainsWithLibertyCount(candidate.point, candidate.color, 2).isEmpty()) {
                Board clone = clone();
                if (clone.playMove(candidate, new LinkedHashSet())) {
                    Chain chain = clone.getChainAt(candidate.point);
                    int size = chain.liberties.size();
                    if (size == 1) {
                        return chain.stones.size() > 7;
                    }
                    if (size == 2) {
                        LinkedHashSet adjacentChains = clone.adjacentChains(chain, BoardCoords.invertSign(candidate.color));
                        int size2 = adjacentChains.size();
                        if (size2 > 1 || size2 == 1 && ((Chain) adjacentChains.iterator().next()).stones.size() > 1) {
                            return false;
                        }
                        Iterator it = chain.liberties.iterator();
                        while (it.hasNext()) {
                            BoardPoint boardPoint = (BoardPoint) it.next();
                            if (clone.isKo(boardPoint)) {
                                continue;
                            }
                            Candidate candidate2 = new Candidate();
                            candidate2.point = boardPoint;
                            candidate2.color = BoardCoords.invertSign(candidate.color);
                            AtomicInteger atomicInteger = new AtomicInteger(0);
                            // Each reply starts a fresh counter, so the count covers only the
                            // search that reply sets off.
                            if (clone.isLadderEscape(candidate2, chain, atomicInteger) && (chain.stones.size() > 5 || atomicInteger.get() > 16)) {
                                return true;
                            }
                        }
                    }
                }
            }
            if (isLadderCapture(candidate)) {
                return true;
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return false;
    }

    public final boolean isEmpty() {
        return this.history.isEmpty() && this.chains.isEmpty();
    }

    /**
     * Only the current entry's koPoint counts, so the ban holds only while that entry is current.
     */
    public final boolean isKo(BoardPoint boardPoint) {
        BoardPoint boardPoint2;
        KoState koState = (KoState) this.history.current();
        return (koState == null || (boardPoint2 = koState.koPoint) == null || !boardPoint2.equals(boardPoint)) ? false : true;
    }

    /**
     * Targets are opposing chains next to the point with exactly two liberties; none gives false.
     * For each target the move is played on one shared clone: a new chain of more than 2 stones in
     * atari gives true, a target of 3 or fewer stones gives false, and ataried friendly chains
     * around it that hold more stones than the target give true. Otherwise each escape point is
     * tried as an opposing isLadderAttack; one that holds past 16 calls skips to the next target,
     * and none gives false.
     */
    public final boolean isLadderCapture(Candidate candidate) {
        LinkedHashSet chainsWithLibertyCount = chainsWithLibertyCount(candidate.point, BoardCoords.invertSign(candidate.color), 2);
        if (chainsWithLibertyCount.isEmpty()) {
            return false;
        }
        try {
            Board clone = clone();
            nextChain:
            for (Chain chain : (Set<Chain>) chainsWithLibertyCount) {
                if (clone.playMove(candidate, new LinkedHashSet())) {
                    Chain chain2 = clone.getChainAt(candidate.point);
                    if (chain2.liberties.size() == 1 && chain2.stones.size() > 2) {
                        return true;
                    }
                    if (chain.stones.size() <= 3) {
                        return false;
                    }
                    LinkedHashSet adjacentChains = clone.adjacentChains(chain, candidate.color);
                    Iterator it2 = adjacentChains.iterator();
                    int i = 0;
                    while (it2.hasNext()) {
                        i += ((Chain) it2.next()).stones.size();
                    }
                    if (i > chain.stones.size()) {
                        return true;
                    }
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    Iterator it3 = adjacentChains.iterator();
                    while (it3.hasNext()) {
                        // An ataried chain has a single liberty, so its first liberty is its only
                        // one.
                        linkedHashSet.add((BoardPoint) ((Chain) it3.next()).liberties.iterator().next());
                    }
                    linkedHashSet.addAll(chain.liberties);
                    for (BoardPoint boardPoint : (Set<BoardPoint>) linkedHashSet) {
                        if (boardPoint.equals(candidate.point) || clone.isKo(boardPoint)) {
                            continue;
                        }
                        Candidate candidate2 = new Candidate();
                        candidate2.point = boardPoint;
                        candidate2.color = BoardCoords.invertSign(candidate.color);
                        AtomicInteger atomicInteger = new AtomicInteger(0);
                        if (clone.isLadderAttack(candidate2, chain, atomicInteger) && atomicInteger.get() > 16) {
                            // undo takes the move back on the shared clone so the next target
                            // starts from the same position.
                            clone.undo();
                            continue nextChain;
                        }
                    }
                    return false;
                }
            }
            return true;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Counts each call in the shared counter and, once it stands at 359 or more, answers true
     * without searching. Plays candidate on a clone: false if the move can't be played or leaves
     * its own chain in atari, or if chain touches two ataried chains of candidate's colour or one
     * of more than one stone. Otherwise each liberty of chain, plus the liberty of any such
     * ataried chain, except the move's point and ko points, is tried as an opposing
     * isLadderAttack; any success gives false, none gives true.
     */
    public final boolean isLadderEscape(Candidate candidate, Chain chain, AtomicInteger atomicInteger) {
        if (atomicInteger.get() + 1 >= 360) {
            return true;
        }
        atomicInteger.incrementAndGet();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.add(chain);
        if (linkedHashSet.isEmpty()) {
            return false;
        }
        try {
            Board clone = clone();
            nextChain:
            for (Chain chain2 : (Set<Chain>) linkedHashSet) {
                if (clone.playMove(candidate, new LinkedHashSet())) {
                    if (clone.getChainAt(candidate.point).liberties.size() == 1) {
                        return false;
                    }
                    LinkedHashSet adjacentChains = adjacentChains(chain2, candidate.color);
                    int size = adjacentChains.size();
                    if (size <= 1 && (size != 1 || ((Chain) adjacentChains.iterator().next()).stones.size() <= 1)) {
                        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
                        Iterator it2 = adjacentChains.iterator();
                        while (it2.hasNext()) {
                            linkedHashSet2.add((BoardPoint) ((Chain) it2.next()).liberties.iterator().next());
                        }
                        linkedHashSet2.addAll(chain2.liberties);
                        for (BoardPoint boardPoint : (Set<BoardPoint>) linkedHashSet2) {
                            if (boardPoint.equals(candidate.point) || clone.isKo(boardPoint)) {
                                continue;
                            }
                            Candidate candidate2 = new Candidate();
                            candidate2.point = boardPoint;
                            candidate2.color = BoardCoords.invertSign(candidate.color);
                            if (clone.isLadderAttack(candidate2, chain2, atomicInteger)) {
                                clone.undo();
                                continue nextChain;
                            }
                        }
                        return true;
                    }
                    return false;
                }
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final String toString() {
        return "Game{mHistory=" + this.history + ", mBoardSize=" + this.boardSize + ", mKomi=" + this.komi + ", mHandicap=" + this.handicap + ", mGameResult=" + this.result + '}';
    }

    /**
     * Shares the counter with isLadderEscape and, once it stands at 359 or more, answers false
     * without searching. Plays candidate on a clone, which gives false if the move can't be
     * played, and finds chain again there by its first stone. More than two liberties give true
     * and fewer than two give false. With exactly two, each non-ko liberty is tried as an opposing
     * isLadderEscape, and the result is true only if none succeeds.
     */
    public final boolean isLadderAttack(Candidate candidate, Chain chain, AtomicInteger atomicInteger) {
        boolean z = false;
        if (atomicInteger.get() + 1 >= 360) {
            return false;
        }
        atomicInteger.incrementAndGet();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.add(chain);
        if (linkedHashSet.isEmpty()) {
            return false;
        }
        try {
            Board clone = clone();
            for (Chain chain2 : (Set<Chain>) linkedHashSet) {
                if (clone.playMove(candidate, new LinkedHashSet())) {
                    Chain chain3 = clone.getChainAt(((Candidate) chain2.stones.iterator().next()).point);
                    int size = chain3.liberties.size();
                    if (size > 2) {
                        return true;
                    }
                    if (size < 2) {
                        return false;
                    }
                    for (BoardPoint boardPoint : (Set<BoardPoint>) chain3.liberties) {
                        if (clone.isKo(boardPoint)) {
                            continue;
                        }
                        Candidate candidate2 = new Candidate();
                        candidate2.point = boardPoint;
                        candidate2.color = BoardCoords.invertSign(candidate.color);
                        if (clone.isLadderEscape(candidate2, chain3, atomicInteger)) {
                            z = true;
                            break;
                        }
                    }
                    return !z;
                }
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when the current entry and the entry at count - 1 are both passes, marked by unset
     * points; needs a count of at least 1.
     */
    public final boolean isDoublePass() {
        KoState koState = (KoState) this.history.current();
        if (koState != null) {
            AnalyticsEvent<KoState> analyticsEvent = this.history;
            int i = ((AnalyticsEvent) analyticsEvent).count;
            if (i >= 1) {
                KoState koState2 = (KoState) analyticsEvent.get(i - 1);
                if (koState2 != null && BoardCoords.isUnset(koState.candidate.point) && BoardCoords.isUnset(koState2.candidate.point)) {
                    return true;
                }
            }
        }
        return false;
    }

    // True when the next player may place a stone on the given point
    public final boolean isSuicide(BoardPoint boardPoint) {
        // A pass (an unset point) places no stone and is always allowed
        if (BoardCoords.isUnset(boardPoint)) {
            return true;
        }
        if (this.chainAt.containsKey(boardPoint) || isKo(boardPoint)) {
            return false;
        }
        Candidate candidate = new Candidate();
        candidate.point = boardPoint;
        candidate.color = nextPlayerColor();
        // A stone without liberties is still allowed if it captures, that is, if some opposing
        // neighbour has this point as its only liberty.
        if (hasNoLiberties(candidate)) {
            Iterator it = neighborChains(candidate.point, BoardCoords.invertSign(candidate.color)).iterator();
            boolean z = false;
            while (true) {
                if (it.hasNext()) {
                    if (((Chain) it.next()).hasOnlyLiberty(candidate.point)) {
                        z = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (!z) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the stone would have no liberty before any capture: it has no empty neighbour, and
     * every friendly neighbour chain's only liberty is this point, so joining them gains none.
     * Captures are left to the caller.
     */
    public final boolean hasNoLiberties(Candidate candidate) {
        Iterator it = neighborChains(candidate.point, candidate.color).iterator();
        while (it.hasNext()) {
            if (!((Chain) it.next()).hasOnlyLiberty(candidate.point)) {
                return false;
            }
        }
        return emptyNeighbors(candidate.point).size() == 0;
    }

    /**
     * Clears stones, forced colour and capture counts, and sets history.count to -1 instead of
     * emptying history; komi, handicap and result stay as they are.
     */
    public final void reset() {
        this.chains.clear();
        this.chainAt.clear();
        this.history.count = -1;
        this.forcedColor = (byte) 0;
        this.blackCaptures = 0;
        this.whiteCaptures = 0;
    }

    /**
     * Moves the history cursor back one entry and reverses that move, returning the undone entry
     * or null if there is none; undoing a pass only moves the cursor.
     */
    public final KoState undo() {
        AnalyticsEvent<KoState> analyticsEvent = this.history;
        KoState koState = (KoState) analyticsEvent.current();
        if (koState != null) {
            analyticsEvent.count--;
        }
        if (koState == null) {
            return null;
        }
        Candidate candidate = koState.candidate;
        if (!BoardCoords.isUnset(candidate.point)) {
            Chain chain = (Chain) this.chainAt.get(candidate.point);
            if (chain == null) {
                // The cursor has already moved back when this null is returned.
                Log.e("Game", "Popped stone keyed to null chain");
                return null;
            }
            // As in removeChainAt, the mover's point returns to the opposing neighbours'
            // liberties, and the rest of its chain is rebuilt stone by stone, so it splits where
            // the removed stone joined groups.
            restoreLiberties(candidate);
            this.chains.remove(chain);
            LinkedHashSet linkedHashSet = chain.stones;
            Iterator it = linkedHashSet.iterator();
            while (it.hasNext()) {
                this.chainAt.remove(((Candidate) it.next()).point);
            }
            Iterator it2 = linkedHashSet.iterator();
            while (it2.hasNext()) {
                Candidate candidate2 = (Candidate) it2.next();
                if (!candidate2.equals(candidate)) {
                    addStone(candidate2);
                }
            }
            // Captured stones go back only after the mover's stone is gone, so addStone sees that
            // point as empty, counts it as their liberty and strips their points from the rebuilt
            // neighbours' liberties.
            int i = 0;
            for (Chain capturedChain : koState.chains) {
                i += capturedChain.stones.size();
                Iterator it4 = capturedChain.stones.iterator();
                while (it4.hasNext()) {
                    addStone((Candidate) it4.next());
                }
            }
            // The restored stones are subtracted from the count of their own colour; see
            // adjustCaptures.
            adjustCaptures(candidate.color, i, false);
        }
        return koState;
    }

    /**
     * Visits points up to distance steps away in each straight direction, in the order left,
     * right, up (smaller y), down, skipping any outside 0..boardSize-1; the visitor decides what
     * each point adds to the returned set. Board's calls all pass distance 1, so a corner point
     * yields two visits and an edge point three.
     */
    public static final class Neighbors<T> {
        public static LinkedHashSet collectNeighbors(NeighborVisitor visitor, BoardPoint boardPoint, Byte b, int boardSize, int distance) {
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            int i3 = 1;
            for (int i = 1; i <= distance; i++) {
                if (boardPoint.x - i > -1) {
                    visitor.visit(linkedHashSet, new BoardPoint(boardPoint.x - i, boardPoint.y), b);
                }
            }
            for (int i = 1; i <= distance; i++) {
                if (boardPoint.x + i < boardSize) {
                    visitor.visit(linkedHashSet, new BoardPoint(boardPoint.x + i, boardPoint.y), b);
                }
            }
            for (int i = 1; i <= distance; i++) {
                if (boardPoint.y - i > -1) {
                    visitor.visit(linkedHashSet, new BoardPoint(boardPoint.x, boardPoint.y - i), b);
                }
            }
            for (; i3 <= distance; i3++) {
                if (boardPoint.y + i3 < boardSize) {
                    visitor.visit(linkedHashSet, new BoardPoint(boardPoint.x, boardPoint.y + i3), b);
                }
            }
            return linkedHashSet;
        }
    }

    /**
     * Receives the shared result set, one neighbour point and the colour filter b (null from
     * emptyNeighbors), and adds whatever it collects.
     */
    public interface NeighborVisitor<T> {
        void visit(LinkedHashSet linkedHashSet, BoardPoint boardPoint, Byte b);
    }

    /** The colour to move next (1 black, -1 white): nextPlayerColor, as the count screen names it. */
    public final byte getSideToMove() {
        return nextPlayerColor();
    }

    /** The colour to move next (1 black, -1 white): nextPlayerColor, as the count screen's touch handler names it. */
    public final byte getTurn() {
        return nextPlayerColor();
    }

    /** The colour to play next (nextPlayerColor), under the name the duel screen's info bar calls. */
    public final byte getCurrentColor() {
        return nextPlayerColor();
    }

    /** The stones on the board with the last move marked (getStones), under the live view's name */
    public final ArrayList getCandidates() {
        return getStones();
    }

    /** The settings dialog opens as a new game while nothing has been played. */
    public final boolean isAutoStart() {
        return isEmpty();
    }

    /** The colour to play next (1 black, -1 white). */
    public final byte getPlayerSide() {
        return nextPlayerColor();
    }

    /** The colour of the stone at the point (1 black, -1 white, 0 empty). */
    public final byte getStone(go.Coordinate coordinate) {
        return colorAt(new BoardPoint(coordinate.x, coordinate.y));
    }

    /** The colour to play next (nextPlayerColor), under the name the review report's info bar calls. */
    public final byte currentColor() {
        return nextPlayerColor();
    }
}
