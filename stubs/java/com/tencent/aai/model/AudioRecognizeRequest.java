// Stand-in for Tencent AAI speech recognition SDK (not served; no speech service here): one recognition request.
package com.tencent.aai.model;

import com.tencent.aai.audio.data.AudioRecordDataSource;
import com.tencent.aai.model.type.AudioRecognizeTemplate;

public class AudioRecognizeRequest {
    private static int nextRequestId;
    private final int requestId = ++nextRequestId;

    public int getRequestId() {
        return requestId;
    }

    public static class Builder {
        public Builder pcmAudioDataSource(AudioRecordDataSource dataSource) {
            return this;
        }

        public Builder template(AudioRecognizeTemplate template) {
            return this;
        }

        public AudioRecognizeRequest build() {
            return new AudioRecognizeRequest();
        }
    }
}
