// Replacement for K4LVideoTrimmer: a layout (usable in layout XML) with a VideoView and
// "Save"/"Cancel" buttons; Save cuts the first maxDuration seconds with ffmpeg into the cache dir.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;
import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;
import nl.bravobit.ffmpeg.FFtask;

/**
 * Unlike the library's trimmer, which has a timeline and a range bar for choosing the start and
 * end and cuts with mp4parser, this view only plays the video and cuts it with an external ffmpeg.
 */
public class K4LVideoTrimmer extends LinearLayout {

    private final VideoView videoView;
    private final Button saveButton;
    private OnTrimVideoListener listener;
    private Uri videoUri;
    private int maxDurationSeconds;
    private FFtask trimTask;
    private boolean destroyed;

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.seekTo(1);
            }
        });
        // A tap plays or pauses the video.
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }
        });

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        Button cancelButton = new Button(context);
        cancelButton.setText("Cancel");
        buttons.addView(cancelButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelAction();
                }
            }
        });

        saveButton = new Button(context);
        saveButton.setText("Save");
        buttons.addView(saveButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trim();
            }
        });
    }

    /** Length in seconds of the part that Save keeps; 0 or less keeps the whole video. */
    public void setMaxDuration(int seconds) {
        maxDurationSeconds = seconds;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    public void setVideoURI(Uri uri) {
        videoUri = uri;
        videoView.setVideoURI(uri);
    }

    /** Stops the video and any trim still running; no callback comes after this. */
    public void destroy() {
        destroyed = true;
        videoView.stopPlayback();
        if (trimTask != null) {
            FFmpeg.getInstance(getContext()).killRunningProcesses(trimTask);
        }
    }

    /**
     * The kept part always starts at zero seconds, since there is no range for the user to move,
     * and the output goes to the cache dir instead of a destination path set by the caller, as the
     * library allows.
     */
    private void trim() {
        if (videoUri == null || videoUri.getPath() == null) {
            Toast.makeText(getContext(), "No video to trim", Toast.LENGTH_SHORT).show();
            return;
        }
        final File out = new File(getContext().getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        List<String> args = new ArrayList<>();
        args.add("-y");
        args.add("-i");
        args.add(videoUri.getPath());
        if (maxDurationSeconds > 0) {
            args.add("-t");
            args.add(String.valueOf(maxDurationSeconds));
        }
        args.add("-c");
        args.add("copy");
        args.add(out.getAbsolutePath());

        videoView.pause();
        saveButton.setEnabled(false);
        trimTask = FFmpeg.getInstance(getContext()).execute(args.toArray(new String[0]),
                new ExecuteBinaryResponseHandler() {
                    @Override
                    public void onSuccess(String message) {
                        if (!destroyed && listener != null) {
                            listener.getResult(Uri.fromFile(out));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        out.delete();
                        if (!destroyed) {
                            Toast.makeText(getContext(), "Could not trim the video", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        trimTask = null;
                        saveButton.setEnabled(true);
                    }
                });
    }
}
