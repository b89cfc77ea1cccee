package sgf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SgfFilesTest {

    private static final String GAME = "(;GM[1]FF[4]SZ[19]PB[黑方]PW[白方]HA[2]AB[dd][pp]C[start]\n"
            + ";W[qd]C[a (note); with \\] bracket]\n"
            + ";B[oc]TR[aa][bb]\n"
            + "(;W[qf];B[pf])\n"
            + "(;W[pc]AW[cc]))";

    /** Variations, setup stones and comments are read into the tree, written to a file and read back the same. */
    @Test
    public void parsesWritesAndReparsesTheSameTree() throws Exception {
        SgfGame game = SgfFiles.parse(GAME);

        // the first node's properties belong to the game; the root stays empty
        assertEquals("dd,pp", game.getProperty("AB"));
        assertEquals("黑方", game.getProperty("PB"));
        assertEquals(2, game.getHandicap());
        assertTrue(game.root.properties.isEmpty());

        SgfNode2 w1 = game.root.next;
        assertEquals("qd", w1.getProperty("W"));
        assertEquals("a (note); with ] bracket", w1.getProperty("C"));
        assertEquals(1, w1.moveNumber);
        SgfNode2 b2 = w1.next;
        assertEquals("oc", b2.getProperty("B"));
        assertFalse(w1.hasVariations());

        // main continuation and one variation after B[oc]
        SgfNode2 main = b2.next;
        assertEquals("qf", main.getProperty("W"));
        assertEquals("pf", main.next.getProperty("B"));
        assertEquals(4, main.next.moveNumber);
        assertEquals(1, b2.variations.size());
        SgfNode2 variation = b2.variations.first();
        assertEquals("pc", variation.getProperty("W"));
        assertEquals("cc", variation.getProperty("AW"));
        assertTrue(variation.isMove() && variation.isSetup());
        assertEquals(3, variation.moveNumber);
        assertEquals(b2, variation.parent);
        assertNull(variation.next);

        // numbering and path rows
        assertEquals(4, game.mainlineMoves);
        assertEquals(5, game.mainlineNodes);
        assertEquals(0, main.row);
        assertEquals(1, variation.row);
        assertEquals(3, variation.depth);

        File file = File.createTempFile("game", ".sgf");
        file.deleteOnExit();
        SgfFiles.writeToFile(game, file);
        SgfGame again = SgfFiles.parseStream(new FileInputStream(file), "UTF-8");
        assertEquals("UTF-8", again.getProperty("CA"));
        assertEquals(game, again);
        assertEquals("a (note); with ] bracket", again.root.next.getProperty("C"));
        // a bracket typed into a comment or a name is written escaped and read back as typed
        again.root.next.setComment("typed ] here");
        again.setBlackPlayer("Lee [9p] (club)");
        SgfGame typed = SgfFiles.parse(again.toSgf());
        assertEquals("typed ] here", typed.root.next.getProperty("C"));
        assertEquals("Lee [9p] (club)", typed.getProperty("PB"));
        // a mark list keeps one bracket per point
        assertTrue(again.toSgf().contains("TR[aa][bb]"));
    }

    /** Line breaks inside a node (CRLF files) must not make the parser read a comment's ")" as the end of a variation. */
    @Test
    public void multiLineNodeWithParenthesisInCommentStaysInItsVariation() {
        SgfGame game = SgfFiles.parse("(;GM[1]\r\n;B[aa]\r\n(;W[pd]\r\nC[good (really)]\r\n;B[dd])\r\n(;W[cc]))");

        SgfNode2 b1 = game.root.next;
        SgfNode2 w2 = b1.next;
        assertEquals("pd", w2.getProperty("W"));
        assertEquals("good (really)", w2.getProperty("C"));
        assertEquals("dd", w2.next.getProperty("B"));
        assertEquals(1, b1.variations.size());
        assertEquals("cc", b1.variations.first().getProperty("W"));
        // a CRLF file that breaks the line after its first "(" keeps its header on the game
        assertEquals(9, SgfFiles.parse("(\r\n;GM[1]SZ[9]KM[6.5]\r\n;B[ee])").getBoardSize());
    }

    /** Passes (empty value, or "tt" on 19x19) are moves: they are numbered and survive writing. */
    @Test
    public void passMovesAreKeptAndNumbered() {
        SgfGame game = SgfFiles.parse("(;GM[1]SZ[19];B[pd];W[];B[tt];W[dp])");

        SgfNode2 pass = game.root.next.next;
        assertEquals("", pass.getProperty("W"));
        assertTrue(pass.isMove());
        assertTrue(pass.isPass(19));
        assertTrue(pass.next.isPass(19));
        assertFalse(pass.next.isPass(21));
        assertEquals(4, pass.next.next.moveNumber);
        assertEquals(4, game.mainlineMoves);

        SgfGame again = SgfFiles.parse(game.toSgf());
        assertEquals(game, again);
    }

    /** The other inputs SgfFiles accepts: a bare move list with letter coordinates and a GIB ("\HS") record. */
    @Test
    public void moveListsAndGibRecordsBecomeGames() {
        // letters skip I; Z2 is the two handicap stones
        SgfGame list = SgfFiles.parse("B[Z2];W[QD];B[DK]");
        SgfNode2 setup = list.root.next;
        assertEquals("dd,pp", setup.getProperty("AB"));
        assertEquals("pd", setup.next.getProperty("W"));
        assertEquals("dj", setup.next.next.getProperty("B"));

        String gib = "\\HS\n\\[GAMEBLACKNAME=Black (5D)\\]\n\\[GAMEWHITENAME=White (6D)\\]\n\\HE\n"
                + "\\GS\n2 1 0\nINI 0 1 2 &4\nSTO 0 2 2 15 15\nSTO 0 3 1 3 3\n\\GE\n";
        SgfGame record = SgfFiles.parse(gib);
        assertEquals("Black (5D)", record.getProperty("PB"));
        assertEquals("White (6D)", record.getProperty("PW"));
        assertEquals(2, record.getHandicap());
        // its handicap stones are the game's, so the loader places no others
        assertEquals("pd,dp", record.getProperty("AB"));
        SgfNode2 white = record.root.next;
        assertEquals("pp", white.getProperty("W"));
        assertEquals("dd", white.next.getProperty("B"));
        assertEquals(2, white.next.moveNumber);
    }
}
