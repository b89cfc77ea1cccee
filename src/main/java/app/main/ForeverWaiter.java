/*
 * Runnable that parks its thread indefinitely on a fresh one-count latch that no other code can
 * reach. Only an interrupt ends run(), and that InterruptedException is rethrown unchecked.
 */
package app.main;

import java.util.concurrent.CountDownLatch;

public final class ForeverWaiter implements Runnable {
    @Override
    public final void run() {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
