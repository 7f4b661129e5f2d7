/*
 * Runs System.exit with status zero, ending the whole process from whichever thread executes it.
 */
package com.zenbevio.shutdown;

final class ExitRunnable implements Runnable {

    @Override
    public void run() {
        System.exit(0);
    }

}
