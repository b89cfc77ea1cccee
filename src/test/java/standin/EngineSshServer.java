/*
 * Starts a system sshd on a free loopback port for the SSH engine tests. It first prepares a host
 * key, a login account and a config under target/sshd. start returns only after the port accepts a
 * connection; if sshd exits or never listens, it throws with the contents of sshd.log. stop
 * destroys the daemon and waits for it to exit.
 */
package standin;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * An SSH server on loopback for the engines over SSH: Debian's OpenSSH sshd (package openssh-server,
 * which .ci/run installs), started with its own config on a free port. It logs in user go with
 * password stone, an account with root's uid that is added when missing, so that the engine command
 * can run the stand-in engine from the tests' class path.
 */
public final class EngineSshServer {
    private final Process process;
    private final int port;

    private EngineSshServer(Process process, int port) {
        this.process = process;
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    public static EngineSshServer start() throws Exception {
        File dir = new File("target/sshd").getAbsoluteFile();
        dir.mkdirs();
        File hostKey = new File(dir, "host_key");
        // The key directory persists, so the host key is generated once and reused on later runs.
        if (!hostKey.exists()) {
            run(null, "ssh-keygen", "-q", "-t", "ed25519", "-N", "", "-f", hostKey.getPath());
        }
        // id -u exits non-zero for an unknown user, so the account is added only when it is
        // missing.
        if (run(null, "id", "-u", "go") != 0) {
            // -o permits the duplicate uid 0, and -M skips creating a home directory, since /root
            // is used.
            run(null, "useradd", "-o", "-u", "0", "-g", "0", "-M", "-d", "/root", "-s", "/bin/sh", "go");
            run("go:stone\n", "chpasswd");
        }
        // OpenSSH's sshd refuses to start without its privilege-separation directory.
        new File("/run/sshd").mkdirs();
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        File config = new File(dir, "sshd_config");
        Files.write(config.toPath(), ("Port " + port + "\nListenAddress 127.0.0.1\nHostKey " + hostKey.getPath()
                + "\nPidFile " + new File(dir, "sshd.pid").getPath() + "\nUsePAM no\nPasswordAuthentication yes"
                + "\nKbdInteractiveAuthentication no\nPermitRootLogin yes\nAllowUsers go\nStrictModes no\n").getBytes(StandardCharsets.UTF_8));
        // -D keeps sshd in the foreground so this Process tracks the daemon itself. -e sends its
        // log to stderr, which is merged into sshd.log.
        Process process = new ProcessBuilder("/usr/sbin/sshd", "-D", "-e", "-f", config.getPath())
                .redirectErrorStream(true).redirectOutput(new File(dir, "sshd.log")).start();
        // Up to 100 attempts, each a 200 ms connect plus a 100 ms sleep, so about 30 seconds at
        // most; a dead process ends the wait at once.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 200);
                return new EngineSshServer(process, port);
            } catch (java.io.IOException notYet) {
                if (!process.isAlive()) {
                    break;
                }
                Thread.sleep(100);
            }
        }
        // Reached when sshd exited or never listened; the log text explains why.
        process.destroy();
        throw new IllegalStateException("sshd did not start: " + new String(Files.readAllBytes(new File(dir, "sshd.log").toPath()), StandardCharsets.UTF_8));
    }

    public void stop() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }

    /**
     * Runs a helper to completion with its output discarded and returns its exit code. Closing
     * stdin after the optional input gives commands such as chpasswd an end of input.
     */
    private static int run(String input, String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = process.getOutputStream()) {
            if (input != null) {
                in.write(input.getBytes(StandardCharsets.UTF_8));
            }
        }
        return process.waitFor();
    }
}
