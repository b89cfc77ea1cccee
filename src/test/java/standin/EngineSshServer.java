package standin;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;

/** An SSH server on loopback (Apache MINA SSHD) for the engines over SSH: user go, password stone; a command runs as a process, such as the stand-in engine's script. */
public final class EngineSshServer {
    private EngineSshServer() {}

    public static SshServer start() throws Exception {
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost("localhost");
        server.setPort(0);
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        server.setPasswordAuthenticator((user, password, session) -> "go".equals(user) && "stone".equals(password));
        server.setCommandFactory(new ProcessShellCommandFactory());
        server.start();
        return server;
    }
}
