// Stand-in for the engine programs the app starts (KataGo, Leela Zero/SAI), which are native
// binaries not built here. A small Go engine on stdin/stdout: the GTP commands the app's clients
// send (boardsize, komi, clear_board, play, genmove, undo, name, version, list_commands,
// kata-analyze, lz-analyze), or, when started with "analysis", KataGo's JSON analysis queries.
// Every reply is computed from the position it was given: legal moves come from go.engine.Board,
// and a move is valued by a simple area count (each empty point goes to the nearer colour) after
// it is played. Started by a script in place of the binary (see gtp.AnalyserConnection.sendRaw).
package standin;

import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Board;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class GoEngine {
    static final String LETTERS = "ABCDEFGHJKLMNOPQRSTUVWXYZ";
    static final PrintStream out = System.out;

    int size = 19;
    float komi = 7.5f;
    Board board = new Board(19, 7.5f, 0);
    final boolean leela;
    Thread analysis;
    volatile boolean analysing;
    /** The JSON engine's perspective: Black's (KataGo's default), or the side to move's when the config says so. */
    boolean sideToMove;

    GoEngine(boolean leela) {
        this.leela = leela;
    }

    public static void main(String[] args) throws Exception {
        List<String> argList = java.util.Arrays.asList(args);
        int model = argList.indexOf("-model");
        if (model >= 0 && model + 1 < args.length && !new File(args[model + 1]).isFile()) {
            System.err.println("terminating with uncaught exception of type StringError: Error loading or parsing model file " + args[model + 1] + ": file not found");
            System.exit(134);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        if (argList.contains("analysis")) {
            System.err.println("Started, ready to begin handling requests");
            GoEngine engine = new GoEngine(false);
            int config = argList.indexOf("-config");
            if (config >= 0 && config + 1 < args.length && new File(args[config + 1]).isFile()) {
                for (String line : java.nio.file.Files.readAllLines(new File(args[config + 1]).toPath())) {
                    engine.sideToMove |= line.replace(" ", "").equals("reportAnalysisWinratesAs=SIDETOMOVE");
                }
            }
            engine.analysisLoop(in);
        } else {
            GoEngine engine = new GoEngine(argList.contains("-g"));
            System.err.println("GTP ready, beginning main protocol loop");
            engine.gtpLoop(in);
        }
    }

    // ---- GTP ----

    void gtpLoop(BufferedReader in) throws Exception {
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            stopAnalysis();
            String[] parts = line.split("\\s+");
            String id = "";
            if (parts[0].matches("\\d+")) {
                id = parts[0];
                parts = java.util.Arrays.copyOfRange(parts, 1, parts.length);
            }
            String cmd = parts[0];
            if (cmd.equals("quit")) {
                reply(true, id, "");
                return;
            }
            try {
                String answer = command(cmd, parts);
                if (answer != null) reply(true, id, answer);
            } catch (IllegalArgumentException e) {
                reply(false, id, e.getMessage());
            }
        }
    }

    void reply(boolean ok, String id, String text) {
        synchronized (out) {
            out.print((ok ? "=" : "?") + id + " " + text + "\n\n");
            out.flush();
        }
    }

    String command(String cmd, String[] a) {
        switch (cmd) {
            case "name":
                return leela ? "Leela Zero stand-in" : "KataGo stand-in";
            case "version":
                return "0.1";
            case "protocol_version":
                return "2";
            case "list_commands":
                return String.join("\n", "protocol_version", "name", "version", "list_commands", "boardsize", "komi",
                        "clear_board", "play", "genmove", "undo", "quit", leela ? "lz-analyze" : "kata-analyze", "lz-analyze");
            case "boardsize": {
                int n = Integer.parseInt(arg(a, 1));
                if (n < 2 || n > 25) throw new IllegalArgumentException("unacceptable size");
                size = n;
                board = new Board(size, komi, 0);
                return "";
            }
            case "komi":
                komi = Float.parseFloat(arg(a, 1));
                return "";
            case "clear_board":
                board = new Board(size, komi, 0);
                return "";
            case "play": {
                byte color = color(arg(a, 1));
                BoardPoint p = parse(arg(a, 2));
                if (!play(board, color, p)) throw new IllegalArgumentException("illegal move");
                return "";
            }
            case "undo":
                if (board.lastMove() == null) throw new IllegalArgumentException("cannot undo");
                board.undo();
                return "";
            case "genmove": {
                byte color = color(arg(a, 1));
                List<Eval> moves = evaluate(board, color);
                // Passes only when no legal move is left and never answers resign, whereas KataGo
                // and Leela Zero may resign, and may pass while other moves are still legal.
                BoardPoint best = moves.isEmpty() ? new BoardPoint(-1, -1) : moves.get(0).point;
                play(board, color, best);
                return format(best);
            }
            case "kata-analyze":
            case "lz-analyze": {
                byte color = board.nextPlayerColor();
                int interval = 100;
                boolean ownership = false;
                for (int i = 1; i < a.length; i++) {
                    if (a[i].equalsIgnoreCase("b") || a[i].equalsIgnoreCase("black")) color = 1;
                    else if (a[i].equalsIgnoreCase("w") || a[i].equalsIgnoreCase("white")) color = -1;
                    else if (a[i].matches("\\d+")) interval = Integer.parseInt(a[i]);
                    else if (a[i].equals("interval") && i + 1 < a.length) interval = Integer.parseInt(a[++i]);
                    else if (a[i].equals("ownership") && i + 1 < a.length) ownership = a[++i].equals("true");
                }
                startAnalysis(cmd.equals("kata-analyze"), color, Math.max(1, interval) * 10L, ownership);
                return null;
            }
            default:
                throw new IllegalArgumentException("unknown command");
        }
    }

    static String arg(String[] a, int i) {
        if (i >= a.length) throw new IllegalArgumentException("missing argument");
        return a[i];
    }

    static byte color(String s) {
        s = s.toLowerCase(Locale.ROOT);
        if (s.equals("b") || s.equals("black")) return 1;
        if (s.equals("w") || s.equals("white")) return -1;
        throw new IllegalArgumentException("invalid color");
    }

    BoardPoint parse(String s) {
        s = s.toUpperCase(Locale.ROOT);
        if (s.equals("PASS")) return new BoardPoint(-1, -1);
        int x = LETTERS.indexOf(s.charAt(0));
        int row;
        try {
            row = Integer.parseInt(s.substring(1));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("invalid vertex");
        }
        if (x < 0 || x >= size || row < 1 || row > size) throw new IllegalArgumentException("invalid vertex");
        return new BoardPoint(x, size - row);
    }

    String format(BoardPoint p) {
        if (p.x < 0) return "pass";
        return LETTERS.charAt(p.x) + String.valueOf(size - p.y);
    }

    static boolean play(Board b, byte color, BoardPoint p) {
        Candidate c = new Candidate();
        c.color = color;
        c.point = p;
        if (p.x < 0) {
            b.recordMove(c);
            return true;
        }
        if (b.chainAt.containsKey(p)) return false;
        return b.playMove(c, new HashSet());
    }

    void stopAnalysis() throws InterruptedException {
        Thread t = analysis;
        if (t != null) {
            analysing = false;
            t.join();
            analysis = null;
            synchronized (out) {
                out.print("\n");
                out.flush();
            }
        }
    }

    void startAnalysis(boolean kata, byte color, long intervalMs, boolean ownership) {
        synchronized (out) {
            out.print("=\n");
            out.flush();
        }
        Board position = copy(board);
        analysing = true;
        analysis = new Thread(() -> {
            // The moves are valued once, when analysis starts; every later round prints the same
            // list with only the visit counts raised, unlike KataGo or Leela Zero, whose estimates
            // change as their search goes on.
            List<Eval> moves = evaluate(position, color);
            int round = 1;
            while (analysing) {
                String line = infoLine(kata, position, color, moves, round++, ownership);
                synchronized (out) {
                    out.print(line + "\n");
                    out.flush();
                }
                long end = System.currentTimeMillis() + intervalMs;
                while (analysing && System.currentTimeMillis() < end) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        // like the real engine, the stand-in ends with its input: a running analysis doesn't keep it alive
        analysis.setDaemon(true);
        analysis.start();
    }

    String infoLine(boolean kata, Board position, byte color, List<Eval> moves, int round, boolean ownership) {
        StringBuilder sb = new StringBuilder();
        int n = Math.min(moves.size(), 10);
        for (int i = 0; i < n; i++) {
            Eval e = moves.get(i);
            // Visits are made up from the round number and the move's rank: round 1 with ten moves
            // gives 20, 18, ... 2, and round 2 doubles them; the real engines report the visits
            // their search actually spent.
            int visits = Math.max(1, round * (n - i) * 2);
            double winrate = e.winrate();
            double prior = e.prior(moves);
            if (sb.length() > 0) sb.append(' ');
            sb.append("info move ").append(format(e.point)).append(" visits ").append(visits);
            if (kata) {
                sb.append(" utility ").append(fmt(winrate * 2 - 1))
                        .append(" winrate ").append(fmt(winrate))
                        .append(" scoreMean ").append(fmt(e.lead))
                        .append(" scoreStdev ").append(fmt(Math.sqrt(size * size) / 2))
                        .append(" scoreLead ").append(fmt(e.lead))
                        .append(" scoreSelfplay ").append(fmt(e.lead))
                        .append(" prior ").append(fmt(prior))
                        .append(" lcb ").append(fmt(winrate - 0.5 / Math.sqrt(visits)))
                        .append(" utilityLcb ").append(fmt(winrate * 2 - 1 - 1 / Math.sqrt(visits)))
                        .append(" order ").append(i);
            } else {
                sb.append(" winrate ").append(Math.round(winrate * 10000))
                        .append(" prior ").append(Math.round(prior * 10000))
                        .append(" lcb ").append(Math.round(Math.max(0, winrate - 0.5 / Math.sqrt(visits)) * 10000))
                        .append(" order ").append(i);
            }
            sb.append(" pv");
            for (BoardPoint p : pv(position, color, e.point)) sb.append(' ').append(format(p));
        }
        if (kata && ownership) {
            sb.append(" ownership");
            for (double v : ownership(position, color)) sb.append(' ').append(fmt(v));
        }
        return sb.toString();
    }

    static String fmt(double v) {
        return String.format(Locale.ROOT, "%.6f", v);
    }

    // ---- evaluation ----

    final class Eval {
        final BoardPoint point;
        final double lead; // for the side to move

        Eval(BoardPoint point, double lead) {
            this.point = point;
            this.lead = lead;
        }

        double winrate() {
            return 1 / (1 + Math.exp(-lead / 8));
        }

        double prior(List<Eval> all) {
            double sum = 0;
            for (Eval e : all) sum += Math.exp(e.lead / 4);
            return sum == 0 ? 0 : Math.exp(lead / 4) / sum;
        }
    }

    static Board copy(Board b) {
        try {
            return b.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The legal moves of color on b, best first, each valued by the area count after it. */
    List<Eval> evaluate(Board b, byte color) {
        List<Eval> list = new ArrayList<>();
        Board work = copy(b);
        work.forcedColor = color;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                BoardPoint p = new BoardPoint(x, y);
                if (!work.isSuicide(p)) continue; // isSuicide is true when the move is legal
                Candidate c = new Candidate();
                c.color = color;
                c.point = p;
                if (!work.playMove(c, new HashSet())) continue;
                // A move is valued by the area count after it, minus komi, plus the edge bonus,
                // with no neural network or tree search behind it, unlike the real engines.
                double lead = color * area(work) - color * komi + edgeBonus(p);
                work.undo();
                list.add(new Eval(p, lead));
            }
        }
        list.sort((a, b2) -> Double.compare(b2.lead, a.lead));
        return list;
    }

    // A slight preference for the third and fourth lines keeps an empty board from being all ties.
    double edgeBonus(BoardPoint p) {
        int d = Math.min(Math.min(p.x, p.y), Math.min(size - 1 - p.x, size - 1 - p.y));
        return d == 2 || d == 3 ? 0.3 : d == 0 ? -0.5 : 0;
    }

    List<BoardPoint> pv(Board b, byte color, BoardPoint first) {
        List<BoardPoint> line = new ArrayList<>();
        Board work = copy(b);
        byte c = color;
        BoardPoint p = first;
        for (int i = 0; i < 3 && p != null; i++) {
            line.add(p);
            play(work, c, p);
            c = (byte) -c;
            if (i < 2) {
                List<Eval> next = evaluate(work, c);
                p = next.isEmpty() ? null : next.get(0).point;
            }
        }
        return line;
    }

    /** Black's area minus white's: stones plus the empty points nearer one colour's stones (within three steps). */
    double area(Board b) {
        int[] owner = owners(b);
        int sum = 0;
        for (int v : owner) sum += v;
        return sum;
    }

    int[] owners(Board b) {
        int n = size * size;
        int[] distB = bfs(b, (byte) 1), distW = bfs(b, (byte) -1);
        int[] owner = new int[n];
        for (int i = 0; i < n; i++) {
            // points more than three steps from every stone stay unclaimed
            owner[i] = Math.min(distB[i], distW[i]) > 3 ? 0 : Integer.compare(distW[i], distB[i]);
        }
        return owner;
    }

    int[] bfs(Board b, byte color) {
        int n = size * size;
        int[] dist = new int[n];
        java.util.Arrays.fill(dist, Integer.MAX_VALUE);
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (b.colorAt(new BoardPoint(x, y)) == color) {
                    dist[y * size + x] = 0;
                    queue.add(y * size + x);
                }
            }
        }
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int x = i % size, y = i / size;
            int[][] nb = {{x + 1, y}, {x - 1, y}, {x, y + 1}, {x, y - 1}};
            for (int[] q : nb) {
                if (q[0] < 0 || q[1] < 0 || q[0] >= size || q[1] >= size) continue;
                int j = q[1] * size + q[0];
                if (dist[j] != Integer.MAX_VALUE) continue;
                if (b.colorAt(new BoardPoint(q[0], q[1])) == -color) continue;
                dist[j] = dist[i] + 1;
                queue.add(j);
            }
        }
        return dist;
    }

    /** Ownership from the side to move's view, rows from the top, as KataGo lists it. */
    double[] ownership(Board b, byte color) {
        int[] owner = owners(b);
        double[] result = new double[owner.length];
        for (int i = 0; i < owner.length; i++) result[i] = owner[i] * color;
        return result;
    }

    // ---- JSON analysis engine ----

    void analysisLoop(BufferedReader in) throws Exception {
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            JSONObject query;
            try {
                query = new JSONObject(line);
            } catch (Exception e) {
                out.println("{\"error\":\"Could not parse json\"}");
                out.flush();
                continue;
            }
            String id = query.optString("id");
            try {
                // Each query is answered in full on the reading thread before the next line is
                // read, so replies always come in query order; KataGo's analysis engine can work
                // on several queries at once and answer them out of order.
                answer(query, id);
            } catch (IllegalArgumentException e) {
                out.println(new JSONObject().put("id", id).put("error", e.getMessage()));
                out.flush();
            }
        }
    }

    void answer(JSONObject q, String id) throws Exception {
        // Only boardXSize is read, so a query that also gives a different boardYSize still gets a
        // square board; KataGo takes both sizes for rectangular boards. The query's rules are not
        // read either, so every position is valued by the same area count.
        size = q.optInt("boardXSize", 19);
        komi = (float) q.optDouble("komi", 7.5);
        Board b = new Board(size, komi, 0);
        JSONArray stones = q.optJSONArray("initialStones");
        if (stones != null) {
            for (int i = 0; i < stones.length(); i++) {
                JSONArray s = stones.getJSONArray(i);
                Candidate c = new Candidate();
                c.color = color(s.getString(0));
                c.point = parse(s.getString(1));
                b.addStone(c);
            }
        }
        JSONArray moves = q.optJSONArray("moves");
        int count = moves == null ? 0 : moves.length();
        JSONArray turns = q.optJSONArray("analyzeTurns");
        List<Integer> wanted = new ArrayList<>();
        if (turns == null) wanted.add(count);
        else for (int i = 0; i < turns.length(); i++) wanted.add(turns.getInt(i));
        for (int turn = 0; turn <= count; turn++) {
            if (wanted.contains(turn)) {
                byte toMove = turn < count ? color(moves.getJSONArray(turn).getString(0))
                        : count > 0 ? (byte) -color(moves.getJSONArray(count - 1).getString(0)) : b.nextPlayerColor();
                out.println(result(q, id, b, turn, toMove));
                out.flush();
            }
            if (turn < count) {
                JSONArray m = moves.getJSONArray(turn);
                if (!play(b, color(m.getString(0)), parse(m.getString(1)))) {
                    throw new IllegalArgumentException("Illegal move " + (turn + 1) + ": " + m.getString(1));
                }
            }
        }
    }

    JSONObject result(JSONObject q, String id, Board b, int turn, byte toMove) throws Exception {
        int maxVisits = q.optInt("maxVisits", 100);
        List<Eval> evals = evaluate(b, toMove);
        JSONArray infos = new JSONArray();
        int n = Math.min(evals.size(), 10);
        for (int i = 0; i < n; i++) {
            Eval e = evals.get(i);
            // maxVisits is not spent on a search but shared out by rank among at most ten moves:
            // with 100 visits and ten moves the divisor is 55, so the first gets 100 * 10 / 55 =
            // 18, the second 16, and the last 1.
            int visits = Math.max(1, maxVisits * (n - i) / (n * (n + 1) / 2));
            // the JSON engine reports for Black (KataGo's default reportAnalysisWinratesAs=BLACK) or the side to move
            double winrate = toMove == 1 || sideToMove ? e.winrate() : 1 - e.winrate();
            double lead = (sideToMove ? 1 : toMove) * e.lead;
            JSONArray pv = new JSONArray();
            for (BoardPoint p : pv(b, toMove, e.point)) pv.put(format(p));
            infos.put(new JSONObject().put("move", format(e.point)).put("visits", visits)
                    .put("winrate", winrate).put("scoreLead", lead).put("scoreMean", lead)
                    .put("prior", e.prior(evals)).put("lcb", winrate - 0.5 / Math.sqrt(visits))
                    .put("order", i).put("pv", pv));
        }
        double blackLead = evals.isEmpty() ? area(b) - komi : toMove * evals.get(0).lead;
        double rootLead = sideToMove ? toMove * blackLead : blackLead;
        JSONObject root = new JSONObject().put("currentPlayer", toMove == 1 ? "B" : "W")
                .put("winrate", 1 / (1 + Math.exp(-rootLead / 8))).put("scoreLead", rootLead)
                .put("visits", maxVisits);
        JSONObject result = new JSONObject().put("id", id).put("turnNumber", turn)
                .put("moveInfos", infos).put("rootInfo", root);
        if (q.optBoolean("includeOwnership")) {
            JSONArray own = new JSONArray();
            for (double v : ownership(b, (byte) 1)) own.put(v);
            result.put("ownership", own);
        }
        return result;
    }
}
