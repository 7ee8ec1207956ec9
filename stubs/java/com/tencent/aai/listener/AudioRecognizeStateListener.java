// Stand-in for Tencent AAI speech recognition SDK (not served; no speech service here): recording and recognition states.
package com.tencent.aai.listener;

import com.tencent.aai.model.AudioRecognizeRequest;

public interface AudioRecognizeStateListener {
    void onStartRecord(AudioRecognizeRequest request);

    void onStopRecord(AudioRecognizeRequest request);

    void onVoiceFlowStartRecognize(AudioRecognizeRequest request, int seq);

    void onVoiceFlowFinishRecognize(AudioRecognizeRequest request, int seq);

    void onVoiceFlowStart(AudioRecognizeRequest request, int seq);

    void onVoiceFlowFinish(AudioRecognizeRequest request, int seq);

    void onVoiceVolume(AudioRecognizeRequest request, int volume);
}
