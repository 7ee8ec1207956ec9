// Stand-in for Tencent AAI speech recognition SDK (not served; no speech service here): the microphone source type.
package com.tencent.aai.audio.data;

public class AudioRecordDataSource {
}
