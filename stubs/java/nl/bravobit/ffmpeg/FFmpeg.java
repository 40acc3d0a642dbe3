// Replacement for bravobit FFmpeg: runs the system's ffmpeg (found on PATH) on a background thread and
// reports to the handler on the main thread.
package nl.bravobit.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {

    /** Output kept for onSuccess/onFailure: the last this many characters. */
    private static final int MAX_OUTPUT = 64 * 1024;

    private static FFmpeg instance;

    private FFmpeg() {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /** True when an executable file named ffmpeg is in one of the PATH directories. */
    public boolean isSupported() {
        // The library checks the device's CPU and its own bundled ffmpeg binary; this stub only
        // searches PATH, so it gives false wherever no ffmpeg is installed there.
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        for (String dir : path.split(File.pathSeparator)) {
            File file = new File(dir.isEmpty() ? "." : dir, "ffmpeg");
            if (file.isFile() && file.canExecute()) {
                return true;
            }
        }
        return false;
    }

    /** Starts "ffmpeg args..." with stdin from /dev/null; may be called from any thread. */
    public FFtask execute(String[] args, ExecuteBinaryResponseHandler handler) {
        final List<String> command = new ArrayList<>();
        // The library runs the binary it bundles and copies into the app's files; here the system
        // looks up the name ffmpeg through PATH, and if none is found the IOException message goes
        // to onFailure.
        command.add("ffmpeg");
        command.addAll(Arrays.asList(args));
        final ExecuteBinaryResponseHandler callbacks = handler != null ? handler : new ExecuteBinaryResponseHandler();
        final FFtask task = new FFtask();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                runCommand(command, callbacks, task, mainHandler);
            }
        }, "ffmpeg");
        thread.setDaemon(true);
        thread.start();
        return task;
    }

    public boolean isCommandRunning(FFtask task) {
        return task != null && task.isRunning();
    }

    /** Destroys the task's ffmpeg process; false if there was none running. */
    public boolean killRunningProcesses(FFtask task) {
        return task != null && task.kill();
    }

    private static void runCommand(List<String> command, final ExecuteBinaryResponseHandler callbacks, FFtask task,
            Handler mainHandler) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onStart();
            }
        });
        StringBuilder output = new StringBuilder();
        boolean success = false;
        try {
            Process process = new ProcessBuilder(command)
                    .redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .start();
            if (task.attach(process)) {
                readLines(process, callbacks, output, mainHandler);
            }
            success = process.waitFor() == 0;
        } catch (IOException e) {
            output.append(e.getMessage());
        } catch (InterruptedException e) {
            output.append(e.getMessage());
            Thread.currentThread().interrupt();
        }
        task.markFinished();
        final boolean succeeded = success;
        final String message = output.toString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (succeeded) {
                    callbacks.onSuccess(message);
                } else {
                    callbacks.onFailure(message);
                }
                callbacks.onFinish();
            }
        });
    }

    /** Hands each non-empty line (ended by '\r' or '\n') to onProgress and keeps the tail of the output. */
    private static void readLines(Process process, final ExecuteBinaryResponseHandler callbacks, StringBuilder output,
            Handler mainHandler) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        StringBuilder line = new StringBuilder();
        try {
            int c;
            do {
                c = reader.read();
                if (c != -1 && c != '\r' && c != '\n') {
                    line.append((char) c);
                } else if (line.length() > 0) {
                    final String text = line.toString();
                    line.setLength(0);
                    output.append(text).append('\n');
                    if (output.length() > 2 * MAX_OUTPUT) {
                        output.delete(0, output.length() - MAX_OUTPUT);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callbacks.onProgress(text);
                        }
                    });
                }
            } while (c != -1);
        } finally {
            reader.close();
        }
    }
}
