// Stand-in for the guess-the-next-move puzzle server (the host in the code is a placeholder,
// guess.example). A loopback HTTP server that answers the request GuessFragment sends, a POST of
// the form key=<level>&id=<number> to .../weiqi_app/public/player/go, with a puzzle made from the
// SGF it was given: the id picks a move of the game's main line; the position before that move is
// sent with the last moves that led to it, the move itself as the correct answer and the game's
// moves from there as the continuation. Points are numbered as the app reads them, row by row from
// the bottom (index = (size - 1 - y) * size + x); stones are 1 black, 2 white; pla is the colour to
// move. Stones without liberties are taken off after each move. Any other request gets 404.
// Tests point the app's site address setting ("site.base") at base.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PuzzleServer implements AutoCloseable {
    public static final String PATH = "/weiqi_app/public/player/go";
    private static final int LAST_MOVES = 3;

    private final HttpServer server;
    public final String base;
    private final int size;
    private final int[] setup;
    // each move: {colour, index} (index -1 for a pass)
    private final List<int[]> moves = new ArrayList<>();

    public PuzzleServer(String sgf) throws IOException {
        Matcher sz = Pattern.compile("SZ\\[(\\d+)]").matcher(sgf);
        size = sz.find() ? Integer.parseInt(sz.group(1)) : 19;
        setup = new int[size * size];
        // setup stones of the root (AB/AW with one or more values)
        Matcher addList = Pattern.compile("A([BW])((?:\\[[a-s]{2}])+)").matcher(sgf);
        while (addList.find()) {
            Matcher point = Pattern.compile("\\[([a-s]{2})]").matcher(addList.group(2));
            while (point.find()) {
                setup[index(point.group(1))] = addList.group(1).equals("B") ? 1 : 2;
            }
        }
        // the main line: the moves in the order written, up to the first variation
        String mainLine = sgf.indexOf('(', 1) > 0 ? sgf.substring(0, sgf.indexOf('(', 1)) : sgf;
        Matcher move = Pattern.compile(";\\s*([BW])\\[([a-s]{2})?]").matcher(mainLine);
        while (move.find()) {
            moves.add(new int[]{move.group(1).equals("B") ? 1 : 2, move.group(2) == null ? -1 : index(move.group(2))});
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
    }

    private int index(String point) {
        int x = point.charAt(0) - 'a';
        int y = point.charAt(1) - 'a';
        return (size - 1 - y) * size + x;
    }

    private void answer(HttpExchange exchange) throws IOException {
        byte[] body = new byte[0];
        int status = 404;
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if ("POST".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().endsWith(PATH)
                && form.containsKey("key") && form.containsKey("id") && moves.size() > 1) {
            String data = puzzle(Integer.parseInt(form.get("id")));
            body = ("{\"code\":\"0\",\"msg\":\"\",\"data\":\"" + data.replace("\"", "\\\"") + "\"}").getBytes(StandardCharsets.UTF_8);
            status = 200;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // The puzzle before move number k (1 .. moves - 1) chosen by the id
    private String puzzle(int id) {
        int k = 1 + Math.floorMod(id, moves.size() - 1);
        int[] board = setup.clone();
        for (int i = 0; i < k; i++) {
            play(board, moves.get(i));
        }
        List<Integer> last = new ArrayList<>();
        for (int i = Math.max(0, k - LAST_MOVES); i < k; i++) {
            if (moves.get(i)[1] >= 0) last.add(moves.get(i)[1]);
        }
        List<Integer> next = new ArrayList<>();
        for (int i = k; i < moves.size(); i++) {
            if (moves.get(i)[1] >= 0) next.add(moves.get(i)[1]);
        }
        List<Integer> correct = new ArrayList<>();
        if (moves.get(k)[1] >= 0) correct.add(moves.get(k)[1]);
        List<Integer> position = new ArrayList<>();
        for (int c : board) position.add(c);
        return "{\"position\":" + position + ",\"last_moves\":" + last + ",\"correct_net_moves\":" + correct
                + ",\"next_moves\":" + next + ",\"small_credit_moves\":[],\"medium_credit_moves\":[],\"big_credit_moves\":[]"
                + ",\"pla\":" + moves.get(k)[0] + "}";
    }

    private void play(int[] board, int[] move) {
        if (move[1] < 0) return;
        board[move[1]] = move[0];
        int other = 3 - move[0];
        for (int n : neighbours(move[1])) {
            if (board[n] == other) removeIfDead(board, n);
        }
        removeIfDead(board, move[1]);
    }

    private void removeIfDead(int[] board, int start) {
        int colour = board[start];
        List<Integer> group = new ArrayList<>();
        group.add(start);
        boolean[] seen = new boolean[board.length];
        seen[start] = true;
        for (int i = 0; i < group.size(); i++) {
            for (int n : neighbours(group.get(i))) {
                if (board[n] == 0) return;
                if (board[n] == colour && !seen[n]) {
                    seen[n] = true;
                    group.add(n);
                }
            }
        }
        for (int p : group) board[p] = 0;
    }

    private List<Integer> neighbours(int p) {
        List<Integer> list = new ArrayList<>();
        int x = p % size;
        int row = p / size;
        if (x > 0) list.add(p - 1);
        if (x < size - 1) list.add(p + 1);
        if (row > 0) list.add(p - size);
        if (row < size - 1) list.add(p + size);
        return list;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
