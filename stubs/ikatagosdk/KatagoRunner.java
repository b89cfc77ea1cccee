// Stand-in for ikatagosdk, the vendor SDK (a gomobile AAR) that connects to a rented remote KataGo, which no registry serves:
// one session with a remote engine. Client never hands one out; if one is made anyway, run() and
// sendGTPCommand() fail as not connected.
package ikatagosdk;

public class KatagoRunner {
    public void setClientID(String clientID) {}

    public void setKataWeight(String kataWeight) {}

    public void setKataName(String kataName) {}

    public void setKataConfig(String kataConfig) {}

    public void setKataOverrideConfig(String kataOverrideConfig) {}

    public void setSubCommands(String subCommands) {}

    public void setTransmitMoveNum(long transmitMoveNum) {}

    public void run(DataCallback callback) throws Exception {
        throw new Exception("not connected to a remote KataGo (ikatagosdk stand-in)");
    }

    public void sendGTPCommand(String command) throws Exception {
        throw new Exception("not connected to a remote KataGo (ikatagosdk stand-in)");
    }

    public void stop() throws Exception {}
}
