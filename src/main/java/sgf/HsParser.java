/*
 * Reads GIB text line by line into an SgfGame. A bracketed key=value line can set a player name,
 * an INI line adds the handicap count and its black stones to the game, and each STO line becomes
 * a new node hung below the previous one. The moves therefore form a single main line under an
 * empty root. The \HS, \HE, \GS and \GE markers are never checked, and any line of another shape
 * is skipped.
 */
package sgf;

/**
 * 解析以 "\HS" 开头的棋谱（GIB格式）：\HS 与 \HE 之间是 \[键=值\] 形式的对局信息，
 * \GS 与 \GE 之间每行一个记录，"INI 0 1 让子数 ..." 给出让子，"STO 0 手数 颜色 x y" 是一手棋
 * （颜色1为黑、2为白，坐标从0起）。
 */
public final class HsParser {

    // 19路让子的位置，按让子数依次取前几个
    private static final int[][] HANDICAP_POINTS = {
            {15, 3}, {3, 15}, {15, 15}, {3, 3}, {9, 9}, {3, 9}, {15, 9}, {9, 3}, {9, 15}};
    // 让子数对应的位置序号
    private static final int[][] HANDICAP_ORDER = {
            {}, {}, {0, 1}, {0, 1, 2}, {0, 1, 2, 3}, {0, 1, 2, 3, 4}, {0, 1, 2, 3, 5, 6},
            {0, 1, 2, 3, 4, 5, 6}, {0, 1, 2, 3, 5, 6, 7, 8}, {0, 1, 2, 3, 4, 5, 6, 7, 8}};

    public final String text;

    public HsParser(String text) {
        this.text = text;
    }

    /**
     * @return 对局信息在棋谱上，根节点之后是让子节点和着手
     */
    public SgfGame parse() {
        SgfGame game = new SgfGame();
        // The root has no properties of its own, and current always points at the last node added.
        SgfNode2 current = new SgfNode2();
        game.root = current;
        int moveNumber = 1;
        // Splitting on \r?\n accepts both Windows and Unix line ends, and trim drops any
        // indentation before the prefixes are tested.
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("\\[") && line.endsWith("\\]") && line.contains("=")) {
                // For "\[GAMEBLACKNAME=abc\]" this keeps "GAMEBLACKNAME=abc". The key ends at the
                // first '=' and is not trimmed, while the value is trimmed. Keys other than the
                // two player names are dropped.
                String entry = line.substring(2, line.length() - 2);
                int equals = entry.indexOf('=');
                String key = entry.substring(0, equals);
                String value = entry.substring(equals + 1).trim();
                if ("GAMEBLACKNAME".equals(key)) {
                    game.setBlackPlayer(value);
                } else if ("GAMEWHITENAME".equals(key)) {
                    game.setWhitePlayer(value);
                }
            } else if (line.startsWith("INI")) {
                String[] parts = line.split("\\s+");
                // The count is the fourth field. A line with fewer fields means no handicap, and a
                // field that is not a number throws NumberFormatException.
                int handicap = parts.length > 3 ? Integer.parseInt(parts[3]) : 0;
                if (handicap >= 2 && handicap < HANDICAP_ORDER.length) {
                    // the stones go on the game, where the loader looks before placing its own
                    game.addValue("HA", String.valueOf(handicap));
                    // For a handicap of 3 the order is {0, 1, 2}, giving the points {15,3}, {3,15}
                    // and {15,15}, written "pd", "dp" and "pp". Each one is added as its own AB
                    // value.
                    for (int index : HANDICAP_ORDER[handicap]) {
                        game.addValue("AB", SgfNode2.pointToString(HANDICAP_POINTS[index]));
                    }
                }
            } else if (line.startsWith("STO")) {
                String[] parts = line.split("\\s+");
                // The fields are taken as colour, x and y in that order. A colour of "2" is white
                // and any other value is black. A line with fewer than six fields throws
                // ArrayIndexOutOfBoundsException.
                SgfNode2 node = new SgfNode2(current);
                node.addValue("2".equals(parts[3]) ? "W" : "B",
                        SgfNode2.pointToString(new int[]{Integer.parseInt(parts[4]), Integer.parseInt(parts[5])}));
                // Numbering runs from 1 across all STO lines, with handicap stones not counted.
                node.moveNumber = moveNumber++;
                // Because current is always a fresh leaf, the new node becomes its next and never
                // a variation.
                current.appendChild(node);
                current = node;
            }
        }
        return game;
    }
}
