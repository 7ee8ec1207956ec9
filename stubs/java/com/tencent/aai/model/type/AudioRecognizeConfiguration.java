// Stand-in for Tencent AAI speech recognition SDK (not served; no speech service here): recognition settings, kept but unused.
package com.tencent.aai.model.type;

public class AudioRecognizeConfiguration {
    public static class Builder {
        public Builder setSilentDetectTimeOut(boolean enabled) {
            return this;
        }

        public Builder audioFlowSilenceTimeOut(int millis) {
            return this;
        }

        public Builder minAudioFlowSilenceTime(int millis) {
            return this;
        }

        public Builder minVolumeCallbackTime(int millis) {
            return this;
        }

        public Builder sensitive(float sensitive) {
            return this;
        }

        public AudioRecognizeConfiguration build() {
            return new AudioRecognizeConfiguration();
        }
    }
}
