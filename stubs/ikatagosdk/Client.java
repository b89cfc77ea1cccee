// Stand-in for ikatagosdk, the vendor SDK (a gomobile AAR) that connects to a rented remote KataGo, which no registry serves:
// the client of the remote service. There is no such service here: queryServer() and
// createKatagoRunner() always fail to connect.
package ikatagosdk;

public class Client {
    private final String platform;
    private String extraArgs = "";

    public Client(String serverUrl, String platform, String username, String password) {
        this.platform = platform;
    }

    public void setExtraArgs(String extraArgs) {
        this.extraArgs = extraArgs;
    }

    public String getExtraArgs() {
        return extraArgs;
    }

    /** Asks the service for its server list; always fails, as there is no service to reach. */
    public String queryServer() throws Exception {
        throw new Exception("cannot connect: no remote KataGo service in this build (ikatagosdk stand-in)");
    }

    /** Opens a session with a remote engine; always fails, as there is no service to reach. */
    public KatagoRunner createKatagoRunner() throws Exception {
        throw new Exception("cannot connect: no remote KataGo service in this build (ikatagosdk stand-in)");
    }
}
