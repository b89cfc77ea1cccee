/*
 * Talks to a Go engine over the Go Text Protocol: sendRaw starts the engine process and wires its
 * stdin, stdout and stderr, and each command then goes through handleResponse, which writes one
 * line and blocks on lock until notified, then returns whatever prompt holds. The typed helpers
 * build commands with EngineCommands, check replies with isSuccess and update the cached board
 * size, komi or name only when the engine accepted the change. reset wakes any blocked caller with
 * a failure reply and destroys the process. Replies reach listeners through setResponse and
 * outputListener.
 */
package gtp;

import analyser.engine.AnalyseCache;

import go.engine.BoardPoint;
import go.engine.Candidate;

import app.log.LogListener;

import app.util.GoUtils;

import android.text.TextUtils;
import android.util.Pair;

import app.common.ProgressNotifier;
import app.io.InputPumpTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AnalyserConnection {
    /**
     * Starts true; sendRaw switches it to false after the process starts and reset switches it
     * back, each with compareAndSet so a repeated call leaves it as it is.
     */
    public final AtomicBoolean ready = new AtomicBoolean(true);

    public String lastResponse = "";

    // Where the engine log goes (the game's log tab), when a screen shows it.
    public LogListener outputLog;

    public EngineOutputListener messageListener;

    // Where AnalyseThread keeps the candidates parsed from this engine's analysis lines.
    public AnalyseCache cache;

    public String name;

    public EngineInfoListener outputListener;

    /**
     * These defaults match what reset restores; setBoardSize and setKomi change them only after
     * the engine replies with success.
     */
    public int boardSize = 19;
    public float komi = 7.5f;

    public String rules = "chinese";

    public String lastOutput;

    // The engine's streams: a local process's stdin/stdout/stderr, or a remote channel's.
    public OutputStreamWriter writer;
    public BufferedReader stdout;
    public BufferedReader stderr;
    // handleResponse waits on lock; the reader sets prompt to the engine's reply and wakes it.
    public final Object lock = new Object();
    /**
     * Starts as a failure reply, so a wakeup before any real reply reads as failure under
     * isSuccess.
     */
    public String prompt = "? ";
    public boolean failed;
    public String lastError;
    public EngineCallback callback;

    // A local engine: its program, environment and working directory.
    public Process process;
    public Map<String, String> environment;
    public String workingDirectory;

    /** The engine program a local client starts; "gtp.engine" (a system property) names another in its place. */
    public File getEngineFile() {
        return null;
    }

    public AnalyserFailure sendRaw(String... commands) {
        try {
            List<String> command = new ArrayList<>();
            // The engine path comes first, then the given arguments; String.valueOf gives the text
            // null when getEngineFile returns null, so the command then runs only if the property
            // is set or a subclass overrides getEngineFile.
            command.add(System.getProperty("gtp.engine", String.valueOf(getEngineFile())));
            Collections.addAll(command, commands);
            ProcessBuilder builder = new ProcessBuilder(command);
            if (this.environment != null) {
                // Added on top of the inherited environment, replacing any variable with the same
                // name.
                builder.environment().putAll(this.environment);
            }
            if (this.workingDirectory != null) {
                builder.directory(new File(this.workingDirectory));
            }
            // If start throws, the fields below keep their previous values and the catch reports
            // code 1 with the exception's message.
            this.process = builder.start();
            // The streams use the platform default charset; nothing is written until a command
            // goes through handleResponse.
            this.writer = new OutputStreamWriter(this.process.getOutputStream());
            this.stdout = new BufferedReader(new InputStreamReader(this.process.getInputStream()));
            this.stderr = new BufferedReader(new InputStreamReader(this.process.getErrorStream()));
            this.ready.compareAndSet(true, false);
            // Both helper threads receive this connection and start only after the streams above
            // are set.
            new Thread(new InputPumpTask(7, this)).start();
            new Thread(new ProgressNotifier(4, this)).start();
        } catch (Exception e) {
            e.printStackTrace();
            return new AnalyserFailure(1, e.getLocalizedMessage());
        }
        // Code 0 with empty text means the process started; it says nothing about whether the
        // engine has answered yet.
        return new AnalyserFailure(0, "");
    }

    public void reset() {
        // Only flips false back to true, matching sendRaw; listeners and game settings return to
        // their field defaults.
        this.ready.compareAndSet(false, true);
        this.outputLog = null;
        this.messageListener = null;
        this.boardSize = 19;
        this.komi = 7.5f;
        this.rules = "chinese";
        // Sets the failure reply and wakes every thread blocked in handleResponse, so none stays
        // waiting once the engine is gone; each returns that failure reply.
        synchronized (this.lock) {
            this.prompt = "? ";
            this.lock.notifyAll();
        }
        // The process is destroyed after the wakeup; cache, name and the stream fields are left as
        // they were.
        if (this.process != null) {
            this.process.destroy();
        }
    }

    /**
     * GTP success replies start with an equals sign and failures with a question mark; null or
     * empty counts as failure. Example: "= 19" gives true, "? unknown command" gives false.
     */
    public static boolean isSuccess(String response) {
        if (TextUtils.isEmpty(response)) {
            return false;
        }
        return response.charAt(0) == '=';
    }

    /**
     * Stores the line, then passes it first to the analysis cache and then to the message
     * listener; either one that is null is skipped.
     */
    public void setResponse(String response) {
        this.lastResponse = response;
        if (this.cache != null) {
            this.cache.onLine(response);
        }
        if (this.messageListener != null) {
            this.messageListener.onMessage(response);
        }
    }

    /**
     * Holds lock while writing so the command and the wait belong together; wait releases the lock
     * until a notify arrives, then the reply is read from prompt with the lock held again.
     */
    public String handleResponse(String command) {
        try {
            synchronized (this.lock) {
                this.lastOutput = command;
                this.writer.write(command + "\n");
                this.writer.flush();
                // Logs the command before waiting, so the log shows it even if no reply ever
                // comes.
                notifyOutput(new Pair<>(command, 1));
                this.lock.wait();
                String engineResponse = this.prompt;
                if (this.outputListener != null) {
                    // outputListener gets the command and the reply together, only after the reply
                    // arrives.
                    this.outputListener.onEngineOutput(this, command, engineResponse);
                }
                return engineResponse;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Write or interruption failures, including a writer not yet set by sendRaw, return
            // the failure reply instead of throwing.
            return "? ";
        }
    }

    public final void notifyOutput(Pair<String, Integer> pair) {
        LogListener outputLog = this.outputLog;
        if (outputLog != null) {
            outputLog.onLogsUpdated(pair);
        }

    }

    /**
     * Sends play with b or w and the point formatted for the current boardSize; the reply is
     * ignored.
     */
    public final void playStone(BoardPoint coord, boolean isBlack) {
        String color = isBlack ? "b" : "w";
        String position = GoUtils.formatCoordinate(this.boardSize, coord);
        String command = new EngineCommands("play").build(color, position);
        this.handleResponse(command);
    }

    /**
     * Sends one play command per move and waits for each reply in turn; only the last reply is
     * kept, and an empty list sends nothing.
     */
    public final void playMoves(ArrayList<Candidate> moves) {
        StringBuilder sb = new StringBuilder();
        String response = "";
        if (!moves.isEmpty()) {
            for (Candidate move : moves) {
                // Colour 1 means black; every other value is sent as white.
                String color = move.color == 1 ? "b" : "w";
                BoardPoint coord = move.point;
                String position = GoUtils.formatCoordinate(this.boardSize, coord);
                String command = new EngineCommands("play").build(color, position);
                sb.append(command).append("\n");
                response = this.handleResponse(command);
            }
        }

        boolean success = isSuccess(response);
    }

    public final void setBoardSize(int size) {
        String command = new EngineCommands("boardsize").build(String.valueOf(size));
        String response = this.handleResponse(command);
        // boardSize changes only when the engine accepted, so later coordinates keep using the
        // size the engine holds.
        if (isSuccess(response)) {
            this.boardSize = size;
        }

    }

    public final void setKomi(float newKomi) {
        // Truncates toward zero to one decimal place: 7.55 gives (int) 75.5 = 75, so 7.5 is sent;
        // -0.75 gives -7, so -0.7 is sent.
        float value = (float) ((int) (newKomi * 10.0f)) / 10.0f;
        String command = new EngineCommands("komi").build(String.valueOf(value));
        String response = this.handleResponse(command);
        if (isSuccess(response)) {
            // The stored komi is the value passed in, not the truncated one that was sent.
            this.komi = newKomi;
        }
    }

    public final void queryVersion() {
        String command = new EngineCommands("version").build();
        String response = this.handleResponse(command);
        if (isSuccess(response)) {
            String content = response.replace("= ", "").replace("\n", "");
        }
    }

    public final void queryName() {
        String command = new EngineCommands("name").build();
        String response = this.handleResponse(command);
        if (isSuccess(response)) {
            // Removes every "= " and every newline, so a reply "= Engine" followed by a newline
            // becomes "Engine".
            String cleanedName = response.replace("= ", "").replace("\n", "");
            this.name = cleanedName;
        }
    }

    public final void listCommands() {
        String command = new EngineCommands("list_commands").build();
        String response = this.handleResponse(command);
        if (isSuccess(response)) {
            String content = response.replace("= ", "");
        }
    }

    public final void requestUndo(boolean isMultiple) {
        String command = EngineCommands.UNDO.build();
        String response = this.handleResponse(command);
        // The second undo is sent only when isMultiple is set and the first succeeded, so a failed
        // first undo never triggers another.
        if (isSuccess(response) && isMultiple) {
            response = this.handleResponse(command);
        }
    }

    public final void undoMoves(int count) {
        StringBuilder sb = new StringBuilder();
        boolean success = true;
        // Sends count undo commands one by one, carrying on after a failure; zero or a negative
        // count sends nothing.
        for (int i = 0; i < count; i++) {
            String command = EngineCommands.UNDO.build();
            sb.append(command).append("\n");
            success = isSuccess(this.handleResponse(command));
        }
    }

    public final void clearBoard() {
        String command = new EngineCommands("clear_board").build();
        // The reply is not checked, so a refused clear leaves no trace here.
        String response = this.handleResponse(command);
    }

    /** Set by AnalyseThread.setMoveFilter (an app.analyser.EngineHolder); kept for the owner's use. */
    public Object moveFilter;

    /** After the engine (re)starts: sends the board size, komi and rules this connection holds. */
    public void applySettings() {
        // Size first, then komi, then rules; each is a separate blocking round trip, and the rules
        // reply is not checked.
        setBoardSize(boardSize);
        setKomi(komi);
        handleResponse(new EngineCommands("kata-set-rules").build(rules));
    }

    /**
     * Opens the connection (sendRaw with no further commands: the engine's own command line) and returns
     * how that went: code 0 when the connection is usable, as the flash analysis (app.main) calls it.
     */
    public final AnalyserFailure getFailure() {
        return sendRaw();
    }

    /** Sends a command to the engine (handleResponse), as the duel screen's engine setup names it. */
    public final void send(String command) {
        handleResponse(command);
    }
}
