/*
 * Shows a speech-recognition dialog: it streams microphone audio to an AAIClient, shows the
 * recognized text live in an EditText, and on OK hands the trimmed text to a MultiInputComponent
 * through onActivityResult. setBean must be called before the dialog is shown. bindView then finds
 * the views, applies the client settings, starts a separate MediaRecorder whose amplitude drives
 * the VoiceLineView, and starts recognition. The result, state and timeout listeners are called
 * off the UI thread; they store text in resMap keyed by sequence number and post view updates
 * through handler, mostly only while isShow() is true. Cancel, OK and onDestroy release the
 * client, and onDestroy also stops the volume polling and releases the recorder.
 */
package com.rallanix.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.mirstone.baselib.dialog.BaseDialogFragment;
import com.tencent.aai.AAIClient;
import com.tencent.aai.audio.data.AudioRecordDataSource;
import com.tencent.aai.auth.AbsCredentialProvider;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.config.ClientConfiguration;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.listener.AudioRecognizeTimeoutListener;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;
import com.tencent.aai.model.type.AudioRecognizeConfiguration;
import com.tencent.aai.model.type.AudioRecognizeTemplate;
import com.tencent.aai.model.type.EngineModelType;
import com.rallanix.R;
import com.rallanix.utils.LogUtil;
import com.rallanix.widget.component.componentimpl.MultiInputComponent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 语音识别弹窗
 */
public class AAIDialog extends BaseDialogFragment {

    /**
     * Buttons and views found in bindView; content holds the text that setResult returns, and
     * state shows the recognition status posted by the listeners.
     */
    private ImageView ok, cancel;
    private EditText content;
    private TextView state;

    /**
     * Created on the first startAAI call, then reused; released by stopAAI and again in onDestroy.
     */
    AAIClient aaiClient;

    AbsCredentialProvider credentialProvider;
    /**
     * Bound to the main looper in initAAI, so listener callbacks can touch views through it; it
     * stays null until initAAI runs, which is why some callbacks check it.
     */
    Handler handler;


    /**
     * Target and request code for setResult; if component is still null when OK is pressed, the
     * text is not delivered anywhere.
     */
    MultiInputComponent component;
    int requestCode;

    /**
     * Returns this for chaining, and must run before OK is pressed because setResult reads both
     * fields.
     */
    public AAIDialog setBean(MultiInputComponent component, int requestCode) {
        this.component = component;
        this.requestCode = requestCode;
        return this;
    }

    @Override
    public void bindView(@NotNull View view) {
        setCancelOutside(false);
        content = view.findViewById(R.id.content);
        voiceLineView = view.findViewById(R.id.voicLine);
        state = view.findViewById(R.id.state);
        cancel = view.findViewById(R.id.cancel);
        ok = view.findViewById(R.id.ok);
        // Lets the text field scroll when the transcript grows longer than its height.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // initAAI has to run before startAAI, which needs credentialProvider, and before any
        // callback, which needs handler.
        initAAI();
        initVoiceLine();
        // Cancel stops recognition and closes the dialog without calling setResult, so no text is
        // returned.
        cancel.setOnClickListener(v -> {
            stopAAI();
            dismiss();
        });
        ok.setOnClickListener(v -> ok());
        // Started last, after content and state are found, because the listener callbacks write
        // into those views.
        startAAI();
    }

    /**
     * 初始化声音图
     */
    private void initVoiceLine() {
        // A second recorder, separate from recognition, records the microphone to a file only so
        // that getMaxAmplitude can feed the volume line; an existing recorder is reconfigured
        // rather than replaced.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        // 设置音频采集方式
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置输出格式
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        // 设置编码格式
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        // A failure to create the file is only printed; prepare below decides whether recording starts.
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "hello.log");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 设置输出文件
        mMediaRecorder.setOutputFile(file.getAbsolutePath());
        // 录音最大时长  10分钟
        mMediaRecorder.setMaxDuration(1000 * 60 * 10);
        // A prepare failure is printed, and recording is not started.
        try {
            // 准备录音
            mMediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Reached only when prepare succeeded; after this, getMaxAmplitude returns readings for
        // handlerVoice.
        mMediaRecorder.start();
        // 音量改变监听
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Polls about every 100 ms by sending message 0 to handlerVoice until onDestroy
                // clears isAlive; an interrupt is printed and the loop keeps going.
                while (isAlive) {
                    handlerVoice.sendEmptyMessage(0);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 初始化
     */
    private void initAAI() {
        // The credential provider is passed to the AAIClient constructor in startAAI.
        credentialProvider = new LocalCredentialProvider("YOUR_SECRET_KEY");
        // getActivity() must be non-null here, which holds while bindView runs on an attached
        // fragment.
        handler = new Handler(getActivity().getMainLooper());
        // These ClientConfiguration setters are static, so HTTPS and the limit of 10 concurrent
        // recognitions and slices apply process-wide, not just to this dialog.
        ClientConfiguration.setServerProtocolHttps(true);
        ClientConfiguration.setMaxAudioRecognizeConcurrentNumber(10);
        ClientConfiguration.setMaxRecognizeSliceConcurrentNumber(10);
    }

    /**
     * Joins the map values in the map's iteration order, each followed by "\r\n"; for resMap (a
     * LinkedHashMap), re-putting a key keeps its first position. Example: {"0"="hello",
     * "1"="world"} gives "hello\r\nworld\r\n", and an empty map gives "".
     */
    private String buildMessage(Map<String, String> resMap) {
        StringBuffer b = new StringBuffer();
        Iterator iter = resMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            b.append(entry.getValue() + "\r\n");
        }
        return b.toString();
    }

    /**
     * Set from the request in onStartRecord.
     */
    int currentRequestId = 0;
    /**
     * Maps sequence number to the latest text for that sequence; slice and segment results for the
     * same seq overwrite one entry, so each sequence shows as one line.
     */
    LinkedHashMap<String, String> resMap = new LinkedHashMap<>();

    /**
     * 开始
     */
    private void startAAI() {
        LogUtil.f("启动语音引擎");
        // Cleared on each start so text from an earlier session does not reappear in buildMessage.
        resMap.clear();
        // The request takes PCM audio from AudioRecordDataSource and uses the 16K engine model
        // type.
        final AudioRecognizeRequest request = new AudioRecognizeRequest.Builder().
                pcmAudioDataSource(new AudioRecordDataSource())
                .template(new AudioRecognizeTemplate(EngineModelType.EngineModelType16K.getType(), 0, 0)).build();
        // Silence detection is on, with 10000 and 2000 passed as the flow silence time-out and
        // minimum silence time, 80 as the minimum volume callback time and 2.5 as sensitivity.
        final AudioRecognizeConfiguration configuration = new AudioRecognizeConfiguration.Builder()
                .setSilentDetectTimeOut(true)
                .audioFlowSilenceTimeOut(10000)
                .minAudioFlowSilenceTime(2000)
                .minVolumeCallbackTime(80)
                .sensitive(2.5f)
                .build();
        // The client is created once and reused on later starts. A ClientException is logged and
        // recognition is not started.
        if (aaiClient == null)
            try {
                // appId, projectId, secretId
                aaiClient = new AAIClient(getContext(),
                        0, 0,
                        "YOUR_SECRET_ID",
                        credentialProvider);
            } catch (ClientException e) {
                e.printStackTrace();
                LogUtil.f(e.toString());
                return;
            }
        // Recognition is started on its own thread so bindView returns at once; the listeners are
        // therefore called off the UI thread and must post view work to handler.
        new Thread(() -> aaiClient.startAudioRecognize(request, audioRecognizeResultlistener, audioRecognizeStateListener, audioRecognizeTimeoutListener, configuration)).start();
    }

    /**
     * 监听识别结果
     */
    final AudioRecognizeResultListener audioRecognizeResultlistener = new AudioRecognizeResultListener() {

        // True until the first non-empty slice of a segment arrives, so the timestamp log runs
        // once per segment; onSegmentSuccess sets it back to true.
        boolean dontHaveResult = true;

        @Override
        public void onSliceSuccess(AudioRecognizeRequest audioRecognizeRequest, AudioRecognizeResult audioRecognizeResult, int seq) {
            if (dontHaveResult && !TextUtils.isEmpty(audioRecognizeResult.getText())) {
                dontHaveResult = false;
                //  打印当时时间，精确毫秒
                Date date = new Date();
                SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
                String time1 = time.format(date);
                LogUtil.f(String.format("voice flow order = %d, receive first response in %s, result is = %s", seq, time1, audioRecognizeResult.getText()));
            }
            // A slice carries interim text for seq, so each new slice replaces the earlier one
            // under the same key.
            resMap.put(String.valueOf(seq), audioRecognizeResult.getText());
            String msg = buildMessage(resMap);
            LogUtil.f("msg=" + msg);
            // The text is set on the main looper, and the cursor is moved to the end so the newest
            // words stay visible; unlike the state updates, this post is not guarded by isShow().
            handler.post(new Runnable() {
                @Override
                public void run() {
                    content.setText(msg);
                    content.setSelection(content.getText().length(), content.getText().length());
                }
            });
        }

        @Override
        public void onSegmentSuccess(AudioRecognizeRequest audioRecognizeRequest, AudioRecognizeResult audioRecognizeResult, int seq) {
            // 置为true, 尝试打印log
            dontHaveResult = true;
            LogUtil.f("on segment success");
            LogUtil.f("seq = {} " + seq);
            LogUtil.f("voiceid = {}" + audioRecognizeResult.getVoiceId());
            LogUtil.f("result = {}" + audioRecognizeResult.getText());
            // The segment result overwrites the last slice text for the same seq, so the line
            // keeps the final text for that sequence.
            resMap.put(String.valueOf(seq), audioRecognizeResult.getText());
            String msg = buildMessage(resMap);
            LogUtil.f("msg=" + msg);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    content.setText(msg);
                    content.setSelection(content.getText().length(), content.getText().length());
                }
            });
        }

        @Override
        public void onSuccess(AudioRecognizeRequest audioRecognizeRequest, String s) {
            // Only logs; the text field is already filled from the slice and segment callbacks.
            LogUtil.f("onSuccess..");
            LogUtil.f("result = {}", s);
        }

        @Override
        public void onFailure(AudioRecognizeRequest audioRecognizeRequest, ClientException e, ServerException e1) {
            if (e != null) {
                LogUtil.f("onFailure..:" + e.toString());
            }
            if (e1 != null) {
                LogUtil.f("onFailure..:" + e1.toString());
            }
            // The UI is updated only while the dialog is showing; if both exceptions are present,
            // the ClientException text is the one shown.
            if (isShow())
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (e != null) {
                            state.setText("识别状态：失败,  " + e.toString());
                            LogUtil.f("ft", state.getText().toString());
                        } else if (e1 != null) {
                            state.setText("识别状态：失败,  " + e1.toString());
                            LogUtil.f("ft", state.getText().toString());
                        }
                    }
                });
        }
    };


    /**
     * 监听实时回调
     */
    final AudioRecognizeStateListener audioRecognizeStateListener = new AudioRecognizeStateListener() {
        @Override
        public void onStartRecord(AudioRecognizeRequest audioRecognizeRequest) {
            // Keeps the id of the request that started recording.
            currentRequestId = audioRecognizeRequest.getRequestId();
            LogUtil.f("onStartRecord..");
            // handler is null if initAAI has not run, so the post is skipped rather than throwing.
            if (handler == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A new recording clears the visible text, while resMap was already cleared in
                    // startAAI.
                    state.setText(getString(R.string.start_record));
                    LogUtil.f("ft", state.getText().toString());
                    content.setText("");
                }
            });
        }

        @Override
        public void onStopRecord(AudioRecognizeRequest audioRecognizeRequest) {
            LogUtil.f("onStopRecord..");
            // Guarded by isShow() so nothing is posted after the dialog has closed.
            if (isShow())
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        state.setText(getString(R.string.end_record));
                        LogUtil.f("ft", state.getText().toString());
                    }
                });
        }

        @Override
        public void onVoiceFlowStartRecognize(AudioRecognizeRequest audioRecognizeRequest, int i) {
            LogUtil.f("onVoiceFlowStartRecognize.. seq = {}" + i);
            if (handler == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    state.setText(getString(R.string.start_recognize));
                    LogUtil.f("ft", state.getText().toString());
                }
            });
        }

        @Override
        public void onVoiceFlowFinishRecognize(AudioRecognizeRequest audioRecognizeRequest, int i) {
            Date date = new Date();
            //对日期和时间进行格式化
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

            String time1 = time.format(date);
            LogUtil.f(String.format("voice flow order = %d, recognize finish in %s", i, time1));
            LogUtil.f("onVoiceFlowFinishRecognize.. seq = {}" + i);
            // Logs the finish time of sequence i, then shows the end-of-recognition status if the
            // dialog is still visible.
            if (isShow())
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        state.setText(getString(R.string.end_recognize));
                        LogUtil.f("ft", state.getText().toString());
                    }
                });
        }

        @Override
        public void onVoiceFlowStart(AudioRecognizeRequest audioRecognizeRequest, int i) {
            Date date = new Date();
            //对日期和时间进行格式化
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

            String time1 = time.format(date);
            LogUtil.f(String.format("voice flow order = %d, start in %s", i, time1));
            LogUtil.f("onVoiceFlowStart.. seq = {}" + i);
            // The start time of each voice flow is logged before the status text is updated.
            if (isShow())
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        state.setText(getString(R.string.start_voice));
                        LogUtil.f("ft", state.getText().toString());
                    }
                });
        }

        @Override
        public void onVoiceFlowFinish(AudioRecognizeRequest audioRecognizeRequest, int i) {
            Date date = new Date();
            //对日期和时间进行格式化
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

            String time1 = time.format(date);
            LogUtil.f(String.format("voice flow order = %d, stop in %s", i, time1));
            LogUtil.f("onVoiceFlowFinish.. seq = {}" + i);
            if (isShow())
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        state.setText(getString(R.string.end_voice));
                        LogUtil.f("ft", state.getText().toString());
                    }
                });
        }

        @Override
        public void onVoiceVolume(AudioRecognizeRequest audioRecognizeRequest, int i) {
            // The drawn volume comes from handlerVoice polling the MediaRecorder, not from this
            // callback.
            LogUtil.f("onVoiceVolume..");
            if (isShow())
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
        }
    };

    /**
     * 监听超时监听
     */
    final AudioRecognizeTimeoutListener audioRecognizeTimeoutListener = new AudioRecognizeTimeoutListener() {
        @Override
        public void onFirstVoiceFlowTimeout(AudioRecognizeRequest audioRecognizeRequest) {
            // Shown when no speech arrives before the first-flow time-out; this dialog only
            // reports it in the state text.
            if (isShow())
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        state.setText(getString(R.string.start_voice_timeout));
                        LogUtil.f("ft", state.getText().toString());
                    }
                });
        }


        @Override
        public void onNextVoiceFlowTimeout(AudioRecognizeRequest audioRecognizeRequest) {
            // Reports a time-out waiting for the next voice flow in the state text.
            if (isShow())
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        state.setText(getString(R.string.end_voice_timeout));
                        LogUtil.f("ft", state.getText().toString());

                    }
                });
        }
    };

    /**
     * 结束
     */
    private void stopAAI() {
        // Releases the client only if startAAI created it; cancel and OK call this, and onDestroy
        // releases again.
        LogUtil.f("结束引擎");
        if (aaiClient != null) {
            aaiClient.release();
        }
    }

    private VoiceLineView voiceLineView;
    /**
     * Loop flag for the polling thread; onDestroy sets it to false and nothing sets it back.
     */
    private boolean isAlive = true;
    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread that
     * builds the dialog. Each message turns the recorder's max amplitude into a level: ratio =
     * amplitude / 100, db = 20 * log10(ratio) when ratio > 1, else 0. For example, 10000 gives
     * ratio 100 and 40; 32767 gives about 50; 100 or less gives 0.
     */
    private Handler handlerVoice = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // onDestroy nulls the recorder, so messages still queued afterwards are ignored.
            if (mMediaRecorder == null) {
                return;
            }
            // 获取音量大小值
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / 100;
            double db = 0;// 分贝
            if (ratio > 1)
                db = 20 * Math.log10(ratio);
            voiceLineView.setVolume((int) (db));
        }
    };

    @Override
    public void onStart() {
        super.onStart();
    }

    private MediaRecorder mMediaRecorder;

    @Override
    public void onDestroy() {
        // Releases the recognizer, stops the polling loop, then releases the recorder and nulls it
        // so handlerVoice stops reading it.
        if (aaiClient != null)
            aaiClient.release();
        isAlive = false;
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        super.onDestroy();
    }

    public boolean isShow() {
        // getDialog() is null before the dialog is created and after it is gone, and both cases
        // count as not showing.
        return null != getDialog() && getDialog().isShowing();
    }

    /**
     * Recognition is stopped before the text is read, then setResult delivers it before dismiss
     * closes the dialog.
     */
    private void ok() {
        stopAAI();
        setResult();
        dismiss();
    }

    private void setResult() {
        if (component != null) {
            Intent data = new Intent();
            // The text is trimmed and sent under the "data" extra with RESULT_OK, even when it is
            // empty.
            data.putExtra("data", content.getText().toString().trim());
            component.onActivityResult(requestCode, Activity.RESULT_OK, data);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_aai;
    }

}
