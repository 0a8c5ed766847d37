/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): a counting semaphore.
 */
package vcommerce.core.util;

public class NSemaphore {
    private int m_count;

    public NSemaphore() {
        this(0);
    }

    public NSemaphore(int count) {
        m_count = count;
    }

    public synchronized void down() throws InterruptedException {
        while (m_count <= 0) wait();
        m_count--;
    }

    public synchronized void up() {
        m_count++;
        notify();
    }
}
