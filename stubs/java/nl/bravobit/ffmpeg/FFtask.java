// Replacement for bravobit FFmpeg's FFtask: one ffmpeg run, wrapping its Process so it can be checked
// and killed.
package nl.bravobit.ffmpeg;

public final class FFtask {

    private Process process;
    private boolean finished;
    private boolean killed;

    FFtask() {
    }

    /** Keeps the started process; returns false (after destroying it) if the task was killed meanwhile. */
    synchronized boolean attach(Process process) {
        this.process = process;
        if (killed) {
            process.destroy();
        }
        return !killed;
    }

    synchronized void markFinished() {
        finished = true;
    }

    synchronized boolean isRunning() {
        return !finished;
    }

    /** Destroys the process; one not yet started is destroyed as soon as it starts. */
    synchronized boolean kill() {
        if (finished) {
            return false;
        }
        killed = true;
        if (process != null) {
            process.destroy();
        }
        return true;
    }
}
