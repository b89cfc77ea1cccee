// Stand-in for ikatagosdk, the vendor SDK (a gomobile AAR) that connects to a rented remote KataGo, which no registry serves:
// receives the remote engine's output.
package ikatagosdk;

public interface DataCallback {
    void callback(byte[] data);

    void stderrCallback(byte[] data);

    /** The remote engine is up and takes commands. */
    void onReady();
}
