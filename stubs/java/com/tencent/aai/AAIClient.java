// Stand-in for Tencent AAI speech recognition SDK (not served; no speech service here): recognition cannot run, so
// startAudioRecognize reports a failure to the result listener and recognizes nothing.
package com.tencent.aai;

import android.content.Context;

import com.tencent.aai.auth.AbsCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.listener.AudioRecognizeTimeoutListener;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.type.AudioRecognizeConfiguration;

public class AAIClient {
    public AAIClient(Context context, int appId, int projectId, String secretId, AbsCredentialProvider credentialProvider)
            throws ClientException {
    }

    public void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                                    AudioRecognizeStateListener stateListener, AudioRecognizeTimeoutListener timeoutListener,
                                    AudioRecognizeConfiguration configuration) {
        resultListener.onFailure(request, new ClientException("speech recognition is not available"), null);
    }

    public void release() {
    }
}
