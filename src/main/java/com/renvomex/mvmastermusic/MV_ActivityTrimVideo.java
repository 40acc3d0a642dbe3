/*
 * Takes a video path, a maximum duration and a target resolution from the launching intent, lets
 * the user pick a range in the trimmer view, then rescales the trimmed clip with FFmpeg. The
 * trimmer delivers its clip to getResult, which shows the export overlay and starts Apply_Filer;
 * that task builds the output path and command and calls executeCommand. FFmpeg callbacks read the
 * clip length, turn log lines into a percentage through progress_matcher, and on success post
 * FinishTrimRunnable. That runnable hands the output path to MV_ActivityVideoEditor's static
 * fields, deletes the trimmed clip and closes the screen.
 */
package com.renvomex.mvmastermusic;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renvomex.mvmastermusic.download.Utils;
import com.timqi.sectorprogressview.SectorProgressView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;
import nl.bravobit.ffmpeg.FFtask;

public class MV_ActivityTrimVideo extends AppCompatActivity implements OnTrimVideoListener {

    String duration;
    String videoResolution;
    /**
     * Path of the trimmed clip from getResult; it is the FFmpeg input and is deleted when the
     * export ends or the user backs out. It stays null until getResult runs.
     */
    String videoPath;
    public Animation shake;
    public FFtask ffTask;
    /**
     * Length of the FFmpeg input in whole seconds, read in onStart; progress_matcher divides by
     * it.
     */
    long videoDurationSeconds;
    public SectorProgressView squareProgressBar;

    Handler handler = new Handler();
    /**
     * Last percentage computed; it is returned for log lines without a time stamp so the bar does
     * not fall back to 0.
     */
    int lastProgress = 0;
    /**
     * Matches an FFmpeg status token such as "time=00:01:30.50"; the unescaped dot before the
     * fraction accepts any character.
     */
    String timeRegex = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
    public Apply_Filer asyntask;
    /**
     * Output file of the current export; set in prepareAndTrim before FFmpeg starts and read by
     * onSuccess and FinishTrimRunnable.
     */
    public String save_video_url;
    FFmpeg ffmpeg;
    private K4LVideoTrimmer mVideoTrimmer;
    private ProgressDialog mProgressDialog;

    private void fire_Command(String[] com) {
        try {
            executeCommand(com);
        } catch (Exception e) {
        }
    }

    /**
     * Runs the argument array with the FFmpeg singleton and keeps the task handle in ffTask so
     * onBackPressed can kill it; progress and completion arrive through the handler callbacks
     * below.
     */
    public void executeCommand(final String[] cmd) {
        this.ffTask = FFmpeg.getInstance(this).execute(cmd, new ExecuteBinaryResponseHandler() {
            public void onSuccess(String message) {
                // Registers the new MP4 with the media scanner, then waits 500 ms before
                // FinishTrimRunnable closes the screen.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{new File(save_video_url).getAbsolutePath()}, new String[]{"mp4"}, null);
                handler.postDelayed(finishRunnable, 500);
            }

            public void onProgress(String message) {
                int progress_percentage = MV_ActivityTrimVideo.this.progress_matcher(message);
                // Values above 100 are dropped, which leaves the bar at its previous value, for
                // example when videoDurationSeconds is 0.
                if (progress_percentage <= 100) {
                    squareProgressBar.setPercent(progress_percentage);
                }
            }

            public void onFailure(String message) {
                Toast.makeText(MV_ActivityTrimVideo.this.getApplication(), "Fail to Resize Video. Please Go back_btn and Try Again..", Toast.LENGTH_SHORT).show();
            }

            public void onStart() {
                // Reads the input's length before progress arrives, because progress_matcher needs
                // it.
                MediaPlayer mp = MediaPlayer.create(MV_ActivityTrimVideo.this, Uri.parse(videoPath));
                videoDurationSeconds = TimeUnit.MILLISECONDS.toSeconds(mp.getDuration());
                mp.release();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Asks the system to rescan external storage after a temp file is deleted: a media scan of the
     * storage root on API 14 and above, otherwise an ACTION_MEDIA_MOUNTED broadcast for that root.
     */
    public void callBroadCast() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            MediaScannerConnection.scanFile(this, new String[]{Environment.getExternalStorageDirectory().toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        } else {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("file://");
                sb.append(Environment.getExternalStorageDirectory());
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse(sb.toString())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        String path = "";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trim_video);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent extraIntent = getIntent();
        if (extraIntent != null) {
            path = extraIntent.getStringExtra("EXTRA_VIDEO_PATH");
            this.duration = extraIntent.getStringExtra("duration");
            this.videoResolution = extraIntent.getStringExtra("video_resolution");
        }
        this.shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

        // The export overlay takes taps and only shakes, so controls under it cannot be used while
        // FFmpeg runs.
        this.exportLayout =  findViewById(R.id.export_video);
        this.exportLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                exportLayout.startAnimation(shake);
            }
        });
        this.squareProgressBar = findViewById(R.id.subi2);
        try {
            if (Utils.static_video_model_data != null && Utils.static_video_model_data.getVthumb() != null) {
                isFinishing();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.squareProgressBar.setPercent(0.0F);
        this.mProgressDialog = new ProgressDialog(this);
        this.mProgressDialog.setCancelable(false);
        this.mProgressDialog.setMessage(getString(R.string.trimming_progress));
        this.mVideoTrimmer =  findViewById(R.id.timeLine);
        // The trimmer is set up only when the passed path names an existing file; otherwise the
        // screen shows no video.
        if (this.mVideoTrimmer != null && path != null && !path.trim().isEmpty() && new File(path).exists()) {
            // Only an all-digit duration string is applied as the trimmer's limit; any other text
            // leaves the library default.
            if (this.duration.matches("[0-9]+")) {
                this.mVideoTrimmer.setMaxDuration(Integer.parseInt(this.duration));
            }
            this.mVideoTrimmer.setOnTrimVideoListener(this);
            if (new File(path).exists()) {
                this.mVideoTrimmer.setVideoURI(Uri.fromFile(new File(path)));
            } else {
                Toast.makeText(this, "File is Corrupt", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Turns an FFmpeg log line into a percentage of videoDurationSeconds. Every time= token in the
     * line is parsed and the last one wins. Example: "time=00:01:30.50" on a 180 s clip gives 90.5
     * s, and 100*90.5/180 = 50.27, truncated to 50.
     */
    public int progress_matcher(String progress_to_match) {
        try {
            Matcher matcher = Pattern.compile(timeRegex).matcher(progress_to_match);
            if (!TextUtils.isEmpty(progress_to_match) && progress_to_match.contains("time=")) {
                int videoDuration = (int) videoDurationSeconds;
                int currentVideoProgresspercentage = 0;
                while (matcher.find()) {
                    try {
                        String time = matcher.group();
                        String[] splitForSeconds = time.substring(time.lastIndexOf('=') + 1).split(":");
                        // Seconds field plus hours*3600 plus minutes*60; for 00:01:30.50 that is
                        // 30.5 + 0 + 60 = 90.5.
                        float totalSeconds = (Float.valueOf(splitForSeconds[2]) + (Float.valueOf(splitForSeconds[0]) * 3600.0f)) + (Float.valueOf(splitForSeconds[1]) * 60.0f);
                        // This is float division: when videoDuration is 0, a nonzero time gives
                        // infinity, and the int cast turns it into Integer.MAX_VALUE.
                        currentVideoProgresspercentage = (int) ((100.0f * totalSeconds) / videoDuration);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A malformed token returns the percentage from earlier tokens in the same
                        // line and leaves lastProgress unchanged.
                        return currentVideoProgresspercentage;
                    }
                }
                lastProgress = currentVideoProgresspercentage;
                return currentVideoProgresspercentage;
            }
            // Lines without "time=", such as FFmpeg's header output, keep the bar where it was.
            return lastProgress;
        } catch (Exception e2) {
            e2.printStackTrace();
            return 0;
        }
    }

    Runnable finishRunnable = new MV_ActivityTrimVideo.FinishTrimRunnable();

    /**
     * Posted by onSuccess with a 500 ms delay, so the media scan request goes out before the
     * screen closes.
     */
    class FinishTrimRunnable implements Runnable {
        FinishTrimRunnable() {
        }

        public void run() {
            // Hands the result to MV_ActivityVideoEditor through its static flag and path, then
            // deletes only the trimmed intermediate clip; the rescaled file at save_video_url is
            // kept.
            handler.removeCallbacks(finishRunnable);
            MV_ActivityVideoEditor.flag_video = true;
            MV_ActivityVideoEditor.resized_video_path_final = save_video_url;
            exportLayout.setVisibility(View.GONE);
            //Delete temp video
            File tmp_file = new File(MV_ActivityTrimVideo.this.videoPath);
            if (tmp_file.exists() && tmp_file.delete()) {
                callBroadCast();
            }
            MV_ActivityTrimVideo.this.finish();
        }
    }

    public void onBackPressed() {
        // While the overlay is visible an export is running, so a confirmation dialog appears;
        // otherwise the trimmed clip is deleted and the screen closes at once.
        if (exportLayout.getVisibility() == View.VISIBLE) {
            final Dialog dialog = new Dialog(MV_ActivityTrimVideo.this);
            dialog.setContentView(R.layout.dialog_confirm_back);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final ImageView cancel = dialog.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            final Button yes = dialog.findViewById(R.id.yes);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    try {
                        // Delete temp video
                        File tmp_file = new File(videoPath);
                        if (tmp_file.exists() && tmp_file.delete()) {
                            callBroadCast();
                        }
                        // Cancelling the AsyncTask does not stop the FFmpeg job, so the running
                        // command is killed separately through ffTask.
                        asyntask.cancel(true);
                        if (ffmpeg.isCommandRunning(ffTask)) {
                            ffmpeg.killRunningProcesses(ffTask);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MV_ActivityTrimVideo.this.finish();
                }
            });

            final Button no = dialog.findViewById(R.id.no);
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } else {
            try {
                // Delete temp video
                File tmp_file = new File(videoPath);
                if (tmp_file.exists() && tmp_file.delete()) {
                    callBroadCast();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MV_ActivityTrimVideo.this.finish();
        }
    }

    /**
     * Trimmer callback for a user cancel: dismisses the progress dialog, releases the trimmer and
     * closes the screen.
     */
    public void cancelAction() {
        mProgressDialog.cancel();
        mVideoTrimmer.destroy();
        finish();
    }

    /**
     * Overlay shown during export; onBackPressed reads its visibility to tell whether an export is
     * running.
     */
    RelativeLayout exportLayout;

    /**
     * Trimmer callback with the trimmed clip; the overlay change is posted with runOnUiThread so
     * it reaches the UI thread whichever thread delivers the result.
     */
    public void getResult(Uri uri) {
        mProgressDialog.cancel();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                exportLayout.setVisibility(View.VISIBLE);
            }
        });
        videoPath = uri.getPath();

        ffmpeg = FFmpeg.getInstance(getApplicationContext());
        asyntask = new Apply_Filer();
        asyntask.execute();
    }

    /**
     * Builds the export command off the UI thread; the FFmpeg job it starts keeps running after
     * doInBackground returns.
     */
    public class Apply_Filer extends AsyncTask<Void, Integer, Void> {

        public Apply_Filer() {
        }

        public void onPreExecute() {
        }

        public Void doInBackground(Void... params) {
            return prepareAndTrim(params);
        }

        public Void prepareAndTrim(Void... params) {
            // The timestamp has one-second resolution, so it gives each export its own file name
            // unless two start within the same second.
            String timeStamp = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(Calendar.getInstance().getTime());

            StringBuilder path = new StringBuilder();
            path.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            path.append("/");
            path.append(getResources().getString(R.string.app_name) + "/.temp_trimmer");
            // The hidden .temp_trimmer folder under the app-named folder is created on first use;
            // mkdir creates only this last level.
            if (!new File(path.toString()).exists()) {
                new File(path.toString()).mkdir();
            }
            path.append("/video_trimer_");
            path.append(timeStamp);
            path.append(".mp4");
            // The arguments are joined with & and split back into -i, input, -filter:v,
            // scale=videoResolution, -c:a, copy, output, which rescales the video and copies the
            // audio without re-encoding. A path containing & would split into extra arguments.
            String commandline = "-i&" + videoPath + "&-filter:v&scale=" + videoResolution + "&-c:a&copy&" + path.toString();
            save_video_url = path.toString();

            String[] com = commandline.split("&");
            if (com.length != 0) {
                executeCommand(com);

            } else {
                Toast.makeText(getApplicationContext(), "Command Empty", Toast.LENGTH_SHORT).show();
            }
            return null;
        }
    }


}
